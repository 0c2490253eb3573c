package unnamed;

import com.zerog.ia.designer.TaskCustomizer;
import com.zerog.ia.installer.InstallPiece;
import com.zerog.ia.installer.Installer;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTable;

/**
 * The header of a tree table (TreeTablePanel): the title of the screen's assignment task, the
 * choice of what the columns stand for (view options, when given), and above the columns the
 * names of the pieces the tree's rows are assigned to, one label a row, each with a line down to
 * its column. The mode says what the columns are: 1 install sets, 2 components, 3 and 7 features;
 * other modes have no columns (a tree without a table).
 */
public class ColumnHeaderPanel extends JPanel {

	/** The task screen whose project the columns come from. */
	protected Object owner;
	protected int mode;
	protected String title;
	protected String treeTitle;
	protected String columnsTitle;

	private final JLabel titleLabel = new JLabel();
	private final ColumnLabels labels = new ColumnLabels();
	private final Vector options = new Vector();

	/** The tree table the header is on (set by it). */
	TreeTablePanel treeTable;

	public ColumnHeaderPanel(Object owner, int mode, String title, String treeTitle, String columnsTitle) {
		super(new BorderLayout());
		this.owner = owner;
		this.mode = mode;
		this.title = title;
		this.treeTitle = treeTitle;
		this.columnsTitle = columnsTitle;
		setOpaque(false);
		titleLabel.setFont(DesignerFonts.titleFont);
		titleLabel.setBorder(BorderFactory.createEmptyBorder(4, 4, 4, 4));
		titleLabel.setText(title);
		add(titleLabel, BorderLayout.CENTER);
	}

	/**
	 * With view options: one radio button a name, the first chosen; a click tells the listener, the
	 * event's source being the option.
	 */
	public ColumnHeaderPanel(Object owner, int mode, String title, String treeTitle, String[] optionNames, ActionListener listener) {
		// No columns title is passed, so a header with view options never draws one.
		this(owner, mode, title, treeTitle, (String) null);
		if (optionNames != null) {
			JPanel row = new JPanel(new FlowLayout(FlowLayout.RIGHT, 6, 0));
			row.setOpaque(false);
			ButtonGroup group = new ButtonGroup();
			for (int i = 0; i < optionNames.length; i++) {
				ViewOption option = new ToggleOption(optionNames[i]);
				// Only the first option starts selected; the button group keeps the rest
				// exclusive.
				option.setSelected(i == 0);
				if (listener != null) {
					option.addActionListener(listener);
				}
				group.add(option);
				options.addElement(option);
				row.add(option);
			}
			add(row, BorderLayout.EAST);
		}
	}

	public Object getOwnerObject() {
		return owner;
	}

	public int getMode() {
		return mode;
	}

	/** Changes what the columns stand for, and the title. */
	public void setMode(int mode, String title) {
		this.mode = mode;
		this.title = title;
		titleLabel.setText(title);
		// Re-reads the column names, since a new mode names other pieces.
		refresh();
	}

	public String getTitle() {
		return title;
	}

	public String getTreeTitle() {
		return treeTitle;
	}

	/**
	 * Callers get the live vector holding the option buttons, not a copy.
	 */
	public Vector getOptions() {
		return options;
	}

	/** Reads the column names again and shows them. */
	public void refresh() {
		labels.refreshHeader(this);
	}

	/** The part over the columns (its names); all names are used. */
	public ColumnLabels getHeader() {
		return labels;
	}

	public ColumnLabels getColumnHeader() {
		return labels;
	}

	public ColumnLabels getHeaderHost() {
		return labels;
	}

	public ColumnLabels getOwner() {
		return labels;
	}

	/** The names of the columns: the pieces of the owner's project the mode names. */
	public Vector getColumnNames() {
		Vector names = new Vector();
		Installer installer = owner instanceof TaskCustomizer ? ((TaskCustomizer) owner).getInstaller() : null;
		// With no task customizer or no installer there are no names, and so no columns.
		if (installer == null) {
			return names;
		}
		Vector pieces;
		switch (mode) {
			case 1:
				pieces = installer.getInstallSetsVector();
				break;
			case 2:
				pieces = installer.getActuallyInstallableComponents();
				break;
			case 3:
			case 7:
				pieces = installer.getBundleListFlattened();
				break;
			default:
				pieces = new Vector();
		}
		int count = pieces.size();
		JTable table = treeTable != null ? treeTable.getTable() : null;
		// The names never outnumber the table's columns; extra pieces are left without a name.
		if (table != null && table.getModel().getColumnCount() < count) {
			count = table.getModel().getColumnCount();
		}
		for (int i = 0; i < count; i++) {
			Object piece = pieces.elementAt(i);
			// A piece that is not an InstallPiece is shown by its String.valueOf text.
			names.addElement(piece instanceof InstallPiece ? ((InstallPiece) piece).getVisualNameSelf() : String.valueOf(piece));
		}
		return names;
	}

