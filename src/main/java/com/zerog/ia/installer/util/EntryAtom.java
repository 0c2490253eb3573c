package com.zerog.ia.installer.util;

import com.zerog.ia.installer.Action;

/**
 * Project model: the entry atom settings of a project, as the designer edits and saves it.
 */
public class EntryAtom implements unnamed.ZeroGAtom {

	private int bidiOrientation;
	private String defaultDisplayText = "";
	private String defaultValueText = "";
	private String key = "";
	private String label = "";
	/** The get-user-input action (panel or console) the entry belongs to. */
	private Action action;

	// the entry as a list editor's item: its label and its default value
	public String getName() {
		return label;
	}

	public void setName(String name) {
		// Name and label are one field, so setting either changes both getName and getLabel.
		label = name;
	}

	public String getValue() {
		return defaultValueText;
	}

	public void setValue(String value) {
		defaultValueText = value;
	}

	/** A value of the entry: 0 its default value, 1 the text shown for it by default. */
	public String getValue(int index) {
		// Any index other than 0, including negative or large ones such as 5, gives the display
		// text.
		return index == 0 ? defaultValueText : defaultDisplayText;
	}

	public String getDisplayLabel() {
		return label;
	}

	public int getBidiOption() {
		// This is the same value as getBidiOrientation, read as a BidiUtil option.
		return bidiOrientation;
	}

	/** For a list entry, the default value "true" (or "1") selects it at first. */
	public boolean getDefaultSelected() {
		// The match trims spaces and ignores case for "true", so " TRUE " selects while "yes" and
		// "01" do not. Null counts as unselected.
		String v = defaultValueText == null ? "" : defaultValueText.trim();
		return v.equalsIgnoreCase("true") || v.equals("1");
	}

	public int getBidiOrientation() {
		return bidiOrientation;
	}

	public void setBidiOrientation(int bidiOrientation) {
		this.bidiOrientation = bidiOrientation;
	}

	public String getDefaultDisplayText() {
		return defaultDisplayText;
	}

	public void setDefaultDisplayText(String defaultDisplayText) {
		this.defaultDisplayText = defaultDisplayText;
	}

	public String getDefaultValueText() {
		return defaultValueText;
	}

	public void setDefaultValueText(String defaultValueText) {
		this.defaultValueText = defaultValueText;
	}

	public String getKey() {
		return key;
	}

	public void setKey(String key) {
		this.key = key;
	}

	public String getLabel() {
		return label;
	}

	public void setLabel(String label) {
		this.label = label;
	}

	public Action getAction() {
		return action;
	}

	public void setAction(Action action) {
		this.action = action;
	}

}
