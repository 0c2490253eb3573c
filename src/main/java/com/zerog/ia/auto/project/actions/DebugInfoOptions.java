/*
 * Names the kinds of debug information as constants, each carrying a camel-case key.
 */
package com.zerog.ia.auto.project.actions;

public enum DebugInfoOptions
{
	IA_VARIABLES("installAnywhereVariables"), MAGIC_FOLDER("magicFolders"), JAVA_PROPERTIES("javaProperties"), VISUAL_TREE("visualTree"), COMPONENT_TREE(
			"componentTree"), PREINSTALL_ACTIONS("preInstallActions"), POSTINSTALL_ACTIONS("postInstallActions"), PREUNINSTALL_ACTIONS("preUninstallActions"), POSTUNINSTALL_ACTIONS(
					"postUninstallActions");

	private String value;

	private DebugInfoOptions(String value)
	{
		this.value = value;
	}

	public String getValue()
	{
		return value;
	}

	/**
	 * Returning the key means string conversion gives "javaProperties" for JAVA_PROPERTIES, while
	 * valueOf still expects the constant name.
	 */
	@Override
	public String toString()
	{
		return value;
	}
}
