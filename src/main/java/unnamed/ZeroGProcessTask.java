package unnamed;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Runs a program with its arguments as a task of a thread. A task that waits for the program's
 * end sends the program's output to the designer log when told to; one that does not leaves the
 * program its own output, this process's console.
 */
public class ZeroGProcessTask implements Runnable {

	private final String command;
	/**
	 * Empty by default, so run works without setArguments; setArguments must not be given null,
	 * because Arrays.asList then fails.
	 */
	private String[] arguments = new String[0];
	private boolean logOutput;
	private boolean waitForExit;

	public ZeroGProcessTask(String command) {
		this.command = command;
	}

	public void setArguments(String[] arguments) {
		this.arguments = arguments;
	}

	public void setLogOutput(boolean logOutput) {
		this.logOutput = logOutput;
	}

	public void setWaitForExit(boolean waitForExit) {
		this.waitForExit = waitForExit;
	}

	/** Programs started here get no console window of their own, whatever is asked. */
	public void setShowWindow(boolean showWindow) {
	}

	public void run() {
		List commandLine = new ArrayList();
		commandLine.add(command);
		commandLine.addAll(Arrays.asList(arguments));
		try {
			// Errors are merged into the output, so one reader drains both streams and the program
			// cannot stall on a full error pipe.
			ProcessBuilder builder = new ProcessBuilder(commandLine).redirectErrorStream(true);
			if (!waitForExit) {
				// The program may outlive this process, so it writes to this process's console
				// rather than to a pipe that ends with this process.
				builder.redirectOutput(ProcessBuilder.Redirect.INHERIT).start();
				return;
			}
			Process process = builder.start();
			BufferedReader output = new BufferedReader(new InputStreamReader(process.getInputStream()));
			// Reads to the end even when nothing is logged, so the program is not blocked on a
			// full pipe before waitFor.
			for (String line; (line = output.readLine()) != null;) {
				if (logOutput) {
					ZeroGLog.log(line);
				}
			}
			process.waitFor();
		} catch (IOException e) {
			ZeroGLog.log("Unable to run " + command + ": " + e);
		} catch (InterruptedException e) {
			ZeroGLog.log("Interrupted waiting for " + command);
		}
	}
}
