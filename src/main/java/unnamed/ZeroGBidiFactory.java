package unnamed;

import com.zerog.ia.installer.util.BidiUtil;

/** Gives the installer's bidirectional-text helper. */
public class ZeroGBidiFactory {

	/**
	 * One helper, made when the class loads, is shared by every caller.
	 */
	private static final BidiUtil util = new BidiUtil();

	public static BidiUtil getBidiUtil() {
		return util;
	}
}
