/*
 * Edits an InstallSet's name, short name, description and button image in a bordered panel.
 * setObject stores the install set, and refreshFields either fills and enables the inputs or
 * clears and disables them when it is null. Text edits and image choices are not written directly:
 * they go out as PropertyChangeEvents through the installer's property change manager. The one
 * exception is the derived short name, which is set on the install set directly. Constructor
 * arguments can replace the border title, the default image directory and the default image name.
 * The listener add/remove methods do nothing, so outside listeners only learn of changes through
 * the property change manager.
 */
package com.zerog.ia.designer.customizers;

import com.zerog.ia.designer.PropertyChangeManager;
import com.zerog.ia.designer.util.DesignerUtil;
import com.zerog.ia.installer.InstallSet;
import com.zerog.util.IAResourceBundle;

import java.awt.Component;
import java.awt.Container;
import java.awt.Image;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.Customizer;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.BorderFactory;

import unnamed.ComponentStyler;
import unnamed.CustomizerBasePanel;
import unnamed.DesignerTree;
import unnamed.DesignerButton;
import unnamed.DesignerColors;
import unnamed.DesignerFonts;
import unnamed.DesignerLabel;
import unnamed.DesignerTextArea;
import unnamed.DesignerTextField;
import unnamed.Environment;
import unnamed.FileChooserDialog;
import unnamed.GridBagPanel;
import unnamed.GuiUtil;
import unnamed.ImageView;
import unnamed.ImageViewFactory;
import unnamed.MessageDialog;
import unnamed.PanelBorder;
import unnamed.TextChangeEvent;
import unnamed.TextChangeListener;

public class InstallSetCust extends CustomizerBasePanel implements Customizer, ActionListener, TextChangeListener {

    public DesignerTree panel;
    private DesignerTextField shortNameField;
    private DesignerTextField pathField;
    private DesignerTextField nameField;
    private DesignerTextArea descriptionArea;
    private DesignerLabel imageLabel;
    private DesignerButton chooseImageButton;
    private DesignerButton defaultImageButton;
    private ImageView imagePreview;
    /**
     * These three defaults are used by clearFields and the default-image button; a null
     * constructor argument keeps the default.
     */
    private String borderTitle = " " + IAResourceBundle.getValue("Designer.Customizer.InstallSetCust.installSet") + " ";
    private String imageDirectory = "com/zerog/ia/installer/images/";
    private String defaultImageName = "typical.png";
    private static String userDirectory = System.getProperty("user.dir");
    public InstallSet installSet;

    public InstallSetCust() {
        this(null, null, null);
    }

    public InstallSetCust(String title, String imageDir, String imageName) {
        if (title != null) {
            borderTitle = title;
        }
        if (imageDir != null) {
            imageDirectory = imageDir;
        }
        if (imageName != null) {
            defaultImageName = imageName;
        }
        setFont(DesignerFonts.defaultFont);
        setBackground(DesignerColors.panelBackground);
        createComponents();
        layoutComponents();
        ComponentStyler.apply(this);
    }

    /**
     * Create the GUI components.
     */
    private void createComponents() {
        nameField = new DesignerTextField();
        shortNameField = new DesignerTextField(10);
        descriptionArea = new DesignerTextArea();
        imageLabel = new DesignerLabel(IAResourceBundle.getValue("Designer.Customizer.buttonImage"));
        chooseImageButton = new DesignerButton(IAResourceBundle.getValue("Designer.Customizer.chooseImage"));
        defaultImageButton = new DesignerButton(IAResourceBundle.getValue("Designer.Customizer.default"));
        pathField = new DesignerTextField();

        // The first preview always loads this fixed image regardless of the constructor arguments;
        // refreshFields or clearFields replace it later.
        imagePreview = ImageViewFactory.create(GuiUtil.loadImage("com/zerog/ia/installer/images/typical.png", 32, 32));
        imagePreview.setSize(32, 32);
        // Listeners are attached before any install set is assigned; textChanged and
        // actionPerformed use installSet, which setObject supplies.
        nameField.addTextChangeListener(this);
        shortNameField.addTextChangeListener(this);
        descriptionArea.addTextChangeListener(this);
        chooseImageButton.addActionListener(this);
        defaultImageButton.addActionListener(this);
    }

