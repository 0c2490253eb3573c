/*
 * Customizes an install-folder chooser action by building on the shared file-chooser customizer,
 * with file choosing turned off. It adds a label about the set-install-folder task and a checkbox
 * that lets the end user set the install folder name. Its overrides work together: initLabels
 * creates the two extra widgets, layoutComponents places them under the base widgets, addListeners
 * wires the checkbox, and setup loads its state from the action. initLabels therefore has to run
 * before the other three, which use its widgets. Checkbox clicks are stored on the action as
 * canSpecifyInstallFolderName before the base class handles the event.
 */
package com.zerog.ia.designer.customizers;

import com.zerog.ia.installer.actions.InstallDirAction;
import com.zerog.ia.installer.util.IAStatement;
import com.zerog.util.IAResourceBundle;

import java.awt.Component;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import unnamed.ZeroGLabel;
import unnamed.ZeroGCheckBox;

/**
 * This class is a customizer for the InstallDirAction class.
 * 
 *
 */
public class AInstallDirAction extends AAbstractFileChooser implements ActionListener
{
	/**
	 * Default title, prompt and instruction texts, read from the resource bundle when the
	 * customizer is created.
	 */
	public String title = IAResourceBundle.getValue("Designer.Customizer.title");
	public String prompt = IAResourceBundle.getValue("Designer.Customizer.prompt");
	public String instructions = IAResourceBundle.getValue("Designer.Customizer.instructions");

	private ZeroGLabel taskLabel;
        private ZeroGCheckBox allowFolderNameCheckBox;
        
	public AInstallDirAction(){
		super(InstallDirAction.ACTION_NAME);
		// Configures the base chooser customizer not to choose files.
		setChooseFiles(false);
	}

	public void initLabels(){
		super.initLabels();


		String tasks = IAResourceBundle.getValue("Designer.Customizer.platforms");
		String platformName = " " +IAResourceBundle.getValue("Designer.Customizer.AInstallDirAction.macOSXonly");
                // The platforms text is substituted for the #TASK_NAME# token to build the task
                // label.
                IAStatement statement = new IAStatement(IAResourceBundle.getValue("Designer.Customizer.AInstallDirAction.setInstallFolderTask"));
                statement.replaceToken("#TASK_NAME#", tasks);
                taskLabel = new ZeroGLabel(statement.toString());
            
                // Allow user to set install folder name
                IAStatement allowFolderNameStatement = new IAStatement(IAResourceBundle.getValue("Designer.Customizer.AInstallDirAction.allowUserToSetInstallFolderName"));
                // The platform note is wrapped in parentheses and substituted for #PLATFORM_NAMES#
                // in the checkbox text.
                allowFolderNameStatement.replaceToken("#PLATFORM_NAMES#", "(" + IAResourceBundle.getValue("Designer.Customizer.AInstallDirAction.macOSXonly") + ")");
                // Starts unchecked; setup() then sets it from the action.
                allowFolderNameCheckBox = new ZeroGCheckBox(allowFolderNameStatement.toString(), false);
	}


	public void layoutComponents(){
		int row = 0;
		panel.addComponent(titleLabel, 0,row,1,1,0, new Insets(10,10,0,0), 17,0.0,0.0);
		panel.addComponent(titleField, 1,row,0,1,2, new Insets(10,5,0,10), 17,1.0,0.0);
		row++;
		panel.addComponent(instructionsLabel, 0,row,1,1,0, new Insets(2,10,0,0), 18,0.0,0.0);
		panel.addComponent(instructionsArea, 1,row,0,1,1, new Insets(2,5,0,10), 17,1.0,1.0);
		row++;
		panel.addComponent(instructionsNote, 1,row,0,1,2, new Insets(-1,5,0,10), 17,1.0,0.0);
		row++;
		panel.addComponent(promptLabel, 0,row,1,1,0, new Insets(2,10,0,0), 17,0.0,0.0);
		panel.addComponent(promptField, 1,row,0,1,2, new Insets(2,5,0,10), 17,1.0,0.0);
		row++;
		panel.addComponent(taskLabel, 0,row,0,1,0, new Insets(7,10,0,10), 17,1.0,0.0);
		row++;
		panel.addComponent(optionCheckBox, 0,row,0,1,2, new Insets(5,10,0,10), 17,1.0,0.0);
                row++;
 		// The checkbox takes the last row, below the base option checkbox.
 		panel.addComponent(allowFolderNameCheckBox, 0,row,0,1,0, new Insets(5,10,10,10), 17,1.0,0.0);

	}


	public void setup(){
		super.setup();
                // Reflects the action's stored flag in the checkbox.
                allowFolderNameCheckBox.setSelected(((InstallDirAction) action).getCanSpecifyInstallFolderName());
      	}
        
	public void addListeners(){
		super.addListeners();
                allowFolderNameCheckBox.addActionListener(this);
        }


	public void actionPerformed(ActionEvent e){
		Component source = (Component) e.getSource();
		// Fetches the action if the base class has not set it yet, so the checkbox branch always
		// has an action to update.
		if (action == null)
			action = (InstallDirAction) getAction();
                
		if(source == allowFolderNameCheckBox) {
                    // The checkbox state is wrapped as a Boolean and stored under
                    // canSpecifyInstallFolderName.
                    changeActionProperty(action, "canSpecifyInstallFolderName", null, new Boolean(allowFolderNameCheckBox.isSelected()));
                }
                // Always passes the event on, so the base class can handle clicks on its own
                // components.
                super.actionPerformed(e);
	}

}
