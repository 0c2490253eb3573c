package unnamed;

/** Another name of TreeModelBase. */
public class ObjectTreeModel extends TreeModelBase {

	public ObjectTreeModel(Object owner) {
		// The owner is passed unchanged to TreeModelBase.
		super(owner);
	}

	public ObjectTreeModel() {
		super();
	}

	/** Redraws the node (its label may have changed). */
	public void refreshNode(Object node) {
		nodeChanged(node);
	}
}
