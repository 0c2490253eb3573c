package com.zerog.ia.installer.installpanels;

import java.awt.BorderLayout;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;

/**
 * An installer panel that shows the progress of a step: its description over the panel's
 * content, and a progress bar. Whether progress panels show the progress image beside them is
 * one setting for all of them.
 */
public class ProgressActionPanel extends JPanel {

	/** Whether progress panels are shown with the progress image. */
	public static boolean showProgressImage = true;

	private final JLabel description = new JLabel();
	/**
	 * The range is 0 to 100, so setProgress takes a percentage. Swing clamps values outside it.
	 */
	protected final JProgressBar progressBar = new JProgressBar(0, 100);

	public ProgressActionPanel() {
		// Ten pixels of vertical gap between the description and the bar.
		super(new BorderLayout(0, 10));
		setOpaque(false);
		description.setBorder(BorderFactory.createEmptyBorder(0, 0, 4, 0));
		add(description, BorderLayout.NORTH);
		// Paints the percentage text on the bar.
		progressBar.setStringPainted(true);
		add(progressBar, BorderLayout.SOUTH);
	}

	public void setDescription(String text) {
		description.setText(text);
	}

	public void setProgress(int percent) {
		progressBar.setValue(percent);
	}
}
