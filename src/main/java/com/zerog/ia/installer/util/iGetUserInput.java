package com.zerog.ia.installer.util;

/**
 * Project model: the i get user input settings of a project, as the designer edits and saves it.
 */
public class iGetUserInput {

	public static final String QUESTION_LABEL = "Question";
	public static final String TEXTFIELD_LABEL = "Text Field";
	/**
	 * Same text as TEXTFIELD_LABEL.
	 */
	public static final String TEXT_FIELD = "Text Field";
}
