/*
 * Passes its five tab image names to TabImageSet in the same order.
 */
package unnamed;

/** Another name of TabImageSet. */
public class ZeroGTabImageSet extends TabImageSet {

	public ZeroGTabImageSet(String over, String down, String up, String selectedDown, String selectedOver) {
		super(over, down, up, selectedDown, selectedOver);
	}
}
