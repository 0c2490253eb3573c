/*
 * Passes the five image paths, in the same order, unchanged to TabImageSet.
 */
package unnamed;

/** Another name of TabImageSet. */
public class TabImages extends TabImageSet {

	public TabImages(String over, String down, String up, String selectedDown, String selectedOver) {
		super(over, down, up, selectedDown, selectedOver);
	}
}
