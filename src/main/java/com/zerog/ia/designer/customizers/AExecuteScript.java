/*
 * Builds the designer panel that edits an ExecuteScript action. The panel holds a comment field, a
 * script text area and a checkbox that waits for the process. It also holds an optional progress
 * dialog with its message, plus three variable-name fields for standard output, standard error and
 * exit code. The constructor creates, lays out and wires the widgets once. setup() then loads the
 * current action's values into them and runs again after either checkbox is clicked. Edits flow
 * back through setProperty from the two listener callbacks, and the dialog and variable widgets
 * are enabled according to the wait flag.
 */
package com.zerog.ia.designer.customizers;

import com.zerog.ia.installer.actions.ExecuteScript;
import com.zerog.ia.installer.util.IAStatement;
import com.zerog.util.IAResourceBundle;

import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;

import unnamed.ZeroGCheckBox;
import unnamed.ZeroGColors;
import unnamed.ZeroGComponentUtil;
import unnamed.ZeroGFieldEditEvent;
import unnamed.ZeroGFieldEditListener;
import unnamed.ZeroGFiller;
import unnamed.ZeroGFonts;
import unnamed.ZeroGGridBagPanel;
import unnamed.ZeroGLabel;
import unnamed.ZeroGTextArea;
import unnamed.ZeroGTextField;

/**
 * Acts as action listener for the two checkboxes and as field-edit listener for the six text
 * widgets; each callback finds the widget by comparing getSource() against the fields by
 * reference.
 */
public class AExecuteScript extends ActionDashboard implements ActionListener, ZeroGFieldEditListener
{
    /**
     * Holds the action being edited, cast from getAction() each time setup() runs; it is null
     * until the first setup() call, so the variable-field branches of fieldEdited need setup to
     * have run first.
     */
    private ExecuteScript executeScript = null;

    private ZeroGLabel scriptLabel;
    private ZeroGLabel commentLabel;
    private ZeroGTextArea scriptArea;
    private ZeroGTextField commentField;
    private ZeroGCheckBox waitForProcessCheckBox;
    private ZeroGCheckBox showIndeterminateDialogCheckBox;
    private ZeroGTextField dialogLabelField;

    private ZeroGLabel stdoutVarLabel;
    private ZeroGLabel stderrVarLabel;
    private ZeroGLabel exitCodeVarLabel;

    private ZeroGTextField stdoutVarField;
    private ZeroGTextField stderrVarField;
    private ZeroGTextField exitCodeVarField;
    
    private PropertyChangeSupport propertyChangeSupport = null;
    private boolean ready = false;


    public AExecuteScript()
    {
        super(IAResourceBundle.getValue("Designer.Customizer.AExecuteScript.executeScript"));
        setFont(ZeroGFonts.DEFAULT_FONT);
        createComponents();
        layoutComponents();
        addListeners();
        ZeroGComponentUtil.prepare(super.panel);
    }

    /**
     * Returns the localized wait-checkbox label. It replaces the #INSTALL_TYPE# token in the
     * template with the localized word for installation, or for uninstallation when uninstall is
     * true.
     */
    private String buildSuspendStatement(boolean uninstall)
    {
        String installType = IAResourceBundle.getValue("Designer.Customizer.installation");
        if (uninstall)
            installType = IAResourceBundle.getValue("Designer.Customizer.uninstallation");
        IAStatement statement = new IAStatement(IAResourceBundle.getValue("Designer.Customizer.AExec.suspendInstallationUntilProcessCompletes"));
        statement.replaceToken("#INSTALL_TYPE#", installType);
        return statement.toString();
    }

