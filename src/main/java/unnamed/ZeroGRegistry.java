package unnamed;

import java.util.Vector;

/** Keeps the installer's shared objects (singletons) for the life of the run. */
public class ZeroGRegistry {

	private static final Vector objects = new Vector();

	public static void register(Object o) {
		// contains uses equals, so an object equal to one already held is not added.
		if (!objects.contains(o)) {
			objects.addElement(o);
		}
	}
}
