package unnamed;

import java.io.InputStream;
import java.util.Properties;

/**
 * A tag of a web-installer page template, read by the page's FilterStreamBase.
 * <p>
 * A tag is written <code>&lt;%NAME argument%&gt;body&lt;%/NAME%&gt;</code>, NAME being the tag
 * stream's tagName (SUB, FOREACH or ASS); tags nest. An unknown NAME is plain text.
 * <p>
 * The tag stream's source gives the tag body, with the output of any nested tag in place of that
 * tag, and ends (-1) at the tag's end. read(byte[], int, int) returns the count of bytes to emit,
 * 0 when there is nothing to emit yet, -1 once the body is exhausted. Then finish(parent) is
 * called; the tag is over when it calls parent.resume(), and is read again if it resets its source.
 */
public abstract class TagFilterStream extends FilterStreamBase {

	protected String tagName;
	protected String tagTitle;
	protected boolean shareProperties = true;
	FilterStreamBase parentStream;
	FilterStreamBase rootStream;

	public TagFilterStream(InputStream source) {
		this.source = source;
	}

	public TagFilterStream(InputStream source, String argument, Properties properties) {
		this.source = source;
		this.properties = properties;
	}

	public FilterStreamBase getParentStream() {
		return parentStream;
	}

	public FilterStreamBase getRootStream() {
		return rootStream;
	}

	protected void log(String text) {
		// Each log line is prefixed with the tag's title.
		DesignerLog.log(tagTitle + ": " + text);
	}

	/**
	 * This is called after read has returned -1. The tag ends only when it calls parent.resume().
	 * Resetting source instead makes the body read again.
	 */
	public abstract void finish(FilterStreamBase parent) throws FilterException;
}
