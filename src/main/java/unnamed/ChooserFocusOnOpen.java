package unnamed;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * A WindowListener that gives the specified text field the focus and selects
 * its text when its parent window is opened.
 */
public class ChooserFocusOnOpen extends WindowAdapter {

    private final DesignerTextField textField;
    private final MessageDialog confirmation;

    // ------------------------------------------------------------------------

    public ChooserFocusOnOpen(MessageDialog window, DesignerTextField field) {
        confirmation = window;
        textField = field;
    }

    // ------------------------------------------------------------------------

    /**
     * The first time the dialog is opened, the text will be selected.
     */
    public void windowOpened(WindowEvent evt) {
        // Focus is requested again after selecting, so the field ends up focused with all its text
        // selected once the window has opened.
        textField.requestFocus();
        textField.selectAll();
        textField.requestFocus();
    }
}
