package com.zerog.ia.installer.dim;

/**
 * Project model: the dim variable settings of a project, as the designer edits and saves it.
 */
public class DIMVariable {

	private String description = "";
	private String name = "";
	private Object value;

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public Object getValue() {
		return value;
	}

	public void setValue(Object value) {
		// Any object is stored as it stands; value starts null.
		this.value = value;
	}

}
