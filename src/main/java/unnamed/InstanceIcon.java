package unnamed;

/** Another name of CompositeIcon. */
public class InstanceIcon extends CompositeIcon {

	/**
	 * The constructor only passes the names on to CompositeIcon.
	 */
	public InstanceIcon(String[] names) {
		super(names);
	}
}
