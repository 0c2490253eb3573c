package unnamed;

/** Another name of TreeModelBase. */
public class ObjectTreeModel extends TreeModelBase {

	public ObjectTreeModel(Object owner) {
		super(owner);
	}

	public ObjectTreeModel() {
		super();
	}
}
