/*
 * Plug-ins in a list appear by their descriptive name; every other value goes to the default list
 * renderer unchanged.
 */
package com.zerog.ia.designer.gui;

import com.zerog.ia.installer.util.PlugIn;

import java.awt.Component;

import javax.swing.DefaultListCellRenderer;
import javax.swing.JList;

/** Shows a plug-in in a list by its descriptive name. */
public class PlugInCellRenderer extends DefaultListCellRenderer {

	public Component getListCellRendererComponent(JList list, Object value, int index, boolean selected, boolean focused) {
		// The value is swapped before delegating, so the default selection colours and focus
		// border still apply.
		Object shown = value instanceof PlugIn ? ((PlugIn) value).getDescriptiveName() : value;
		return super.getListCellRendererComponent(list, shown, index, selected, focused);
	}
}
