/*
 * Panel that asks its layout for a preferred size only on the first call and returns that cached
 * size afterwards.
 */
package unnamed;

import java.awt.Dimension;
import java.awt.LayoutManager;

import javax.swing.JPanel;

public class ChooserCachedPanelTwo extends JPanel {
    public Dimension cachedPreferredSize = null;
    private final AddFilesChooserUI owner;

    public ChooserCachedPanelTwo(AddFilesChooserUI owner, LayoutManager layout) {
        super(layout);
        this.owner = owner;
    }

    public Dimension getPreferredSize() {
        // A null field, at first or after a reset, triggers a fresh computation.
        if (cachedPreferredSize == null) {
            cachedPreferredSize = super.getPreferredSize();
        }
        return (cachedPreferredSize);
    }
}
