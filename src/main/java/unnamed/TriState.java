package unnamed;

/** The state of a tri-state check box: on, off, or partly on (some of a container's pieces). */
public enum TriState {
	SELECTED, UNSELECTED, PARTIAL
}
