package unnamed;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.text.DateFormat;
import java.util.Date;

/**
 * The messages of one build: each is appended to the designer's build log (BuildLogFile) and to the
 * log of the configuration being built (in its output folder), and printed on the console in a
 * command-line build. Errors are counted.
 */
public class BuildMessageLog {

	private PrintWriter designerLog;
	private PrintWriter configurationLog;
	private boolean console;
	private int errors;

	public BuildMessageLog(boolean console) {
		this.console = console;
		// Opened for appending, so the designer's log keeps every build's messages.
		designerLog = open(BuildLogFile.getLogFile(), true);
	}

	private static PrintWriter open(File file, boolean append) {
		try {
			if (file.getParentFile() != null) {
				file.getParentFile().mkdirs();
			}
			// Autoflush is on, so each line reaches the file as soon as it is printed, while the
			// build is still running.
			return new PrintWriter(new OutputStreamWriter(new FileOutputStream(file, append), "UTF-8"), true);
		} catch (IOException e) {
			System.err.println("The build log " + file + " can not be written: " + e);
			// null: messages then skip this file, and the build goes on.
			return null;
		}
	}

	/** From now on messages go to this file too (it is written anew); null stops that. */
	public void setConfigurationLog(File file) {
		if (configurationLog != null) {
			// The previous configuration's log is closed before the next one opens.
			configurationLog.close();
		}
		configurationLog = file == null ? null : open(file, false);
	}

	public void logMessage(String message, boolean isError) {
		if (isError) {
			// Errors are counted even when no log file could be opened.
			errors++;
		}
		// The time is formatted in the default locale's style.
		String line = DateFormat.getTimeInstance().format(new Date()) + (isError ? " ERROR: " : " ") + message;
		if (designerLog != null) {
			designerLog.println(line);
		}
		if (configurationLog != null) {
			configurationLog.println(line);
		}
		if (console) {
			(isError ? System.err : System.out).println((isError ? "ERROR: " : "") + message);
		}
	}

	public int getErrorCount() {
		return errors;
	}

	public void close() {
		setConfigurationLog(null);
		if (designerLog != null) {
			designerLog.close();
		}
	}
}
