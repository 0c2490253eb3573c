/*
 * Presents a designer form for editing one InstallComponent: its unique ID, name, short name,
 * version, key file, comment and whether it installs files, checks a dependency, or both.
 * setObject stores the component and calls loadFromComponent, which copies the model into the
 * widgets and decides which fields are editable. Edits flow back through onFieldEvent and
 * actionPerformed, which pass each change to the installer's PropertyChangeManager via
 * firePropertyChange rather than to registered listeners. The chosen key file is watched as a
 * target, so changes to it reload the form. Tab 0 holds the component details and tab 1 the
 * dependency customizer, and the code enables or selects them by those indexes.
 */
package com.zerog.ia.designer.customizers;

import com.zerog.ia.designer.PropertyChangeManager;
import com.zerog.ia.installer.FileAction;
import com.zerog.ia.installer.GhostDirectory;
import com.zerog.ia.installer.InstallComponent;
import com.zerog.ia.installer.VMComponent;
import com.zerog.ia.installer.actions.ExecFile;
import com.zerog.ia.installer.actions.ExpandFile;
import com.zerog.ia.installer.actions.InstallDirectory;
import com.zerog.ia.installer.actions.InstallNTService;
import com.zerog.ia.installer.actions.PatternMatchingZipper;
import com.zerog.ia.installer.util.magicfolders.MagicFolder;
import com.zerog.registry.UUID;
import com.zerog.util.IAResourceBundle;

import java.awt.Container;
import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.Customizer;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JTabbedPane;
import javax.swing.SwingConstants;
import javax.swing.WindowConstants;
import javax.swing.border.TitledBorder;

import unnamed.ZeroGActionChooserDialog;
import unnamed.ZeroGTargetListener;
import unnamed.ZeroGFeatureCheck;
import unnamed.ZeroGTextColors;
import unnamed.ZeroGFrameUtil;
import unnamed.ZeroGGridPanel;
import unnamed.ZeroGChoiceButton;
import unnamed.ZeroGLabel;
import unnamed.ZeroGPanel;
import unnamed.ZeroGBorder;
import unnamed.ZeroGFonts;
import unnamed.ZeroGFieldListener;
import unnamed.ZeroGTextField;
import unnamed.ZeroGCustomizerSupport;
import unnamed.ZeroGTargetEvent;
import unnamed.ZeroGTextArea;
import unnamed.ZeroGComboBox;
import unnamed.ZeroGColors;
import unnamed.DesignerTree;
import unnamed.ZeroGObjectFilter;
import unnamed.ZeroGFieldEvent;

public class InstallComponentCust extends ZeroGPanel implements Customizer, ZeroGFieldListener, ActionListener, ZeroGTargetListener {

    /**
     * The component being edited; null means nothing is loaded, and every editable field is then
     * disabled and cleared.
     */
    public com.zerog.ia.installer.InstallComponent component;
    private JTabbedPane tabbedPane;
    private ZeroGTextField nameField;
    private ZeroGTextField shortNameField;
    private ZeroGTextField uniqueIdField;
    private ZeroGTextField majorVersionField;
    private ZeroGTextField minorVersionField;
    private ZeroGTextField revisionField;
    private ZeroGTextField subRevisionField;

    private ZeroGTextField keyFileField;
    private ZeroGLabel nameLabel;
    private ZeroGLabel shortNameLabel;
    private ZeroGLabel commentLabel;
    private ZeroGLabel uniqueIdLabel;
    private ZeroGLabel versionLabel;
    private ZeroGLabel keyFileLabel;
    private ZeroGLabel majorDotLabel;
    private ZeroGLabel minorDotLabel;
    private ZeroGLabel revisionDotLabel;
    private ZeroGLabel compTypeLabel;

