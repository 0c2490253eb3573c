package unnamed;

/** The singleton registry under another name (see InstanceRegistry). */
public class ObserverRegistry extends InstanceRegistry {
}
