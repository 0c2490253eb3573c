package unnamed;

/** Another name of InstallerVariable. */
public class ZeroGVariable extends InstallerVariable {

	/**
	 * The name and value go unchanged to InstallerVariable, and the value may be any Object.
	 */
	public ZeroGVariable(String name, Object value) {
		super(name, value);
	}
}
