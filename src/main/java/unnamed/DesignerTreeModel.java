package unnamed;

/** Another name of TreeModelBase. */
public class DesignerTreeModel extends TreeModelBase {

	/**
	 * The owner goes to TreeModelBase unchanged.
	 */
	public DesignerTreeModel(Object owner) {
		super(owner);
	}

	public DesignerTreeModel() {
		super();
	}
}
