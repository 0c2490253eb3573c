package unnamed;

import java.awt.Container;

/** PanelStyler (finishes a panel's look) under another name. */
public class ComponentDecorator extends PanelStyler {

	/**
	 * Only calls PanelStyler.apply on the panel it is given.
	 */
	public static void decorate(Container panel) { apply(panel); }
}
