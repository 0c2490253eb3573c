/*
 * Renders check box cells as CheckboxTableRenderer does, with the container test moved to
 * isContainerRow.
 */
package unnamed;

import javax.swing.JTable;

/** Another name of CheckboxTableRenderer, asked isContainerRow. */
public class CheckboxCellRenderer extends CheckboxTableRenderer {

	public CheckboxCellRenderer(int rowHeight) {
		super(rowHeight);
	}

	public boolean isRowContainer(JTable table, int row, int column) {
		return isContainerRow(table, row, column);
	}

	/**
	 * No row is a container unless a subclass overrides this.
	 */
	public boolean isContainerRow(JTable table, int row, int column) {
		return false;
	}
}
