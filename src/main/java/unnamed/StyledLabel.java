/*
 * Only forwards its three constructors (empty, text or icon) to DesignerLabel.
 */
package unnamed;

import javax.swing.Icon;

/** Another name of DesignerLabel. */
public class StyledLabel extends DesignerLabel {

	public StyledLabel() {
		super();
	}

	public StyledLabel(String text) {
		super(text);
	}

	public StyledLabel(Icon icon) {
		super(icon);
	}
}
