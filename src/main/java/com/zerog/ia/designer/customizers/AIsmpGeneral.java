package com.zerog.ia.designer.customizers;

import com.zerog.ia.installer.actions.UninstallIsmpSoftware;
import com.zerog.util.IAResourceBundle;

import unnamed.ZeroGCheckBox;
import unnamed.ZeroGComboBox;
import unnamed.ZeroGLabel;
import unnamed.ZeroGTextField;

/**
 * The fields that say which installed software an uninstall action removes: its unique id, where
 * it was installed (when given), the version it must have (compared as the chosen mode says) and
 * the product registry (VPD) it is recorded in. The dashboard lays them out and writes them; this
 * keeps the fields that depend on a check box enabled only while it is on.
 */
public class AIsmpGeneral {

	private final ActionDashboard dashboard;
	private final ZeroGLabel uuidLabel = new ZeroGLabel(IAResourceBundle.getValue("Designer.Customizer.AIsmpGeneral.uuid"));
	private final ZeroGTextField uuidField = new ZeroGTextField();
	private final ZeroGCheckBox useInstallLocationCheckBox = new ZeroGCheckBox(IAResourceBundle.getValue("Designer.Customizer.AIsmpGeneral.installLocation"));
	private final ZeroGTextField installLocationField = new ZeroGTextField();
	private final ZeroGCheckBox useCompareVersionCheckBox = new ZeroGCheckBox(IAResourceBundle.getValue("Designer.Customizer.AIsmpGeneral.version"));
	private final ZeroGComboBox compareModeComboBox = new ZeroGComboBox(new String[] { IAResourceBundle.getValue("Designer.Customizer.RegistryFindAction.lowerThan"), IAResourceBundle.getValue("Designer.Customizer.RegistryFindAction.lowerOrEqualTo"), IAResourceBundle.getValue("Designer.Customizer.RegistryFindAction.equalTo"), IAResourceBundle.getValue("Designer.Customizer.RegistryFindAction.higherOrEqualTo"), IAResourceBundle.getValue("Designer.Customizer.RegistryFindAction.higherThan") });
	private final ZeroGTextField versionField = new ZeroGTextField();
	/**
	 * This label's text is the VPD location key, so it labels vpdLocationField.
	 */
	private final ZeroGLabel versionLabel = new ZeroGLabel(IAResourceBundle.getValue("Designer.Customizer.AIsmpGeneral.vpdLocation"));
	private final ZeroGTextField vpdLocationField = new ZeroGTextField();

	public AIsmpGeneral(ActionDashboard dashboard) {
		this.dashboard = dashboard;
		// Each click reruns refresh, which reads the action's stored flags when there is an
		// action. The action must already hold the new value for the click to show.
		useInstallLocationCheckBox.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent e) {
				refresh();
			}
		});
		useCompareVersionCheckBox.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent e) {
				refresh();
			}
		});
	}

	public ZeroGLabel getUuidLabel() { return uuidLabel; }
	public ZeroGTextField getUuidField() { return uuidField; }
	public ZeroGCheckBox getUseInstallLocationCheckBox() { return useInstallLocationCheckBox; }
	public ZeroGTextField getInstallLocationField() { return installLocationField; }
	public ZeroGCheckBox getUseCompareVersionCheckBox() { return useCompareVersionCheckBox; }
	public ZeroGComboBox getCompareModeComboBox() { return compareModeComboBox; }
	public ZeroGTextField getVersionField() { return versionField; }
	public ZeroGLabel getVersionLabel() { return versionLabel; }
	public ZeroGTextField getVpdLocationField() { return vpdLocationField; }

	/** Enables the install location and the version fields as their check boxes (the action's settings) say. */
	public void refresh() {
		// The customized object may be of any type, or null. instanceof is false for null, so the
		// check boxes then decide.
		Object action = dashboard.getCustomizedObject();
		boolean location = useInstallLocationCheckBox.isSelected();
		boolean version = useCompareVersionCheckBox.isSelected();
		// For an UninstallIsmpSoftware, the action's flags win over the check boxes, so the fields
		// follow what is stored, not what is clicked.
		if (action instanceof UninstallIsmpSoftware) {
			location = ((UninstallIsmpSoftware) action).getUseInstallLocation();
			version = ((UninstallIsmpSoftware) action).getUseCompareVersion();
		}
		installLocationField.setEnabled(location);
		compareModeComboBox.setEnabled(version);
		// The uuid and VPD fields are never disabled here; only these three depend on a check box.
		versionField.setEnabled(version);
	}
}
