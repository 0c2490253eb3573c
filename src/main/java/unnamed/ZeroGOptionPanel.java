package unnamed;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.Font;

import javax.swing.Icon;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextArea;

/** One option of a choice: its radio button and image, its title and a description below the title. */
public class ZeroGOptionPanel extends JPanel {

	private final ZeroGImageRadioButton radio;
	private final JLabel titleLabel;
	private final JTextArea description;

	/** The radio button is a direct child of the option panel (the maintenance panel finds the option as the radio's parent). */
	public ZeroGOptionPanel(ZeroGImageRadioButton radio, String title, String desc) {
		super(new FlowLayout(FlowLayout.LEFT, 6, 2));
		setOpaque(false);
		this.radio = radio;
		titleLabel = new JLabel(title);
		titleLabel.setFont(titleLabel.getFont().deriveFont(Font.BOLD));
		// Two rows of 36 columns give the preferred size; lines wrap at whole words.
		description = new JTextArea(desc, 2, 36);
		description.setEditable(false);
		description.setLineWrap(true);
		description.setWrapStyleWord(true);
		description.setOpaque(false);
		// A null radio gives a panel with only the title and description.
		if (radio != null) {
			add(radio);
			// Only an Icon stored under the client property "image" is shown beside the radio; any
			// other value there is ignored.
			Object image = radio.getClientProperty("image");
			if (image instanceof Icon) {
				add(new JLabel((Icon) image));
			}
		}
		JPanel text = new JPanel(new BorderLayout());
		text.setOpaque(false);
		text.add(titleLabel, BorderLayout.NORTH);
		text.add(description, BorderLayout.CENTER);
		add(text);
	}

	/** Sets the option's title (and the component name). */
	public void setName(String name) {
		super.setName(name);
		// Guards a call made before the constructor has assigned titleLabel.
		if (titleLabel != null) {
			titleLabel.setText(name);
		}
	}

	public void setDescription(String desc) {
		description.setText(desc);
	}

	public String getDescription() {
		return description.getText();
	}

	public JLabel getTitleLabel() {
		return titleLabel;
	}

	public ZeroGImageRadioButton getRadioButton() {
		return radio;
	}
}