    private ZeroGTextArea commentArea;
    private ZeroGChoiceButton keyFileChooser;
    /**
     * Edits the component's dependency object; setObject hands it that object, and
     * loadFromComponent asks it to refresh its fields.
     */
    private ComponentDependencyCustomizer dependencyCustomizer;
    private ZeroGPanel componentPanel;
    private ZeroGChoiceButton generateIdChooser;
    private ZeroGComboBox typeCombo;
    /**
     * These three labels are loaded from the resource bundle once, when the class loads.
     * actionPerformed and loadFromComponent compare the combo text with them by equals, so the
     * combo items must be exactly these strings.
     */
    private static String componentOnly = IAResourceBundle.getValue("Designer.Customizer.InstallComponentCust.componentOnly");
    private static String dependencyAndComponent = IAResourceBundle.getValue("Designer.Customizer.InstallComponentCust.dependencyAndComponent");
    private static String dependencyOnly = IAResourceBundle.getValue("Designer.Customizer.InstallComponentCust.dependencyOnly");

    /**
     * Set from outside this class and repainted after each change of component type, so the
     * designer tree can show the new state.
     */
    public DesignerTree repaintTarget;
    /**
     * The key-file action this form is registered on as a target listener; at most one is held,
     * and it is swapped in loadFromComponent.
     */
    public FileAction keyFileAction = null;

    /**
     * The widgets must be built before layoutComponents places them and before addListeners
     * attaches to them, so these calls stay in this order.
     */
    public InstallComponentCust() {
        setFont(ZeroGFonts.plainFont);
        initComponents();
        layoutComponents();
        addListeners();
        ZeroGCustomizerSupport.install(this);
    }

    public void initComponents() {
        compTypeLabel = new ZeroGLabel(IAResourceBundle.getValue("Designer.Customizer.InstallComponentCust.compType"));
        nameLabel = new ZeroGLabel(IAResourceBundle.getValue("Designer.Customizer.name"));
        nameField = new ZeroGTextField(20);
        shortNameLabel = new ZeroGLabel(IAResourceBundle.getValue("Designer.Customizer.InstallComponentCust.shortName"));
        shortNameField = new ZeroGTextField(10);
        uniqueIdLabel = new ZeroGLabel(IAResourceBundle.getValue("Designer.Customizer.InstallComponentCust.uniqueID"));
        uniqueIdField = new ZeroGTextField(20);
        versionLabel = new ZeroGLabel(IAResourceBundle.getValue("Designer.Customizer.InstallComponentCust.versionID"));
        majorVersionField = new ZeroGTextField(4);
        minorVersionField = new ZeroGTextField(4);
        revisionField = new ZeroGTextField(4);
        subRevisionField = new ZeroGTextField(4);
        majorDotLabel = new ZeroGLabel(".");
        minorDotLabel = new ZeroGLabel(".");
        revisionDotLabel = new ZeroGLabel(".");
        majorVersionField.setNumericOnly(true);
        majorVersionField.setHorizontalAlignment(SwingConstants.RIGHT);
        minorVersionField.setNumericOnly(true);
        minorVersionField.setHorizontalAlignment(SwingConstants.RIGHT);
        revisionField.setNumericOnly(true);
        revisionField.setHorizontalAlignment(SwingConstants.RIGHT);
        subRevisionField.setNumericOnly(true);
        subRevisionField.setHorizontalAlignment(SwingConstants.RIGHT);
        keyFileLabel = new ZeroGLabel(IAResourceBundle.getValue("Designer.Customizer.InstallComponentCust.keyFile"));
        keyFileField = new ZeroGTextField();
        keyFileField.setEditable(false);
        // Both choice buttons get the same two option labels, and each is handled in
        // actionPerformed only by which button fired.
        keyFileChooser = new ZeroGChoiceButton(IAResourceBundle.getValue("Designer.Customizer.InstallComponentCust.chooseKeyFile"), new String[]{IAResourceBundle.getValue("Designer.Customizer.InstallComponentCust.chooseKeyFile"), IAResourceBundle.getValue("Designer.Customizer.InstallComponentCust.generateIdentifier")});
        commentLabel = new ZeroGLabel(IAResourceBundle.getValue("Designer.Customizer.comment"));
        commentArea = new ZeroGTextArea("", 2, 20);
        generateIdChooser = new ZeroGChoiceButton(IAResourceBundle.getValue("Designer.Customizer.InstallComponentCust.generateIdentifier"), new String[]{IAResourceBundle.getValue("Designer.Customizer.InstallComponentCust.chooseKeyFile"), IAResourceBundle.getValue("Designer.Customizer.InstallComponentCust.generateIdentifier")});
        dependencyCustomizer = new ComponentDependencyCustomizer();
        typeCombo = new ZeroGComboBox();
        typeCombo.addItem(componentOnly);
        // The dependency types are offered only when the feature is available; otherwise the combo
        // holds just the component-only entry.
        if (ZeroGFeatureCheck.isAvailable(ZeroGFeatureCheck.COMPONENT_DEPENDENCIES)) {
            typeCombo.addItem(dependencyAndComponent);
            typeCombo.addItem(dependencyOnly);
        }

        tabbedPane = new JTabbedPane();
        tabbedPane.setFont(ZeroGFonts.plainFont);
    }


