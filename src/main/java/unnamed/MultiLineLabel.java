/*
 * A read-only, word-wrapping, transparent text area used as a label that can span several lines
 * and never takes keyboard focus. It records whether font or background were set explicitly, so
 * refreshAppearance copies only the unset values from the parent. A custom foreground set through
 * setCustomForeground takes precedence over the parent's foreground.
 */
package unnamed;

import java.awt.Color;
import java.awt.Font;
import java.awt.Insets;

import javax.swing.JTextArea;

public class MultiLineLabel extends JTextArea implements ParentStyled {

    public Color customForeground = null;
    /**
     * Set by any call to the overridden setFont, including ones made before the label is placed in
     * a container.
     */
    private boolean fontSet = false;
    private boolean backgroundSet = false;

    public MultiLineLabel() {
        this("");
    }

    public MultiLineLabel(String value) {
        super(value);
        configure();
    }

    /** A text marked up as HTML ("<html>...") shows its words: a line break for each br or p tag, other tags dropped. */
    @Override
    public void setText(String text) {
        if (text != null && text.regionMatches(true, 0, "<html>", 0, 6)) {
            // For example "<html>a<br/>b</html>" becomes "a", a newline, then "b".
            text = text.replaceAll("(?i)<(br|p)\\s*/?>", "\n").replaceAll("<[^>]*>", "");
        }
        super.setText(text);
    }

    public void setCustomForeground(Color color) {
        this.customForeground = color;
        setForeground(color);
    }

    private void configure() {
        this.setEditable(false);
        this.setLineWrap(true);
        this.setWrapStyleWord(true);
        setMargin(new Insets(2, 0, 2, 0));
        setOpaque(false);
    }

    @Override
    public boolean isFocusTraversable() {
        return false;
    }

    @Override
    public void setFont(Font font) {
        this.fontSet = true;
        super.setFont(font);
    }

    @Override
    public void setBackground(Color color) {
        this.backgroundSet = true;
        super.setBackground(color);
    }

    // takes font, background and foreground from the parent unless they were set explicitly
    public void refreshAppearance() {
        if (!this.fontSet) {
            // Uses super.setFont so that taking the parent's font does not mark the font as
            // explicitly set. The label must already have a parent, or getParent() returns null
            // and the call fails.
            super.setFont(getParent().getFont());
        }
        if (!this.backgroundSet) {
            super.setBackground(getParent().getBackground());
        }
        if (this.customForeground != null) {
            setForeground(this.customForeground);
        } else {
            setForeground(getParent().getForeground());
        }
    }

    public void refreshLayout() {
        refreshAppearance();
    }
}
