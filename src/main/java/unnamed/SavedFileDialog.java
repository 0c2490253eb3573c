/*
 * A dialog that names the saved registration file. setFile builds the message from the resource
 * text, putting the file's absolute path in place of its #FILE# token. It then sizes and centres
 * the dialog. The text starts empty and the constructor does not pack, so setFile has to run
 * before the dialog is shown.
 */
package unnamed;

import com.zerog.ia.installer.util.IAStatement;
import com.zerog.util.IAResourceBundle;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;

import javax.swing.BorderFactory;
import javax.swing.JDialog;
import javax.swing.JPanel;

/** Tells the user where the registration file was saved and what to do with it. */
public class SavedFileDialog extends JDialog {

	private final MultiLineLabel text = new MultiLineLabel();

	public SavedFileDialog(Frame frame, boolean modal) {
		super(frame, IAResourceBundle.getValue("Designer.Preferences.SavedFileDialog.title"), modal);
		DesignerButton ok = new DesignerButton(IAResourceBundle.getValue("Designer.Preferences.SavedFileDialog.ok"));
		ok.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// OK only hides the dialog without disposing it, so setFile and setVisible can
				// show it again.
				setVisible(false);
			}
		});
		text.setColumns(36);
		JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
		buttons.add(ok);
		JPanel content = new JPanel(new BorderLayout(0, 8));
		content.setBorder(BorderFactory.createEmptyBorder(12, 12, 4, 12));
		content.add(text, BorderLayout.CENTER);
		content.add(buttons, BorderLayout.SOUTH);
		setContentPane(content);
		// Enter presses OK.
		getRootPane().setDefaultButton(ok);
	}

	public void setFile(String directory, String name) {
		IAStatement message = new IAStatement(IAResourceBundle.getValue("Designer.Preferences.SavedFileDialog.text"));
		message.replaceToken("#FILE#", new File(directory, name).getAbsolutePath());
		text.setText(message.toString());
		// Packing after the text is set fits the dialog to the message, and centring follows so it
		// uses that final size.
		pack();
		WindowUtil.centerOnParent(this);
	}
}
