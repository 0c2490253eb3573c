package unnamed;

/** Another name of MultiLineLabel. */
public class NoteArea extends MultiLineLabel {

	public NoteArea(String value) {
		// The text is passed unchanged to MultiLineLabel.
		super(value);
	}
}
