/*
 * Provides a sub-panel where the designer picks how a launcher chooses its VM, stored as the
 * launcherVMBehavior integer on the MakeExecutable that the owning dashboard customizes. The
 * constructor builds four radios in one button group, lays them out under a label and attaches
 * listeners. Each listener writes its code (0 runtime, 1 search, 2 no specific, 3 user chosen)
 * through the dashboard's setProperty. loadVmBehavior goes the other way and selects the radio
 * that matches the stored code. The constructor selects no radio, so the stored value only appears
 * after loadVmBehavior runs.
 */
package com.zerog.ia.designer.customizers;

import com.zerog.ia.installer.actions.MakeExecutable;
import com.zerog.util.IAResourceBundle;

import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.ButtonGroup;

import unnamed.ComponentStyler;
import unnamed.DesignerFonts;
import unnamed.DesignerLabel;
import unnamed.DesignerRadioButton;
import unnamed.GridBagPanel;

public class ALauncherVMSettings extends GridBagPanel
{
	/**
	 * Owner that supplies the background, the customized MakeExecutable and the setProperty path
	 * used for writes.
	 */
	private ActionDashboard dashboard;
	private DesignerRadioButton userChosenVmRadio;
	private DesignerRadioButton runtimeVmRadio;
	private DesignerRadioButton searchVmRadio;
	private DesignerRadioButton noSpecificVmRadio;
	private DesignerLabel configureVmLabel;

	public ALauncherVMSettings(ActionDashboard aDashboard)
	{
		this.dashboard = aDashboard;
		createComponents();
		layoutComponents();
		addListeners();
	}

	public void createComponents()
	{
		this.setBackground(this.dashboard.getBackground());
		this.configureVmLabel = new DesignerLabel(IAResourceBundle.getValue("Designer.Customizer.ALauncherVMSettings.configureVmWith"));
		this.userChosenVmRadio = new DesignerRadioButton(IAResourceBundle.getValue("Designer.Customizer.ALauncherVMSettings.useUserChosenVm"));
		this.runtimeVmRadio = new DesignerRadioButton(IAResourceBundle.getValue("Designer.Customizer.ALauncherVMSettings.useRuntimeVm"));
		this.searchVmRadio = new DesignerRadioButton(IAResourceBundle.getValue("Designer.Customizer.ALauncherVMSettings.useSearchVm"));
		this.noSpecificVmRadio = new DesignerRadioButton(IAResourceBundle.getValue("Designer.Customizer.ALauncherVMSettings.useNoSpecificVm"));
		// Grouping makes the four choices exclusive; the order of adding does not affect the
		// codes, which come from the listeners.
		ButtonGroup vmGroup = new ButtonGroup();
		vmGroup.add(this.runtimeVmRadio);
		vmGroup.add(this.searchVmRadio);
		vmGroup.add(this.noSpecificVmRadio);
		vmGroup.add(this.userChosenVmRadio);
	}

	public void layoutComponents()
	{
		// One column: each row spans the remainder (0), fills horizontally (2) and anchors
		// north-west (18), and the radios are indented 20 pixels under the label.
		this.addComponent(this.configureVmLabel, 0, 0, 0, 1, 2, new Insets(10, 10, 0, 0), 18, 1.0, 0);
		this.addComponent(this.userChosenVmRadio, 0, 1, 0, 1, 2, new Insets(5, 20, 0, 0), 18, 1.0, 0);
		this.addComponent(this.runtimeVmRadio, 0, 2, 0, 1, 2, new Insets(5, 20, 0, 0), 18, 1.0, 0);
		this.addComponent(this.searchVmRadio, 0, 3, 0, 1, 2, new Insets(5, 20, 0, 0), 18, 1.0, 0);
		// The last radio also spans the remaining rows with weighty 1, so it absorbs spare height
		// and the group stays at the top.
		this.addComponent(this.noSpecificVmRadio, 0, 4, 0, 0, 2, new Insets(5, 20, 0, 0), 18, 1.0, 1);
		this.setFont(DesignerFonts.defaultFont);
		ComponentStyler.applyStyle(this);
	}

	public void addListeners()
	{
		// Each radio maps to a fixed code, and these must agree with the branches in
		// loadVmBehavior.
		this.runtimeVmRadio.addActionListener(new ActionListener(){

			public void actionPerformed(ActionEvent e)
			{
				ALauncherVMSettings.selectVmBehavior(ALauncherVMSettings.this, 0);
			}
		});
		this.searchVmRadio.addActionListener(new ActionListener(){

			public void actionPerformed(ActionEvent e)
			{
				ALauncherVMSettings.selectVmBehavior(ALauncherVMSettings.this, 1);
			}
		});
		this.noSpecificVmRadio.addActionListener(new ActionListener(){

			public void actionPerformed(ActionEvent e)
			{
				ALauncherVMSettings.selectVmBehavior(ALauncherVMSettings.this, 2);
			}
		});
		this.userChosenVmRadio.addActionListener(new ActionListener(){

			public void actionPerformed(ActionEvent e)
			{
				ALauncherVMSettings.selectVmBehavior(ALauncherVMSettings.this, 3);
			}
		});
	}

	/**
	 * The cast assumes the customized object is a MakeExecutable; any other type throws
	 * ClassCastException.
	 */
	private void setVmBehavior(int vmBehavior)
	{
		MakeExecutable mae = (MakeExecutable)this.dashboard.getCustomizedObject();
		this.dashboard.setProperty(mae, "launcherVMBehavior", null, new Integer(vmBehavior));
	}

	public void loadVmBehavior()
	{
		MakeExecutable mae = (MakeExecutable)this.dashboard.getCustomizedObject();
		int vmBehavior = mae.getLauncherVMBehavior();
		// Any value other than 0, 1 or 2 selects the user-chosen radio, so both 3 and an
		// unexpected 7 end up there.
		if (vmBehavior == 0)
		{
			this.runtimeVmRadio.setSelected(true);
		} else if (vmBehavior == 1)
		{
			this.searchVmRadio.setSelected(true);
		} else if (vmBehavior == 2)
		{
			this.noSpecificVmRadio.setSelected(true);
		} else
		{
			this.userChosenVmRadio.setSelected(true);
		}
	}

	/**
	 * Only forwards to the private setter; the four radio listeners call it.
	 */
	public static void selectVmBehavior(ALauncherVMSettings vmSettings, int vmBehavior)
	{
		vmSettings.setVmBehavior(vmBehavior);
	}
}
