package com.zerog.ia.installer.installpanels;

import com.zerog.ia.installer.actions.InstallPanelAction;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;

import javax.swing.JComponent;

/** The panel of the install progress step: the billboard of what is being installed over the progress bar. */
public class InstallProgressActionPanel extends ProgressActionPanel {

	private final InstallPanelAction action;
	private Image billboard;
	private final JComponent billboardView = new JComponent() {
		protected void paintComponent(Graphics g) {
			if (billboard != null) {
				// The image is centred, but one larger than the view is pinned at 0 rather than
				// pushed off the top or left. For example, a 200-wide image in a 300-wide view
				// gives x = 50.
				int x = Math.max(0, (getWidth() - billboard.getWidth(this)) / 2);
				int y = Math.max(0, (getHeight() - billboard.getHeight(this)) / 2);
				g.drawImage(billboard, x, y, this);
			}
		}
	};

	public InstallProgressActionPanel(InstallPanelAction action) {
		this.action = action;
		// This is the size asked for when the layout has room to spare.
		billboardView.setPreferredSize(new Dimension(300, 200));
		add(billboardView, BorderLayout.CENTER);
	}

	public InstallPanelAction getAction() {
		return action;
	}

	public void setBillboardImage(Image image) {
		billboard = image;
		// The repaint makes a new image, or a removal, show at once.
		billboardView.repaint();
	}

	/** The component to show. */
	public Component getPanel() {
		return this;
	}

	/** Lets go of the billboard image. */
	public void releaseResources() {
		if (billboard != null) {
			// flush drops the image's cached pixel data; the field still refers to it.
			billboard.flush();
		}
	}
}
