package unnamed;

/** Another name of DesignerCardLayout. */
public class ZeroGCardLayout extends DesignerCardLayout {

	/**
	 * Adds nothing; every behaviour comes from DesignerCardLayout.
	 */
	public ZeroGCardLayout() {
		super();
	}
}
