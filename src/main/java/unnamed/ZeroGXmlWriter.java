/*
 * Prints a ZeroGXmlElement tree as text: an optional header line, then each element on its own
 * line, indented two spaces per level. Attribute values and text are escaped, and an element with
 * no children and no text is written self-closed. The stream is flushed but left open, so the
 * caller still owns it.
 */
package unnamed;

import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.io.UnsupportedEncodingException;

/** Writes a ZeroGXmlElement tree as UTF-8 XML, indenting each level by two spaces. */
public class ZeroGXmlWriter {

	/** With header set, the element's header line (or the XML declaration) comes first. */
	public static void write(ZeroGXmlElement element, OutputStream out, int indent, boolean header) {
		PrintWriter pw;
		try {
			// If the platform lacks UTF-8, the writer falls back to the default encoding instead
			// of failing.
			pw = new PrintWriter(new OutputStreamWriter(out, "UTF-8"));
		} catch (UnsupportedEncodingException e) {
			pw = new PrintWriter(out);
		}
		if (header) {
			// The element's own header wins, and the standard XML declaration is used only when
			// none was set.
			pw.println(element.header != null ? element.header : ZeroGXmlHeader.header);
		}
		write(element, pw, indent);
		pw.flush();
	}

	private static void write(ZeroGXmlElement e, PrintWriter pw, int indent) {
		StringBuffer pad = new StringBuffer();
		for (int i = 0; i < indent; i++) {
			pad.append("  ");
		}
		pw.print(pad + "<" + e.name);
		for (int i = 0; i < e.attributeNames.size(); i++) {
			pw.print(" " + e.attributeNames.elementAt(i) + "=\"" + escape((String) e.attributeValues.elementAt(i)) + "\"");
		}
		// Null and empty text count alike, so an element set to "" prints as "<name/>" rather than
		// "<name></name>".
		if (e.children.isEmpty() && (e.text == null || e.text.length() == 0)) {
			pw.println("/>");
			return;
		}
		pw.print(">");
		if (e.text != null) {
			pw.print(escape(e.text));
		}
		// With children, the text stays on the opening line, the children follow one level deeper,
		// and the closing tag gets this element's padding. For example, a at indent 0 with child b
		// prints "<a>", then "  <b/>", then "</a>".
		if (!e.children.isEmpty()) {
			pw.println();
			for (int i = 0; i < e.children.size(); i++) {
				write((ZeroGXmlElement) e.children.elementAt(i), pw, indent + 1);
			}
			pw.print(pad);
		}
		pw.println("</" + e.name + ">");
	}

	/**
	 * Replaces the four characters <, >, & and ", and copies every other character unchanged. The
	 * argument must not be null; the callers ensure this through setAttribute and the text check.
	 */
	private static String escape(String s) {
		StringBuffer b = new StringBuffer();
		for (int i = 0; i < s.length(); i++) {
			char c = s.charAt(i);
			switch (c) {
			case '<': b.append("&lt;"); break;
			case '>': b.append("&gt;"); break;
			case '&': b.append("&amp;"); break;
			case '"': b.append("&quot;"); break;
			default: b.append(c);
			}
		}
		return b.toString();
	}
}
