package unnamed;

/** Another name of GridBagPanel. */
public class ConstraintPanel extends GridBagPanel {

	/**
	 * Adds nothing to GridBagPanel beyond its no-argument constructor.
	 */
	public ConstraintPanel() {
		super();
	}
}
