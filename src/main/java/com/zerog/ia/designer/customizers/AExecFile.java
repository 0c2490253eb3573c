/*
 * Edits an ExecFile action in the designer: a label, a target file picked from the installer's
 * file actions, command-line arguments, a wait-for-process option with a progress-dialog label,
 * and names of variables for the process's stdout, stderr and exit code. Widget edits reach the
 * action through onFieldEdited and actionPerformed, which pass each value to editField under a
 * property name. setup() then reloads the widgets from the action's stored values. setup() also
 * keeps this panel registered as a listener on the action's current target, so a change to that
 * target redraws the panel. The constructor must build components, lay them out and then attach
 * listeners, in that order.
 */
package com.zerog.ia.designer.customizers;

import com.zerog.ia.designer.TaskCustomizer;
import com.zerog.ia.installer.FileAction;
import com.zerog.ia.installer.actions.ExecFile;
import com.zerog.ia.installer.actions.InstallNTService;
import com.zerog.ia.installer.actions.SpeedRegistry;
import com.zerog.ia.installer.util.IAStatement;
import com.zerog.util.IAResourceBundle;

import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.beans.PropertyChangeSupport;

import unnamed.ColorScheme;
import unnamed.ComponentStyler;
import unnamed.ComponentUtil;
import unnamed.CustomizerButton;
import unnamed.CustomizerCheckBox;
import unnamed.CustomizerFonts;
import unnamed.CustomizerLabel;
import unnamed.CustomizerTextField;
import unnamed.FieldEditEvent;
import unnamed.FieldEditListener;
import unnamed.GridBagPanel;
import unnamed.ObjectFilter;
import unnamed.TargetChooserDialog;
import unnamed.TargetEvent;
import unnamed.TargetListener;
import unnamed.WrappingLabel;

/**
 * ExecFile dashboard class
 */
public class AExecFile extends ActionDashboard implements ActionListener, FieldEditListener, TargetListener {
    
    public PropertyChangeSupport propertySupport = null;

    // Component Declarations

    // Basic window controls
    private CustomizerLabel nameField;
    private CustomizerLabel targetField;
    private CustomizerLabel optionsField;
    private CustomizerLabel commandLineField;
    
    private CustomizerTextField userLabelField;
    private CustomizerTextField targetDisplay;
    private CustomizerTextField commandLineArgsField;
    private WrappingLabel variableHint;
    private WrappingLabel useExecCheckBox;
    private CustomizerButton chooseTargetButton;
    
    private CustomizerCheckBox waitCheckBox;
    private CustomizerCheckBox suppressWindowCheckBox;
    private CustomizerCheckBox indeterminateCheckBox;
    private CustomizerTextField dialogLabelField;

    /**
     * The file action this panel is registered on as a TargetListener; setup() clears it and
     * unregisters before looking at the action's target again, so this field holds at most one
     * registration at a time.
     */
    public FileAction currentTarget = null;

    // Output variable controls
    private CustomizerLabel stdoutLabel;
    private CustomizerLabel stderrLabel;
    private CustomizerLabel exitLabel;

    private CustomizerTextField stdoutField;
    private CustomizerTextField stderrField;
    private CustomizerTextField exitField;

    /**
     * Latches to true in setup() the first time the owning customizer is a TActions, and nothing
     * shown here resets it.
     */
    private boolean tActionsSeen = false;


    
    //Constructors
    public AExecFile() {
        super(ExecFile.ACTION_INFO);
        setFont(CustomizerFonts.PLAIN);
        // initComponents must run first because layoutComponents and attachListeners use the
        // widgets it creates, and every field is still null before it runs.
        initComponents();
        layoutComponents();
        attachListeners();
	// Styling comes last so that it reaches every component that layoutComponents added to
	// contentPanel.
	ComponentStyler.style(super.contentPanel);
    }

    /**
     * Loads the localized wait message and replaces its #INSTALL_TYPE# token with the localized
     * word for installation, or for uninstallation when the flag is true; the only call here
     * passes false.
     */
    private String buildSuspendMessage(boolean uninstall) {
	  String installType = IAResourceBundle.getValue("Designer.Customizer.installation");
	  if (uninstall) {
	    installType = IAResourceBundle.getValue("Designer.Customizer.uninstallation");
	  }
 	  IAStatement ias = new IAStatement(IAResourceBundle.getValue("Designer.Customizer.AExec.suspendInstallationUntilProcessCompletes"));
	  ias.replaceToken("#INSTALL_TYPE#",installType);
 	  return ias.toString();
    }    

