package com.zerog.ia.installer.util;

/**
 * Project model: the serial number manager settings of a project, as the designer edits and saves it.
 */
public class SerialNumberManager {

	private int seed;

	public int getSeed() {
		return seed;
	}

	public void setSeed(int seed) {
		this.seed = seed;
	}

}
