package com.zerog.ia.installer.util;

import java.util.Hashtable;
import java.util.Properties;

import unnamed.CommandLineParseException;

/**
 * Reads the installer's command line: the options with a value (-i mode, -l locale, -f file,
 * -m mode), -r with an optional file, -add and -remove with the feature names after them, the
 * flags -?, -u, -d, -repair, -uninstall, and -Dname=value properties. optionValue(option) gives
 * an option's value ("" for a flag, the feature names joined with commas), or null when it was
 * not given.
 */
public class IACommandLineParserNew {

	/**
	 * Matched case-sensitively, so "-I" is not a value option; it then fails the flag lookup too
	 * and is reported as unrecognized when printing is on.
	 */
	private static final String[] WITH_VALUE = { "i", "l", "f", "m" };
	/**
	 * Compared with the lowercased name, so "-REPAIR" and "-Repair" both count as "repair".
	 */
	private static final String[] FLAGS = { "?", "u", "d", "help", "repair", "uninstall" };

	private static IACommandLineParserNew instance;

	private final Hashtable options = new Hashtable();
	private final Properties properties = new Properties();
	private boolean printErrorOnUnrecogonizedOption;

	public static synchronized IACommandLineParserNew getInstance() {
		if (instance == null) {
			instance = new IACommandLineParserNew();
		}
		return instance;
	}

	public void setPrintErrorOnUnrecogonizedOption(boolean b) {
		printErrorOnUnrecogonizedOption = b;
	}

	/**
	 * Only the options are reset on each call; -D properties pile up across calls, and a later -D
	 * of the same name overwrites the earlier one.
	 */
	public void parse(String[] args) throws CommandLineParseException {
		options.clear();
		for (int i = 0; i < args.length; i++) {
			String arg = args[i];
			// "-Dname" alone sets name to ""; the value starts after the first '=', so "-Da=b=c"
			// sets a to "b=c". A bare "-D" falls through and is read as the option "D".
			if (arg.startsWith("-D") && arg.length() > 2) {
				int eq = arg.indexOf('=');
				if (eq < 0) {
					properties.setProperty(arg.substring(2), "");
				} else {
					properties.setProperty(arg.substring(2, eq), arg.substring(eq + 1));
				}
				continue;
			}
			// '/' is accepted as a prefix too, so "/i" reads like "-i". Any other argument is
			// skipped.
			String name = arg.startsWith("-") || arg.startsWith("/") ? arg.substring(1) : null;
			if (name == null) {
				if (printErrorOnUnrecogonizedOption) {
					System.err.println("Unrecognized argument: " + arg);
				}
				continue;
			}
			if (contains(WITH_VALUE, name)) {
				// "-i" as the last argument has no value to take.
				if (i + 1 >= args.length) {
					throw new CommandLineParseException("The option -" + name + " needs a value");
				}
				options.put(name, args[++i]);
			} else if (name.equals("r")) {
				// "-r file" stores the file; "-r" at the end, or before another -option, stores
				// "".
				options.put(name, i + 1 < args.length && !args[i + 1].startsWith("-") ? args[++i] : "");
			} else if (name.equalsIgnoreCase("add") || name.equalsIgnoreCase("remove")) {
				String features = "";
				// Collects feature names until the next -option or /option; "-add a b -i x" gives
				// add = "a,b", and "-add" with nothing after it gives "".
				while (i + 1 < args.length && !args[i + 1].startsWith("-") && !args[i + 1].startsWith("/")) {
					features += (features.length() == 0 ? "" : ",") + args[++i];
				}
				options.put(name.toLowerCase(), features);
			} else if (contains(FLAGS, name.toLowerCase())) {
				options.put(name.toLowerCase(), "");
			} else if (printErrorOnUnrecogonizedOption) {
				System.err.println("Unrecognized option: " + arg);
			}
		}
	}

	public String optionValue(String option) {
		return (String) options.get(option);
	}

	public Properties getProperties() {
		return properties;
	}

	private static boolean contains(String[] names, String name) {
		for (int i = 0; i < names.length; i++) {
			if (names[i].equals(name)) {
				return true;
			}
		}
		return false;
	}
}
