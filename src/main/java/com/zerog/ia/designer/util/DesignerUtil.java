package com.zerog.ia.designer.util;

import java.awt.Frame;

import unnamed.DesignerFrame;

/** Helpers of the designer as a whole. */
public class DesignerUtil {

	/** The project's name from its file name: the name without its extension. */
	public static String formatProjectFilename(String filename) {
		if (filename == null) {
			return null;
		}
		filename = filename.trim();
		int dot = filename.lastIndexOf('.');
		return dot > 0 ? filename.substring(0, dot) : filename;
	}

	/** Ends the designer: through its main window when one is open, so it can finish its work. */
	public static void shutdownIA() {
		Frame[] frames = Frame.getFrames();
		for (int i = 0; i < frames.length; i++) {
			if (frames[i] instanceof DesignerFrame) {
				((DesignerFrame) frames[i]).quit();
				return;
			}
		}
		System.exit(0);
	}
}
