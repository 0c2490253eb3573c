package com.zerog.ia.installer.util;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.Enumeration;
import java.util.Properties;

import unnamed.InstallerVariable;
import unnamed.ZeroGXmlElement;

/**
 * The user's choices of this run (the variables set through panels, which the installer did not
 * set itself): shown in the install log and, with -r, saved as a properties file that a later
 * run can replay with -f.
 */
public class ReplayVariableManager {

	/**
	 * One manager for the whole run, so enabled and outputFile set by one caller hold for every
	 * other.
	 */
	private static final ReplayVariableManager instance = new ReplayVariableManager();
	/** Variables the installer sets itself (results), which are no choice of the user's. */
	private static final java.util.List SET_BY_INSTALLER = java.util.Arrays.asList(new String[] { "INSTALL_SUCCESS", "IA_ROLLBACK", "IA_isMergeModule_RolledBack" });
	private boolean enabled;
	private String outputFile = "installer.properties";

	public static ReplayVariableManager getInstance() {
		return instance;
	}

	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}

	public boolean isEnabled() {
		return enabled;
	}

	public void setOutputFile(String outputFile) {
		this.outputFile = outputFile;
	}

	/** The user's choices, by variable name. */
	public Properties getReplayVariables() {
		Properties p = new Properties();
		for (Enumeration e = VariableManager.getInstance().getVariables(); e.hasMoreElements();) {
			InstallerVariable v = (InstallerVariable) e.nextElement();
			// Variables set with VariableManager.setInstallerVariable lose their changed mark and
			// stay out. The name list keeps out the installer's results whatever their mark. Null
			// values are skipped rather than written as "null".
			if (v.isChanged() && v.getValue() != null && !SET_BY_INSTALLER.contains(v.getName())) {
				p.setProperty(v.getName(), String.valueOf(v.getValue()));
			}
		}
		return p;
	}

	/** One "NAME=value" line per choice; with comments, a heading line first. */
	public void print(PrintWriter pw, boolean comments) {
		if (comments) {
			pw.println("# Replay variables");
		}
		Properties p = getReplayVariables();
		// Properties enumerate in hash order, not in the order the variables were set.
		for (Enumeration e = p.propertyNames(); e.hasMoreElements();) {
			String name = (String) e.nextElement();
			// Unlike store, names and values go out without escaping.
			pw.println(name + "=" + p.getProperty(name));
		}
		pw.flush();
	}

	public ZeroGXmlElement createXmlNode() {
		ZeroGXmlElement node = new ZeroGXmlElement("UserInteractions");
		Properties p = getReplayVariables();
		for (Enumeration e = p.propertyNames(); e.hasMoreElements();) {
			String name = (String) e.nextElement();
			ZeroGXmlElement v = node.addTextElement("variable", p.getProperty(name));
			v.setAttribute("name", name);
		}
		return node;
	}

	/** With replay on, writes the choices to the output file. */
	public void save() throws IOException {
		if (!enabled) {
			return;
		}
		// Replaces an existing file; a relative name is taken from the working folder.
		FileOutputStream out = new FileOutputStream(outputFile);
		getReplayVariables().store(out, "Replay variables");
		out.close();
	}
}
