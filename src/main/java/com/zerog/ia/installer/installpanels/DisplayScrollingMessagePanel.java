/*
 * Builds the scrolling-message panel only once, however often initialize is called, and
 * substitutes variables into the prompt, the message and the title. The title is substituted again
 * on each call to getTitleProxy.
 */
package com.zerog.ia.installer.installpanels;

import com.zerog.ia.api.priv.ZGInstallPanelProxy;
import com.zerog.ia.installer.actions.DisplayScrollingMessage;
import com.zerog.ia.installer.util.VariableFacade;

import java.awt.GridBagConstraints;
import java.awt.Insets;

import javax.swing.JEditorPane;
import javax.swing.JScrollPane;

import unnamed.ZeroGLabel;

/** The scrolling-message panel: its prompt over its message (HTML or plain text) in a scrolling pane. */
public class DisplayScrollingMessagePanel extends ZGInstallPanelProxy {

	private boolean initialized;

	public DisplayScrollingMessagePanel(DisplayScrollingMessage action) {
		super(action);
	}

	public void initialize() {
		// Without this flag a second call would add a second prompt and message to contentPanel.
		if (initialized) {
			return;
		}
		initialized = true;
		DisplayScrollingMessage action = (DisplayScrollingMessage) panelAction;
		VariableFacade variables = VariableFacade.getInstance();
		// row goes up only when a prompt is added, so with no prompt the message takes row 0.
		int row = 0;
		String prompt = action.getStepPrompt();
		if (prompt != null && prompt.length() > 0) {
			contentPanel.addConstrained(new ZeroGLabel(variables.substitute(prompt)), 0, row++, 1, 1, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 10, 0), GridBagConstraints.WEST, 1.0, 0.0);
		}
		// getIsHtml chooses whether the pane renders the substituted text as HTML or as plain
		// text.
		JEditorPane message = new JEditorPane(action.getIsHtml() ? "text/html" : "text/plain", variables.substitute(action.getMessageText()));
		message.setEditable(false);
		// With the caret at 0, the scroll pane opens at the start of the message.
		message.setCaretPosition(0);
		// BOTH fill and a weighty of 1.0 give the message all of the panel's spare height.
		contentPanel.addConstrained(new JScrollPane(message), 0, row, 1, 1, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), GridBagConstraints.NORTHWEST, 1.0, 1.0);
	}

	public String getTitleProxy() {
		return VariableFacade.getInstance().substitute(((DisplayScrollingMessage) panelAction).getTitle());
	}
}
