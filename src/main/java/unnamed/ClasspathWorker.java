/*
 * Runs a ClasspathFinder's search on its own thread, then hides and disposes the progress window
 * through invokeLater.
 */
package unnamed;

import java.awt.Window;

import javax.swing.SwingUtilities;

/** Finds the class path in the background and closes the progress window when done. */
public class ClasspathWorker extends Thread {

	private final ClasspathFinder finder;
	private final Window progress;
	private final boolean verbose;
	/**
	 * Volatile, because isDone reads it from other threads.
	 */
	private volatile boolean done;

	public ClasspathWorker(ClasspathFinder finder, Window progress, boolean verbose) {
		this.finder = finder;
		this.progress = progress;
		this.verbose = verbose;
	}

	public void run() {
		try {
			finder.findClasspath(verbose);
		} finally {
			// In finally, so done is set and the window closed even when findClasspath throws.
			done = true;
			SwingUtilities.invokeLater(new Runnable() {
				public void run() {
					progress.setVisible(false);
					progress.dispose();
				}
			});
		}
	}

	public boolean isDone() {
		return done;
	}
}
