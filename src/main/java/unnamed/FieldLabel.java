/*
 * A designer label of text or an icon; setField ties it to its component through setLabelFor.
 */
package unnamed;

import java.awt.Component;
import javax.swing.Icon;

/** Another name of DesignerLabel. */
public class FieldLabel extends DesignerLabel {

	public FieldLabel(String text) {
		super(text);
	}

	public FieldLabel(Icon icon) {
		super(icon);
	}

	public void setField(Component component) { setLabelFor(component); }
}
