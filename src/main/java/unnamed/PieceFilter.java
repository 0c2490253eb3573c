package unnamed;

/** Chooses the install pieces a tree shows. */
public interface PieceFilter
{
	/**
	 * True keeps the piece in the tree; false leaves it out.
	 */
	boolean accept(Object piece);
}
