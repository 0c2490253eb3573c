package unnamed;

import javax.swing.JProgressBar;

/** Makes the designer's progress bars. */
public class ProgressBarFactory {

	/** A horizontal bar from 0 to 100; the designer has one kind, whatever kind is asked. */
	public static ProgressBar create(int kind) {
		return new Bar();
	}

	private static class Bar extends JProgressBar implements ProgressBar {
		Bar() {
			// The range is 0 to 100, and JProgressBar's model clamps any value set outside it.
			super(0, 100);
		}
	}
}
