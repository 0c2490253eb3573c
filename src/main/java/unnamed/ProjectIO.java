package unnamed;

import com.zerog.ia.designer.build.BuildSettings;
import com.zerog.ia.installer.Installer;
import com.zerog.ia.installer.file.InstallerProjectFile;
import com.zerog.xml.parser.ParseException;

import java.awt.Component;
import java.io.File;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.Date;
import java.util.Observable;
import java.util.Observer;
import java.util.WeakHashMap;

import javax.swing.JOptionPane;

/**
 * Opens and saves the designer's projects. There is one ProjectIO per project
 * ({@link #forInstaller(Installer)}); its observers are told when a save is done (the argument is
 * Boolean.TRUE when the project was written).
 */
public class ProjectIO extends Observable {

	/**
	 * Keys are held weakly, and each value points back only through a WeakReference, so an entry
	 * does not keep its project alive.
	 */
	private static WeakHashMap forInstallers = new WeakHashMap();

	private WeakReference installer;

	private ProjectIO(Installer installer) {
		this.installer = new WeakReference(installer);
	}

	/**
	 * This is synchronized so two callers never get different ProjectIO objects for one project.
	 */
	public static synchronized ProjectIO forInstaller(Installer installer) {
		ProjectIO io = (ProjectIO) forInstallers.get(installer);
		if (io == null) {
			io = new ProjectIO(installer);
			forInstallers.put(installer, io);
		}
		return io;
	}

	public void addSaveObserver(Observer observer) {
		addObserver(observer);
	}

	public void removeSaveObserver(Observer observer) {
		deleteObserver(observer);
	}

	/**
	 * Writes the project into its project file, records the save date and clears its "changed since
	 * saved" flag; with showErrors a failure is reported in a dialog over the owner.
	 */
	public boolean save(Component owner, boolean showErrors) {
		boolean saved = false;
		Installer installer = (Installer) this.installer.get();
		File file = installer.getProjectFile();
		try {
			if (file == null) {
				throw new IOException("The project has no project file yet.");
			}
			if (file.getParentFile() != null) {
				file.getParentFile().mkdirs();
			}
			BuildSettings settings = installer.getBuildSettings();
			// The date is set before writing so that it goes into the file. It stays set even when
			// the write fails.
			settings.setProjectSaveDate(new Date().toString());
			InstallerProjectFile.save(installer, file);
			// The flag is cleared only after InstallerProjectFile.save returned without throwing.
			installer.setSaveDirty(false);
			saved = true;
		} catch (IOException e) {
			// file can be null here, which prints as "null".
			report(owner, showErrors, "The project could not be saved to " + file + ":\n" + e.getMessage());
		} catch (RuntimeException e) {
			// Runtime exceptions are shown whole so their type appears, not just a message that
			// may be null.
			report(owner, showErrors, "The project could not be saved to " + file + ":\n" + e);
		}
		// Observers are told on failure too, with Boolean.FALSE.
		setChanged();
		notifyObservers(saved ? Boolean.TRUE : Boolean.FALSE);
		return saved;
	}

	/**
	 * Opens the project file; null when it can not be read (with showErrors the reason is shown in a
	 * dialog over the owner). The last argument is kept for the callers that pass it: the project opens
	 * the same way.
	 */
	public static Installer loadProject(Component owner, File file, boolean showErrors, boolean quiet) {
		try {
			// Only ParseException is caught; any other exception reaches the caller.
			return InstallerProjectFile.open(file);
		} catch (ParseException e) {
			report(owner, showErrors, "The project " + file + " could not be opened:\n" + e.getMessage());
			return null;
		}
	}

	private static void report(Component owner, boolean show, String message) {
		System.err.println(message);
		// No dialog is shown in a headless JVM, where Swing dialogs throw HeadlessException; the
		// message still goes to standard error.
		if (show && !java.awt.GraphicsEnvironment.isHeadless()) {
			JOptionPane.showMessageDialog(owner, message, "Project", JOptionPane.ERROR_MESSAGE);
		}
	}
}
