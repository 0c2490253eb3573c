/*
 * Provides the designer panel for an installer's project-wide settings: classpath order, bundled
 * VM installation, runtime access method, valid VM search behavior and JCE encryption. createUI
 * must run first, because it builds the controls, lays them out through buildLayout and wires them
 * through addListeners. After that, every user edit reaches actionPerformed, itemStateChanged,
 * onFieldChanged or the vmListPanel callbacks, and each of these writes a single installer or
 * build-settings property through setPropertyValue. setup works the other way, copying the
 * installer's current values back into the controls. It reruns whenever this panel or an enclosing
 * TaskCustomizer is shown, and it raises the shared updating flag so that the listeners it
 * triggers do not write those values back.
 */
package com.zerog.ia.designer.customizers;

import com.zerog.ia.designer.DesignerHost;
import com.zerog.ia.designer.TaskCustomizer;
import com.zerog.ia.designer.build.BuildSettings;
import com.zerog.ia.designer.gui.zgbutton.ZGTaskButton;
import com.zerog.ia.installer.FileAction;
import com.zerog.ia.installer.Installer;
import com.zerog.util.IAResourceBundle;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.beans.PropertyChangeListener;
import java.util.Enumeration;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;

import unnamed.Features;
import unnamed.PlainPanel;
import unnamed.GridPanel;
import unnamed.CustomButton;
import unnamed.CustomLabel;
import unnamed.ClasspathPanel;
import unnamed.CustomRadioButton;
import unnamed.CustomList;
import unnamed.Themes;
import unnamed.CustomCheckBox;
import unnamed.BaseBorder;
import unnamed.FontSettings;
import unnamed.FieldChangeListener;
import unnamed.CustomTextField;
import unnamed.ComponentRegistry;
import unnamed.DirectoryChooser;
import unnamed.Components;
import unnamed.FieldEvent;

/**
 * Acts as the single listener for its own controls: buttons, checkboxes and radios arrive through
 * actionPerformed, the folder chooser through itemStateChanged, and the two text fields through
 * onFieldChanged.
 */
public class TOperation extends TaskCustomizer implements ActionListener, ItemListener, FieldChangeListener
{
    private CustomLabel finetuneLabel;

    private CustomLabel classpathListLabel;

    /**
     * Holds one row per installer classpath element, added in vector order by setup, so a selected
     * row index is also the index into getInstaller().getClasspath().
     */
    private CustomList classpathList;

    private CustomButton removeButton;

    private CustomButton upButton;

    private CustomButton downButton;

    /**
     * Stays null unless the service-support feature is enabled in createUI, so every later use
     * checks for null first.
     */
    private CustomCheckBox addServiceSupportCheckBox = null;

    /**
     * Chooses the folder the bundled VM is installed under; its selection is stored as the
     * folder's numeric id in the JREInstallDirectory property.
     */
    private DirectoryChooser jreInstallDirChooser;

    private CustomCheckBox bundledJvmCheckBox;

    /**
     * Together with bundledJvmCheckBox, decides the integer written to bundledJREInstall; it is
     * enabled only while a bundled VM is selected.
     */
    private CustomCheckBox launchAnywhereCheckBox;

    private CustomCheckBox onlyWhenVmNotFoundCheckBox;

    /**
     * Stores the inverse of the installer's uninstallJRE flag, so checking it writes false.
     */
    private CustomCheckBox doNotRemoveBundledVmCheckBox;

    private CustomLabel vmInstallFolderLabel;

    private CustomLabel separatorLabel; // this is the "/" between the jreInstallDirChooser and the jreDirectoryNameField
    // text fields

    private CustomTextField jreDirectoryNameField;

    /**
     * Wrapped in runtimeAccessGroup with the other three radios, so selecting one clears the rest;
     * each writes its own runtimeAccessType string.
     */
    private CustomRadioButton offRadio;

    private CustomRadioButton classloadRadio;

    private CustomRadioButton classpathRadio;

    private CustomRadioButton remoteRadio;

    private ButtonGroup runtimeAccessGroup;

    /**
     * Becomes true on the first setup call, once the shown listener is attached, so later calls do
     * not attach it again to the same components.
     */
    public boolean initialized = false;

    private CustomCheckBox useJceCheckBox;

    private CustomLabel algorithmLabel;

    private CustomTextField algorithmField;

    /**
     * Edits the VM search choice and the valid VM pattern through the ValidVMListData callbacks
     * supplied in createUI.
     */
    private ValidVMListPanel vmListPanel;

    public TOperation(ZGTaskButton button, DesignerHost desHost)
    {
        super(button, desHost);
    }

