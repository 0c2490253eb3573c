/*
 * Edits a jump action's next and previous targets in the designer. Each target has a row with a
 * read-only field and Choose and Clear buttons. setup reads both targets from the action returned
 * by getTarget, fills the fields and listens on each shown label, so a change reported through
 * targetChanged reruns setup. Choose opens a chooser over the pre-install or post-install action
 * list, using a root piece and a name shared by every instance. Clear sets the target to null.
 * After either edit the tree is refreshed and setup runs again.
 */
package com.zerog.ia.designer.customizers;

import com.zerog.ia.designer.TaskCustomizer;
import com.zerog.ia.installer.InstallPiece;
import com.zerog.ia.installer.actions.JumpAction;
import com.zerog.ia.installer.actions.JumpLabel;
import com.zerog.util.IAResourceBundle;

import java.awt.Component;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.util.Vector;

import unnamed.DesignerColors;
import unnamed.DesignerFonts;
import unnamed.FillerComponent;
import unnamed.PanelStyler;
import unnamed.PieceChooserDialog;
import unnamed.PieceFilter;
import unnamed.PieceIconRegistry;
import unnamed.TargetEvent;
import unnamed.TargetListener;
import unnamed.TextButton;
import unnamed.TextInputField;
import unnamed.TextLabel;
import unnamed.VisualNode;
import unnamed.WindowUtil;

public class AJumpAction extends ActionDashboard implements ActionListener, TargetListener {
    public PropertyChangeSupport changeSupport = null;
    /**
     * These are the labels this customizer is registered on as a target listener. setup swaps
     * them, and null means no label is shown or listened to.
     */
    public JumpLabel nextTarget = null;
    public JumpLabel previousTarget = null;
    /**
     * This is static, so all instances share it. Each chooser call overwrites it with the name of
     * the list being browsed, and the chooser root reports that name as its own.
     */
    private static String visualName;
    /**
     * This is a shared chooser root built in the static block. Each chooser call replaces its
     * visual children with the current action list.
     */
    private static InstallPiece rootPiece;
    private TextLabel nextActionLabel;
    private TextLabel nextTargetLabel;
    private TextInputField nextTargetField;
    private TextButton nextChooseButton;
    private TextButton nextClearButton;
    private TextLabel previousActionLabel;
    private TextLabel previousTargetLabel;
    private TextInputField previousTargetField;
    private TextButton previousChooseButton;
    private TextButton previousClearButton;

    /**
     * Components must exist before layout places them and before listeners are attached to the
     * buttons. Panel styling is applied last, once the panel is filled.
     */
    public AJumpAction() {
        super(IAResourceBundle.getValue("Designer.Customizer.AJumpLabel.jumpAction"));
        this.setFont(DesignerFonts.DEFAULT);
        this.createComponents();
        this.layoutComponents();
        this.addListeners();
        PanelStyler.apply(super.panel);
    }

    private void createComponents() {
        this.nextActionLabel = new TextLabel(IAResourceBundle.getValue("Designer.Customizer.AJumpLabel.nextJumpAction"));
        this.nextTargetLabel = new TextLabel(IAResourceBundle.getValue("Designer.Customizer.AJumpLabel.jumpToTarget"));
        this.nextTargetField = new TextInputField();
        // The field is read-only: the target can only be set through the Choose button or removed
        // with Clear.
        this.nextTargetField.setEditable(false);
        this.nextChooseButton = new TextButton(IAResourceBundle.getValue("Designer.Customizer.AJumpLabel.chooseJumpLabel"));
        // Three spaces on each side make the Clear button wider than its text.
        this.nextClearButton = new TextButton("   " + IAResourceBundle.getValue("Designer.Customizer.clear") + "   ");
        this.previousActionLabel = new TextLabel(IAResourceBundle.getValue("Designer.Customizer.AJumpLabel.previousJumpAction"));
        this.previousTargetLabel = new TextLabel(IAResourceBundle.getValue("Designer.Customizer.AJumpLabel.jumpToTarget"));
        this.previousTargetField = new TextInputField();
        this.previousTargetField.setEditable(false);
        this.previousChooseButton = new TextButton(IAResourceBundle.getValue("Designer.Customizer.AJumpLabel.chooseJumpLabel"));
        this.previousClearButton = new TextButton("   " + IAResourceBundle.getValue("Designer.Customizer.clear") + "   ");
    }

