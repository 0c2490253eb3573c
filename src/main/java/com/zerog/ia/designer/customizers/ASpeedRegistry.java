/*
 * Builds and drives a Swing editor panel for a SpeedRegistry action. The panel edits a comment,
 * where the registry entries come from (a hand-edited list, or a chosen .reg or .zgr file), a
 * 32/64-bit registry view choice, and an uninstall option. The constructor builds the widgets,
 * lays them out and wires listeners. setup() then copies the action's state into the widgets, and
 * it is called again after every change to the mode, the file or the entry list. User edits are
 * written back through setProperty. Entry-list edits are made on a copy in a table editor dialog
 * and are kept only when OK is pressed.
 */
package com.zerog.ia.designer.customizers;

import com.zerog.ia.installer.actions.SpeedRegistry;
import com.zerog.ia.installer.util.SpeedRegistryData;
import com.zerog.util.IAResourceBundle;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Font;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.io.File;
import java.util.Vector;

import javax.swing.ButtonGroup;
import javax.swing.JFileChooser;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JViewport;
import javax.swing.ListSelectionModel;
import javax.swing.ScrollPaneConstants;
import javax.swing.table.AbstractTableModel;

import unnamed.ZeroGButton;
import unnamed.ZeroGColors;
import unnamed.ZeroGComboBox;
import unnamed.ZeroGDialog;
import unnamed.ZeroGEntryListPanel;
import unnamed.ZeroGFileChooser;
import unnamed.ZeroGFonts;
import unnamed.ZeroGGridBagPanel;
import unnamed.ZeroGLabel;
import unnamed.ZeroGMessageDialog;
import unnamed.ZeroGMultiLineLabel;
import unnamed.ZeroGPanelStyler;
import unnamed.ZeroGRadioButton;
import unnamed.ZeroGTableBorder;
import unnamed.ZeroGTableEditor;
import unnamed.ZeroGTextEvent;
import unnamed.ZeroGTextField;
import unnamed.ZeroGTextListener;
import unnamed.ZeroGUtil;
import unnamed.ZeroGWindows;

/**
 * Acts as its own listener for buttons, radios, the mode panel, the comment field and the
 * uninstall combo, so each handler dispatches on the event source.
 */
public class ASpeedRegistry extends ActionDashboard implements ActionListener, ZeroGTextListener, ItemListener {

    /**
     * Stays null until setup() or the first event handler fetches the action, so the table model
     * and refreshEntries treat null as "nothing to show".
     */
    private SpeedRegistry speedRegistry;

    /**
     * Replaced by a new editor on each openEntryEditor call; the OK listener reads whichever
     * editor is current.
     */
    private ZeroGTableEditor entryEditor = null;

    private ZeroGLabel commentLabel;

    private ZeroGLabel uninstallLabel;

    private ZeroGRadioButton fileRadio;

    private ZeroGRadioButton registryEntriesRadio;

    private ZeroGTextField fileNameField;

    private ZeroGTextField commentField;

    private ZeroGButton editEntriesButton;

    private ZeroGButton chooseFileButton;

    private ZeroGButton importFileButton;

    private ButtonGroup modeGroup;

    /**
     * Its item order must match the stored uninstall option: index 0 rollback, 1 remove if
     * unchanged, 2 force removal, 3 do not uninstall. setup() selects by that stored number, and
     * itemStateChanged saves the index back.
     */
    private ZeroGComboBox uninstallCombo = null;
    private ZeroGMultiLineLabel formatOption;
    private JScrollPane tableScrollPane;
    private JTable table;
    private RegistryModePanel modePanel;
    /**
     * Returned by the table for every mouse position and also set on the scroll pane and viewport,
     * so the same hint shows anywhere over the list.
     */
    private static final String clickToEditText =
            IAResourceBundle.getValue(
                    "Designer.Customizer.ASpeedRegistryEntry.clickToEdit");
    private String savedText = null;

