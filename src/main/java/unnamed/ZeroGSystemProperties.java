package unnamed;

import java.util.Properties;

/** The process's environment variables (HOME, PATH, ...) over the Java system properties, read once. */
public class ZeroGSystemProperties extends Properties {

	private static ZeroGSystemProperties instance;

	public static synchronized ZeroGSystemProperties getInstance() {
		if (instance == null) {
			instance = new ZeroGSystemProperties();
		}
		return instance;
	}

	private ZeroGSystemProperties() {
		super(System.getProperties());
		// Environment variables are put after the system properties, so one with a property's name
		// wins.
		putAll(System.getenv());
	}
}
