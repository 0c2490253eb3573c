package unnamed;

/** Another name of TableModelBase. */
public class ActionTableModelBase extends TableModelBase {

	public ActionTableModelBase(Object owner) {
		super(owner);
	}
}
