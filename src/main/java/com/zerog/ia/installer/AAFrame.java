/*
 * Holds the installer window's parts. The navigation panel and its buttons are built with the
 * object, so listeners can be attached before any window exists. The frame is built lazily on the
 * first show call. Each showPanel call then swaps the title and the single content component.
 * dispose tears the frame down.
 */
package com.zerog.ia.installer;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.FlowLayout;
import java.awt.Font;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.WindowConstants;

import com.zerog.util.IAResourceBundle;

/**
 * The installer's window: the current panel's title and content above the navigation buttons.
 * The window itself is made only in graphical mode; the navigation panel exists in every mode.
 */
public class AAFrame {

	/** The Previous, Next and Cancel buttons. */
	public static class NavigationPanel extends JPanel {
		private final JButton previousButton = new JButton(IAResourceBundle.getValue("Installer.AAFrame.previous"));
		private final JButton nextButton = new JButton(IAResourceBundle.getValue("Installer.AAFrame.next"));
		private final JButton cancelButton = new JButton(IAResourceBundle.getValue("Installer.AAFrame.cancel"));

		NavigationPanel() {
			super(new FlowLayout(FlowLayout.RIGHT));
			// Previous starts disabled because the first panel shown has nothing before it.
			previousButton.setEnabled(false);
			add(cancelButton);
			add(previousButton);
			add(nextButton);
		}

		public JButton getNextButton() {
			return nextButton;
		}

		public JButton getPreviousButton() {
			return previousButton;
		}

		public JButton getCancelButton() {
			return cancelButton;
		}
	}

	private final NavigationPanel navigationPanel = new NavigationPanel();
	private final JLabel titleLabel = new JLabel(" ");
	private final JPanel content = new JPanel(new BorderLayout());
	private JFrame frame;

	public NavigationPanel getNavigationPanel() {
		return navigationPanel;
	}

	/** The window, or null outside graphical mode (or before it is shown). */
	public JFrame getFrame() {
		return frame;
	}

	public void show(String windowTitle) {
		// The frame is built once; later show calls only make the existing window visible again.
		if (frame == null) {
			frame = new JFrame(windowTitle);
			// The close box does nothing, so leaving goes through the Cancel button's listeners.
			frame.setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
			titleLabel.setFont(titleLabel.getFont().deriveFont(Font.BOLD, 16f));
			titleLabel.setBorder(BorderFactory.createEmptyBorder(10, 15, 10, 15));
			content.setBorder(BorderFactory.createEmptyBorder(5, 15, 5, 15));
			frame.getContentPane().add(titleLabel, BorderLayout.NORTH);
			frame.getContentPane().add(content, BorderLayout.CENTER);
			frame.getContentPane().add(navigationPanel, BorderLayout.SOUTH);
			frame.setSize(620, 460);
			frame.setLocationRelativeTo(null);
		}
		frame.setVisible(true);
	}

	public void showPanel(String title, Component panel) {
		// A null or empty title becomes a space, so the label keeps its height and the layout does
		// not jump.
		titleLabel.setText(title == null || title.length() == 0 ? " " : title);
		content.removeAll();
		content.add(panel, BorderLayout.CENTER);
		// The content changes while the window is visible, so it must be laid out and painted
		// again.
		content.revalidate();
		content.repaint();
	}

	public void dispose() {
		// Before the first show there is no frame, and disposing does nothing.
		if (frame != null) {
			frame.dispose();
		}
	}
}
