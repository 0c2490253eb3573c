/*
 * Provides a Swing customizer panel for editing the name, short name and description of one
 * InstallBundle. setObject binds a bundle and refreshFields copies its values into the fields, or
 * makes the fields read-only when the bundle is null. handleEvent receives edits from all three
 * fields and sends each one as a property change event to the installer's PropertyChangeManager. A
 * name edit also sets the bundle's short name to its visual name cut to eight characters, and asks
 * the nearest enclosing TBundles to refresh its list.
 */
package com.zerog.ia.designer.customizers;

import com.zerog.ia.designer.PropertyChangeManager;
import com.zerog.ia.installer.InstallBundle;
import com.zerog.util.IAResourceBundle;

import java.awt.Component;
import java.awt.Container;
import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.beans.Customizer;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.border.TitledBorder;

import unnamed.ZeroGLabel;
import unnamed.ZeroGGridBagPanel;
import unnamed.ZeroGPanelBorder;
import unnamed.ZeroGFonts;
import unnamed.ZeroGChangeHandler;
import unnamed.ZeroGTextField;
import unnamed.ZeroGLookAndFeel;
import unnamed.ZeroGTextArea;
import unnamed.ZeroGColors;
import unnamed.DesignerTree;
import unnamed.ZeroGChangeEvent;