    public void setup()
    {
        executeScript = (ExecuteScript) getAction();

        String comment = executeScript.getComment();
        // A null, empty or whitespace-only comment shows a hint message in the hint color instead;
        // for example "  " trims to "" and takes this branch.
        if ((comment == null) || (comment.trim().equals("")))
        {
            commentField.setText(IAResourceBundle.getValue("Designer.Customizer.AExecuteScript.noCommentSpecified"));
            commentField.setForeground(ZeroGColors.getHintColor());
        }
        else
        {
            commentField.setText(comment);
            commentField.setForeground(ZeroGColors.getTextColor());
        }

        String script = executeScript.getScript();
        // Follows the same hint rule as the comment, so a blank script shows the placeholder text
        // in the hint color.
        if ((script == null) || (script.trim().equals("")))
        {
            scriptArea.setText(IAResourceBundle.getValue("Designer.Customizer.AExecuteScript.noScriptTextSpecified"));
            scriptArea.setForeground(ZeroGColors.getHintColor());
        }
        else
        {
            scriptArea.setText(script);
            scriptArea.setForeground(ZeroGColors.getTextColor());
        }

        boolean waitForProcess = executeScript.getWaitForProcess();
        // Relabels the checkbox with the uninstallation wording when the action is one of the
        // project's uninstall actions; otherwise the installation wording set in createComponents
        // stays.
        if (getProject().getAllUninstallActions().contains(executeScript))
            waitForProcessCheckBox.setText(buildSuspendStatement(true));
        waitForProcessCheckBox.setSelected(waitForProcess);
        
        // The output-variable labels and fields are usable only while the wait box is checked.
        stdoutVarLabel.setEnabled(waitForProcessCheckBox.isSelected());
        stdoutVarField.setEnabled(waitForProcessCheckBox.isSelected());
        stderrVarLabel.setEnabled(waitForProcessCheckBox.isSelected());
        stderrVarField.setEnabled(waitForProcessCheckBox.isSelected());
        exitCodeVarLabel.setEnabled(waitForProcessCheckBox.isSelected());
        exitCodeVarField.setEnabled(waitForProcessCheckBox.isSelected());

        // The dialog checkbox shows checked only when both flags are set. With waitForProcess
        // false and a stored showIndeterminateDialog of true, it appears unchecked and disabled,
        // and setup leaves the stored flag unchanged.
        showIndeterminateDialogCheckBox.setSelected(waitForProcess && executeScript.getShowIndeterminateDialog());
        showIndeterminateDialogCheckBox.setEnabled(waitForProcess);

        // The message field is enabled under the same two-flag condition as the dialog checkbox.
        dialogLabelField.setEnabled(waitForProcess && executeScript.getShowIndeterminateDialog());

        String dialogLabel = executeScript.getDialogLabel();
        if ((dialogLabel == null) || (dialogLabel.trim().equals("")))
        {
            dialogLabelField.setText(IAResourceBundle.getValue("Designer.Customizer.AExecuteScript.noDialogMessageText"));
            dialogLabelField.setForeground(ZeroGColors.getHintColor());
        }
        else
        {
            dialogLabelField.setText(dialogLabel);
            dialogLabelField.setForeground(ZeroGColors.getTextColor());
        }

        // Variable names are shown exactly as stored, with no hint text for empty values.
        stdoutVarField.setText(executeScript.getStdoutVar());
        stderrVarField.setText(executeScript.getStderrVar());
        exitCodeVarField.setText(executeScript.getExitCodeVar());
    }


    /**
     * Builds every widget. The wait checkbox starts with the installation wording, and the
     * output-variable widgets start disabled until setup() reads the wait flag.
     */
    private void createComponents()
    {
        scriptLabel = new ZeroGLabel(IAResourceBundle.getValue("Designer.Customizer.script") + " ");
        commentLabel = new ZeroGLabel(IAResourceBundle.getValue("Designer.Customizer.comment") + " ");
        commentField = new ZeroGTextField("");
        scriptArea = new ZeroGTextArea();
        waitForProcessCheckBox = new ZeroGCheckBox(buildSuspendStatement(false));
        showIndeterminateDialogCheckBox = new ZeroGCheckBox(IAResourceBundle.getValue("Designer.Customizer.AExec.showIndeterminateDialog"));
        dialogLabelField = new ZeroGTextField();

        stderrVarLabel = new ZeroGLabel(IAResourceBundle.getValue("Designer.Customizer.AExec.stderrVarL"));
        stderrVarField = new ZeroGTextField();

        stdoutVarLabel = new ZeroGLabel(IAResourceBundle.getValue("Designer.Customizer.AExec.stdoutVarL"));
        stdoutVarField = new ZeroGTextField();

        exitCodeVarLabel = new ZeroGLabel(IAResourceBundle.getValue("Designer.Customizer.AExec.exitVarL"));
        exitCodeVarField = new ZeroGTextField();        
    
        // initialize to disabled
        stderrVarLabel.setEnabled(false);
        stderrVarField.setEnabled(false);
        stdoutVarLabel.setEnabled(false);
        stdoutVarField.setEnabled(false);
        exitCodeVarLabel.setEnabled(false);
        exitCodeVarField.setEnabled(false);
    }

