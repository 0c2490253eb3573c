/*
 * Each constructor hands its arguments to the matching WizardButton constructor, and sizing labels
 * may come as an array or as a Vector.
 */
package unnamed;

import javax.swing.Icon;

/** Another name of DesignerButton (the wizard's WizardButton). */
public class ZeroGWizardButton extends WizardButton {

	public ZeroGWizardButton(String text) {
		super(text);
	}

	public ZeroGWizardButton(Icon icon) {
		super(icon);
	}

	public ZeroGWizardButton(String text, String[] sizingLabels) {
		super(text, sizingLabels);
	}

	/**
	 * The Vector is copied into a String array, so it must not be null and must hold only Strings,
	 * or the call throws.
	 */
	public ZeroGWizardButton(String text, java.util.Vector sizingLabels) {
		super(text, (String[]) sizingLabels.toArray(new String[sizingLabels.size()]));
	}
}
