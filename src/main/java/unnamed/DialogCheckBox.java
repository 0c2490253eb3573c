package unnamed;

/** Another name of DesignerCheckBox. */
public class DialogCheckBox extends DesignerCheckBox {

	/**
	 * The text goes to DesignerCheckBox unchanged.
	 */
	public DialogCheckBox(String text) {
		super(text);
	}
}
