/*
 * Builds one layout in build(), which both owner kinds share, and shows it again through
 * setVisible, which clears the last button and repacks. The three buttons share a listener that
 * turns the pressed button into its number, stores it, passes it as the action command to each
 * listener in the order they were added, and then hides the dialog. On a modal dialog
 * setVisible(true) blocks until the dialog is hidden, so the caller can read getLastButtonPressed
 * right after showing it.
 */
package unnamed;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextArea;
import javax.swing.UIManager;

/**
 * A modal dialog with a title, a heading, a text and up to three buttons: the default button, an
 * optional details button and an optional cancel button, with an optional check box. The buttons
 * are numbered by their place among the visible ones, from 1; getLastButtonPressed() tells which
 * was pressed (0 when the dialog was closed otherwise). A listener added with addActionListener
 * hears every button press, with the dialog as the source.
 */
public class MessageDialog extends JDialog {

	private final JTextArea heading = new JTextArea();
	private final JTextArea text = new JTextArea();
	private final JPanel messagePanel = new JPanel(new BorderLayout(8, 8));
	private final JCheckBox checkBox = new JCheckBox();
	private final JButton defaultButton = new JButton("OK");
	private final JButton detailsButton = new JButton("Details");
	private final JButton cancelButton = new JButton("Cancel");
	private final JLabel icon = new JLabel();
	private final Vector listeners = new Vector();
	/**
	 * Stays 0 when the dialog is closed through its window frame, because setVisible(true) resets
	 * it and only a button press sets it.
	 */
	private int lastButtonPressed = 0;

	public static MessageDialog create(String title, String text) {
		// With no owner, setLocationRelativeTo(null) in build centres the dialog on the screen.
		return new MessageDialog(null, title, text);
	}

	public MessageDialog(Frame frame, String title, String text) {
		this(frame, title, null, text, 0, true);
	}

	public MessageDialog(Frame frame, String title, String heading, String text) {
		this(frame, title, heading, text, 0, true);
	}

	public MessageDialog(Frame frame, String title, String heading, String text, int alertLevel) {
		this(frame, title, heading, text, alertLevel, true);
	}

	/**
	 * alertLevel picks the icon as setAlertLevel does; the shorter constructors pass 0
	 * (information) and modal true.
	 */
	public MessageDialog(Frame frame, String title, String heading, String text, int alertLevel, boolean modal) {
		super(frame, title, modal);
		build(heading, text, alertLevel);
	}

	/** The same dialog over another dialog. */
	public MessageDialog(java.awt.Dialog owner, String title, String heading, String text, int alertLevel, boolean modal) {
		super(owner, title, modal);
		build(heading, text, alertLevel);
	}

