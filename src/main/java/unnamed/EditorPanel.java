/*
 * Lays out an editor in a titled holder with an Add row under it, and Cancel and OK at the bottom
 * right. One relay listener routes each click to the listener last set for its button, so
 * listeners can be set or replaced at any time. When no listener is set for a button, its click
 * does nothing.
 */
package unnamed;

import com.zerog.util.IAResourceBundle;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JPanel;
import javax.swing.border.TitledBorder;

/**
 * Holds an editor under a title, with an Add button (for a new entry of the editor) and OK and
 * Cancel buttons under it; each button calls the listener set for it.
 */
public class EditorPanel extends JPanel {

	private final JPanel editorHolder = new JPanel(new BorderLayout());
	private final DesignerButton addButton = new DesignerButton(IAResourceBundle.getValue("Designer.Customizer.add"));
	private final DesignerButton okButton = new DesignerButton(IAResourceBundle.getValue("Designer.Customizer.ok"));
	private final DesignerButton cancelButton = new DesignerButton(IAResourceBundle.getValue("Designer.Customizer.cancel"));
	private ActionListener okListener, cancelListener, addListener;

	public EditorPanel(Component editor, String title) {
		super(new BorderLayout(0, 10));
		editorHolder.setBorder(BorderFactory.createTitledBorder(new GroupBorder(), " " + title + " ", TitledBorder.LEFT, TitledBorder.TOP, DesignerFonts.BORDER_TITLE));
		setEditor(editor);
		JPanel addRow = new JPanel(new FlowLayout(FlowLayout.LEFT));
		addRow.add(addButton);
		// The Add row goes inside the titled holder, framed with the editor; OK and Cancel stay
		// outside it.
		editorHolder.add(addRow, BorderLayout.SOUTH);
		JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
		buttons.add(cancelButton);
		buttons.add(okButton);
		add(editorHolder, BorderLayout.CENTER);
		add(buttons, BorderLayout.SOUTH);
		ActionListener relay = new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// The target is chosen by source: OK, Cancel, otherwise Add. The fields are read
				// at click time, not when the relay was made.
				ActionListener target = e.getSource() == okButton ? okListener : e.getSource() == cancelButton ? cancelListener : addListener;
				if (target != null) {
					target.actionPerformed(e);
				}
			}
		};
		okButton.addActionListener(relay);
		cancelButton.addActionListener(relay);
		addButton.addActionListener(relay);
	}

	/** Shows this editor in the panel (in place of the one shown before). */
	public void setEditor(Component editor) {
		BorderLayout layout = (BorderLayout) editorHolder.getLayout();
		Component shown = layout.getLayoutComponent(BorderLayout.CENTER);
		if (shown != null) {
			// The old editor must be removed first: adding to CENTER alone would leave it a child
			// of the holder that is no longer laid out.
			editorHolder.remove(shown);
		}
		editorHolder.add(editor, BorderLayout.CENTER);
	}

	public void setOkListener(ActionListener listener) {
		okListener = listener;
	}

	public void setCancelListener(ActionListener listener) {
		cancelListener = listener;
	}

	public void setAddListener(ActionListener listener) {
		addListener = listener;
	}

	/** Does what the Cancel button does. */
	public void cancel() {
		if (cancelListener != null) {
			// The synthetic event has cancelButton as its source, so the listener sees the same as
			// on a real click.
			cancelListener.actionPerformed(new ActionEvent(cancelButton, ActionEvent.ACTION_PERFORMED, "cancel"));
		}
	}
}