    public void addListeners() {
        nameField.addFieldListener(this);
        shortNameField.addFieldListener(this);
        uniqueIdField.addFieldListener(this);
        majorVersionField.addFieldListener(this);
        minorVersionField.addFieldListener(this);
        revisionField.addFieldListener(this);
        subRevisionField.addFieldListener(this);
        commentArea.addFieldListener(this);
        keyFileChooser.addActionListener(this);
        generateIdChooser.addActionListener(this);
        typeCombo.addActionListener(this);
    }

    /**
     * Uses a running row counter y, bumped with ++y before each new row, so the first row used is
     * 1. A gridwidth or gridheight of 0 is GridBagConstraints.REMAINDER, making that cell fill the
     * rest of its row or column.
     */
    public void layoutComponents() {
        setBackground(ZeroGColors.panelBackground);

        componentPanel = new ZeroGPanel();
        int y = 0, topPadding = 10, labelPadding = 5, fieldPadding = 3;
        //
        // Lay out the key file components
        //
        ZeroGGridPanel kfLayout = new ZeroGGridPanel();
        // The key-file text field takes all spare width (weightx 1.0), and the chooser button
        // beside it keeps its preferred size.
        kfLayout.addCell(keyFileField, 0, 0, 1, 1, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), GridBagConstraints.WEST, 1.0, 0.0);
        kfLayout.addCell(keyFileChooser, 1, 0, 0, 1, GridBagConstraints.NONE, new Insets(0, topPadding, 0, 0), GridBagConstraints.WEST, 0.0, 0.0);

