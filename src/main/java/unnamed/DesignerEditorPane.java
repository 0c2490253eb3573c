package unnamed;

import javax.swing.JEditorPane;

/** The designer's view of a styled (HTML) text. */
public class DesignerEditorPane extends JEditorPane implements TextView {
}