    /**
     * Add the components to the panel.
     */
    private void layoutComponents() {
        GridBagPanel pathPanel = new GridBagPanel();
        pathPanel.addComponent(new DesignerLabel(IAResourceBundle.getValue("Designer.Customizer.path")), 0, 0, 1, 1, 0, new Insets(0, 0, 0, 0), 17, 0.0D, 0.0D);
        pathPanel.addComponent(pathField, 1, 0, 0, 1, 2, new Insets(0, 5, 0, 0), 17, 1.0D, 0.0D);
        setBorder(BorderFactory.createTitledBorder(new PanelBorder(), borderTitle, 1, 2, DesignerFonts.titleFont));
        int i = 0;
        addComponent(new DesignerLabel(IAResourceBundle.getValue("Designer.Customizer.name")), 0, i, 1, 1, 0, new Insets(0, 10, 0, 0), 17, 0.0D, 0.0D);
        addComponent(nameField, 1, i, 0, 1, 2, new Insets(0, 5, 0, 10), 17, 1.0D, 0.0D);
        i++;
        addComponent(new DesignerLabel(IAResourceBundle.getValue("Designer.Customizer.shortName")), 0, i, 1, 1, 0, new Insets(5, 10, 0, 0), 17, 0.0D, 0.0D);
        addComponent(shortNameField, 1, i, 0, 1, 0, new Insets(5, 5, 0, 10), 17, 1.0D, 0.0D);
        i++;
        addComponent(new DesignerLabel(IAResourceBundle.getValue("Designer.Customizer.description")), 0, i, 1, 1, 0, new Insets(10, 10, 0, 0), 18, 0.0D, 0.0D);
        addComponent(descriptionArea, 1, i, 0, 1, 1, new Insets(10, 5, 0, 10), 18, 1.0D, 1.0D);
        i++;
        addComponent(imageLabel, 0, i, 1, 1, 0, new Insets(10, 10, 0, 0), 17, 0.0D, 0.0D);
        addComponent(chooseImageButton, 1, i, 1, 1, 2, new Insets(10, 5, 0, 0), 17, 0.0D, 0.0D);
        // The preview sits in column 2 beside the choose button, and the default button goes on
        // the next row beneath the choose button.
        addComponent((Component) imagePreview, 2, i, 0, 2, 0, new Insets(10, 10, 0, 10), 18, 1.0D, 0.0D);
        i++;
        addComponent(defaultImageButton, 1, i, 1, 1, 2, new Insets(5, 5, 0, 0), 17, 0.0D, 0.0D);
        i++;
        // The path label and its read-only field are grouped in a nested grid so they share one
        // row under the image buttons.
        addComponent(pathPanel, 1, i, 0, 0, 2, new Insets(6, 5, 10, 10), 17, 1.0D, 0.0D);
    }

    /**
     * Derives the short name (at most 8 characters) from the given name.
     */
    private void updateShortName(String s) {
        // Writes straight to the install set, bypassing the property change manager. A null name
        // leaves the short name unchanged, and "Typical Install" becomes "Typical " (the first
        // eight characters, including the space).
        if (s != null) {
            if (s.length() > 8) {
                installSet.setShortName(s.substring(0, 8));
            } else {
                installSet.setShortName(s);
            }
        }
    }

    /**
     * Sends the change through the installer's property change manager.
     */
    public void firePropertyChange(Object obj, String s, Object oldValue, Object newValue) {
        // With no install set there is no installer to reach, so the change is only reported on
        // stderr and then dropped.
        if (installSet != null) {
            ((PropertyChangeManager) installSet.getInstaller().getPropertyChangeManager())
                    .propertyChange(new PropertyChangeEvent(obj, s, oldValue, newValue));
        } else {
            System.err.println("BillboardCust has no Billoard with which to get the installer!!");
        }
    }

    public void textChanged(TextChangeEvent event) {
        Component component = (Component) event.getSource();
        // After a name change, the short name is re-derived from the install set's visual name as
        // read back after the event, shown in its field, and then the nearest enclosing
        // TInstallSets is asked to refresh its list.
        if (component == nameField) {
            firePropertyChange(installSet, "installSetName", null, nameField.getText());
            updateShortName(installSet.getVisualName());
            shortNameField.setText(installSet.getShortName());
            Container container;
            // Walks up the parent chain until it finds a TInstallSets or runs out of ancestors; if
            // none is found, no refresh happens.
            for (container = this.getParent(); container != null && !(container instanceof TInstallSets); container = container.getParent()) {
                /* empty */
            }
            if (container != null) {
                ((TInstallSets) container).refreshInstallSets();
            }
        } else if (component == shortNameField) {
            firePropertyChange(installSet, "shortName", null, shortNameField.getText());
        } else if (component == descriptionArea) {
            firePropertyChange(installSet, "description", null, descriptionArea.getText());
        }
    }

