package unnamed;

/** Another name of DesignerTextField. */
public class ThemedTextField extends DesignerTextField {

	/**
	 * Adds nothing; DesignerTextField's own construction applies.
	 */
	public ThemedTextField() {
		super();
	}
}
