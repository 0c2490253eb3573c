package unnamed;

import com.zerog.ia.installer.util.ZGPathManager;

/** The environment a designer process runs in. */
public class ZeroGEnvironment {

	/** Sets the path variables ($IA_HOME$, $USER_HOME$) from this installation and user. */
	public static void initialize() {
		ZGPathManager.getInstance().initialize();
	}
}
