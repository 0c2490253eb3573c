package com.zerog.ia.installer.util;

import java.io.File;

/**
 * A plug-in the designer offers in the Add Action dialog: a jar in one of the plug-in folders named by
 * the preferences, made into an action of its type when chosen.
 */
public class PlugIn {

	/**
	 * A plug-in made with the no-argument constructor is an action and has no jar.
	 */
	private PlugInType type = PlugInType.ACTION;
	private File sourceJar;

	public PlugIn() {
	}

	public PlugIn(File sourceJar, PlugInType type) {
		this.sourceJar = sourceJar;
		this.type = type;
	}

	public PlugInType getType() {
		return type;
	}

	public void setType(PlugInType type) {
		this.type = type;
	}

	public File getSourceJar() {
		return sourceJar;
	}

	/** The name shown for the plug-in: its jar's name without ".jar". */
	public String getDescriptiveName() {
		if (sourceJar == null) {
			return "";
		}
		String name = sourceJar.getName();
		// Checked case-insensitively, so "Tool.JAR" shows as "Tool".
		return name.toLowerCase().endsWith(".jar") ? name.substring(0, name.length() - 4) : name;
	}

	public String toString() {
		return getDescriptiveName();
	}
}
