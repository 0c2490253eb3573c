/*
 * Edits a Subuninstaller action in the designer: the uninstaller folder or command-line text, an
 * optional indeterminate progress dialog and its message, the variable names for stdout, stderr
 * and exit code, and one of three UI modes. The constructor builds the controls, places them in
 * the grid and only then registers this object as listener on each editable control. setup()
 * copies the edited object's values into the controls and shows hint text in the hint color where
 * a value is empty. Text edits reach onFieldChanged and button clicks reach actionPerformed, and
 * both write back through setPropertyValue.
 */
package com.zerog.ia.designer.customizers;

import com.zerog.ia.designer.TaskCustomizer;
import com.zerog.ia.installer.actions.Exec;
import com.zerog.ia.installer.actions.Subuninstaller;
import com.zerog.util.IAResourceBundle;

import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;

import unnamed.ZeroGButtonGroup;
import unnamed.ZeroGCheckBox;
import unnamed.ZeroGColors;
import unnamed.ZeroGFieldEvent;
import unnamed.ZeroGFieldListener;
import unnamed.ZeroGFonts;
import unnamed.ZeroGGridPanel;
import unnamed.ZeroGLabel;
import unnamed.ZeroGPanelUtil;
import unnamed.ZeroGRadioButton;
import unnamed.ZeroGTextField;

public class ASubuninstaller extends ActionDashboard implements ActionListener, ZeroGFieldListener
{
    private ZeroGLabel uninstallerFolderLabel;

    private ZeroGLabel uiModeLabel;

    /**
     * Holds the command-line arguments; when the stored value is null or blank it shows
     * Exec.NO_ARGUMENTS_TEXT in the hint color instead.
     */
    private ZeroGTextField commandLineField;
    private ZeroGLabel exitCodeLabel;

    private PropertyChangeSupport propertyChangeSupport = null;

    public ZeroGLabel optionsLabel;

    /**
     * Toggling this re-runs setup(), so dialogLabelField is enabled exactly when the stored
     * showIndeterminateDialog flag is true.
     */
    private ZeroGCheckBox showIndeterminateCheckBox;

    // dialog customization fields
    private ZeroGTextField dialogLabelField;

    private ZeroGLabel stdoutLabel;

    private ZeroGLabel stderrLabel;

    /**
     * The stdout, stderr and exit-code fields and their labels are created disabled and are
     * enabled only once setup() runs.
     */
    private ZeroGTextField stdoutField;

    private ZeroGTextField stderrField;

    private ZeroGTextField exitCodeField;

    /**
     * The button order maps to the stored UI mode: the first is 0, the second 1 and the third 2.
     */
    private ZeroGRadioButton uiMode1Button;
    private ZeroGRadioButton uiMode2Button;
    private ZeroGRadioButton uiMode3Button;
    private ZeroGButtonGroup uiModeGroup;

    private ZeroGLabel commandExplanationLabel;
    private ZeroGLabel commandExplanation2Label;

    private Subuninstaller subuninstaller;

    /**
     * Latches to true the first time the parent customizer is a TActions, and nothing here sets it
     * back to false.
     */
    private boolean hasTActions = false;

    /**
     * The order matters: layoutComponents and addListeners both dereference the fields that
     * createComponents assigns.
     */
    public ASubuninstaller()
    {
        super(Subuninstaller.VISUAL_NAME);

        this.setFont(ZeroGFonts.plainFont);

        this.createComponents();
        this.layoutComponents();
        this.addListeners();

        // Runs after layout so the panel setup covers every component already added.
        ZeroGPanelUtil.configurePanel(super.panel);
    }

