package com.zerog.ia.installer.rules;

import com.zerog.ia.installer.Rule;

/**
 * Project model: the file chk rule of a project, as the designer edits and saves it.
 */
public class FileChk extends Rule {

	private boolean trueIfFileExistsOnTarget;

	public boolean getTrueIfFileExistsOnTarget() {
		return trueIfFileExistsOnTarget;
	}

	public void setTrueIfFileExistsOnTarget(boolean trueIfFileExistsOnTarget) {
		this.trueIfFileExistsOnTarget = trueIfFileExistsOnTarget;
	}

	/** Holds when the file action's file is already on this system (trueIfFileExistsOnTarget), or when it is not. */
	public boolean evaluate(Object context) {
		String target = getTargetPath();
		// No target path counts as a file that is not there, so then the rule holds just when
		// trueIfFileExistsOnTarget is false.
		return (target != null && new java.io.File(target).exists()) == trueIfFileExistsOnTarget;
	}
}
