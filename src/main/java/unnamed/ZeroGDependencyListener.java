package unnamed;

/** Told when the archives of a dependency list change. */
public interface ZeroGDependencyListener {

	/**
	 * source is the list whose archives changed.
	 */
	void dependenciesChanged(ZeroGDependencyList source);
}
