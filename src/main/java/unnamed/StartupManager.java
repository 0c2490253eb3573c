package unnamed;

/**
 * The first step of the designer's start: notes when it began, for the start-up lines of the log.
 */
public class StartupManager {

	/**
	 * Made when the class loads, so every caller shares one start time.
	 */
	private static final StartupManager instance = new StartupManager();

	private long startTime;

	public static StartupManager getInstance() {
		return instance;
	}

	public void start() {
		startTime = System.currentTimeMillis();
	}

	/**
	 * Stays 0 until start has been called.
	 */
	public long getStartTime() {
		return startTime;
	}
}
