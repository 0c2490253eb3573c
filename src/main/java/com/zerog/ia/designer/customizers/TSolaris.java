/*
 * Edits the Unix settings of an installer model in a designer panel: default install and link
 * folders with subpaths, default permission bits, optional installer and uninstaller UI modes, RPM
 * and AIX registration, and VM search paths. createUI builds the controls, lays them out and
 * registers this object as their listener; setup then copies model values into them. User edits
 * come back through actionPerformed, itemStateChanged and textChanged, which write through
 * changeProperty to the installer, its RPMSpec, its runtime UI mode or the folders from
 * MagicFolder.get(158) and MagicFolder.get(155). The updating flag, held during setup, makes those
 * handlers ignore events that setup itself causes.
 */
package com.zerog.ia.designer.customizers;

import com.zerog.ia.designer.DesignerHost;
import com.zerog.ia.designer.TaskCustomizer;
import com.zerog.ia.designer.aixregistry.AIXEntryController;
import com.zerog.ia.designer.gui.zgbutton.ZGTaskButton;
import com.zerog.ia.installer.Installer;
import com.zerog.ia.installer.RPMSpec;
import com.zerog.ia.installer.aixregistry.AIXEntry;
import com.zerog.ia.installer.util.magicfolders.InstallDirMF;
import com.zerog.ia.installer.util.magicfolders.MagicFolder;
import com.zerog.ia.installer.util.magicfolders.ShortcutsMF;
import com.zerog.util.IAResourceBundle;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.beans.PropertyChangeListener;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JOptionPane;
import javax.swing.JPanel;

import unnamed.AlertDialog;
import unnamed.BorderedPanel;
import unnamed.ComponentUtil;
import unnamed.DesignerButton;
import unnamed.DesignerCheckBox;
import unnamed.DesignerColors;
import unnamed.DesignerComboBox;
import unnamed.DesignerDialog;
import unnamed.DesignerFonts;
import unnamed.DesignerLabel;
import unnamed.Features;
import unnamed.GridBagPanel;
import unnamed.Layouts;
import unnamed.MagicFolderComboBox;
import unnamed.PlainPanel;
import unnamed.Platform;
import unnamed.RestrictedTextField;
import unnamed.SectionBorder;
import unnamed.TextChangeEvent;
import unnamed.TextChangeListener;
import unnamed.WindowUtil;

public class TSolaris extends TaskCustomizer implements ActionListener, ItemListener, TextChangeListener {
    /**
     * Chooses the base folder for links; each selection is written to solarisMagicFolder of the
     * folder that getShortcutsFolder returns.
     */
    private MagicFolderComboBox linkFolderChooser;
    /**
     * Chooses the base folder for the install directory; each selection is written to
     * solarisMagicFolder of the folder that getInstallDirFolder returns.
     */
    private MagicFolderComboBox installFolderChooser;
    private DesignerLabel linkFolderSeparatorLabel;
    private DesignerLabel installFolderSeparatorLabel;
    /**
     * Subpath shown after the link folder and a "/" label; text changes are written to
     * solarisMagicFolderPath of the shortcuts folder.
     */
    private RestrictedTextField linkFolderPathField;
    /**
     * Subpath shown after the install folder; text changes are written to solarisMagicFolderPath
     * of the install-dir folder.
     */
    private RestrictedTextField installFolderPathField;
    private DesignerCheckBox rpmRegistrationCheckBox;
    private DesignerButton rpmConfigureButton;
    /**
     * Modal dialog that holds rpmSpecCustomizer. Both stay null until the first setup call builds
     * them, so the configure button handler relies on setup having run first.
     */
    private DesignerDialog rpmSpecDialog;
    private RPMSpecCustomizer rpmSpecCustomizer;
    private DesignerLabel cornerLabel;
    private DesignerLabel ownerLabel;
    private DesignerLabel groupLabel;
    private DesignerLabel otherLabel;
    private DesignerLabel readLabel;
    private DesignerLabel writeLabel;
    private DesignerLabel executeLabel;
    /**
     * Nine boxes form a 3 by 3 grid of owner, group and other against read, write and execute;
     * together they encode the three octal digits of the installer's unixPermissions.
     */
    private DesignerCheckBox ownerReadCheckBox;
    private DesignerCheckBox ownerWriteCheckBox;
    private DesignerCheckBox ownerExecuteCheckBox;
    private DesignerCheckBox groupReadCheckBox;
    private DesignerCheckBox groupWriteCheckBox;
    private DesignerCheckBox groupExecuteCheckBox;
    private DesignerCheckBox otherReadCheckBox;
    private DesignerCheckBox otherWriteCheckBox;
    private DesignerCheckBox otherExecuteCheckBox;
    /**
     * The two UI mode labels and combo boxes exist only when the UNIX_UI_MODES feature is on;
     * otherwise they stay null, and code that touches them checks either the feature or null
     * first.
     */
    private DesignerLabel installerUIModeLabel;
    private DesignerComboBox installerUIModeComboBox;
    private DesignerLabel uninstallerUIModeLabel;
    private DesignerComboBox uninstallerUIModeComboBox;
    private DesignerCheckBox enablePermissionsCheckBox;
    private DesignerCheckBox aixRegistrationCheckBox;
    private DesignerButton aixConfigureButton;
    /**
     * Rebuilt on every setup call; the AIX check box and configure button act on the instance from
     * the latest setup, and it is null before the first one.
     */
    private AIXEntryController aixEntryController;
    private VMListSearchPathPanel vmSearchPathPanel;
    /**
     * Result of the last OK press in the RPM dialog: true when a direct text field child of the
     * RPM customizer had no text, which keeps the dialog open.
     */
    public boolean hasEmptyField = false;
    /**
     * True only while setup runs; textChanged, actionPerformed and itemStateChanged return at once
     * while it is set.
     */
    private boolean updating = false;
    /**
     * Lets setup build the RPM dialog on its first call only.
     */
    private boolean dialogCreated = false;

