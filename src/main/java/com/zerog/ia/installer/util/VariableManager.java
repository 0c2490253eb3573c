package com.zerog.ia.installer.util;

import java.io.File;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import unnamed.InstallerVariable;
import unnamed.ZeroGVariable;

/**
 * The installer's variables: each named value the actions, panels and texts use as $NAME$. One
 * store for the run; getInstance() gives it, getVariable the variable, setVariable sets it.
 */
public class VariableManager {

	private static final VariableManager instance = new VariableManager();

	private final Hashtable variables = new Hashtable();
	/**
	 * Holds each name once, in first-set order, which the Hashtable alone would lose; getVariables
	 * goes by it.
	 */
	private final Vector order = new Vector();

	private VariableManager() {
		// IA_ROLLBACK exists from the start as "false". It has no changed mark, so replay leaves
		// it out, and it is marked not writable.
		InstallerVariable rollback = getOrCreate("IA_ROLLBACK");
		rollback.setValue("false");
		rollback.setChanged(false);
		rollback.setWritable(false);
	}

	public static VariableManager getInstance() {
		return instance;
	}

	/** The variable (an InstallerVariable), or null when none was set. */
	public Object getVariable(String name) {
		return variables.get(strip(name));
	}

	public void setVariable(String name, Object value) {
		// Names are trimmed and lose one pair of surrounding $, so " $X$ " and "X" are one
		// variable; a null name throws NullPointerException.
		getOrCreate(strip(name)).setValue(value);
	}

	/** Sets a variable the installer itself defines (not something the user chose). */
	public void setInstallerVariable(String name, Object value) {
		InstallerVariable v = getOrCreate(strip(name));
		v.setValue(value);
		v.setChanged(false);
	}

	/** The value as text; "" for a variable never set. */
	public String getValue(String name) {
		InstallerVariable v = (InstallerVariable) getVariable(name);
		return v == null || v.getValue() == null ? "" : String.valueOf(v.getValue());
	}

	/** The variables in the order they were first set. */
	public Enumeration getVariables() {
		Vector all = new Vector();
		for (int i = 0; i < order.size(); i++) {
			all.addElement(variables.get(order.elementAt(i)));
		}
		return all.elements();
	}

	/**
	 * The text with each $NAME$ replaced by the variable's value ("" when it has none); $/$ is the
	 * file separator and $;$ the path separator. Values are substituted again, up to a depth of 10.
	 */
	public String substitute(String text) {
		if (text == null) {
			return null;
		}
		String result = text;
		// At most 10 passes, so a value that names itself cannot loop forever. With A = "$B$" and
		// B = "x", "$A$" becomes "$B$", then "x".
		for (int depth = 0; depth < 10 && result.indexOf('$') >= 0; depth++) {
			String next = substituteOnce(result);
			if (next.equals(result)) {
				break;
			}
			result = next;
		}
		return result;
	}

	private String substituteOnce(String text) {
		StringBuffer out = new StringBuffer();
		int i = 0;
		while (i < text.length()) {
			int start = text.indexOf('$', i);
			int end = start < 0 ? -1 : text.indexOf('$', start + 1);
			// A $ with no closing $ is copied as it is.
			if (end < 0) {
				out.append(text.substring(i));
				break;
			}
			out.append(text.substring(i, start));
			String name = text.substring(start + 1, end);
			if (name.equals("/")) {
				out.append(File.separator);
			} else if (name.equals(";")) {
				out.append(File.pathSeparator);
			} else if (name.length() == 0 || !isName(name)) {
				out.append('$');
				i = start + 1;
				continue;
			} else {
				// An unset name gives "", so the reference vanishes from the text.
				out.append(getValue(name));
			}
			i = end + 1;
		}
		return out.toString();
	}

	private static boolean isName(String name) {
		for (int i = 0; i < name.length(); i++) {
			char c = name.charAt(i);
			// isLetterOrDigit also accepts letters and digits outside ASCII.
			if (!(Character.isLetterOrDigit(c) || c == '_' || c == '.' || c == '-')) {
				return false;
			}
		}
		return true;
	}

	private InstallerVariable getOrCreate(String name) {
		InstallerVariable v = (InstallerVariable) variables.get(name);
		if (v == null) {
			v = new ZeroGVariable(name, null);
			variables.put(name, v);
			order.addElement(name);
		}
		return v;
	}

	private static String strip(String name) {
		String n = name.trim();
		// A lone "$" is kept, since stripping needs at least two characters.
		if (n.length() > 1 && n.startsWith("$") && n.endsWith("$")) {
			n = n.substring(1, n.length() - 1);
		}
		return n;
	}
}
