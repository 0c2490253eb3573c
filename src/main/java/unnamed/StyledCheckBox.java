package unnamed;

/** Another name of DesignerCheckBox. */
public class StyledCheckBox extends DesignerCheckBox {

	public StyledCheckBox() {
		super();
	}

	public StyledCheckBox(String text) {
		super(text);
	}
}
