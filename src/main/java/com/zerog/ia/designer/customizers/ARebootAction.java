/*
 * Customizer panel for a reboot action that shows two read-only hint text areas and offers no
 * editable settings. The constructor builds the hints from resource strings, sets the panel font,
 * adds the hints to the panel and applies the panel defaults. setup later adjusts the first hint
 * to suit the edited action.
 */
package com.zerog.ia.designer.customizers;

import com.zerog.ia.installer.actions.RebootAction;
import com.zerog.util.IAResourceBundle;

import java.awt.Insets;

import unnamed.DesignerFonts;
import unnamed.DesignerTextArea;
import unnamed.PanelUtil;

public class ARebootAction extends ActionDashboard {
	private DesignerTextArea installCompleteHint;
	private DesignerTextArea ruleUsageHint;

	public ARebootAction(String panelName) {
		super(panelName);
		// Must run before layoutHints, which adds the two text areas created here; without it the
		// layout would add null fields.
		this.createHints();
		super.panel.setFont(DesignerFonts.defaultFont);
		this.layoutHints();
		PanelUtil.applyDefaults(super.panel);
	}

	public ARebootAction() {
		// Uses the reboot action's visual name as the panel name.
		this(RebootAction.VISUAL_NAME);
	}

	public void setup() {
		// A reboot placed among the uninstall actions gets the uninstall hint instead.
		if (this.getInstaller().getAllUninstallActions().contains(this.getEditedObject())) {
			this.installCompleteHint.setText(IAResourceBundle.getValue("Designer.Customizer.ARebootAction.bestUsedWithUninstallComplete"));
		}
	}

	public void createHints() {
		this.installCompleteHint = new DesignerTextArea(IAResourceBundle.getValue("Designer.Customizer.ARebootAction.bestUsedWithInstallComplete"));
		this.ruleUsageHint = new DesignerTextArea(IAResourceBundle.getValue("Designer.Customizer.ARebootAction.ruleUsageRecommended"));
		// hints to read, not settings
		this.installCompleteHint.setEditable(false);
		this.ruleUsageHint.setEditable(false);
	}

	public void layoutHints() {
		super.panel.addWithConstraints(this.installCompleteHint, 0, 0, 1, 1, 1, new Insets(15, 10, 0, 10), 18, 1.0, 0.0);
		this.installCompleteHint.refreshAppearance();
		super.panel.addWithConstraints(this.ruleUsageHint, 0, 1, 1, 0, 2, new Insets(15, 10, 0, 10), 18, 1.0, 1.0);
		this.ruleUsageHint.refreshAppearance();
	}
}
