package com.zerog.ia.project.file.base;

/**
 * Counts the work of a save: {@link IAPGenerator} adds one for each object it writes and records
 * the final value in the file's header.
 */
public interface IAPIncrementController {

	public int getValue();

	/**
	 * The generator calls this with 1 for each object written in full.
	 */
	public void inc(int value);
}
