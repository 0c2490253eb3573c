/*
 * Edits two locale-key settings of an Installer through a titled panel. Two mutually exclusive
 * radio buttons choose between sorting keys and preserving their layout, and a check box controls
 * removal of unreferenced keys. setObject must supply the Installer before refreshFromInstaller or
 * any click, since both dereference it. Every click writes its setting straight to the Installer
 * and marks it dirty for saving and building.
 */
package com.zerog.ia.designer.customizers;

import com.zerog.ia.installer.Installer;
import com.zerog.util.IAResourceBundle;

import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.Customizer;
import java.beans.PropertyChangeListener;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.border.TitledBorder;

import unnamed.ComponentStyler;
import unnamed.DesignerFonts;
import unnamed.GridBagPanel;
import unnamed.SectionBorder;
import unnamed.StyledCheckBox;
import unnamed.StyledRadioButton;

public class LocaleSettingCustomizer extends GridBagPanel implements Customizer, ActionListener
{
	private static final String sortLocaleLabel = IAResourceBundle.getValue("Designer.Customizer.LocaleSettingCustomizer.sortLocale");
	private static final String preserveLayoutLabel = IAResourceBundle.getValue("Designer.Customizer.LocaleSettingCustomizer.preserveLocaleLayout");
	private static final String removeUnusedLabel = IAResourceBundle.getValue("Designer.Customizer.LocaleSettingCustomizer.removeUnusedKeys");
	private static final String localeSettingsTitle = IAResourceBundle.getValue("Designer.Customizer.LocaleSettingCustomizer.localeSettings");
	
	private StyledRadioButton sortLocaleButton;
	private StyledRadioButton preserveLayoutButton;
	private StyledCheckBox removeUnusedCheckBox;
    private Installer installer;

    /**
     * The controls are built first so that layout and listener registration find them non-null,
     * and styling runs last over the finished panel.
     */
    public LocaleSettingCustomizer()
    {
        createButtons();
        layoutComponents();
        registerListeners();
		ComponentStyler.applyStyle((Component) this);
    }

	/**
	 * Screen updater
	 */
	public void updateBackground() { setBackground(getParent().getBackground()); }

    private void createButtons()
    {
        sortLocaleButton = new StyledRadioButton(sortLocaleLabel);
        preserveLayoutButton = new StyledRadioButton(preserveLayoutLabel);
        removeUnusedCheckBox = new StyledCheckBox(removeUnusedLabel);
    
        // Grouping makes the two radio buttons exclusive, so one boolean on the Installer can
        // drive both; sort is preselected until refreshFromInstaller reads the stored value.
        ButtonGroup group = new ButtonGroup();
        group.add(sortLocaleButton);
        group.add(preserveLayoutButton);
        sortLocaleButton.setSelected(true);
    }

    private void layoutComponents()
    {
     	setBorder(BorderFactory.createTitledBorder(new SectionBorder(), " " + localeSettingsTitle + " ", TitledBorder.LEFT, TitledBorder.TOP, DesignerFonts.TITLE_FONT));
    	int y=0;
        // Only the sort button spans the remaining columns and takes horizontal weight 1.0, so it
        // absorbs extra width while the rows below keep their natural size and stay anchored west.
        addComponent(sortLocaleButton, 0, y++, 0, 1, GridBagConstraints.HORIZONTAL, new Insets(10, 10, 0, 10), GridBagConstraints.WEST, 1.0, 0.0);
        addComponent(preserveLayoutButton, 0, y++, 1, 1, 0, new Insets(3, 10, 0, 0), GridBagConstraints.WEST, 0.0, 0.0);

        addComponent(removeUnusedCheckBox, 0, y++, 1, 1, 0, new Insets(10, 10, 0, 0), GridBagConstraints.WEST, 0.0, 0.0);
    }

    private void registerListeners()
    {
        sortLocaleButton.addActionListener(this);
        preserveLayoutButton.addActionListener(this);
        removeUnusedCheckBox.addActionListener(this);
    }

    /**
     * Listener registration is ignored; changes reach the Installer directly in actionPerformed
     * rather than through property change events.
     */
    public void addPropertyChangeListener(PropertyChangeListener propertychangelistener) { }

    public void removePropertyChangeListener(PropertyChangeListener propertychangelistener) { }

    public void setObject(Object obj) { installer = (Installer)obj;  }

    public Installer getInstaller() { return installer; }

    /**
     * Both radio buttons are set from the single sort flag, one to its value and the other to its
     * negation, so exactly one ends up selected.
     */
    public void refreshFromInstaller() 
    {
    	sortLocaleButton.setSelected(getInstaller().getSortLocaleKeys());
        preserveLayoutButton.setSelected(!getInstaller().getSortLocaleKeys());
        
        removeUnusedCheckBox.setSelected(getInstaller().getRemoveUnreferencedLocaleKeys());
    } 

    /**
     * A click on either radio button stores a fixed value instead of reading the button state,
     * because clicking a grouped radio button leaves it selected; the check box passes its current
     * state instead.
     */
    public void actionPerformed(ActionEvent actionEvent) 
    {
        Component source = (Component)actionEvent.getSource();       
        
        if (source == sortLocaleButton)
            getInstaller().setSortLocaleKeys(true);
        else if (source == preserveLayoutButton)
            getInstaller().setSortLocaleKeys(false);  
        else if (source == removeUnusedCheckBox)
        	getInstaller().setRemoveUnreferencedLocaleKeys(removeUnusedCheckBox.isSelected());                	      
        
        // Both dirty flags are set for every event, including one from a source that matches none
        // of the branches.
        getInstaller().setSaveDirty(true);
        getInstaller().setBuildDirty(true);
    }
}
