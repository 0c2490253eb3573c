package unnamed;

import java.awt.GridBagConstraints;

/** The grid-bag constraints the installer panels lay out with. */
public class ZeroGGridBagSupport {

	/**
	 * One shared mutable object: a field someone sets stays set for every later user, so set each
	 * field you rely on.
	 */
	public static GridBagConstraints constraints = new GridBagConstraints();
}
