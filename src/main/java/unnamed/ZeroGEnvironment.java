package unnamed;

import com.zerog.ia.installer.util.ZGPathManager;

/** The environment a designer process runs in. */
public class ZeroGEnvironment {

	/** Whether the look and feel draws tab panes transparently (the Mac's), so their panels show through. */
	public static final boolean transparentTabs = "Aqua".equals(javax.swing.UIManager.getLookAndFeel().getID());

	/** Whether dashboards show lists as plain text lists rather than tables (they use tables). */
	public static boolean useSimpleComponents = false;

	/** Sets the path variables ($IA_HOME$, $USER_HOME$) from this installation and user. */
	public static void initialize() {
		// Works on the path manager's shared instance, so the variables it sets are seen by
		// everything using that instance.
		ZGPathManager.getInstance().initialize();
	}
}
