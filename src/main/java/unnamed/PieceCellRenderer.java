package unnamed;

import java.awt.Component;

import javax.swing.DefaultListCellRenderer;
import javax.swing.JList;

/** Shows a piece, or a kind of piece (a class), in a list by its display name. */
public class PieceCellRenderer extends DefaultListCellRenderer {

	public Component getListCellRendererComponent(JList list, Object value, int index, boolean selected, boolean focused) {
		// Only the text is replaced; selection and focus colours still come from
		// DefaultListCellRenderer.
		return super.getListCellRendererComponent(list, ClassDisplayNames.getDisplayName(value), index, selected, focused);
	}
}