    private void initComponents() {
        nameField = new CustomizerLabel(IAResourceBundle.getValue("Designer.Customizer.name"));
        targetField = new CustomizerLabel(IAResourceBundle.getValue("Designer.Customizer.target"));
        commandLineField = new CustomizerLabel(IAResourceBundle.getValue("Designer.Customizer.AExec.commandLine"));
        optionsField = new CustomizerLabel(IAResourceBundle.getValue("Designer.Customizer.options"));
        
        userLabelField = new CustomizerTextField();
        targetDisplay = new CustomizerTextField();
        commandLineArgsField = new CustomizerTextField();
        // The target can only be changed through the choose-target button, so the text field that
        // displays it is read-only.
        targetDisplay.setEditable(false);
	  IAStatement ias = new IAStatement(IAResourceBundle.getValue("Designer.Customizer.AExecFile.variableWillBeReplaced"));
	  // The hint text gets the literal variable name EXECUTE_FILE_TARGET in place of its
	  // #TARGET_VAR# token.
	  ias.replaceToken("#TARGET_VAR#","EXECUTE_FILE_TARGET");
        variableHint = new WrappingLabel(ias.toString());


        chooseTargetButton = new CustomizerButton(IAResourceBundle.getValue("Designer.Customizer.chooseTarget"));

	waitCheckBox = new CustomizerCheckBox(buildSuspendMessage(false));
        suppressWindowCheckBox = new CustomizerCheckBox(IAResourceBundle.getValue("Designer.Customizer.AExec.suppressFirstWindow"));
	useExecCheckBox = new WrappingLabel(IAResourceBundle.getValue("Designer.Customizer.AExecFile.useExecCommandAction"));
	indeterminateCheckBox = new CustomizerCheckBox(IAResourceBundle.getValue("Designer.Customizer.AExec.showIndeterminateDialog"));
	dialogLabelField = new CustomizerTextField();
        
        stderrLabel = new CustomizerLabel(IAResourceBundle.getValue("Designer.Customizer.AExec.stderrVarL"));
        stderrField = new CustomizerTextField();
        stdoutLabel = new CustomizerLabel(IAResourceBundle.getValue("Designer.Customizer.AExec.stdoutVarL"));
        stdoutField = new CustomizerTextField();
        exitLabel = new CustomizerLabel(IAResourceBundle.getValue("Designer.Customizer.AExec.exitVarL"));
        exitField = new CustomizerTextField();


        // output variable controls start disabled
        stderrLabel.setEnabled(false);
        stderrField.setEnabled(false);
        stdoutLabel.setEnabled(false);
        stdoutField.setEnabled(false);
        exitLabel.setEnabled(false);
        exitField.setEnabled(false);
    }
    
