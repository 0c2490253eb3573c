package unnamed;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * File and text helpers of the build's writers.
 */
public class BuildUtils {

	/** Set to add the extra libraries (ExtraLibraries) to the Windows launcher's class path; off. */
	public static boolean extraClassPathEnabled = false;

	/** Writes a, then b, into dest. */
	public static void concatenateFiles(File dest, File a, File b) throws IOException {
		OutputStream out = new FileOutputStream(dest);
		try {
			// One 64 KB buffer is allocated once and serves both copies.
			byte[] buffer = new byte[65536];
			// Order matters: a's bytes come first. dest is truncated, not appended to. If a copy
			// throws, dest is still closed.
			copyFile(a, out, buffer);
			copyFile(b, out, buffer);
		} finally {
			out.close();
		}
	}

	/** Copies the file to out (which stays open). */
	static void copyFile(File file, OutputStream out, byte[] buffer) throws IOException {
		InputStream in = new FileInputStream(file);
		try {
			copyStream(in, out, buffer);
		} finally {
			in.close();
		}
	}

	/** Appends the lines to the file, each followed by eol. */
	public static void appendLines(File file, byte[] eol, String[] lines) throws IOException {
		// true opens the file for appending, so its content is kept.
		OutputStream out = new FileOutputStream(file, true);
		try {
			for (int i = 0; i < lines.length; i++) {
				// ISO-8859-1 writes one byte per character.
				out.write(lines[i].getBytes("ISO-8859-1"));
				out.write(eol);
			}
		} finally {
			out.close();
		}
	}

	/** Copies in to out (neither is closed); returns the number of bytes copied. */
	public static long copyStream(InputStream in, OutputStream out, byte[] buffer) throws IOException {
		long count = 0;
		// read returns -1 only at the end of the stream.
		for (int n; (n = in.read(buffer)) != -1;) {
			out.write(buffer, 0, n);
			count += n;
		}
		return count;
	}

	/**
	 * The text as a key or value of a properties file: backslash, line breaks, tabs, blanks,
	 * '=', ':', '#' and '!' escaped, and characters outside ISO 8859-1 as \\uXXXX.
	 * null stays null.
	 */
	public static String escapeForProperties(String text) {
		if (text == null) {
			return null;
		}
		StringBuffer sb = new StringBuffer();
		for (int i = 0; i < text.length(); i++) {
			char c = text.charAt(i);
			switch (c) {
			case '\\': sb.append("\\\\"); break;
			case '\n': sb.append("\\n"); break;
			case '\r': sb.append("\\r"); break;
			case '\t': sb.append("\\t"); break;
			// Each of these characters gets a backslash in front of it.
			case '=': case ':': case '#': case '!': sb.append('\\').append(c); break;
			case ' ':
				// Every blank is escaped, not only leading ones, so text with blanks stays one key
				// or value.
				sb.append("\\ ");
				break;
			default:
				// Characters up to 0xff are written as they are, é (0xe9) included. Only those
				// above 0xff are escaped.
				if (c > 0xff) {
					String hex = Integer.toHexString(c);
					sb.append("\\u");
					for (int k = hex.length(); k < 4; k++) {
						sb.append('0');
					}
					sb.append(hex);
				} else {
					sb.append(c);
				}
			}
		}
		return sb.toString();
	}
}
