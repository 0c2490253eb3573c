package unnamed;

/** Another name of TreeModelBase. */
public class ZeroGTreeModel extends TreeModelBase {

	public ZeroGTreeModel(Object owner) {
		super(owner);
	}

	public ZeroGTreeModel() {
		super();
	}

	/** The host (top node) at the index. */
	public Object getHostAt(int index) {
		// Hosts are root's children, so index 0 is the first host.
		return getChild(root, index);
	}
}
