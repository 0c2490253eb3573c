package unnamed;

import javax.swing.Icon;

/** Another name of DesignerButton (the wizard's WizardButton). */
public class ZeroGdu extends WizardButton {

	public ZeroGdu(String text) {
		super(text);
	}

	public ZeroGdu(Icon icon) {
		super(icon);
	}

	public ZeroGdu(String text, String[] sizingLabels) {
		super(text, sizingLabels);
	}

	public ZeroGdu(String text, java.util.Vector sizingLabels) {
		super(text, (String[]) sizingLabels.toArray(new String[sizingLabels.size()]));
	}

	public void a(boolean standard) { setStandardSize(standard); }
}
