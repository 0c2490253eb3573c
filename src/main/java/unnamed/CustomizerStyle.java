package unnamed;

/** The style a list task screen is set up with (CustomizerStyles under another name). */
public class CustomizerStyle extends CustomizerStyles {

	public static Object create() {
		// Returns the standard font, but typed as Object.
		return standard();
	}
}
