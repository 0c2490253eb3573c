/*
 * Provides a designer panel that shows twelve text inputs for the fields of an RPMSpec and reports
 * each edit as a PropertyChangeEvent to the installer's PropertyChangeManager. The constructor
 * builds the widgets, places them row by row, then subscribes the panel to every input.
 * setInstaller stores the installer and loads its spec through setObject, which fills the inputs
 * from the spec's getters. Each text change is matched to its input by identity and forwarded with
 * a property name. Events are sent only once both a spec and an installer are set; listeners
 * registered through the Customizer interface are never called.
 */
package com.zerog.ia.designer.customizers;

import com.zerog.ia.designer.PropertyChangeManager;
import com.zerog.ia.installer.Installer;
import com.zerog.ia.installer.RPMSpec;
import com.zerog.util.IAResourceBundle;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Insets;
import java.beans.Customizer;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import unnamed.TextLabel;
import unnamed.GridBagPanel;
import unnamed.Fonts;
import unnamed.TextChangeListener;
import unnamed.TextInputField;
import unnamed.ComponentInitializer;
import unnamed.TextInputArea;
import unnamed.TextChangeEvent;

/**
 * Acts as its own TextChangeListener, so one textChanged method handles edits from all twelve
 * inputs.
 */
public class RPMSpecCustomizer extends GridBagPanel implements Customizer, TextChangeListener
{
    private   TextInputField    nameField;
    private   TextInputField    versionField;
    private   TextInputField    releaseField;
    private   TextInputArea      descriptionArea;
    private   TextInputField    summaryField;
    private   TextInputField    copyrightField;
    private   TextInputField    licenseField;
    private   TextInputField    urlField;
    private   TextInputField    distributionField;
    private   TextInputField    vendorField;
    private   TextInputField    groupField;
    private   TextInputField    packagerField;
    private   TextLabel nameLabel;
    private   TextLabel versionLabel;
    private   TextLabel releaseLabel;
    private   TextLabel descriptionLabel;
    private   TextLabel summaryLabel;
    private   TextLabel copyrightLabel;
    private   TextLabel licenseLabel;
    private   TextLabel urlLabel;
    private   TextLabel distributionLabel;
    private   TextLabel vendorLabel;
    private   TextLabel groupLabel;
    private   TextLabel packagerLabel;
    /**
     * Hint labels shown beneath some inputs in the small font; they have no listeners and are
     * never written to after construction.
     */
    private   TextLabel exampleLabel;
    private   TextLabel websiteLabel;
    private   TextLabel exampleLabel2;
    private   TextLabel exampleLabel3;
    /**
     * Supplies the PropertyChangeManager that receives edit events; null until setInstaller is
     * called.
     */
    private   Installer  installer;
    /**
     * The spec being edited, used as the source of every fired event; null when setObject is given
     * null.
     */
    private   RPMSpec    rpmSpec;

    /**
     * The order matters: layout and listener wiring dereference the fields, so initComponents must
     * run first or they throw NullPointerException.
     */
    public RPMSpecCustomizer()
    {
        initComponents();
        layoutComponents();
        addFieldListeners();
        // Runs after every child has been created and added, so it sees the finished panel.
        ComponentInitializer.initialize(this);
    }
    
    /**
     * The installer must be non-null, since its spec is read right away. It is stored before
     * setObject so that any edit after loading can reach its manager.
     */
    public void setInstaller(Installer installer)
    {
        this.installer = installer;
        setObject(installer.getRPMSpec());
    }

