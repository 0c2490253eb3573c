package unnamed;

/** Another name of DesignerButton. */
public class UniformButton extends DesignerButton {

	public UniformButton() {
		super();
	}

	public UniformButton(String text, String[] sizingLabels) {
		super(text, sizingLabels);
	}
}
