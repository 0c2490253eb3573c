package unnamed;

/** Another name of DesignerCheckBox. */
public class CheckOption extends DesignerCheckBox {

	public CheckOption(String text) {
		// The text goes to DesignerCheckBox unchanged; no behaviour is added.
		super(text);
	}
}
