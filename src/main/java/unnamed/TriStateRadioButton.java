package unnamed;

/** Another name of RadioEditorComponent. */
public class TriStateRadioButton extends RadioEditorComponent {

	public TriStateRadioButton(String label) {
		super(label);
	}
}
