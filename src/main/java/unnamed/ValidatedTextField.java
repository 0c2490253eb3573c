package unnamed;

/** Another name of DesignerTextField. */
public class ValidatedTextField extends DesignerTextField {

	public ValidatedTextField() {
		super();
	}
}
