package unnamed;

import java.awt.Container;

/** PanelStyler (finishes a panel's look) under another name. */
public class ZeroGLayoutUtil extends PanelStyler {

	/** The grid bag constraint values, named as the task screens read them. */
	public static final java.awt.GridBagConstraints constraints = GridBagDefaults.constraints;

	/**
	 * All three names do the same thing.
	 */
	public static void completeLayout(Container panel) { apply(panel); }
	public static void finishLayout(Container panel) { apply(panel); }
	public static void finishPanel(Container panel) { apply(panel); }
}
