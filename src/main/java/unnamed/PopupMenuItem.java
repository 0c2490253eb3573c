package unnamed;

import javax.swing.JMenuItem;

/** An item of a tree's pop-up menu that can be shown highlighted. */
public class PopupMenuItem extends JMenuItem {

	public PopupMenuItem(String text) {
		super(text);
	}

	public void setHighlighted(boolean highlighted) {
		// The armed state is the look a menu item has under the pointer.
		setArmed(highlighted);
	}
}
