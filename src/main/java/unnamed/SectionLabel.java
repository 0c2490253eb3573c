/*
 * A DesignerLabel made from either a text or an icon.
 */
package unnamed;

import javax.swing.Icon;

/** Another name of DesignerLabel. */
public class SectionLabel extends DesignerLabel {

	public SectionLabel(String text) {
		super(text);
	}

	public SectionLabel(Icon icon) {
		super(icon);
	}
}