public class Bundle
        extends ZeroGGridBagPanel
        implements Customizer, ZeroGChangeHandler {
    /**
     * Null until setObject is called; the fields are read-only while it is null, because
     * refreshFields disables them.
     */
    public InstallBundle bundle;

    private ZeroGTextField nameField;
    private ZeroGTextField shortNameField;
    private ZeroGLabel nameLabel;
    private ZeroGLabel shortNameLabel;
    private ZeroGLabel shortNameNoteLabel;
    private ZeroGLabel descriptionLabel;
    private ZeroGTextArea descriptionField;

    public DesignerTree tree;

    /** Constructs the product feature customizer. */
    public Bundle() {
        this.setFont(ZeroGFonts.DEFAULT_FONT);
        this.setBackground(ZeroGColors.BACKGROUND);
        initComponents();
        // Runs after initComponents, so the child fields already exist when it is applied.
        ZeroGLookAndFeel.apply(this);
    }

    public void initComponents() {
        int vertBuffer = 10;
        int horizBuffer = 10;
        int smallerHorizBuffer = 5;
        // Justification 1 and position 2 are TitledBorder.LEFT and TitledBorder.TOP, and the added
        // spaces keep the title clear of the border line.
        TitledBorder shortcutsBorder = new TitledBorder(new ZeroGPanelBorder(),
                " " + IAResourceBundle.getValue("Designer.Customizer.Bundle.productFeature") + " ",
                1, 2, ZeroGFonts.TITLE_FONT);
        this.setBorder(shortcutsBorder);

        nameLabel = new ZeroGLabel(IAResourceBundle.getValue("Designer.Customizer.name"));
        nameField = new ZeroGTextField(20);
        shortNameLabel = new ZeroGLabel(IAResourceBundle.getValue("Designer.Customizer.Bundle.shortName"));
        shortNameNoteLabel = new ZeroGLabel(IAResourceBundle.getValue("Designer.Customizer.Bundle.shortNameNote"));
        shortNameField = new ZeroGTextField(10);

        descriptionLabel = new ZeroGLabel(IAResourceBundle.getValue("Designer.Customizer.description"));
        descriptionField = new ZeroGTextArea("", 2, 20);

        // Add the handler as the action listener for all components
        // which deal with events.
        nameField.addChangeHandler(this);
        shortNameField.addChangeHandler(this);
        descriptionField.addChangeHandler(this);

        // Lay out the labels and fields in three rows.
        addToGrid(
                nameLabel, 0, 0,
                1, 1,
                GridBagConstraints.NONE,
                new Insets(0, horizBuffer, 0, 0),
                GridBagConstraints.WEST,
                0.0, 0.0);

        int vertPadding = 0;
        // Spans the rest of the row and takes all extra horizontal space through its weightx of 1.
        addToGrid(
                nameField, 1, 0,
                GridBagConstraints.REMAINDER, 1,
                GridBagConstraints.HORIZONTAL,
                new Insets(vertPadding, horizBuffer, vertPadding, horizBuffer),
                GridBagConstraints.CENTER,
                1.0, 0.0);

        addToGrid(
                shortNameLabel, 0, 1,
                1, 1,
                GridBagConstraints.NONE,
                new Insets(smallerHorizBuffer, horizBuffer, vertPadding, 0),
                GridBagConstraints.WEST,
                0.0, 0.0);
        addToGrid(
                shortNameField, 1, 1,
                1, 1,
                GridBagConstraints.NONE,
                new Insets(smallerHorizBuffer, horizBuffer, vertPadding, 0),
                GridBagConstraints.WEST,
                0.0, 0.0);
        // A fill of 0 is GridBagConstraints.NONE, so the note label keeps its natural size.
        addToGrid(
                shortNameNoteLabel, 2, 1,
                GridBagConstraints.REMAINDER, 1,
                0,
                new Insets(smallerHorizBuffer, horizBuffer, vertPadding, horizBuffer),
                GridBagConstraints.WEST,
                0.0, 0.0);

        // A weighty of 1 with a REMAINDER height lets the description row take up the extra
        // vertical space, which keeps the name rows at the top.
        addToGrid(
                descriptionLabel, 0, 2,
                1, GridBagConstraints.REMAINDER,
                0,
                new Insets(vertBuffer, horizBuffer, vertPadding, 0),
                GridBagConstraints.NORTHWEST,
                0.0, 1.0);
        // BOTH fill with both weights at 1 makes the description area grow with the panel in each
        // direction.
        addToGrid(
                descriptionField, 1, 2,
                GridBagConstraints.REMAINDER, GridBagConstraints.REMAINDER,
                GridBagConstraints.BOTH,
                new Insets(vertBuffer, horizBuffer, vertBuffer, horizBuffer),
                GridBagConstraints.CENTER,
                1.0, 1.0);
    }

    /**
     * Keeps at most the first eight characters, so Application becomes Applicat; a null name
     * leaves the short name unchanged.
     */
    private void setTruncatedShortName(String name) {
        if (name != null) {
            if (name.length() > 8) {
                String shortn = name.substring(0, 8);
                bundle.setShortName(shortn);
            } else {
                String shortn = name;
                bundle.setShortName(shortn);
            }
        }
    }

    /**
     * Callers in this class pass null as the old value; without a bundle nothing is sent and only
     * a message goes to standard error.
     */
    public void firePropertyChange(Object obj, String prop, Object oldValue, Object value) {
        PropertyChangeManager pcm;
        if (this.bundle != null) {
            pcm = (PropertyChangeManager) bundle.getInstaller().getPropertyChangeManager();
            pcm.propertyChange(new PropertyChangeEvent(obj, prop, oldValue, value));
        } else {
            System.err.println("BillboardCust has no Billoard with which to get the installer!!");
        }
    }

    public void handleEvent(ZeroGChangeEvent evt) {
        Component comp = (Component) evt.getSource();
        if (comp == nameField) {
            firePropertyChange((Object) bundle,
                    "bundleName",
                    null,
                    (Object) nameField.getText());
            // Runs after the change event, so the short name comes from the bundle's name as it
            // stands at that point.
            setTruncatedShortName(bundle.getVisualName());
            // The short-name field is refilled from the bundle, so a short name the user typed
            // earlier is replaced here.
            shortNameField.setText(bundle.getShortName());

            Container parent = getParent();
            // Walks up the container chain to the first TBundles ancestor; without one, no list
            // refresh takes place.
            while ((parent != null) && !(parent instanceof TBundles)) {
                parent = parent.getParent();
            }
            if (parent != null)
                ((TBundles) parent).refreshBundleList();
        } else if (comp == shortNameField) {
            firePropertyChange((Object) bundle,
                    "shortName",
                    null,
                    (Object) shortNameField.getText());
        } else if (comp == descriptionField) {
            firePropertyChange((Object) bundle,
                    "description",
                    null,
                    (Object) descriptionField.getText());
        }

    }

    ////////////////////////////////////////////////////////////////////////
    //// Implementation of the Customizer Interface

    public void addPropertyChangeListener(PropertyChangeListener listener) {
    }

    public void removePropertyChangeListener(PropertyChangeListener listener) {
    }

    /** Sets the customizer's target bundle. */
    public void setObject(Object target) {
        // A target that is not an InstallBundle throws ClassCastException; null is accepted and
        // makes the fields read-only.
        this.bundle = (InstallBundle) target;
        refreshFields();
    }

    /** Sets all user fields according to the selected bundle. */
    public void refreshFields() {
        if (bundle == null) {
            // nothing selected: disable editing

            setFieldsEditable(false);
        } else {
            // fill the fields from the bundle

            setFieldsEditable(true);

            nameField.setText(bundle.getVisualName());
            shortNameField.setText(bundle.getShortName());
            descriptionField.setText(bundle.getDescription());
        }
    }

    /**
     * Changes only whether the three fields are editable, not their contents.
     */
    public void setFieldsEditable(boolean en) {
        nameField.setEditable(en);
        shortNameField.setEditable(en);
        descriptionField.setEditable(en);
    }
}
