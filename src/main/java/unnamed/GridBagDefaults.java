package unnamed;

import java.awt.GridBagConstraints;

/** The grid bag constraints a panel starts from (each field at its default). */
public class GridBagDefaults {

	public static final GridBagConstraints constraints = new GridBagConstraints();
	/**
	 * Both names are one shared, mutable object; a change through either is seen by both.
	 */
	public static final GridBagConstraints CONSTRAINTS = constraints;
}