    /**
     * Rebuilds the controls from the installer every time a component it is attached to becomes
     * visible, so the panel reflects changes made elsewhere while it was hidden.
     */
    public ComponentAdapter shownListener = new ComponentAdapter()
    {
        public void componentShown(ComponentEvent evt)
        {
            setup();
        }
    };

    /**
     * Creates every control with its default state, then lays them out and attaches listeners; it
     * does not read the installer, so setup must follow before the controls show real values.
     */
    public void createUI()
    {
        applyTheme(Themes.current());
        setForeground(Color.black);
        setBackground(Components.background);
        setFont(FontSettings.defaultFont);
        finetuneLabel = new CustomLabel(IAResourceBundle.getValue("Designer.Customizer.TOperation.finetuneClasspathSettings"));
        classpathListLabel = new CustomLabel(IAResourceBundle.getValue("Designer.Customizer.TOperation.classpathList"));
        classpathListLabel.setFont(FontSettings.boldFont);
        // Keeps the classpath list at least 80 pixels tall in its preferred, minimum and reported
        // sizes, so the layout cannot shrink it to a sliver.
        classpathList = new CustomList()
        {
            public Dimension getPreferredSize()
            {
                Dimension pref = super.getPreferredSize();
                if (pref != null && pref.height < 80)
                {
                    pref.height = 80;
                }
                return pref;
            }

            public Dimension getMinimumSize()
            {
                Dimension pref = super.getMinimumSize();
                if (pref != null && pref.height < 80)
                {
                    pref.height = 80;
                }
                return pref;
            }

            public Dimension getSize()
            {
                Dimension pref = super.getSize();
                if (pref != null && pref.height < 80)
                {
                    pref.height = 80;
                }
                return pref;
            }

        };
        classpathList.setVisibleRows(7);
        removeButton = new CustomButton(IAResourceBundle.getValue("Designer.Customizer.remove"));
        // Shrinks each of the three list buttons to the current font size minus
        // FontSettings.sizeDelta(), keeping the font's name and style.
        removeButton.applyFont(new java.awt.Font(removeButton.getFont().getName(), removeButton.getFont().getStyle(), removeButton.getFont().getSize() - FontSettings.sizeDelta()));
        upButton = new CustomButton(IAResourceBundle.getValue("Designer.Customizer.TOperation.up"));
        upButton.applyFont(new java.awt.Font(upButton.getFont().getName(), upButton.getFont().getStyle(), upButton.getFont().getSize() - FontSettings.sizeDelta()));
        downButton = new CustomButton(IAResourceBundle.getValue("Designer.Customizer.TOperation.down"));
        downButton.applyFont(new java.awt.Font(downButton.getFont().getName(), downButton.getFont().getStyle(), downButton.getFont().getSize() - FontSettings.sizeDelta()));
        // Creates the service-support checkbox only when the feature is enabled; buildLayout,
        // addListeners, actionPerformed and setup all skip it when it is null.
        if (Features.isEnabled(Features.SERVICE_SUPPORT))
        {
            addServiceSupportCheckBox = new CustomCheckBox(IAResourceBundle.getValue("Designer.Customizer.TOperation.addServiceSupport"), false);
        }
        vmInstallFolderLabel = new CustomLabel(IAResourceBundle.getValue("Designer.Customizer.TOperation.vmInstallFolder"));
        jreInstallDirChooser = Components.createDirectoryChooser();
        separatorLabel = new CustomLabel("/");
        jreDirectoryNameField = new CustomTextField();
        // Rejects the listed characters in the directory name, which keeps it a single name
        // segment appended after the "/" separator label.
        jreDirectoryNameField.setForbiddenChars("\\/:*?\"<>|");
        bundledJvmCheckBox = new CustomCheckBox(IAResourceBundle.getValue("Designer.Customizer.TOperation.installBundledVirtualMachine"), false);
        // Starts checked, but setup overwrites this from bundledJREInstall before the user sees
        // real data.
        launchAnywhereCheckBox = new CustomCheckBox(IAResourceBundle.getValue("Designer.Customizer.TOperation.onlyWhenInstallingLaunchAnywhere"), true);
        onlyWhenVmNotFoundCheckBox = new CustomCheckBox(IAResourceBundle.getValue("Designer.Customizer.TOperation.onlyWhenVMNotFound"), false);
        doNotRemoveBundledVmCheckBox = new CustomCheckBox(IAResourceBundle.getValue("Designer.Customizer.TOperation.doNotRemoveBundledVM"), false);
        offRadio = new CustomRadioButton("off");
        classloadRadio = new CustomRadioButton("classload");
        classpathRadio = new CustomRadioButton("classpath");
        remoteRadio = new CustomRadioButton("remote");
        runtimeAccessGroup = new ButtonGroup();
        runtimeAccessGroup.add(offRadio);
        runtimeAccessGroup.add(classloadRadio);
        runtimeAccessGroup.add(classpathRadio);
        runtimeAccessGroup.add(remoteRadio);
        // Fills the chooser with its selectable folders, one by id and the rest as MagicFolder
        // instances; setup later selects among them by the installer's stored folder id.
        jreInstallDirChooser.addFolderById(139023);
        jreInstallDirChooser.addFolder(com.zerog.ia.installer.util.magicfolders.MagicFolder.get(7));
        jreInstallDirChooser.addFolder(com.zerog.ia.installer.util.magicfolders.MagicFolder.get(158));
        jreInstallDirChooser.addFolder(com.zerog.ia.installer.util.magicfolders.MagicFolder.get(16));
        jreInstallDirChooser.addFolder(com.zerog.ia.installer.util.magicfolders.MagicFolder.get(996));
        jreInstallDirChooser.addFolder(com.zerog.ia.installer.util.magicfolders.MagicFolder.get(11));
        jreInstallDirChooser.addFolder(com.zerog.ia.installer.util.magicfolders.MagicFolder.get(2));
        jreInstallDirChooser.addFolder(com.zerog.ia.installer.util.magicfolders.MagicFolder.get(22));
        jreInstallDirChooser.addFolder(com.zerog.ia.installer.util.magicfolders.MagicFolder.get(23));
        jreInstallDirChooser.addFolder(com.zerog.ia.installer.util.magicfolders.MagicFolder.get(25));
        jreInstallDirChooser.addFolder(com.zerog.ia.installer.util.magicfolders.MagicFolder.get(24));
        jreInstallDirChooser.addFolder(com.zerog.ia.installer.util.magicfolders.MagicFolder.get(999));
        jreInstallDirChooser.addFolder(com.zerog.ia.installer.util.magicfolders.MagicFolder.get(998));
        jreInstallDirChooser.addFolder(com.zerog.ia.installer.util.magicfolders.MagicFolder.get(997));
        jreInstallDirChooser.addFolder(com.zerog.ia.installer.util.magicfolders.MagicFolder.get(981));
        jreInstallDirChooser.addFolder(com.zerog.ia.installer.util.magicfolders.MagicFolder.get(983));
        jreInstallDirChooser.addFolder(com.zerog.ia.installer.util.magicfolders.MagicFolder.get(1111));
        jreInstallDirChooser.addFolder(com.zerog.ia.installer.util.magicfolders.MagicFolder.get(1112));
        jreInstallDirChooser.addFolder(com.zerog.ia.installer.util.magicfolders.MagicFolder.get(993));
        // Registered after the folders are added, so filling the chooser does not route through
        // itemStateChanged.
        jreInstallDirChooser.addItemListener(this);
        useJceCheckBox = new CustomCheckBox(IAResourceBundle.getValue("Designer.Customizer.TOperation.useJCE"));
        algorithmLabel = new CustomLabel(IAResourceBundle.getValue("Designer.Customizer.TOperation.algorithm"));
        // Starts disabled and is enabled only while useJceCheckBox is checked, both here in setup
        // and in actionPerformed.
        algorithmLabel.setEnabled(false);
        algorithmField = new CustomTextField();
        algorithmField.setEnabled(false);
        // Routes changes in the VM list panel straight to the installer: the search choice is
        // boxed as an Integer into vmListSearchBehavior, and the pattern text goes into
        // validVmList.
        vmListPanel = new ValidVMListPanel(new ValidVMListData()
        {
            public void onVMChoiceChanged(int choice)
            {
                setPropertyValue(getInstaller(), "vmListSearchBehavior", null, new Integer(choice));
            }

            public void onPatternChanged(String pattern)
            {
                setPropertyValue(getInstaller(), "validVmList", null, pattern);
            }
        });
        vmListPanel.setBackground(getBackground());
        // In createTitledBorder, 1 and 2 are TitledBorder.LEFT justification and TitledBorder.TOP
        // position, the same pair used by every titled border in this panel.
        vmListPanel.setBorder(BorderFactory.createTitledBorder(new BaseBorder(), 
            IAResourceBundle.getValue("Designer.Customizer.TOperation.jvmSearchValidVMBehavior"), 1, 2, FontSettings.titleFont));

        buildLayout();
        addListeners();
        // Disables the folder chooser and name field to match the unchecked bundled-VM box; setup
        // reapplies this rule once real values are loaded.
        jreInstallDirChooser.setEnabled(bundledJvmCheckBox.isSelected());
        jreDirectoryNameField.setEnabled(bundledJvmCheckBox.isSelected());
        ComponentRegistry.register(this);
    }

