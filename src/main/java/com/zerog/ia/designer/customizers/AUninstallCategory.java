/*
 * Edits the name of an UninstallCategory through a single labelled text field. The constructor
 * lays out the label and field, then registers this object as the field's listener. setup() loads
 * the stored name, showing UninstallCategory.EMPTY_NAME_TEXT in the hint color when the name is
 * null or blank. Each edit writes the field text to the categoryName property and refreshes the
 * tree.
 */
package com.zerog.ia.designer.customizers;

import com.zerog.ia.installer.actions.UninstallCategory;
import com.zerog.util.IAResourceBundle;

import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;

import unnamed.ZeroGColors;
import unnamed.ZeroGFieldEvent;
import unnamed.ZeroGFieldListener;
import unnamed.ZeroGFonts;
import unnamed.ZeroGLabel;
import unnamed.ZeroGTextField;

public class AUninstallCategory extends ActionDashboard implements ZeroGFieldListener
{
	private ZeroGTextField categoryNameField;
	private ZeroGLabel categoryNameLabel;
	/**
	 * Set on each setup() from the edited object; onFieldChanged writes through editedAction
	 * instead.
	 */
	public UninstallCategory uninstallCategory;
	public PropertyChangeSupport propertyChangeSupport = null;

	/**
	 * layoutComponents creates the text field, so it must run before bindListeners attaches to it.
	 */
	public AUninstallCategory()
    {
    	super(IAResourceBundle.getValue("UninstallPhase.category.name"));
        setFont(ZeroGFonts.plainFont);

        layoutComponents();
        bindListeners();
    }

    private void bindListeners()
    {
		categoryNameField.addFieldListener(this);
    }

    private void layoutComponents()
    {
	    // A colon is appended to the localized label text.
	    categoryNameLabel = new ZeroGLabel(IAResourceBundle.getValue("Designer.Customizer.AUninstallCategory.categoryName") + ":");
	    categoryNameLabel.setFont(ZeroGFonts.plainFont);
	    categoryNameField = new ZeroGTextField();

	    // Both cells have weighty 1.0 and NORTHWEST anchors, so the spare height goes below them
	    // and the row stays at the top.
	    super.panel.addComponent(categoryNameLabel,
	                  0,
	                  0, 1, 1, GridBagConstraints.NONE,
	                  new Insets(10, 10, 10, 5), GridBagConstraints.NORTHWEST,
	                  0.0, 1.0D);

	    super.panel.addComponent(categoryNameField,
	                  1,
	                  0, 1, 1, GridBagConstraints.HORIZONTAL,
	                  new Insets(5, 5, 10, 10), GridBagConstraints.NORTHWEST,
	                  1.0, 1.0D);
    }

    public void setup()
    {
        uninstallCategory = (UninstallCategory) getEditedObject();

        // With no edited object, the field keeps whatever text it showed before.
        if (uninstallCategory != null)
        {
        	String name = uninstallCategory.getCategoryName();

        	// Blank names such as " " are treated the same as null.
        	if (name == null || name.trim().equals(""))
            {
                categoryNameField.setText(UninstallCategory.EMPTY_NAME_TEXT);
                categoryNameField.setForeground(ZeroGColors.getHintColor());
            }
            else
            {
                categoryNameField.setText(name);
                categoryNameField.setForeground(ZeroGColors.getTextColor());
            }
        }
    }

    public void onFieldChanged(ZeroGFieldEvent event)
    {
	    // Stores the field's current text with null as the old value, then switches the field to
	    // normal text color and refreshes the tree.
	    setPropertyValue(editedAction, "categoryName", null, categoryNameField.getText());
        categoryNameField.setForeground(ZeroGColors.getTextColor());
        refreshTree();
    }

    public void propertyChange(PropertyChangeEvent propertychangeevent)
    {

    }

    /**
     * Listeners are added or removed only when propertyChangeSupport is non-null.
     */
    public void addPropertyChangeListener(PropertyChangeListener propertychangelistener)
    {
        if(this.propertyChangeSupport != null)
            this.propertyChangeSupport.addPropertyChangeListener(propertychangelistener);
    }

    public void removePropertyChangeListener(PropertyChangeListener propertychangelistener)
    {
        if(this.propertyChangeSupport != null)
            this.propertyChangeSupport.removePropertyChangeListener(propertychangelistener);
    }
}
