/*
 * Lets the user pick one of three VM choices (the installer's VM, the launcher's VM, or a VM given
 * by a pattern) and reports each change to a ValidVMListData listener. The constructor builds the
 * components, lays them out, and only then registers listeners. A radio click turns the pattern
 * field on only when the third option is selected, then sends code 0, 1 or 2. Each event from the
 * pattern field forwards its current text. selectVMOption sets the state from outside using the
 * same codes.
 */
package com.zerog.ia.designer.customizers;

import com.zerog.util.IAResourceBundle;

import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.ButtonGroup;

import unnamed.HintLabel;
import unnamed.LayoutPanel;
import unnamed.RadioOption;
import unnamed.FieldEventListener;
import unnamed.PatternField;
import unnamed.FieldEvent;

public class ValidVMListPanel extends LayoutPanel implements FieldEventListener, ActionListener {

	/**
	 * Set once in the constructor; every radio click and pattern-field event is reported to it.
	 */
	private ValidVMListData listener;
	private HintLabel titleLabel;
	private RadioOption installerRadio;
	private RadioOption launcherRadio;
	private RadioOption specifyRadio;
	private PatternField patternField;
	
	public ValidVMListPanel(ValidVMListData listener) {
		this.listener = listener;
		createComponents();
		layoutComponents();
		registerListeners();
	}
	
	public void createComponents() {
		titleLabel = new HintLabel(IAResourceBundle.getValue("Designer.Customizer.ValidVMListPanel.title"));
		installerRadio = new RadioOption(IAResourceBundle.getValue("Designer.Customizer.ValidVMListPanel.useInstallerVM"));
		launcherRadio = new RadioOption(IAResourceBundle.getValue("Designer.Customizer.ValidVMListPanel.useLauncherVM"));
		specifyRadio = new RadioOption(IAResourceBundle.getValue("Designer.Customizer.ValidVMListPanel.specifyVM"));
		// The group makes the three options mutually exclusive, so at most one is selected at a
		// time.
		ButtonGroup group = new ButtonGroup();
		group.add(installerRadio);
		group.add(launcherRadio);
		group.add(specifyRadio);
		patternField = new PatternField();
	}
	
	private void layoutComponents() {
		addComponent(titleLabel,0,0,GridBagConstraints.REMAINDER,1,GridBagConstraints.HORIZONTAL,new Insets(0,10,5,10),GridBagConstraints.WEST,1.0,0.0);
		addComponent(installerRadio,0,1,GridBagConstraints.REMAINDER,1,GridBagConstraints.HORIZONTAL,new Insets(0,10,0,10),GridBagConstraints.WEST,1.0,0.0);
		addComponent(launcherRadio,0,2,GridBagConstraints.REMAINDER,1,GridBagConstraints.HORIZONTAL,new Insets(0,10,0,10),GridBagConstraints.WEST,1.0,0.0);
		// The specify option and the pattern field share row 3, so the field sits beside the
		// option that enables it.
		addComponent(specifyRadio,0,3,1,1,GridBagConstraints.NONE,new Insets(0,10,0,10),GridBagConstraints.WEST,0.0,0.0);
		addComponent(patternField,1,3,GridBagConstraints.REMAINDER,1,GridBagConstraints.HORIZONTAL,new Insets(0,10,5,10),GridBagConstraints.NORTHWEST,1.0,0.0);
	}
	
	private void registerListeners() {
		patternField.addFieldListener(this);
		installerRadio.addActionListener(this);
		launcherRadio.addActionListener(this);
		specifyRadio.addActionListener(this);
	}
	
	public void	handleFieldEvent(FieldEvent e) {
		// Any event kind from the field forwards the full current text; there is no check that the
		// text changed.
		if (e.getSource() == patternField) {
			listener.onPatternChanged(patternField.getText());
		}
	}
	
	public void setPatternText(String pattern) {
		patternField.setText(pattern);
	}
	
	public void setInstallerVMLabel(String vmLabel) {
		// Wrapping the text in HTML makes Swing render the VM label in italics after the localized
		// prefix.
		installerRadio.setText("<html><body>"+IAResourceBundle.getValue("Designer.Customizer.ValidVMListPanel.useInstallerVM")+" <i>"+vmLabel+"</i></body></html>");
	}
	
	public void actionPerformed(ActionEvent e) {
		Object source = e.getSource();
		if (source == installerRadio || source == launcherRadio || source == specifyRadio) {
			// The field's enabled state is updated before the listener hears of the choice.
			updateFieldEnabled();
			// 0 = installer VM, 1 = launcher VM, 2 = specified VM
			if (source == installerRadio) {
				this.listener.onVMChoiceChanged(0);
			} else if (source == launcherRadio) {
				this.listener.onVMChoiceChanged(1);
			} else {
				this.listener.onVMChoiceChanged(2);
			}
		}
	}
	
	private void updateFieldEnabled() {
		patternField.setEnabled(specifyRadio.isSelected());
	}
	
	/**
	 * Takes the same codes that actionPerformed sends. For any other value the selection stays as
	 * it is, but the field state is still updated.
	 */
	public void selectVMOption(int option) {
		switch (option) {
			case 0:
				this.installerRadio.setSelected(true);
				break;
			case 1:
				this.launcherRadio.setSelected(true);
				break;
			case 2:
				this.specifyRadio.setSelected(true);
				break;
			default:
				break;
		}
		// Needed here because the field's enabled state is only changed by this method, which runs
		// from actionPerformed and from selectVMOption.
		updateFieldEnabled();
	}
	
}
