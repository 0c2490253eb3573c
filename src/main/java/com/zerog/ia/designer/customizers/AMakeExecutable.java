package com.zerog.ia.designer.customizers;

import com.zerog.ia.installer.actions.MakeExecutable;
import com.zerog.util.IAResourceBundle;

import java.awt.GridBagConstraints;
import java.awt.Insets;

import unnamed.ClassDisplayNames;
import unnamed.Fonts;
import unnamed.TabbedPane;

/**
 * Dashboard for a launcher the installer makes (MakeExecutable): its destination, main class,
 * arguments, icons and properties (AExecutableGeneral) and, on a second tab, the Java VM it starts
 * with (ALauncherVMSettings).
 */
public class AMakeExecutable extends ActionDashboard {

	public AExecutableGeneral generalSettings;
	public ALauncherVMSettings vmSettings;

	public AMakeExecutable() {
		// Subclasses pass their own title through the other constructor and get the same two tabs.
		this(ClassDisplayNames.getDisplayName(MakeExecutable.class));
	}

	public AMakeExecutable(String title) {
		super(title);
		setFont(Fonts.standard);
		this.generalSettings = new AExecutableGeneral(this);
		this.vmSettings = new ALauncherVMSettings(this);
		TabbedPane tabs = new TabbedPane();
		tabs.addTab(IAResourceBundle.getValue("Designer.Customizer.AMakeExecutable.general"), this.generalSettings);
		tabs.addTab(IAResourceBundle.getValue("Designer.Customizer.AMakeExecutable.javaVM"), this.vmSettings);
		// The tabs fill the whole grid, with weights of 1.0 so they take all extra space.
		super.panel.addComponent(tabs, 0, 0, 1, 1, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), GridBagConstraints.CENTER, 1.0, 1.0);
	}

	public void setup() {
		// Both tabs are reloaded from the action on each setup.
		this.generalSettings.refreshFields();
		this.vmSettings.loadVmBehavior();
	}
}