	private void build(String heading, String text, int alertLevel) {
		this.heading.setText(heading);
		// A null or empty heading is hidden, and BorderLayout gives a hidden NORTH component no
		// space.
		this.heading.setVisible(heading != null && heading.length() > 0);
		wrap(this.heading);
		// Must follow wrap, which sets the Label font; in the other order wrap would replace the
		// bold font.
		this.heading.setFont(this.heading.getFont().deriveFont(Font.BOLD));
		this.text.setText(text);
		wrap(this.text);
		setAlertLevel(alertLevel);

		JPanel words = new JPanel(new BorderLayout(4, 4));
		words.add(this.heading, BorderLayout.NORTH);
		words.add(this.text, BorderLayout.CENTER);
		words.add(checkBox, BorderLayout.SOUTH);
		// The check box, like the cancel and details buttons below, stays hidden until its setter
		// shows it.
		checkBox.setVisible(false);
		messagePanel.add(icon, BorderLayout.WEST);
		messagePanel.add(words, BorderLayout.CENTER);
		messagePanel.setBorder(BorderFactory.createEmptyBorder(12, 12, 4, 12));

		JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
		// In a right-aligned FlowLayout, the button added last (the default) ends up rightmost.
		buttons.add(cancelButton);
		buttons.add(detailsButton);
		buttons.add(defaultButton);
		cancelButton.setVisible(false);
		detailsButton.setVisible(false);
		// A single listener serves all three buttons and tells them apart by the event source.
		ActionListener press = new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				buttonPressed(e.getSource());
			}
		};
		defaultButton.addActionListener(press);
		detailsButton.addActionListener(press);
		cancelButton.addActionListener(press);

		getContentPane().add(messagePanel, BorderLayout.CENTER);
		getContentPane().add(buttons, BorderLayout.SOUTH);
		// Enter presses the default button.
		getRootPane().setDefaultButton(defaultButton);
		setDefaultCloseOperation(HIDE_ON_CLOSE);
		pack();
		setLocationRelativeTo(getOwner());
	}

	/** A read-only text that wraps its words at the dialog's width. */
	private static void wrap(JTextArea area) {
		area.setEditable(false);
		area.setOpaque(false);
		area.setLineWrap(true);
		area.setWrapStyleWord(true);
		area.setColumns(36);
		area.setFont(UIManager.getFont("Label.font"));
	}

	/** Lays the wrapped texts out at their width first, so that pack() sees their full height. */
	public void pack() {
		// The text's preferred width comes from its 36 columns. Giving both areas that width lets
		// them wrap, so their preferred heights cover every wrapped line before super.pack() sizes
		// the dialog.
		int width = text.getPreferredSize().width;
		heading.setSize(width, Short.MAX_VALUE);
		text.setSize(width, Short.MAX_VALUE);
		super.pack();
	}

	private void buttonPressed(Object button) {
		int number = 1;
		// Numbering traced: default gives 1 and details gives 2. Cancel gives 3 when details is
		// visible and 2 when it is hidden, matching its place among the visible buttons.
		if (button != defaultButton) {
			number++;
			if (button == cancelButton && detailsButton.isVisible()) {
				number++;
			}
		}
		lastButtonPressed = number;
		// The action command is that number as a string, e.g. "3".
		ActionEvent event = new ActionEvent(this, ActionEvent.ACTION_PERFORMED, String.valueOf(number));
		for (int i = 0; i < listeners.size(); i++) {
			((ActionListener) listeners.elementAt(i)).actionPerformed(event);
		}
		// Listeners run before the dialog hides, so a modal caller's setVisible(true) returns only
		// after all of them have finished.
		setVisible(false);
	}

	public void setVisible(boolean visible) {
		if (visible) {
			// Clears the previous press and repacks, so label and visibility changes made since
			// the last show are laid out.
			lastButtonPressed = 0;
			pack();
		}
		super.setVisible(visible);
	}

	public int getLastButtonPressed() {
		return lastButtonPressed;
	}

	public void addActionListener(ActionListener listener) {
		listeners.addElement(listener);
	}

	public JPanel getMessagePanel() {
		return messagePanel;
	}

	/** 0 information, 1 error, 2 warning, 3 question. */
	public void setAlertLevel(int level) {
		String[] icons = { "OptionPane.informationIcon", "OptionPane.errorIcon", "OptionPane.warningIcon", "OptionPane.questionIcon" };
		// Any level outside 0 to 3, e.g. 4 or -1, leaves the dialog without an icon.
		icon.setIcon(level >= 0 && level < icons.length ? (Icon) UIManager.get(icons[level]) : null);
	}

	public void setTextWrapped(boolean wrapped) {
		// Only the text is affected; the heading always wraps.
		text.setLineWrap(wrapped);
	}

	public void setDefaultButtonLabel(String label) {
		defaultButton.setText(label);
	}

	public void setDefaultButtonEnabled(boolean enabled) {
		defaultButton.setEnabled(enabled);
	}

	public void setDetailsButtonLabel(String label) {
		detailsButton.setText(label);
	}

	public void setDetailsButtonVisible(boolean visible) {
		detailsButton.setVisible(visible);
	}

	public void setCancelButtonLabel(String label) {
		cancelButton.setText(label);
	}

	public void setCancelButtonVisible(boolean visible) {
		cancelButton.setVisible(visible);
	}

	public void setCheckboxLabel(String label) {
		checkBox.setText(label);
	}

	public void setCheckboxVisible(boolean visible) {
		checkBox.setVisible(visible);
	}

	public void setCheckboxSelected(boolean selected) {
		checkBox.setSelected(selected);
	}

	public boolean isCheckboxSelected() {
		return checkBox.isSelected();
	}

	/**
	 * The three methods from here on delegate to the setCheckbox… / isCheckbox… methods of the
	 * same meaning.
	 */
	public void setCheckBoxText(String label) {
		setCheckboxLabel(label);
	}

	public void setCheckBoxVisible(boolean visible) {
		setCheckboxVisible(visible);
	}

	public boolean isCheckBoxSelected() {
		return isCheckboxSelected();
	}
}
