package unnamed;

/** Switches of the designer's screens (all off: the designer's own fonts, normal thread priority, rules kept on setup). */
public class DesignerFlags {

	/** The user chose fonts other than the designer's own. */
	public static boolean fontOverride = false;
	/** The rules tab is emptied each time a task is shown again. */
	public static boolean setupEnabled = false;
	/** Background searches run at a high thread priority. */
	public static boolean threadPriorityHigh = false;
}
