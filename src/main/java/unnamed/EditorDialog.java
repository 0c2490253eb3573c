package unnamed;

import com.zerog.util.IAResourceBundle;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JOptionPane;
import javax.swing.JPanel;

/**
 * A modal dialog around an editor, with OK and Cancel. For a property list editor, OK stops the
 * edit in progress and, when the rows have an error (a missing or repeated key), shows it and
 * stays open.
 */
public class EditorDialog extends ZeroGDialog {

	public EditorDialog(Frame frame, String title, final Component editor, final ActionListener okListener, final ActionListener cancelListener) {
		// The true argument makes the dialog modal, as the class comment says.
		super(frame, true);
		setTitle(title);
		JPanel content = new JPanel(new BorderLayout(0, 10));
		content.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
		content.add(editor, BorderLayout.CENTER);
		JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT, 5, 0));
		JButton cancel = new DesignerButton(IAResourceBundle.getValue("Designer.Customizer.cancel"));
		JButton ok = new DesignerButton(IAResourceBundle.getValue("Designer.Customizer.ok"));
		buttons.add(cancel);
		buttons.add(ok);
		content.add(buttons, BorderLayout.SOUTH);
		setContentPane(content);
		ok.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// Only a property list editor is checked. Any other editor lets OK go straight to
				// okListener.
				String error = editor instanceof ZeroGPropertyListEditor ? ((ZeroGPropertyListEditor) editor).checkRows() : null;
				// On an error the dialog stays open and okListener is not called.
				if (error != null) {
					JOptionPane.showMessageDialog(EditorDialog.this, error, getTitle(), JOptionPane.ERROR_MESSAGE);
				} else if (okListener != null) {
					okListener.actionPerformed(e);
				}
			}
		});
		// Neither button hides the dialog here, so okListener and cancelListener have to close it.
		cancel.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				if (cancelListener != null) {
					cancelListener.actionPerformed(e);
				}
			}
		});
		// Enter presses OK, so it runs the same row check first.
		getRootPane().setDefaultButton(ok);
		setSize(600, 400);
		setLocationRelativeTo(frame);
	}
}
