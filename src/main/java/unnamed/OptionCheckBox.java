package unnamed;

/** Another name of DesignerCheckBox. */
public class OptionCheckBox extends DesignerCheckBox {

	/**
	 * Passes the caption straight to DesignerCheckBox and adds nothing of its own.
	 */
	public OptionCheckBox(String text) {
		super(text);
	}
}
