package unnamed;

import java.io.PrintStream;

/** Where the installer writes: console for the user, log for diagnostics. */
public class ConsoleStreams {

	/**
	 * Not final, so either stream may be replaced at run time.
	 */
	public static PrintStream console = System.out;
	public static PrintStream log = System.err;
}
