package unnamed;

/** The editor a designer window shows for the selected install piece. */
public interface PieceCustomizer
{
}
