package unnamed;

import java.awt.Component;
import java.awt.Graphics;

import javax.swing.DefaultListCellRenderer;
import javax.swing.Icon;
import javax.swing.JList;

/**
 * Renderer that lists files and folders with a narrow blank icon.
 */
public class ChooserFileCellRenderer extends DefaultListCellRenderer {
    private boolean initialized = false;
    private final AddFilesChooserUI owner;

    public ChooserFileCellRenderer(AddFilesChooserUI owner) {
        super();
        this.owner = owner;
    }

    public Component getListCellRendererComponent(JList ownerList, Object value, int index, boolean isSelected, boolean cellHasFocus) {
        // Runs once per renderer instance, on the first cell rendered.
        if (!initialized) {
            initialized = true;
            // the list is handed to the UI's open-selected-folder action on first use
            owner.getOpenSelectedFolderAction(ownerList);
        }
        // The superclass sets text and colours first; the icon is then replaced.
        super.getListCellRendererComponent(ownerList, value, index, isSelected, cellHasFocus);
        // a transparent icon keeps the rows aligned
        setIcon(
                new Icon() {
                    // Paints nothing; only its size matters for row layout.
                    public void paintIcon(Component c, Graphics g, int x, int y) {
                    }    // no icon painting here
                    public int getIconWidth() {
                        // always align items by spacing 1 icon's width
                        return (1);
                    }
                    public int getIconHeight() {
                        // match the height of the UI's icon
                        return (AddFilesChooserUI.getFileIcon().getIconHeight());
                    }
                }
        );
        // The same component is returned and reused for every cell.
        return (this);
    }

}
