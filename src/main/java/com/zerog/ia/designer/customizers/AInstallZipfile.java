package com.zerog.ia.designer.customizers;

import com.zerog.ia.installer.actions.InstallZipfile;

import java.awt.GridBagConstraints;
import java.awt.Insets;

import unnamed.ClassDisplayNames;
import unnamed.Fonts;
import unnamed.PanelUtil;

/**
 * Dashboard for the install-archive action: its source, destination and install options, in
 * one AFileActionGeneral panel that fills the whole grid.
 */
public class AInstallZipfile extends ActionDashboard {

	public AFileActionGeneral generalAction;

	public AInstallZipfile() {
		super(ClassDisplayNames.getDisplayName(InstallZipfile.class));
		setFont(Fonts.standard);
		this.generalAction = new AFileActionGeneral(this);
		// The single panel fills the grid cell and takes all extra space through its 1.0 weights.
		super.panel.addComponent(this.generalAction, 0, 0, 1, 1, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), GridBagConstraints.CENTER, 1.0, 1.0);
		PanelUtil.finishLayout(super.panel);
	}

	public void setup() {
		// Each setup refills the fields from the action being customized.
		this.generalAction.refreshFromAction();
	}
}
