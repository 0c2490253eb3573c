package unnamed;

import java.awt.Dimension;
import java.awt.Font;

import javax.swing.Icon;
import javax.swing.JButton;

import com.zerog.ia.installer.util.MnemonicString;

/**
 * The designer's push button; a button given a set of labels is as wide as the widest of them, so a row of such buttons lines up.
 * A text that marks its mnemonic with '&' before a letter ("C&hange...") shows without the mark, the marked letter its mnemonic.
 */
public class DesignerButton extends JButton {

	private String[] sizingLabels;
	private boolean standardSize = false;

	public DesignerButton() {
		super();
	}

	public DesignerButton(String text) {
		super(text);
	}

	public DesignerButton(Icon icon) {
		super(icon);
	}

	public DesignerButton(String text, String[] sizingLabels) {
		super(text);
		this.sizingLabels = sizingLabels;
	}

	public void setText(String text) {
		MnemonicString marked = new MnemonicString(text);
		// Text is kept as given when it is null, HTML (where '&' starts an entity), unmarked, or
		// marked with a character that is not a letter or digit. "C&hange..." shows "Change..."
		// with mnemonic 'h'.
		if (text == null || text.startsWith("<html>") || !marked.isMnemonicSpecified() || !Character.isLetterOrDigit(marked.getMnemonicChar())) {
			super.setText(text);
			return;
		}
		super.setText(marked.toString());
		setMnemonic(marked.getMnemonicChar());
	}

	public Dimension getPreferredSize() {
		Dimension size = super.getPreferredSize();
		if (sizingLabels != null) {
			int textWidth = getFontMetrics(getFont()).stringWidth(getText() == null ? "" : getText());
			for (int i = 0; i < sizingLabels.length; i++) {
				if (sizingLabels[i] != null) {
					// Swaps the button's own text width for each label's: 90 px wide with 50 px of
					// text and a 70 px label gives 110 px. Marks are stripped from the labels
					// before measuring.
					size.width = Math.max(size.width, size.width - textWidth + getFontMetrics(getFont()).stringWidth(new MnemonicString(sizingLabels[i]).toString()));
				}
			}
		}
		if (standardSize) {
			size.width = Math.max(size.width, 80);
		}
		return size;
	}

	// a standard-size button is at least as wide as the designer's dialog buttons
	public void setStandardSize(boolean standardSize) {
		this.standardSize = standardSize;
		// So the layout asks again for the preferred size, which now includes the 80 px minimum or
		// drops it.
		revalidate();
	}

	public void setStyled(boolean styled) {
		setStandardSize(styled);
	}

	public void setButtonFont(Font font) {
		setFont(font);
	}

	// marks a button that opens a dialog with the usual trailing dots
	public void setOpensDialog(boolean opensDialog) {
		String text = getText() == null ? "" : getText();
		// Adds or removes the dots only once: "Add" becomes "Add...", and asking again leaves it
		// as it is.
		if (opensDialog && !text.endsWith("...")) {
			setText(text + "...");
		} else if (!opensDialog && text.endsWith("...")) {
			setText(text.substring(0, text.length() - 3));
		}
	}
}
