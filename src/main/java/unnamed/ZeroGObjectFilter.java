package unnamed;

/** Chooses the objects (pieces of a project) a chooser offers. */
public interface ZeroGObjectFilter {

	boolean accept(Object object);
}
