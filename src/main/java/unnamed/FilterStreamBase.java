/*
 * Builds a web-installer page by streaming its template through a stack of streams: the page at
 * the bottom, with each open tag stream above it. The whole template sits in one Template. Its
 * read passes the call to the stream just above the caller, copies raw text up to the next "<%",
 * opens a SUB, FOREACH or ASS tag, or ends the innermost tag at its closing tag. A read of 0 bytes
 * means a tag opened or ended, and the read loops skip it.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import com.zerog.ia.designer.build.webgen.dynamic.AssignFilterInputStream;
import com.zerog.ia.designer.build.webgen.dynamic.ForEachFilterInputStream;
import com.zerog.ia.designer.build.webgen.dynamic.SubFilterInputStream;

/**
 * A web-installer page: the template's text with each tag (see TagFilterStream) replaced by the
 * output of its tag stream, which reads the given properties.
 */
public class FilterStreamBase extends InputStream {

	public boolean nested;
	public Properties properties;
	protected InputStream source;
	/**
	 * Template sets this when the tag's output first ends, so finish is called once per tag.
	 */
	boolean finished;

	protected FilterStreamBase() {
	}

	public FilterStreamBase(InputStream template, Properties properties) throws IOException {
		ByteArrayOutputStream text = new ByteArrayOutputStream();
		copy(template, text);
		this.source = new Template(text.toByteArray(), this);
		this.properties = properties;
	}

	/**
	 * Writes the page made from the template and the properties to out.
	 */
	public static void filter(InputStream template, Properties properties, OutputStream out) throws IOException {
		copy(new FilterStreamBase(template, properties), out);
	}

	private static void copy(InputStream in, OutputStream out) throws IOException {
		byte[] buffer = new byte[4096];
		for (int n; (n = in.read(buffer)) != -1;) {
			out.write(buffer, 0, n);
		}
	}

	public int read() throws IOException {
		byte[] b = new byte[1];
		return read(b, 0, 1) == -1 ? -1 : b[0] & 0xff;
	}

	public int read(byte[] b, int off, int len) throws IOException {
		int n = 0;
		// Loops past 0-byte reads, which only signal a tag opening or ending. With len 0 it
		// returns 0 without reading.
		while (len > 0 && (n = source.read(b, off, len)) == 0) {
		}
		return n;
	}

	/**
	 * The tag opened in this stream's text is over: this stream reads on after it.
	 */
	public void resume() {
		((Template) source).resume(this);
	}

	public void setSource(InputStream source) {
		this.source = source;
	}

	public void setProperties(Properties properties) {
		this.properties = properties;
	}

	/**
	 * The template text, shared by the page and its open tags: each reads its own text here, the
	 * innermost open tag the raw text, the others the output of the tag opened in theirs.
	 */
	static class Template extends InputStream {

		private byte[] data;
		private int pos;
		private boolean ended;
		/**
		 * The streams from the page (index 0) to the innermost open tag; only the last one reads
		 * the raw data.
		 */
		private List<FilterStreamBase> open = new ArrayList<FilterStreamBase>();
		private FilterStreamBase reader;
		private Map<FilterStreamBase, Integer> marks = new HashMap<FilterStreamBase, Integer>();

		Template(byte[] data, FilterStreamBase page) {
			this.data = data;
			open.add(page);
			reader = page;
		}

		public int read() throws IOException {
			byte[] b = new byte[1];
			int n;
			while ((n = read(b, 0, 1)) == 0) {
			}
			return n == -1 ? -1 : b[0] & 0xff;
		}

		public int read(byte[] b, int off, int len) throws IOException {
			FilterStreamBase self = reader;
			int level = open.indexOf(self);
			// A tag is open above the caller, so the caller gets that tag's output. Meanwhile
			// reader names the tag, so nested reads and marks apply to it.
			if (level + 1 < open.size()) {
				TagFilterStream tag = (TagFilterStream) open.get(level + 1);
				reader = tag;
				try {
					int n = tag.read(b, off, len);
					if (n == -1 && !tag.finished) {
						tag.finished = true;
						tag.finish(self);
					}
					// A tag's end becomes 0 rather than -1, so the caller reads on in its own
					// text.
					return Math.max(n, 0);
				} finally {
					reader = self;
				}
			}
			if (ended || pos >= data.length) {
				return -1;
			}
			if (len == 0) {
				return 0;
			}
			int end = isTag(pos) ? indexOfTagEnd(pos + 2) : -1;
			if (end != -1) {
				String text = new String(data, pos + 2, end - pos - 2, "ISO-8859-1").trim();
				// Only a tag (level above 0) can close, and only with "/" plus its own name. Ended
				// then makes raw reads return -1 until resume or reset clears it.
				if (level > 0 && text.equals("/" + ((TagFilterStream) self).tagName)) {
					pos = end + 2;
					ended = true;
					return -1;
				}
				String[] nameAndArgument = text.split("\\s+", 2);
				TagFilterStream tag = newTag(nameAndArgument[0], nameAndArgument.length > 1 ? nameAndArgument[1] : "", self.properties);
				if (tag != null) {
					tag.parentStream = self;
					tag.rootStream = open.get(0);
					tag.nested = true;
					open.add(tag);
					pos = end + 2;
					// Nothing is copied; the next read goes to the new tag.
					return 0;
				}
			}
			// At least one byte goes out, so an unknown tag, or one without "%>", is copied as
			// text. For "a<%SUB x%>b" the first read gives "a"; the second opens SUB with argument
			// "x" and moves pos to 10.
			int n = 1;
			while (n < len && pos + n < data.length && !isTag(pos + n)) {
				n++;
			}
			System.arraycopy(data, pos, b, off, n);
			pos += n;
			return n;
		}

		private TagFilterStream newTag(String name, String argument, Properties properties) {
			if (name.equals("SUB")) {
				return new SubFilterInputStream(this, argument, properties);
			} else if (name.equals("FOREACH")) {
				return new ForEachFilterInputStream(this, argument, properties);
			} else if (name.equals("ASS")) {
				return new AssignFilterInputStream(this, argument, properties);
			}
			return null;
		}

		private boolean isTag(int i) {
			return data[i] == '<' && i + 1 < data.length && data[i + 1] == '%';
		}

		private int indexOfTagEnd(int from) {
			for (int i = from; i + 1 < data.length; i++) {
				if (data[i] == '%' && data[i + 1] == '>') {
					return i;
				}
			}
			return -1;
		}

		void resume(FilterStreamBase stream) {
			// Drops the tags opened above stream, which must be in the stack, and clears ended so
			// its raw text reads on.
			while (open.get(open.size() - 1) != stream) {
				open.remove(open.size() - 1);
			}
			ended = false;
		}

		public boolean markSupported() {
			return true;
		}

		public void mark(int readlimit) {
			marks.put(reader, pos);
		}

		public void reset() throws IOException {
			Integer mark = marks.get(reader);
			if (mark == null) {
				throw new IOException("Resetting to invalid mark");
			}
			pos = mark;
			ended = false;
			reader.finished = false;
			if (!open.contains(reader)) {
				open.add(reader);
			}
		}
	}
}