    private void initComponents() {
        setFont(Fonts.panelFont);
        nameField = new TextInputField();
        versionField = new TextInputField();
        releaseField = new TextInputField();
        // keeps the description area at least 90 pixels tall
        descriptionArea = new TextInputArea() {
            public Dimension getPreferredSize() {
                Dimension d = super.getPreferredSize();
                if ((d != null) && (d.height < 90)) {
                    d.height = 90;
                }
                return d;
            }

            public Dimension getMinimumSize() {
                Dimension d = super.getMinimumSize();
                if ((d != null) && (d.height < 90)) {
                    d.height = 90;
                }
                return d;
            }

            public Dimension getSize() {
                Dimension d = super.getSize();
                if ((d != null) && (d.height < 90)) {
                    d.height = 90;
                }
                return d;
            }
        };
        // Four rows sets the text height before the 90-pixel floor applies.
        descriptionArea.setRows(4);
        summaryField = new TextInputField();
        copyrightField = new TextInputField();
        licenseField = new TextInputField();
        urlField = new TextInputField();
        distributionField = new TextInputField();
        vendorField = new TextInputField();
        groupField = new TextInputField();
        packagerField = new TextInputField();
        nameLabel = new TextLabel(IAResourceBundle.getValue("Designer.Customizer.name"));
        versionLabel = new TextLabel(IAResourceBundle.getValue("Designer.Customizer.RPMSpecCustomizer.version"));
        releaseLabel = new TextLabel(IAResourceBundle.getValue("Designer.Customizer.RPMSpecCustomizer.release"));
        descriptionLabel = new TextLabel(IAResourceBundle.getValue("Designer.Customizer.description"));
        summaryLabel = new TextLabel(IAResourceBundle.getValue("Designer.Customizer.RPMSpecCustomizer.summary"));
        copyrightLabel = new TextLabel(IAResourceBundle.getValue("Designer.Customizer.RPMSpecCustomizer.copyright"));
        licenseLabel = new TextLabel(IAResourceBundle.getValue("Designer.Customizer.RPMSpecCustomizer.license"));
        urlLabel = new TextLabel(IAResourceBundle.getValue("Designer.Customizer.url"));
        distributionLabel = new TextLabel(IAResourceBundle.getValue("Designer.Customizer.RPMSpecCustomizer.distribution"));
        vendorLabel = new TextLabel(IAResourceBundle.getValue("Designer.Customizer.RPMSpecCustomizer.vendor"));
        groupLabel = new TextLabel(IAResourceBundle.getValue("Designer.Customizer.RPMSpecCustomizer.group"));
        packagerLabel = new TextLabel(IAResourceBundle.getValue("Designer.Customizer.RPMSpecCustomizer.packager"));
        exampleLabel = new TextLabel(IAResourceBundle.getValue("Designer.Customizer.RPMSpecCustomizer.exACME"));
        websiteLabel = new TextLabel(IAResourceBundle.getValue("Designer.Customizer.RPMSpecCustomizer.wwwACMEcom"));
        exampleLabel2 = new TextLabel(IAResourceBundle.getValue("Designer.Customizer.RPMSpecCustomizer.exACME2"));
        exampleLabel3 = new TextLabel(IAResourceBundle.getValue("Designer.Customizer.RPMSpecCustomizer.exACME3"));
        // Only the four hint labels get the small font; the rest keep the panel font set above.
        exampleLabel.setFont(Fonts.smallFont);
        websiteLabel.setFont(Fonts.smallFont);
        exampleLabel2.setFont(Fonts.smallFont);
        exampleLabel3.setFont(Fonts.smallFont);
    }

