package unnamed;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;

import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;

/**
 * Draws a tree table's assignment cell: a check box that is on for true; an empty cell for no
 * value; greyed where the row can not be assigned. A subclass says which rows can be edited and
 * which are containers (the box of a container stands for all its pieces).
 */
public class CheckboxTableRenderer implements TableCellRenderer {

	protected int rowHeight;
	/**
	 * One box serves every cell, so each call resets every property it sets.
	 */
	protected final TriStateButton box;
	private final JLabel empty = new JLabel();

	public CheckboxTableRenderer(int rowHeight) {
		this(rowHeight, false);
	}

	protected CheckboxTableRenderer(int rowHeight, boolean radio) {
		this.rowHeight = rowHeight;
		box = new TriStateButton(null, radio);
		// The box is square, one row high.
		box.setPreferredSize(new Dimension(rowHeight, rowHeight));
		// Opaque, so the background set per call fills an empty cell.
		empty.setOpaque(true);
	}

	public boolean isRowEditable(JTable table, int row, int column) {
		return table.getModel().isCellEditable(row, column);
	}

	public boolean isRowContainer(JTable table, int row, int column) {
		return false;
	}

	public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
		Color background = isSelected ? table.getSelectionBackground() : table.getBackground();
		// null draws an empty cell, not an unchecked box.
		if (value == null) {
			empty.setBackground(background);
			return empty;
		}
		// A non-Boolean value is on only when its text is exactly "true", with case counted.
		boolean on = value instanceof Boolean ? ((Boolean) value).booleanValue() : "true".equals(value.toString());
		box.setState(on ? TriState.SELECTED : TriState.UNSELECTED);
		box.setEnabled(isRowEditable(table, row, column));
		box.setOpaque(true);
		box.setBackground(background);
		// Only container rows get a tooltip, the column's name. Other rows clear it, since the box
		// is shared.
		box.setToolTipText(isRowContainer(table, row, column) ? table.getModel().getColumnName(column) : null);
		return box;
	}
}