    /**
     * Rows follow from row: the next caption goes at 0, and the next field and buttons at 1. After
     * row++ the previous caption goes at 2, the previous field and buttons at 3, and the filler at
     * 4.
     */
    private void layoutComponents() {
        byte firstRow = 0;
        int row = firstRow + 1;
        super.panel.addComponent(this.nextActionLabel, 0, firstRow, 0, 1, 2, new Insets(10, 10, 0, 10), 17, 1.0D, 0.0D);
        super.panel.addComponent(this.nextTargetLabel, 0, row, 1, 1, 0, new Insets(5, 30, 0, 0), 17, 0.0D, 0.0D);
        super.panel.addComponent(this.nextTargetField, 1, row, 1, 1, 2, new Insets(5, 5, 0, 0), 17, 1.0D, 0.0D);
        super.panel.addComponent(this.nextChooseButton, 2, row, 1, 1, 0, new Insets(5, 5, 0, 0), 17, 0.0D, 0.0D);
        super.panel.addComponent(this.nextClearButton, 3, row, 0, 1, 0, new Insets(5, 5, 0, 10), 17, 0.0D, 0.0D);
        row++;
        super.panel.addComponent(this.previousActionLabel, 0, row, 0, 1, 2, new Insets(10, 10, 0, 10), 17, 1.0D, 0.0D);
        ++row;
        super.panel.addComponent(this.previousTargetLabel, 0, row, 1, 1, 0, new Insets(5, 30, 0, 0), 17, 0.0D, 0.0D);
        super.panel.addComponent(this.previousTargetField, 1, row, 1, 1, 2, new Insets(5, 5, 0, 0), 17, 1.0D, 0.0D);
        super.panel.addComponent(this.previousChooseButton, 2, row, 1, 1, 0, new Insets(5, 5, 0, 0), 17, 0.0D, 0.0D);
        super.panel.addComponent(this.previousClearButton, 3, row, 0, 1, 0, new Insets(5, 5, 0, 10), 17, 0.0D, 0.0D);
        ++row;
        super.panel.addComponent(new FillerComponent(), 0, row, 0, 0, 1, new Insets(10, 10, 10, 10), 10, 1.0D, 1.0D);
    }

    private void addListeners() {
        this.nextChooseButton.addActionListener(this);
        this.nextClearButton.addActionListener(this);
        this.previousChooseButton.addActionListener(this);
        this.previousClearButton.addActionListener(this);
    }

    /**
     * A label this customizer listens on fires this. Rerunning setup re-reads both targets, so a
     * renamed label shows its new text.
     */
    public void targetChanged(TargetEvent event) {
        this.setup();
    }

    public void setup() {
        JumpAction action = (JumpAction)this.getTarget();
        JumpLabel nextLabel = action.getNextTarget();
        // Deregistering from the previously shown label first stops this customizer from listening
        // to a label the action no longer points to.
        if (this.nextTarget != null) {
            this.nextTarget.removeTargetListener(this);
            this.nextTarget = null;
        }

        // With no target, the field shows a hint message in the hint color. Otherwise it shows the
        // label text in the normal color, and that label becomes the listened-on target.
        if (nextLabel == null) {
            this.nextTargetField.setText(IAResourceBundle.getValue("Designer.Customizer.AJumpLabel.noJumpTargetSelected"));
            this.nextTargetField.setForeground(DesignerColors.getHintTextColor());
        } else {
            this.nextTarget = nextLabel;
            this.nextTarget.addTargetListener(this);
            this.nextTargetField.setText(nextLabel.getLabel());
            this.nextTargetField.setForeground(DesignerColors.getNormalTextColor());
        }

        // The previous target goes through the same steps, independent of the next one.
        JumpLabel previousLabel = action.getPreviousTarget();
        if (this.previousTarget != null) {
            this.previousTarget.removeTargetListener(this);
            this.previousTarget = null;
        }

        if (previousLabel == null) {
            this.previousTargetField.setText(IAResourceBundle.getValue("Designer.Customizer.AJumpLabel.noJumpTargetSelected"));
            this.previousTargetField.setForeground(DesignerColors.getHintTextColor());
        } else {
            this.previousTarget = previousLabel;
            this.previousTarget.addTargetListener(this);
            this.previousTargetField.setText(previousLabel.getLabel());
            this.previousTargetField.setForeground(DesignerColors.getNormalTextColor());
        }

    }

    /**
     * One listener serves all four buttons, dispatched by the identity of the event source. Clear
     * writes null directly to the action. It then reports a property change with no name or values
     * before refreshing the tree and re-reading the fields.
     */
    public void actionPerformed(ActionEvent event) {
        Component source = (Component)event.getSource();
        JumpAction action = (JumpAction)this.getTarget();
        if (source == this.nextChooseButton) {
            this.chooseNextTarget();
        } else if (source == this.previousChooseButton) {
            this.choosePreviousTarget();
        } else if (source == this.nextClearButton) {
            action.setNextTarget((JumpLabel)null);
            this.changePieceProperty(super.piece, (Object)null, (Object)null, (Object)null);
            this.refreshTree();
            this.setup();
        } else if (source == this.previousClearButton) {
            action.setPreviousTarget((JumpLabel)null);
            this.changePieceProperty(super.piece, (Object)null, (Object)null, (Object)null);
            this.refreshTree();
            this.setup();
        }

    }

