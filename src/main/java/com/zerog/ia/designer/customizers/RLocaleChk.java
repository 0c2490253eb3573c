/*
 * Lists every locale available for building in a multi-select list, preselects those the rule
 * already holds, and writes the user's selection back to the rule. setup fills the list and
 * availableLocales together in the same order, so list row i is availableLocales element i.
 * actionPerformed depends on that pairing to turn selected rows back into locale strings.
 */
package com.zerog.ia.designer.customizers;

import com.zerog.ia.designer.util.ExternalPropertySaver;
import com.zerog.ia.installer.rules.LocaleChk;
import com.zerog.util.IAResourceBundle;

import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Arrays;
import java.util.Locale;
import java.util.Vector;

import javax.swing.ListSelectionModel;

import unnamed.ZeroGTextLabel;
import unnamed.ZeroGRuleNames;
import unnamed.ZeroGListPanel;
import unnamed.ZeroGLayoutUtil;

public class RLocaleChk extends RuleDashboard implements ActionListener {

	public ZeroGListPanel localeList = new ZeroGListPanel();
	public Vector availableLocales = new Vector();

	public RLocaleChk() {
		super(ZeroGRuleNames.getDisplayName(LocaleChk.class));
		localeList = new ZeroGListPanel();
		localeList.setListSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
		ZeroGTextLabel l = new ZeroGTextLabel(IAResourceBundle.getValue("Designer.Customizer.RFileModificationCheck.installOnlyIfLanguage"));//$NON-NLS-1$
		int margin = 10;
		super.contentPanel.addComponent(l, 0, 0, 1, 1, 0, new Insets(3, margin, 0, margin), GridBagConstraints.WEST, 1, 0);
		super.contentPanel.addComponent(localeList, 0, 1, 1, 1, GridBagConstraints.BOTH, new Insets(1, margin, margin, margin), GridBagConstraints.WEST, 1, 1);
		localeList.addListActionListener(this);

		ZeroGLayoutUtil.completeLayout(super.contentPanel);
	}

	public void setup() {

		//Get all available locales.
		localeList.clearItems();
		availableLocales.removeAllElements();
		Vector allLocales = ExternalPropertySaver.localesAvailableForBuilding();
		// The rule's locale count is an upper bound on matches; rule entries with no available
		// locale leave unused slots.
		int[] indices = new int[((LocaleChk)getCustomizedObject()).getLocales().size()];
		int index = 0;
		for (int i = 0; i < allLocales.size(); i++) {
			Locale l = (Locale)allLocales.elementAt(i);
			localeList.addItem(l.getDisplayName());
			availableLocales.addElement(l);
			// Matching uses Locale.toString form, the same form actionPerformed stores.
			if (((LocaleChk)getCustomizedObject()).getLocales().contains(l.toString())) {
				indices[index++] = i;
			}
		}
		// Trims the unused slots; e.g. rule ["en","xx"] with available [en, fr] gives indices [0,
		// 0], index 1, selection [0].
		localeList.setSelectedItemIndices(Arrays.copyOf(indices, index));
	}

	public void actionPerformed(ActionEvent e) {
		Vector chosenLocales = new Vector();
		int[] indices = localeList.getSelectedItemIndices();
		for (int i = 0; i < indices.length; i++) {
			Locale l = (Locale)availableLocales.elementAt(indices[i]);
			chosenLocales.addElement(l.toString());
		}
		// Replaces the whole locale list with the current selection each time, with no old value
		// passed.
		changeProperty( customizedObject, "locales", null, chosenLocales);//$NON-NLS-1$
	}
}