    private ZeroGEntryListPanel entryPanel;

    //Property list
    private Vector propertyList = new Vector();
    private PropertyChangeSupport propertyChangeSupport = null;

    /**
     * Shared with the OK and Cancel listeners created in openEntryEditor, which hide it.
     */
    private ZeroGDialog dialog = null;

    private static final String rollbackText = IAResourceBundle
            .getValue("Designer.Customizer.ASpeedRegistryEntry.rollbackToPrevious");
    private static final String doNotUninstallText = IAResourceBundle
            .getValue("Designer.Customizer.doNotUninstall");
    private static final String removeIfUnchangedText = IAResourceBundle
            .getValue("Designer.Customizer.ASpeedRegistryEntry.removeIfNotChanged");
    private static final String forceRemovalText = IAResourceBundle
            .getValue("Designer.Customizer.ASpeedRegistryEntry.forceRemoval");
    private static final String regEditFormatText = IAResourceBundle
            .getValue("Designer.Customizer.ASpeedRegistryEntry.choseRegEditFormat");

    /**
     * Order matters: layout needs the components to exist, listeners attach to them, and styling
     * runs last over the filled basicPanel.
     */
    public ASpeedRegistry(String name) {
        super(name);

        this.setFont(ZeroGFonts.defaultFont);
        createComponents();
        layoutComponents();
        addListeners();
        ZeroGPanelStyler.applyStyle(basicPanel);
    }

    /**
     * Uses the action's display name as the panel name.
     */
    public ASpeedRegistry() {
        this(SpeedRegistry.DISPLAY_NAME);
    }

