package unnamed;

import java.awt.GridBagConstraints;

/** GridBagDefaults under another name. */
public class LayoutConstants {

	/**
	 * One shared, mutable instance: changing its fields changes them for every user.
	 */
	public static final GridBagConstraints DEFAULT_CONSTRAINTS = new GridBagConstraints();
}
