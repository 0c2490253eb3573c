package unnamed;

/** Another name of DesignerTextField. */
public class PatternField extends DesignerTextField {

	/**
	 * Builds the same field as DesignerTextField's no-argument constructor.
	 */
	public PatternField() {
		super();
	}
}
