package unnamed;

/** Another name of TriStateButton: the tri-state control of a tree table's cell editor. */
public class EditorComponent extends TriStateButton {

	public EditorComponent(String label) {
		super(label);
	}

	/**
	 * Both constructors pass their arguments straight to TriStateButton and add nothing of their
	 * own.
	 */
	public EditorComponent(String label, boolean radio) {
		super(label, radio);
	}
}