    /**
     * Stacks the section panels vertically, with i as the next free row. The classpath panel takes
     * row 0 and the bundled-VM panel row 1, followed by the runtime-access panel only in advanced
     * mode. The VM list panel, the security panel and an empty filler come after. Outside advanced
     * mode the last three take rows 2 to 4; in advanced mode they take rows 3 to 5.
     */
    private void buildLayout()
    {
        int i = 0;
        Container p0 = new PlainPanel();
        // Places the up, down and remove buttons side by side in a single row of equal-width cells
        // with 5 pixels between them.
        p0.setLayout(new GridLayout(1, 3, 5, 0));
        p0.add(upButton);
        p0.add(downButton);
        p0.add(removeButton);
        // end p0
        ClasspathPanel p1 = new ClasspathPanel();
        p1.setBackground(getBackground());
        p1.setBorder(BorderFactory.createTitledBorder(new BaseBorder(), " " + IAResourceBundle.getValue("Designer.Customizer.TOperation.classpathSettings") + " ", 1, 2, FontSettings.titleFont));
        Container p4 = new GridPanel();
        p1.addComponent(finetuneLabel, 0, 0, 0, 1, GridBagConstraints.HORIZONTAL, new Insets(0, 10, 0, 10), GridBagConstraints.WEST, 1.0D, 0.0D);
        p1.addComponent(classpathListLabel, 0, 1, 0, 1, GridBagConstraints.HORIZONTAL, new Insets(5, 10, 0, 10), GridBagConstraints.WEST, 1.0D, 0.0D);
        // Gives the classpath list both horizontal and vertical weight, so it is the part of this
        // section that grows when space is added.
        p1.addComponent(classpathList, 0, 2, 0, 1, GridBagConstraints.BOTH, new Insets(0, 10, 0, 10), GridBagConstraints.WEST, 1.0D, 1.0D);
        p1.addComponent(p0, 0, 3, 0, 1, GridBagConstraints.NONE, new Insets(5, 10, 10, 10), GridBagConstraints.CENTER, 0.0D, 0.0D);
        // Adds row 4 of the classpath section only when the service-support checkbox exists.
        if (addServiceSupportCheckBox != null)
        {
            p1.addComponent(addServiceSupportCheckBox, 0, 4, 0, 1, GridBagConstraints.HORIZONTAL, new Insets(0, 10, 0, 10), GridBagConstraints.WEST, 1.0D, 0.0D);
        }
        addToLayout(p1, 0, i, 0, 1, GridBagConstraints.BOTH, new Insets(10, 10, 0, 10), GridBagConstraints.NORTHWEST, 1.0D, 0.0D);
        // end p1.a
        GridPanel p2 = new GridPanel();
        p2.setBorder(BorderFactory.createTitledBorder(new BaseBorder(), IAResourceBundle.getValue("Designer.Customizer.TOperation.bundledVirtualMachine"), 1, 2, FontSettings.titleFont));
        p2.addComponent(bundledJvmCheckBox, 0, 0, 1, 1, GridBagConstraints.NONE, new Insets(0, 10, 0, 0), GridBagConstraints.NORTHWEST, 0.0D, 0.0D);
        p2.addComponent(vmInstallFolderLabel, 1, 0, 0, 1, GridBagConstraints.HORIZONTAL, new Insets(0, 50, 0, 10), GridBagConstraints.WEST, 1.0D, 0.0D);
        p2.addComponent(launchAnywhereCheckBox, 0, 1, 1, 1, GridBagConstraints.NONE, new Insets(3, 30, 0, 0), GridBagConstraints.WEST, 0.0D, 1.0D);
        // Uses a negative top inset of 10 on the chooser, separator and name field to pull that
        // row up level with the launch-anywhere checkbox beside it.
        p2.addComponent(jreInstallDirChooser, 1, 1, 1, 1, GridBagConstraints.NONE, new Insets(-10, 50, 0, 0), GridBagConstraints.WEST, 0.0D, 0.0D);
        p2.addComponent(separatorLabel, 2, 1, 1, 1, GridBagConstraints.NONE, new Insets(-10, 3, 0, 0), GridBagConstraints.WEST, 0.0D, 0.0D);
        p2.addComponent(jreDirectoryNameField, 3, 1, 0, 1, GridBagConstraints.HORIZONTAL, new Insets(-10, 3, 0, 10), GridBagConstraints.WEST, 1.0D, 0.0D);
        p2.addComponent(onlyWhenVmNotFoundCheckBox, 0, 2, 0, 1, GridBagConstraints.NONE, new Insets(3, 30, 0, 0), GridBagConstraints.WEST, 0.0D, 1.0D);
        p2.addComponent(doNotRemoveBundledVmCheckBox, 0, 3, 0, 1, GridBagConstraints.NONE, new Insets(3, 10, 10, 0), GridBagConstraints.WEST, 0.0D, 1.0D);
        // Places an empty label that takes both weights, soaking up spare space in the bundled-VM
        // grid so the real controls stay packed to the top left.
        p2.addComponent(new CustomLabel(), 1, 2, 0, 0, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), GridBagConstraints.WEST, 1.0D, 1.0D);
        i = i + 1;
        addToLayout(p2, 0, i, 0, 1, GridBagConstraints.HORIZONTAL, new Insets(5, 10, 0, 10), GridBagConstraints.NORTHWEST, 1.0D, 0.0D);
        // end p2.a
        Container p3 = new GridPanel();
        // Builds the four radio buttons into a one-column grid even when the advanced-mode section
        // that shows them is skipped.
        p3.setLayout(new GridLayout(4, 1, 0, 0));
        p3.add(offRadio);
        p3.add(classloadRadio);
        p3.add(classpathRadio);
        p3.add(remoteRadio);
        // Shows the runtime-access section only in advanced mode; otherwise the radios are never
        // added to the visible layout, and the rows below shift up by one.
        if (com.zerog.ia.installer.util.Preferences.isAdvancedMode())
        {
            GridPanel p7 = new GridPanel();
            p7.setBorder(BorderFactory.createTitledBorder(new BaseBorder(), " Runtime Access Method ", 1, 2, FontSettings.titleFont));
            p7.addComponent(p3, 0, 1, 1, 0, GridBagConstraints.NONE, new Insets(3, 30, 10, 0), GridBagConstraints.WEST, 0.0D, 1.0D);
            i = i + 1;
            addToLayout(p7, 0, i, 0, 1, GridBagConstraints.HORIZONTAL, new Insets(5, 10, 0, 10), GridBagConstraints.NORTHWEST, 1.0D, 0.0D);
            // end p7.a
        }
        GridPanel p5 = new GridPanel();
        p5.setBorder(BorderFactory.createTitledBorder(new BaseBorder(), IAResourceBundle.getValue("Designer.Customizer.TOperation.security"), 1, 2, FontSettings.titleFont));
        p5.addComponent(useJceCheckBox, 0, 0, 0, 1, GridBagConstraints.NONE, new Insets(0, 10, 0, 0), GridBagConstraints.NORTHWEST, 0.0D, 0.0D);
        p5.addComponent(algorithmLabel, 0, 1, 1, 1, GridBagConstraints.NONE, new Insets(5, 10, 0, 0), GridBagConstraints.NORTHWEST, 0.0D, 0.0D);
        p5.addComponent(algorithmField, 1, 1, 0, 1, GridBagConstraints.HORIZONTAL, new Insets(5, 10, 5, 5), GridBagConstraints.NORTHWEST, 1.0D, 0.0D);
        i = i + 1;
        addToLayout(vmListPanel, 0, i, 0, 1, GridBagConstraints.HORIZONTAL, new Insets(5, 10, 0, 10), GridBagConstraints.NORTHWEST, 1.0D, 0.0D);
        i = i + 1;
        addToLayout(p5, 0, i, 0, 1, GridBagConstraints.HORIZONTAL, new Insets(5, 10, 0, 10), GridBagConstraints.NORTHWEST, 1.0D, 0.0D);
        // end p5
        i = i + 1;
        // Adds an empty panel with vertical weight 1 as the last row, so extra height collects
        // below the sections instead of spreading between them.
        Container p6 = new PlainPanel();
        addToLayout(p6, 0, i, 0, 0, GridBagConstraints.HORIZONTAL, new Insets(0, 10, 10, 10), GridBagConstraints.NORTHWEST, 1.0D, 1.0D);
    }

    /**
     * Must run after buildLayout has created all controls; the service-support checkbox is
     * attached only when it exists, and the two text fields use field listeners rather than action
     * listeners.
     */
    private void addListeners()
    {
        removeButton.addActionListener(this);
        upButton.addActionListener(this);
        downButton.addActionListener(this);
        if (addServiceSupportCheckBox != null)
        {
            addServiceSupportCheckBox.addActionListener(this);
        }
        jreDirectoryNameField.addFieldListener(this);
        bundledJvmCheckBox.addActionListener(this);
        launchAnywhereCheckBox.addActionListener(this);
        onlyWhenVmNotFoundCheckBox.addActionListener(this);
        doNotRemoveBundledVmCheckBox.addActionListener(this);
        offRadio.addActionListener(this);
        classpathRadio.addActionListener(this);
        classloadRadio.addActionListener(this);
        remoteRadio.addActionListener(this);
        useJceCheckBox.addActionListener(this);
        algorithmField.addFieldListener(this);
    }

    /**
     * Fired when the user selects a different JRE install folder.
     *
     * @param evt The ItemEvent.
     */
    public void itemStateChanged(ItemEvent evt)
    {
        // Ignores chooser events raised while setup is pushing installer values into the controls,
        // so the programmatic selectFolder call does not write the id back.
        if (updating)
        {
            return;
        }
        Component source = (Component) evt.getSource();
        if (source == jreInstallDirChooser)
        {
            // Stores the chosen folder's numeric id, not a path, which is the same form setup
            // reads back through MagicFolder.get.
            setPropertyValue(getInstaller(), "JREInstallDirectory", null, new Integer(jreInstallDirChooser.getSelectedFolder().getId()));
        }
    }

    /**
     * Is true only inside setup, while model values are copied into controls; actionPerformed and
     * itemStateChanged return early while it is set.
     */
    private boolean updating = false;

    /**
     * Dispatches on the event source, and each branch changes one part of the installer. Classpath
     * edits reorder or remove elements in the installer's classpath vector and then call setup to
     * rebuild the list. Every other branch writes one property through setPropertyValue. The
     * updating guard keeps the changes setup makes from looping back here.
     */
    public void actionPerformed(ActionEvent evt)
    {
        if (updating)
        {
            return;
        }
        Component source = (Component) evt.getSource();
        if (source == removeButton)
        {
            int cpi = classpathList.getSelectedIndex();
            // Does nothing when no row is selected, because getSelectedIndex gives a negative
            // index then.
            if (cpi >= 0)
            {
                Object victim = getInstaller().getClasspath().elementAt(cpi);
                // Removes a FileAction entry through the action itself; any other entry is removed
                // from the vector directly, and the change is reported through setPropertyValue
                // with no property name.
                if (victim instanceof FileAction)
                {
                    FileAction fa = (FileAction) victim;
                    fa.removeFromClasspath();
                }
                else
                {
                    getInstaller().getClasspath().removeElementAt(cpi);
                    setPropertyValue(getTarget(), null, null, null);
                }
                // Rebuilds the list after removal so its rows again match the vector, and only
                // then restores a selection.
                setup();
                // Selects the row above the removed one. For example, removing row 2 selects row
                // 1, while removing row 0 selects the new row 0 if any rows are left.
                cpi--;
                if (cpi >= 0)
                {
                    classpathList.setSelectedIndex(cpi);
                }
                else
                {
                    if (classpathList.getItemCount() > 0)
                    {
                        classpathList.setSelectedIndex(0);
                    }
                }
            }
        }
        else if (source == upButton)
        {
            int cpi = classpathList.getSelectedIndex();
            // Requires an index above 0, because the first entry cannot move up. For example,
            // index 3 is removed and reinserted at 2, and row 2 is then selected so repeated
            // clicks keep moving the same entry.
            if (cpi > 0)
            {
                Vector cp = getInstaller().getClasspath();
                Object up = cp.elementAt(cpi);
                cp.removeElementAt(cpi);
                cp.insertElementAt(up, cpi - 1);
                setPropertyValue(getTarget(), null, null, null);
                setup();
                classpathList.setSelectedIndex(cpi - 1);
            }
        }
        else if (source == downButton)
        {
            int cpi = classpathList.getSelectedIndex();
            Vector cp = getInstaller().getClasspath();
            // Accepts only indexes from 0 to size minus 2, so the last entry cannot move down.
            // With 5 entries, index 3 moves to 4, while index 4 is ignored.
            if (cpi > -1 && cpi < cp.size() - 1)
            {
                Object down = cp.elementAt(cpi);
                cp.removeElementAt(cpi);
                cp.insertElementAt(down, cpi + 1);
                setPropertyValue(getTarget(), null, null, null);
                setup();
                classpathList.setSelectedIndex(cpi + 1);
            }
        }
        else if ((addServiceSupportCheckBox != null) && (source == addServiceSupportCheckBox))
        {
            // Stores service support on the installer's build settings rather than on the
            // installer itself.
            setPropertyValue((BuildSettings) getInstaller().getBuildSettings(), "requiresServiceSupport", null, new Boolean(addServiceSupportCheckBox.isSelected()));
        }
        else if (source == bundledJvmCheckBox || source == launchAnywhereCheckBox)
        {
            // Derives bundledJREInstall from two checkboxes: bundled unchecked gives 4, bundled
            // checked without launch-anywhere gives 1, and both checked gives 2. setup reverses
            // this, treating 1 or 2 as bundled and only 2 as launch-anywhere.
            if (!bundledJvmCheckBox.isSelected())
            {
                setPropertyValue(getInstaller(), "bundledJREInstall", null, new Integer(4));
            }
            else
            {
                if (!launchAnywhereCheckBox.isSelected())
                {
                    setPropertyValue(getInstaller(), "bundledJREInstall", null, new Integer(1));
                }
                else
                {
                    setPropertyValue(getInstaller(), "bundledJREInstall", null, new Integer(2));
                }
            }
            // Enables the dependent bundled-VM controls only while a bundled VM is selected, the
            // same rule setup applies when loading.
            launchAnywhereCheckBox.setEnabled(bundledJvmCheckBox.isSelected());
            onlyWhenVmNotFoundCheckBox.setEnabled(bundledJvmCheckBox.isSelected());
            doNotRemoveBundledVmCheckBox.setEnabled(bundledJvmCheckBox.isSelected());
            jreInstallDirChooser.setEnabled(bundledJvmCheckBox.isSelected());
            jreDirectoryNameField.setEnabled(bundledJvmCheckBox.isSelected());
        }
        else if (source == onlyWhenVmNotFoundCheckBox)
        {
            setPropertyValue(getInstaller(), "onlyInstallBundledVMIfOneNotFoundInSystem", null, new Boolean(onlyWhenVmNotFoundCheckBox.isSelected()));
        }
        else if (source == doNotRemoveBundledVmCheckBox)
        {
            // Writes the negation, so a checked "do not remove" box sets uninstallJRE to false.
            setPropertyValue(getInstaller(), "uninstallJRE", null, new Boolean(!doNotRemoveBundledVmCheckBox.isSelected()));
        }
        else if (source == offRadio)
        {
            setPropertyValue(getInstaller(), "runtimeAccessType", null, "off");
        }
        else if (source == classloadRadio)
        {
            setPropertyValue(getInstaller(), "runtimeAccessType", null, "classload");
        }
        else if (source == classpathRadio)
        {
            setPropertyValue(getInstaller(), "runtimeAccessType", null, "classpath");
        }
        else if (source == remoteRadio)
        {
            // The remote radio stores "axis", which is the value setup matches when it reselects
            // remoteRadio.
            setPropertyValue(getInstaller(), "runtimeAccessType", null, "axis");
        }
        else if (source == useJceCheckBox)
        {
            // Writes the JCE flag and then enables or disables the algorithm label and field to
            // match it.
            setPropertyValue(getInstaller(), "useJCEEncryption", null, new Boolean(useJceCheckBox.isSelected()));
            algorithmLabel.setEnabled(useJceCheckBox.isSelected());
            algorithmField.setEnabled(useJceCheckBox.isSelected());
        }
    }

    /**
     * Copies the full current text of the changed field into its installer property:
     * JREDirectoryName for the directory name and EncryptionAlgorithm for the algorithm.
     */
    public void onFieldChanged(FieldEvent event)
    {
        Component source = (Component) event.getSource();
        if (source == jreDirectoryNameField)
        {
            setPropertyValue(getInstaller(), "JREDirectoryName", null, jreDirectoryNameField.getText());
        }
        else if (source == algorithmField)
        {
            setPropertyValue(getInstaller(), "EncryptionAlgorithm", null, algorithmField.getText());
        }
    }

    /**
     * Not used for TOperation.
     *
     */
    public void addPropertyChangeListener(PropertyChangeListener pcl)
    {
    }

    /**
     * Not used for TOperation.
     *
     */
    public void removePropertyChangeListener(PropertyChangeListener pcl)
    {
    }

    /**
     * Loads every control from the installer, rebuilding the classpath list from scratch. It needs
     * createUI to have run first. The bundled-VM and classpath parts run with updating raised so
     * their listeners do not write back, then the radios, JCE controls and VM list panel are set
     * afterwards.
     */
    public synchronized void setup()
    {
        if (!initialized)
        {
            // Walks from this panel up through its parents and attaches shownListener to each
            // TaskCustomizer it meets, including this one, so showing any of them reruns setup.
            Component p = this;
            while (p != null)
            {
                if (p instanceof TaskCustomizer)
                {
                    p.addComponentListener(shownListener);
                }
                p = (Component) p.getParent();
            }
            initialized = true;
        }
        Installer installer = (Installer) getTarget();
        // Raises updating before any control changes, so the selection and checkbox changes below
        // are not treated as user edits.
        updating = true;
        // Clears the list before refilling it, which keeps each row index equal to its element's
        // index in the classpath vector.
        classpathList.clearItems();
        String designerDir = "";
        String syspropseperator = "";
        int sz = 0;
        int seperator = 0;
        for (Enumeration en = getInstaller().getClasspath().elements(); en.hasMoreElements();)
        {
            Object next = en.nextElement();
            // A String entry is split at its first '/', or failing that its first '\\', and the
            // prefix is shown in angle brackets. For example, "lib/a.jar" lists as "<lib>/a.jar"
            // and "x\\y.jar" as "<x>/y.jar". A String with neither separator is listed as it is.
            if (next instanceof String)
            {
                seperator = ((String) next).indexOf('/');
                if (seperator == -1)
                {
                    seperator = ((String) next).indexOf('\\');
                }
                if (seperator != -1)
                {
                    designerDir = ((String) next).substring(0, seperator);
                    syspropseperator = (((String) next).substring(seperator + 1));
                    classpathList.addItem("<" + designerDir + ">" + "/" + syspropseperator);
                }
                else
                {
                    classpathList.addItem((String) next);
                }
            }
            else if (next instanceof FileAction)
            {
                // Lists a FileAction by its own classpath text.
                classpathList.addItem(((FileAction) next).getClasspath());
            }
            else
            {
                // Entries that are neither String nor FileAction are reported on stderr and listed
                // by their text.
                System.err.println(next + " is not a valid element for the classpath variable");
                classpathList.addItem(String.valueOf(next));
            }
        }
        // Reads service support from the build settings only when both the checkbox and the build
        // settings exist.
        if (addServiceSupportCheckBox != null && installer.getBuildSettings() != null)
        {
            addServiceSupportCheckBox.setSelected(((BuildSettings) installer.getBuildSettings()).getRequiresServiceSupport());
        }
        // Converts the stored folder id back into a MagicFolder and selects it in the chooser.
        jreInstallDirChooser.selectFolder(com.zerog.ia.installer.util.magicfolders.MagicFolder.get(getInstaller().getJREInstallDirectory()));
        jreDirectoryNameField.setText(getInstaller().getJREDirectoryName());
        // Treats bundledJREInstall values 1 and 2 as bundled VM selected; any other value leaves
        // the box unchecked.
        bundledJvmCheckBox.setSelected((getInstaller().getBundledJREInstall() == 1) || (getInstaller().getBundledJREInstall() == 2));
        jreInstallDirChooser.setEnabled(bundledJvmCheckBox.isSelected());
        jreDirectoryNameField.setEnabled(bundledJvmCheckBox.isSelected());
        launchAnywhereCheckBox.setSelected(getInstaller().getBundledJREInstall() == 2);
        onlyWhenVmNotFoundCheckBox.setSelected(getInstaller().getOnlyInstallBundledVMIfOneNotFoundInSystem());
        // Inverts uninstallJRE into the "do not remove" checkbox, mirroring the write in
        // actionPerformed.
        doNotRemoveBundledVmCheckBox.setSelected(!getInstaller().getUninstallJRE());
        launchAnywhereCheckBox.setEnabled(bundledJvmCheckBox.isSelected());
        onlyWhenVmNotFoundCheckBox.setEnabled(bundledJvmCheckBox.isSelected());
        doNotRemoveBundledVmCheckBox.setEnabled(bundledJvmCheckBox.isSelected());
        // Clears updating before the runtime-access, JCE and VM list controls are set.
        updating = false;
        // Select the current runtime access method
        String rtAccess = getInstaller().getRuntimeAccessType();
        // Selects the radio whose value matches the stored runtime access type; "axis" maps to
        // remoteRadio, and a value that matches none of the four leaves the group as it was.
        if (rtAccess == "off")
        {
            offRadio.setSelected(true);
        }
        else if (rtAccess == "classpath")
        {
            classpathRadio.setSelected(true);
        }
        else if (rtAccess == "classload")
        {
            classloadRadio.setSelected(true);
        }
        else if (rtAccess == "axis")
        {
            remoteRadio.setSelected(true);
        }
        // Applies the JCE flag to the checkbox and uses the same flag to enable the algorithm
        // label and field, as actionPerformed does.
        useJceCheckBox.setSelected(getInstaller().getUseJCEEncryption());
        algorithmLabel.setEnabled(getInstaller().getUseJCEEncryption());
        algorithmField.setText(getInstaller().getEncryptionAlgorithm());
        algorithmField.setEnabled(getInstaller().getUseJCEEncryption());
        vmListPanel.selectVMOption(getInstaller().getVmListSearchBehavior());
        vmListPanel.setPatternText(getInstaller().getValidVmList());
        // Shows the VM list from the build settings in the panel only when build settings exist.
        BuildSettings is = (BuildSettings) getInstaller().getBuildSettings();
        if (is != null)
        {
            vmListPanel.setInstallerVMLabel(is.getValidVMList());
        }

    }
}
