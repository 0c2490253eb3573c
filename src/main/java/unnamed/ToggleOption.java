package unnamed;

/** Another name of ViewOption. */
public class ToggleOption extends ViewOption {

	/**
	 * The label goes to ViewOption's constructor unchanged.
	 */
	public ToggleOption(String label) {
		super(label);
	}
}
