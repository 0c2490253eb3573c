package com.zerog.ia.installer.rules;

import com.zerog.ia.installer.Rule;

/**
 * Project model: the file modification check rule of a project, as the designer edits and saves it.
 */
public class FileModificationCheck extends Rule {

	/**
	 * Starts at 0, the equals comparison; any number outside 1 to 4 compares as equals too.
	 */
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

	/**
	 * Holds when the time stamp of the file action's file on this system compares with the rule's as
	 * the comparison says (0 equals, 1 is newer than, 2 is older than, 3 newer than or equal to, 4
	 * older than or equal to; to the second); with no such file there is nothing to keep, and it holds.
	 */
	public boolean evaluate(Object context) {
		String target = getTargetPath();
		if (target == null || !new java.io.File(target).exists()) {
			return true;
		}
		// Both times are cut to whole seconds, so 1500 ms and 1999 ms both become 1 and compare as
		// equal. The unset -1 becomes 0, since Java division rounds toward zero.
		long a = new java.io.File(target).lastModified() / 1000;
		long b = timestamp / 1000;
		switch (comparison) {
		case 1:
			return a > b;
		case 2:
			return a < b;
		case 3:
			return a >= b;
		case 4:
			return a <= b;
		default:
			return a == b;
		}
	}
}
