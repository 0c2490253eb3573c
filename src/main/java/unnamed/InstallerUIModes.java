package unnamed;

/** The installer's user-interface modes, by number: 1 AWT, 2 Swing (graphical), 3 console, 4 silent. */
public interface InstallerUIModes {

	/**
	 * Index 0 is empty, so a mode number indexes its name directly; for example, 3 gives
	 * "CONSOLE".
	 */
	String[] MODE_NAMES = { "", "AWT", "SWING", "CONSOLE", "SILENT" };
}
