/*
 * Passes nothing, or the text, rows and columns, straight to DesignerTextArea's matching
 * constructor.
 */
package unnamed;

/** Another name of DesignerTextArea. */
public class InputTextArea extends DesignerTextArea {

	public InputTextArea() {
		super();
	}

	public InputTextArea(String text, int rows, int columns) {
		super(text, rows, columns);
	}
}
