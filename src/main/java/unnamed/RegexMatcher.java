package unnamed;

import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

/**
 * A regular expression (java.util.regex) matched against a whole text, with the groups of the
 * last match.
 */
public class RegexMatcher {

	private Pattern pattern;
	private Matcher matcher;

	public RegexMatcher(String regex) throws RegexException {
		try {
			pattern = Pattern.compile(regex);
		} catch (PatternSyntaxException e) {
			throw new RegexException(e.getMessage());
		}
	}

	public boolean matches(String text) {
		// Each call replaces the last match, so group reads from the most recent text.
		matcher = pattern.matcher(text);
		// The whole text must match: "ab" does not match "abc".
		return matcher.matches();
	}

	public String group(int group) {
		// Call matches first; group reads only the last text, and only when that text matched.
		return matcher.group(group);
	}
}
