package unnamed;

import java.io.IOException;
import java.io.OutputStream;
import java.io.PrintStream;

/**
 * The designer's console output. out and err always write to the current System.out and
 * System.err, so they follow the start's redirection into the log files.
 */
public class DesignerLog {

	/**
	 * System.out is looked up on every write rather than held, so a later System.setOut is
	 * followed. Autoflush is on for println.
	 */
	public static final PrintStream out = new PrintStream(new OutputStream() {
		public void write(int b) {
			System.out.write(b);
		}

		public void write(byte[] b, int off, int len) {
			System.out.write(b, off, len);
		}

		public void flush() {
			System.out.flush();
		}
	}, true);

	/**
	 * Follows System.err the same way.
	 */
	public static final PrintStream err = new PrintStream(new OutputStream() {
		public void write(int b) {
			System.err.write(b);
		}

		public void write(byte[] b, int off, int len) {
			System.err.write(b, off, len);
		}

		public void flush() {
			System.err.flush();
		}
	}, true);

	/**
	 * log writes to the error stream.
	 */
	public static void log(String text) {
		err.println(text);
	}

	private static final DesignerLog instance = new DesignerLog();

	public static DesignerLog getInstance() {
		return instance;
	}

	/** Writes a message to the designer's log (to its error output when it is an error). */
	public void addMessage(String message, boolean error) {
		(error ? err : out).println(message);
	}
}
