package com.zerog.common.java.io;

/**
 * File-name helpers of the build.
 */
public class FileUtil {

	/** The name with every path separator (/ or \) written as the given one; null gives "". */
	public static String normalizeFileName(String name, char separator) {
		if (name == null) {
			return "";
		}
		// Both separators are mapped, so "a\b/c" with '/' gives "a/b/c".
		return name.replace('/', separator).replace('\\', separator);
	}
}