    public void createComponents()
    {

        uninstallerFolderLabel =
            new ZeroGLabel(IAResourceBundle.getValue("Designer.Customizer.ASubuninstaller.uninstallerFolder"));
        this.commandLineField = new ZeroGTextField();
        this.optionsLabel =
            new ZeroGLabel(IAResourceBundle.getValue("Designer.Customizer.options"));
        this.showIndeterminateCheckBox = new ZeroGCheckBox(IAResourceBundle.getValue("Designer.Customizer.AExec.showIndeterminateDialog"));
        this.dialogLabelField = new ZeroGTextField();

        this.stderrLabel = new ZeroGLabel(IAResourceBundle.getValue("Designer.Customizer.AExec.stderrVarL"));
        this.stderrField = new ZeroGTextField();
        this.stdoutLabel = new ZeroGLabel(IAResourceBundle.getValue("Designer.Customizer.AExec.stdoutVarL"));
        this.stdoutField = new ZeroGTextField();
        this.exitCodeLabel = new ZeroGLabel(IAResourceBundle.getValue("Designer.Customizer.AExec.exitVarL"));
        this.exitCodeField = new ZeroGTextField();

        this.commandExplanationLabel = new ZeroGLabel(IAResourceBundle.getValue("Designer.Customizer.ASubuninstaller.commandExplanation"));
        this.commandExplanation2Label = new ZeroGLabel(IAResourceBundle.getValue("Designer.Customizer.ASubuninstaller.commandExplanation2"));

        // These stay greyed out until setup() has an edited object to read values from.
        this.stderrLabel.setEnabled(false);
        this.stderrField.setEnabled(false);
        this.stdoutLabel.setEnabled(false);
        this.stdoutField.setEnabled(false);
        this.exitCodeLabel.setEnabled(false);
        this.exitCodeField.setEnabled(false);

        uiMode1Button =
            new ZeroGRadioButton(IAResourceBundle.getValue("Execute.uninstaller.uimode.1"));
        uiMode2Button =
            new ZeroGRadioButton(IAResourceBundle.getValue("Execute.uninstaller.uimode.2"));
        uiMode3Button =
            new ZeroGRadioButton(IAResourceBundle.getValue("Execute.uninstaller.uimode.3"));
        uiModeLabel =
            new ZeroGLabel(IAResourceBundle.getValue("Execute.uninstaller.uimode"));
        // Grouping makes the three radio buttons mutually exclusive, so actionPerformed can read
        // which one is selected.
        uiModeGroup = new ZeroGButtonGroup();
        uiModeGroup.add(uiMode1Button);
        uiModeGroup.add(uiMode2Button);
        uiModeGroup.add(uiMode3Button);
    }

    public void layoutComponents()
    {
        // Nested grid for one row: the checkbox keeps its natural width, and the message field
        // takes the remaining columns and all extra width through weightx 1.0.
        ZeroGGridPanel dialogLayout = new ZeroGGridPanel();
        dialogLayout.addCell(this.showIndeterminateCheckBox, 0, 0,
                       1, 1, GridBagConstraints.NONE, new Insets(0, 0, 0, 0),
                       GridBagConstraints.WEST, 0.0, 0.0);
        dialogLayout.addCell(this.dialogLabelField, 1, 0,
                       GridBagConstraints.REMAINDER, 1, GridBagConstraints.HORIZONTAL,
                       new Insets(0, 5, 0, 0),
                       GridBagConstraints.WEST, 1.0, 0.0);

        // Rows run in order: 0 folder, 1 and 2 explanation text, 3 options header, 4 dialog row, 5
        // to 7 stdout, stderr and exit code, 8 UI mode, and 9 a filler.
        int currentRow = 0;
        super.panel.addComponent(uninstallerFolderLabel, 0, currentRow, 1, 1, 0,
                      new Insets(10, 10, 0, 0),
                      GridBagConstraints.WEST, 0.0, 0.0);
        // Width 0 and fill 2 equal GridBagConstraints.REMAINDER and HORIZONTAL, so the field
        // stretches to the end of the row.
        super.panel.addComponent(commandLineField, 1, currentRow, 0, 1, 2,
                      new Insets(10, 5, 0, 10),
                      GridBagConstraints.WEST, 1.0, 0.0);

        currentRow++;
        super.panel.addComponent(commandExplanationLabel, 1, currentRow, 0, 1, 2,
            new Insets(0, 5, 0, 10),
            GridBagConstraints.WEST, 1.0, 0.0);

        currentRow++;
        super.panel.addComponent(commandExplanation2Label, 1, currentRow, 0, 1, 2,
            new Insets(0, 5, 0, 10),
            GridBagConstraints.WEST, 1.0, 0.0);

        currentRow++;
        super.panel.addComponent(new ZeroGLabel(IAResourceBundle.getValue("Designer.Customizer.options")),
                      0, currentRow, 0, 1, 2,
                      new Insets(10, 10, 0, 10),
                      GridBagConstraints.WEST, 1.0, 0.0);

        currentRow++;

        // The left inset of 50 indents the option rows under the options header, which uses 10.
        super.panel.addComponent(dialogLayout, 0, currentRow, 0, 1, 2,
                      new Insets(3, 50, 0, 10),
                      GridBagConstraints.WEST, 1.0, 0.0);

        currentRow++;
        super.panel.addComponent(stdoutLabel, 0, currentRow, 1, 1, 0,
                      new Insets(5, 50, 0, 5),
                      GridBagConstraints.WEST, 0.0, 0.0);
        super.panel.addComponent(stdoutField, 1, currentRow, 0, 1, 2,
                      new Insets(5, 5, 0, 10),
                      GridBagConstraints.WEST, 1.0, 0.0);

        currentRow++;
        super.panel.addComponent(stderrLabel, 0, currentRow, 1, 1, 0,
                      new Insets(5, 50, 0, 5),
                      GridBagConstraints.WEST, 0.0, 0.0);
        super.panel.addComponent(stderrField, 1, currentRow, 0, 1, 2,
                      new Insets(5, 5, 0, 10),
                      GridBagConstraints.WEST, 1.0, 0.0);

        currentRow++;
        super.panel.addComponent(exitCodeLabel, 0, currentRow, 1, 1, 0,
                      new Insets(5, 50, 0, 5),
                      GridBagConstraints.WEST, 0.0, 0.0);
        super.panel.addComponent(exitCodeField, 1, currentRow, 0, 1, 2,
                      new Insets(5, 5, 0, 10),
                      GridBagConstraints.WEST, 1.0, 0.0);

        currentRow++;
        ZeroGGridPanel uiModePanel = new ZeroGGridPanel();
        // Only the last cell has weightx 1.0, so it absorbs the spare width and the label and
        // buttons stay packed to the left.
        uiModePanel.addCell(uiModeLabel, 0, 0, 1, 1, 1,
                      new Insets(10, 0, 0, 0),
                      GridBagConstraints.WEST, 0.0, 1.0D);
        uiModePanel.addCell(uiMode1Button, 1, 0, 1, 1, 1,
                      new Insets(10, 0, 0, 0),
                      GridBagConstraints.WEST, 0.0, 1.0D);
        uiModePanel.addCell(uiMode2Button, 2, 0, 1, 1, 1,
                      new Insets(10, 0, 0, 0),
                      GridBagConstraints.WEST, 0.0, 1.0D);
        uiModePanel.addCell(uiMode3Button, 3, 0, 1, 1, 1,
                      new Insets(10, 0, 0, 0),
                      GridBagConstraints.WEST, 1.0, 1.0D);
        super.panel.addComponent(uiModePanel, 0, currentRow, 0, 1, 2,
                      new Insets(5, 10, 0, 10),
                      GridBagConstraints.WEST, 1.0, 0.0);

        currentRow++;
        // An empty label with both weights 1.0 and fill 1 (BOTH) takes the leftover height, which
        // keeps the rows above at the top.
        super.panel.addComponent(new ZeroGLabel(), 0, currentRow, 0, 0, 1,
                      new Insets(10, 0, 0, 0),
                      GridBagConstraints.WEST, 1.0D, 1.0D);
    }

