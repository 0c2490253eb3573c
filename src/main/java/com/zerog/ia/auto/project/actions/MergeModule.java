/*
 * Holds a merge module action's state: a last merge time, advertised variables, install label
 * strings and child project objects. The constructor creates all three vectors empty, and the
 * getters hand out the stored vectors themselves, so callers change them in place; the protected
 * setters can swap in a different vector.
 */
package com.zerog.ia.auto.project.actions;

import com.zerog.ia.auto.project.MergeModuleAdvertisedVariable;
import com.zerog.ia.auto.project.ProjectObject;

import java.util.Vector;

public final class MergeModule extends Action implements GeneralAction {

	private long lastMergeTime;
	private Vector<MergeModuleAdvertisedVariable> advertisedVariables;
	private Vector<String> installLabels;
	private Vector<ProjectObject> children;

	public MergeModule() {
		this.advertisedVariables = new Vector<MergeModuleAdvertisedVariable>();
		this.installLabels = new Vector<String>();
		this.children = new Vector<ProjectObject>();
	}

	protected long getLastMergeTime() {
		return this.lastMergeTime;
	}

	protected void setLastMergeTime(long lastMergeTime) {
		this.lastMergeTime = lastMergeTime;
	}

	public Vector<MergeModuleAdvertisedVariable> getAdvertisedVariables() {
		return this.advertisedVariables;
	}

	protected void setAdvertisedVariables(Vector<MergeModuleAdvertisedVariable> advertisedVariables) {
		this.advertisedVariables = advertisedVariables;
	}

	protected Vector<String> getInstallLabels() {
		return this.installLabels;
	}

	protected void setInstallLabels(Vector<String> installLabels) {
		this.installLabels = installLabels;
	}

	/**
	 * Children has no setter, so this vector is changed only through the returned reference.
	 */
	protected Vector<ProjectObject> getChildren() {
		return this.children;
	}
}
