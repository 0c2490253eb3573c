package com.zerog.ia.installer.actions;

import com.zerog.ia.installer.Action;

/**
 * Project model: the jump action action of a project, as the designer edits and saves it.
 */
public class JumpAction extends Action {

	/**
	 * Both targets start null and stay null until set, so callers must allow for an unset target.
	 */
	private JumpLabel nextTarget;
	private JumpLabel previousTarget;

	public JumpLabel getNextTarget() {
		return nextTarget;
	}

	public void setNextTarget(JumpLabel nextTarget) {
		this.nextTarget = nextTarget;
	}

	public JumpLabel getPreviousTarget() {
		return previousTarget;
	}

	public void setPreviousTarget(JumpLabel previousTarget) {
		this.previousTarget = previousTarget;
	}

}
