/*
 * Forwards to DesignerTextArea and adds two second names: one for registering a text-change
 * listener, one for setting the width as a column count.
 */
package unnamed;

/** Another name of DesignerTextArea. */
public class StyledTextArea extends DesignerTextArea {

	public StyledTextArea() {
		super();
	}

	public void addSourceChangeListener(TextChangeListener listener) { addTextChangeListener(listener); }
	public void setPreferredWidth(int columns) { setColumns(columns); }
}
