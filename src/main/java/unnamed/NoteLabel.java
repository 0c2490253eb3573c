package unnamed;

/** Another name of MultiLineLabel. */
public class NoteLabel extends MultiLineLabel {

	public NoteLabel(String value) {
		// The text is passed unchanged to MultiLineLabel.
		super(value);
	}
}
