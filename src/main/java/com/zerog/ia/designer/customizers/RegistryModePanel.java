package com.zerog.ia.designer.customizers;

import com.zerog.util.IAResourceBundle;

import java.awt.Container;
import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import unnamed.CheckBox;
import unnamed.FormPanel;
import unnamed.ModeButtonGroup;
import unnamed.RadioButton;
import unnamed.ThemeUtil;

/**
 * Panel containing a check box and radio buttons for displaying and changing the registry mode.
 */
public class RegistryModePanel extends FormPanel implements ActionListener {

	/**
	 * The two radio buttons share regModeGroup, so selecting one clears the other.
	 */
	public RadioButton use32BitButton = null;
	public RadioButton use64BitButton = null;
	public CheckBox accessViewBox;
	public ModeButtonGroup regModeGroup = new ModeButtonGroup();
	
	/**
	 * Constructor.  Builds and lays out controls.
	 */
	public RegistryModePanel() {
		buildControls();
		layoutControls();
		ThemeUtil.applyTheme(this);
	}
	
	/**
	 * Copies the parent's background. Nothing changes while the panel has no parent.
	 */
	public void refreshBackground() {
		Container container = this.getParent();
		if(container != null) {
			this.setBackground(container.getBackground());
		}
	}
	
	/**
	 * Creates and initailizes components
	 */
	private void buildControls() {
		// Check Box
		accessViewBox = new CheckBox(
			IAResourceBundle.getValue(
				"Designer.Customizer.RegModePanel.accessRegView"
			)
		);
		// The panel listens to its own check box so it can enable or disable the radio buttons in
		// actionPerformed.
		accessViewBox.addActionListener(this);
		
		// 32-bit radio button
		use32BitButton = new RadioButton(
			IAResourceBundle.getValue(
				"Designer.Customizer.RegModePanel.use32BitReg"
			)
		);
		
		// 64-bit radio button
		use64BitButton = new RadioButton(
			IAResourceBundle.getValue(
				"Designer.Customizer.RegModePanel.use64BitReg"
			)
		);
		
		regModeGroup.add(use32BitButton);
		regModeGroup.add(use64BitButton);
	}
	
	/**
	 * Lays out the controls
	 */
	private void layoutControls() {
		// All three controls sit in row 0, in columns 0, 1 and 2. Only the last one has weight
		// 1.0, so it takes any extra width and keeps the row left-aligned.
		this.addComponent(
			accessViewBox,
			0, 0,
			1, 1,
			0,
			new Insets(5, 0, 0, 10),
			GridBagConstraints.WEST,
			0, 0
		);
		
		this.addComponent(
			use32BitButton,
			1, 0,
			1, 1,
			0,
			new Insets(5, 5, 0, 10),
			GridBagConstraints.WEST,
			0, 0
		);
		
		this.addComponent(
			use64BitButton,
			2, 0,
			1, 1,
			0,
			new Insets(5, 5, 0, 5),
			GridBagConstraints.WEST,
			1.0, 0
		);
	}
	
	/**
	 * Select the 32-bit radio button
	 */
	public void selectUse32Bit() {
		use32BitButton.setSelected(true);
	}
	
	/**
	 * Select the 64-bit radio button
	 */
	public void selectUse64Bit() {
		use64BitButton.setSelected(true);
	}
	
	/**
	 * Check to see if the 64-bit radio button is checked
	 * @return true if selected, false if not
	 */
	public boolean isUse64Bit() {
		return use64BitButton.isSelected();
	}
	
	/**
	 * Check to see if access to registry view is selected
	 * @return true if allowed, false if not
	 */
	public boolean isAccessRegView() {
		return accessViewBox.isSelected();
	}

	/**
	 * Selects or clears the access check box and enables or disables the radio buttons to match
	 * @param enabled true if enabled, false if disabled
	 */
	public void setRegViewEnabled(boolean enabled) {
		// Only sets state. It does not fire an action event, so listeners added by addRegListener
		// are not told of the change.
		accessViewBox.setSelected(enabled);
		use32BitButton.setEnabled(enabled);
		use64BitButton.setEnabled(enabled);
	}
	
	/**
	 * Adds registry listener to all three child components
	 * @param al ActionListener to listen for changes
	 */
	public void addRegListener(ActionListener al) {
		// The check box then has two listeners, this panel and al. Swing does not guarantee that
		// this panel updates the radio buttons before al runs.
		use32BitButton.addActionListener(al);
		use64BitButton.addActionListener(al);
		accessViewBox.addActionListener(al);
	}
	
	/**
	 * Enables the radio buttons only while the access check box is selected
	 */
	public void actionPerformed(ActionEvent e) {
		if(e.getSource() == accessViewBox) {
			use32BitButton.setEnabled(accessViewBox.isSelected());
			use64BitButton.setEnabled(accessViewBox.isSelected());
		}
	}
}
