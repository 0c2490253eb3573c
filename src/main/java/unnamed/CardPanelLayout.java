package unnamed;

/** Another name of DesignerCardLayout. */
public class CardPanelLayout extends DesignerCardLayout {

	public CardPanelLayout() {
		// Builds a DesignerCardLayout as it is; no behaviour is added.
		super();
	}
}
