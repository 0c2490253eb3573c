/*
 * Holds two lists of filter patterns, inclusions and exclusions, both starting empty; the getters
 * return the stored vectors themselves, so callers fill them in place, while the protected setters
 * replace a whole list.
 */
package com.zerog.ia.auto.project.actions;

import com.zerog.ia.auto.project.ProjectObject;

import java.util.Vector;

public final class FilterPatternMatcher extends ProjectObject {

	private Vector<FilterPattern> inclusions = new Vector<FilterPattern>();
    private Vector<FilterPattern> exclusions = new Vector<FilterPattern>();
    

	public FilterPatternMatcher() {
	}



	public Vector<FilterPattern> getExclusions() {
		return this.exclusions;
	}



	public Vector<FilterPattern> getInclusions() {
		return this.inclusions;
	}



	protected void setInclusions(Vector<FilterPattern> newInclusions) {
		this.inclusions = newInclusions;
	}



	protected void setExclusions(Vector<FilterPattern> newExclusions) {
		this.exclusions = newExclusions;
	}


}