	/**
	 * The names over the columns, laid out as steps: the last column's name on the top row, the
	 * first column's on the bottom row, each ending at a line that goes down to its column; the
	 * tree's title at the bottom left.
	 */
	public class ColumnLabels extends JComponent {

		private Vector names = new Vector();
		private int minimumHeight;

		ColumnLabels() {
			setFont(DesignerFonts.defaultFont);
			setOpaque(false);
		}

		public void refreshHeader(ColumnHeaderPanel header) {
			names = getColumnNames();
			revalidate();
			repaint();
		}

		public void updateHeader(ColumnHeaderPanel header) {
			refreshHeader(header);
		}

		public void layoutFor(ColumnHeaderPanel header) {
			refreshHeader(header);
		}

		public void update(ColumnHeaderPanel header) {
			refreshHeader(header);
		}

		/** The height the names need at least (one row height a column). */
		public void setHeight(int height) {
			minimumHeight = height;
			revalidate();
		}

		public void setContentWidth(int width) {
			setHeight(width);
		}

		public void setTotalWidth(int width) {
			setHeight(width);
		}

		private int rowHeight() {
			// With no tree table, rows are taken as 20 pixels high.
			return treeTable != null ? treeTable.getRowHeight() : 20;
		}

		public Dimension getPreferredSize() {
			// One row for each name (at least one), and one more for the columns title when there
			// are names. For example, 3 names, a title and 20-pixel rows give 80, then 84 with the
			// 4-pixel margin.
			int rows = Math.max(names.size(), 1) + (columnsTitle != null && names.size() > 0 ? 1 : 0);
			int height = Math.max(rows * rowHeight(), minimumHeight) + 4;
			int width = treeTable != null ? treeTable.getContentWidth() : 200;
			return new Dimension(width, height);
		}

		protected void paintComponent(Graphics g) {
			super.paintComponent(g);
			FontMetrics fm = g.getFontMetrics(getFont());
			int rowHeight = rowHeight();
			int height = getHeight();
			int tableX = treeTable != null ? treeTable.getTableX() : getWidth();
			int n = names.size();
			g.setColor(Color.black);
			if (columnsTitle != null && n > 0) {
				g.setFont(DesignerFonts.titleFont);
				g.drawString(columnsTitle, 4, fm.getAscent() + 2);
			}
			g.setFont(getFont());
			for (int i = 0; i < n; i++) {
				int row = i;
				// Name i sits i rows up from the bottom, so the first column's name is lowest and
				// the last column's highest.
				int y = height - (row + 1) * rowHeight + (rowHeight + fm.getAscent()) / 2 - 2;
				// Centre of column i, taking each column to be one row height wide: with tableX
				// 300 and 20-pixel rows, column 2 is at x 350.
				int x = tableX + i * rowHeight + rowHeight / 2;
				String name = (String) names.elementAt(i);
				g.setColor(Color.black);
				// The name ends 6 pixels left of its line and is clamped at the left edge.
				g.drawString(name, Math.max(0, x - 6 - fm.stringWidth(name)), y);
				g.setColor(Color.gray);
				g.drawLine(x - 4, y - fm.getAscent() / 3, x, y - fm.getAscent() / 3);
				g.drawLine(x, y - fm.getAscent() / 3, x, height);
			}
			if (treeTitle != null) {
				g.setColor(Color.black);
				g.setFont(DesignerFonts.titleFont);
				int y = height - 4;
				// The tree title is moved above all the name rows when it would run into the
				// bottom name, which is the first column's.
				if (n > 0 && fm.stringWidth(treeTitle) + 10 > tableX - fm.stringWidth((String) names.elementAt(0)) - 6) {
					y = height - n * rowHeight - 4;
				}
				g.drawString(treeTitle, 4, y);
			}
		}
	}
}
