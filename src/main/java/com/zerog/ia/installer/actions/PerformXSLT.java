/*
 * Holds the settings of an XSLT step in three parts: the source, the stylesheet and the
 * destination. Each part has an int type field beside several path fields, and source or
 * destination may also be chosen through a FileAction reference or a variable name. Every setter
 * only stores its argument; none clears or adjusts the fields of another choice, so paths set for
 * one type stay saved after the type changes.
 */
package com.zerog.ia.installer.actions;

import com.zerog.ia.installer.Action;
import com.zerog.ia.installer.FileAction;

/**
 * Project model: the perform xslt action of a project, as the designer edits and saves it.
 */
public class PerformXSLT extends Action {

	public static final String DISPLAY_NAME = "Perform XSLT";

	private String destinationFilePath = "";
	// 1 = new file, 3 = variable, 4 = overwrite the original (the customizer's default choice)
	private int destinationFileType = 4;
	private String destinationVariable = "";
	private String resourceName = "";
	/**
	 * sourceFileType and transformationFileType start at 0, unlike destinationFileType, and this
	 * class gives no meaning for 0.
	 */
	private int sourceFileType;
	private String sourceSystemFilePath = "";
	/**
	 * Starts null and stays null until setTargetAction is called with an action.
	 */
	private FileAction targetAction;
	private int transformationFileType;
	private String transformationInstalledFilePath = "";
	private String transformationSystemFilePath = "";
	/**
	 * resourceName and resourcePath are stored separately; nothing in this class joins them into a
	 * single path.
	 */
	private String resourcePath = "";

	public String getDestinationFilePath() {
		return destinationFilePath;
	}

	public void setDestinationFilePath(String destinationFilePath) {
		this.destinationFilePath = destinationFilePath;
	}

	/**
	 * Returns 4 until setDestinationFileType runs; the setter accepts any int, including values
	 * other than 1, 3 and 4.
	 */
	public int getDestinationFileType() {
		return destinationFileType;
	}

	public void setDestinationFileType(int destinationFileType) {
		this.destinationFileType = destinationFileType;
	}

	public String getDestinationVariable() {
		return destinationVariable;
	}

	public void setDestinationVariable(String destinationVariable) {
		this.destinationVariable = destinationVariable;
	}

	public String getResourceName() {
		return resourceName;
	}

	public void setResourceName(String resourceName) {
		this.resourceName = resourceName;
	}

	public int getSourceFileType() {
		return sourceFileType;
	}

	public void setSourceFileType(int sourceFileType) {
		this.sourceFileType = sourceFileType;
	}

	public String getSourceSystemFilePath() {
		return sourceSystemFilePath;
	}

	public void setSourceSystemFilePath(String sourceSystemFilePath) {
		this.sourceSystemFilePath = sourceSystemFilePath;
	}

	public FileAction getTargetAction() {
		return targetAction;
	}

	public void setTargetAction(FileAction targetAction) {
		this.targetAction = targetAction;
	}

	public int getTransformationFileType() {
		return transformationFileType;
	}

	public void setTransformationFileType(int transformationFileType) {
		this.transformationFileType = transformationFileType;
	}

	public String getTransformationInstalledFilePath() {
		return transformationInstalledFilePath;
	}

	public void setTransformationInstalledFilePath(String transformationInstalledFilePath) {
		this.transformationInstalledFilePath = transformationInstalledFilePath;
	}

	public String getTransformationSystemFilePath() {
		return transformationSystemFilePath;
	}

	public void setTransformationSystemFilePath(String transformationSystemFilePath) {
		this.transformationSystemFilePath = transformationSystemFilePath;
	}

	public String getResourcePath() {
		return resourcePath;
	}

	public void setResourcePath(String resourcePath) {
		this.resourcePath = resourcePath;
	}

}
