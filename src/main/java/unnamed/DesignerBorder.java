package unnamed;

/** Another name of PanelBorder. */
public class DesignerBorder extends PanelBorder {

	public DesignerBorder() {
		// Adds nothing, so it looks exactly like a PanelBorder.
		super();
	}
}
