package unnamed;

/** Another name of DesignerCardLayout. */
public class WizardCardLayout extends DesignerCardLayout {

	/**
	 * All the layout's behaviour is DesignerCardLayout's. This only runs its constructor.
	 */
	public WizardCardLayout() {
		super();
	}
}
