package unnamed;

import com.zerog.registry.UUID;

import java.util.Vector;

/** An installed component in the install registry, with the entries it installed. */
public class ZeroGRegistryComponent {

	final UUID id;
	final String version;
	/**
	 * Filled by ZeroGRegistryReader in file order, and written back in this same order.
	 */
	final Vector entries = new Vector();

	ZeroGRegistryComponent(UUID id, String version) {
		this.id = id;
		this.version = version;
	}

	public String getVersion() {
		return version;
	}
}
