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

	public static synchronized Preferences getInstance() {
		if (instance == null) {
			instance = new Preferences(new File(new File(System.getProperty("user.home"), ".designer"), "preferences.properties"));
		}
		return instance;
	}

	private Preferences(File file) {
		this.file = file;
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
		if (value == null) {
			values.remove(key);
		} else {
			values.setProperty(key, value);
		}
	}

	public boolean getBoolean(String key, boolean defaultValue) {
		String value = values.getProperty(key);
		return value == null ? defaultValue : Boolean.valueOf(value.trim()).booleanValue();
	}

	public void setBoolean(String key, boolean value) {
		values.setProperty(key, String.valueOf(value));
	}

	public int getInt(String key, int defaultValue) {
		String value = values.getProperty(key);
		if (value != null) {
			try {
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
	public static Preferences b() { return getInstance(); }
	public int b(String key, int defaultValue) { return getInt(key, defaultValue); }
	public String b(String key, String defaultValue) { return getString(key, defaultValue); }
	public void a(String key, String value) { setString(key, value); }
	public boolean b(String key, boolean defaultValue) { return getBoolean(key, defaultValue); }
	public void a(String key, boolean value) { setBoolean(key, value); }
	public void a() { save(); }
	public void putInt(String key, int value) { setInt(key, value); }
	public String getValue(String key, String defaultValue) { return getString(key, defaultValue); }
	public void setValue(String key, String value) { setString(key, value); }
	public void putValue(String key, String value) { setString(key, value); }

	public synchronized void save() {
		OutputStream out = null;
		try {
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

	private static void close(java.io.Closeable c) {
		if (c != null) {
			try {
				c.close();
			} catch (IOException e) {
			}
		}
	}
}
