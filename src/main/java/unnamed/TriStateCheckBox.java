package unnamed;

/** Another name of CheckboxEditorComponent. */
public class TriStateCheckBox extends CheckboxEditorComponent {

	public TriStateCheckBox(String label) {
		super(label);
	}
}
