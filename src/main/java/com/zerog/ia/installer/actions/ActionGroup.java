package com.zerog.ia.installer.actions;

import com.zerog.ia.installer.Action;

/**
 * A named group of actions (its visual children), run in order.
 */
public class ActionGroup extends com.zerog.ia.installer.Action implements ActionContainer {

	private String groupName = "";

	public String getVisualNameSelf() {
		// An empty name falls back to the generic label, so an unnamed group is never listed
		// blank.
		return groupName.length() > 0 ? groupName : "Action Group";
	}

	public String getGroupName() {
		return groupName;
	}

	public void setGroupName(String groupName) {
		this.groupName = groupName;
	}

}
