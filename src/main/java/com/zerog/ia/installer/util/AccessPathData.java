package com.zerog.ia.installer.util;

import unnamed.ListEditorItem;

/**
 * An access path of the designer's preferences: a name (the variable the path is known by in
 * projects) and the folder it stands for.
 */
public class AccessPathData implements ListEditorItem {

	private String name = "";
	private String value = "";

	/**
	 * A new item has an empty, not null, name and value.
	 */
	public AccessPathData() {
	}

	/**
	 * Null arguments are stored as given.
	 */
	public AccessPathData(String name, String value) {
		this.name = name;
		this.value = value;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}
}
