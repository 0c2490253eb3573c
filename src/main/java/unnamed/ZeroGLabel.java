/*
 * A DesignerLabel whose four constructors pass straight up. setLabeledComponent and
 * setLabeledField both call setLabelFor with the given component.
 */
package unnamed;

import java.awt.Component;
import javax.swing.Icon;

/** Another name of DesignerLabel. */
public class ZeroGLabel extends DesignerLabel {

	public ZeroGLabel() {
		super();
	}

	public ZeroGLabel(String text) {
		super(text);
	}

	public ZeroGLabel(Icon icon) {
		super(icon);
	}

	public ZeroGLabel(String text, int horizontalAlignment) {
		super(text, horizontalAlignment);
	}

	public void setLabeledComponent(Component component) { setLabelFor(component); }
	public void setLabeledField(Component component) { setLabelFor(component); }
}
