package com.zerog.ia.designer.customizers;

import com.zerog.ia.installer.actions.Comment;
import com.zerog.util.IAResourceBundle;

import java.awt.Insets;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;

import unnamed.ChangeTextArea;
import unnamed.ComponentStyler;
import unnamed.DesignerColors;
import unnamed.DesignerFonts;
import unnamed.DesignerLabel;
import unnamed.PropertyCustomizer;
import unnamed.TextChangeEvent;

// Comment customizers are pretty easy.  They just let the user enter
// a chunk of text into a ChangeTextArea



public class AComment extends ActionDashboard implements PropertyCustomizer {

    /**
     * Holds the action cast in setup; it stays null while getAction() returns null.
     */
    private ChangeTextArea commentArea;
    private Comment comment;

    // Used to listen for property changes.  Here only for PropertyCustomizer
    // support.
    public PropertyChangeSupport propertyChangeSupport = null;

    /**
     * The comment area is built and laid out before setup() runs, because setup writes into it.
     */
    public AComment() {
        super(IAResourceBundle.getValue("Designer.Action.Comment.visualName"));
        this.setFont(DesignerFonts.defaultFont);

        // Create a text area with nothing in it.
        commentArea = new ChangeTextArea("");
        // The area is cleared before the listener is attached, so building it fires no property
        // change.
        commentArea.setText("");
        commentArea.addTextChangeListener(this);

        // Add a label
        DesignerLabel label = new DesignerLabel(IAResourceBundle.getValue("Designer.Customizer.AComment.enterComment"));
        int gridy = 0;
        // gridwidth 0 (REMAINDER) with fill 2 (HORIZONTAL) stretches the label across the full
        // width.
        panel.addComponent(label, 0, gridy, 0, 1, 2, new Insets(5, 10, 0, 10), 17, 1.0, 0.0);
        gridy +=1;

        // Here, too, we want the component to max out its width as well
        // as its height so it will fill the entire width up, and take up
        // the remainder of the height.
        panel.addComponent(commentArea, 0, gridy, 0, 0, 1, new Insets(0, 10, 10, 10), 17, 1.0, 1.0);

        // Now that everything is added to the panel, adjust things.
        setup();

        ComponentStyler.apply(this.panel);
    }

    /**
     * A null action is skipped, so the area keeps whatever text it had.
     */
    public void setup() {
        comment = (Comment) getAction();
        if (comment != null) {
            String currentText = comment.getCommentStr();
            // Blank or whitespace-only text is replaced by DEFAULT_COMMENT in the hint color, so
            // an empty comment still shows a prompt.
            if (currentText != null && !currentText.trim().equals("")) { // Not null and not the empty string
                commentArea.setText(currentText);
                commentArea.setForeground(DesignerColors.getTextColor());
            } else {
                commentArea.setText(Comment.DEFAULT_COMMENT);
                commentArea.setForeground(DesignerColors.getHintTextColor());
            }
        }
    }

    // Called when the text of the comment area changes.
    public void textValueChanged(TextChangeEvent event) {
        // Every edit is written back to the action; editing the default text also stores it as the
        // real comment.
        changeProperty(action, "commentStr", null, commentArea.getText());
        commentArea.setForeground(DesignerColors.getTextColor());
        // The tree shows the comment text, so it is refreshed on each change.
        refreshTree();
    }

    // This is here to implement the PropertyCustomizer Interface.  Resist the urge
    // to insert anything in here without first considering the implications.
    public void propertyChange(PropertyChangeEvent pce) {
        // IGNORE
    }

    public void addPropertyChangeListener(PropertyChangeListener pcl) {
        if(propertyChangeSupport != null) propertyChangeSupport.addPropertyChangeListener(pcl);
    }

    public void removePropertyChangeListener(PropertyChangeListener pcl) {
        if(propertyChangeSupport != null) propertyChangeSupport.removePropertyChangeListener(pcl);
    }
}
