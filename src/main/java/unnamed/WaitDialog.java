package unnamed;

import java.awt.BorderLayout;
import java.awt.Frame;

import javax.swing.BorderFactory;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JProgressBar;

/** A dialog with a message and a running bar, shown while the designer waits for work to end. */
public class WaitDialog extends JDialog {

	public WaitDialog(Frame frame, String title, String text, boolean modal) {
		super(frame, title, modal);
		JProgressBar bar = new JProgressBar();
		bar.setIndeterminate(true);
		JPanel content = new JPanel(new BorderLayout(0, 10));
		content.setBorder(BorderFactory.createEmptyBorder(14, 14, 14, 14));
		content.add(new DesignerLabel(text), BorderLayout.NORTH);
		content.add(bar, BorderLayout.CENTER);
		setContentPane(content);
		setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
		pack();
	}

	/** A modal wait dialog (the style number is not used). */
	public WaitDialog(Frame frame, String title, String text, int style) {
		this(frame, title, text, true);
	}
}
