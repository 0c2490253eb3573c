package unnamed;

/** Another name of DesignerTextField. */
public class FilteredTextField extends DesignerTextField {

	public FilteredTextField() {
		// This adds nothing to DesignerTextField and passes the no-argument constructor straight
		// through.
		super();
	}
}
