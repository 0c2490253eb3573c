package com.zerog.ia.installer.rules;

import com.zerog.ia.installer.Rule;

/**
 * Project model: the file modification check rule of a project, as the designer edits and saves it.
 */
public class FileModificationCheck extends Rule {

	private int comparison;
	/** Milliseconds since 1970, or -1 while none is chosen. */
	private long timestamp = -1;

	public int getComparison() {
		return comparison;
	}

	public void setComparison(int comparison) {
		this.comparison = comparison;
	}

	public long getTimestamp() {
		return timestamp;
	}

	public void setTimestamp(long timestamp) {
		this.timestamp = timestamp;
	}

}
