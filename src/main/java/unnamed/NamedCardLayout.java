package unnamed;

/** Another name of DesignerCardLayout. */
public class NamedCardLayout extends DesignerCardLayout {

	public NamedCardLayout() {
		// Adds nothing to DesignerCardLayout beyond the name.
		super();
	}
}
