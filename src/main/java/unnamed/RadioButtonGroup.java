package unnamed;

import javax.swing.AbstractButton;
import javax.swing.ButtonGroup;

/** A group of radio buttons of which one is chosen. */
public class RadioButtonGroup extends ButtonGroup {

	public void addButton(AbstractButton button) {
		// Once a button is added, selecting it deselects the others in the group.
		add(button);
	}
}