    public void addListeners()
    {
        commandLineField.addFieldListener(this);
        showIndeterminateCheckBox.addActionListener(this);
        dialogLabelField.addFieldListener(this);
        stdoutField.addFieldListener(this);
        stderrField.addFieldListener(this);
        exitCodeField.addFieldListener(this);
        uiMode1Button.addActionListener(this);
        uiMode2Button.addActionListener(this);
        uiMode3Button.addActionListener(this);
    }

    public void setup()
    {
        // The cached reference is also used by the listeners, which fetch it themselves when it is
        // still null.
        this.subuninstaller = (Subuninstaller) getEditedObject();

        String cmdLine = subuninstaller.getCommandLineArgs();
        // Null and whitespace-only arguments are treated alike; for example "   " shows the hint
        // text.
        if ( ( cmdLine == null )
             || ( cmdLine.trim().equals("") ) )
        {
            commandLineField.setText(Exec.NO_ARGUMENTS_TEXT);
            commandLineField.setForeground( ZeroGColors.getHintColor() );
        }
        else
        {
            commandLineField.setText(cmdLine);
            commandLineField.setForeground( ZeroGColors.getTextColor() );
        }
        // Once hasTActions is true, the parent lookup is skipped on later calls.
        if ( this.hasTActions
             || ( TaskCustomizer.findParentCustomizer( this ) instanceof TActions ) )
        {
            this.hasTActions = true;
        }
        stdoutLabel.setEnabled(true);
        stdoutField.setEnabled(true);
        stderrLabel.setEnabled(true);
        stderrField.setEnabled(true);
        exitCodeLabel.setEnabled(true);
        exitCodeField.setEnabled(true);
        showIndeterminateCheckBox.setSelected(subuninstaller.getShowIndeterminateDialog());
        showIndeterminateCheckBox.setEnabled(true);
        // The message is editable only while the dialog is set to show.
        dialogLabelField.setEnabled(subuninstaller.getShowIndeterminateDialog());
        String label = subuninstaller.getDialogLabel();
        if ( ( label == null )
             || ( label.trim().equals("") ) )
        {
            // When the stored label is null or blank, this placeholder appears in the hint color.
            dialogLabelField.setText( "<No Dialog Message Text>" );
            dialogLabelField.setForeground( ZeroGColors.getHintColor() );
        }
        else
        {
            dialogLabelField.setText(label);
            dialogLabelField.setForeground( ZeroGColors.getTextColor() );
        }
        stdoutField.setText(subuninstaller.getStdoutVar());
        stderrField.setText(subuninstaller.getStderrVar());
        exitCodeField.setText(subuninstaller.getExitCodeVar());

        // A mode outside 0 to 2 leaves the radio selection as it was.
        switch (subuninstaller.getUIMode()) {
        case 0:
            uiMode1Button.setSelected(true);
            break;
        case 1:
            uiMode2Button.setSelected(true);
            break;
        case 2:
            uiMode3Button.setSelected(true);
            break;
        }
    }

