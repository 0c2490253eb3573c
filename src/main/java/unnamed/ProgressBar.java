package unnamed;

/** A progress bar from ProgressBarFactory, showing 0 to 100. */
public interface ProgressBar extends ProgressIndicator {

	/**
	 * This is the same setValue as ProgressIndicator, with the current value readable back.
	 */
	int getValue();

	void setValue(int value);
}
