/*
 * Renders each list cell with the default label look but swaps in an invisible icon one pixel wide
 * whose height matches the UI's directory icon. Rows therefore take the directory icon's height
 * without showing an image. The first render also passes the list to the owning UI.
 */
package unnamed;

import java.awt.Component;
import java.awt.Graphics;

import javax.swing.DefaultListCellRenderer;
import javax.swing.Icon;
import javax.swing.JList;

public class ChooserListRenderer extends DefaultListCellRenderer {

        private boolean iconSet = false;
        private final DesignerFileChooserUI owner;

        public ChooserListRenderer(DesignerFileChooserUI object) {
            owner = object;
        }

        /**
         * On the first call, hands the list to the UI's location list action;
         * every cell gets a one pixel wide placeholder icon.
         */
        public Component getListCellRendererComponent(JList list, Object value, int index,
                                                      boolean selected, boolean hasFocus) {
            // The flag is set before the call, so the list reaches the owner only once, even if
            // that call causes more rendering.
            if ( !iconSet ) {
                iconSet = true;
                owner.getOpenSelectedAction(list);
            }
            super.getListCellRendererComponent(list, value, index, selected, hasFocus);
            setIcon(new Icon() {
                public void paintIcon(Component component, Graphics g, int i, int j) { }
                public int getIconWidth() { return 1; }
                public int getIconHeight() { return DesignerFileChooserUI.getDirectoryIcon().getIconHeight(); }
            });
            return this;
        }
    };
