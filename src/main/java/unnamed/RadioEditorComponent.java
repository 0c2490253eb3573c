package unnamed;

/** A tri-state radio button for a tree table's cell editor. */
public class RadioEditorComponent extends EditorComponent {

	public RadioEditorComponent(String label) {
		// true makes EditorComponent show a radio button.
		super(label, true);
	}
}
