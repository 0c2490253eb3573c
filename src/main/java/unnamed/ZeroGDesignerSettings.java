package unnamed;

/** How the designer's dashboards show their lists: in tables (the list view is plain lines of text). */
public class ZeroGDesignerSettings {

	/**
	 * Mutable and shared by every dashboard in the process.
	 */
	public static boolean useListView = false;
}
