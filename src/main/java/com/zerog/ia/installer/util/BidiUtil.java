package com.zerog.ia.installer.util;

import java.awt.Component;
import java.awt.ComponentOrientation;
import java.util.Locale;

/**
 * Bidirectional text in the installer panels. A bidi option is 0 (follow the installer's locale),
 * 1 (left to right) or 2 (right to left).
 */
public class BidiUtil {

	/**
	 * These are the Unicode RIGHT-TO-LEFT EMBEDDING and POP DIRECTIONAL FORMATTING marks.
	 */
	private static final char RLE = '\u202B';
	private static final char PDF = '\u202C';

	/** The option a setting names: a number, or a text beginning with "r" (right to left) or "l". */
	public static int optionOf(String choice) {
		// Null and blank give 0. Surrounding spaces and case are ignored.
		String c = choice == null ? "" : choice.trim().toLowerCase();
		if (c.length() == 0) {
			return 0;
		}
		try {
			// A number is returned as it is, even outside 0 to 2. getOrientation then treats it
			// like 0.
			return Integer.parseInt(c);
		} catch (NumberFormatException e) {
			// For example, "RTL" gives 2, "ltr" gives 1 and "auto" gives 0.
			return c.startsWith("r") ? 2 : c.startsWith("l") ? 1 : 0;
		}
	}

	public ComponentOrientation getComponentOrientation() {
		// This follows the JVM's default locale, so an Arabic or Hebrew default gives right to
		// left.
		return ComponentOrientation.getOrientation(Locale.getDefault());
	}

	public ComponentOrientation getOrientation(int option) {
		if (option == 1) {
			return ComponentOrientation.LEFT_TO_RIGHT;
		}
		if (option == 2) {
			return ComponentOrientation.RIGHT_TO_LEFT;
		}
		return getComponentOrientation();
	}

	/** The text as shown in that orientation: right-to-left text is embedded between RLE and PDF marks. */
	public String applyTextOrientation(String text, ComponentOrientation orientation) {
		// Null text comes back null. A null orientation throws here.
		if (text == null || orientation.isLeftToRight()) {
			return text;
		}
		return RLE + text + PDF;
	}

	public String orientText(String text) {
		return applyTextOrientation(text, getComponentOrientation());
	}

	public void applyComponentOrientation(Component component) {
		applyComponentOrientation(component, getComponentOrientation());
	}

	public void applyComponentOrientation(Component component, ComponentOrientation orientation) {
		component.applyComponentOrientation(orientation);
	}
}
