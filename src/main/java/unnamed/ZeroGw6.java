package unnamed;

/**
 * The values that a registration reply must carry to be accepted (ZeroGxk). They are not part of
 * this build, so no reply is accepted.
 */
public class ZeroGw6 {

	/** The last segment of a reply that registers fully. */
	public static final String f = "";

	/** The last segments a valid reply may carry. */
	public static final String[] g = {};
}