    public void onFieldChanged(ZeroGFieldEvent event)
    {
        Component comp = (Component) event.getSource();

        // A field event can arrive before setup(), so the edited object is fetched here on demand.
        if (this.subuninstaller == null) {
            this.subuninstaller = (Subuninstaller) getEditedObject();
        }
        if (comp == this.commandLineField) {
            // Stores the text with null as the old value, switches from hint to normal color
            // because the user has now typed, and refreshes the tree after this change only.
            setPropertyValue(this.subuninstaller, "commandLineArgs", null, this.commandLineField.getText());
            this.commandLineField.setForeground(ZeroGColors.getTextColor());
            refreshTree();
        }
        else if (comp == this.dialogLabelField) {
            // Writes through super.editedAction rather than the cached subuninstaller.
            setPropertyValue(super.editedAction, "dialogLabel", null, this.dialogLabelField.getText());
            this.dialogLabelField.setForeground(ZeroGColors.getTextColor());
        }
        else if (comp == this.stdoutField) {
            // Here the current stored value goes in as the old value, unlike the command-line and
            // dialog-label edits.
            setPropertyValue(this.subuninstaller, "stdoutVar", this.subuninstaller.getStdoutVar(), this.stdoutField.getText());
        }
        else if (comp == this.stderrField) {
            setPropertyValue(this.subuninstaller, "stderrVar", this.subuninstaller.getStderrVar(), this.stderrField.getText());
        }
        else {
            // Events from any other component are ignored.
            if (comp != this.exitCodeField) {
                return;
            }
            setPropertyValue( this.subuninstaller, "exitCodeVar",
                          this.subuninstaller.getExitCodeVar(), this.exitCodeField.getText() );
        }
    }

    public void actionPerformed(ActionEvent actionevent)
    {
        Component comp = (Component) actionevent.getSource();

        // When no object is cached yet, this event only fetches it and is not applied to any
        // property.
        if (subuninstaller == null)
        {
            subuninstaller = (Subuninstaller) getEditedObject();
        } else if ( comp == showIndeterminateCheckBox ) {
            setPropertyValue( super.editedAction, "showIndeterminateDialog",
                          null, new Boolean( showIndeterminateCheckBox.isSelected() ) );
            // Calling setup() again re-syncs the whole panel, including whether the dialog message
            // field is enabled.
            this.setup();
        } else  if ( ( comp == this.uiMode1Button ) ||
                     ( comp == this.uiMode2Button ) ||
                     ( comp == this.uiMode3Button ) ) {
            // Maps the selection to a mode; for example, with the third button selected, neither
            // test matches and code stays 2.
            int code = 2;
            if (this.uiMode1Button.isSelected()) {
                code = 0;
            } else if (this.uiMode2Button.isSelected()) {
                code = 1;
            } else {
                code = 2;
            }
            setPropertyValue(super.editedAction, "uIMode", null, new Integer(code));
        }
    }

    /**
     * Listeners are added or removed only when propertyChangeSupport is non-null.
     */
    public void addPropertyChangeListener(PropertyChangeListener propertychangelistener)
    {
        if(propertyChangeSupport != null)
            propertyChangeSupport.addPropertyChangeListener(propertychangelistener);
    }

    public void removePropertyChangeListener(PropertyChangeListener propertychangelistener)
    {
        if(propertyChangeSupport != null)
            propertyChangeSupport.removePropertyChangeListener(propertychangelistener);
    }

    /**
     * Property changes reaching this panel are ignored.
     */
    public void propertyChange(PropertyChangeEvent propertychangeevent) {}
}
