/*
 * One panel, a text field with a "..." button at its east side, serves every cell this editor
 * opens. The field is filled from the cell's value and may be typed into or set from a file
 * chooser. Its text is the value the table takes back once editing stops, on Enter or when the
 * chooser closes.
 */
package unnamed;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;

import javax.swing.AbstractCellEditor;
import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.table.TableCellEditor;

/**
 * Edits a table cell that holds a path: typed, or chosen with the "..." button in a file chooser
 * (the selection mode is JFileChooser's: files, folders, or both).
 */
public class BrowseCellEditor extends AbstractCellEditor implements TableCellEditor {

	private final JPanel panel = new JPanel(new BorderLayout());
	private final JTextField field = new JTextField();
	private final JButton browseButton = new JButton("...");

	public BrowseCellEditor(final String title, final int selectionMode) {
		panel.add(field, BorderLayout.CENTER);
		panel.add(browseButton, BorderLayout.EAST);
		field.setBorder(null);
		field.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				stopCellEditing();
			}
		});
		browseButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				DesignerFileChooser chooser = new DesignerFileChooser(title, JFileChooser.OPEN_DIALOG);
				chooser.setFileSelectionMode(selectionMode);
				// A cancelled chooser leaves the field's text as it was; editing still stops, so
				// the cell keeps the typed or earlier value.
				if (chooser.showChooser(WindowUtil.getFrame(panel)) == JFileChooser.APPROVE_OPTION && chooser.getSelectedFile() != null) {
					field.setText(chooser.getSelectedFile().getPath());
				}
				stopCellEditing();
			}
		});
	}

	public Component getTableCellEditorComponent(JTable table, Object value, boolean isSelected, int row, int column) {
		// A null cell starts as an empty field, so the value read back is then "" rather than
		// null.
		field.setText(value == null ? "" : value.toString());
		return panel;
	}

	public Object getCellEditorValue() {
		return field.getText();
	}
}
