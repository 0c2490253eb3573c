package unnamed;

import javax.swing.table.JTableHeader;

/** The header view of a tree table's assignment table. */
public class TableHeaderView extends JTableHeader {
}
