/*
 * Each status starts at SUCCESS with no notes and the time of its creation. Callers add notes
 * through addError, which can only lower the level, while setSuccessLevel sets it directly.
 * getLogLines turns the status into text: a header line with the action, the destination name if
 * any and the level name, then a destination line if any, then up to two indented lines per note.
 * The remedial-action text is kept apart and has its own line format.
 */
package com.zerog.ia.installer;

import java.util.Date;
import java.util.Vector;

/**
 * The outcome of one action of an install, for the install log: the action, what it worked on,
 * when, and how it went. Success levels: 95 none (a note only), 96 fatal error, 97 non-fatal
 * error, 98 warning, 99 success; an added error entry makes the level the worst seen.
 */
public class IAStatus {

	/**
	 * Lower numbers are worse, and addError relies on that when it compares levels; NONE sits
	 * below FATAL_ERROR, so that comparison leaves it out.
	 */
	public static final int NONE = 95;
	public static final int FATAL_ERROR = 96;
	public static final int NONFATAL_ERROR = 97;
	public static final int WARNING = 98;
	public static final int SUCCESS = 99;

	/** One note of a status: its level, message and details. */
	public static class ZeroGErrorEntry {
		public int level;
		public String message;
		public String details;

		public ZeroGErrorEntry(int level, String message, String details) {
			this.level = level;
			this.message = message;
			this.details = details;
		}
	}

	private final String actionName;
	private final String actionDescription;
	private final String destinationName;
	private final String destinationPath;
	/**
	 * Stamped once when the status is made, not when notes are added.
	 */
	private final Date date = new Date();
	private final Vector errors = new Vector();
	private int successLevel = SUCCESS;
	private boolean reportable = true;
	private boolean rollbackEnabledOnErrorsOnAction;
	private String remedialAction;

	public IAStatus(String actionName, String actionDescription, String destinationName, String destinationPath) {
		this.actionName = actionName;
		this.actionDescription = actionDescription;
		this.destinationName = destinationName;
		this.destinationPath = destinationPath;
	}

	public IAStatus(Action action, String destinationName, String destinationPath) {
		// Uses the text after the last dot of the class name, so an action of class
		// a.b.InstallFile is logged as InstallFile.
		this(action.getClass().getName().substring(action.getClass().getName().lastIndexOf('.') + 1), action.getVisualName(), destinationName, destinationPath);
	}

	/** Adds a note; a worse level than the status's own becomes the status's level. */
	public void addError(int level, String message, String details) {
		errors.addElement(new ZeroGErrorEntry(level, message, details));
		// Example: from SUCCESS 99, a WARNING 98 sets 98, a NONFATAL_ERROR 97 then sets 97, and a
		// later WARNING leaves 97; a NONE note (95) fails the first test and never changes the
		// level.
		if (level >= FATAL_ERROR && level < successLevel) {
			successLevel = level;
		}
	}

	public static String getSuccessLevelName(int level) {
		switch (level) {
		case FATAL_ERROR: return "FATAL_ERROR";
		case NONFATAL_ERROR: return "NONFATAL_ERROR";
		case WARNING: return "WARNING";
		case SUCCESS: return "SUCCESS";
		// Any value outside 96 to 99, NONE included, is named NONE.
		default: return "NONE";
		}
	}

	/** The lines the text log shows: the action and its status, then its notes. */
	public Vector getLogLines() {
		Vector lines = new Vector();
		StringBuffer first = new StringBuffer(actionName);
		if (destinationName != null && destinationName.length() > 0) {
			first.append(": ").append(destinationName);
		}
		// Example header: "InstallFile: app.jar    Status: WARNING"; with no destination name it
		// is just the action name and the status.
		lines.addElement(first + "    Status: " + getSuccessLevelName(successLevel));
		if (destinationPath != null && destinationPath.length() > 0) {
			lines.addElement("    Destination: " + destinationPath);
		}
		for (int i = 0; i < errors.size(); i++) {
			ZeroGErrorEntry e = (ZeroGErrorEntry) errors.elementAt(i);
			// Blank messages and blank details are dropped independently, so a note may show only
			// its details line.
			if (e.message != null && e.message.trim().length() > 0) {
				lines.addElement("    " + getSuccessLevelName(e.level) + ": " + e.message);
			}
			if (e.details != null && e.details.trim().length() > 0) {
				lines.addElement("        " + e.details);
			}
		}
		return lines;
	}

	public boolean hasRemedialAction() {
		return remedialAction != null && remedialAction.length() > 0;
	}

	public String getRemedialAction() {
		return remedialAction;
	}

	public void setRemedialAction(String remedialAction) {
		this.remedialAction = remedialAction;
	}

	public String getRemedialActionLine() {
		return actionName + (destinationName != null && destinationName.length() > 0 ? ": " + destinationName : "") + "\n    " + remedialAction;
	}

	public int getSuccessLevel() {
		return successLevel;
	}

	/**
	 * Bypasses the worst-level rule; a later addError still compares against whatever is set here.
	 */
	public void setSuccessLevel(int successLevel) {
		this.successLevel = successLevel;
	}

	public boolean isReportable() {
		return reportable;
	}

	public void setReportable(boolean reportable) {
		this.reportable = reportable;
	}

	public boolean getRollbackEnabledOnErrorsOnAction() {
		return rollbackEnabledOnErrorsOnAction;
	}

	public void setRollbackEnabledOnErrorsOnAction(boolean b) {
		rollbackEnabledOnErrorsOnAction = b;
	}

	public String getActionName() {
		return actionName;
	}

	public String getActionDescription() {
		return actionDescription;
	}

	public String getDestinationName() {
		return destinationName;
	}

	public String getDestinationPath() {
		return destinationPath;
	}

	public Date getDate() {
		return date;
	}

	public Vector getErrors() {
		return errors;
	}
}
