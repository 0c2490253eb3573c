/*
 * Shows a group of choices as a multi-select list inside a list panel, where each entry pairs an
 * oriented label with a sub-component built by the parent choice group. buildContainer creates the
 * list, registers each item's variable name and label against it through registerItem, and applies
 * the initial selection. refreshItems and the index helpers read that list, so buildContainer has
 * to run before them.
 */
package com.zerog.ia.installer.installpanels;

import com.zerog.ia.installer.util.BidiUtil;
import com.zerog.ia.installer.util.GUIComponentData;
import com.zerog.ia.installer.util.GUIGroupData;

import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.util.Vector;

import unnamed.ZeroGBidiFactory;
import unnamed.ZeroGColorScheme;
import unnamed.ZeroGComponentFactory;
import unnamed.ZeroGList;
import unnamed.ZeroGListPanel;

public class ListGroup extends ChoiceGroup {
    /**
     * Created by buildContainer and null until then, so refreshItems depends on buildContainer
     * having run.
     */
    private ZeroGList list;

    public ListGroup(Frame frame, GetUserInputPanel panel, GUIGroupData data) {
        super(frame, panel, data);
    }

    public Container buildContainer(GUIGroupData data) {
        BidiUtil util = ZeroGBidiFactory.getBidiUtil();
        this.list = ZeroGComponentFactory.createList(4);
        this.list.setMultipleSelection(true);
        if (!data.isUseDefaultControlsFontSettings()) {
            this.list.setFont(data.getControlsFont());
        }
        // The foreground color is applied only when both the font and its color are customised, so
        // a custom color with the default font is ignored.
        if (!data.isUseDefaultControlsFontSettings() && !data.isUseDefaultControlsFontColor()) {
            this.list.setForeground(data.getControlsFontColor());
        }
        if (!data.isUseDefaultControlsBackgroundColor()) {
            this.list.setBackground(data.getControlsBackgroundColor());
        }
        ZeroGListPanel listPanel = new ZeroGListPanel(this.list, data.isSubComponentsShouldBeHidden() ? 1 : 0);
        listPanel.setBackground(ZeroGComponentFactory.groupBackground == null ? ZeroGColorScheme.getPanelBackground() : ZeroGComponentFactory.groupBackground);
        Vector components = data.getComponents();
        for (int i = 0; i < components.size(); i++) {
            GUIComponentData componentData = (GUIComponentData) components.elementAt(i);
            listPanel.addEntry(util.applyTextOrientation(componentData.getLabel(), util.getOrientation(componentData.getBidiOption())), createSubComponent(componentData));
            // Registers each entry against the same list object, keyed by the entry's variable
            // name and its raw, unoriented label.
            registerItem(componentData.getVariableName(), this.list, componentData.getLabel());
        }
        util.applyComponentOrientation((Component) this.list, util.getOrientation(data.getBidiOption()));
        // Collects the positions of initially selected entries; e.g. four entries with the second
        // and fourth flagged give indices {1, 3}. With none flagged an empty array is passed and
        // nothing is selected.
        Vector vector = new Vector(components.size());
        for (int i = 0; i < components.size(); i++) {
            if (((GUIComponentData) components.elementAt(i)).isInitiallySelected()) {
                vector.addElement(new Integer(i));
            }
        }
        int[] indices = new int[vector.size()];
        for (int i = 0; i < indices.length; i++) {
            indices[i] = ((Integer) vector.elementAt(i)).intValue();
        }
        this.list.selectIndices(indices);
        listPanel.completeLayout();
        return listPanel;
    }

    /**
     * Replaces only the list's items, not the list panel's sub-components. The selection is kept
     * by position: indices are taken before clearing, so if B was selected in [A, B, C], the
     * second item of the new list ends up selected.
     */
    public void refreshItems(GUIComponentData[] items) {
        BidiUtil util = ZeroGBidiFactory.getBidiUtil();
        int[] indicesOf = indicesOf(this.list.getSelectedObjects());
        this.list.removeAllItems();
        for (int i = 0; i < items.length; i++) {
            this.list.addItem(util.applyTextOrientation(items[i].getLabel(), util.getOrientation(items[i].getBidiOption())));
            registerItem(items[i].getVariableName(), this.list, items[i].getLabel());
        }
        this.list.selectIndices(indicesOf);
    }

    /**
     * Maps each selected object to its position in the current list. With duplicate labels indexOf
     * returns the first equal item, so two selected duplicates both map to that first index.
     */
    private int[] indicesOf(Object[] objects) {
        int[] indices = new int[objects.length];
        for (int i = 0; i < indices.length; i++) {
            indices[i] = indexOf(objects[i]);
        }
        return indices;
    }

    private int indexOf(Object obj) {
        Object[] items = this.list.getItems();
        for (int i = 0; i < items.length; i++) {
            if (obj.equals(items[i])) {
                return i;
            }
        }
        // Reached only when a selected object has no equal item among the list's own items.
        throw new IllegalStateException(new StringBuffer().append("The item should have been found in list: ").append(obj).toString());
    }
}
