package unnamed;

/** Told when the archives of a dependencies panel change. */
public interface ZeroGDependenciesListener {

	/**
	 * The panel passed is the one whose archives changed.
	 */
	void dependenciesChanged(ZeroGDependenciesPanel panel);
}
