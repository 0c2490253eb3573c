/*
 * Exposes the inherited panel preview through a public display method and a protected constructor,
 * both handing their arguments straight to the superclass.
 */
package unnamed;

import com.zerog.ia.installer.util.InstallFrameConfigurator;

import java.awt.Component;
import java.util.Vector;

/** The panel preview under another name (see ZeroGPanelPreview). */
public class PanelPreview extends ZeroGPanelPreview {

	protected PanelPreview(Component owner, String title) {
		super(owner, title);
	}

	/**
	 * Each argument is forwarded unchanged; nothing is checked here.
	 */
	public static void display(Component owner, String title, InstallFrameConfigurator settings, Component panel, String panelTitle, Vector labels, int labelIndex) {
		show(owner, title, settings, panel, panelTitle, labels, labelIndex);
	}
}