    /**
     * gridy advances once per visual row, so inserting or moving a row means shifting every later
     * row too. Version/release and group/packager share a row, each pair taking four grid columns.
     */
    private void layoutComponents() {
        int gridy = 0;
        addComponent(nameLabel, 0, gridy, 1, 1, 0, new Insets(10, 10, 0, 0), 17, 0, 0);
        addComponent(nameField, 1, gridy, 0, 1, 2, new Insets(10, 5, 0, 10), 17, 1, 0);
        gridy++;
        addComponent(versionLabel, 0, gridy, 1, 1, 0, new Insets(10, 10, 0, 0), 17, 0, 0);
        addComponent(versionField, 1, gridy, 1, 1, 2, new Insets(10, 5, 0, 0), 17, 1, 0);
        addComponent(releaseLabel, 2, gridy, 1, 1, 0, new Insets(10, 20, 0, 0), 17, 0, 0);
        addComponent(releaseField, 3, gridy, 0, 1, 2, new Insets(10, 5, 0, 10), 17, 1, 0);
        gridy++;
        addComponent(descriptionLabel, 0, gridy, 1, 1, 0, new Insets(10, 10, 0, 0), 18, 0, 1);
        addComponent(descriptionArea, 1, gridy, 0, 1, 1, new Insets(10, 5, 0, 10), 18, 1, 1);
        gridy++;
        addComponent(summaryLabel, 0, gridy, 1, 1, 0, new Insets(10, 10, 0, 0), 17, 0, 0);
        addComponent(summaryField, 1, gridy, 0, 1, 2, new Insets(10, 5, 0, 10), 17, 1, 0);
        gridy++;
        addComponent(copyrightLabel, 0, gridy, 1, 1, 0, new Insets(10, 10, 0, 0), 17, 0, 0);
        addComponent(copyrightField, 1, gridy, 0, 1, 2, new Insets(10, 5, 0, 10), 17, 1, 0);
        gridy++;
        addComponent(licenseLabel, 0, gridy, 1, 1, 0, new Insets(10, 10, 0, 0), 17, 0, 0);
        addComponent(licenseField, 1, gridy, 0, 1, 2, new Insets(10, 5, 0, 10), 17, 1, 0);
        gridy++;
        addComponent(urlLabel, 0, gridy, 1, 1, 0, new Insets(10, 10, 0, 0), 17, 0, 0);
        addComponent(urlField, 1, gridy, 0, 1, 2, new Insets(10, 5, 0, 10), 17, 1, 0);
        gridy++;
        // Hint rows use a top inset of 0 so the text sits directly under the input in the row
        // above.
        addComponent(websiteLabel, 1, gridy, 0, 1, 2, new Insets(0, 10, 0, 10), 17, 1, 0);
        gridy++;
        addComponent(distributionLabel, 0, gridy, 1, 1, 0, new Insets(10, 10, 0, 0), 17, 0, 0);
        addComponent(distributionField, 1, gridy, 0, 1, 2, new Insets(10, 5, 0, 10), 17, 1, 0);
        gridy++;
        addComponent(exampleLabel3, 1, gridy, 0, 1, 2, new Insets(0, 10, 0, 10), 17, 1, 0);
        gridy++;
        addComponent(vendorLabel, 0, gridy, 1, 1, 0, new Insets(10, 10, 0, 0), 17, 0, 0);
        addComponent(vendorField, 1, gridy, 0, 1, 2, new Insets(10, 5, 0, 10), 17, 1, 0);
        gridy++;
        addComponent(exampleLabel2, 1, gridy, 0, 1, 2, new Insets(0, 10, 0, 10), 17, 1, 0);
        gridy++;
        addComponent(groupLabel, 0, gridy, 1, 1, 0, new Insets(10, 10, 0, 0), 17, 0, 0);
        addComponent(groupField, 1, gridy, 1, 1, 2, new Insets(10, 5, 0, 0), 17, 1, 0);
        addComponent(packagerLabel, 2, gridy, 1, 1, 0, new Insets(10, 20, 0, 0), 17, 0, 0);
        addComponent(packagerField, 3, gridy, 0, 1, 2, new Insets(10, 5, 0, 10), 17, 1, 0);
        gridy++;
        // This last hint is placed in column 3, under the packager input rather than under the
        // label column, and has the only nonzero bottom inset, giving the panel a bottom margin.
        addComponent(exampleLabel, 3, gridy, 0, 1, 2, new Insets(0, 10, 10, 10), 18, 1, 0);
    }

    /**
     * Only the twelve inputs are subscribed; labels raise no events. Each input added here must
     * also get a branch in textChanged or its edits are silently ignored.
     */
    private void addFieldListeners()
    {
        nameField.addTextChangeListener(this);
        versionField.addTextChangeListener(this);
        releaseField.addTextChangeListener(this);
        descriptionArea.addTextChangeListener(this);
        summaryField.addTextChangeListener(this);
        copyrightField.addTextChangeListener(this);
        licenseField.addTextChangeListener(this);
        urlField.addTextChangeListener(this);
        distributionField.addTextChangeListener(this);
        vendorField.addTextChangeListener(this);
        groupField.addTextChangeListener(this);
        packagerField.addTextChangeListener(this);
    }

