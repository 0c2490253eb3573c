package unnamed;

import java.awt.Component;

/** RulesPanel under another name. */
public class RulesContainer extends RulesPanel {

	public RulesContainer(Component owner) {
		// RulesPanel finds its task, and so its rule clipboard, through this owner.
		super(owner);
	}
}
