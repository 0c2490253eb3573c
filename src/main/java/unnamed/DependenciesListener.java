package unnamed;

/** Told when the archives of a dependencies editor change. */
public interface DependenciesListener {

	/**
	 * The editor passed is the one the listener was added to.
	 */
	void dependenciesChanged(DependenciesEditor editor);
}
