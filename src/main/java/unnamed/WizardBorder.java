package unnamed;

/** Another name of PanelBorder. */
public class WizardBorder extends PanelBorder {

	/**
	 * All the border's behaviour is PanelBorder's. This only runs its constructor.
	 */
	public WizardBorder() {
		super();
	}
}