    public TSolaris(ZGTaskButton button, DesignerHost host) {
        super(button, host);
    }

    /**
     * Creates every control before layoutComponents and addListeners run, since both read these
     * fields, then applies ComponentUtil.installDefaults to the whole panel.
     */
    public void createUI() {
        setCustomizerLayout(Layouts.createLayout());
        this.setForeground(Color.black);
        this.setBackground(DesignerColors.BACKGROUND);
        this.setFont(DesignerFonts.PANEL_FONT);
        if (Features.isEnabled(Features.UNIX_UI_MODES)) {
            this.installerUIModeLabel = new DesignerLabel(IAResourceBundle.getValue("Designer.Customizer.TSolaris.installerUIMode"));
            this.installerUIModeComboBox = new DesignerComboBox();
            this.uninstallerUIModeLabel = new DesignerLabel(IAResourceBundle.getValue("Designer.Customizer.TSolaris.uninstallerUIMode"));
            this.uninstallerUIModeComboBox = new DesignerComboBox();
        }
        this.linkFolderChooser = new MagicFolderComboBox();
        this.installFolderChooser = new MagicFolderComboBox();
        this.linkFolderSeparatorLabel = new DesignerLabel("/");
        this.installFolderSeparatorLabel = new DesignerLabel("/");
        this.linkFolderPathField = new RestrictedTextField(20);
        // The restriction string rejects backslash, colon, wildcard, quote, angle bracket and pipe
        // characters in the subpath.
        this.linkFolderPathField.setInvalidCharacters("\\:*?\"<>|");
        this.installFolderPathField = new RestrictedTextField(20);
        this.installFolderPathField.setInvalidCharacters("\\:*?\"<>|");
        this.cornerLabel = new DesignerLabel("");
        this.ownerLabel = new DesignerLabel(IAResourceBundle.getValue("Designer.Customizer.owner"));
        this.groupLabel = new DesignerLabel(IAResourceBundle.getValue("Designer.Customizer.group"));
        this.otherLabel = new DesignerLabel(IAResourceBundle.getValue("Designer.Customizer.other"));
        this.readLabel = new DesignerLabel(IAResourceBundle.getValue("Designer.Customizer.read"));
        this.writeLabel = new DesignerLabel(IAResourceBundle.getValue("Designer.Customizer.write"));
        this.executeLabel = new DesignerLabel(IAResourceBundle.getValue("Designer.Customizer.execute"));
        this.ownerReadCheckBox = new DesignerCheckBox();
        this.ownerWriteCheckBox = new DesignerCheckBox();
        // Owner write and execute start selected and disabled, but setup later sets both from the
        // model digits and enables them along with the other permission controls when permissions
        // are on.
        this.ownerWriteCheckBox.setSelected(true);
        this.ownerWriteCheckBox.setEnabled(false);
        this.ownerExecuteCheckBox = new DesignerCheckBox();
        this.ownerExecuteCheckBox.setSelected(true);
        this.ownerExecuteCheckBox.setEnabled(false);
        this.groupReadCheckBox = new DesignerCheckBox();
        this.groupWriteCheckBox = new DesignerCheckBox();
        this.groupExecuteCheckBox = new DesignerCheckBox();
        this.otherReadCheckBox = new DesignerCheckBox();
        this.otherWriteCheckBox = new DesignerCheckBox();
        this.otherExecuteCheckBox = new DesignerCheckBox();
        this.linkFolderChooser.addFolders(132612);
        // Folder 158 is the one getShortcutsFolder returns and 155 the one getInstallDirFolder
        // returns, so each chooser also offers its own model folder among its choices.
        this.linkFolderChooser.addFolder(MagicFolder.get(158));
        this.installFolderChooser.addFolders(139023);
        this.installFolderChooser.addFolder(MagicFolder.get(155));
        this.installFolderChooser.addFolder(MagicFolder.get(996));
        this.installFolderChooser.addFolder(MagicFolder.get(156));
        this.installFolderChooser.addFolder(MagicFolder.get(158));
        this.installFolderChooser.addFolder(MagicFolder.get(993));
        this.installFolderChooser.addFolder(MagicFolder.get(22));
        this.installFolderChooser.addFolder(MagicFolder.get(23));
        this.installFolderChooser.addFolder(MagicFolder.get(24));
        this.installFolderChooser.addFolder(MagicFolder.get(25));
        this.installFolderChooser.addFolder(MagicFolder.get(255));
        this.installFolderChooser.addFolder(MagicFolder.get(11));
        this.installFolderChooser.addFolder(MagicFolder.get(2));
        this.installFolderChooser.addFolder(MagicFolder.get(998));
        this.installFolderChooser.addFolder(MagicFolder.get(997));
        this.installFolderChooser.addFolder(MagicFolder.get(999));
        this.installFolderChooser.addFolder(MagicFolder.get(983));
        this.installFolderChooser.addFolder(MagicFolder.get(981));
        this.installFolderChooser.addFolder(MagicFolder.get(1111));
        this.installFolderChooser.addFolder(MagicFolder.get(1112));
        this.installFolderChooser.addFolder(MagicFolder.get(20));
        this.linkFolderChooser.addFolder(MagicFolder.get(20));
        this.linkFolderChooser.addFolder(MagicFolder.get(1111));
        this.linkFolderChooser.addFolder(MagicFolder.get(998));
        this.linkFolderChooser.addFolder(MagicFolder.get(997));
        this.linkFolderChooser.addFolder(MagicFolder.get(999));
        // The RPM and AIX sections each pair an enabling check box with a configure button; setup
        // enables each button only when its registration is on.
        this.rpmRegistrationCheckBox = new DesignerCheckBox(IAResourceBundle.getValue("Designer.Customizer.TSolaris.enableRPMregistration"));
        this.rpmConfigureButton = new DesignerButton(IAResourceBundle.getValue("Designer.Customizer.configure"));
        this.aixRegistrationCheckBox = new DesignerCheckBox(IAResourceBundle.getValue("Designer.Customizer.TSolaris.enableAIXregistration"));
        this.aixConfigureButton = new DesignerButton(IAResourceBundle.getValue("Designer.Customizer.configure"));
        this.enablePermissionsCheckBox = new DesignerCheckBox(IAResourceBundle.getValue("Designer.Customizer.EnablePermissions"));
        this.layoutComponents();
        this.addListeners();
        ComponentUtil.installDefaults(this);
    }

