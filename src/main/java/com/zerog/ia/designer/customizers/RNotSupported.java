package com.zerog.ia.designer.customizers;

import com.zerog.util.IAResourceBundle;

import java.awt.GridBagConstraints;
import java.awt.Insets;

import unnamed.ZeroGTextLabel;
import unnamed.ZeroGLayoutUtil;

/**
 * A dashboard that indicates that the selected rule is not supported.
 */
public class RNotSupported extends RuleDashboard {
	
	private ZeroGTextLabel descriptionLabel;

	/**
	 * Instantiates this dashboard.
	 */
	public RNotSupported() {
		super(IAResourceBundle.getValue("Designer.Customizer.RNotSupported.notSupported"));//$NON-NLS-1$
		initComponents();
		// Called after initComponents, so the layout is completed with the description label
		// already added.
		ZeroGLayoutUtil.completeLayout(super.contentPanel);
	}

	private void initComponents() {
		descriptionLabel = new ZeroGTextLabel(IAResourceBundle.getValue("Designer.Customizer.RNotSupported.desc"));//$NON-NLS-1$
		// The single label occupies the top-left cell with zero weights and is centered.
		super.contentPanel.addComponent(descriptionLabel, 0, 0, 1, 1, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), GridBagConstraints.CENTER, 0, 0);
	}

	/**
	 * There are no rule values to load into this dashboard.
	 */
	public void setup() {
		//Do nothing.
	}
}
