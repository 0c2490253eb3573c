/*
 * Edits a jump label's name and comment in the designer. setup copies both from the target label
 * into a text field and a text area. It shows defaults in the hint color when a value is null or
 * blank. Each edit is written back to the piece as the label or comment property.
 */
package com.zerog.ia.designer.customizers;

import com.zerog.ia.installer.actions.JumpLabel;
import com.zerog.util.IAResourceBundle;

import java.awt.Insets;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;

import unnamed.DesignerColors;
import unnamed.DesignerFonts;
import unnamed.PanelStyler;
import unnamed.TextChangeEvent;
import unnamed.TextChangeListener;
import unnamed.TextInputArea;
import unnamed.TextInputField;
import unnamed.TextLabel;

public class AJumpLabel extends ActionDashboard implements TextChangeListener {
    public PropertyChangeSupport changeSupport = null;
    /**
     * setup sets this from getTarget. A null target leaves the fields as they were.
     */
    private JumpLabel jumpLabel;
    private TextLabel labelCaption;
    private TextLabel commentCaption;
    private TextInputField labelField;
    private TextInputArea commentArea;

    /**
     * Unlike AJumpAction, listeners are attached before layout; both steps only need the
     * components to exist.
     */
    public AJumpLabel() {
        super(IAResourceBundle.getValue("Designer.Customizer.AJumpLabel.jumpLabel"));
        this.createComponents();
        this.addListeners();
        this.layoutComponents();
        PanelStyler.apply(super.panel);
    }

    private void createComponents() {
        this.setFont(DesignerFonts.DEFAULT);
        this.labelField = new TextInputField();
        this.labelCaption = new TextLabel(IAResourceBundle.getValue("Designer.Customizer.label"));
        this.commentArea = new TextInputArea();
        this.commentCaption = new TextLabel(IAResourceBundle.getValue("Designer.Customizer.AJumpLabel.enterDescriptiveComment"));
    }

    private void addListeners() {
        this.labelField.addTextChangeListener(this);
        this.commentArea.addTextChangeListener(this);
    }

    private void layoutComponents() {
        byte row = 0;
        super.panel.addComponent(this.labelCaption, 0, row, 1, 1, 0, new Insets(5, 10, 0, 0), 17, 0.0D, 0.0D);
        super.panel.addComponent(this.labelField, 1, row, 0, 1, 2, new Insets(5, 5, 0, 10), 17, 1.0D, 0.0D);
        ++row;
        super.panel.addComponent(this.commentCaption, 0, row, 0, 1, 2, new Insets(10, 10, 0, 10), 17, 1.0D, 0.0D);
        ++row;
        super.panel.addComponent(this.commentArea, 0, row, 0, 0, 1, new Insets(0, 10, 10, 10), 17, 1.0D, 1.0D);
    }

    public void setup() {
        this.jumpLabel = (JumpLabel)this.getTarget();
        if (this.jumpLabel != null) {
            String label = this.jumpLabel.getLabel();
            // Whitespace-only counts as empty: a label of "  " shows JumpLabel.DEFAULT_LABEL in
            // the hint color instead of the blanks.
            if (label != null && !label.trim().equals("")) {
                this.labelField.setText(label);
                this.labelField.setForeground(DesignerColors.getNormalTextColor());
            } else {
                this.labelField.setText(JumpLabel.DEFAULT_LABEL);
                this.labelField.setForeground(DesignerColors.getHintTextColor());
            }

            // The comment follows the same rule, falling back to JumpLabel.DEFAULT_COMMENT.
            String comment = this.jumpLabel.getComment();
            if (comment != null && !comment.trim().equals("")) {
                this.commentArea.setText(comment);
                this.commentArea.setForeground(DesignerColors.getNormalTextColor());
            } else {
                this.commentArea.setText(JumpLabel.DEFAULT_COMMENT);
                this.commentArea.setForeground(DesignerColors.getHintTextColor());
            }
        }

    }

    /**
     * Each change sends the field's whole current text and switches it to the normal color, since
     * it now holds entered text rather than a default. Only label edits refresh the tree; comment
     * edits just update the piece.
     */
    public void onFieldChanged(TextChangeEvent event) {
        Object source = event.getSource();
        if (source == this.labelField) {
            this.changePieceProperty(super.piece, "label", (Object)null, this.labelField.getText());
            this.labelField.setForeground(DesignerColors.getNormalTextColor());
            this.refreshTree();
        } else if (source == this.commentArea) {
            this.changePieceProperty(super.piece, "comment", (Object)null, this.commentArea.getText());
            this.commentArea.setForeground(DesignerColors.getNormalTextColor());
        }

    }

    /**
     * This does nothing: incoming property changes do not update the fields, only setup does.
     */
    public void propertyChange(PropertyChangeEvent event) {
    }

    /**
     * As in AJumpAction, listeners are only kept once changeSupport has been assigned. While it is
     * null, both add and remove do nothing.
     */
    public void addPropertyChangeListener(PropertyChangeListener listener) {
        if (this.changeSupport != null) {
            this.changeSupport.addPropertyChangeListener(listener);
        }

    }

    public void removePropertyChangeListener(PropertyChangeListener listener) {
        if (this.changeSupport != null) {
            this.changeSupport.removePropertyChangeListener(listener);
        }

    }
}
