package unnamed;

/** A tri-state check box for a tree table's cell editor. */
public class CheckboxEditorComponent extends EditorComponent {

	public CheckboxEditorComponent(String label) {
		// The label is passed on. The second argument is always false here.
		super(label, false);
	}
}
