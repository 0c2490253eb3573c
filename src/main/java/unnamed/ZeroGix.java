package unnamed;

/** Another name of PanelBorder. */
public class ZeroGix extends PanelBorder {

	public ZeroGix() {
		super();
	}
}
