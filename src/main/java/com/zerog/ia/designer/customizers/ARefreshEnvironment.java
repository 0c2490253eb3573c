/*
 * Customizer panel for the refresh-environment action that shows one instructions text from the
 * resource bundle; the constructor creates the text and then lays it out.
 */
package com.zerog.ia.designer.customizers;

import com.zerog.util.IAResourceBundle;

import java.awt.Insets;

import unnamed.DesignerFonts;
import unnamed.DesignerTextArea;

public class ARefreshEnvironment extends ActionDashboard {
	private DesignerTextArea instructionsLabel;

	public ARefreshEnvironment() {
		super(IAResourceBundle.getValue("Designer.Action.RefreshEnvironment.visualName"));
		this.setFont(DesignerFonts.defaultFont);
		this.createInstructions();
		this.layoutInstructions();
	}

	/**
	 * No control here reads or writes the edited action, so there is nothing to copy in.
	 */
	public void setup() {
	}

	private void createInstructions() {
		this.instructionsLabel = new DesignerTextArea(IAResourceBundle.getValue("Designer.Customizer.ARefreshEnvironment.instructions"));
	}

	private void layoutInstructions() {
		super.panel.addWithConstraints(this.instructionsLabel, 0, 1, 1, 0, 2, new Insets(15, 10, 0, 10), 18, 1.0, 1.0);
		this.instructionsLabel.refreshAppearance();
	}
}
