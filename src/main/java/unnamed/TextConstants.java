package unnamed;

/** Texts that the designer's messages are built from. */
public class TextConstants {

	/**
	 * Messages built with this break lines as ZeroGSystem.lineSeparator does.
	 */
	public static final String LINE_BREAK = ZeroGSystem.lineSeparator;
}
