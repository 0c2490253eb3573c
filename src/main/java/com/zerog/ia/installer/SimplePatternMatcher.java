package com.zerog.ia.installer;

import java.util.Vector;

/**
 * Project model: the simple pattern matcher settings of a project, as the designer edits and saves it.
 */
public class SimplePatternMatcher {

	private Vector excludePatterns = new Vector();
	private Vector includePatterns = new Vector();

	public Vector getExcludePatterns() {
		return excludePatterns;
	}

	public void setExcludePatterns(Vector excludePatterns) {
		this.excludePatterns = excludePatterns;
	}

	public Vector getIncludePatterns() {
		return includePatterns;
	}

	public void setIncludePatterns(Vector includePatterns) {
		this.includePatterns = includePatterns;
	}

}
