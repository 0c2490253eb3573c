package unnamed;

/**
 * The characters a quoted value cannot hold as they are, and the escape written for each (same
 * index): the quote, the backslash and the line breaks.
 */
public interface ZeroGEscapeTable {

	/**
	 * Both arrays must keep the same length and order, because index i of one pairs with index i
	 * of the other.
	 */
	char[] escapedChars = { '"', '\\', '\n', '\r', '\t' };

	String[] escapeSequences = { "\\\"", "\\\\", "\\n", "\\r", "\\t" };
}
