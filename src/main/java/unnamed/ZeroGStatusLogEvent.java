package unnamed;

import java.util.EventObject;

/** An event of the install status log: its id (2000 = rollback) and a flag. */
public class ZeroGStatusLogEvent extends EventObject {

	private final int id;
	private final boolean flag;

	/**
	 * The id is stored as given and never checked against known codes such as 2000.
	 */
	public ZeroGStatusLogEvent(Object source, int id, boolean flag) {
		super(source);
		this.id = id;
		this.flag = flag;
	}

	public int getId() {
		return id;
	}

	public boolean getFlag() {
		return flag;
	}
}
