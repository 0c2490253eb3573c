/*
 * Adds two row checks to RadioButtonTableRenderer: isRowContainer defers to isContainerRow, which
 * here answers false for every row.
 */
package unnamed;

import javax.swing.JTable;

/** Another name of RadioButtonTableRenderer, asked isContainerRow. */
public class RadioButtonCellRenderer extends RadioButtonTableRenderer {

	public RadioButtonCellRenderer(int rowHeight) {
		super(rowHeight);
	}

	public boolean isRowContainer(JTable table, int row, int column) {
		return isContainerRow(table, row, column);
	}

	public boolean isContainerRow(JTable table, int row, int column) {
		return false;
	}
}
