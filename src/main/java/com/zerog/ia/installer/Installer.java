package com.zerog.ia.installer;

/**
 * The project root: the installer being designed.
 */
public class Installer {

	private static boolean keyLicensed = false;

	/**
	 * Takes the licence state of this designer at start-up; projects made by an unlicensed designer
	 * are evaluation projects.
	 */
	public static void getKeyInfo(boolean licensed) {
		keyLicensed = licensed;
	}
}
