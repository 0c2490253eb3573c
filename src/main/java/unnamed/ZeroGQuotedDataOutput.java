/*
 * Implements DataOutput by turning each written value into text, wrapping it in double quotes and
 * appending a comma to the output buffer; build then returns the whole list without its final
 * comma. For example, writeInt(5) followed by writeBoolean(true) yields "5","true". Numbers use
 * the decimal toString forms. Text from writeChar, writeChars and writeUTF first passes through
 * StringUtil.convertToEscapedUnicode and then through escapeChars, which uses the escapedChars and
 * escapeSequences tables from ZeroGEscapeTable.
 */
package unnamed;

import com.zerog.common.java.lang.StringUtil;

import java.io.DataOutput;
import java.io.IOException;

public class ZeroGQuotedDataOutput implements DataOutput, ZeroGEscapeTable {

	/**
	 * Collects every field written; nothing here clears it, so build reflects all writes since
	 * construction.
	 */
	public StringBuffer output = new StringBuffer(32);

	private void appendQuoted(String data) {
		StringBuffer out = new StringBuffer(data.length() + 3);
		out.append('"');
		out.append(data);
		out.append('"');
		out.append(',');
		output.append(out.toString());
	}

	public String build() {
		String answer = output.toString();
		int len = answer.length();
		// Drops the final comma, e.g. "5", gives "5"; an empty buffer gives an empty string.
		return len > 2 ? answer.substring(0, len - 1) : "";
	}

	public void write(int b) throws IOException {
		appendByte((byte) b);
	}

	public void write(byte[] data) throws IOException {
		write(data, 0, data.length);
	}

	/**
	 * Each byte becomes its own quoted field; the only range check rejects an end past the array
	 * length.
	 */
	public void write(byte[] data, int offset, int len) throws IOException {
		int end = offset + len;
		if (end > data.length) {
			throw new IOException("off + len > b.length");
		} else {
			for (int i = offset; i <= end - 1; i++) {
				appendByte(data[i]);
			}
		}
	}

	public void writeBoolean(boolean v) throws IOException {
		appendQuoted(new Boolean(v).toString());
	}

	public void writeByte(int v) throws IOException {
		appendByte((byte) v);
	}

	public void writeShort(int v) throws IOException {
		appendShort((short) v);
	}

	public void writeChar(int v) throws IOException {
		char[] buf = { (char) v };
		appendString(new String(buf));
	}

	public void writeInt(int v) throws IOException {
		appendInt(v);
	}

	public void writeLong(long v) throws IOException {
		appendLong(v);
	}

	public void writeFloat(float v) throws IOException {
		appendFloat(v);
	}

	public void writeDouble(double v) throws IOException {
		appendDouble(v);
	}

	public void writeBytes(String s) throws IOException {
		// getBytes uses the platform default charset, and each resulting byte is quoted on its own
		// as a signed decimal.
		write(s.getBytes());
	}

	public void writeChars(String s) throws IOException {
		// Each char of s is passed to writeChar in order, which quotes it.
		for (int i = 0; i < s.length(); i++) {
			writeChar(s.charAt(i));
		}
	}

	public void writeUTF(String str) throws IOException {
		appendString(str);
	}

	public void appendByte(byte data) {
		// Integer.toString on a byte keeps the sign, so (byte) 200 is written as "-56".
		String s = Integer.toString(data, 10);
		appendQuoted(s);
	}

	public void appendShort(short data) {
		String s = Integer.toString(data, 10);
		appendQuoted(s);
	}

	public void appendInt(int data) {
		String s = Integer.toString(data, 10);
		appendQuoted(s);
	}

	public void appendLong(long data) {
		String s = Long.toString(data, 10);
		appendQuoted(s);
	}

	public void appendFloat(float data) {
		String s = Float.toString(data);
		appendQuoted(s);
	}

	public void appendDouble(double data) {
		String s = Double.toString(data);
		appendQuoted(s);
	}

	public void appendString(String data) throws IOException {
		String localeClean = StringUtil.convertToEscapedUnicode(data);
		// Unicode escaping runs before the table lookup, so escapeChars sees the converted text.
		String s = escapeChars(localeClean);
		appendQuoted(s);
	}

	public String escapeChars(String data) {
		StringBuffer out = new StringBuffer(data.length());
		for (int i = 0; i < data.length(); i++) {
			char theChar = data.charAt(i);
			boolean found = false;
			// escapedChars and escapeSequences are parallel arrays: a char equal to
			// escapedChars[j] is replaced by escapeSequences[j], the first match wins, and any
			// other char is copied unchanged.
			for (int j = 0; j < escapedChars.length; j++) {
				if (theChar == escapedChars[j]) {
					out.append(escapeSequences[j]);
					found = true;
					break;
				}
			}
			if (!found) {
				out.append(theChar);
			}
		}
		return out.toString();
	}

}
