package com.zerog.ia.auto.project;

/**
 * A folder on the target system that files are installed into, known by its numeric id.
 */
public interface DestinationFolder {

	/**
	 * The id is all that identifies a folder here; there is no name or path.
	 */
	public int getId();
}
