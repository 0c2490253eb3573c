package com.zerog.ia.installer.iseries;

import com.zerog.ia.installer.Action;

/**
 * Project model: the lodrun spec settings of a project, as the designer edits and saves it.
 */
public class LodrunSpec extends Action {

	/** The project's LODRUN spec, made by the OS/400 platform screen; the Add Action dialog does not offer it. */
	public static boolean canBeDisplayed() {
		return false;
	}

	private boolean enabled;
	private String script = "";
	/**
	 * Null until parseScript or setScriptLines runs; setScript leaves it unchanged.
	 */
	private String[] scriptLines;
	/** The OS/400 release the saved objects are made for; one setting for all specs of the designer. */
	private static String targetRelease = "";
	private String productName = "";

	public boolean getEnabled() {
		return enabled;
	}

	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}

	public String getScript() {
		return script;
	}

	public void setScript(String script) {
		this.script = script;
	}

	public String[] getScriptLines() {
		return scriptLines;
	}

	public void setScriptLines(String[] scriptLines) {
		this.scriptLines = scriptLines;
	}

	public static String getTargetRelease() {
		return targetRelease;
	}

	public static void setTargetRelease(String release) {
		targetRelease = release;
	}

	public String getProductName() {
		return productName;
	}

	public void setProductName(String productName) {
		this.productName = productName;
	}

	/** The script's lines, each with its line end; they are also kept as the spec's script lines. */
	public String[] parseScript(String script) {
		// Each line keeps its '\n', and with it any '\r' before it. For example, "a\nb" gives
		// "a\n" and "b". A null or empty script gives an empty array.
		java.util.Vector lines = new java.util.Vector();
		int start = 0;
		while (script != null && start < script.length()) {
			int end = script.indexOf('\n', start);
			// With no further '\n', the last line runs to the end of the script.
			end = end < 0 ? script.length() : end + 1;
			lines.addElement(script.substring(start, end));
			start = end;
		}
		scriptLines = (String[]) lines.toArray(new String[lines.size()]);
		return scriptLines;
	}

}