    public void actionPerformed(ActionEvent e) {
        Component component = (Component) e.getSource();
        if (component == chooseImageButton) {
            FileChooserDialog chooser = new FileChooserDialog(IAResourceBundle.getValue("Designer.Customizer.InstallSetCust.chooseImageFile"), 0);
            chooser.setPreviewEnabled(true);
            chooser.showDialog(GuiUtil.getFrame(this));
            String s = chooser.getFile();
            // A cancelled or empty selection is ignored, as is any file that DesignerUtil.isImage
            // rejects.
            if (s != null && !"".equals(s)) {
                String directory = chooser.getDirectory();
                if (DesignerUtil.isImage(s)) {
                    // The image name and directory are sent as two separate events, name first,
                    // and then the fields and preview are reloaded.
                    firePropertyChange(installSet, "imageName", null, s);
                    firePropertyChange(installSet, "imagePath", null, directory);
                    refreshFields();
                }
            }
        } else if (component == defaultImageButton) {
            // Asks for confirmation with a cancel button; only button code 1 resets the image, and
            // any other result leaves it as it is.
            MessageDialog dialog = new MessageDialog((GuiUtil.getFrame(this)), IAResourceBundle.getValue("Designer.Customizer.installAnywhere"), IAResourceBundle.getValue("Designer.Customizer.InstallSetCust.useDefaultImage"), IAResourceBundle.getValue("Designer.Customizer.InstallSetCust.reallyUseDefaultImage"));
            dialog.setCancelButtonVisible(true);
            dialog.setVisible(true);
            switch (dialog.getLastButtonPressed()) {
                case 1:
                    firePropertyChange(installSet, "imagePath", null, imageDirectory);
                    // An install set whose visual name equals the localized minimal install-set
                    // name gets "minimal.png"; every other set gets defaultImageName from
                    // imageDirectory.
                    if (installSet.getVisualName().equals(IAResourceBundle.getValue("InstallSet.minimal.installSetName"))) {
                        firePropertyChange(installSet, "imageName", null, "minimal.png");
                    } else {
                        firePropertyChange(installSet, "imageName", null, defaultImageName);
                    }
                    refreshFields();
                    break;
                default:
                    break;
            }
        }
    }

    public void setObject(Object obj) {
        // A null argument is accepted; refreshFields then clears and disables the editor.
        this.installSet = (InstallSet) obj;
        refreshFields();
    }

    /**
     * Both listener methods are empty, so registering here has no effect.
     */
    public void addPropertyChangeListener(PropertyChangeListener propertyChangeListener) {
    }

    public void removePropertyChangeListener(PropertyChangeListener propertyChangeListener) {
    }

    public void refreshFields() {
        if (installSet == null) {
            clearFields();
            setEditableState(false);
        } else {
            setEditableState(true);
            nameField.setText(installSet.getVisualName());
            shortNameField.setText(installSet.getShortName());
            descriptionArea.setText(installSet.getDescription());
            // The path field shows image path and image name joined with no separator, for example
            // "images/" + "typical.png". The preview, by contrast, loads the raw image path joined
            // through Environment.joinPath.
            pathField.setText(new StringBuffer().append(installSet.getImagePath()).append(installSet.getImageName()).toString());
            Image image = GuiUtil.loadImage(Environment.joinPath(installSet.getRawImagePath(), installSet.getImageName()), 32, 32);
            imagePreview.setImage(image);
            imagePreview.repaint();
        }
    }

    public void setEditableState(boolean b) {
        nameField.setEditable(b);
        shortNameField.setEditable(b);
        descriptionArea.setEditable(b);
        // The path field stays read-only whatever value is passed; it changes only through the
        // image buttons.
        pathField.setEditable(false);
        chooseImageButton.setEnabled(b);
        defaultImageButton.setEnabled(b);
    }

    public void clearFields() {
        nameField.setText("");
        shortNameField.setText("");
        pathField.setText("");
        descriptionArea.setText("");

        // With the defaults, the preview resets to "com/zerog/ia/installer/images/typical.png" at
        // 32 by 32.
        Image image = GuiUtil.loadImage(new StringBuffer().append(imageDirectory).append(defaultImageName).toString(), 32, 32);
        imagePreview.setImage(image);
        imagePreview.repaint();
    }
}
