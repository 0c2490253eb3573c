/*
 * Builds and wires the Swing editors for the build target at one index of a build configuration.
 * Every instance gets a name field, two check boxes, a bundled-VM combo and a platform label; when
 * the build target list feature is on, it also gets a platform combo and a delete button.
 * createComponents must run before addListeners and setConfiguration, since both use the created
 * fields. Each listener forwards its edit to the BuildTargetUIController, together with the
 * controller's static current configuration and this target index. setConfiguration and
 * resetConfiguration copy values back from the controller into the components.
 */
package com.zerog.ia.designer.customizers;

import com.zerog.ia.designer.build.BuildConfiguration;
import com.zerog.ia.designer.build.BuildTarget;

import java.awt.Component;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.net.URL;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;

import unnamed.Features;
import unnamed.UniformButton;
import unnamed.TextLabel;
import unnamed.StyledCheckBox;
import unnamed.Fonts;
import unnamed.TextChangeListener;
import unnamed.FilteredTextField;
import unnamed.StyledComboBox;
import unnamed.BundledVM;
import unnamed.TextChangeEvent;

/**
 * Holds the Swing components for one build target.
 */
public class BuildTargetUI
{
    private final Font font = Fonts.defaultFont;
    /**
     * This is the position of this target in the configuration, and it defaults to 0. The
     * listeners read it when an event fires, not when they are added, so setTargetIndex also
     * redirects listeners that are already registered.
     */
    private int targetIndex;
    
    private TextLabel targetLabel;
    private UniformButton deleteButton;
    private StyledComboBox platformCombo;
    private FilteredTextField nameField;
    private StyledCheckBox includeCheckBox;
    private StyledCheckBox optionCheckBox;
    private StyledComboBox labelCombo;
    
    private BuildTargetUIController controller;
    /**
     * Set only when the rollover image resource is found on the class path.
     */
    private ImageIcon rolloverIcon;
    /**
     * List mode is read once in the constructor. It decides whether the platform combo and delete
     * button exist; targetLabel is always created. Code that touches those fields must check this
     * flag first, because otherwise they stay null.
     */
    private boolean listMode;
    
