package unnamed;

/** A tree walked node by node: its root, a node's first child, next sibling, parent and label. */
public interface TreeDataSource {

	/**
	 * Nodes are opaque objects; the implementation decides what a node is.
	 */
	Object getRoot();

	Object firstChildOf(Object node);

	Object nextSiblingOf(Object node);

	Object parentOf(Object node);

	String labelOf(Object node);
}
