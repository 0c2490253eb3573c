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

	/** The patterns as the designer shows them (HTML): those a file must match, then those it must not. */
	public String getDisplayText() {
		// A null or empty list leaves only its label; patterns "*.jar" and "*.txt" show as "*.jar,
		// *.txt".
		return "<html>" + com.zerog.util.IAResourceBundle.getValue("Designer.SimplePatternMatcher.include") + " " + join(includePatterns) + "<br>" + com.zerog.util.IAResourceBundle.getValue("Designer.SimplePatternMatcher.exclude") + " " + join(excludePatterns) + "</html>";
	}

	private static String join(Vector patterns) {
		StringBuffer text = new StringBuffer();
		for (int i = 0; patterns != null && i < patterns.size(); i++) {
			// The separator goes before every pattern but the first.
			text.append(i > 0 ? ", " : "").append(patterns.elementAt(i));
		}
		return text.toString();
	}

}
