/*
 * A DesignerLabel under another name, built from text or an icon.
 */
package unnamed;

import javax.swing.Icon;

/** Another name of DesignerLabel. */
public class CaptionLabel extends DesignerLabel {

	public CaptionLabel(String text) {
		super(text);
	}

	public CaptionLabel(Icon icon) {
		super(icon);
	}
}
