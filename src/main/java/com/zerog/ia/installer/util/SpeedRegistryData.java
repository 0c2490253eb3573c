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

	/** The registry's names of the value types (dataType): 1 string, 2 expandable string, 3 binary, 4 number, 7 list of strings. */
	public static final String[] TYPE_NAMES = { "REG_NONE", "REG_SZ", "REG_EXPAND_SZ", "REG_BINARY", "REG_DWORD", "REG_DWORD_BIG_ENDIAN", "REG_LINK", "REG_MULTI_SZ" };

	/**
	 * A column of the entry, as the registry editor shows it: 0 the value name, 1 its type, 2 its
	 * data (the parts of a list joined by commas).
	 */
	public Object getValue(int column) {
		if (column == 0) {
			return valueName;
		}
		if (column == 1) {
			// The index is the type number, so TYPE_NAMES must keep the registry's order. A type
			// outside 0 to 7, negative too, shows as its number, e.g. "11".
			return dataType >= 0 && dataType < TYPE_NAMES.length ? TYPE_NAMES[dataType] : String.valueOf(dataType);
		}
		// Any column but 0 and 1, not only 2, gives the data.
		StringBuffer text = new StringBuffer();
		// A null vector gives "". Elements go through append, so ["a", "b"] gives "a,b" and a null
		// element shows as "null".
		for (int i = 0; data != null && i < data.size(); i++) {
			text.append(i > 0 ? "," : "").append(data.elementAt(i));
		}
		return text.toString();
	}
}
