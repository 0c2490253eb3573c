package unnamed;

/** Another name of GridBagPanel. */
public class OptionsPanel extends GridBagPanel {

	/**
	 * Builds exactly what GridBagPanel's no-argument constructor builds, with nothing added.
	 */
	public OptionsPanel() {
		super();
	}
}
