package unnamed;

/** Another name of TableModelBase. */
public class DesignerTableModel extends TableModelBase {

	/**
	 * The owner goes to TableModelBase unchanged.
	 */
	public DesignerTableModel(Object owner) {
		super(owner);
	}
}
