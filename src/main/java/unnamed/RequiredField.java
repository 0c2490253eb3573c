/*
 * A DesignerTextField that also takes text-change listeners through addEditListener.
 */
package unnamed;

/** Another name of DesignerTextField. */
public class RequiredField extends DesignerTextField {

	public RequiredField() {
		super();
	}

	public void addEditListener(TextChangeListener listener) { addTextChangeListener(listener); }
}
