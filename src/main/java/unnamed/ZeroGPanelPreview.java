package unnamed;

import java.awt.Component;

/** Another name of PreviewWindow. */
public class ZeroGPanelPreview extends PreviewWindow {

	protected ZeroGPanelPreview(Component owner, String title) {
		super(owner, title);
	}
}
