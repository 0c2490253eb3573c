package unnamed;

/** A tree filter (PieceFilter) under the name the classpath card uses. */
public interface NodeFilter extends PieceFilter
{
}
