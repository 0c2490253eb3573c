package unnamed;

import java.awt.Container;

/** PanelStyler (finishes a panel's look) under another name. */
public class ComponentDefaults extends PanelStyler {

}
