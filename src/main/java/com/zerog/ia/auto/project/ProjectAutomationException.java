package com.zerog.ia.auto.project;

/**
 * Thrown when a project can not be built, saved or loaded through the project automation API.
 */
public class ProjectAutomationException extends RuntimeException {

	/**
	 * Unchecked, so callers of the API need not declare it.
	 */
	public ProjectAutomationException(String message) {
		super(message);
	}

	/**
	 * Keeps the cause so its stack trace is not lost.
	 */
	public ProjectAutomationException(String message, Throwable cause) {
		super(message, cause);
	}
}
