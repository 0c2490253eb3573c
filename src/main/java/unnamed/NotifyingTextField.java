package unnamed;

/** Another name of DesignerTextField. */
public class NotifyingTextField extends DesignerTextField {

	public NotifyingTextField() {
		// Adds nothing to DesignerTextField beyond the name.
		super();
	}
}
