/*
 * Builds a wizard page where the user either creates a project file or opens one, switching
 * between two cards with a pair of radio buttons. initialize must run before buildLayout, since it
 * creates the panels, buttons and listeners that buildLayout places. Recent projects come from
 * Preferences, and list rows are read as matching the stored project files by index. Choosing a
 * row, a new file or an opened file passes it to the wizard controller and enables Next and
 * set-info. Button hints switch between "default" and "alternate" client properties with their
 * enabled state.
 */
package unnamed;

import com.zerog.ia.installer.util.MnemonicString;
import com.zerog.ia.installer.util.Preferences;
import com.zerog.util.IAResourceBundle;

import java.awt.CardLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.DefaultListModel;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.border.TitledBorder;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

public class NewOpenProjectPanel extends WizardPanel
	implements ActionListener, ItemListener, ListSelectionListener
{
	/**
	 * Holds display names only; valueChanged maps a selected row index straight to
	 * preferences.getProjectFile(index), so rows must stay in the stored order.
	 */
	private DefaultListModel<String> recentProjectsModel;
	
	private ButtonGroup modeGroup;
	
	private DesignerButton saveAsButton, openOtherButton, setInfoButton, helpButton;
	private DesignerPanel newProjectPanel, openProjectPanel;
	private JLabel fileNameLabel;
	private JList<String> recentProjectsList;
	private DesignerRadioButton createNewRadio, openExistingRadio;
	private JScrollPane recentScrollPane;
	private DesignerTextField fileNameField;
	private TemplateChooser templateChooser;
	private CardLayout cardLayout;
	private JPanel cardPanel;
		
	private AboutDialog helpDialog = null;
	
	/**
	 * Limits how many stored files loadRecentProjects shows; addRecentProject inserts rows without
	 * consulting it.
	 */
	private final int MAX_RECENT_PROJECTS = 10;
	
	private String projectDir;
	private String newProjectImage = "wNewProj.png";
	private String openProjectImage = "wOpenProj.png";
	
	/**
	 * Initial text of fileNameField; itemStateChanged treats the field still holding it as meaning
	 * no new file has been chosen yet.
	 */
	private final String saveAsHint = IAResourceBundle.getValue("Designer.Wizard.WNewOpenProj.clickSaveAs");

	public Preferences preferences;
	
	/**
	 * Field wizardController
	 */
	private IAWizard wizardController;

	/**
	 * Set by addRecentProject just before it removes a row, so that the next completed selection
	 * event is swallowed instead of changing the project.
	 */
	private boolean suppressSelectionEvent = false;
	
	public NewOpenProjectPanel(IAWizard wizardController2)
	{
		wizardController = wizardController2;
	}
	
	public void initialize()
	{
		super.initialize();

        // Must be assigned before createOpenProjectPanel, which loads the recent list from it.
        preferences = Preferences.getInstance();
        
        projectDir = getEnvironment().getImagePath();
		setImage(ImageLoader.load(projectDir + newProjectImage, this));
		
		modeGroup = new ButtonGroup();
		createNewRadio = createModeButton(IAResourceBundle.getValue("Designer.Wizard.WNewOpenProj.createNewProject"), true);
		openExistingRadio = createModeButton(IAResourceBundle.getValue("Designer.Wizard.WNewOpenProj.openExistingProject"), false);
		// The set-info and help buttons belong to the shared navigation bar; the help button is
		// relabelled with the about text and its mnemonic.
		setInfoButton = ((WizardButtonBar)super.navigation).getAdvancedDesignerButton();
		helpButton = super.navigation.getHelpButton();
		MnemonicString msString = new MnemonicString(WizardButtonBar.aboutLabel);        
		helpButton.setText(msString.toString());
		helpButton.setOpaque(false);
		helpButton.setMnemonic(msString.getMnemonicChar());
        
		// set the next button's label here
        msString = new MnemonicString(IAResourceBundle.getValue("Designer.Customizer.WizardNavigation.next"));
		super.navigation.getNextButton().setText(msString.toString());
		super.navigation.getNextButton().setOpaque(false);
 		super.navigation.getNextButton().setMnemonic(msString.getMnemonicChar());                      
               
		modeGroup.add(createNewRadio);
		modeGroup.add(openExistingRadio);
		
		// The panels must exist before matchButtonSizes and registerListeners, which touch their
		// buttons and list.
		createNewProjectPanel();
		createOpenProjectPanel();
		
		matchButtonSizes();
		
		registerListeners();
		
		// updateTooltips stores the default and alternate hint properties that setNextEnabled and
		// setInfoButtonEnabled read just below, so it has to run first.
		updateTooltips();
		
		// Both start disabled even when loadRecentProjects preselected a row, because the
		// new-project card shows first; switching to the open card enables them.
		setNextEnabled(false);
    	setInfoButtonEnabled(false);
	}
	
	// Create a toggle button for selecting either new or open project mode
	private DesignerRadioButton createModeButton(String text, boolean selected)
	{
		MnemonicString msString = new MnemonicString(text);
		DesignerRadioButton button = new DesignerRadioButton(msString.toString(), selected);
		// Labels without a mnemonic marker leave the button's mnemonic unset.
		if (msString.isMnemonicSpecified())
			button.setMnemonic(msString.getMnemonicChar());
		return button;
	}
	
	// Match all three input components to the size of the widest one
	private void matchButtonSizes()
	{
		Component widestInput = null;
		int saveAsLen = saveAsButton.getMinimumSize().width;
		int templateLen = templateChooser.getUnlistedTemplateButton().getMinimumSize().width;
		int openOtherLen = openOtherButton.getMinimumSize().width;
		
		// Ties use strict >, so equal widths fall through: with saveAs 80, template 80 and
		// openOther 70 the template button wins, and with all three equal openOther wins; either
		// way all end at the largest width.
		if (saveAsLen > templateLen && saveAsLen > openOtherLen)
			widestInput = saveAsButton;
		else if (templateLen > openOtherLen)
			widestInput = templateChooser.getUnlistedTemplateButton();
		else
			widestInput = openOtherButton;
		
		// Copying both minimum and preferred sizes makes the layout give the three buttons the
		// same size.
		saveAsButton.setMinimumSize(widestInput.getMinimumSize());
		saveAsButton.setPreferredSize(widestInput.getPreferredSize());
		templateChooser.getUnlistedTemplateButton().setMinimumSize(widestInput.getMinimumSize());
		templateChooser.getUnlistedTemplateButton().setPreferredSize(widestInput.getPreferredSize());
		openOtherButton.setMinimumSize(widestInput.getMinimumSize());
		openOtherButton.setPreferredSize(widestInput.getPreferredSize());	
	}
	
	// Build the GUI
	public void buildLayout()
	{
		super.buildLayout();
	
		cardLayout = new DesignerCardLayout();
		cardPanel = new JPanel();
		cardPanel.setLayout(cardLayout);

		// These card names must match the ones shown in itemStateChanged.
		cardPanel.add("newProjP", newProjectPanel);
		cardPanel.add("openProjP", openProjectPanel);
				
		JPanel radioPanel = new JPanel();
		radioPanel.setLayout(new GridLayout(1, 2, 40, 0));
		radioPanel.add(createNewRadio);
		radioPanel.add(openExistingRadio);
				
		addComponent(radioPanel, 0, 0, 1, 1, 0, new Insets(0, 0, 0, 0), GridBagConstraints.CENTER, 0, 0);
		addComponent(cardPanel, 0, 1, 1, 1, 1, new Insets(5, 0, 0, 0), GridBagConstraints.CENTER, 1, 1);
			
		// Starts on the new-project card to agree with createNewRadio, which was created selected.
		cardLayout.show(cardPanel, "newProjP");
		updateHint(newProjectPanel);
	}
	
	// Create the panel for specifying a new project
	private void createNewProjectPanel()
	{
		newProjectPanel = new DesignerPanel();
		fileNameLabel = new JLabel(IAResourceBundle.getValue("Designer.Wizard.WNewOpenProj.projectFileName"));
		fileNameField = new DesignerTextField(saveAsHint);
		saveAsButton = new DesignerButton(IAResourceBundle.getValue("Designer.Wizard.WNewOpenProj.saveAs"));
		saveAsButton.setOpensDialog(true);
		templateChooser = new TemplateChooser();
		// The field is read-only; within this class its text is set only by useSelectedProject and
		// selectOpenExisting, which write the chosen file's display name.
		fileNameField.setEditable(false);
		
		// The title key gains an ".ent" suffix whenever ProductEdition.isEdition(15) is false.
		String enterpriseSuffix = (ProductEdition.isEdition(15) ? "" : ".ent");
		String titleStr = " " + IAResourceBundle.getValue("Designer.Wizard.WNewOpenProj.newProject" + enterpriseSuffix) + " ";
		
		newProjectPanel.setBorder(BorderFactory.createTitledBorder(new DesignerBorder(), 
										  titleStr, 
										  TitledBorder.LEFT,
								  		  TitledBorder.TOP,
								  		  DesignerFonts.borderTitleFont));
								  		  
		// The file name label, field and save-as button go into row 1 of the template chooser's
		// grid, and the chooser then fills the whole new-project card.
		templateChooser.addComponent(fileNameLabel, 0, 1, 1, 1, GridBagConstraints.NONE, new Insets(0, 5, 0, 0), GridBagConstraints.WEST, 0, 0);
		templateChooser.addComponent(fileNameField, 1, 1, 1, 1, GridBagConstraints.HORIZONTAL, new Insets(5,5,5,5), GridBagConstraints.WEST, 1, 0);
		templateChooser.addComponent(saveAsButton, 2, 1, 1, 1, GridBagConstraints.HORIZONTAL, new Insets(5,5,5,5), GridBagConstraints.WEST, 0, 0);
		newProjectPanel.addComponent(templateChooser, 0, 0, 0, 1, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), GridBagConstraints.CENTER, 1, 1);		 
	}
	
	// Create the panel for selection an existing project
	private void createOpenProjectPanel()
	{
		openProjectPanel = new DesignerPanel();
		recentProjectsList = new JList<String>(recentProjectsModel = new DefaultListModel<String>());
		recentScrollPane = new JScrollPane(recentProjectsList, JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED, JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
		openOtherButton = new DesignerButton(IAResourceBundle.getValue("Designer.Wizard.WNewOpenProj.openOther"));	
		openOtherButton.setOpensDialog(true);
		recentProjectsList.setBackground(Color.white);									
		
		// title of the recent projects border
		String titleStr = " " + IAResourceBundle.getValue("Designer.Wizard.WNewOpenProj.openRecentProject") + " ";
		
		openProjectPanel.setBorder(BorderFactory.createTitledBorder(new DesignerBorder(), 
										titleStr,
										TitledBorder.LEFT,
										TitledBorder.TOP,
								  		DesignerFonts.borderTitleFont));
								  				 
		// Runs after openOtherButton exists, because the empty-list hint quotes its label. It also
		// runs before registerListeners, so the initial setSelectedIndex(0) reaches no
		// valueChanged and the project file must be set directly.
		loadRecentProjects();
    			
		openProjectPanel.addComponent(recentScrollPane, 0, 0, 1, 1, GridBagConstraints.BOTH, new Insets(5, 5, 5, 0), GridBagConstraints.CENTER, 1, 1);			
        openProjectPanel.addComponent(openOtherButton, 1, 0, 1, 1, GridBagConstraints.NONE, new Insets(0, 5, 0, 5), GridBagConstraints.CENTER, 0, 0);
	}
	
	// Update all button and text ToolTips
	public void updateTooltips()
	{
		// The save-as hint is built once, kept as the button's default property and reused for
		// both the button and the file name field.
		saveAsButton.putClientProperty("default", IAResourceBundle.getValue("Designer.Wizard.WNewOpenProj.specifyFileNameByClicking") + " \"" +
            saveAsButton.getLabel() + "\".");
            
		setComponentHint(createNewRadio, IAResourceBundle.getValue("Designer.Wizard.WNewOpenProj.selectToCreateNewProject"));
		setComponentHint(openExistingRadio, IAResourceBundle.getValue("Designer.Wizard.WNewOpenProj.selectToOpenExisting"));
		setComponentHint(saveAsButton, (String)saveAsButton.getClientProperty("default"));
		setComponentHint(fileNameField, (String)saveAsButton.getClientProperty("default"));
		setComponentHint(openOtherButton, IAResourceBundle.getValue("Designer.Wizard.WNewOpenProj.clickToOpenDifferent"));
		setComponentHint(templateChooser, IAResourceBundle.getValue("Designer.Wizard.WNewOpenProj.chooseTemplate"));
        setComponentHint(templateChooser.getUnlistedTemplateButton(), IAResourceBundle.getValue("Designer.Wizard.WNewOpenProj.unlistedTemplate"));
		
    	// Next shows its default hint while enabled and its alternate while disabled;
    	// setInfoButton borrows the same alternate text.
    	super.navigation.getNextButton().putClientProperty("default", IAResourceBundle.getValue("Designer.Wizard.WNewOpenProj.clickToGoToSetInfo"));
    	super.navigation.getNextButton().putClientProperty("alternate", IAResourceBundle.getValue("Designer.Wizard.WNewOpenProj.pleaseCreateNewProject"));
    	setInfoButton.putClientProperty("alternate", (String)super.navigation.getNextButton().getClientProperty("alternate"));
    	
		setComponentHint(super.navigation.getHelpButton(), IAResourceBundle.getValue("Designer.Wizard.WNewOpenProj.clickToFindOutMore"));
		
		setComponentHint(super.navigation.getNextButton(), (String)super.navigation.getNextButton().getClientProperty("default"));
	}
	
	// Load most recent projects
	private void loadRecentProjects()
	{
		Vector projectFiles = preferences.getProjectFiles();
		
		int index = 0;
		// Shows at most the first ten stored files: with 14 stored, rows 0 to 9 are added.
		while (index < projectFiles.size() && index < MAX_RECENT_PROJECTS)
		{
			recentProjectsModel.addElement(FileNames.toDisplayName(((File)projectFiles.elementAt(index))));
			index++;
		}
		
        // When any file is stored, row 0 is preselected and handed to the wizard controller as the
        // current project file, with its absolute path as the list hint.
        if (preferences.getProjectFiles().size() > 0)
        {
            recentProjectsList.setSelectedIndex(0);
            wizardController.setProjectFile(preferences.getProjectFile(0));
            setComponentHint(recentProjectsList, preferences.getProjectFile(0).getAbsolutePath());
        }
        else
            setComponentHint(recentProjectsList, "Press " + openOtherButton.getLabel() + " to browse for older InstallAnywhere project files.");
	}
	
	// Update the hint line based on whether creating a new project or opening an old one
	private void updateHint(Component currentPanel)
	{
		// Any panel other than newProjectPanel gets the open-project hint.
		if (currentPanel == newProjectPanel)
			setHint(IAResourceBundle.getValue("Designer.Wizard.WNewOpenProj.clickSaveAsAndSpecifyName"));
		else
			setHint(IAResourceBundle.getValue("Designer.Wizard.WNewOpenProj.selectProjectFromList"));
	}
	
	public void onActivate()
	{
	}
	
	// A project file has already been specified, so select "Open Existing Project"
	public void selectOpenExisting()
	{
		// If this changes the selection, itemStateChanged shows the open-project card;
		// addRecentProject then moves the file to the top of the list and selects it.
		openExistingRadio.setSelected(true);
		fileNameField.setText(FileNames.toDisplayName(getProject().getProjectFile()));
		addRecentProject(getProject().getProjectFile());
		setNextEnabled(true);
    	setInfoButtonEnabled(true);
    	super.navigation.getNextButton().requestFocus();
	}
	
	public void refreshHints()
	{
		super.refreshHints();
		
		// Chooses each button's default hint when enabled and its alternate when disabled, the
		// same rule setNextEnabled and setInfoButtonEnabled apply.
		setComponentHint(setInfoButton, (String)setInfoButton.getClientProperty((setInfoButton.isEnabled()
                                                                                ? "default" : "alternate")));
		setComponentHint(super.navigation.getNextButton(),
            (String)super.navigation.getNextButton().getClientProperty(
                        (super.navigation.getNextButton().isEnabled() ? "default" : "alternate")));
	}
	
	/**
	 * Method setInfoButtonEnabled
	 * 
	 * @param enabled - whether the button is enabled
	 */
	private void setInfoButtonEnabled(boolean enabled)
	{
    	setInfoButton.setEnabled(enabled);
		setComponentHint(setInfoButton, (String)setInfoButton.getClientProperty(enabled ? "default" : "alternate"));
	}

	/**
	 * Method setNextEnabled
	 * 
	 * @param enabled - whether the next button is enabled
	 */
	private void setNextEnabled(boolean enabled)
	{
    	super.navigation.getNextButton().setEnabled(enabled);
		setComponentHint(super.navigation.getNextButton(),
				(String)super.navigation.getNextButton().getClientProperty(
							(enabled ? "default" : "alternate")));
	}
		
	// Register all of the listeners
	private void registerListeners()
	{
		// All buttons and both radios report to this panel, so actionPerformed and
		// itemStateChanged dispatch on the event source; the list and template chooser share
		// valueChanged.
		saveAsButton.addActionListener(this);
		openOtherButton.addActionListener(this);
    	setInfoButton.addActionListener(this);
    	helpButton.addActionListener(this);
    	super.navigation.getNextButton().addActionListener(this);
		createNewRadio.addItemListener(this);
		openExistingRadio.addItemListener(this);
		recentProjectsList.addListSelectionListener(this);
        templateChooser.addSelectionListener(this);
	}
	
	public void actionPerformed(ActionEvent e)
	{
		Component source = (Component)e.getSource();
		
		if (source == saveAsButton)
		{
			wizardController.onProjectCreate(this);
		}
		else if (source == openOtherButton)
		{
			wizardController.onProjectOpen(this);
		}
		else if (source == super.navigation.getNextButton() ||
		         source == setInfoButton)
        {
            // Saving on Next or set-info persists the recent-project changes made on this page.
            preferences.save();
        }
		else if (source == helpButton)
		{
            // A new About dialog is made only when none exists or the last one is closed, so
            // clicking help while it is open does nothing.
            if (helpDialog == null || !helpDialog.isOpen())
            {
				helpDialog = new AboutDialog(wizardController, false);
				helpDialog.getWindow().addWindowListener(new WindowAdapter()
					{
						public void windowClosed(WindowEvent e)
						{
							// Returns focus to the help button once the dialog window has closed.
							getHelpButton().requestFocus();
						}
					});
				helpDialog.setOpen(true);
            }
		}
	}
	
	public void itemStateChanged(ItemEvent e)
	{
		Component source = (Component)e.getSource();
		
		// The state change type is not checked, so each branch runs on both selection and
		// deselection of its radio.
		if (source == createNewRadio)
		{
			cardLayout.show(cardPanel, "newProjP");
			setImage(ImageLoader.load(projectDir + newProjectImage, this));
			updateHint(newProjectPanel);
			
			// Disables Next only while no new file has been saved: after picking a recent project
			// and switching back, Next turns off if the field still shows the save-as hint, but
			// stays on once a file name is there.
			if (fileNameField.getText().equals(saveAsHint) && super.navigation.getNextButton().isEnabled())
			{
				setNextEnabled(false);
		    	setInfoButtonEnabled(false);
			}
		}
		else if (source == openExistingRadio)
		{
			cardLayout.show(cardPanel, "openProjP");
			setImage(ImageLoader.load(projectDir + openProjectImage, this));
			updateHint(openProjectPanel);
			
			// Enables the buttons only when a recent row is selected, such as the row
			// loadRecentProjects preselected.
			if (!recentProjectsList.isSelectionEmpty() && !super.navigation.getNextButton().isEnabled())
			{
				setNextEnabled(true);
		    	setInfoButtonEnabled(true);
			}
		}		
	}
	
	// Update for project can be ignored when a new project is added to the list
	public void valueChanged(ListSelectionEvent e)
	{
		// Skips intermediate events fired while the selection is still being adjusted.
		if (e.getValueIsAdjusting())
			return;
			
		// Consumes the event addRecentProject asked to ignore: whichever completed selection event
		// arrives next is swallowed and the flag is cleared.
		if (suppressSelectionEvent)
		{
			suppressSelectionEvent = false;
			return;
		}
		
		// Template changes only update the chooser's hint to the selected template's description;
		// this branch never enables Next.
		if (e.getSource() == templateChooser)
		{
            if (templateChooser.getSelectedTemplate() != null)
            {
			    setComponentHint(templateChooser, templateChooser.getSelectedTemplate().getDescription());
            }
		}
		else
		{
			if (recentProjectsList.getSelectedValue() != null)
			{
				setNextEnabled(true);
	    		setInfoButtonEnabled(true);
				// The row index is used directly as the preferences index, which relies on the
				// list order mirroring the stored order.
				wizardController.setProjectFile(preferences.getProjectFile(recentProjectsList.getSelectedIndex()));
				setComponentHint(recentProjectsList, preferences.getProjectFile(recentProjectsList.getSelectedIndex()).getAbsolutePath());
			}
            else
		        setComponentHint(recentProjectsList, "Press " + openOtherButton.getLabel() + " to browse for older InstallAnywhere project files.");
		}
	}
	
	public void useSelectedProject()
	{
		// Unlike useNewProjectFile, this does not pass the file to wizardController; it only fills
		// the field, updates the recent list and enables the buttons.
		fileNameField.setText(FileNames.toDisplayName(getProject().getProjectFile()));
		addRecentProject(getProject().getProjectFile());
		
		setNextEnabled(true);
		setInfoButtonEnabled(true);
		super.navigation.getNextButton().requestFocus();
	}
	
	public void useNewProjectFile()
	{
		// The new file is handed to the wizard controller first, then read back through
		// getProjectFile2 for the recent list.
		wizardController.setProjectFile(getProject().getProjectFile());
		addRecentProject(wizardController.getProjectFile2());
		setNextEnabled(true);
		setInfoButtonEnabled(true);
		super.navigation.getNextButton().requestFocus();
	}
	
	// Add/update recently opened project file
	private void addRecentProject(File projectFile)
	{
		// The stored index is reused as a model row, so a file stored beyond the loaded rows falls
		// outside the model and no row is removed. Removing a row can change the selection, which
		// is why the flag is raised first.
		int index = preferences.indexOfProjectFile(projectFile);
        
		if (index >= 0 && index < recentProjectsModel.getSize())
        {
			suppressSelectionEvent = true;
			recentProjectsModel.removeElementAt(index);
        }
			
		// The file goes to row 0 and into preferences, then row 0 is selected; that event sets it
		// as the project file in valueChanged unless the flag swallows it.
		recentProjectsModel.add(0, FileNames.toDisplayName(projectFile));
		preferences.addProjectFile(projectFile);
		recentProjectsList.setSelectedIndex(0);
	}

	// Remove a deleted project from the list
	/**
	 * Method removeRecentProject
	 * 
	 * @param projectFile - the project file to remove
	 */
	public void removeRecentProject(File projectFile)
	{
		int currentProject = recentProjectsList.getSelectedIndex();
    	String uiString = FileNames.toDisplayName(projectFile);//get the UI representation
    	// Rows are matched by display name, so only the first row with that name is removed, while
    	// preferences remove the file itself.
    	int removeAt = recentProjectsModel.indexOf(uiString);
    	if (removeAt >= 0)
    		recentProjectsModel.remove(removeAt);
		preferences.removeProjectFile(projectFile);
	}
	
	/**
	 * Method getOpenExistingRadio
	 * 
	 * @return JRadioButton
	 */
	public JRadioButton getOpenExistingRadio()
	{
		return openExistingRadio;
	}
	
	/**
	 * Method getSelectedTemplate
	 * 
	 * @return ProjectTemplate
	 */
	public ProjectTemplate getSelectedTemplate()
	{
		return templateChooser.getSelectedTemplate();
	}

    private DesignerButton getHelpButton()
    {
        return helpButton;
    }
}
