package unnamed;

/** The installer's state: 0 starting, 1 the actions are prepared and running. */
public class ZeroGInstallerState {

	public static final ZeroGInstallerState current = new ZeroGInstallerState();
	/**
	 * The state starts at 0; nothing here limits it to 0 or 1.
	 */
	private int state;

	public void setState(int state) {
		this.state = state;
	}

	public int getState() {
		return state;
	}
}
