/*
 * Both constructors pass straight through to TreeModelBase and add nothing.
 */
package unnamed;

/** Another name of TreeModelBase. */
public class ActionTreeModelBase extends TreeModelBase {

	public ActionTreeModelBase(Object owner) {
		super(owner);
	}

	public ActionTreeModelBase() {
		super();
	}
}
