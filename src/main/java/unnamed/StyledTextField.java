/*
 * Forwards to DesignerTextField and adds addSourceChangeListener as a second name for
 * addTextChangeListener.
 */
package unnamed;

/** Another name of DesignerTextField. */
public class StyledTextField extends DesignerTextField {

	public StyledTextField() {
		super();
	}

	public void addSourceChangeListener(TextChangeListener listener) { addTextChangeListener(listener); }
}
