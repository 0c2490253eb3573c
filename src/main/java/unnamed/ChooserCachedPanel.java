/*
 * Panel that computes its preferred size once from its layout and returns that same size on later
 * calls.
 */
package unnamed;

import java.awt.Dimension;
import java.awt.LayoutManager;

import javax.swing.JPanel;

/**
 * Panel that keeps the first preferred size it computes.
 */
public class ChooserCachedPanel extends JPanel {
    public Dimension cachedPreferredSize = null;
    private final AddFilesChooserUI owner;

    public ChooserCachedPanel(AddFilesChooserUI owner, LayoutManager layout) {
        super(layout);
        this.owner = owner;
    }

    public Dimension getPreferredSize() {
        // Setting the public field back to null makes the next call recompute it.
        if (cachedPreferredSize == null) {
            cachedPreferredSize = super.getPreferredSize();
        }
        return (cachedPreferredSize);
    }
}
