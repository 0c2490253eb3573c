package com.zerog.ia.installer.util;

/**
 * Project model: how an area of the installer's window is filled: with the default colour of the
 * platform (behavior 0) or with a colour of the project's own (behavior 1, colorRGB).
 */
public class BackgroundSettings {

	public static final int DEFAULT_COLOR = 0;
	public static final int CUSTOM_COLOR = 1;

	private int behavior = DEFAULT_COLOR;
	/**
	 * The colour is packed as 0xRRGGBB with no alpha. 0xffffff is white, with red, green and blue
	 * each 255.
	 */
	private int colorRGB = 0xffffff;

	public int getBehavior() {
		return behavior;
	}

	/**
	 * There is no check, so values other than DEFAULT_COLOR and CUSTOM_COLOR are stored as given.
	 */
	public void setBehavior(int behavior) {
		this.behavior = behavior;
	}

	public int getColorRGB() {
		return colorRGB;
	}

	public void setColorRGB(int colorRGB) {
		this.colorRGB = colorRGB;
	}
}