    private void chooseNextTarget() {
        // Only jump labels may be picked. The dialog also gets the resource text for the case of
        // no jump labels.
        PieceFilter labelFilter = new PieceFilter() {
            public boolean accept(Object candidate) {
                return candidate instanceof JumpLabel;
            }
        };
        Vector actions;
        // Labels are offered from the list the owning customizer edits: the pre-install list under
        // a TPreActions customizer, and the post-install list under any other.
        if (TaskCustomizer.getOwningCustomizer(this) instanceof TPreActions) {
            actions = this.getInstallation().getPreInstallActions();
            visualName = IAResourceBundle.getValue("Designer.Customizer.TPreActions.preInstallActions");
        } else {
            actions = this.getInstallation().getPostInstallActions();
            visualName = IAResourceBundle.getValue("Designer.Customizer.TPostActions.postInstallActions");
        }

        // visualName was set just above, so the root's name matches the list it now holds.
        rootPiece.setVisualChildren(actions);
        PieceChooserDialog dialog = new PieceChooserDialog(WindowUtil.getParentFrame(this), rootPiece, labelFilter, IAResourceBundle.getValue("Designer.customizer.noJumpLabels"));
        dialog.setVisible(true);
        dialog.setTitle("Choose a Jump Label (NEXT)");
        // A null or non-label result fails the instanceof test and leaves the action unchanged.
        // Otherwise the selection is recorded under the nextTarget property, and setup re-reads it
        // from the action.
        InstallPiece selected = (InstallPiece)dialog.getSelectedPiece();
        if (selected instanceof JumpLabel) {
            this.changePieceProperty(super.piece, "nextTarget", (Object)null, (VisualNode)selected);
            this.refreshTree();
            this.setup();
        }

    }

    /**
     * This matches chooseNextTarget except for the dialog title and the previousTarget property
     * name. A change to one method must be copied to the other.
     */
    private void choosePreviousTarget() {
        PieceFilter labelFilter = new PieceFilter() {
            public boolean accept(Object candidate) {
                return candidate instanceof JumpLabel;
            }
        };
        Vector actions;
        if (TaskCustomizer.getOwningCustomizer(this) instanceof TPreActions) {
            actions = this.getInstallation().getPreInstallActions();
            visualName = IAResourceBundle.getValue("Designer.Customizer.TPreActions.preInstallActions");
        } else {
            actions = this.getInstallation().getPostInstallActions();
            visualName = IAResourceBundle.getValue("Designer.Customizer.TPostActions.postInstallActions");
        }

        rootPiece.setVisualChildren(actions);
        PieceChooserDialog dialog = new PieceChooserDialog(WindowUtil.getParentFrame(this), rootPiece, labelFilter, IAResourceBundle.getValue("Designer.customizer.noJumpLabels"));
        dialog.setVisible(true);
        dialog.setTitle("Choose a Jump Label (PREVIOUS)");
        InstallPiece selected = (InstallPiece)dialog.getSelectedPiece();
        if (selected instanceof JumpLabel) {
            this.changePieceProperty(super.piece, "previousTarget", (Object)null, (VisualNode)selected);
            this.refreshTree();
            this.setup();
        }

    }

    /**
     * Registration only takes effect once changeSupport has been assigned. While it is null, both
     * add and remove do nothing.
     */
    public void addPropertyChangeListener(PropertyChangeListener listener) {
        if (this.changeSupport != null) {
            this.changeSupport.addPropertyChangeListener(listener);
        }

    }

    public void propertyChange(PropertyChangeEvent event) {
    }

    public void removePropertyChangeListener(PropertyChangeListener listener) {
        if (this.changeSupport != null) {
            this.changeSupport.removePropertyChangeListener(listener);
        }

    }

    /**
     * The chooser root's getVisualNameSelf reads this. It is null until some instance has opened a
     * chooser.
     */
    public static String getVisualName() {
        return visualName;
    }

    static  {
        // Placeholder root shown in the jump label chooser; its name follows the current action list.
        rootPiece = new InstallPiece() {
            public String getVisualNameSelf() {
                return AJumpAction.getVisualName();
            }
        };
        // The icon is registered by the anonymous root's class, so lookups for that root class
        // give the action icon.
        PieceIconRegistry.register(rootPiece.getClass(), "Dummy Root", "com/zerog/ia/designer/images/actionIcon.png");
    }
}
