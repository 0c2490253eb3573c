package unnamed;

/** One choice of what a tree table's columns stand for, in its header. */
public class ViewOption extends DesignerRadioButton {

	public ViewOption(String label) {
		super(label);
		setOpaque(false);
	}

	public String getLabel() {
		return getText();
	}
}