    /**
     * Places widgets in seven grid rows, top to bottom: comment, script label, script area, wait
     * checkbox, dialog subpanel, variables subpanel, filler. row is incremented before each new
     * row, so the indices run from 0 to 6.
     */
    private void layoutComponents()
    {
        int row = 0;

        // output variables layout
        ZeroGGridBagPanel varsLayout = new ZeroGGridBagPanel();
        // Two-column subpanel: the labels keep their natural width in column 0, and the fields in
        // column 1 take all extra width through weightx 1.0.
        varsLayout.addComponent(stdoutVarLabel, 0, 0, 1, 1,
            GridBagConstraints.NONE, new Insets(5, 5, 0, 5), GridBagConstraints.WEST, 0.0, 0.0);
        varsLayout.addComponent(stdoutVarField, 1, 0, 1, 1,
            GridBagConstraints.HORIZONTAL, new Insets(5, 5, 0, 5), GridBagConstraints.WEST, 1.0, 0.0);
        varsLayout.addComponent(stderrVarLabel, 0, 1, 1, 1,
            GridBagConstraints.NONE, new Insets(5, 5, 0, 5), GridBagConstraints.WEST, 0.0, 0.0);
        varsLayout.addComponent(stderrVarField, 1, 1, 1, 1,
            GridBagConstraints.HORIZONTAL, new Insets(5, 5, 0, 5), GridBagConstraints.WEST, 1.0, 0.0);
        varsLayout.addComponent(exitCodeVarLabel, 0, 2, 1, 1,
            GridBagConstraints.NONE, new Insets(5, 5, 0, 5), GridBagConstraints.WEST, 0.0, 0.0);
        varsLayout.addComponent(exitCodeVarField, 1, 2, 1, 1,
            GridBagConstraints.HORIZONTAL, new Insets(5, 5, 0, 5), GridBagConstraints.WEST, 1.0, 0.0);
    
        // indeterminate dialog layout
        ZeroGGridBagPanel dialogLayout = new ZeroGGridBagPanel();
        dialogLayout.addComponent(showIndeterminateDialogCheckBox, 0, 0, 1, 1,
            GridBagConstraints.NONE, new Insets(0, 0, 0, 0), GridBagConstraints.WEST, 0.0, 0.0);
        // A gridwidth of 0 equals GridBagConstraints.REMAINDER, so the message field fills the
        // rest of the row beside the checkbox.
        dialogLayout.addComponent(dialogLabelField, 1, 0, 0, 1,
            GridBagConstraints.HORIZONTAL, new Insets(0, 5, 0, 0), GridBagConstraints.WEST, 1.0, 0.0);

        // comment label & field -- on one row
        super.panel.addComponent(commentLabel, 0, row, 1, 1,
            GridBagConstraints.NONE, new Insets(10,10,0,0), GridBagConstraints.WEST, 0.0, 0.0);
        super.panel.addComponent(commentField, 1, row, GridBagConstraints.REMAINDER, 1,
            GridBagConstraints.HORIZONTAL, new Insets(10,5,0,10), GridBagConstraints.WEST, 1.0, 0.0);

        // Script label
        row++;
        super.panel.addComponent(scriptLabel, 0, row, GridBagConstraints.REMAINDER, 1,
            GridBagConstraints.HORIZONTAL, new Insets(10,10,0,10), GridBagConstraints.WEST, 1.0, 0.0);

        // Script area (expandable)
        row++;
        // Only the script area has weighty 1.0, so it absorbs all extra vertical space when the
        // panel grows.
        super.panel.addComponent(scriptArea, 0, row, GridBagConstraints.REMAINDER, 1,
            GridBagConstraints.BOTH, new Insets(0,10,0,10), GridBagConstraints.WEST, 1.0, 1.0);

        // wait for process layout
        row++;
        super.panel.addComponent(waitForProcessCheckBox, 0, row, GridBagConstraints.REMAINDER, 1,
            GridBagConstraints.HORIZONTAL, new Insets(3,5,0,10), GridBagConstraints.WEST, 1.0, 0.0);

        // indeterminate dialog layout
        row++;
        // The left inset of 25, against 5 for the wait checkbox, indents the dialog subpanel and
        // the variables subpanel beneath the checkbox they depend on.
        super.panel.addComponent(dialogLayout, 0, row, GridBagConstraints.REMAINDER, 1,
            GridBagConstraints.HORIZONTAL, new Insets(3,25,0,10), GridBagConstraints.WEST, 1.0, 0.0);

        // output variables layout
        row++;
        super.panel.addComponent(varsLayout, 0, row, GridBagConstraints.REMAINDER, 1,
            GridBagConstraints.HORIZONTAL, new Insets(0,25,5,5), GridBagConstraints.NORTHEAST, 1.0, 0.0);

        // bottom filler component
        row++;
        // A gridheight of 0 is GridBagConstraints.REMAINDER, which makes the filler the last row
        // and gives the 10-pixel bottom margin.
        super.panel.addComponent(new ZeroGFiller(), 0, row, GridBagConstraints.REMAINDER, 0,
            GridBagConstraints.HORIZONTAL, new Insets(0,10,10,10), GridBagConstraints.WEST, 1.0, 0.0);
    }

