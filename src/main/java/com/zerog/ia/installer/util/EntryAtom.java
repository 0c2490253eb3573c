package com.zerog.ia.installer.util;

import com.zerog.ia.installer.actions.CreateDialog;

/**
 * Project model: the entry atom settings of a project, as the designer edits and saves it.
 */
public class EntryAtom {

	private int bidiOrientation;
	private String defaultDisplayText = "";
	private String defaultValueText = "";
	private String key = "";
	private String label = "";
	private CreateDialog action;

	public String getDisplayLabel() {
		return label;
	}

	public int getBidiOption() {
		return bidiOrientation;
	}

	/** For a list entry, the default value "true" (or "1") selects it at first. */
	public boolean getDefaultSelected() {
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

	public CreateDialog getAction() {
		return action;
	}

	public void setAction(CreateDialog action) {
		this.action = action;
	}

}
