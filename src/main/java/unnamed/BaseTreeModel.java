package unnamed;

/** Another name of TreeModelBase. */
public class BaseTreeModel extends TreeModelBase {

	/**
	 * The owner is passed unchanged to TableModelBase.
	 */
	public BaseTreeModel(Object owner) {
		super(owner);
	}

	public BaseTreeModel() {
		super();
	}
}
