/*
 * A DesignerLabel built from text or an icon.
 */
package unnamed;

import javax.swing.Icon;

/** Another name of DesignerLabel. */
public class DashboardLabel extends DesignerLabel {

	public DashboardLabel(String text) {
		super(text);
	}

	public DashboardLabel(Icon icon) {
		super(icon);
	}
}
