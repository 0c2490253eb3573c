/*
 * Holds the design of one group of input controls: a caption, the control type, the ordered
 * GUIComponentData controls, fonts and colours, and a bidi choice. Fonts and colours are kept as
 * text, and each sits beside a useDefault flag. All members are independent bean properties, and
 * only getBidiOption derives a value. The Vector of components is shared with callers both ways:
 * getComponents hands out the live list, and setComponents keeps the caller's list.
 */
package com.zerog.ia.installer.util;

/**
 * Project model: the gui group data settings of a project, as the designer edits and saves it.
 */
public class GUIGroupData {

	/** The names of the component types, by type: 0 text field, 1 and 2 labels, 3 to 6 choices, 7 and 8 choosers, 9 shadowed text field. */
	public static final String[] componentTypeNames = { "Text Field", "Label", "Wrapping Label", "Check Boxes", "Radio Buttons", "Pop-up Menu", "List", "Folder Chooser", "File Chooser", "Shadowed Text Field" };

	/**
	 * Held as any Object; this class neither reads nor checks it.
	 */
	private Object additional;
	/**
	 * Raw text; getBidiOption turns it into 0, 1 or 2 through BidiUtil.optionOf.
	 */
	private String bidiChoice = "";
	private String caption = "";
	/**
	 * Font and colour settings are stored as strings and are not parsed or validated here.
	 */
	private String captionsFont = "";
	private String captionsFontColor = "";
	/**
	 * An index into componentTypeNames, so 4 means "Radio Buttons". Nothing keeps it within 0 to
	 * 9, so looking up the name for 10 throws ArrayIndexOutOfBoundsException.
	 */
	private int componentType;
	/**
	 * Starts empty, so a new group has no controls and the list is non-null until
	 * setComponents(null) is called.
	 */
	private java.util.Vector components = new java.util.Vector();
	private String controlsBackgroundColor = "";
	private String controlsFont = "";
	private String controlsFontColor = "";
	private int groupType;
	private boolean labelsBeside;
	private String labelsFont = "";
	private String labelsFontColor = "";
	private boolean subComponentsShouldBeHidden;
	/**
	 * Each useDefault flag pairs with a font or colour string, but this class does not link them:
	 * setting a flag leaves the string unchanged, and setting the string leaves the flag
	 * unchanged.
	 */
	private boolean useDefaultCaptionsFontColor;
	private boolean useDefaultCaptionsFontSettings;
	private boolean useDefaultControlsBackgroundColor;
	private boolean useDefaultControlsFontColor;
	private boolean useDefaultControlsFontSettings;
	private boolean useDefaultLabelsFontColor;
	private boolean useDefaultLabelsFontSettings;

	public Object getAdditional() {
		return additional;
	}

	public void setAdditional(Object additional) {
		this.additional = additional;
	}

	public String getBidiChoice() {
		return bidiChoice;
	}

	public void setBidiChoice(String bidiChoice) {
		this.bidiChoice = bidiChoice;
	}

	public String getCaption() {
		return caption;
	}

	public void setCaption(String caption) {
		this.caption = caption;
	}

	public String getCaptionsFont() {
		return captionsFont;
	}

	public void setCaptionsFont(String captionsFont) {
		this.captionsFont = captionsFont;
	}

	public String getCaptionsFontColor() {
		return captionsFontColor;
	}

	public void setCaptionsFontColor(String captionsFontColor) {
		this.captionsFontColor = captionsFontColor;
	}

	public int getComponentType() {
		return componentType;
	}

	public void setComponentType(int componentType) {
		// Any int is accepted, including one outside the componentTypeNames table.
		this.componentType = componentType;
	}

	/** The group's components (GUIComponentData), in order. */
	public java.util.Vector getComponents() {
		// Returns the group's own Vector rather than a copy, so adding or removing elements
		// through it changes the group directly.
		return components;
	}

	public void setComponents(java.util.Vector components) {
		// Keeps the caller's Vector itself, so the caller's later changes appear in this group.
		this.components = components;
	}

	public int getBidiOption() {
		// Parsed on each call: "rtl" gives 2, "Left" gives 1, and "" gives 0.
		return BidiUtil.optionOf(bidiChoice);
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

	public int getGroupType() {
		return groupType;
	}

	public void setGroupType(int groupType) {
		this.groupType = groupType;
	}

	public boolean getLabelsBeside() {
		return labelsBeside;
	}

	public void setLabelsBeside(boolean labelsBeside) {
		this.labelsBeside = labelsBeside;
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

	public boolean isSubComponentsShouldBeHidden() {
		return subComponentsShouldBeHidden;
	}

	public void setSubComponentsShouldBeHidden(boolean subComponentsShouldBeHidden) {
		this.subComponentsShouldBeHidden = subComponentsShouldBeHidden;
	}

	public boolean isUseDefaultCaptionsFontColor() {
		return useDefaultCaptionsFontColor;
	}

	public void setUseDefaultCaptionsFontColor(boolean useDefaultCaptionsFontColor) {
		this.useDefaultCaptionsFontColor = useDefaultCaptionsFontColor;
	}

	public boolean isUseDefaultCaptionsFontSettings() {
		return useDefaultCaptionsFontSettings;
	}

	public void setUseDefaultCaptionsFontSettings(boolean useDefaultCaptionsFontSettings) {
		this.useDefaultCaptionsFontSettings = useDefaultCaptionsFontSettings;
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
