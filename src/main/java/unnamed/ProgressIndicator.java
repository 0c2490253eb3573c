package unnamed;

/** Something that shows how far a piece of work has come, from 0 to 100. */
public interface ProgressIndicator
{
	/**
	 * The value is a percentage: 0 is nothing done and 100 is finished.
	 */
	void setValue(int value);
}
