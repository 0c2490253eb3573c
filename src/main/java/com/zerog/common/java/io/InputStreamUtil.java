package com.zerog.common.java.io;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/** Stream helpers. */
public class InputStreamUtil {

	/** The whole stream as text in the platform's encoding; the stream is closed. */
	public static String getStringFromStream(InputStream in) throws IOException {
		try {
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buffer = new byte[8192];
			// The loop ends when read returns -1 at the end of the stream.
			for (int n; (n = in.read(buffer)) > 0;) {
				out.write(buffer, 0, n);
			}
			// Bytes are decoded with the platform's default charset, so non-ASCII text depends on
			// the machine.
			return out.toString();
		} finally {
			// The stream is closed even when a read throws.
			in.close();
		}
	}
}
