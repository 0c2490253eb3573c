package unnamed;

/** A panel that takes the background of what holds it again (after it was put into another panel). */
public interface BackgroundSyncable {

	/**
	 * Call it after each move into another panel.
	 */
	void syncBackground();
}
