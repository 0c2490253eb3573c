package unnamed;

import java.awt.Component;
import java.awt.event.ActionListener;

/** The property list editor under another name (see ZeroGPropertyListEditor), with its dialog. */
public class PropertyDataTable extends ZeroGPropertyListEditor {

	public PropertyDataTable(Class dataClass) {
		super(dataClass);
	}

	public static PropertyDataDialog createDialog(Component owner, String title, ZeroGPropertyListEditor editor, ActionListener okListener, ActionListener cancelListener) {
		// The dialog's owner is the Frame that WindowUtil finds for the given component.
		return new PropertyDataDialog(WindowUtil.getFrame(owner), title, editor, okListener, cancelListener);
	}
}
