package unnamed;

/** Where a table cell's value comes from. */
public interface ValueSource {

	Object getValue();
}
