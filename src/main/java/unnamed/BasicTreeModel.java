package unnamed;

/** Another name of TreeModelBase (through DesignerTreeModel, as the Modules tab takes its list model for one). */
public class BasicTreeModel extends DesignerTreeModel {

	/**
	 * The owner is passed unchanged through DesignerTreeModel.
	 */
	public BasicTreeModel(Object owner) {
		super(owner);
	}

	public BasicTreeModel() {
		super();
	}
}
