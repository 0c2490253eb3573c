package unnamed;

import javax.swing.AbstractButton;
import javax.swing.ButtonGroup;

/** A group of buttons of which one at a time is selected. */
public class ZeroGButtonGroup extends ButtonGroup {

	/**
	 * Same as add; selecting one button in a ButtonGroup deselects the one selected before.
	 */
	public void addButton(AbstractButton button) {
		add(button);
	}
}
