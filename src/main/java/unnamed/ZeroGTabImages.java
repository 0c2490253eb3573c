/*
 * A second TabImageSet alias that forwards the five image names in their given order.
 */
package unnamed;

/** Another name of TabImageSet. */
public class ZeroGTabImages extends TabImageSet {

	public ZeroGTabImages(String over, String down, String up, String selectedDown, String selectedOver) {
		super(over, down, up, selectedDown, selectedOver);
	}
}
