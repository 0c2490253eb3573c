package unnamed;

/** Another name of DesignerTextField. */
public class WizardTextField extends DesignerTextField {

	/**
	 * All the field's behaviour is DesignerTextField's. This only runs its constructor.
	 */
	public WizardTextField() {
		super();
	}
}
