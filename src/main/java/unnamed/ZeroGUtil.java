package unnamed;

/** The path helpers under another name (see PathUtil), and how the registry dashboard lists entries. */
public class ZeroGUtil extends PathUtil {

	/** Whether entries are listed as lines of text rather than in a table (they are in a table). */
	public static boolean useTextEntryList = false;
}
