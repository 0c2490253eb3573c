/*
 * Holds one element of an XML tree for ZeroGXmlWriter to print. Attribute names and values sit in
 * two parallel Vectors that share each index, and children keep the order they were added in.
 * Setting an attribute that already exists replaces its value in place, so attributes keep the
 * order they were first set in. A null value is stored as an empty string, which keeps the
 * writer's escaping off null.
 */
package unnamed;

import java.util.Vector;

/** An XML element being built: name, attributes in order, text, children, and an optional header line before it. */
public class ZeroGXmlElement {

	final String name;
	final Vector attributeNames = new Vector();
	final Vector attributeValues = new Vector();
	final Vector children = new Vector();
	String text;
	String header;

	public ZeroGXmlElement(String name) {
		this.name = name;
	}

	public void setAttribute(String name, String value) {
		int i = attributeNames.indexOf(name);
		if (i >= 0) {
			attributeValues.setElementAt(value == null ? "" : value, i);
		} else {
			attributeNames.addElement(name);
			attributeValues.addElement(value == null ? "" : value);
		}
	}

	public void setText(String text) {
		this.text = text;
	}

	public void addChild(ZeroGXmlElement child) {
		// A null child is dropped, so the children Vector never holds null for the writer to cast
		// and recurse into.
		if (child != null) {
			children.addElement(child);
		}
	}

	public ZeroGXmlElement addTextElement(String name, String text) {
		ZeroGXmlElement child = new ZeroGXmlElement(name);
		child.setText(text);
		addChild(child);
		return child;
	}

	public void addHeader(String header) {
		this.header = header;
	}
}
