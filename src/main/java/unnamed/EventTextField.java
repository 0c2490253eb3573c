package unnamed;

/** Another name of DesignerTextField. */
public class EventTextField extends DesignerTextField {

	/**
	 * This adds nothing to DesignerTextField and passes the no-argument constructor straight
	 * through.
	 */
	public EventTextField() {
		super();
	}
}
