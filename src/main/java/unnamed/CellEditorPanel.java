package unnamed;

import java.awt.Container;
import java.util.Vector;

/** A panel that edits a table cell's value (a list) in a dialog of its own (DialogCellEditor). */
public interface CellEditorPanel {

	void setGroups(Vector value);

	Vector getGroups();

	/**
	 * Shows the panel in a dialog over parent, with the given title.
	 */
	void showAsDialog(Container parent, String title);
}
