package unnamed;

import java.awt.Container;

/** PanelStyler (finishes a panel's look) under another name. */
public class PanelDecorator extends PanelStyler {

	/**
	 * Runs only the same pass as PanelStyler.apply and adds no styling of its own.
	 */
	public static void decorate(Container panel) { apply(panel); }
}
