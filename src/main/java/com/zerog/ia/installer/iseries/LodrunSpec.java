package com.zerog.ia.installer.iseries;

import com.zerog.ia.installer.Action;

/**
 * Project model: the lodrun spec settings of a project, as the designer edits and saves it.
 */
public class LodrunSpec extends Action {

	private boolean enabled;
	private String script = "";
	private String[] scriptLines;
	private String targetRelease = "";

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

	public String getTargetRelease() {
		return targetRelease;
	}

	public void setTargetRelease(String targetRelease) {
		this.targetRelease = targetRelease;
	}

}
