package unnamed;

import com.zerog.ia.installer.Installer;
import com.zerog.ia.installer.LifeCycleManager;

/**
 * The project the designer works on. A load or create clears it first; a failed one restores the
 * project that was open before.
 */
public class InstallerContext
{
	/**
	 * The one instance holds no state of its own; the open installer lives in LifeCycleManager.
	 */
	private static final InstallerContext instance = new InstallerContext();

	public static InstallerContext getInstance()
	{
		return instance;
	}

	public void clear()
	{
		// null means no project is open.
		LifeCycleManager.getInstance().setInstaller(null);
	}

	public void restore(Installer installer)
	{
		LifeCycleManager.getInstance().setInstaller(installer);
	}
}
