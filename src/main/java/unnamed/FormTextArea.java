/*
 * A DesignerTextArea with a plain constructor; addEditListener simply forwards to
 * addTextChangeListener.
 */
package unnamed;

/** Another name of DesignerTextArea. */
public class FormTextArea extends DesignerTextArea {

	public FormTextArea() {
		super();
	}

	public void addEditListener(TextChangeListener listener) { addTextChangeListener(listener); }
}