    /**
     * Creates every widget, the table model that reads straight from speedRegistry, and the scroll
     * pane around the table.
     */
    public void createComponents() {

        modePanel = new RegistryModePanel();
        modePanel.setFont(ZeroGFonts.defaultFont);

        commentLabel = new ZeroGLabel(IAResourceBundle
                .getValue("Designer.Customizer.comment"));

        uninstallLabel = new ZeroGLabel(IAResourceBundle
                .getValue("Designer.Customizer.ASpeedRegistryEntry.uninstallOptions"));

        editEntriesButton = new ZeroGButton(IAResourceBundle
                .getValue("Designer.Customizer.ASpeedRegistryEntry.editEntries"));
        chooseFileButton = new ZeroGButton(IAResourceBundle
                .getValue("Designer.Customizer.chooseFile"));

        importFileButton = new ZeroGButton(IAResourceBundle
                .getValue("Designer.Customizer.ASpeedRegistryEntry.importFile"));

        commentField = new ZeroGTextField();

        fileNameField = new ZeroGTextField();
        // Read-only; it only ever shows the file picked through chooseFileButton, or a hint.
        fileNameField.setEditable(false);

        registryEntriesRadio = new ZeroGRadioButton(
                IAResourceBundle
                        .getValue("Designer.Action.SpeedRegistryEntry.registryEntries")
                        + ":", false);

        fileRadio = new ZeroGRadioButton(IAResourceBundle
                .getValue("Designer.Customizer.chooseAFile") + ":",
                false);

        formatOption = new ZeroGMultiLineLabel(regEditFormatText);

        // Grouping keeps the two source radios mutually exclusive; actionPerformed compares
        // fileRadio against the action's useFile flag.
        modeGroup = new ButtonGroup();
        modeGroup.add(registryEntriesRadio);
        modeGroup.add(fileRadio);

        uninstallCombo = new ZeroGComboBox();
        uninstallCombo.addItem(rollbackText);
        uninstallCombo.addItem(removeIfUnchangedText);
        uninstallCombo.addItem(forceRemovalText);
        uninstallCombo.addItem(doNotUninstallText);

        // Replaces the enclosing scroll pane's border only when this table really is that
        // viewport's view, so a table placed elsewhere keeps its border.
        table = new JTable() {

            public void configureEnclosingScrollPane() {
                super.configureEnclosingScrollPane();
                Container p = getParent();
                if (p instanceof JViewport) {
                    Container gp = p.getParent();
                    if (gp instanceof JScrollPane) {
                        JScrollPane scrollPane = (JScrollPane) gp;
                        JViewport viewport = scrollPane.getViewport();
                        if (viewport == null || viewport.getView() != this) {
                            return;
                        }
                        scrollPane.setBorder(new ZeroGTableBorder());
                    }
                }
            }

            public String getToolTipText(MouseEvent e) {
                return clickToEditText;
            }
        };
        // Four columns: the key, then up to three values taken by position from each
        // SpeedRegistryData.
        AbstractTableModel model = new AbstractTableModel() {

            public int getColumnCount() {
                return 4;
            }

            // Reports zero rows whenever there is no action or no list yet, so an empty or
            // unloaded action renders as an empty table.
            public int getRowCount() {
                if (ASpeedRegistry.this == null || speedRegistry == null
                        || speedRegistry.getPropertyList() == null)
                    return 0;
                else
                    return speedRegistry.getPropertyList().size();
            }

            // Column 0 is the key, and columns 1 to 3 map to getValue(0) to getValue(2) cast to
            // String. For example, column 2 returns property.getValue(1). Any other column index
            // yields "".
            public Object getValueAt(int row, int column) {
                String temp = "";
                if (speedRegistry == null)
                    return "";
                SpeedRegistryData property = (SpeedRegistryData) speedRegistry
                        .getPropertyList().elementAt(row);
                switch (column) {
                    case 0:
                        temp = property.getKey();
                        break;
                    case 1:
                        temp = (String) property.getValue(0);
                        break;
                    case 2:
                        temp = (String) property.getValue(1);
                        break;
                    case 3:
                        temp = (String) property.getValue(2);
                        break;
                }
                return temp;
            }

            public String getColumnName(int column) {
                String name = "";
                switch (column) {
                    case 0:
                        name = SpeedRegistryData.KEY_COLUMN;
                        break;
                    case 1:
                        name = SpeedRegistryData.FIRST_VALUE_COLUMN;
                        break;
                    case 2:
                        name = SpeedRegistryData.SECOND_VALUE_COLUMN;
                        break;
                    case 3:
                        name = SpeedRegistryData.THIRD_VALUE_COLUMN;
                        break;
                }
                return name;
            }

        };
        table.setModel(model);
        table.setColumnSelectionAllowed(false);
        table.setRowSelectionAllowed(true);
        // Only one row at a time can be selected, with cells not individually selectable.
        table.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        table.getColumnModel().getSelectionModel().setSelectionMode(
                ListSelectionModel.SINGLE_SELECTION);
        Font f = table.getFont();
        // The table's own font is discarded; the default designer font is used for both cells and
        // header.
        f = ZeroGFonts.defaultFont;
        table.setFont(f);
        table.getTableHeader().setFont(f);
        tableScrollPane = new JScrollPane(table);
        tableScrollPane.getViewport().setBackground(Color.white);
        // Always shows the vertical scrollbar, so the layout does not shift when rows are added.
        tableScrollPane.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS);

        entryPanel = new ZeroGEntryListPanel();

