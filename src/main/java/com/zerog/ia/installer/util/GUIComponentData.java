/*
 * Describes one control of a choice group: its variable name, label, default value, whether it
 * starts selected, and a bidi choice text. The same data also serves as a five-column row of the
 * designer's editable list, where the column index picks the field to read or write. String
 * columns never store null.
 */
package com.zerog.ia.installer.util;

/**
 * Project model: the gui component data settings of a project, as the designer edits and saves it.
 */
public class GUIComponentData implements unnamed.EditableListItem {

	private String bidiChoice = "";
	private String defaultValue = "";
	private String label = "";
	private String variableName = "";
	private boolean initiallySelected;

	/**
	 * BidiUtil.optionOf parses the text on every call: "" gives 0, "Right" gives 2, "2" gives 2,
	 * and "x" gives 0. A number such as "3" comes back as 3, which BidiUtil.getOrientation treats
	 * like 0.
	 */
	public int getBidiOption() {
		return BidiUtil.optionOf(bidiChoice);
	}

	public boolean isInitiallySelected() {
		return initiallySelected;
	}

	public void setInitiallySelected(boolean initiallySelected) {
		this.initiallySelected = initiallySelected;
	}

	public String getBidiChoice() {
		return bidiChoice;
	}

	public void setBidiChoice(String bidiChoice) {
		this.bidiChoice = bidiChoice;
	}

	public String getDefaultValue() {
		return defaultValue;
	}

	public void setDefaultValue(String defaultValue) {
		this.defaultValue = defaultValue;
	}

	public String getLabel() {
		return label;
	}

	public void setLabel(String label) {
		this.label = label;
	}

	public String getVariableName() {
		return variableName;
	}

	public void setVariableName(String variableName) {
		this.variableName = variableName;
	}

	// ---- as a row of the designer's list of a choice group's components: its variable name (the
	// row's name), label, default value, whether it starts selected, and its text direction

	private static final String[] COLUMN_KEYS = { "variableName", "label", "defaultValue", "initiallySelected", "bidiChoice" };

	public int getColumnCount() {
		return COLUMN_KEYS.length;
	}

	public String getColumnName(int column) {
		// The header text comes from the resource bundle key
		// "Designer.Installer.GUIComponentData." followed by the column key. An index outside 0 to
		// 4 throws ArrayIndexOutOfBoundsException here.
		return com.zerog.util.IAResourceBundle.getValue("Designer.Installer.GUIComponentData." + COLUMN_KEYS[column]);
	}

	public Class getColumnClass(int column) {
		// Only column 3 (initiallySelected) reports Boolean, matching the Boolean that
		// getColumnValue returns there.
		return column == 3 ? Boolean.class : String.class;
	}

	public Object getColumnValue(int column) {
		switch (column) {
			case 0:
				return variableName;
			case 1:
				return label;
			case 2:
				return defaultValue;
			case 3:
				return Boolean.valueOf(initiallySelected);
			// Column 4 and any other index fall through to bidiChoice.
			default:
				return bidiChoice;
		}
	}

	public void setColumnValue(int column, Object value) {
		switch (column) {
			case 0:
				// A null value becomes "" so the field stays non-null; any other object is stored
				// as its toString().
				variableName = value == null ? "" : value.toString();
				break;
			case 1:
				label = value == null ? "" : value.toString();
				break;
			case 2:
				defaultValue = value == null ? "" : value.toString();
				break;
			case 3:
				// Only a Boolean equal to TRUE selects the control: null, Boolean.FALSE and even
				// the String "true" all clear it.
				initiallySelected = Boolean.TRUE.equals(value);
				break;
			default:
				bidiChoice = value == null ? "" : value.toString();
		}
	}
}
