package com.zerog.util;

import java.util.Vector;

/**
 * A choice of the direction of a component's text (bidirectional text): its key, as the installer
 * reads it (BidiUtil.optionOf: "0" follow the installer's locale, "1" left to right, "2" right to
 * left), and the name the designer shows for it.
 */
public class BidiKeyedData {

	private final String key;
	private final String name;

	public BidiKeyedData(String key, String name) {
		this.key = key;
		this.name = name;
	}

	public String getKey() {
		return key;
	}

	/**
	 * A list or combo box shows this name, while the key stays out of sight.
	 */
	public String toString() {
		return name;
	}

	/** The three choices, in the order the designer offers them. */
	public static Vector getBidiChoices() {
		// Builds a new Vector on each call, so a caller may change its copy without touching
		// anyone else's list.
		Vector choices = new Vector();
		choices.addElement(new BidiKeyedData("0", IAResourceBundle.getValue("Designer.Customizer.BidiKeyedData.default")));
		choices.addElement(new BidiKeyedData("1", IAResourceBundle.getValue("Designer.Customizer.BidiKeyedData.leftToRight")));
		choices.addElement(new BidiKeyedData("2", IAResourceBundle.getValue("Designer.Customizer.BidiKeyedData.rightToLeft")));
		return choices;
	}
}
