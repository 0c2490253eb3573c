/*
 * Lays out a titled editor with three buttons and routes each button to one settable listener; a
 * button whose listener is unset does nothing more. OK calls the editor's stopEditing before its
 * listener, so an edit in progress ends before the OK listener runs.
 */
package unnamed;

import com.zerog.util.IAResourceBundle;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JPanel;

/**
 * An editor under its title with OK, Cancel and an extra button (Add) below it; the listeners
 * decide what the buttons do. OK and Cancel first stop the editor's edit in progress.
 */
public class ZeroGButtonPanel extends JPanel {

	private final JButton okButton = new DesignerButton(IAResourceBundle.getValue("Designer.Customizer.ok"));
	private final JButton cancelButton = new DesignerButton(IAResourceBundle.getValue("Designer.Customizer.cancel"));
	private final JButton extraButton = new DesignerButton(IAResourceBundle.getValue("Designer.Gui.ListEditorPanel.add"));
	private ActionListener okListener;
	private ActionListener cancelListener;
	private ActionListener extraListener;
	private ZeroGEditorContent editor;

	public ZeroGButtonPanel(Component content, String title) {
		super(new BorderLayout(0, 8));
		setOpaque(false);
		add(new DesignerLabel(title), BorderLayout.NORTH);
		add(content, BorderLayout.CENTER);
		// Right-aligned flow, so the buttons read Add, Cancel, OK from left to right, with OK at
		// the right edge.
		JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT, 5, 0));
		buttons.setOpaque(false);
		buttons.add(extraButton);
		buttons.add(cancelButton);
		buttons.add(okButton);
		add(buttons, BorderLayout.SOUTH);
		okButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// Skipped when no editor was set.
				stopEditing();
				if (okListener != null) {
					okListener.actionPerformed(e);
				}
			}
		});
		cancelButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// Cancel goes through cancel(), so a click and a call from elsewhere reach the
				// listener with the same kind of event.
				cancel();
			}
		});
		extraButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				if (extraListener != null) {
					extraListener.actionPerformed(e);
				}
			}
		});
	}

	private void stopEditing() {
		if (editor != null) {
			editor.stopEditing();
		}
	}

	public void setEditor(ZeroGEditorContent editor) { this.editor = editor; }
	/**
	 * Each setter replaces the single listener for its button; there is no list of listeners.
	 */
	public void setOkListener(ActionListener listener) { okListener = listener; }
	public void setCancelListener(ActionListener listener) { cancelListener = listener; }
	public void setExtraListener(ActionListener listener) { extraListener = listener; }

	/** What Cancel does (also when the window is closed). */
	public void cancel() {
		if (cancelListener != null) {
			// A fresh ActionEvent is built with the Cancel button as source and the command
			// cancel, even when no click happened.
			cancelListener.actionPerformed(new ActionEvent(cancelButton, ActionEvent.ACTION_PERFORMED, "cancel"));
		}
	}
}
