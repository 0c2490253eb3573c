package unnamed;

import java.awt.BorderLayout;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;

/** The header of a locale chooser: its title and the name of its list. */
public class LocaleChooserLabels extends JPanel {

	public LocaleChooserLabels(Object owner, int mode, String title, String listTitle) {
		super(new BorderLayout());
		setOpaque(false);
		JLabel titleLabel = new JLabel(title);
		// The title is the default font in bold. The list's name sits plainly below it, inside a
		// small margin.
		titleLabel.setFont(DesignerFonts.DEFAULT_FONT.deriveFont(java.awt.Font.BOLD));
		add(titleLabel, BorderLayout.NORTH);
		add(new JLabel(listTitle), BorderLayout.SOUTH);
		setBorder(BorderFactory.createEmptyBorder(2, 4, 2, 4));
	}
}
