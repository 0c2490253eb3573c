/*
 * A designer text field whose addChangeListener forwards to addTextChangeListener.
 */
package unnamed;

/** Another name of DesignerTextField. */
public class TextField extends DesignerTextField {

	public TextField() {
		super();
	}

	public void addChangeListener(TextChangeListener listener) { addTextChangeListener(listener); }
}
