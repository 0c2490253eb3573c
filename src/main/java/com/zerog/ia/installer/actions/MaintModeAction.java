/*
 * Every text field is loaded from IAResourceBundle when the object is built, under a key of the
 * form Installer.MaintModeAction.<field>, and after that holds whatever its setter stores. The
 * four options come as label and description pairs: add, remove, repair and uninstall. The image
 * folder and the four image names are fixed strings with no setters, and uninstallSelected is a
 * separate flag that no text setter touches.
 */
package com.zerog.ia.installer.actions;

import com.zerog.util.IAResourceBundle;

/**
 * The maintenance panel's action: shown first when the product is already installed, offering
 * to add features, remove features, repair, or uninstall the product. Its texts and images are
 * properties, starting from the installer's texts.
 */
public class MaintModeAction extends InstallPanelAction {

	/**
	 * Field initializers run in each constructor, so every new instance reads the bundle again; a
	 * text set on one instance does not carry over to another.
	 */
	private String stepTitle = IAResourceBundle.getValue("Installer.MaintModeAction.stepTitle");
	private String instructions = IAResourceBundle.getValue("Installer.MaintModeAction.instructions");
	private String addLabel = IAResourceBundle.getValue("Installer.MaintModeAction.addLabel");
	private String addDesc = IAResourceBundle.getValue("Installer.MaintModeAction.addDesc");
	private String remLabel = IAResourceBundle.getValue("Installer.MaintModeAction.remLabel");
	private String remDesc = IAResourceBundle.getValue("Installer.MaintModeAction.remDesc");
	private String repLabel = IAResourceBundle.getValue("Installer.MaintModeAction.repLabel");
	private String repDesc = IAResourceBundle.getValue("Installer.MaintModeAction.repDesc");
	private String uninstLabel = IAResourceBundle.getValue("Installer.MaintModeAction.uninstLabel");
	private String uninstDesc = IAResourceBundle.getValue("Installer.MaintModeAction.uninstDesc");
	/**
	 * Starts false, since it has no initializer, and only setUninstallSelected changes it.
	 */
	private boolean uninstallSelected;

	/**
	 * Ends in a slash, so appending an image name gives a full path, e.g.
	 * "com/zerog/ia/installer/images/" plus "maintAdd.png" is
	 * com/zerog/ia/installer/images/maintAdd.png.
	 */
	public String getDefaultImagePath() {
		return "com/zerog/ia/installer/images/";
	}

	/**
	 * Each image getter returns the same literal on every call and has no setter, so unlike the
	 * texts the images cannot be changed for each project.
	 */
	public String getAddImageName() {
		return "maintAdd.png";
	}

	public String getRemImageName() {
		return "maintRemove.png";
	}

	public String getRepImageName() {
		return "maintRepair.png";
	}

	public String getUninstImageName() {
		return "maintUninstall.png";
	}

	/**
	 * Text setters accept null as well, and the matching getter then returns null instead of the
	 * bundle text.
	 */
	public String getStepTitle() {
		return stepTitle;
	}

	public void setStepTitle(String stepTitle) {
		this.stepTitle = stepTitle;
	}

	public String getInstructions() {
		return instructions;
	}

	public void setInstructions(String instructions) {
		this.instructions = instructions;
	}

	public String getAddLabel() {
		return addLabel;
	}

	public void setAddLabel(String addLabel) {
		this.addLabel = addLabel;
	}

	public String getAddDesc() {
		return addDesc;
	}

	public void setAddDesc(String addDesc) {
		this.addDesc = addDesc;
	}

	public String getRemLabel() {
		return remLabel;
	}

	public void setRemLabel(String remLabel) {
		this.remLabel = remLabel;
	}

	public String getRemDesc() {
		return remDesc;
	}

	public void setRemDesc(String remDesc) {
		this.remDesc = remDesc;
	}

	public String getRepLabel() {
		return repLabel;
	}

	public void setRepLabel(String repLabel) {
		this.repLabel = repLabel;
	}

	public String getRepDesc() {
		return repDesc;
	}

	public void setRepDesc(String repDesc) {
		this.repDesc = repDesc;
	}

	public String getUninstLabel() {
		return uninstLabel;
	}

	public void setUninstLabel(String uninstLabel) {
		this.uninstLabel = uninstLabel;
	}

	public String getUninstDesc() {
		return uninstDesc;
	}

	public void setUninstDesc(String uninstDesc) {
		this.uninstDesc = uninstDesc;
	}

	/** Whether the chosen option uninstalls (the whole product). */
	public boolean getUninstallSelected() {
		return uninstallSelected;
	}

	public void setUninstallSelected(boolean uninstallSelected) {
		this.uninstallSelected = uninstallSelected;
	}
}
