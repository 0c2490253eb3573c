package unnamed;

/** CheckboxTableRenderer with radio buttons: a piece goes to one column (one component) only. */
public class RadioButtonTableRenderer extends CheckboxTableRenderer {

	public RadioButtonTableRenderer(int rowHeight) {
		// true asks CheckboxTableRenderer for the one-column-only behaviour.
		super(rowHeight, true);
	}
}
