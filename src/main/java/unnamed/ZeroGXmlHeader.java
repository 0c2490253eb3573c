package unnamed;

/** The XML declaration written at the top of the installer's XML files. */
public class ZeroGXmlHeader {

	/**
	 * Used by ZeroGXmlWriter when writing with a header and the element sets none.
	 */
	public static final String header = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>";
}
