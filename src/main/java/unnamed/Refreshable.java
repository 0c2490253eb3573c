package unnamed;

/** A piece that brings its own settings up to date when it is put into a project. */
public interface Refreshable {

	/**
	 * This is called when the piece goes into a project, so its settings may depend on that
	 * project.
	 */
	void refresh();
}
