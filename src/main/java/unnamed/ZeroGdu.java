package unnamed;

import javax.swing.Icon;

/** Another name of DesignerButton. */
public class ZeroGdu extends DesignerButton {

	public ZeroGdu(String text) {
		super(text);
	}

	public ZeroGdu(Icon icon) {
		super(icon);
	}

	public ZeroGdu(String text, String[] sizingLabels) {
		super(text, sizingLabels);
	}

	public void a(boolean standard) { setStandardSize(standard); }
}