    /**
     * Builds one titled section per group of settings and stacks them in the customizer with a
     * running row index. Titles get a space on each side, and the border arguments 1 and 2 are
     * TitledBorder.LEFT and TitledBorder.TOP.
     */
    private void layoutComponents() {
        int gap = 10;
        int halfGap = gap / 2;
        BorderedPanel linkFolderPanel = new BorderedPanel();
        linkFolderPanel.setBackground(this.getBackground());
        linkFolderPanel.setBorder(BorderFactory.createTitledBorder(new SectionBorder(), new StringBuffer().append(" ").append(IAResourceBundle.getValue("Designer.Customizer.TSolaris.defaultLinkFolder")).append(" ").toString(), 1, 2, DesignerFonts.TITLE_FONT));
        // Each folder row puts chooser, "/" label and subpath field side by side; only the field
        // gets horizontal weight 1.0, so it takes any extra width.
        linkFolderPanel.addComponent(this.linkFolderChooser, 0, 0, 1, 1, 0, new Insets(0, gap, gap - 2, 0), 10, 0.0, 0.0);
        linkFolderPanel.addComponent(this.linkFolderSeparatorLabel, 1, 0, 1, 1, 0, new Insets(0, gap, gap - 2, 0), 10, 0.0, 0.0);
        linkFolderPanel.addComponent(this.linkFolderPathField, 2, 0, 0, 1, 2, new Insets(0, gap, gap - 2, gap), 10, 1.0, 0.0);
        BorderedPanel installFolderPanel = new BorderedPanel();
        installFolderPanel.setBackground(this.getBackground());
        installFolderPanel.setBorder(BorderFactory.createTitledBorder(new SectionBorder(), new StringBuffer().append(" ").append(IAResourceBundle.getValue("Designer.Customizer.defaultInstallFolder")).append(" ").toString(), 1, 2, DesignerFonts.TITLE_FONT));
        installFolderPanel.addComponent(this.installFolderChooser, 0, 0, 1, 1, 0, new Insets(0, gap, gap - 2, 0), 10, 0.0, 0.0);
        installFolderPanel.addComponent(this.installFolderSeparatorLabel, 1, 0, 1, 1, 0, new Insets(0, gap, gap - 2, 0), 10, 0.0, 0.0);
        installFolderPanel.addComponent(this.installFolderPathField, 2, 0, 0, 1, 2, new Insets(0, gap, gap - 2, gap), 10, 1.0, 0.0);
        BorderedPanel permissionsPanel = new BorderedPanel();
        permissionsPanel.setBackground(this.getBackground());
        permissionsPanel.setBorder(BorderFactory.createTitledBorder(new SectionBorder(), new StringBuffer().append(" ").append(IAResourceBundle.getValue("Designer.Customizer.defaultPermissions")).append(" ").toString(), 1, 2, DesignerFonts.TITLE_FONT));
        Container permissionsGrid = new PlainPanel();
        // Four rows by four columns, filled row by row in add order: a header row of the corner
        // label and the read, write and execute labels, then one row each for owner, group and
        // other, each led by its label. Reordering the adds below would misalign labels and boxes.
        permissionsGrid.setLayout(new GridLayout(4, 4, 5, 0));
        permissionsGrid.add(this.cornerLabel);
        permissionsGrid.add(this.readLabel);
        permissionsGrid.add(this.writeLabel);
        permissionsGrid.add(this.executeLabel);
        permissionsGrid.add(this.ownerLabel);
        permissionsGrid.add(this.ownerReadCheckBox);
        permissionsGrid.add(this.ownerWriteCheckBox);
        permissionsGrid.add(this.ownerExecuteCheckBox);
        permissionsGrid.add(this.groupLabel);
        permissionsGrid.add(this.groupReadCheckBox);
        permissionsGrid.add(this.groupWriteCheckBox);
        permissionsGrid.add(this.groupExecuteCheckBox);
        permissionsGrid.add(this.otherLabel);
        permissionsGrid.add(this.otherReadCheckBox);
        permissionsGrid.add(this.otherWriteCheckBox);
        permissionsGrid.add(this.otherExecuteCheckBox);
        permissionsPanel.addComponent(this.enablePermissionsCheckBox, 0, 0, 1, 1, 0, new Insets(0, 0, 0, 0), 17, 0.0, 0.0);
        permissionsPanel.addComponent(permissionsGrid, 0, 1, 1, 1, 0, new Insets(0, 0, 0, 0), 17, 0.0, 0.0);
        // Stays null when the feature is off, which drops this section and moves every later
        // section up by one row.
        BorderedPanel uiModePanel = null;
        if (Features.isEnabled(Features.UNIX_UI_MODES)) {
            uiModePanel = new BorderedPanel();
            uiModePanel.setBackground(this.getBackground());
            uiModePanel.setBorder(BorderFactory.createTitledBorder(new SectionBorder(), new StringBuffer().append(" ").append(IAResourceBundle.getValue("Designer.Customizer.TSolaris.defaultUnixInstallerUI")).append(" ").toString(), 1, 2, DesignerFonts.TITLE_FONT));
            uiModePanel.addComponent(this.installerUIModeLabel, 0, 0, 1, 1, 0, new Insets(0, gap, gap - 2, 0), 17, 0.0, 0.0);
            uiModePanel.addComponent(this.installerUIModeComboBox, 1, 0, 1, 1, 2, new Insets(0, gap / 2, gap - 2, 0), 17, 1.0, 0.0);
            uiModePanel.addComponent(this.uninstallerUIModeLabel, 2, 0, 1, 1, 0, new Insets(0, gap, gap - 2, 0), 17, 0.0, 0.0);
            uiModePanel.addComponent(this.uninstallerUIModeComboBox, 3, 0, 1, 1, 2, new Insets(0, gap / 2, gap - 2, gap), 17, 1.0, 0.0);
        }
        BorderedPanel rpmPanel = new BorderedPanel();
        rpmPanel.setBackground(this.getBackground());
        rpmPanel.setBorder(BorderFactory.createTitledBorder(new SectionBorder(), new StringBuffer().append(" ").append(IAResourceBundle.getValue("Designer.Customizer.TSolaris.rpmSpecification")).append(" ").toString(), 1, 2, DesignerFonts.TITLE_FONT));
        JPanel rpmCheckBoxPanel = new JPanel();
        rpmCheckBoxPanel.setBackground(this.getBackground());
        rpmCheckBoxPanel.setLayout(new GridLayout(1, 0));
        rpmCheckBoxPanel.add(this.rpmRegistrationCheckBox);
        rpmCheckBoxPanel.setOpaque(false);
        rpmPanel.addComponent(rpmCheckBoxPanel, 0, 0, 1, 1, 0, new Insets(0, 20, 0, 35), 17, 0.0, 0.0);
        rpmPanel.addComponent(this.rpmConfigureButton, 0, 1, 0, 1, 0, new Insets(0, 5, 0, 0), 10, 0.0, 0.0);
        BorderedPanel aixPanel = new BorderedPanel();
        aixPanel.setBackground(this.getBackground());
        aixPanel.setBorder(BorderFactory.createTitledBorder(new SectionBorder(), new StringBuffer().append(" ").append(IAResourceBundle.getValue("Designer.Customizer.TSolaris.aixRegistryIntegration")).append(" ").toString(), 1, 2, DesignerFonts.TITLE_FONT));
        JPanel aixCheckBoxPanel = new JPanel();
        aixCheckBoxPanel.setBackground(this.getBackground());
        aixCheckBoxPanel.setLayout(new GridLayout(1, 0));
        aixCheckBoxPanel.add(this.aixRegistrationCheckBox);
        aixCheckBoxPanel.setOpaque(false);
        aixPanel.addComponent(aixCheckBoxPanel, 0, 0, 1, 1, 1, new Insets(0, 20, 0, 35), 17, 0.0, 0.0);
        aixPanel.addComponent(this.aixConfigureButton, 0, 1, 0, 1, 0, new Insets(0, 5, 0, 0), 10, 0.0, 0.0);
        // Row trace with UI modes on: install folder 0, link folder 1, UI modes 2, permissions and
        // RPM side by side at 3, AIX under RPM at 4, VM search paths at 5. With the feature off,
        // each of the last four rows is one lower.
        int row = 0;
        this.addComponent(installFolderPanel, 0, row, 0, 1, 2, new Insets(halfGap, gap, 0, 0), 11, 1.0, 0.0);
        ++row;
        this.addComponent(linkFolderPanel, 0, row, 0, 1, 2, new Insets(0, gap, 0, 0), 11, 1.0, 0.0);
        if (uiModePanel != null) {
            ++row;
            this.addComponent(uiModePanel, 0, row, 0, 1, 2, new Insets(0, gap, 0, 0), 11, 1.0, 0.0);
        }
        ++row;
        this.addComponent(permissionsPanel, 0, row, 1, 2, 2, new Insets(0, gap, 0, 0), 11, 0.0, 0.0);
        this.addComponent(rpmPanel, 1, row, 1, 1, 2, new Insets(0, 0, 0, 0), 11, 0.0, 0.0);
        ++row;
        this.addComponent(aixPanel, 1, row, 1, 0, 2, new Insets(0, 0, 0, 0), 11, 0.0, 1.0);
        ++row;
        // The search panel reports edits through this callback, which stores them as the installer
        // properties unixVmSearchPaths and unixVmSearchExePatterns, passing null as the old value.
        this.vmSearchPathPanel = new VMListSearchPathPanel(new VMListSearchData() {

            @Override
            public void setSearchDirectories(Vector directories) {
                TSolaris.this.changeProperty(TSolaris.this.getInstaller(), "unixVmSearchPaths", null, directories);
            }

            @Override
            public void setSearchResults(Vector results) {
                TSolaris.this.changeProperty(TSolaris.this.getInstaller(), "unixVmSearchExePatterns", null, results);
            }
        });
        this.addComponent(this.vmSearchPathPanel, 0, row, 0, 0, 1, new Insets(20, gap, 10, 0), 11, 1.0, 0.0);
        this.vmSearchPathPanel.setBackground(this.getBackground());
        this.vmSearchPathPanel.setBorder(BorderFactory.createTitledBorder(new SectionBorder(), new StringBuffer().append(" ").append(IAResourceBundle.getValue("Designer.Customizer.TSolaris.vmSearchPaths")).append(" ").toString(), 1, 2, DesignerFonts.TITLE_FONT));
    }

