/*
 * Describes a user-input dialog: title and prompt, the variable name, a Vector of entry atoms, and
 * font, color and layout options. Every property is a plain field with a getter and setter and no
 * cross-checks. For example, a font string may be set while its use-default flag is still true,
 * and this class does not reconcile the two. Strings start empty, bidiOption starts at 0, flags
 * start false, and entryAtoms starts as an empty Vector.
 */
package com.zerog.ia.installer.actions;

import java.util.Vector;

/**
 * Project model: the create dialog action of a project, as the designer edits and saves it.
 */
public class CreateDialog extends InstallPanelAction {

	public static final String ACTION_TYPE = "Create Dialog";

	/**
	 * Stored as free text; nothing here checks it against a set of known values.
	 */
	private String apparentInputMethod = "";
	/**
	 * Any int is accepted, and 0 is the default.
	 */
	private int bidiOption;
	/**
	 * Colors and fonts are kept as strings and not parsed here, so a malformed value is stored as
	 * is.
	 */
	private String controlsBackgroundColor = "";
	private String controlsFont = "";
	private String controlsFontColor = "";
	/**
	 * Created empty so getEntryAtoms never returns null on a new dialog; setEntryAtoms can still
	 * replace it with null.
	 */
	private Vector entryAtoms = new Vector();
	private String labelsFont = "";
	private String labelsFontColor = "";
	private String prompt = "";
	private String title = "";
	private String variableName = "";
	private boolean labelsBeside;
	/**
	 * Each use-default flag pairs with an explicit value field, and setting one never clears the
	 * other.
	 */
	private boolean useDefaultControlsBackgroundColor;
	private boolean useDefaultControlsFontColor;
	private boolean useDefaultControlsFontSettings;
	private boolean useDefaultLabelsFontColor;
	private boolean useDefaultLabelsFontSettings;

	public String getApparentInputMethod() {
		return apparentInputMethod;
	}

	public void setApparentInputMethod(String apparentInputMethod) {
		this.apparentInputMethod = apparentInputMethod;
	}

	public int getBidiOption() {
		return bidiOption;
	}

	public void setBidiOption(int bidiOption) {
		this.bidiOption = bidiOption;
	}

	public String getControlsBackgroundColor() {
		return controlsBackgroundColor;
	}

	public void setControlsBackgroundColor(String controlsBackgroundColor) {
		this.controlsBackgroundColor = controlsBackgroundColor;
	}

	public String getControlsFont() {
		return controlsFont;
	}

	public void setControlsFont(String controlsFont) {
		this.controlsFont = controlsFont;
	}

	public String getControlsFontColor() {
		return controlsFontColor;
	}

	public void setControlsFontColor(String controlsFontColor) {
		this.controlsFontColor = controlsFontColor;
	}

	/**
	 * Returns the live Vector, so adding atoms through it changes this dialog directly.
	 */
	public Vector getEntryAtoms() {
		return entryAtoms;
	}

	/**
	 * Replaces the whole list by reference rather than copying it.
	 */
	public void setEntryAtoms(Vector entryAtoms) {
		this.entryAtoms = entryAtoms;
	}

	public String getLabelsFont() {
		return labelsFont;
	}

	public void setLabelsFont(String labelsFont) {
		this.labelsFont = labelsFont;
	}

	public String getLabelsFontColor() {
		return labelsFontColor;
	}

	public void setLabelsFontColor(String labelsFontColor) {
		this.labelsFontColor = labelsFontColor;
	}

	public String getPrompt() {
		return prompt;
	}

	public void setPrompt(String prompt) {
		this.prompt = prompt;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getVariableName() {
		return variableName;
	}

	public void setVariableName(String variableName) {
		this.variableName = variableName;
	}

	/**
	 * Boolean properties in this class use the is prefix, so bean introspection looks for
	 * isLabelsBeside, not getLabelsBeside.
	 */
	public boolean isLabelsBeside() {
		return labelsBeside;
	}

	public void setLabelsBeside(boolean labelsBeside) {
		this.labelsBeside = labelsBeside;
	}

	public boolean isUseDefaultControlsBackgroundColor() {
		return useDefaultControlsBackgroundColor;
	}

	public void setUseDefaultControlsBackgroundColor(boolean useDefaultControlsBackgroundColor) {
		this.useDefaultControlsBackgroundColor = useDefaultControlsBackgroundColor;
	}

	public boolean isUseDefaultControlsFontColor() {
		return useDefaultControlsFontColor;
	}

	public void setUseDefaultControlsFontColor(boolean useDefaultControlsFontColor) {
		this.useDefaultControlsFontColor = useDefaultControlsFontColor;
	}

	public boolean isUseDefaultControlsFontSettings() {
		return useDefaultControlsFontSettings;
	}

	public void setUseDefaultControlsFontSettings(boolean useDefaultControlsFontSettings) {
		this.useDefaultControlsFontSettings = useDefaultControlsFontSettings;
	}

	public boolean isUseDefaultLabelsFontColor() {
		return useDefaultLabelsFontColor;
	}

	public void setUseDefaultLabelsFontColor(boolean useDefaultLabelsFontColor) {
		this.useDefaultLabelsFontColor = useDefaultLabelsFontColor;
	}

	public boolean isUseDefaultLabelsFontSettings() {
		return useDefaultLabelsFontSettings;
	}

	public void setUseDefaultLabelsFontSettings(boolean useDefaultLabelsFontSettings) {
		this.useDefaultLabelsFontSettings = useDefaultLabelsFontSettings;
	}

}
