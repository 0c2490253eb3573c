package unnamed;

/** Another name of WindowUtil. */
public class ComponentUtil extends WindowUtil {

	/* PanelStyler's finishing of a panel's look under the names the task screens call. */
	public static void applyDefaults(java.awt.Container panel) { PanelStyler.apply(panel); }
	/**
	 * All five make the same single call, so it does not matter which a screen uses.
	 */
	public static void configure(java.awt.Container panel) { PanelStyler.apply(panel); }
	public static void installDefaults(java.awt.Container panel) { PanelStyler.apply(panel); }
	public static void finishLayout(java.awt.Container panel) { PanelStyler.apply(panel); }
	public static void initialize(java.awt.Container panel) { PanelStyler.apply(panel); }
}
