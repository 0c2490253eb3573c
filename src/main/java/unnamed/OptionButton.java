package unnamed;

import javax.swing.Icon;

/** Another name of DesignerButton. */
public class OptionButton extends DesignerButton {

	public OptionButton(String text) {
		super(text);
	}

	public OptionButton(Icon icon) {
		super(icon);
	}

	public OptionButton(String text, String[] sizingLabels) {
		super(text, sizingLabels);
	}
}