        //
        // Lay out the component panel
        //
        setBorder(BorderFactory.createTitledBorder(new ZeroGBorder(), " " + IAResourceBundle.getValue("Designer.Customizer.InstallComponentCust.component") + " ", TitledBorder.LEFT, TitledBorder.TOP, ZeroGFonts.titleFont));
        // The counter is reset here because componentPanel is a separate grid with its own rows.
        y = 0;
        ZeroGGridPanel idLayout = new ZeroGGridPanel();
        idLayout.addCell(uniqueIdField, 0, 0, 1, 1, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), GridBagConstraints.WEST, 1.0, 0.0);
        idLayout.addCell(generateIdChooser, 1, 0, 0, 1, GridBagConstraints.NONE, new Insets(0, topPadding, 0, 0), GridBagConstraints.WEST, 0.0, 0.0);
        componentPanel.addComponent(versionLabel, 0, ++y, 1, 1, GridBagConstraints.NONE, new Insets(topPadding, topPadding, 0, 0), GridBagConstraints.WEST, 0.0, 0.0);

        ZeroGPanel versionPanel = new ZeroGPanel();
        versionPanel.setBackground(ZeroGColors.panelBackground);
        // The four version parts sit in columns 1, 3, 5 and 7, with a dot label between each pair.
        // The dots are anchored SOUTHWEST so they line up with the bottom of the text.
        versionPanel.addComponent(majorVersionField, 1, 0, 1, 1, GridBagConstraints.NONE, new Insets(labelPadding, 0, 0, 0), GridBagConstraints.WEST, 0.0, 0.0);
        versionPanel.addComponent(majorDotLabel, 2, 0, 1, 1, GridBagConstraints.NONE, new Insets(labelPadding, fieldPadding, 0, 0), GridBagConstraints.SOUTHWEST, 0.0, 0.0);
        versionPanel.addComponent(minorVersionField, 3, 0, 1, 1, GridBagConstraints.NONE, new Insets(labelPadding, fieldPadding, 0, 0), GridBagConstraints.WEST, 0.0, 0.0);
        versionPanel.addComponent(minorDotLabel, 4, 0, 1, 1, GridBagConstraints.NONE, new Insets(labelPadding, fieldPadding, 0, 0), GridBagConstraints.SOUTHWEST, 0.0, 0.0);
        versionPanel.addComponent(revisionField, 5, 0, 1, 1, GridBagConstraints.NONE, new Insets(labelPadding, fieldPadding, 0, 0), GridBagConstraints.WEST, 0.0, 0.0);
        versionPanel.addComponent(revisionDotLabel, 6, 0, 1, 1, GridBagConstraints.NONE, new Insets(labelPadding, fieldPadding, 0, 0), GridBagConstraints.SOUTHWEST, 0.0, 0.0);
        versionPanel.addComponent(subRevisionField, 7, 0, 0, 1, GridBagConstraints.NONE, new Insets(labelPadding, fieldPadding, 0, 0), GridBagConstraints.WEST, 0.0, 0.0);

        componentPanel.addComponent(versionPanel, 1, y, 0, 1, GridBagConstraints.NONE, new Insets(0, labelPadding, 0, 0), GridBagConstraints.WEST, 0.0, 0.0);

        componentPanel.addComponent(keyFileLabel, 0, ++y, 1, 1, GridBagConstraints.NONE, new Insets(topPadding, topPadding, 0, 0), GridBagConstraints.WEST, 0.0, 0.0);
        componentPanel.addComponent(kfLayout, 1, y, 0, 1, GridBagConstraints.HORIZONTAL, new Insets(topPadding, topPadding, 0, topPadding), GridBagConstraints.WEST, 1.0, 0.0);

        componentPanel.addComponent(commentLabel, 0, ++y, 1, 1, GridBagConstraints.NONE, new Insets(topPadding, topPadding, 0, 0), GridBagConstraints.NORTHWEST, 0.0, 0.0);
        // Given weights of 1.0 in both directions and REMAINDER span, so the comment area takes
        // whatever space componentPanel has left.
        componentPanel.addComponent(commentArea, 1, y, 0, 0, GridBagConstraints.BOTH, new Insets(topPadding, topPadding, topPadding, topPadding), GridBagConstraints.CENTER, 1.0, 1.0);

        // The component panel is added first and the dependency customizer second. actionPerformed
        // and loadFromComponent depend on this, treating tab 0 as the component panel and tab 1 as
        // the dependency panel.
        tabbedPane.add(IAResourceBundle.getValue("Designer.Customizer.InstallComponentCust.component"), componentPanel);
        tabbedPane.add(IAResourceBundle.getValue("Designer.Customizer.InstallComponentCust.dependency"), dependencyCustomizer);

        //
        // Now lay out the entire form
        //
        y = 0;
        // Outer form rows: 1 holds the unique ID, 2 holds the name and short name across columns 0
        // to 3, 3 holds the type combo, and 4 holds the tabbed pane.
        addComponent(uniqueIdLabel, 0, ++y, 1, 1, GridBagConstraints.NONE, new Insets(labelPadding, topPadding, 0, 0), GridBagConstraints.WEST, 0.0, 0.0);
        addComponent(idLayout, 1, y, 0, 1, GridBagConstraints.HORIZONTAL, new Insets(labelPadding, topPadding, 0, topPadding), GridBagConstraints.WEST, 1.0, 0.0);

        addComponent(nameLabel, 0, ++y, 1, 1, GridBagConstraints.NONE, new Insets(0, topPadding, 0, 0), GridBagConstraints.WEST, 0.0, 0.0);
        ZeroGPanel nameRow = new ZeroGPanel();
        nameRow.setBackground(ZeroGColors.panelBackground);
        addComponent(nameField, 1, y, 1, 1, GridBagConstraints.HORIZONTAL, new Insets(fieldPadding, topPadding, 0, topPadding), GridBagConstraints.WEST, 1.0, 0.0);
        addComponent(shortNameLabel, 2, y, 1, 1, GridBagConstraints.NONE, new Insets(fieldPadding, topPadding, 0, 0), GridBagConstraints.WEST, 0.0, 0.0);
        addComponent(shortNameField, 3, y, 1, 1, GridBagConstraints.HORIZONTAL, new Insets(fieldPadding, topPadding, 0, topPadding), GridBagConstraints.WEST, 1.0, 0.0);
        addComponent(compTypeLabel, 0, ++y, 1, 1, GridBagConstraints.NONE, new Insets(fieldPadding, topPadding, labelPadding, 0), GridBagConstraints.WEST, 0.0, 0.0);
        addComponent(typeCombo, 1, y, 0, 1, GridBagConstraints.HORIZONTAL, new Insets(fieldPadding, topPadding, labelPadding, topPadding), GridBagConstraints.WEST, 1.0, 0.0);

        // The tabbed pane is the only row on the outer form with a vertical weight, so it takes
        // all extra height.
        addComponent(tabbedPane, 0, ++y, 0, 0, GridBagConstraints.BOTH, new Insets(0, topPadding, 0, topPadding), GridBagConstraints.CENTER, 1.0, 1.0);  // this one grows

        tabbedPane.setBackground(ZeroGColors.panelBackground);
        componentPanel.setBackground(ZeroGColors.panelBackground);
    }

    /**
     * Every change goes to the installer's PropertyChangeManager as a PropertyChangeEvent, and
     * callers here always pass null as the old value. When no component is set, nothing is sent
     * and a message goes to standard error instead.
     */
    public void firePropertyChange(Object target, String propertyName, Object oldValue, Object newValue) {
        if (component != null) {
            ((PropertyChangeManager) component.getInstaller().getPropertyChangeManager()).propertyChange(new PropertyChangeEvent(target, propertyName, oldValue, newValue));
        } else {
            System.err.println(IAResourceBundle.getValue("Designer.Customizer.InstallComponentCust.billboardCustHasNoBillboard"));
        }
    }

    public void actionPerformed(ActionEvent e) {
        Object source = e.getSource();
        if (source == keyFileChooser) {
            chooseKeyFile();
        } else if (source == generateIdChooser) {
            UUID uuid = UUID.generate();
            // The new UUID goes to the model first and is then shown in the field. Setting the
            // text may raise a field event, which would re-parse the same value.
            firePropertyChange(component, "uniqueId", null, uuid);
            uniqueIdField.setText(uuid.toString());
        } else if (source == typeCombo) {
            // Maps the selection to two flags. Component-only gives checksDependency false and
            // hasSomethingToInstall true. Dependency-and-component gives both true.
            // Dependency-only gives checksDependency true and hasSomethingToInstall false.
            String selection = typeCombo.getSelectedString();
            firePropertyChange(component, "checksDependency", null, new Boolean(selection.equals(dependencyAndComponent) || selection.equals(dependencyOnly)));
            firePropertyChange(component, "hasSomethingToInstall", null, new Boolean(selection.equals(componentOnly) || selection.equals(dependencyAndComponent)));
            // Tab 1 (dependency) is enabled when dependencies are checked, and tab 0 (component)
            // when there is something to install. With dependency-only, tab 0 is disabled and the
            // selection moves to tab 1.
            tabbedPane.setEnabledAt(1, selection.equals(dependencyAndComponent) || selection.equals(dependencyOnly));
            tabbedPane.setEnabledAt(0, selection.equals(componentOnly) || selection.equals(dependencyAndComponent));

            //whenever we turn the panels on and off, we should set the selected index of the tab.
            if (tabbedPane != null && tabbedPane.isEnabledAt(1) == false) {
                tabbedPane.setSelectedIndex(0);
            } else if (tabbedPane != null && tabbedPane.isEnabledAt(0) == false) {
                tabbedPane.setSelectedIndex(1);
            }

            repaintTarget.repaint();
        }
    }

    private void chooseKeyFile() {
        // Accepts a FileAction only if it is not an ExecFile, ExpandFile or InstallNTService, and
        // not a PatternMatchingZipper unless it is also an InstallDirectory. After that, an
        // InstallDirectory passes only when this component is among its install parents, a
        // GhostDirectory always passes, and any other action passes only when it belongs to this
        // component.
        ZeroGObjectFilter keyFileFilter = new ZeroGObjectFilter() {
            public boolean accept(Object o) {
                if (o instanceof FileAction &&
                        !(o instanceof ExecFile) &&
                        !(o instanceof PatternMatchingZipper && !(o instanceof InstallDirectory))
                        && !(o instanceof ExpandFile) && !(o instanceof InstallNTService)) {
                    if (o instanceof InstallDirectory) {
                        Vector vector = ((FileAction) o).getInstallParentsVector();
                        // The parents vector may be null, in which case the directory is rejected.
                        if (vector != null && vector.contains(component)) {
                            return true;
                        }
                    } else if (o instanceof GhostDirectory) {
                        return true;
                    } else {
                        InstallComponent ic = ((FileAction) o).getInstallComponent();
                        if (ic != null && ic.equals(component)) {
                            return true;
                        }
                    }
                }
                return false;
            }
        };

        // The dialog is shown through setVisible before getChosenAction is read, so the result is
        // read after the user has finished choosing. Because component.getInstaller is called
        // first, this path needs a component to be set.
        ZeroGActionChooserDialog dialog = new ZeroGActionChooserDialog(ZeroGFrameUtil.getFrame(this), component.getInstaller(), keyFileFilter);
        dialog.setTitle(IAResourceBundle.getValue("Designer.Customizer.InstallComponentCust.chooseAKeyFile"));
        dialog.setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
        dialog.setVisible(true);
        FileAction chosenAction = (FileAction) dialog.getChosenAction();
        if (chosenAction != null) {
            // An InstallDirectory can pass the filter and appear in the dialog, but choosing one
            // sends no keyFile change and does not reload the form.
            if (!(chosenAction instanceof InstallDirectory)) {
                System.err.println("InstallComponentCust: chosenAction = " + chosenAction);
                firePropertyChange(component, "keyFile", null, chosenAction);
                // The full reload re-registers this form on the newly chosen key file and shows
                // its classpath.
                loadFromComponent(true);
            }
        }
    }

    /**
     * Writes directly to the model without going through firePropertyChange. Names over 8
     * characters are cut, so "MyApplication" becomes "MyApplic". A null name leaves the short name
     * unchanged.
     */
    private void setTruncatedShortName(String name) {
        if (name != null) {
            if (name.length() > 8) {
                component.setShortName(name.substring(0, 8));
            } else {
                component.setShortName(name);
            }
        }

    }

    public void onFieldEvent(ZeroGFieldEvent e) {
        Object target = e.getSource();
        if (target == nameField) {
            // After the name is sent to the model, the short name is derived from the component's
            // visual name and shown in its field, which replaces any short name typed by hand.
            firePropertyChange(component, "componentName", null, nameField.getText());
            setTruncatedShortName(component.getVisualName());
            shortNameField.setText(component.getShortName());
            //set the shortname in the model.
            //need to set the table data to see if it's changed....
            Container parent = this.getParent();
            // Walks up the container chain to the nearest TComponents ancestor so its table can
            // show the new name; if there is none, no table is refreshed.
            while (parent != null && !(parent instanceof TComponents)) {
                parent = parent.getParent();
            }
            if (parent != null) {
                ((TComponents) parent).refreshTable();
            }
            updateDependencyName();
        } else if (target == shortNameField) {
            firePropertyChange(component, "shortName", null, shortNameField.getText());
            updateDependencyName();
        } else if (target == uniqueIdField) {
            String uniqueIDString = uniqueIdField.getText();
            // Text of any length other than 36 is flagged in the error colour and not parsed. A
            // 36-character string goes to UUID.parse, and only a successful parse updates the
            // model. A parse failure also shows the error colour.
            if (uniqueIDString.length() != 36) {
                uniqueIdField.setForeground(ZeroGTextColors.getErrorColor());
            } else {
                uniqueIdField.setForeground(ZeroGTextColors.getNormalColor());
                try {
                    UUID uuid = UUID.parse(uniqueIDString);
                    firePropertyChange(component, "uniqueId", null, uuid);
                } catch (Exception ex) {
                    uniqueIdField.setForeground(ZeroGTextColors.getErrorColor());
                }
            }
        } else if (target == majorVersionField) {
            String versionString = majorVersionField.getText();
            // An empty major field is sent as 1; the other three version parts treat empty as 0.
            // Text that Integer cannot parse, such as a number too large for an int, triggers a
            // beep and the model is left unchanged.
            if ("".equals(versionString)) {
                versionString = "1";
            }
            try {
                firePropertyChange(component, "versionMajor", null, new Integer(versionString));
            } catch (Exception exception) {
                Toolkit.getDefaultToolkit().beep();
            }
        } else if (target == minorVersionField) {
            // An empty minor field counts as 0. A failed parse beeps and leaves the model
            // unchanged.
            String versionString = minorVersionField.getText();
            if ("".equals(versionString)) {
                versionString = "0";
            }
            try {
                firePropertyChange(component, "versionMinor", null, new Integer(versionString));
            } catch (Exception exception) {
                Toolkit.getDefaultToolkit().beep();
            }
        } else if (target == revisionField) {
            // An empty revision field counts as 0. A failed parse beeps and leaves the model
            // unchanged.
            String versionString = revisionField.getText();
            if ("".equals(versionString)) {
                versionString = "0";
            }
            try {
                firePropertyChange(component, "versionRevision", null, new Integer(versionString));
            } catch (Exception exception) {
                Toolkit.getDefaultToolkit().beep();
            }
        } else if (target == subRevisionField) {
            // An empty sub-revision field counts as 0. A failed parse beeps and leaves the model
            // unchanged.
            String versionString = subRevisionField.getText();
            if ("".equals(versionString)) {
                versionString = "0";
            }
            try {
                firePropertyChange(component, "versionSubRevision", null, new Integer(versionString));
            } catch (Exception exception) {
                Toolkit.getDefaultToolkit().beep();
            }
        } else if (target == commentArea) {
            firePropertyChange(component, "comment", null, commentArea.getText());
        }
    }

    /**
     * Copies the component name into its dependency, if it has one. It then reloads with
     * fullReload false, which leaves the name and short-name fields as they are while the user is
     * editing them.
     */
    private void updateDependencyName() {
        if (component.getDependency() != null) {
            component.getDependency().setComponentName(component.getComponentName());
        }
        loadFromComponent(false);
    }


    /**
     * Kept empty: this customizer reports changes through the installer's PropertyChangeManager,
     * so listeners added here get nothing.
     */
    public void addPropertyChangeListener(PropertyChangeListener propertyChangeListener) {
    }

    public void removePropertyChangeListener(PropertyChangeListener propertyChangeListener) {
    }

    /**
     * The object must be an InstallComponent or the cast fails. For a null object, the dependency
     * customizer is not updated, and the reload disables and clears the fields.
     */
    public void setObject(Object object) {
        component = (InstallComponent) object;
        if (object != null) {
            dependencyCustomizer.setObject(component.getDependency());
        }
        loadFromComponent(true);
    }

    /**
     * Fired by the key-file action this form registered on, so any change to it refreshes the
     * whole form.
     */
    public void targetChanged(ZeroGTargetEvent targetEvent) {
        loadFromComponent(true);
    }

    /**
     * When fullReload is false, the name and short-name fields are not rewritten; everything else
     * is always refreshed from the model.
     */
    public void loadFromComponent(boolean fullReload) {
        if (component == null) {
            setFieldsEditable(false, true);
        } else {
            // A VMComponent can have its comment, ID and version edited, but not its name, short
            // name or key file.
            if (component instanceof com.zerog.ia.installer.VMComponent) {
                setFieldsEditable(true, false);
                disableEditing();
            } else {
                // A component whose short name is "Uninstall_ZG-IA" is locked the same way. Its
                // name, short name and key-file chooser are disabled, while the other fields stay
                // editable.
                setFieldsEditable(true, !"Uninstall_ZG-IA".equals(component.getShortName()));
            }
            if (fullReload) {
                nameField.setText(component.getVisualName());
                shortNameField.setText(component.getShortName());
            }
            FileAction keyFile = component.getKeyFile();
            // The listener on the previous key file is removed before a new one may be added, so
            // the form never listens to more than one key file.
            if (keyFileAction != null) {
                keyFileAction.removeTargetListener(this);
                keyFileAction = null;
            }
            if (component instanceof com.zerog.ia.installer.VMComponent) {
                // A VM component has no chosen key file; the field instead shows the JRE install
                // folder's variable name, then "$/$", then the JRE directory name.
                keyFileField.setText(MagicFolder.get(component.getInstaller().getJREInstallDirectory()).getVariableName() + "$/$" + component.getInstaller().getJREDirectoryName());
                keyFileField.setForeground(ZeroGTextColors.getNormalColor());
            } else if (keyFile != null && keyFile.getDestinationName() != null && !keyFile.getDestinationName().trim().equals("")) {
                keyFileAction = keyFile;
                keyFileAction.addTargetListener(this);
                keyFileField.setText(keyFile.getClasspath());
                keyFileField.setForeground(ZeroGTextColors.getNormalColor());
            } else {
                keyFileField.setText(IAResourceBundle.getValue("Designer.Customizer.InstallComponentCust.noKeyFileSelected"));
                keyFileField.setForeground(ZeroGTextColors.getErrorColor());
            }
            uniqueIdField.setText(component.getUniqueId().toString());
            uniqueIdField.setForeground(ZeroGTextColors.getNormalColor());
            majorVersionField.setText("" + component.getVersionMajor());
            minorVersionField.setText("" + component.getVersionMinor());
            revisionField.setText("" + component.getVersionRevision());
            subRevisionField.setText("" + component.getVersionSubRevision());
            commentArea.setText(component.getComment());
            boolean checksDepandency = component.getChecksDependency();
            boolean hasSomethingtoInstall = component.getHasSomethingToInstall();
            // Picks the combo entry from the two model flags and selects the tab that matches.
            // When both flags are false, the combo shows component-only, but the two setEnabledAt
            // calls below leave both tabs disabled.
            if (checksDepandency && hasSomethingtoInstall) {
                typeCombo.setSelectedString(dependencyAndComponent);
            } else if (checksDepandency) {
                typeCombo.setSelectedString(dependencyOnly);
                //try to force dependency by selecting it
                tabbedPane.setSelectedIndex(1);
            } else {
                typeCombo.setSelectedString(componentOnly);
                //try to force componentPanel by selecting it
                tabbedPane.setSelectedIndex(0);
            }
            tabbedPane.setEnabledAt(1, checksDepandency);  //either the checksDependency is checked
            tabbedPane.setEnabledAt(0, hasSomethingtoInstall); //or hasSomethingtoInstall is checked.

            dependencyCustomizer.updateFields();
        }
    }

    /**
     * Run after setFieldsEditable(true, false) for VM components, applying the same name,
     * short-name and key-file lock again.
     */
    private void disableEditing() {
        nameField.setEditable(false);
        shortNameField.setEditable(false);
        keyFileChooser.setEnabled(false);
    }

    /**
     * fieldsEditable controls every input; enableAll further controls only the name, short name
     * and key-file chooser. When fieldsEditable is false, the text inputs are cleared, but the
     * key-file field is left as it was.
     */
    public void setFieldsEditable(boolean fieldsEditable, boolean enableAll) {
        nameField.setEditable(fieldsEditable && enableAll);
        shortNameField.setEditable(fieldsEditable && enableAll);
        commentArea.setEditable(fieldsEditable);
        uniqueIdField.setEditable(fieldsEditable);
        majorVersionField.setEditable(fieldsEditable);
        minorVersionField.setEditable(fieldsEditable);
        revisionField.setEditable(fieldsEditable);
        subRevisionField.setEditable(fieldsEditable);
        keyFileChooser.setEnabled(fieldsEditable && enableAll);
        generateIdChooser.setEnabled(fieldsEditable);

        if (!fieldsEditable) {
            nameField.setText("");
            shortNameField.setText("");
            commentArea.setText("");
            uniqueIdField.setText("");
            majorVersionField.setText("");
            minorVersionField.setText("");
            revisionField.setText("");
            subRevisionField.setText("");
        }
    }

}