        // At construction speedRegistry is still null, so this returns at once; real content
        // appears once setup() runs.
        refreshEntries();
    }

    public void layoutComponents() {
        // Nested panel that keeps the edit and import buttons side by side in one cell next to the
        // registry-entries radio.
        ZeroGGridBagPanel layout = new ZeroGGridBagPanel();
        layout.addConstrained(editEntriesButton, 0, 0, 1, 1, 0, new Insets(0, 0, 0, 0),
                GridBagConstraints.WEST, 0.00, 0.00);
        layout.addConstrained(importFileButton, 1, 0, 1, 1, 0, new Insets(0, 3, 0, 0),
                GridBagConstraints.WEST, 0.00, 0.00);

        // Row counter: row 0 comment, 1 entries radio and buttons, 2 file radio, file field and
        // chooser button, 3 format note, 4 mode panel, 5 uninstall option, 6 entry list.
        int cntr = 0;
        basicPanel.addConstrained(commentLabel, 0, cntr, 1, 1, 0, new Insets(10, 10, 0, 0),
                GridBagConstraints.WEST, 0.00, 0.00);
        basicPanel.addConstrained(commentField, 1, cntr, 0, 1, GridBagConstraints.HORIZONTAL,
                new Insets(10, 5, 0, 10),
                GridBagConstraints.WEST, 1.0, 0.00);
        cntr++;

        basicPanel.addConstrained(registryEntriesRadio, 0, cntr, 1, 1, 0,
                new Insets(10, 10, 0, 0),
                GridBagConstraints.WEST, 0.00, 0.00);
        basicPanel.addConstrained(layout, 1, cntr, 0, 1, 0, new Insets(10, 5, 0, 10),
                GridBagConstraints.WEST, 1.0, 0.00);
        cntr++;

        basicPanel.addConstrained(fileRadio, 0, cntr, 1, 1, 0, new Insets(5, 10, 0, 0),
                GridBagConstraints.WEST, 0.00, 0.00);
        basicPanel.addConstrained(fileNameField, 1, cntr, 1, 1,
                GridBagConstraints.HORIZONTAL, new Insets(5, 5, 0, 0),
                GridBagConstraints.WEST, 1.0, 0.00);
        basicPanel.addConstrained(chooseFileButton, 2, cntr, 0, 1, 0, new Insets(5, 5, 0, 10),
                GridBagConstraints.WEST, 0.00, 0.00);
        cntr++;

        // The negative top inset pulls the format note up tight under the file name field.
        basicPanel.addConstrained(formatOption, 1, cntr, 1, 1,
                GridBagConstraints.HORIZONTAL, new Insets(-1, 5, 0, 0),
                GridBagConstraints.WEST, 1.0, 0.00);
        cntr++;

        basicPanel.addConstrained(modePanel, 0, cntr, 0, 1,
                GridBagConstraints.HORIZONTAL, new Insets(5, 10, 0, 10),
                GridBagConstraints.WEST, 1.0, 0.00);
        cntr++;

        basicPanel.addConstrained(uninstallLabel, 0, cntr, 1, 1, 0,
                new Insets(10, 10, 0, 0),
                GridBagConstraints.WEST, 0.00, 0.00);
        basicPanel.addConstrained(uninstallCombo, 1, cntr, 0, 1, 0,
                new Insets(10, 5, 0, 10),
                GridBagConstraints.WEST, 1.0, 0.00);

        // Only one of the text entry list and the table is placed on the panel. The table still
        // gets its model and mouse listeners either way.
        if (ZeroGUtil.useTextEntryList) {
            cntr++;
            basicPanel.addConstrained(entryPanel, 0, cntr, 0, 0, 1, new Insets(5, 10, 10, 10),
                    GridBagConstraints.WEST, 1.0, 1.0);
        } else {
            cntr++;
            basicPanel.addConstrained(tableScrollPane, 0, cntr, 0, 0, 1, new Insets(5, 10, 10, 10),
                    GridBagConstraints.WEST, 1.0, 1.0);
        }
    }

    /**
     * Builds one display string per entry from the propertyList field, which setup() refreshes
     * from the action just before calling. For keyPath "A\B", value name "V", type "T" and data
     * "1", the line reads "A\B::V::T::1". A null or empty list clears the panel and shows the "no
     * variable" message instead.
     */
    private synchronized void refreshEntries() {

        if (speedRegistry == null) return;
        if (propertyList == null || propertyList.size() == 0) {
            //No entry specified
            entryPanel.clear();
            entryPanel.setMessage(IAResourceBundle.getValue(
                    "Designer.Customizer.noVariableSpecified"));
        } else {
            String[] entries = new String[propertyList.size()];
            for (int i = 0; i < propertyList.size(); i++) {
                SpeedRegistryData data = (SpeedRegistryData) propertyList.elementAt(i);
                entries[i] = data.getKeyPath() + "::" + data.getValueName() + "::" + data.getDataType() + "::" + data.getData();
            }
            entryPanel.setEntries(entries);
            repaint();
        }
    }

    private void addListeners() {
        commentField.addTextListener(this);
        // Events from the mode panel carry none of the known sources, so they land in the final
        // else branch of actionPerformed.
        modePanel.addRegListener(this);
        editEntriesButton.addActionListener(this);
        chooseFileButton.addActionListener(this);
        importFileButton.addActionListener(this);
        registryEntriesRadio.addActionListener(this);
        fileRadio.addActionListener(this);
        uninstallCombo.addItemListener(this);

        MouseAdapter mouseAdapter = new MouseAdapter() {

            // A double click opens the editor only in entries mode; in file mode the list comes
            // from the file and is not edited here.
            public void mouseClicked(MouseEvent e) {
                if (e.getClickCount() >= 2 && !speedRegistry.getUseFile())
                    openEntryEditor();
            }
        };
        // Registering on the scroll pane, the table and the viewport lets a double click on empty
        // space below the rows also open the editor.
        tableScrollPane.addMouseListener(mouseAdapter);
        table.addMouseListener(mouseAdapter);
        tableScrollPane.getViewport().addMouseListener(mouseAdapter);

        tableScrollPane.setToolTipText(clickToEditText);
        tableScrollPane.getViewport().setToolTipText(clickToEditText);

    }

    /**
     * Re-syncs every widget from the action. It is called after each mode change, file choice,
     * import and editor OK, so it must tolerate being run many times.
     */
    public void setup() {

        speedRegistry = (SpeedRegistry) getAction();

        boolean isFileMode = speedRegistry.getUseFile();

        registryEntriesRadio.setSelected(!isFileMode);
        fileRadio.setSelected(isFileMode);

        // Entries mode enables edit and import; file mode enables only the chooser and the file
        // name field.
        editEntriesButton.setEnabled(!isFileMode);
        importFileButton.setEnabled(!isFileMode);
        chooseFileButton.setEnabled(isFileMode);
        fileNameField.setEnabled(isFileMode);
        fileNameField.setEditable(false);

        // Expects the stored option to be a valid combo index, 0 to 3.
        uninstallCombo.setSelectedIndex(speedRegistry.getUninstallOptions());

        String comment = speedRegistry.getComment();
        // A blank or whitespace-only comment is displayed as the default comment in hint color,
        // rather than left empty.
        if (comment == null || comment.trim().equals("")) {
            commentField.setText(SpeedRegistry.DEFAULT_COMMENT);
            commentField.setForeground(ZeroGColors.getHintColor());
        } else {
            commentField.setText(comment);
            commentField.setForeground(ZeroGColors.getTextColor());
        }

        // In entries mode any previously chosen file is cleared, so a stale path is not kept once
        // the user leaves file mode.
        if (!speedRegistry.getUseFile()) {
            setProperty(speedRegistry, "resourcePath", null, "");
            setProperty(speedRegistry, "resourceName", null, "");
        }

        //Display file
        String resourceName = speedRegistry.getResourceName();
        if (resourceName == null || "".equals(resourceName.trim())) {
            fileNameField.setText(IAResourceBundle.getValue("Designer.Customizer.noFileSelected"));
            fileNameField.setForeground(ZeroGColors.getHintColor());
        } else {
            String path = speedRegistry.getResourcePath();
            // Joins the directory and name with the platform separator. On Unix, "/data" and
            // "x.reg" give "/data/x.reg", which is then passed through formatPath for display.
            String finalString = path + File.separator + resourceName;
            fileNameField.setText(ZeroGUtil.formatPath(finalString));
            fileNameField.setForeground(ZeroGColors.getTextColor());
        }

        //Update "propertyList" to the latest "speedRegistry.getPropertyList()"
        propertyList = speedRegistry.getPropertyList();
        // Shows the list as it stands now; the table is refreshed separately below.
        refreshEntries();

        //Extract registry entries from file
        if (speedRegistry.getPropertyList() == null
                && speedRegistry.getUseFile()
                && speedRegistry.getResourceName() != null && !speedRegistry.getResourceName().equals("")
                && speedRegistry.getResourcePath() != null && !speedRegistry.getResourcePath().equals("")) {
            // Reads the file only when the action has no list yet, is in file mode, and has both a
            // non-empty path and name. A null result leaves the list unset.
            Vector properties = loadEntries(speedRegistry.getResourcePath(), speedRegistry.getResourceName());
            if (properties != null)
                setProperty(speedRegistry, "propertyList", null, properties);

        }

        //Refresh the table from the "SpeedRegistry" data
        ((AbstractTableModel) table.getModel()).fireTableDataChanged();
        ((AbstractTableModel) table.getModel()).fireTableStructureChanged();

        //If SpeedRegistry is one of the uninstall actions then hide
        //the file mode and uninstall options, turn off file mode
        //and enable editing the entries.
        if (getInstaller().getAllUninstallActions().contains(speedRegistry)) {
            // For uninstall actions the file source and uninstall options are hidden, and entries
            // mode is forced on both the widgets and the action.
            chooseFileButton.setVisible(false);
            fileRadio.setVisible(false);
            fileNameField.setVisible(false);
            registryEntriesRadio.setVisible(false);
            registryEntriesRadio.setSelected(true);
            editEntriesButton.setEnabled(true);
            importFileButton.setEnabled(true);
            speedRegistry.setUseFile(false);
            uninstallCombo.setVisible(false);
            uninstallLabel.setVisible(false);
        }

        // Mirrors the stored 64-bit flag into the mode panel's radio choice.
        if (speedRegistry.getTarget64BitReg()) {
            modePanel.selectUse64Bit();
        } else {
            modePanel.selectUse32Bit();
        }

        // Enables the registry-view controls according to whether the action overrides the
        // installer's view.
        modePanel.setRegViewEnabled(speedRegistry.getOverrideInstallerRegView());
    }

    /**
     * Each text event writes the whole field into the action's comment and switches to normal text
     * color, so any edit ends the hint styling.
     */
    public void onCommentEvent(ZeroGTextEvent evt) {
        Component component = (Component) evt.getSource();
        // Fetches the action lazily in case text events arrive before setup().
        if (speedRegistry == null) speedRegistry = (SpeedRegistry) getAction();

        if (component == commentField) {

            //Action
            setProperty((SpeedRegistry) getAction(), "comment", null,
                    commentField.getText());
            commentField.setForeground(ZeroGColors.getTextColor());
            fireModified();
        }
    }

    public void actionPerformed(ActionEvent e) {
        Component component = (Component) e.getSource();
        if (speedRegistry == null) speedRegistry = (SpeedRegistry) getAction();

        if (component == registryEntriesRadio
                || component == fileRadio) {
            // Clicking the radio that is already selected does nothing. In entries mode (useFile
            // false), clicking the file radio gives true != false, so the list is emptied, useFile
            // becomes true, and setup() enables only the chooser.
            if (fileRadio.isSelected() == speedRegistry.getUseFile()) return;
            //Reset the speedRegistryData list
            setProperty(speedRegistry, "propertyList", null, new Vector());
            setProperty(super.action, "useFile", null,
                    new Boolean(fileRadio.isSelected()));
            fireModified();
            setup();
        } else if (component == editEntriesButton) {
            openEntryEditor();
            getDashboardPanel().repaint();
        } else if (component == importFileButton) {
            importEntries();
            getDashboardPanel().repaint();
        } else if (component == chooseFileButton) {
            // File mode is switched on before the chooser opens, so it stays on even if the user
            // cancels.
            setProperty(super.action, "useFile", null,
                    new Boolean(true));
            chooseResourceFile();
            getDashboardPanel().repaint();
        } else {
            // Reached for mode-panel events; both registry-view flags are copied from the panel
            // each time, whichever control changed.
            setProperty(speedRegistry, "overrideInstallerRegView", null,
                    new Boolean(modePanel.isAccessRegView()));
            setProperty(speedRegistry, "target64BitReg", null,
                    new Boolean(modePanel.isUse64Bit()));
        }
    }

    public void itemStateChanged(ItemEvent e) {

        Component component = (Component) e.getSource();
        if (component == uninstallCombo) {
            // Deselect and select events both read the current selection, so either one stores the
            // same final index.
            int option = uninstallCombo.getSelectedIndex();
            setProperty(speedRegistry, "uninstallOptions", null,
                    new Integer(option));
        }
    }

    /**
     * Opens the table editor on a clone of the action's list, so adding or removing rows touches
     * the action only when OK commits. The clone is shallow, so the SpeedRegistryData elements
     * themselves are shared. A null list starts the editor empty.
     */
    private void openEntryEditor() {
        entryEditor = new ZeroGTableEditor(
            com.zerog.ia.installer.util.SpeedRegistryData.class);
        // New rows are created from this blank prototype.
        entryEditor.getEditorModel().setPrototype(new SpeedRegistryData());

        Vector list = speedRegistry.getPropertyList();
        Vector listCopy = null;
        if (list == null) {
            listCopy = new Vector();
        } else {
            listCopy = (Vector) list.clone();
        }

        entryEditor.setData(listCopy);
        // The editor model reports a missing key or duplicate keys with these messages.
        entryEditor.getEditorModel().setMissingKeyMessage(IAResourceBundle.getValue(
                "Designer.Customizer.ASpeedRegistryEntry.mustEnterKey"));
        entryEditor.getEditorModel().setDuplicateKeyMessage(IAResourceBundle.getValue(
                "Designer.Customizer.ASpeedRegistryEntry.errDuplicateKeys"));
        ActionListener okListener = new ActionListener() {
            public void actionPerformed(ActionEvent ae) {
                dialog.setVisible(false);
                // A null result from the editor is stored as an empty list, so the action never
                // receives null from here; setup() then redisplays everything.
                if (entryEditor.getData() == null) {
                    setProperty(speedRegistry, "propertyList", null, new Vector());
                } else {
                    setProperty(speedRegistry, "propertyList", null,
                            entryEditor.getData());
                }
                setup();
            }
        };
        ActionListener cancelListener = new ActionListener() {
            public void actionPerformed(ActionEvent ae) {
                dialog.setVisible(false);
            }
        };
        dialog = ZeroGTableEditor.createDialog(this, IAResourceBundle
                .getValue("Designer.Action.SpeedRegistryEntry.registryEntries"), entryEditor, okListener, cancelListener);
        // Fixed size of 700 by 600 pixels for the entry editor dialog.
        dialog.setSize(700, 600);
        dialog.setVisible(true);

    }

    /**
     * Picks a .reg or .zgr file and replaces the action's list with its entries, then opens the
     * editor on them for review. A cancelled chooser leaves everything unchanged. An unreadable
     * file (null result) leaves the old list in place but still opens the editor.
     */
    private void importEntries() {
        File file = chooseRegistryFile();
        if (file == null)
            return;
        Vector properties = loadEntries(file.getParent(), file
                .getName());
        if (properties != null)
            setProperty(speedRegistry, "propertyList", null, properties);

        openEntryEditor();
        setup();
    }

    /**
     * Records the chosen file's directory and name on the action and loads its entries at once.
     * The list is only replaced when loading returns a result.
     */
    private void chooseResourceFile() {
        File file = chooseRegistryFile();
        if (file == null)
            return;
        setProperty(speedRegistry, "resourcePath", null, file.getParent());
        setProperty(speedRegistry, "resourceName", null, file.getName());

        Vector properties = loadEntries(
                speedRegistry.getResourcePath(), speedRegistry.getResourceName());
        if (properties != null)
            setProperty(speedRegistry, "propertyList", null, properties);

        setup();
    }

    /**
     * Offers three filters with no "all files" option, and still checks the extension itself.
     * Returns null when nothing is chosen or the extension is not supported; in the unsupported
     * case a message dialog explains the accepted formats.
     */
    private File chooseRegistryFile() {
        File regFile = null;
        Frame parent = ZeroGWindows.getFrame(this);
        ZeroGFileChooser fileChooser = new ZeroGFileChooser(IAResourceBundle.getValue("Designer.Customizer.ASpeedRegistryEntry.chooseRegisrtyFile"), JFileChooser.FILES_ONLY);
        fileChooser.addFilter(new String[]{".zgr"}, IAResourceBundle.getValue("Designer.Customizer.ASpeedRegistryEntry.iaWindowsRegistryFiles"));
        fileChooser.addFilter(new String[]{".reg"}, IAResourceBundle.getValue("Designer.Customizer.ASpeedRegistryEntry.windowsRegistryFiles"));
        fileChooser.addFilter(new String[]{".reg", ".zgr"}, IAResourceBundle.getValue("Designer.Customizer.ASpeedRegistryEntry.supportedRegistryFiles"));
        fileChooser.setAcceptAllFileFilterUsed(false);
        fileChooser.open(parent);
        String file = fileChooser.getFileName();
        if (file != null && !file.trim().equals("")) {
            // Lowercasing is used only for the extension test; the File is built from the name
            // exactly as the chooser returned it.
            file = file.toLowerCase();
            if (file.endsWith(".reg") || file.endsWith(".zgr")) {
                regFile = new File(fileChooser.getDirectory(), fileChooser.getFileName());
                fileChooser.close();
            } else {
                fileChooser.close();
                new ZeroGMessageDialog(parent, IAResourceBundle.getValue("Designer.Customizer.ASpeedRegistryEntry.invalidFormat"),
                        IAResourceBundle.getValue("Designer.Customizer.ASpeedRegistryEntry.fileNotSupported"),
                        regEditFormatText,
                        0, true).show();

            }
        }
        return regFile;
    }

    /**
     * Dispatches on the extension regardless of case. "Setup.REG" lowercases to "setup.reg" and is
     * read by readRegFile under its original name. Any other extension returns null, which callers
     * treat as "keep the current list".
     */
    private Vector loadEntries(String path, String file) {
        Vector updatedPropertyList = null;
        // The chooser accepts the extensions in any case
        String lowerCaseName = file.toLowerCase();
        if (lowerCaseName.endsWith(".reg")) {
            updatedPropertyList = speedRegistry.readRegFile(path, file);
        } else if (lowerCaseName.endsWith(".zgr")) {
            updatedPropertyList = speedRegistry.readZgrFile(path, file);
        }
        return updatedPropertyList;
    }

    /**
     * Forwards to propertyChangeSupport only when one exists; otherwise the call does nothing.
     */
    public void addPropertyChangeListener(PropertyChangeListener listener) {
        if (this.propertyChangeSupport != null)
            propertyChangeSupport.addPropertyChangeListener(listener);
    }

    /**
     * Removing is likewise skipped when there is no propertyChangeSupport.
     */
    public void removePropertyChangeListener(PropertyChangeListener listener) {
        if (this.propertyChangeSupport != null)
            propertyChangeSupport.removePropertyChangeListener(listener);
    }

    public void propertyChange(PropertyChangeEvent pce) {
    }

}
