package unnamed;

import java.util.Vector;

/**
 * A search over the files of the project the wizard builds; the wizard keeps the last one and
 * drops it when another project is loaded.
 */
public interface TemplateSource
{
	/** Runs the search; false when it was cancelled. */
	boolean search();

	/**
	 * The results of the last search.
	 */
	Vector getResults();

	void cancel();

	/** True while the project's files are the ones the last search went through. */
	boolean isUpToDate();
}
