/*
 * Stand-in for the DIM (developer installation manifest) factory library's parse error: the
 * designer's DIM reader (unnamed.DIMReferenceReader) throws it when a .dim file can not be read.
 */
package com.installshield.dim.factory;

public class DimParseException extends Exception {

	public DimParseException(String message) {
		super(message);
	}
}