    private void layoutComponents() {
        GridBagPanel dataPanel = new GridBagPanel();
        // Add the name & userlabel labels
        dataPanel.addConstrained(nameField,0,0,1,1,GridBagConstraints.NONE,new Insets(5,5,0,5),GridBagConstraints.WEST,0,0);
        // Column 0 holds labels with weight 0 and column 1 holds fields with weight 1, so the
        // fields take all extra width.
        dataPanel.addConstrained(userLabelField,1,0,GridBagConstraints.REMAINDER,1,GridBagConstraints.HORIZONTAL,new Insets(5,5,0,5),GridBagConstraints.WEST,1,0);

        dataPanel.addConstrained(targetField,0,1,1,1,GridBagConstraints.NONE,new Insets(5,5,0,5),GridBagConstraints.WEST,0,0);
        // The target field spans a single column, unlike the other rows that use REMAINDER, so
        // that the choose button fits in column 2 of the same row.
        dataPanel.addConstrained(targetDisplay,1,1,1,1,GridBagConstraints.HORIZONTAL,new Insets(5,5,0,5),GridBagConstraints.WEST,1,0);
	dataPanel.addConstrained(chooseTargetButton,2,1,1,1,GridBagConstraints.NONE,new Insets(5,5,0,5),GridBagConstraints.WEST,0,0);

	dataPanel.addConstrained(commandLineField,0,2,1,1,GridBagConstraints.NONE,new Insets(5,5,0,5),GridBagConstraints.WEST,0,0);
        dataPanel.addConstrained(commandLineArgsField,1,2,GridBagConstraints.REMAINDER,1,GridBagConstraints.HORIZONTAL,new Insets(5,5,0,5),GridBagConstraints.WEST,1,0);
        dataPanel.addConstrained(variableHint,1,3,GridBagConstraints.REMAINDER,1,GridBagConstraints.HORIZONTAL,new Insets(3,5,0,5),GridBagConstraints.WEST,1,0);

	super.contentPanel.addConstrained(dataPanel,0,0,1,1,GridBagConstraints.HORIZONTAL,new Insets(5,5,0,5),GridBagConstraints.NORTHWEST,1,0);

	GridBagPanel waitPanel = new GridBagPanel();
	waitPanel.addConstrained(waitCheckBox,0,0,1,1,
		    GridBagConstraints.NONE,new Insets(5,5,0,5),
		    GridBagConstraints.WEST,0,0);


	GridBagPanel indeterminatePanel = new GridBagPanel();
	indeterminatePanel.addConstrained(indeterminateCheckBox,0,0,1,1,
			     GridBagConstraints.NONE,new Insets(0,0,0,0),
			     GridBagConstraints.WEST,0,0);

	indeterminatePanel.addConstrained(dialogLabelField,1,0,GridBagConstraints.REMAINDER,1,GridBagConstraints.HORIZONTAL,
			     new Insets(0,5,0,0),GridBagConstraints.WEST,1,0);

	// The progress-dialog option is nested under the wait checkbox with a 25-pixel left inset,
	// which shows it as a sub-option of waiting.
	waitPanel.addConstrained(indeterminatePanel,0,1,1,1,GridBagConstraints.HORIZONTAL,
		    new Insets(0,25,0,5),GridBagConstraints.WEST,1,0);


	super.contentPanel.addConstrained(waitPanel,0,1,1,1,
		    GridBagConstraints.HORIZONTAL,new Insets(5,5,0,5),
		    GridBagConstraints.WEST,1,0);

	GridBagPanel outputVarsPanel = new GridBagPanel();
	outputVarsPanel.addConstrained(stdoutLabel,0,0,1,1,GridBagConstraints.NONE,new Insets(5,5,0,5),GridBagConstraints.WEST,0,0);
	outputVarsPanel.addConstrained(stdoutField,1,0,1,1,GridBagConstraints.HORIZONTAL,new Insets(5,5,0,5),GridBagConstraints.WEST,1,0);
	outputVarsPanel.addConstrained(stderrLabel,0,1,1,1,GridBagConstraints.NONE,new Insets(5,5,0,5),GridBagConstraints.WEST,0,0);
	outputVarsPanel.addConstrained(stderrField,1,1,1,1,GridBagConstraints.HORIZONTAL,new Insets(5,5,0,5),GridBagConstraints.WEST,1,0);
	outputVarsPanel.addConstrained(exitLabel,0,2,1,1,GridBagConstraints.NONE,new Insets(5,5,0,5),GridBagConstraints.WEST,0,0);
	outputVarsPanel.addConstrained(exitField,1,2,1,1,GridBagConstraints.HORIZONTAL,new Insets(5,5,0,5),GridBagConstraints.WEST,1,0);

	super.contentPanel.addConstrained(outputVarsPanel,0,2,1,1,GridBagConstraints.HORIZONTAL,
		  new Insets(0,25,0,5),GridBagConstraints.EAST,1,0);

        // Only this last row has a vertical weight of 1 and a SOUTHWEST anchor, so it takes the
        // leftover height and the rows above stay packed at the top.
        super.contentPanel.addConstrained(useExecCheckBox,0,3,GridBagConstraints.REMAINDER,GridBagConstraints.REMAINDER,
		  GridBagConstraints.HORIZONTAL,new Insets(10,10,10,10),GridBagConstraints.SOUTHWEST,1,1);
    }
    