    /**
     * Runs after createComponents, because every widget registered here must already exist.
     */
    private void addListeners()
    {
        scriptArea.addFieldEditListener(this);
        commentField.addFieldEditListener(this);
        waitForProcessCheckBox.addActionListener(this);
        showIndeterminateDialogCheckBox.addActionListener(this);
        dialogLabelField.addFieldEditListener(this);
        stdoutVarField.addFieldEditListener(this);
        stderrVarField.addFieldEditListener(this);
        exitCodeVarField.addFieldEditListener(this);
    }


    /**
     * Writes the toggled flag as a Boolean, then calls setup() so that text, colors and the
     * dependent enabled states are recomputed from the stored values.
     */
    public void actionPerformed(ActionEvent e)
    {
        Object src = e.getSource();
        if (src == waitForProcessCheckBox)
        {
            // Set the new value.
            setProperty(super.owner,
                "waitForProcess",
                null,
                new Boolean(waitForProcessCheckBox.isSelected()));
            
            stdoutVarLabel.setEnabled(waitForProcessCheckBox.isSelected());
            stdoutVarField.setEnabled(waitForProcessCheckBox.isSelected());
            stderrVarLabel.setEnabled(waitForProcessCheckBox.isSelected());
            stderrVarField.setEnabled(waitForProcessCheckBox.isSelected());
            exitCodeVarLabel.setEnabled(waitForProcessCheckBox.isSelected());
            exitCodeVarField.setEnabled(waitForProcessCheckBox.isSelected());
            
            // Reset the fields to the correct color and text.
            setup();
        }
        else if (src == showIndeterminateDialogCheckBox)
        {
            // Set the new value.
            setProperty(super.owner,
                "showIndeterminateDialog",
                null,
                new Boolean(showIndeterminateDialogCheckBox.isSelected()));

            // Reset the fields to the correct color and text.
            setup();
        }
    }

    /**
     * Stores the text of whichever widget fired. Script, comment and message edits go to
     * super.owner with a null old value and switch the widget to the normal text color, since
     * typing replaces any hint. The comment edit also refreshes the tree, while the script edit
     * only repaints it. The three variable fields write to executeScript and pass the current
     * stored name as the old value.
     */
    public void fieldEdited(ZeroGFieldEditEvent e)
    {
        Object src = e.getSource();
        if (src == scriptArea)
        {
            setProperty(super.owner,
                "script",
                null,
                scriptArea.getText());

            // Use the normal text color in case the hint color was shown before.
            scriptArea.setForeground(ZeroGColors.getTextColor());
            getTree2().repaint();
        }
        else if (src == commentField)
        {
            setProperty(super.owner,
                "comment",
                null,
                commentField.getText());

            commentField.setForeground(ZeroGColors.getTextColor());
            refreshTree();
        }
        else if (src == dialogLabelField)
        {
            setProperty(super.owner,
                "dialogLabel",
                null,
                dialogLabelField.getText());

            dialogLabelField.setForeground(ZeroGColors.getTextColor());
        }
        else if (src == stdoutVarField)
        {
            setProperty(executeScript,
                "stdoutVar",
                executeScript.getStdoutVar(),
                stdoutVarField.getText());        
        }
        else if (src == stderrVarField)
        {
            setProperty(executeScript,
                "stderrVar",
                executeScript.getStderrVar(),
                stderrVarField.getText());        
        }
        else if (src == exitCodeVarField)
        {
            setProperty(executeScript,
                "exitCodeVar",
                executeScript.getExitCodeVar(),
                exitCodeVarField.getText());        
        }
    }

    /**
     * Registers the listener only when propertyChangeSupport is non-null; otherwise the call has
     * no effect.
     */
    public void addPropertyChangeListener(PropertyChangeListener listener)
    {
        if (propertyChangeSupport != null)
        {
            propertyChangeSupport.addPropertyChangeListener(listener);
        }
    }
    public void removePropertyChangeListener(PropertyChangeListener listener)
    {
        if (propertyChangeSupport != null)
        {
            propertyChangeSupport.removePropertyChangeListener(listener);
        }
    }

    public void propertyChange(PropertyChangeEvent evt)
    {
    }
}
