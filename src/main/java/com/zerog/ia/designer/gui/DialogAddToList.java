package com.zerog.ia.designer.gui;

import com.zerog.util.IAResourceBundle;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JDialog;
import javax.swing.JPanel;

import unnamed.DesignerButton;
import unnamed.DesignerLabel;
import unnamed.DesignerTextField;

/**
 * Asks for one line of text to add to a list (or to replace an item of it): a prompt, a field, OK
 * and Cancel. getText() is the text after OK, null after Cancel.
 */
public class DialogAddToList extends JDialog implements ActionListener {

	/**
	 * Only Cancel gives null. OK and Enter in the field both take the field's text, even an empty
	 * one. Closing the window leaves text as it was: null unless an earlier OK set it.
	 */
	private final DesignerTextField field = new DesignerTextField(30);
	private final DesignerButton okButton;
	private final DesignerButton cancelButton;
	private String text;

	public DialogAddToList(Frame owner, String title, String prompt) {
		super(owner, title, true);
		okButton = new DesignerButton(IAResourceBundle.getValue("Designer.Customizer.ok"));
		cancelButton = new DesignerButton(IAResourceBundle.getValue("Designer.Customizer.cancel"));
		JPanel center = new JPanel(new BorderLayout(0, 5));
		center.setBorder(BorderFactory.createEmptyBorder(10, 10, 5, 10));
		center.add(new DesignerLabel(prompt), BorderLayout.NORTH);
		center.add(field, BorderLayout.CENTER);
		JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
		buttons.add(cancelButton);
		buttons.add(okButton);
		okButton.addActionListener(this);
		cancelButton.addActionListener(this);
		// Enter in the field counts as OK, because actionPerformed treats every source but the
		// Cancel button as OK.
		field.addActionListener(this);
		getContentPane().setLayout(new BorderLayout());
		getContentPane().add(center, BorderLayout.CENTER);
		getContentPane().add(buttons, BorderLayout.SOUTH);
		getRootPane().setDefaultButton(okButton);
		pack();
		setLocationRelativeTo(owner);
	}

	/** Puts a text into the field (the item being edited). */
	public void setTextField(String value) {
		field.setText(value);
	}

	/** The text entered, after OK; null after Cancel. */
	public String getText() {
		return text;
	}

	public void actionPerformed(ActionEvent e) {
		if (e.getSource() == cancelButton) {
			text = null;
		} else {
			text = field.getText();
		}
		// Hiding the modal dialog returns control from the caller's setVisible(true), so the
		// caller reads getText() right after that.
		setVisible(false);
	}
}