    private void attachListeners() {
        // Basic objects
        userLabelField.addFieldEditListener(this);
	userLabelField.addFocusListener(new FocusAdapter() {
		// Losing focus runs setup(), which reloads the field from the action, so text that no edit
		// event committed goes back to the stored label.
		public void focusLost(FocusEvent fe) {setup();}});

        commandLineArgsField.addFieldEditListener(this);
	commandLineArgsField.addFocusListener(new FocusAdapter() {
		public void focusLost(FocusEvent fe) {setup();}});

	chooseTargetButton.addActionListener(this);

	waitCheckBox.addActionListener(this);
	suppressWindowCheckBox.addActionListener(this);
	indeterminateCheckBox.addActionListener(this);
	dialogLabelField.addFieldEditListener(this);
	stdoutField.addFieldEditListener(this);
	stderrField.addFieldEditListener(this);
	exitField.addFieldEditListener(this);
    }

    /**
     * Called by the target this panel registered on in setup(); rerunning setup() keeps the
     * displayed target text current.
     */
    public void targetChanged(TargetEvent event) {
	setup();
    }

    public void setup() {
	// getAction() must return an ExecFile, or this cast throws ClassCastException.
	ExecFile f = (ExecFile)getAction();
	String labelValue = f.getUserLabel();
	// A null or blank label, for example "   ", which trims to "", is replaced by a localized
	// prompt text.
	if ((labelValue == null) || labelValue.trim().equals("")) {
	    labelValue = IAResourceBundle.getValue("Designer.Customizer.AExecFile.pleaseChooseTargetBeforeNaming");
	}
	userLabelField.setText(labelValue);

	commandLineArgsField.setText(f.getCommandLineArgs());

	FileAction tFileAction = f.getTargetAction();

	// remove listener
	if (currentTarget != null) {
	    // Unregistering first means that when the action's target has changed or been removed,
	    // this panel no longer listens to the old target.
	    currentTarget.removeTargetListener(this);
	    currentTarget = null;
	}

	// A target counts as missing when it is null or its destination name is null or blank; the
	// panel then shows placeholder text in the inactive color and registers no listener.
	if ((tFileAction == null) || (tFileAction.getDestinationName() == null) ||
	     (tFileAction.getDestinationName().trim().equals(""))) {
	    targetDisplay.setText(IAResourceBundle.getValue("Designer.Customizer.noTargetSelected"));
	    targetDisplay.setForeground(ColorScheme.getInactiveTextColor());	    
	} else {
	    currentTarget = tFileAction;
	    // attach listener
 	    currentTarget.addTargetListener(this);
	    // The display shows the target's getClasspath() value, even though the existence check
	    // above tested its destination name.
	    targetDisplay.setText(tFileAction.getClasspath());
	    targetDisplay.setForeground(ColorScheme.getNormalTextColor());	    
	}
	boolean wait = f.getWaitForProcess();

 	// Once the owner has been a TActions, the flag stays true on later calls, because the first
 	// operand short-circuits.
 	if (tActionsSeen || TaskCustomizer.getOwnerCustomizer(this) instanceof TActions) {
 	    tActionsSeen = true;
 	}

 	waitCheckBox.setSelected(wait);

        // These enabled states follow the checkbox, which the line above has just set from the
        // stored wait flag.
        stderrLabel.setEnabled(waitCheckBox.isSelected());
        stderrField.setEnabled(waitCheckBox.isSelected());
        stdoutLabel.setEnabled(waitCheckBox.isSelected());
        stdoutField.setEnabled(waitCheckBox.isSelected());
        exitLabel.setEnabled(waitCheckBox.isSelected());
        exitField.setEnabled(waitCheckBox.isSelected());

	stdoutField.setText(f.getStdoutVar());
	stderrField.setText(f.getStderrVar());
	exitField.setText(f.getExitCodeVar());

 	suppressWindowCheckBox.setSelected(f.getSuppressConsoleWindow());
	// The dialog option shows as checked only when waiting and the stored flag are both true; with
	// wait false and the flag true it is shown unchecked and disabled, and the stored flag is left
	// alone.
	indeterminateCheckBox.setSelected(wait && f.getShowIndeterminateDialog());
	indeterminateCheckBox.setEnabled(wait);
	dialogLabelField.setEnabled(wait && f.getShowIndeterminateDialog());
	labelValue = f.getDialogLabel();
	// A blank dialog label shows placeholder text in the inactive color instead of an empty field.
	if ((labelValue != null) && (! labelValue.trim().equals(""))) {
	    dialogLabelField.setText(labelValue);
	    dialogLabelField.setForeground(ColorScheme.getNormalTextColor());
	} else {
	    dialogLabelField.setText(IAResourceBundle.getValue("Designer.Customizer.AExecFile.noDialogMessageText"));
	    dialogLabelField.setForeground(ColorScheme.getInactiveTextColor());
	}
    }    


