package unnamed;

/** Another name of PanelBorder. */
public class ZeroGEtchedBorder extends PanelBorder {

	public ZeroGEtchedBorder() {
		// Takes PanelBorder's defaults unchanged.
		super();
	}
}
