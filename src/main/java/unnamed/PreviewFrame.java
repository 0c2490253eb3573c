package unnamed;

import java.awt.Component;

/** Another name of PreviewWindow. */
public class PreviewFrame extends PreviewWindow {

	/**
	 * Passes the owner and title straight to PreviewWindow and adds nothing.
	 */
	protected PreviewFrame(Component owner, String title) {
		super(owner, title);
	}
}
