/*
 * The names vector is the table's only data. load fills it from the installer, cell edits write
 * back trimmed text, and addVariable appends an empty row. getVariables copies out the non-empty
 * names. Each call that reads or changes the rows first ends any edit in progress.
 */
package unnamed;

import com.zerog.ia.installer.Installer;
import com.zerog.util.IAResourceBundle;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.util.Vector;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.table.AbstractTableModel;

/**
 * Edits the names of the variables the installer advertises: a one-column table of names, one a
 * row. A name cleared of its text is dropped.
 */
public class AdvertisedVariablesPanel extends JPanel {

	/**
	 * Holds only Strings, because load, setValueAt and addVariable all store strings; getVariables
	 * casts on that.
	 */
	private final Vector names = new Vector();
	private final JTable table = new JTable();
	private final AbstractTableModel model = new AbstractTableModel() {
		public int getRowCount() {
			return names.size();
		}

		public int getColumnCount() {
			return 1;
		}

		public String getColumnName(int column) {
			return IAResourceBundle.getValue("Designer.Customizer.AdvertisedVariablesPanel.variable");
		}

		public Object getValueAt(int row, int column) {
			return names.elementAt(row);
		}

		public void setValueAt(Object value, int row, int column) {
			// A cell typed as "  HOME " is stored as "HOME"; one of only spaces becomes "" and is
			// dropped by getVariables.
			names.setElementAt(String.valueOf(value).trim(), row);
		}

		public boolean isCellEditable(int row, int column) {
			return true;
		}
	};

	public AdvertisedVariablesPanel() {
		super(new BorderLayout());
		table.setModel(model);
		table.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		// A cell edit is stopped when focus leaves the table, so the typed text reaches the model.
		table.putClientProperty("terminateEditOnFocusLost", Boolean.TRUE);
		JScrollPane scroller = new JScrollPane(table);
		scroller.setPreferredSize(new Dimension(300, 200));
		add(scroller, BorderLayout.CENTER);
	}

	/** Shows the project's advertised variables. */
	public void load(Installer installer) {
		// Replaces every earlier name; a null vector from the installer leaves the table empty.
		names.removeAllElements();
		Vector variables = installer.getAdvertisedVariables();
		for (int i = 0; variables != null && i < variables.size(); i++) {
			names.addElement(String.valueOf(variables.elementAt(i)));
		}
		model.fireTableDataChanged();
	}

	/** Adds an empty row and starts editing its name. */
	public void addVariable() {
		// Commits the edit in progress to its own row before the row count changes.
		stopEditing();
		names.addElement("");
		model.fireTableDataChanged();
		// The new row is last: with three names already, it is row 3.
		int row = names.size() - 1;
		table.setRowSelectionInterval(row, row);
		table.editCellAt(row, 0);
		// The editor may not start, and then there is no component to focus.
		if (table.getEditorComponent() != null) {
			table.getEditorComponent().requestFocusInWindow();
		}
	}

	/** The names as edited, the empty ones left out. */
	public Vector getVariables() {
		// Commits text still being typed so that it is counted.
		stopEditing();
		Vector variables = new Vector();
		for (int i = 0; i < names.size(); i++) {
			String name = (String) names.elementAt(i);
			if (name.length() > 0) {
				variables.addElement(name);
			}
		}
		return variables;
	}

	private void stopEditing() {
		if (table.isEditing()) {
			table.getCellEditor().stopCellEditing();
		}
	}
}