    public BuildTargetUI(BuildTargetUIController controller) {
        this.controller = controller;
        // The feature flag is read only here, so changing the feature later does not affect an
        // existing instance.
        listMode = Features.isEnabled(Features.buildTargetList);
    }
    
        
    /**
     * Creates the components using the default font.
     */
    public void createComponents() 
    {
        includeCheckBox = new StyledCheckBox();
        optionCheckBox = new StyledCheckBox();
	labelCombo = new StyledComboBox();
	labelCombo.setFont(font);
	nameField = new FilteredTextField();
	nameField.setColumns(10);
	nameField.setFont(font);
	// The field holds the output directory name: updateComponents fills it from getOutputDir2, and
	// focus loss makes it unique. The rejected characters include space, both slashes, quotes and
	// shell punctuation.
	nameField.setInvalidCharacters("//!@#$%^&*()+=~`\'::,<>|\\\"?/ ");
	
    	if(listMode)
    	{
            platformCombo = new StyledComboBox(BuildTarget.getAvailableBuildPlatforms());
            platformCombo.setFont(font);
            deleteButton = new UniformButton();
	    deleteButton.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
            deleteButton.setFont(font);
            deleteButton.setContentAreaFilled(false);
            deleteButton.setFocusable(false);
            String iconPath = "com/zerog/ia/designer/images/deleteBuildTargetIconRollOver.png";
            // If the rollover image is missing, the delete button gets no icons at all, because
            // the normal icon is loaded only inside this branch.
            URL rolloverIconUrl = getClass().getClassLoader().getResource(iconPath); 
            if(rolloverIconUrl != null)
            {
            	rolloverIcon = new ImageIcon(rolloverIconUrl);
            	deleteButton.setIcon(new ImageIcon(getClass().getClassLoader().getResource("com/zerog/ia/designer/images/deleteBuildTargetIcon.png")));
            	deleteButton.setRolloverIcon(rolloverIcon);
            	deleteButton.setPressedIcon(rolloverIcon);
            }
            // targetLabel is created in both branches, so getEditorComponent can always fall back
            // to it.
            targetLabel = new TextLabel();
    	}
    	else
    	{
            targetLabel = new TextLabel();
    	}
    }
    
       
    public void addListeners()
    {
        // Outside list mode platformCombo and deleteButton are null, so their listeners are added
        // only here.
        if(listMode) {
	        deleteButton.addActionListener(new ActionListener() {
	            public void actionPerformed(ActionEvent event)
	            {
	                // Removal uses the controller's static current configuration, not the
	                // configuration last passed to setConfiguration.
	                controller.removeBuildTarget(BuildTargetUIController.currentConfiguration, targetIndex);
	            }
	        });
	        
	        platformCombo.addActionListener(new ActionListener() {
	        	
	            public void actionPerformed(ActionEvent event)
	            {
	                BuildTarget.BuildPlatform selection = (BuildTarget.BuildPlatform)platformCombo.getSelectedItem();
	                // A null selection, such as an empty combo, changes nothing.
	                if(selection == null) {
	                	return;
	                }
	                controller.setPlatform(BuildTargetUIController.currentConfiguration, targetIndex, selection);
	                // A new platform can change VM support, so the rest of the row is refreshed
	                // right away. The platform combo itself is not reset.
	                updateComponents(BuildTargetUIController.currentConfiguration);
	            }
	        });
    	}
        
	includeCheckBox.addActionListener(new ActionListener() {
	    public void actionPerformed(ActionEvent event)
	    {
		    controller.setBuildNoVM(BuildTargetUIController.currentConfiguration, targetIndex, includeCheckBox.isSelected());
	    }
	});
	optionCheckBox.addActionListener(new ActionListener(){  
	    public void actionPerformed(ActionEvent event)
	    {
		    controller.setBuildWithVM(BuildTargetUIController.currentConfiguration, targetIndex, optionCheckBox.isSelected());
	    }
	});
	labelCombo.addActionListener(new ActionListener(){
	    public void actionPerformed(ActionEvent event)
	    {
		BundledVM selectedLabel = (BundledVM)labelCombo.getSelectedItem();
		// When the combo has no selection, the null item is passed to the controller as it is.
		controller.setBundledVM(BuildTargetUIController.currentConfiguration, targetIndex, selectedLabel);
	    }
	});

	nameField.addFocusListener(new FocusAdapter() {
		@Override
		public void focusLost(FocusEvent event)
		{
		    // Focus loss triggers the uniqueness check once, while each text change is stored
		    // through setTargetTypeName below.
		    controller.makeOutputDirUnique(BuildTargetUIController.currentConfiguration, targetIndex);
		}
	    });
	nameField.addTextChangeListener(new TextChangeListener(){
		public void textChanged(TextChangeEvent event)
		{
		    controller.setTargetTypeName(BuildTargetUIController.currentConfiguration, targetIndex, nameField.getText());
		}
	    });
	

    }

        
    /**
     * Updates the receiver to reflect the supplied configuration.
     *
     * @param aConfiguration the configuration
     */
    private void updateComponents(BuildConfiguration aConfiguration)
    {
    	includeCheckBox.setSelected(controller.isBuildNoVM(aConfiguration, targetIndex));
	nameField.setText(controller.getOutputDir2(aConfiguration, targetIndex));
    	
        // Visibility and enabled state are set independently. The option box is shown when
        // bundling a VM is supported and enabled only when there are choices.
        optionCheckBox.setVisible(controller.supportsBundledVM(aConfiguration, targetIndex));
        optionCheckBox.setEnabled(controller.hasBundledVMChoices(aConfiguration, targetIndex));
        optionCheckBox.setSelected(controller.isBuildWithVM(aConfiguration, targetIndex));
        labelCombo.setVisible(controller.hasBundledVMOptions(aConfiguration, targetIndex));
        labelCombo.setEnabled(controller.canChooseBundledVM(aConfiguration, targetIndex));

        // Items are replaced only when the controller returns a list. A selection is made only for
        // a non-empty list and an index other than -1; otherwise the combo keeps its previous
        // selection.
        if (controller.canChooseBundledVM(aConfiguration, targetIndex))
	    {
		controller.canChooseBundledVM(aConfiguration, targetIndex);
		Vector selectableVMs = controller.getBundledVMs(aConfiguration, targetIndex);
		if (selectableVMs != null) {
		    labelCombo.setItems(selectableVMs);
		}
		int index = controller.getBundledVMIndex(aConfiguration, targetIndex);
		if (selectableVMs != null && selectableVMs.size() > 0 && index != -1)
		    {
			labelCombo.setSelectedIndex(index);
		    }
	    }
        // This is null only if createComponents has not run yet.
        if(targetLabel != null) {
        	//The label shows the platform name
        	targetLabel.setText(controller.getPlatformName(aConfiguration, targetIndex));
        }
    }
       

    /**
     * Updates the receiver to reflect the supplied configuration.
     *
     * @param aConfiguration the configuration
     */
    public void setConfiguration(BuildConfiguration aConfiguration) 
    {
        
    	controller.getBuildTarget(aConfiguration, targetIndex);
        
    	if(listMode) {
	        // Only list mode has a platform combo. It is set to the stored platform before the
	        // other components are updated.
	        platformCombo.setSelectedItem(controller.getPlatform(aConfiguration, targetIndex));
    	}
        
        updateComponents(aConfiguration);
	
	
    }
       

    public StyledCheckBox getIncludeCheckBox() {
        return includeCheckBox;
    }
    
        
    public StyledComboBox getPlatformCombo() {
		// Null outside list mode.
		return platformCombo;
	}

	public StyledCheckBox getOptionCheckBox() {
        return optionCheckBox;
    }
    
        
    public StyledComboBox getLabelCombo() {
        return labelCombo;
    }

	/**
	 * @param targetIndex The targetIndex to set.
	 */
	public void setTargetIndex(int targetIndex) {
		this.targetIndex = targetIndex;
	}

	public void resetConfiguration(BuildConfiguration configuration) {
		// The bundled VM is cleared when none applies, before the components are reread from the
		// configuration.
		controller.clearBundledVMIfNone(configuration, targetIndex);
		setConfiguration(configuration);
	}
	
	/**
	 * Returns the text field that acts as the cell editor.
	 */
	public FilteredTextField getNameField()
	{
		return nameField;
	}
	
	public UniformButton getDeleteButton()
	{
		// Null outside list mode.
		return deleteButton;
	}
	
    /**
 * Returns the component that acts as the editor for the given configuration.
 */
public Component getEditorComponent(BuildConfiguration configuration)
    {
		// Platforms that are not allowed get the read-only label, which is created in both modes.
		if(controller.isPlatformAllowed(configuration, targetIndex)) {
		 	return getNameField(); 
		 }
        return getTargetLabel(); 
    }


	public TextLabel getTargetLabel()
	{
		return targetLabel;
	}

}
