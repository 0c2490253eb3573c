package com.zerog.ia.auto.project.priv;

import com.zerog.ia.auto.project.DependencyProperty;
import com.zerog.ia.auto.project.actions.LAXProperty;

import java.util.Vector;

/**
 * The defaults that new API actions take over from the installer's runtime actions.
 */
public class RuntimeConversionHelper {

	/**
	 * The launcher properties a new launcher starts with, with the values the installer's launchers
	 * take when none is given.
	 */
	public static Vector<LAXProperty> initializeMakeExecProperties() {
		// A new list on each call, so launchers never share one; it always holds these five, in
		// this order.
		Vector<LAXProperty> properties = new Vector<LAXProperty>();
		// The $...$ text is kept as it stands; nothing is substituted here.
		properties.add(laxProperty("lax.command.line.args", "$CMD_LINE_ARGUMENTS$"));
		// The remaining properties start with empty values.
		properties.add(laxProperty("lax.stdout.redirect", ""));
		properties.add(laxProperty("lax.stderr.redirect", ""));
		properties.add(laxProperty("lax.nl.java.option.java.heap.size.initial", ""));
		properties.add(laxProperty("lax.nl.java.option.java.heap.size.max", ""));
		return properties;
	}

	/**
	 * The archives an Ant script run depends on besides the script's own: none until the user adds
	 * some.
	 */
	public static Vector<DependencyProperty> initializeAntDependencies() {
		// A fresh empty list on each call, so a caller may add to it freely.
		return new Vector<DependencyProperty>();
	}

	private static LAXProperty laxProperty(String name, String value) {
		LAXProperty property = new LAXProperty();
		property.setPropertyName(name);
		property.setPropertyValue(value);
		return property;
	}
}
