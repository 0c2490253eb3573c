package unnamed;

/** Another name of MultiLineLabel. */
public class DesignerNoteLabel extends MultiLineLabel {

	/**
	 * The value goes to MultiLineLabel unchanged.
	 */
	public DesignerNoteLabel(String value) {
		super(value);
	}
}
