package com.zerog.ia.installer.util;

import java.util.Vector;

/**
 * What a plug-in's action (an action or a panel action) holds: the plug-in jar it comes from, the
 * name and help the plug-in gives it, the user's comment and the variables it is handed.
 */
public interface PlugInActionBase {

	String getComment();

	void setComment(String comment);

	String getDescriptiveName();

	boolean getHasHelp();

	/**
	 * The jar path as a string, not as a File.
	 */
	String getSourceJarPath();

	Vector getVariables();

	void setVariables(Vector variables);
}