    /**
     * Registers this one object for the controls, so each handler tells sources apart by identity.
     * The UI mode combos are null-checked because they exist only when the feature is on.
     */
    private void addListeners() {
        if (this.installerUIModeComboBox != null) {
            this.installerUIModeComboBox.addActionListener(this);
        }
        if (this.uninstallerUIModeComboBox != null) {
            this.uninstallerUIModeComboBox.addActionListener(this);
        }
        this.ownerReadCheckBox.addActionListener(this);
        this.groupReadCheckBox.addActionListener(this);
        this.groupWriteCheckBox.addActionListener(this);
        this.groupExecuteCheckBox.addActionListener(this);
        this.otherReadCheckBox.addActionListener(this);
        this.otherWriteCheckBox.addActionListener(this);
        this.otherExecuteCheckBox.addActionListener(this);
        this.linkFolderChooser.addItemListener(this);
        this.installFolderChooser.addItemListener(this);
        this.linkFolderPathField.addTextChangeListener(this);
        this.installFolderPathField.addTextChangeListener(this);
        this.rpmRegistrationCheckBox.addActionListener(this);
        this.rpmConfigureButton.addActionListener(this);
        this.aixRegistrationCheckBox.addActionListener(this);
        this.aixConfigureButton.addActionListener(this);
        this.enablePermissionsCheckBox.addActionListener(this);
    }

