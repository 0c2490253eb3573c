package unnamed;

/** An installer variable: its value, whether it may be set, and whether it changed since it was last marked. */
public class InstallerVariable {

	private final String name;
	private Object value;
	private boolean writable = true;
	private boolean changed;

	public InstallerVariable(String name, Object value) {
		this.name = name;
		this.value = value;
	}

	public String getName() {
		return name;
	}

	public Object getValue() {
		return value;
	}

	/** Sets the value unless the variable is locked; a set value counts as changed. */
	public void setValue(Object value) {
		// A locked variable ignores the call and its changed flag stays as it was;
		// setWritable(true) allows sets again.
		if (writable) {
			this.value = value;
			changed = true;
		}
	}

	public void setWritable(boolean writable) {
		this.writable = writable;
	}

	public boolean isChanged() {
		return changed;
	}

	/**
	 * A caller clears the flag to mark the variable; any later accepted setValue sets it again,
	 * even with the same value.
	 */
	public void setChanged(boolean changed) {
		this.changed = changed;
	}
}
