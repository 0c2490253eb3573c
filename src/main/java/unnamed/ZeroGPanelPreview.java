package unnamed;

import com.zerog.ia.installer.util.InstallFrameConfigurator;

import java.awt.Component;
import java.util.Vector;

/** Another name of PreviewWindow. */
public class ZeroGPanelPreview extends PreviewWindow {

	protected ZeroGPanelPreview(Component owner, String title) {
		super(owner, title);
	}

	/** Shows a panel of the installer with its own title (the window is titled title); no image, the labels on the left. */
	public static void show(Component owner, String title, InstallFrameConfigurator settings, Component panel, String panelTitle, Vector labels, int labelIndex) {
		ZeroGPanelPreview window = new ZeroGPanelPreview(owner, title);
		window.build(panelTitle, settings, panel, null, labels, labelIndex);
		// The window is disposed as soon as setVisible returns, so each call builds and shows a
		// new window and keeps nothing.
		window.setVisible(true);
		window.dispose();
	}
}
