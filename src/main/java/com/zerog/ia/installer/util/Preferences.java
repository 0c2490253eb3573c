package com.zerog.ia.installer.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Properties;

/**
 * The designer's preferences, kept as a properties file in the user's home folder
 * (~/.designer/preferences.properties) and written by save().
 */
public class Preferences {

	private static Preferences instance;

	private final File file;
	private final Properties values = new Properties();

	/**
	 * The file is read only once, when the first instance is made.
	 */
	public static synchronized Preferences getInstance() {
		if (instance == null) {
			instance = new Preferences(new File(new File(System.getProperty("user.home"), ".designer"), "preferences.properties"));
		}
		return instance;
	}

	private Preferences(File file) {
		this.file = file;
		// With no file, or an unreadable one, the preferences start empty; nothing is written
		// until save().
		if (file.isFile()) {
			InputStream in = null;
			try {
				in = new FileInputStream(file);
				values.load(in);
			} catch (IOException e) {
				System.err.println("Unable to read preferences " + file + ": " + e);
			} finally {
				close(in);
			}
		}
	}

	public String getString(String key, String defaultValue) {
		return values.getProperty(key, defaultValue);
	}

	public void setString(String key, String value) {
		// A null value removes the key, so a later getString gives the caller's default.
		if (value == null) {
			values.remove(key);
		} else {
			values.setProperty(key, value);
		}
		// Observers are told on every call, even when the value did not change. setBoolean and
		// setInt store without telling them.
		ObservablePreferenceChange change = new ObservablePreferenceChange();
		change.setName(key);
		observable.changed(change);
	}

	// ---- observers, told of each changed preference by its name

	private final PreferenceObservable observable = new PreferenceObservable();

	private static class PreferenceObservable extends java.util.Observable {
		void changed(Object change) {
			setChanged();
			notifyObservers(change);
		}
	}

	public void addPreferenceObserver(java.util.Observer observer) {
		observable.addObserver(observer);
	}

	public void removePreferenceObserver(java.util.Observer observer) {
		observable.deleteObserver(observer);
	}

	/**
	 * Lets an observer watching several sources tell this one apart.
	 */
	public boolean isPreferenceObservable(java.util.Observable o) {
		return o == observable;
	}

	public boolean getBoolean(String key, boolean defaultValue) {
		String value = values.getProperty(key);
		// Only "true", in any case, reads as true; "yes" or "1" reads as false.
		return value == null ? defaultValue : Boolean.valueOf(value.trim()).booleanValue();
	}

	/** A yes/no preference that is on until set otherwise (the designer's "ask again" and "refresh" settings). */
	public boolean getBoolean(String key) {
		return getBoolean(key, true);
	}

	public void setBoolean(String key, boolean value) {
		values.setProperty(key, String.valueOf(value));
	}

	public int getInt(String key, int defaultValue) {
		String value = values.getProperty(key);
		if (value != null) {
			try {
				// A value that is not a number gives the default.
				return Integer.parseInt(value.trim());
			} catch (NumberFormatException e) {
			}
		}
		return defaultValue;
	}

	public void setInt(String key, int value) {
		values.setProperty(key, String.valueOf(value));
	}

	// the same members under the other names their callers use
	// ---- switches read without a default of their own, and the recent projects

	/** Whether the designer shows its expert settings (the preference designer.advanced.mode; off unless set). */
	public static boolean isAdvancedMode() {
		return getInstance().getBoolean("designer.advanced.mode", false);
	}

	public boolean isEnabled(String key) {
		return getBoolean(key, false);
	}

	/** A switch that asks the user something: on until the user turns it off. */
	public boolean isPromptOn(String key) {
		return getBoolean(key, true);
	}

	private static final String RECENT_PROJECT = "designer.project.recent.";
	private static final int RECENT_PROJECTS = 10;

	/** The projects opened last, the latest first. */
	public java.util.Vector getProjectFiles() {
		java.util.Vector files = new java.util.Vector();
		// Keys designer.project.recent.0 to .9. Missing keys are skipped, so the indexes may not
		// match the key numbers.
		for (int i = 0; i < RECENT_PROJECTS; i++) {
			String path = getString(RECENT_PROJECT + i, null);
			if (path != null) {
				files.addElement(new File(path));
			}
		}
		return files;
	}

	public File getProjectFile(int index) {
		// An index past the end throws ArrayIndexOutOfBoundsException.
		return (File) getProjectFiles().elementAt(index);
	}

	public int indexOfProjectFile(File file) {
		// Compares as absolute files, the form addProjectFile stores.
		return getProjectFiles().indexOf(file.getAbsoluteFile());
	}

	/** Puts the project first in the recent projects. */
	public void addProjectFile(File file) {
		java.util.Vector files = getProjectFiles();
		// Removing the file first keeps it listed once; it can then hold 11 entries, and
		// setProjectFiles keeps the first 10, dropping the oldest.
		files.removeElement(file.getAbsoluteFile());
		files.insertElementAt(file.getAbsoluteFile(), 0);
		setProjectFiles(files);
	}

	public void removeProjectFile(File file) {
		java.util.Vector files = getProjectFiles();
		files.removeElement(file.getAbsoluteFile());
		setProjectFiles(files);
	}

	private void setProjectFiles(java.util.Vector files) {
		for (int i = 0; i < RECENT_PROJECTS; i++) {
			// Unused slots get null, which removes their keys. Each slot goes through setString,
			// so observers are told ten times.
			setString(RECENT_PROJECT + i, i < files.size() ? ((File) files.elementAt(i)).getPath() : null);
		}
	}

	public void putInt(String key, int value) { setInt(key, value); }
	public String getValue(String key, String defaultValue) { return getString(key, defaultValue); }
	public void setValue(String key, String value) { setString(key, value); }
	public void putValue(String key, String value) { setString(key, value); }

	public synchronized void save() {
		OutputStream out = null;
		try {
			// Makes the .designer folder on the first save. A failed write is only printed, and
			// the values in memory stay as they are.
			file.getParentFile().mkdirs();
			out = new FileOutputStream(file);
			values.store(out, "Designer preferences");
		} catch (IOException e) {
			System.err.println("Unable to save preferences " + file + ": " + e);
		} finally {
			close(out);
		}
	}

	/** The folder the preferences live in; the designer keeps its other per-user files there too. */
	public File getFolder() {
		return file.getParentFile();
	}

	/** The designer's own folder of VM packs: resource/installer_vms in its install folder. */
	public File getInstallerVMsDirectory() {
		// $IA_HOME$ is resolved by ZGPathManager at each call.
		return new File(ZGPathManager.getInstance().getSubstitutedFilePath("$IA_HOME$"), "resource" + File.separator + "installer_vms");
	}

	private static void close(java.io.Closeable c) {
		if (c != null) {
			try {
				c.close();
			} catch (IOException e) {
			}
		}
	}
}
