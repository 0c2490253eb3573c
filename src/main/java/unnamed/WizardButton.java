/*
 * Passes its three constructors straight to DesignerButton and adds setStandardStyle, which only
 * forwards to setStandardSize.
 */
package unnamed;

import javax.swing.Icon;

/** Another name of DesignerButton. */
public class WizardButton extends DesignerButton {

	public WizardButton(String text) {
		super(text);
	}

	public WizardButton(Icon icon) {
		super(icon);
	}

	public WizardButton(String text, String[] sizingLabels) {
		super(text, sizingLabels);
	}

	public void setStandardStyle(boolean standard) { setStandardSize(standard); }
}
