package unnamed;

/** Another name of TreeModelBase. */
public class BasicTreeModel extends TreeModelBase {

	public BasicTreeModel(Object owner) {
		super(owner);
	}

	public BasicTreeModel() {
		super();
	}
}
