package unnamed;

import com.zerog.resources.Media;
import com.zerog.resources.Medias;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.event.ActionListener;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.AbstractTableModel;

import com.zerog.util.IAResourceBundle;

/**
 * Edits the media a CD-ROM build spreads its installers over: a table of their names and sizes (in
 * MB), editable where the editor's listener allows it.
 */
public class MediaEditor extends JPanel {

	/** The list the editor works on, with the listener that rules it. */
	public class EditorModel extends AbstractTableModel {

		private final Vector items = new Vector();
		/**
		 * Only one listener is kept; adding another replaces it.
		 */
		private MediaEditorListener listener;

		public void addListener(MediaEditorListener listener) {
			this.listener = listener;
		}

		public int getRowCount() {
			return items.size();
		}

		public int getColumnCount() {
			return 2;
		}

		public String getColumnName(int column) {
			return IAResourceBundle.getValue(column == 0 ? "Designer.Resources.Media.name" : "Designer.Resources.Media.size");
		}

		public Object getValueAt(int row, int column) {
			Media media = ((MediaItem) items.elementAt(row)).getMedia();
			// Whole megabytes, rounded down: 1,572,864 bytes shows as 1.
			return column == 0 ? (Object) media.getName() : (Object) new Long(media.getSize() / (1024 * 1024));
		}

		public boolean isCellEditable(int row, int column) {
			// With no listener, every cell is editable.
			return listener == null || listener.canEditItem((MediaItem) items.elementAt(row));
		}

		public void setValueAt(Object value, int row, int column) {
			Media media = ((MediaItem) items.elementAt(row)).getMedia();
			if (column == 0) {
				media.setName(String.valueOf(value));
			} else {
				try {
					// "3" stores 3,145,728 bytes. Text that is not a whole number leaves the size
					// unchanged, and no update is fired.
					media.setSize(Long.parseLong(String.valueOf(value).trim()) * 1024 * 1024);
				} catch (NumberFormatException e) {
					return;
				}
			}
			fireTableRowsUpdated(row, row);
		}
	}

	private final EditorModel model = new EditorModel();
	private final JTable table = new JTable(model);

	/** An editor of items of the class (Media). */
	public MediaEditor(Class itemClass) {
		super(new BorderLayout());
		add(new JScrollPane(table), BorderLayout.CENTER);
	}

	public EditorModel getEditorModel() {
		return model;
	}

	/** Shows copies of the media (the originals change only when the caller takes the result). */
	public void setMedias(Medias medias) {
		// The items are copies, so edits reach the caller's media only through
		// getSelectedMedias().
		model.items.removeAllElements();
		Vector list = medias.getMedias();
		for (int i = 0; i < list.size(); i++) {
			Media m = (Media) list.elementAt(i);
			model.items.addElement(new MediaItem(new Media(m.getName(), m.getSize())));
		}
		model.fireTableDataChanged();
	}

	/** The media as edited. */
	public Medias getSelectedMedias() {
		if (table.isEditing()) {
			// Commits a cell still being edited, so its value is not lost.
			table.getCellEditor().stopCellEditing();
		}
		Medias medias = new Medias();
		for (int i = 0; i < model.items.size(); i++) {
			// The edited copies themselves, not new ones.
			medias.getMedias().addElement(((MediaItem) model.items.elementAt(i)).getMedia());
		}
		return medias;
	}

	/** A dialog with the header above the editor and OK / Cancel buttons. */
	public static ModalDialog createDialog(Component owner, String title, MediaEditor editor, Component header, ActionListener ok, ActionListener cancel) {
		// The buttons do not close the dialog; the listeners passed in must do that.
		ModalDialog dialog = new ModalDialog(WindowUtil.getFrame(owner), title, true);
		JPanel buttons = new JPanel();
		JButton cancelButton = new JButton(IAResourceBundle.getValue("Designer.Customizer.cancel"));
		JButton okButton = new JButton(IAResourceBundle.getValue("Designer.Customizer.ok"));
		cancelButton.addActionListener(cancel);
		okButton.addActionListener(ok);
		buttons.add(cancelButton);
		buttons.add(okButton);
		dialog.getContentPane().setLayout(new BorderLayout());
		dialog.getContentPane().add(header, BorderLayout.NORTH);
		dialog.getContentPane().add(editor, BorderLayout.CENTER);
		dialog.getContentPane().add(buttons, BorderLayout.SOUTH);
		return dialog;
	}
}