    /**
     * Matches the event source by reference against each input and fires that input's property
     * with its full current text. The old value is always null. A source that matches none of the
     * inputs produces no event.
     */
    public void textChanged(TextChangeEvent event) {
        Component c = (Component)event.getSource();
        if (c == nameField)
            firePropertyChange(rpmSpec, "name", null, nameField.getText());
        else if (c == versionField)
            firePropertyChange(rpmSpec, "version", null, versionField.getText());
        else if (c == releaseField)
            firePropertyChange(rpmSpec, "release", null, releaseField.getText());
        else if (c == descriptionArea)
            firePropertyChange(rpmSpec, "description", null, descriptionArea.getText());
        else if (c == summaryField)
            firePropertyChange(rpmSpec, "summary", null, summaryField.getText());
        else if (c == copyrightField)
            firePropertyChange(rpmSpec, "copyright", null, copyrightField.getText());
        else if (c == licenseField)
            firePropertyChange(rpmSpec, "license", null, licenseField.getText());
        else if (c == urlField)
            firePropertyChange(rpmSpec, "url", null, urlField.getText());
        else if (c == distributionField)
            firePropertyChange(rpmSpec, "distribution", null, distributionField.getText());
        else if (c == vendorField)
            firePropertyChange(rpmSpec, "vendor", null, vendorField.getText());
        else if (c == groupField)
            firePropertyChange(rpmSpec, "group", null, groupField.getText());
        else if (c == packagerField)
            firePropertyChange(rpmSpec, "packager", null, packagerField.getText());
    }

    /**
     * Left empty, so listeners added through the Customizer interface are dropped; edit events go
     * only to the installer's manager via firePropertyChange.
     */
    public void addPropertyChangeListener(PropertyChangeListener l)
    {
    }
    
    public void removePropertyChangeListener(PropertyChangeListener l)
    {
    }

    /**
     * Throws ClassCastException if given anything other than an RPMSpec or null. The spec
     * reference is swapped before the inputs are refilled, so any event raised while refilling
     * names the new spec as its source.
     */
    public void setObject(Object o)
    {
        rpmSpec = (RPMSpec) o;
        if (rpmSpec != null)
        {
            nameField.setText(rpmSpec.getName());
            versionField.setText(rpmSpec.getVersion());
            releaseField.setText(rpmSpec.getRelease());
            descriptionArea.setText(rpmSpec.getDescription());
            summaryField.setText(rpmSpec.getSummary());
            copyrightField.setText(rpmSpec.getCopyright());
            licenseField.setText(rpmSpec.getLicense());
            urlField.setText(rpmSpec.getUrl());
            distributionField.setText(rpmSpec.getDistribution());
            vendorField.setText(rpmSpec.getVendor());
            groupField.setText(rpmSpec.getGroup());
            packagerField.setText(rpmSpec.getPackager());
        }
        else
        {
            nameField.setText("");
            versionField.setText("");
            releaseField.setText("");
            descriptionArea.setText("");
            summaryField.setText("");
            copyrightField.setText("");
            licenseField.setText("");
            urlField.setText("");
            distributionField.setText("");
            vendorField.setText("");
            groupField.setText("");
            packagerField.setText("");
        }
    }

    /**
     * Public four-argument overload that routes the event through the installer instead of the
     * component's own listener list.
     */
    public void firePropertyChange(Object source, String propertyName, Object oldValue, Object newValue) {
        // Edits made before setInstaller, or while no spec is loaded, are dropped here without
        // error.
        if ((source == null) || (this.installer == null)) {
            return;
        }
        // The manager is fetched on each call rather than cached, so it always comes from the
        // current installer.
        PropertyChangeManager propertyChangeManager = (PropertyChangeManager)this.installer.getPropertyChangeManager();
        propertyChangeManager.propertyChange(new PropertyChangeEvent(source, propertyName, oldValue, newValue));
    }
}
