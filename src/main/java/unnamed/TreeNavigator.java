package unnamed;

/** Walks a tree's nodes: the first node, a node's first child, next sibling and parent, and its name. */
public interface TreeNavigator {

	/**
	 * Nodes are opaque objects; the implementation decides what a node is.
	 */
	Object getFirstNode();

	Object getFirstChild(Object node);

	Object getNextSibling(Object node);

	Object getParent(Object node);

	String getNodeName(Object node);
}
