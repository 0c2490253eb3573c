/*
 * Builds the designer panel that edits an Exec action: its command line, whether the install or
 * uninstall waits for the process, an optional indeterminate dialog and its message, the variable
 * names that receive stdout, stderr and the exit code, and console window suppression. The
 * constructor creates the widgets, places them on the inherited grid panel, registers this object
 * as their listener and styles the result. setup() copies the action's current values into the
 * widgets. onTextEvent and actionPerformed write each edit back through setBeanProperty. The
 * output-variable fields and the dialog controls follow the wait-for-process checkbox.
 */
package com.zerog.ia.designer.customizers;

import com.zerog.ia.designer.TaskCustomizer;
import com.zerog.ia.installer.actions.Exec;
import com.zerog.ia.installer.util.IAStatement;
import com.zerog.util.IAResourceBundle;

import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;

import unnamed.DesignerColors;
import unnamed.GridBagPanel;
import unnamed.DesignerLabel;
import unnamed.DashboardPanel;
import unnamed.DesignerCheckBox;
import unnamed.DesignerFonts;
import unnamed.TextFieldListener;
import unnamed.DesignerTextField;
import unnamed.PanelStyler;
import unnamed.TextFieldEvent;

/**
  * Invocation of external application.
  */
public class AExec extends ActionDashboard
    implements ActionListener, TextFieldListener {
    /**
     * Caption label shown beside the command-line text field, despite the field-like name.
     */
    private DesignerLabel commandLineField;
    private DesignerTextField commandLineArgsField;
    private DesignerCheckBox waitForProcessCheckBox;
    private DesignerCheckBox suppressWindowCheckBox;
    private PropertyChangeSupport propertyChangeSupport = null;
    public DesignerLabel optionsLabel;
    private DesignerCheckBox showDialogCheckBox;
    private DesignerTextField dialogLabelField;
    private DesignerLabel stdoutLabel;
    private DesignerLabel stderrLabel;
    private DesignerLabel exitCodeLabel;
    private DesignerTextField stdoutField;
    private DesignerTextField stderrField;
    private DesignerTextField exitCodeField;
    /**
     * Cached action being edited, set by setup() or lazily by the first event handler that runs.
     */
    private Exec execAction;
    /**
     * Sticky marker: setup() sets it when this panel's customizer is a TActions, and once true it
     * stays true across later setup() calls.
     */
    private boolean tActionsFlag = false;

    /**
      * Sole constructor
      */
    public AExec() {
        // Hands the Exec action name to ActionDashboard before any widgets exist.
        super(Exec.ACTION_NAME);
        super.setFont(DesignerFonts.defaultFont);
        // Order matters: widgets must exist before layout and listener registration use them, and
        // styling comes last so it reaches every component already added to the panel.
        createComponents();
        layoutComponents();
        addListeners();
        PanelStyler.style(super.panel);
    }

    /**
     * Picks the installation or uninstallation word and substitutes it for the #INSTALL_TYPE#
     * token in the suspend message; for example, false yields the message with the installation
     * wording.
     */
    private String buildSuspendMessage(boolean isUninstall) {
        String installType = IAResourceBundle.getValue("Designer.Customizer.installation");
        if (isUninstall) {
            installType = IAResourceBundle.getValue("Designer.Customizer.uninstallation");
        }
        IAStatement statement = new IAStatement(IAResourceBundle.getValue("Designer.Customizer.AExec.suspendInstallationUntilProcessCompletes"));
        statement.replaceToken("#INSTALL_TYPE#", installType);
        return statement.toString();
    }

    private void createComponents() {
        commandLineField = new DesignerLabel(IAResourceBundle.getValue("Designer.Customizer.AExec.commandLine"));
        commandLineArgsField = new DesignerTextField();
        waitForProcessCheckBox = new DesignerCheckBox(buildSuspendMessage(false));
        suppressWindowCheckBox = new DesignerCheckBox(IAResourceBundle.getValue("Designer.Customizer.AExec.suppressFirstWindow"));
        optionsLabel = new DesignerLabel(IAResourceBundle.getValue("Designer.Customizer.options"));
        showDialogCheckBox = new DesignerCheckBox(IAResourceBundle.getValue("Designer.Customizer.AExec.showIndeterminateDialog"));
        dialogLabelField = new DesignerTextField();
        stderrLabel = new DesignerLabel(IAResourceBundle.getValue("Designer.Customizer.AExec.stderrVarL"));
        stderrField = new DesignerTextField();
        stdoutLabel = new DesignerLabel(IAResourceBundle.getValue("Designer.Customizer.AExec.stdoutVarL"));
        stdoutField = new DesignerTextField();
        exitCodeLabel = new DesignerLabel(IAResourceBundle.getValue("Designer.Customizer.AExec.exitVarL"));
        exitCodeField = new DesignerTextField();
        // Output-variable controls start disabled; setup() enables them only when the action waits
        // for its process.
        stderrLabel.setEnabled(false);
        stderrField.setEnabled(false);
        stdoutLabel.setEnabled(false);
        stdoutField.setEnabled(false);
        exitCodeLabel.setEnabled(false);
        exitCodeField.setEnabled(false);
    }

    private void layoutComponents() {
        // Nests the dialog checkbox and its message field in one sub-panel, so both indent
        // together and the field stretches to fill the row beside the checkbox.
        GridBagPanel showPanel = new GridBagPanel();
        showPanel.addComponent(showDialogCheckBox, 0, 0, 1, 1, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), GridBagConstraints.WEST, 0.0, 0.0);
        showPanel.addComponent(dialogLabelField, 1, 0, GridBagConstraints.REMAINDER, 1, GridBagConstraints.HORIZONTAL, new Insets(0, 5, 0, 0), GridBagConstraints.WEST, 1.0, 0.0);
        int currentRow = 0;
        super.panel.addComponent(commandLineField, 0, currentRow, 1, 1, GridBagConstraints.NONE, new Insets(10, 10, 0, 0), GridBagConstraints.WEST, 0.0, 0.0);
        super.panel.addComponent(commandLineArgsField, 1, currentRow, GridBagConstraints.REMAINDER, 1, GridBagConstraints.HORIZONTAL, new Insets(10, 5, 0, 10), GridBagConstraints.WEST, 1.0, 0.0);
        currentRow++;
        super.panel.addComponent(new DesignerLabel(IAResourceBundle.getValue("Designer.Customizer.options")), 0, currentRow, GridBagConstraints.REMAINDER, 1, GridBagConstraints.HORIZONTAL, new Insets(10, 10, 0, 10), GridBagConstraints.WEST, 1.0, 0.0);
        currentRow++;
        // A left inset of 30 indents options under the heading; rows that depend on waiting use 50
        // to nest one level deeper.
        super.panel.addComponent(waitForProcessCheckBox, 0, currentRow, GridBagConstraints.REMAINDER, 1, GridBagConstraints.HORIZONTAL, new Insets(3, 30, 0, 10), GridBagConstraints.WEST, 1.0, 0.0);
        currentRow++;
        super.panel.addComponent(showPanel, 0, currentRow, GridBagConstraints.REMAINDER, 1, GridBagConstraints.HORIZONTAL, new Insets(3, 50, 0, 10), GridBagConstraints.WEST, 1.0, 0.0);
        currentRow++;
        super.panel.addComponent(stdoutLabel, 0, currentRow, 1, 1, GridBagConstraints.NONE, new Insets(5, 50, 0, 5), GridBagConstraints.WEST, 0.0, 0.0);
        super.panel.addComponent(stdoutField, 1, currentRow, GridBagConstraints.REMAINDER, 1, GridBagConstraints.HORIZONTAL, new Insets(5, 5, 0, 10), GridBagConstraints.WEST, 1.0, 0.0);
        currentRow++;
        super.panel.addComponent(stderrLabel, 0, currentRow, 1, 1, GridBagConstraints.NONE, new Insets(5, 50, 0, 5), GridBagConstraints.WEST, 0.0, 0.0);
        super.panel.addComponent(stderrField, 1, currentRow, GridBagConstraints.REMAINDER, 1, GridBagConstraints.HORIZONTAL, new Insets(5, 5, 0, 10), GridBagConstraints.WEST, 1.0, 0.0);
        currentRow++;
        super.panel.addComponent(exitCodeLabel, 0, currentRow, 1, 1, GridBagConstraints.NONE, new Insets(5, 50, 0, 5), GridBagConstraints.WEST, 0.0, 0.0);
        super.panel.addComponent(exitCodeField, 1, currentRow, GridBagConstraints.REMAINDER, 1, GridBagConstraints.HORIZONTAL, new Insets(5, 5, 0, 10), GridBagConstraints.WEST, 1.0, 0.0);
        currentRow++;
        super.panel.addComponent(suppressWindowCheckBox, 0, currentRow, GridBagConstraints.REMAINDER, 1, GridBagConstraints.HORIZONTAL, new Insets(5, 30, 0, 10), GridBagConstraints.WEST, 1.0, 0.0);
        // The filler label has both weights set to 1.0 and spans the remaining cells, so it
        // absorbs spare space and keeps the real rows packed at the top.
        currentRow++;
        // Empty label taking up the remaining space
        super.panel.addComponent(new DesignerLabel(), 0, currentRow, GridBagConstraints.REMAINDER, GridBagConstraints.REMAINDER, GridBagConstraints.BOTH, new Insets(10, 0, 0, 0), GridBagConstraints.WEST, 1.0, 1.0);
    }

    /**
     * Text fields report to onTextEvent and checkboxes report to actionPerformed; the handlers
     * tell the widgets apart by comparing source identity.
     */
    private void addListeners() {
        commandLineArgsField.addTextFieldListener(this);
        waitForProcessCheckBox.addActionListener(this);
        suppressWindowCheckBox.addActionListener(this);
        showDialogCheckBox.addActionListener(this);
        dialogLabelField.addTextFieldListener(this);
        stdoutField.addTextFieldListener(this);
        stderrField.addTextFieldListener(this);
        exitCodeField.addTextFieldListener(this);
    }

    public void setup() {
        execAction = (Exec)getAction();
        // For an uninstall action, rewrites the checkbox caption with the uninstallation wording
        // that was not known at construction time.
        if (getInstaller().getAllUninstallActions().contains(execAction)) {
            waitForProcessCheckBox.setText(buildSuspendMessage(true));
        }
        String value = execAction.getCommandLineArgs();
        // A null or blank argument string shows the default arguments in placeholder color, so
        // they can be told apart from a real stored value.
        if (value == null || value.trim().equals("")) {
            commandLineArgsField.setText(Exec.DEFAULT_COMMAND_LINE_ARGS);
            commandLineArgsField.setForeground(DesignerColors.getPlaceholderColor());
        } else {
            commandLineArgsField.setText(value);
            commandLineArgsField.setForeground(DesignerColors.getTextColor());
        }
        suppressWindowCheckBox.setSelected(execAction.getSuppressConsoleWindow());
        boolean waitForProcess = execAction.getWaitForProcess();
        if (this.tActionsFlag || (TaskCustomizer.getCustomizerFor(this) instanceof TActions)) {
            this.tActionsFlag = true;
        }
        waitForProcessCheckBox.setSelected(waitForProcess);
        // The enabled state follows the checkbox that was just loaded from the action, not the
        // previous widget state.
        stdoutLabel.setEnabled(waitForProcessCheckBox.isSelected());
        stdoutField.setEnabled(waitForProcessCheckBox.isSelected());
        stderrLabel.setEnabled(waitForProcessCheckBox.isSelected());
        stderrField.setEnabled(waitForProcessCheckBox.isSelected());
        exitCodeLabel.setEnabled(waitForProcessCheckBox.isSelected());
        exitCodeField.setEnabled(waitForProcessCheckBox.isSelected());
        // Shown as checked only when both flags hold; for example, wait false with show true
        // displays it unchecked and disabled, while the action's stored show flag is left
        // unchanged.
        showDialogCheckBox.setSelected(waitForProcess && execAction.getShowIndeterminateDialog());
        showDialogCheckBox.setEnabled(waitForProcess);
        dialogLabelField.setEnabled(waitForProcess && execAction.getShowIndeterminateDialog());
        value = execAction.getDialogLabel();
        if (value == null || value.trim().equals("")) {
            // An empty dialog label is replaced by a literal placeholder drawn in placeholder
            // color.
            dialogLabelField.setText("<No Dialog Message Text>");
            dialogLabelField.setForeground(DesignerColors.getPlaceholderColor());
        } else {
            dialogLabelField.setText(value);
            dialogLabelField.setForeground(DesignerColors.getTextColor());
        }
        // Output variable names are copied as stored, with no placeholder handling.
        stdoutField.setText(execAction.getStdoutVar());
        stderrField.setText(execAction.getStderrVar());
        exitCodeField.setText(execAction.getExitCodeVar());
    }

    /**
      * This method is invoked any time a listened-to text field is updated.
      *
      * @see DesignerTextField#addTextFieldListener(TextFieldListener)
      * @see TextFieldEvent
      */
    public void onTextEvent(TextFieldEvent e) {
        Component source = (Component)e.getSource();
        // Fetches the action lazily in case an edit event arrives before setup() has run.
        if (execAction == null) {
            execAction = (Exec)getAction();
        }
        if (source == commandLineArgsField) {
            // The user's text now counts as a real value, so the placeholder color is dropped.
            // Only command-line edits refresh the dashboard summary.
            setBeanProperty(execAction, "commandLineArgs", null, commandLineArgsField.getText());
            commandLineArgsField.setForeground(DesignerColors.getTextColor());
            updateDashboard();
        } else if (source == dialogLabelField) {
            // The dialog label is written to the inherited currentAction, with no old value
            // passed.
            setBeanProperty(super.currentAction, "dialogLabel", null, dialogLabelField.getText());
            dialogLabelField.setForeground(DesignerColors.getTextColor());
        } else if (source == stdoutField) {
            // The variable-name edits pass the action's current value as the old value, unlike the
            // command-line and dialog edits.
            setBeanProperty(execAction, "stdoutVar", execAction.getStdoutVar(), stdoutField.getText());
        } else if (source == stderrField) {
            setBeanProperty(execAction, "stderrVar", execAction.getStderrVar(), stderrField.getText());
        } else if (source == exitCodeField) {
            setBeanProperty(execAction, "exitCodeVar", execAction.getExitCodeVar(), exitCodeField.getText());
        }
    }

    /**
      * @see ActionListener
      */
    public void actionPerformed(ActionEvent e) {
        Component source = (Component)e.getSource();
        if (execAction == null) {
            execAction = (Exec)getAction();
        }
        if (source == waitForProcessCheckBox) {
            // Stores the new wait flag, updates the output-field enablement, then calls setup() to
            // reload everything so the dialog checkbox and its message field match the new flag.
            setBeanProperty(execAction, "waitForProcess", null, new Boolean(waitForProcessCheckBox.isSelected()));
            stdoutLabel.setEnabled(waitForProcessCheckBox.isSelected());
            stdoutField.setEnabled(waitForProcessCheckBox.isSelected());
            stderrLabel.setEnabled(waitForProcessCheckBox.isSelected());
            stderrField.setEnabled(waitForProcessCheckBox.isSelected());
            exitCodeLabel.setEnabled(waitForProcessCheckBox.isSelected());
            exitCodeField.setEnabled(waitForProcessCheckBox.isSelected());
            setup();
        } else if (source == suppressWindowCheckBox) {
            // Suppression affects no other control, so the value is stored without reloading.
            setBeanProperty(execAction, "suppressConsoleWindow", null, new Boolean(suppressWindowCheckBox.isSelected()));
        } else if (source == showDialogCheckBox) {
            // After the flag is stored, setup() reruns so that dialogLabelField's enabled state
            // reflects the new value.
            setBeanProperty(super.currentAction, "showIndeterminateDialog", null, new Boolean(showDialogCheckBox.isSelected()));
            setup();
        }
    }

    /**
      * @see PropertyChangeListener
      */
    public void propertyChange(PropertyChangeEvent e) {
    }

    /**
      * @see PropertyChangeListener
      */
    public void addPropertyChangeListener(PropertyChangeListener l) {
        // Registration happens only when a support object exists; otherwise the call is silently
        // ignored.
        if (propertyChangeSupport != null) {
            propertyChangeSupport.addPropertyChangeListener(l);
        }
    }

    /**
      * @see PropertyChangeListener
      */
    public void removePropertyChangeListener(PropertyChangeListener l) {
        // Removal likewise does nothing while no support object exists.
        if (propertyChangeSupport != null) {
            propertyChangeSupport.removePropertyChangeListener(l);
        }
    }
}