    /**
     * Finds which field was edited by comparing the event source with each field. Label, arguments
     * and dialog label are written to editedAction with null as the old value. The three
     * output-variable names are written to the action cast to ExecFile, and each passes its
     * current stored value as the old value.
     */
    public void onFieldEdited(FieldEditEvent event) {
	Component o = (Component)event.getSource();
	ExecFile exec = ((ExecFile)getAction());
	if (o == userLabelField) {
	    editField(super.editedAction,"userLabel",null,userLabelField.getText());
	    // Only a label edit calls refreshDisplay() here; the other edits rely on editField alone.
	    refreshDisplay();
	} else if (o == commandLineArgsField) {
	    editField(super.editedAction,"commandLineArgs",null,commandLineArgsField.getText());
	} else if (o == dialogLabelField) {
	    editField(super.editedAction,"dialogLabel",null,dialogLabelField.getText());
	    // The field has now been edited, so the text is no longer the placeholder and is drawn in
	    // the normal color.
	    dialogLabelField.setForeground(ColorScheme.getNormalTextColor());
	} else if (o == stdoutField) {
	    editField(exec,"stdoutVar",exec.getStdoutVar(),stdoutField.getText());
	} else if (o == stderrField) {
	    editField(exec,"stderrVar",exec.getStderrVar(),stderrField.getText());
	} else if (o == exitField) {
	    editField(exec,"exitCodeVar",exec.getExitCodeVar(),exitField.getText());
	}
    }

    /**
     * Handles the choose button and the three checkboxes, again comparing the event source with
     * each one; any other source does nothing.
     */
    public void actionPerformed(ActionEvent ae) {
	Component o = (Component)ae.getSource();
	if (o == chooseTargetButton) {
	    showTargetChooser();
	} else if (o == waitCheckBox) {
	    // Stores the new wait flag before setup() runs. setup() reads the flag back and uses it to
	    // enable or disable the progress-dialog controls.
	    editField(super.editedAction,"waitForProcess",null,new Boolean(waitCheckBox.isSelected()));

	    stderrLabel.setEnabled(waitCheckBox.isSelected());
	    stderrField.setEnabled(waitCheckBox.isSelected());
	    stdoutLabel.setEnabled(waitCheckBox.isSelected());
	    stdoutField.setEnabled(waitCheckBox.isSelected());
	    exitLabel.setEnabled(waitCheckBox.isSelected());
	    exitField.setEnabled(waitCheckBox.isSelected());

	    setup();
	} else if (o == suppressWindowCheckBox) {
	    editField(super.editedAction,"SuppressConsoleWindow",null,new Boolean(suppressWindowCheckBox.isSelected()));
	} else if (o == indeterminateCheckBox) {
	    editField(super.editedAction,"showIndeterminateDialog",null,new Boolean(indeterminateCheckBox.isSelected()));
	    // setup() rereads the flag so that the dialog label field becomes enabled only when
	    // waiting and showing the dialog are both on.
	    setup();
	}

    }    

    /**
     * Shows the target chooser and reads its selection right after setVisible returns; a null
     * selection leaves the action unchanged.
     */
    private void showTargetChooser() {
	// only plain file actions can be a target
	ObjectFilter filter = new ObjectFilter() {
	    public boolean accept(Object o) {
		// Accepts file actions but rejects ExecFile, SpeedRegistry and InstallNTService instances,
		// so an exec action can never point at another exec action.
		return (o instanceof FileAction) && (! (o instanceof ExecFile)) && (! (o instanceof SpeedRegistry)) && (! (o instanceof InstallNTService));
	    }
	    
	};
	TargetChooserDialog chooser = new TargetChooserDialog(ComponentUtil.getFrame(this),getInstaller(),filter);
	chooser.setVisible(true);
	// Grab the result
	FileAction chosenAction = (FileAction)chooser.getSelection();
	if (chosenAction != null) {
	    // After storing the new target, setup() rereads it, which moves the listener registration
	    // from the old target to the new one.
	    editField(super.editedAction,"targetAction",null,chosenAction);
	    refreshDisplay();
	    setup();
	}
    }    
}
