package com.zerog.common.java.lang;

/** String helpers. */
public class StringUtil {

	/** The text with every character outside printable ASCII written as a \\uXXXX escape. */
	public static String convertToEscapedUnicode(String text) {
		// Null passes through as null.
		if (text == null) {
			return null;
		}
		StringBuffer out = new StringBuffer(text.length());
		for (int i = 0; i < text.length(); i++) {
			char c = text.charAt(i);
			if (c < 0x20 || c > 0x7e) {
				String hex = Integer.toHexString(c);
				out.append("\\u");
				for (int pad = hex.length(); pad < 4; pad++) {
					out.append('0');
				}
				out.append(hex);
			} else {
				out.append(c);
			}
		}
		return out.toString();
	}
}
