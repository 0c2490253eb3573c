package com.zerog.xml.parser;

/** Thrown when an XML document (a project file, the update transaction log) cannot be parsed. */
public class ParseException extends Exception {

	public ParseException(String message) {
		super(message);
	}

	public ParseException(String message, Throwable cause) {
		super(message, cause);
	}
}
