package unnamed;

/** PanelStyler (finishes a panel's look) under another name. */
public class ZeroGComponentDefaults extends PanelStyler {
}
