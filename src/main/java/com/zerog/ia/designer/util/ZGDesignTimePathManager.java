package com.zerog.ia.designer.util;

import com.zerog.ia.installer.util.ZGPathManager;

/**
 * The path manager of the designer: it also knows when the user's access paths were edited, so
 * the screens that resolve them read them again.
 */
public class ZGDesignTimePathManager extends ZGPathManager {

	/** Set when the access paths were edited; the paths are read from the preferences again. */
	protected boolean accessPathsDirty = false;

	public void flagsAccessPathsAsDirty() {
		// Nothing in this class clears the flag.
		accessPathsDirty = true;
	}

	/** Set while a new project is made from a template: the template's paths are being read. */
	protected boolean templateMode = false;

	public void setTemplateMode(boolean templateMode) {
		// The mode stays on until this is called again with false.
		this.templateMode = templateMode;
	}
}
