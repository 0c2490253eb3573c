package unnamed;

/** Another name of CompositeIcon. */
public class ZeroGInstanceIcon extends CompositeIcon {

	/**
	 * The names go unchanged to CompositeIcon.
	 */
	public ZeroGInstanceIcon(String[] names) {
		super(names);
	}
}