    // Shows a message for the first empty text field and reports whether one was found.
    private boolean validateComponents(Component[] components, boolean closing) {
        boolean foundEmpty = false;
        for (int i = 0; i < components.length; ++i) {
            RestrictedTextField field;
            // Only direct RestrictedTextField children count, since getComponents does not descend
            // into nested containers; a field counts as empty when its text is null or has no
            // characters. After the first empty one, later fields are skipped, so at most one
            // message appears. Example: children label, field "x", empty field, empty field give
            // one message and true.
            if (!(components[i] instanceof RestrictedTextField) || (field = (RestrictedTextField)components[i]) == null || (field.getText() != null && !field.getText().equals("")) || foundEmpty) continue;
            foundEmpty = true;
            // The message depends on the caller: the OK button passes false and gets the
            // mandatory-fields text, window closing passes true and gets the not-saved text.
            if (!closing) {
                String message = IAResourceBundle.getValue("Designer.Customizer.RPMSpecCustomizer.okButton.allFieldsMandatory");
                JOptionPane.showMessageDialog(this.rpmSpecDialog, message);
                continue;
            }
            String message = IAResourceBundle.getValue("Designer.Customizer.RPMSpecCustomizer.closeButton.notSaved");
            JOptionPane.showMessageDialog(this.rpmSpecDialog, message);
        }
        return foundEmpty;
    }

