package unnamed;

import java.awt.Color;

/** A read-only view of a text, plain or styled (HTML) as its content type says. */
public interface TextView {

	/**
	 * This type decides whether later setText text is read plain or as HTML.
	 */
	void setContentType(String type);

	void setText(String text);

	void setEditable(boolean editable);

	void setBackground(Color color);
}
