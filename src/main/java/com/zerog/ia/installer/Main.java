package com.zerog.ia.installer;

import java.io.File;

/**
 * The built installer's start (the launcher files' main class): runs the project in the
 * InstallerData folder of the start folder (or the folder -Dinstaller.data names) with the
 * command line.
 */
public class Main {

	public static void main(String[] args) throws InterruptedException {
		System.exit(LifeCycleManager.run(new File(System.getProperty("installer.data", "InstallerData")), args));
	}
}
