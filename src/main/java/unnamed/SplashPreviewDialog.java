/*
 * A preview dialog that does not block. It shows the splash image in the centre, with the
 * instructions, a language box and a confirm button below. The constructor packs the dialog and
 * places it over its owner, so a caller only has to make it visible.
 */
package unnamed;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.Image;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Locale;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

/**
 * How the installer's start-up splash screen will look: the splash image, its title, and the
 * choice of language (the instructions, the languages, and the confirm button, which closes it).
 */
public class SplashPreviewDialog extends JDialog {

	public SplashPreviewDialog(Frame owner, String title, String confirm, String instructions, Image image, Locale[] locales) {
		super(owner, title, false);
		JPanel content = new JPanel(new BorderLayout(0, 8));
		content.setBorder(BorderFactory.createEmptyBorder(8, 8, 8, 8));
		// Image.getWidth(null) is -1 while the width is not yet known, so an image that has not
		// loaded yet is treated like a missing one and the title text is shown instead.
		JLabel picture = image != null && image.getWidth(null) > 0 ? new JLabel(new ImageIcon(image)) : new JLabel(title, SwingConstants.CENTER);
		if (image == null || image.getWidth(null) <= 0) {
			// The title label gets 400 by 250 pixels so the preview does not shrink to the size of
			// the text.
			picture.setPreferredSize(new Dimension(400, 250));
		}
		content.add(picture, BorderLayout.CENTER);
		JPanel choose = new JPanel(new FlowLayout(FlowLayout.LEFT));
		choose.add(new JLabel(instructions));
		JComboBox languages = new JComboBox();
		// A null array leaves the box empty. Each name is given in the default locale, not in the
		// listed one.
		for (int i = 0; locales != null && i < locales.length; i++) {
			languages.addItem(locales[i].getDisplayName());
		}
		choose.add(languages);
		// A null or empty confirm text falls back to the designer's OK text.
		JButton ok = new JButton(confirm == null || confirm.length() == 0 ? com.zerog.util.IAResourceBundle.getValue("Designer.Customizer.ok") : confirm);
		ok.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// Unlike the saved-file dialog, confirming also disposes the window, so this
				// preview cannot be shown again.
				setVisible(false);
				dispose();
			}
		});
		choose.add(ok);
		content.add(choose, BorderLayout.SOUTH);
		setContentPane(content);
		pack();
		setLocationRelativeTo(owner);
	}
}
