package unnamed;

import java.util.Vector;

/** A combo box of the project's tags (DesignerComboBox); the selected item is the Tag itself. */
public class TagComboBox extends DesignerComboBox {

	public TagComboBox(Vector tags) {
		super(tags);
	}
}
