/*
 * A designer text area whose constructors pass text, rows and columns through unchanged.
 */
package unnamed;

/** Another name of DesignerTextArea. */
public class TextInputArea extends DesignerTextArea {

	public TextInputArea() {
		super();
	}

	public TextInputArea(String text, int rows, int columns) {
		super(text, rows, columns);
	}
}
