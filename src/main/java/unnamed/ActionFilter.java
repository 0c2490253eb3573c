package unnamed;

/** Says which objects (pieces of the project) a chooser offers. */
public interface ActionFilter {

	boolean accept(Object object);
}
