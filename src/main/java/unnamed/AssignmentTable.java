package unnamed;

import javax.swing.JTable;
import javax.swing.table.TableModel;

/** The assignment table of a tree table (TreeTablePanel's table). */
public class AssignmentTable extends JTable {

	public AssignmentTable(TableModel model) {
		super(model);
	}
}
