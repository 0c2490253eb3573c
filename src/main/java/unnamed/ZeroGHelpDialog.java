package unnamed;

import com.zerog.util.IAResourceBundle;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Frame;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * The installer's help window: the help's title over its text (HTML or plain), and a Close button
 * whose listener the caller adds. The Swing and AWT installers each show the text their own way.
 */
public abstract class ZeroGHelpDialog extends JDialog {

	protected final boolean html;
	private final JLabel titleLabel = new JLabel();
	private final JButton closeButton;

	protected ZeroGHelpDialog(Frame parent, boolean modal, boolean html) {
		super(parent, IAResourceBundle.getValue("Designer.Customizer.ZeroGHelpDialog.title"), modal);
		// html is set before createTextComponent is called, so subclasses can read it there.
		this.html = html;
		closeButton = new JButton(IAResourceBundle.getValue("Designer.Customizer.ZeroGHelpDialog.close"));
		titleLabel.setFont(new Font("Dialog", Font.BOLD, 14));
		titleLabel.setBorder(BorderFactory.createEmptyBorder(0, 0, 8, 0));
		JPanel content = new JPanel(new BorderLayout());
		content.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
		content.add(titleLabel, BorderLayout.NORTH);
		// createTextComponent runs inside this constructor, before a subclass's own field
		// initializers. It must not rely on those fields.
		content.add(createTextComponent(), BorderLayout.CENTER);
		JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT, 0, 8));
		buttons.add(closeButton);
		content.add(buttons, BorderLayout.SOUTH);
		setContentPane(content);
		// The size is set before the dialog is centred because centring on the parent uses the
		// dialog's size.
		setSize(450, 350);
		setLocationRelativeTo(parent);
	}

	/** The component that shows the text. */
	protected abstract Component createTextComponent();

	/**
	 * This receives the text never null; html tells whether to read it as HTML or plain.
	 */
	protected abstract void showText(String text);

	public void setHelpTitle(String title) {
		titleLabel.setText(title);
	}

	public void setHelpText(String text) {
		// Null shows as empty text, so showText never gets null.
		showText(text == null ? "" : text);
	}

	/**
	 * The button has no listener of its own; without one the caller adds, Close does nothing.
	 */
	public JButton getCloseButton() {
		return closeButton;
	}
}
