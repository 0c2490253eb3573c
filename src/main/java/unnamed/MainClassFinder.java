package unnamed;

import com.zerog.ia.installer.InstallPiece;
import com.zerog.ia.installer.Installer;
import com.zerog.ia.installer.actions.CreateShortcut;
import com.zerog.ia.installer.actions.MakeExecutable;
import com.zerog.ia.installer.util.magicfolders.MagicFolder;
import com.zerog.util.IAResourceBundle;

import java.awt.Frame;
import java.util.Vector;

import javax.swing.JOptionPane;

/**
 * Makes a launcher for the Install task: it can search the project's files for classes with a main
 * method (MainClassSearch) and let the user pick the one the launcher starts. The launcher comes
 * with a shortcut to it in the shortcuts folder (the launcher's target piece, installed with it).
 */
public class MainClassFinder {

	/**
	 * Set by prepare(); findMainClasses() before prepare() has no search to run.
	 */
	private final Installer installer;
	private final Frame frame;
	private MainClassSearch search;
	/**
	 * False until a search finishes uncancelled, so a cancelled run reports no classes.
	 */
	private boolean searched;
	/**
	 * Empty until the user picks a class; a cancelled pick keeps the earlier value.
	 */
	private String mainClass = "";
	private CreateShortcut shortcut;

	public MainClassFinder(Installer installer, Frame frame) {
		this.installer = installer;
		this.frame = frame;
	}

	/**
	 * Each call starts over with a new search, so earlier results are dropped.
	 */
	public void prepare() {
		search = new MainClassSearch(installer);
		searched = false;
	}

	public void findMainClasses() {
		searched = search.search();
	}

	/** The main classes found, or null when no search ran. */
	public Vector getFoundClasses() {
		// search() returns false when cancelled, so a cancelled search also gives null.
		return searched ? search.getResults() : null;
	}

	/** Lets the user pick the class the launcher starts among those found. */
	public void showFoundClasses() {
		Vector found = getFoundClasses();
		if (found == null || found.isEmpty()) {
			JOptionPane.showMessageDialog(frame, IAResourceBundle.getValue("Designer.Customizer.TActions.noMainClassesFound"));
			return;
		}
		// The first class found is preselected. The answer is null when the dialog is cancelled.
		Object choice = JOptionPane.showInputDialog(frame, IAResourceBundle.getValue("Designer.Customizer.TActions.chooseMainClass"), IAResourceBundle.getValue("Designer.Customizer.TActions.addLauncher"), JOptionPane.QUESTION_MESSAGE, null, found.toArray(), found.elementAt(0));
		if (choice != null) {
			mainClass = choice.toString();
		}
	}

	/** The launcher (with the chosen main class) and, in the shortcuts folder, a shortcut to it. */
	public InstallPiece createLauncher() {
		MakeExecutable launcher = new MakeExecutable();
		launcher.setInstaller(installer);
		launcher.setMainClass(mainClass);
		// The launcher is named after the class without its package: "com.x.Main" gives "Main",
		// and "Main" stays "Main". With no class chosen, the product name is used.
		String name = mainClass.length() > 0 ? mainClass.substring(mainClass.lastIndexOf('.') + 1) : installer.getInstallerInfoData().getProductName();
		launcher.setDestinationName(name);
		shortcut = new CreateShortcut();
		shortcut.setInstaller(installer);
		shortcut.setTargetAction(launcher);
		shortcut.setDestinationName(name);
		// Each call adds another shortcut here, and the field keeps only the newest.
		installer.getOSHost().getGhostDirectory(MagicFolder.get(158)).addVisualChild(shortcut);
		return launcher;
	}

	/** The piece installed with the launcher: its shortcut. */
	public InstallPiece getLauncherTarget() {
		// Null until createLauncher() has run.
		return shortcut;
	}

	/**
	 * Stops a search that is still running. The search checks the flag between files and between
	 * archive entries.
	 */
	public void finish() {
		if (search != null) {
			search.cancel();
		}
	}
}
