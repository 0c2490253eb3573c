package unnamed;

/** Hears the install status log's events (2000: a rollback starts). */
public interface ZeroGStatusLogListener {

	/**
	 * Read event.getId() before acting, because not every event marks a rollback.
	 */
	void statusLogEventOccurred(ZeroGStatusLogEvent event);
}