    /**
     * Builds the RPM spec dialog once: the customizer in a titled section above an OK button, with
     * size set by platform.
     */
    private void createRpmSpecDialog() {
        this.rpmSpecDialog = new DesignerDialog(WindowUtil.getFrame(this));
        // 2 is WindowConstants.DISPOSE_ON_CLOSE, so the close box disposes the dialog.
        this.rpmSpecDialog.setDefaultCloseOperation(2);
        // Modal, so the setVisible(true) call in actionPerformed blocks until the dialog is hidden
        // or closed.
        this.rpmSpecDialog.setModal(true);
        this.rpmSpecCustomizer = new RPMSpecCustomizer();
        DesignerButton okButton = new DesignerButton(IAResourceBundle.getValue("Designer.Customizer.ok"), new String[]{IAResourceBundle.getValue("Designer.Customizer.ok"), IAResourceBundle.getValue("Designer.Customizer.cancel")});
        okButton.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent event) {
                // The anonymous class reaches private state through the static accessors at the
                // end of the class; the dialog hides only when no field is empty, otherwise it
                // stays open after the message.
                TSolaris.this.hasEmptyField = TSolaris.validateComponents(TSolaris.this, TSolaris.getRpmSpecCustomizer(TSolaris.this).getComponents(), false);
                if (!TSolaris.this.hasEmptyField) {
                    TSolaris.getDialog(TSolaris.this).setVisible(false);
                }
            }
        });
        this.rpmSpecDialog.addWindowListener(new WindowListener() {

            public void windowActivated(WindowEvent event) {
            }

            public void windowClosed(WindowEvent event) {
            }

            public void windowClosing(WindowEvent event) {
                // Shows the not-saved message when a field is empty; its return value does not
                // stop the window from closing.
                TSolaris.validateComponents(TSolaris.this, TSolaris.getRpmSpecCustomizer(TSolaris.this).getComponents(), true);
            }

            public void windowDeactivated(WindowEvent event) {
            }

            public void windowDeiconified(WindowEvent event) {
            }

            public void windowIconified(WindowEvent event) {
            }

            public void windowOpened(WindowEvent event) {
            }
        });
        GridBagPanel settingsPanel = new GridBagPanel();
        settingsPanel.setBorder(BorderFactory.createTitledBorder(new SectionBorder(), new StringBuffer().append(" ").append(IAResourceBundle.getValue("Designer.Customizer.TSolaris.rpmSpecificationSettings")).append(" ").toString(), 1, 2, DesignerFonts.TITLE_FONT));
        settingsPanel.addComponent(this.rpmSpecCustomizer, 0, 0, 0, 0, 1, new Insets(0, 10, 10, 10), 10, 1.0, 1.0);
        GridBagPanel contentPanel = new GridBagPanel();
        contentPanel.addComponent(settingsPanel, 0, 0, 0, 1, 1, new Insets(5, 10, 0, 10), 10, 1.0, 1.0);
        contentPanel.addComponent(okButton, 0, 1, 0, 0, 0, new Insets(10, 10, 10, 10), 13, 1.0, 0.0);
        this.rpmSpecDialog.getContentPane().add(contentPanel);
        this.rpmSpecDialog.pack();
        // Width is fixed at 530. Height is 680 where large dialogs are supported and compact ones
        // not required, else 580, capped at screen height minus 20. Example: a 768-pixel screen
        // with large dialogs gives min(748, 680) = 680; a 560-pixel screen gives 540.
        this.rpmSpecDialog.setSize(530, Math.min(Toolkit.getDefaultToolkit().getScreenSize().height - 20, Platform.largeDialogsSupported && !Platform.compactDialogsRequired ? 680 : 580));
        // Resizable exactly when the larger height was chosen.
        this.rpmSpecDialog.setResizable(Platform.largeDialogsSupported && !Platform.compactDialogsRequired);
    }

    @Override
    public void textChanged(TextChangeEvent event) {
        if (this.updating) {
            return;
        }
        Component component = (Component)event.getSource();
        if (component == this.linkFolderPathField) {
            this.changeProperty(TSolaris.getShortcutsFolder(), "solarisMagicFolderPath", null, this.linkFolderPathField.getText());
        } else if (component == this.installFolderPathField) {
            this.changeProperty(TSolaris.getInstallDirFolder(), "solarisMagicFolderPath", null, this.installFolderPathField.getText());
        }
    }

    /**
     * Dispatches on event source. Each branch writes to the model; the permission and UI mode
     * branches then call setup so every control is reloaded from the model.
     */
    public void actionPerformed(ActionEvent event) {
        if (this.updating) {
            return;
        }
        Component component = (Component)event.getSource();
        if (component == this.ownerWriteCheckBox || component == this.ownerReadCheckBox || component == this.ownerExecuteCheckBox || component == this.groupReadCheckBox || component == this.groupWriteCheckBox || component == this.groupExecuteCheckBox || component == this.otherReadCheckBox || component == this.otherWriteCheckBox || component == this.otherExecuteCheckBox) {
            // Rebuilds the three-digit string from all nine boxes and stores it as
            // unixPermissions; the following setup reads it back, so the boxes mirror the stored
            // value.
            this.changeProperty(super.installer, "unixPermissions", null, this.getPermissionsString());
            this.setup();
        } else if (component == this.installerUIModeComboBox) {
            if (this.installerUIModeComboBox.getSelectedItem() != null) {
                String selectedItem = (String)this.installerUIModeComboBox.getSelectedItem();
                // The combo shows display labels, so TPanelLF.getUiModeKey maps the label back to
                // the key stored in the runtime UI mode.
                this.changeProperty(this.getInstaller().getRuntimeUIMode(), "defaultUnixInstallerUIMode", null, TPanelLF.getUiModeKey(selectedItem));
            }
            this.setup();
        } else if (component == this.uninstallerUIModeComboBox) {
            if (this.uninstallerUIModeComboBox.getSelectedItem() != null) {
                String selectedItem = (String)this.uninstallerUIModeComboBox.getSelectedItem();
                this.changeProperty(this.getInstaller().getRuntimeUIMode(), "defaultUnixUninstallerUIMode", null, TPanelLF.getUiModeKey(selectedItem));
            }
            this.setup();
        } else if (component == this.rpmRegistrationCheckBox) {
            Installer installer = this.getInstaller();
            RPMSpec rpmSpec = installer.getRPMSpec();
            if (rpmSpec == null) {
                rpmSpec = new RPMSpec();
                rpmSpec.setInstaller(installer);
                rpmSpec.setName(installer.getInstallerInfoData().getProductName());
                String version = new StringBuffer().append(installer.getInstallerInfoData().getProductVersionMajor()).append(".").append(installer.getInstallerInfoData().getProductVersionMinor()).append(".").append(installer.getInstallerInfoData().getProductVersionRevision()).append(".").append(installer.getInstallerInfoData().getProductVersionSubRevision()).toString();
                rpmSpec.setVersion(version);
                rpmSpec.setRelease(version);
                rpmSpec.setDescription(installer.getInstallerInfoData().getProductDescription());
                rpmSpec.setSummary(IAResourceBundle.getValue("Designer.Customizer.TSolaris.none"));
                rpmSpec.setCopyright(installer.getInstallerInfoData().getCopyright());
                rpmSpec.setLicense(installer.getInstallerInfoData().getLicense());
                rpmSpec.setUrl(installer.getInstallerInfoData().getVendorURL());
                rpmSpec.setDistribution(IAResourceBundle.getValue("Designer.Customizer.TSolaris.none"));
                rpmSpec.setVendor(installer.getInstallerInfoData().getVendorName());
                rpmSpec.setGroup(IAResourceBundle.getValue("Designer.Customizer.TSolaris.applications/System"));
                installer.setRPMSpec(rpmSpec);
            }
            // Sets enabled on the new or existing spec; the configure button then follows the
            // check box.
            this.changeProperty(rpmSpec, "enabled", null, new Boolean(this.rpmRegistrationCheckBox.isSelected()));
            this.rpmConfigureButton.setEnabled(this.rpmRegistrationCheckBox.isSelected());
        } else if (component == this.rpmConfigureButton) {
            // Points the customizer at the current installer before the modal dialog opens;
            // rpmSpecDialog exists only once setup has run.
            this.rpmSpecCustomizer.setInstaller(this.getInstaller());
            this.rpmSpecDialog.setVisible(true);
        } else if (component == this.enablePermissionsCheckBox) {
            // Turning permissions off shows a warning first; the change is applied either way.
            if (!this.enablePermissionsCheckBox.isSelected()) {
                AlertDialog alertDialog = new AlertDialog(IAResourceBundle.getValue("Designer.Customizer.warning"), IAResourceBundle.getValue("Designer.Customizer.EnablePermissions.Warning"));
                alertDialog.setAlertLevel(0);
                alertDialog.show();
            }
            // Enables or disables all nine boxes and the six row and column labels to match the
            // check box, as setup does.
            Component[] permissionComponents = new Component[]{this.ownerWriteCheckBox, this.ownerReadCheckBox, this.ownerExecuteCheckBox, this.groupReadCheckBox, this.groupWriteCheckBox, this.groupExecuteCheckBox, this.otherReadCheckBox, this.otherWriteCheckBox, this.otherExecuteCheckBox, this.readLabel, this.writeLabel, this.executeLabel, this.ownerLabel, this.groupLabel, this.otherLabel};
            for (int i = 0; i < permissionComponents.length; ++i) {
                permissionComponents[i].setEnabled(this.enablePermissionsCheckBox.isSelected());
            }
            // disableUnixPermissions is the inverse of the check box: the old value passed is the
            // box state and the new value its negation.
            this.changeProperty(super.installer, "disableUnixPermissions", new Boolean(this.enablePermissionsCheckBox.isSelected()), new Boolean(!this.enablePermissionsCheckBox.isSelected()));
        } else if (component == this.aixRegistrationCheckBox) {
            // Both AIX branches act on the controller created by the latest setup.
            this.aixEntryController.setEnabled(this.aixRegistrationCheckBox.isSelected());
        } else if (component == this.aixConfigureButton) {
            this.aixEntryController.showDialog();
        }
    }

    @Override
    public void itemStateChanged(ItemEvent event) {
        if (this.updating) {
            return;
        }
        Component component = (Component)event.getSource();
        if (component == this.linkFolderChooser) {
            this.changeProperty(TSolaris.getShortcutsFolder(), "solarisMagicFolder", null, this.linkFolderChooser.getSelectedFolder());
        } else if (component == this.installFolderChooser) {
            this.changeProperty(TSolaris.getInstallDirFolder(), "solarisMagicFolder", null, this.installFolderChooser.getSelectedFolder());
        }
    }

    // Builds the octal permission digits (read = 4, write = 2, execute = 1) for owner, group and other.
    private String getPermissionsString() {
        int owner = 0;
        int group = 0;
        int other = 0;
        if (this.ownerExecuteCheckBox.isSelected()) {
            owner++;
        }
        if (this.ownerWriteCheckBox.isSelected()) {
            owner += 2;
        }
        if (this.ownerReadCheckBox.isSelected()) {
            owner += 4;
        }
        if (this.groupExecuteCheckBox.isSelected()) {
            group++;
        }
        if (this.groupWriteCheckBox.isSelected()) {
            group += 2;
        }
        if (this.groupReadCheckBox.isSelected()) {
            group += 4;
        }
        if (this.otherExecuteCheckBox.isSelected()) {
            other++;
        }
        if (this.otherWriteCheckBox.isSelected()) {
            other += 2;
        }
        if (this.otherReadCheckBox.isSelected()) {
            other += 4;
        }
        // Each sum lies in 0 to 7, so the result is three digits; e.g. owner read, write and
        // execute, group read and execute, other read give 7, 5, 4 and "754".
        return new StringBuffer().append(new Integer(owner).toString()).append(new Integer(group).toString()).append(new Integer(other).toString()).toString();
    }

    public void addPropertyChangeListener(PropertyChangeListener listener) {
    }

    public void removePropertyChangeListener(PropertyChangeListener listener) {
    }

    /**
     * Rebuilds every control from the installer model. The updating flag is held for the whole
     * method, so the setSelected, setText and setSelectedFolder calls below do not come back
     * through actionPerformed, itemStateChanged or textChanged and write the model while it is
     * being read.
     */
    public synchronized void setup() {
        this.updating = true;
        // The RPM dialog is built here on the first call; later calls skip it.
        if (!this.dialogCreated) {
            this.dialogCreated = true;
            this.createRpmSpecDialog();
        }
        this.linkFolderChooser.setSelectedFolder(TSolaris.getShortcutsFolder().getSolarisMagicFolder());
        this.linkFolderPathField.setText(TSolaris.getShortcutsFolder().getSolarisMagicFolderPath());
        this.installFolderChooser.setSelectedFolder(TSolaris.getInstallDirFolder().getSolarisMagicFolder());
        this.installFolderPathField.setText(TSolaris.getInstallDirFolder().getSolarisMagicFolderPath());
        // A missing value or one shorter than three characters is replaced by "775", which is
        // stored straight into the installer without going through changeProperty.
        String permissions = this.getInstaller().getUnixPermissions();
        if (permissions == null || permissions.length() < 3) {
            permissions = "775";
            this.getInstaller().setUnixPermissions(permissions);
        }
        // Longer values keep only their last three characters, e.g. "0644" becomes "644".
        if (permissions.length() > 3) {
            permissions = permissions.substring(permissions.length() - 3, permissions.length());
        }
        // Each character is parsed alone; a non-digit throws NumberFormatException, and a digit 8
        // or 9 matches none of the sets below, clearing all three boxes of that class.
        int ownerDigit = new Integer(permissions.substring(0, 1));
        int groupDigit = new Integer(permissions.substring(1, 2));
        int otherDigit = new Integer(permissions.substring(2, 3));
        // Read is set for digits 4 to 7, write for 2, 3, 6 and 7, execute for odd digits; e.g.
        // owner digit 6 selects read and write and clears execute.
        if (ownerDigit == 4 || ownerDigit == 5 || ownerDigit == 6 || ownerDigit == 7) {
            this.ownerReadCheckBox.setSelected(true);
        } else {
            this.ownerReadCheckBox.setSelected(false);
        }
        if (ownerDigit == 2 || ownerDigit == 3 || ownerDigit == 6 || ownerDigit == 7) {
            this.ownerWriteCheckBox.setSelected(true);
        } else {
            this.ownerWriteCheckBox.setSelected(false);
        }
        if (ownerDigit == 1 || ownerDigit == 3 || ownerDigit == 5 || ownerDigit == 7) {
            this.ownerExecuteCheckBox.setSelected(true);
        } else {
            this.ownerExecuteCheckBox.setSelected(false);
        }
        if (groupDigit == 4 || groupDigit == 5 || groupDigit == 6 || groupDigit == 7) {
            this.groupReadCheckBox.setSelected(true);
        } else {
            this.groupReadCheckBox.setSelected(false);
        }
        if (groupDigit == 2 || groupDigit == 3 || groupDigit == 6 || groupDigit == 7) {
            this.groupWriteCheckBox.setSelected(true);
        } else {
            this.groupWriteCheckBox.setSelected(false);
        }
        if (groupDigit == 1 || groupDigit == 3 || groupDigit == 5 || groupDigit == 7) {
            this.groupExecuteCheckBox.setSelected(true);
        } else {
            this.groupExecuteCheckBox.setSelected(false);
        }
        if (otherDigit == 4 || otherDigit == 5 || otherDigit == 6 || otherDigit == 7) {
            this.otherReadCheckBox.setSelected(true);
        } else {
            this.otherReadCheckBox.setSelected(false);
        }
        if (otherDigit == 2 || otherDigit == 3 || otherDigit == 6 || otherDigit == 7) {
            this.otherWriteCheckBox.setSelected(true);
        } else {
            this.otherWriteCheckBox.setSelected(false);
        }
        if (otherDigit == 1 || otherDigit == 3 || otherDigit == 5 || otherDigit == 7) {
            this.otherExecuteCheckBox.setSelected(true);
        } else {
            this.otherExecuteCheckBox.setSelected(false);
        }
        // The permission controls are enabled only when disableUnixPermissions is false, matching
        // the enablePermissions branch of actionPerformed.
        this.enablePermissionsCheckBox.setSelected(!this.getInstaller().getDisableUnixPermissions());
        Component[] permissionComponents = new Component[]{this.ownerWriteCheckBox, this.ownerReadCheckBox, this.ownerExecuteCheckBox, this.groupReadCheckBox, this.groupWriteCheckBox, this.groupExecuteCheckBox, this.otherReadCheckBox, this.otherWriteCheckBox, this.otherExecuteCheckBox, this.readLabel, this.writeLabel, this.executeLabel, this.ownerLabel, this.groupLabel, this.otherLabel};
        for (int i = 0; i < permissionComponents.length; ++i) {
            permissionComponents[i].setEnabled(this.enablePermissionsCheckBox.isSelected());
        }
        this.updateUIModesAndSearchPaths();
        RPMSpec rpmSpec = this.getInstaller().getRPMSpec();
        // Each registration box is selected, and its configure button enabled, only when the model
        // object exists and is enabled; a missing RPMSpec or AIXEntry reads as off.
        boolean enabled = rpmSpec != null && rpmSpec.getEnabled();
        this.rpmRegistrationCheckBox.setSelected(enabled);
        this.rpmConfigureButton.setEnabled(enabled);
        AIXEntry aixEntry = this.getInstaller().getAIXEntry();
        enabled = aixEntry != null && aixEntry.getEnabled();
        this.aixRegistrationCheckBox.setSelected(enabled);
        this.aixConfigureButton.setEnabled(enabled);
        // A new controller replaces the previous one on every call.
        this.aixEntryController = new AIXEntryController(this.getInstaller(), this);
        // Clearing the flag last lets later user edits reach the handlers again.
        this.updating = false;
    }

    /**
     * Refills the UI mode combos from the UI types the installer supports and hands the VM search
     * data to its panel.
     */
    private void updateUIModesAndSearchPaths() {
        // Holds mode keys, not display labels; each combo shows TPanelLF.getUiModeLabel of each
        // key.
        Vector<String> vector = new Vector<String>();
        if (this.getInstaller().getSupportsAWTUI() || this.getInstaller().getSupportsSwingUI()) {
            vector.add("GUI");
        }
        if (this.getInstaller().getSupportsConsoleUI()) {
            vector.add("Console");
        }
        if (this.getInstaller().getSupportsSilentUI()) {
            vector.add("Silent");
        }
        if (this.installerUIModeComboBox != null) {
            String defaultMode = this.getInstaller().getRuntimeUIMode().getDefaultUnixInstallerUIMode();
            this.installerUIModeComboBox.removeAllItems();
            for (int i = 0; i < vector.size(); ++i) {
                String displayName = TPanelLF.getUiModeLabel((String)vector.get(i));
                this.installerUIModeComboBox.addItem(displayName);
            }
            // The stored default is selected when it is among the supported keys, otherwise the
            // first entry is chosen. Example: with Swing and silent support only, the keys are GUI
            // and Silent, and a stored Console default falls back to the first entry.
            if (vector.contains(defaultMode)) {
                this.installerUIModeComboBox.selectItem(TPanelLF.getUiModeLabel(defaultMode));
            } else {
                this.installerUIModeComboBox.setSelectedItem(vector.get(0));
            }
        }
        if (this.uninstallerUIModeComboBox != null) {
            String defaultMode = this.getInstaller().getRuntimeUIMode().getDefaultUnixUninstallerUIMode();
            // SAME_AS_INSTALLER is inserted only after the installer combo is filled, so only the
            // uninstaller list has it, at the front; e.g. GUI, Silent becomes SAME_AS_INSTALLER,
            // GUI, Silent.
            vector.add(0, "SAME_AS_INSTALLER");
            this.uninstallerUIModeComboBox.removeAllItems();
            for (int i = 0; i < vector.size(); ++i) {
                String displayName = TPanelLF.getUiModeLabel((String)vector.get(i));
                this.uninstallerUIModeComboBox.addItem(displayName);
            }
            if (vector.contains(defaultMode)) {
                this.uninstallerUIModeComboBox.selectItem(TPanelLF.getUiModeLabel(defaultMode));
            } else {
                this.uninstallerUIModeComboBox.setSelectedItem(vector.get(0));
            }
        }
        // Search paths and executable patterns are read from the installer on every setup call.
        this.vmSearchPathPanel.setSearchPaths(this.getInstaller().getUnixVmSearchPaths());
        this.vmSearchPathPanel.setPatterns(this.getInstaller().getUnixVmSearchExePatterns());
    }

    /**
     * The cast requires MagicFolder.get(158) to be a ShortcutsMF; textChanged, itemStateChanged
     * and setup all reach the link folder through here.
     */
    private static ShortcutsMF getShortcutsFolder() {
        return (ShortcutsMF)MagicFolder.get(158);
    }

    /**
     * The cast requires MagicFolder.get(155) to be an InstallDirMF; the install-folder chooser and
     * subpath field read and write this folder.
     */
    private static InstallDirMF getInstallDirFolder() {
        return (InstallDirMF)MagicFolder.get(155);
    }

    /**
     * These static accessors give the anonymous listeners in createRpmSpecDialog access to this
     * instance's customizer, validation and dialog.
     */
    public static RPMSpecCustomizer getRpmSpecCustomizer(TSolaris solaris) {
        return solaris.rpmSpecCustomizer;
    }

    public static boolean validateComponents(TSolaris solaris, Component[] components, boolean closing) {
        return solaris.validateComponents(components, closing);
    }

    public static DesignerDialog getDialog(TSolaris solaris) {
        return solaris.rpmSpecDialog;
    }
}
