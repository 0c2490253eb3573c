package unnamed;

import javax.swing.JTabbedPane;

/** The designer's tab pane under another name (see TabbedPane), and the setting-up of a plain one. */
public class ZeroGTabbedPanes extends TabbedPane {

	/** Gives a tab pane the designer's tab font; under a look and feel with transparent tabs, no background of its own. */
	public static void configure(JTabbedPane pane) {
		pane.setFont(ZeroGFonts.defaultFont);
		// Opacity is only ever cleared here, never set back to true.
		if (ZeroGEnvironment.transparentTabs) {
			pane.setOpaque(false);
		}
	}
}
