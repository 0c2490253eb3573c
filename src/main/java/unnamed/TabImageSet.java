package unnamed;

/**
 * The five images of a tab button (over, down, up, selected-down, selected-over), named by their
 * resource paths.
 */
public class TabImageSet {

	private final String[] paths;

	public TabImageSet(String over, String down, String up, String selectedDown, String selectedOver) {
		// Index order is 0 over, 1 down, 2 up, 3 selected-down, 4 selected-over.
		paths = new String[] { over, down, up, selectedDown, selectedOver };
	}

	public String getImagePath(int index) {
		// An index outside 0 to 4 throws ArrayIndexOutOfBoundsException.
		return paths[index];
	}
}
