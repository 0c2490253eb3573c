package unnamed;

import java.util.Hashtable;

/** Holds the one instance of each of the designer's singletons, by class. */
public class InstanceRegistry {

	private static final Hashtable instances = new Hashtable();

	public static void register(Object instance) {
		// Keyed by runtime class, so a second instance of a class replaces the first. A null
		// instance throws.
		instances.put(instance.getClass(), instance);
	}
}
