package unnamed;

/** Another name of TableModelBase. */
public class BaseTableModel extends TableModelBase {

	/**
	 * The owner is passed unchanged to TableModelBase.
	 */
	public BaseTableModel(Object owner) {
		super(owner);
	}
}
