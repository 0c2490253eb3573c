package com.zerog.ia.installer.util;

import java.util.Vector;

/**
 * Project model: the speed registry data settings of a project, as the designer edits and saves it.
 */
public class SpeedRegistryData {

	public static final String FIRST_VALUE_COLUMN = "Value Name";
	public static final String KEY_COLUMN = "Key";
	public static final String SECOND_VALUE_COLUMN = "Type";
	public static final String THIRD_VALUE_COLUMN = "Data";

	private Vector data = new Vector();
	private int dataType;
	private String key = "";
	private String keyPath = "";
	private String valueName = "";

	public Vector getData() {
		return data;
	}

	public void setData(Vector data) {
		this.data = data;
	}

	public int getDataType() {
		return dataType;
	}

	public void setDataType(int dataType) {
		this.dataType = dataType;
	}

	public String getKey() {
		return key;
	}

	public void setKey(String key) {
		this.key = key;
	}

	public String getKeyPath() {
		return keyPath;
	}

	public void setKeyPath(String keyPath) {
		this.keyPath = keyPath;
	}

	public String getValueName() {
		return valueName;
	}

	public void setValueName(String valueName) {
		this.valueName = valueName;
	}

}
