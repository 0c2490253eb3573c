package unnamed;

/** Told when the archives of a dependency list panel change. */
public interface DependencyListener {

	/**
	 * The panel passed is the one the listener was added to.
	 */
	void dependenciesChanged(DependencyListPanel panel);
}
