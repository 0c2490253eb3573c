/*
 * Builds a three-tab designer panel for a DIMReference: a general tab shows its name, source path,
 * unique id, version, editable destination path and read-only meta tags, and one tab each lists
 * its build and its runtime variables. Every inner table model and editor reads the outer panel's
 * getCustomizedObject() on each call instead of holding its own copy of the data, so setup() is
 * what makes all three views re-read the object after it changes. An edited variable value travels
 * from the JTable into the DIMVariable, then through tableChanged, which refreshes the selected
 * tree node and sets the reference's dirty flags. Choosing a .dim file in the general tab parses
 * it, updates the customized reference from it and calls setup() again.
 */
package com.zerog.ia.designer.customizers;

import com.installshield.dim.factory.DimParseException;
import com.zerog.ia.installer.dim.DIMMetaTag;
import com.zerog.ia.installer.dim.DIMReference;
import com.zerog.ia.installer.dim.DIMVariable;
import com.zerog.ia.installer.util.IAStatement;
import com.zerog.util.IAResourceBundle;

import java.awt.Color;
import java.awt.Component;
import java.awt.Frame;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

import javax.swing.JLabel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableModel;

import unnamed.BasePanel;
import unnamed.BrowseButton;
import unnamed.BrowseCellEditor;
import unnamed.DIMReferenceReader;
import unnamed.FieldLabel;
import unnamed.FileChooser;
import unnamed.FrameUtil;
import unnamed.InputField;
import unnamed.MessageDialog;
import unnamed.ObjectTree;
import unnamed.ObjectTreeModel;
import unnamed.TabbedPane;
import unnamed.TextChangeEvent;
import unnamed.TextChangeListener;
import unnamed.ThemeColors;
import unnamed.UiFonts;
import unnamed.UiRegistry;

/**
 * Leans on ActionDashboard for panel, getCustomizedObject, getTree2 and notifyPropertyChange;
 * panel must already exist when the super constructor returns, because createComponents reads its
 * background.
 */
public class ADIMReference extends ActionDashboard {
    private TabbedPane tabbedPane;
    private BasePanel generalPanel;
    private DIMReferenceVariableEditor runtimeVariablesEditor;
    private BasePanel runtimeVariablesPanel;
    private DIMReferenceGeneralInfoEditor generalInfoEditor;
    private BasePanel buildVariablesPanel;
    private DIMReferenceVariableEditor buildVariablesEditor;
    /**
     * Lazily filled cache of the String class, shared by getColumnClass in both table models so
     * the lookup through class$ happens at most once while the field stays set.
     */
    public static Class class$java$lang$String;

    /**
     * createComponents must run before layoutComponents, which adds the editors and sub-panels it
     * creates; the editors' own constructors already load their data, so at this point they show
     * whatever the customized object holds, or nothing if there is none yet.
     */
    public ADIMReference() {
        super(IAResourceBundle.getValue("Designer.DIMReference.VisualName"));
        this.setFont(UiFonts.standard);
        this.createComponents();
        this.layoutComponents();
        UiRegistry.register(this);
    }

    /**
     * Each editor fills its own sub-panel, and the tabs are added in the order general, build
     * variables, runtime variables, which is the order the user sees them.
     */
    private void layoutComponents() {
        this.generalPanel.addComponent(this.generalInfoEditor, 0, 0, 0, 1, 1, new Insets(0, 5, 0, 5), 17, 1.0, 1.0);
        this.buildVariablesPanel.addComponent(this.buildVariablesEditor, 0, 0, 0, 1, 1, new Insets(0, 5, 0, 5), 17, 1.0, 1.0);
        this.runtimeVariablesPanel.addComponent(this.runtimeVariablesEditor, 0, 0, 0, 1, 1, new Insets(0, 5, 0, 5), 17, 1.0, 1.0);
        this.tabbedPane.addTab(IAResourceBundle.getValue("Designer.Customizer.ADIMReference.general"), this.generalPanel);
        this.tabbedPane.addTab(IAResourceBundle.getValue("Designer.Customizer.ADIMReference.buildVariables"), this.buildVariablesPanel);
        this.tabbedPane.addTab(IAResourceBundle.getValue("Designer.Customizer.ADIMReference.runtimeVariables"), this.runtimeVariablesPanel);
        this.panel.addComponent(this.tabbedPane, 0, 0, 0, 1, 1, new Insets(5, 0, 0, 0), 10, 1.0, 1.0);
    }

    /**
     * Each sub-panel takes the dashboard panel's current background so the tabs blend in; the two
     * variable editors differ only by the type flag, 0 for build and 1 for runtime.
     */
    private void createComponents() {
        this.tabbedPane = new TabbedPane();
        this.tabbedPane.setBackground(this.panel.getBackground());
        this.generalPanel = new BasePanel();
        this.generalPanel.setBackground(this.panel.getBackground());
        this.generalInfoEditor = new DIMReferenceGeneralInfoEditor();
        this.buildVariablesPanel = new BasePanel();
        this.buildVariablesPanel.setBackground(this.panel.getBackground());
        this.buildVariablesEditor = new DIMReferenceVariableEditor(0);
        this.runtimeVariablesPanel = new BasePanel();
        this.runtimeVariablesPanel.setBackground(this.panel.getBackground());
        this.runtimeVariablesEditor = new DIMReferenceVariableEditor(1);
    }

    /**
     * Needs a parent, so it can only run after this dashboard is added to a container. The
     * sub-panels are recoloured before the editors because each editor copies the background of
     * its own parent, which is the sub-panel set just above; swapping the order would give the
     * editors the old colour.
     */
    public void refreshBackgrounds() {
        this.setBackground(this.getParent().getBackground());
        this.panel.setBackground(this.getParent().getBackground());
        this.tabbedPane.setBackground(this.getParent().getBackground());
        this.generalPanel.setBackground(this.getParent().getBackground());
        this.buildVariablesPanel.setBackground(this.getParent().getBackground());
        this.runtimeVariablesPanel.setBackground(this.getParent().getBackground());
        this.generalInfoEditor.refreshBackground();
        this.buildVariablesEditor.refreshBackground();
        this.runtimeVariablesEditor.refreshBackground();
    }

    /**
     * Falls back to the tree of the enclosing TDIMReferences container when the dashboard itself
     * has none; the result can still be null, which callers must handle.
     */
    public ObjectTree getTree2() {
        ObjectTree objectTree = super.getTree2();
        if (objectTree == null && this.getContainer() instanceof TDIMReferences) {
            objectTree = ((TDIMReferences)this.getContainer()).getTree();
        }
        return objectTree;
    }

    /**
     * Only the currently selected node is refreshed, because that is the reference being edited
     * here; it is then selected again after its node is refreshed. With no tree or no selection
     * nothing happens.
     */
    public void refreshTree() {
        ObjectTree objectTree = this.getTree2();
        if (objectTree != null) {
            Object selected = objectTree.getSelectedObject();
            if (selected != null) {
                ((ObjectTreeModel)objectTree.getModel()).refreshNode(selected);
                objectTree.selectObject(selected);
            }
        }
    }

    /**
     * Re-reads every view from the customized object: the general fields and meta table, then both
     * variable tables. Call it whenever the customized object is replaced or its contents are
     * reloaded, as actionPerformed does after reading a .dim file.
     */
    public void setup() {
        this.generalInfoEditor.refreshValues();
        this.buildVariablesEditor.reloadTable();
        this.runtimeVariablesEditor.reloadTable();
    }

    /**
     * Resolves a class by name, turning a ClassNotFoundException into a NoClassDefFoundError that
     * keeps the original exception as its cause.
     */
    public static Class class$(String className) {
        try {
            return Class.forName(className);
        }
        catch (ClassNotFoundException e) {
            throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(e);
        }
    }

    /**
     * Read-only table over the reference's meta tags, with column 0 the name, 1 the value and 2
     * the description; rows are the tags' positions in the Vector, read fresh on every call.
     */
    private class DIMMetaInfoTableModel extends AbstractTableModel {
        private final String[] columnNames = new String[]{IAResourceBundle.getValue("Designer.DIMMetaInfo.colName"), IAResourceBundle.getValue("Designer.DIMMetaInfo.colValue"), IAResourceBundle.getValue("Designer.DIMMetaInfo.colDesc")};

        private DIMMetaInfoTableModel() {
        }

        public int getColumnCount() {
            return this.columnNames.length;
        }

        public String getColumnName(int column) {
            return this.columnNames[column];
        }

        /**
         * No cell is editable, so JTable never calls setValueAt here; only code calling it
         * directly can change a tag through this model.
         */
        public boolean isCellEditable(int row, int column) {
            return false;
        }

        public Class getColumnClass(int column) {
            // Every column is reported as String, which is what lets the String-casting renderers
            // below work on these cells.
            return class$java$lang$String == null ? (ADIMReference.class$java$lang$String = ADIMReference.class$("java.lang.String")) : class$java$lang$String;
        }

        /**
         * With no customized object, or a column outside 0 to 2, the answer is null rather than an
         * exception; a row past the end of the tag Vector still throws from elementAt.
         */
        public Object getValueAt(int row, int column) {
            if (ADIMReference.this.getCustomizedObject() != null) {
                Vector tags = ((DIMReference)ADIMReference.this.getCustomizedObject()).getDIMMetaTags();
                if (column == 1) {
                    return ((DIMMetaTag)tags.elementAt(row)).getValue();
                }
                if (column == 0) {
                    return ((DIMMetaTag)tags.elementAt(row)).getName();
                }
                if (column == 2) {
                    return ((DIMMetaTag)tags.elementAt(row)).getDescription();
                }
                return null;
            }
            return null;
        }

        /**
         * Writes into the DIMMetaTag itself, so the change lands in the reference, and then fires
         * a single-cell update; nothing happens when no object is being customized.
         */
        public void setValueAt(Object value, int row, int column) {
            if (ADIMReference.this.getCustomizedObject() != null) {
                Vector tags = ((DIMReference)ADIMReference.this.getCustomizedObject()).getDIMMetaTags();
                if (column == 1) {
                    ((DIMMetaTag)tags.elementAt(row)).setValue((String)value);
                } else if (column == 0) {
                    ((DIMMetaTag)tags.elementAt(row)).setName((String)value);
                } else if (column == 2) {
                    ((DIMMetaTag)tags.elementAt(row)).setDescription((String)value);
                }
                this.fireTableCellUpdated(row, column);
            }
        }

        /**
         * Zero rows when no object is customized, which keeps JTable from asking getValueAt for
         * cells that have no tag behind them.
         */
        public int getRowCount() {
            if (ADIMReference.this.getCustomizedObject() != null) {
                return ((DIMReference)ADIMReference.this.getCustomizedObject()).getDIMMetaTags().size();
            }
            return 0;
        }
    }

    /**
     * Despite its name this is a cell renderer, not an editor: it draws the value in gray with the
     * table's font. The same JLabel is handed back for every cell, so every property is set again
     * on each call, and since a JLabel is not opaque by default the selection background is not
     * painted behind it.
     */
    private class DisabledValueEditor
    extends JLabel
    implements TableCellRenderer {

        private DisabledValueEditor() {
        }

        public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
            this.setForeground(Color.gray);
            // The value must be a String or null; any other type would throw a ClassCastException
            // here.
            this.setText((String)value);
            this.setFont(table.getFont());
            return this;
        }
    }

    private class UnspecifiedValueEditor
    extends JLabel
    implements TableCellRenderer {

        private UnspecifiedValueEditor() {
        }

        /**
         * Renderer for a value cell that shows the localized no-value placeholder in muted text
         * when the value is missing.
         */
        public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
            String text = (String)value;
            // Whitespace counts as empty: a value of "   " trims to length 0 and so shows the
            // placeholder, while " a " is shown as it is, in normal text.
            if (text == null || text.trim().length() == 0) {
                this.setText(IAResourceBundle.getValue("Designer.Customizer.ADIMReference.variables.noValSpecified"));
                this.setForeground(ThemeColors.mutedText());
            } else {
                this.setText(text);
                this.setForeground(ThemeColors.normalText());
            }
            this.setFont(table.getFont());
            return this;
        }
    }

    /**
     * Table over either the build or the runtime variables of the reference; note that its columns
     * run name, description, value, so the value sits in column 2 here but in column 1 of the
     * meta-tag table.
     */
    private class DIMVariableTableModel
    extends AbstractTableModel {
        private final String[] columnNames = new String[]{IAResourceBundle.getValue("Designer.DIMVariable.colName"), IAResourceBundle.getValue("Designer.DIMVariable.colDesc"), IAResourceBundle.getValue("Designer.DIMVariable.colValue")};
        // 0 selects the build variables, anything else the runtime variables
        private int variableType = 0;

        public DIMVariableTableModel(int variableType) {
            this.variableType = variableType;
        }

        public int getColumnCount() {
            return this.columnNames.length;
        }

        public String getColumnName(int column) {
            return this.columnNames[column];
        }

        /**
         * Only the value column can be edited; name and description stay fixed in the UI.
         */
        public boolean isCellEditable(int row, int column) {
            return column == 2;
        }

        public Class getColumnClass(int column) {
            return class$java$lang$String == null ? (ADIMReference.class$java$lang$String = ADIMReference.class$("java.lang.String")) : class$java$lang$String;
        }

        public Object getValueAt(int row, int column) {
            if (ADIMReference.this.getCustomizedObject() != null) {
                DIMReference reference = (DIMReference)ADIMReference.this.getCustomizedObject();
                // The type flag picks the Vector on every call, so the model always follows
                // whatever lists the reference holds at that moment.
                Vector variables = this.variableType == 0 ? reference.getBuildVariables() : reference.getRuntimeVariables();
                if (column == 1) {
                    return ((DIMVariable)variables.elementAt(row)).getDescription();
                }
                if (column == 0) {
                    return ((DIMVariable)variables.elementAt(row)).getName();
                }
                if (column == 2) {
                    return ((DIMVariable)variables.elementAt(row)).getValue();
                }
                return null;
            }
            return null;
        }

        /**
         * Stores the edited String straight into the DIMVariable and then fires a cell update,
         * which is what triggers DIMReferenceVariableEditor.tableChanged.
         */
        public void setValueAt(Object value, int row, int column) {
            if (ADIMReference.this.getCustomizedObject() != null) {
                DIMReference reference = (DIMReference)ADIMReference.this.getCustomizedObject();
                Vector variables = this.variableType == 0 ? reference.getBuildVariables() : reference.getRuntimeVariables();
                if (column == 1) {
                    ((DIMVariable)variables.elementAt(row)).setDescription((String)value);
                } else if (column == 0) {
                    ((DIMVariable)variables.elementAt(row)).setName((String)value);
                } else if (column == 2) {
                    ((DIMVariable)variables.elementAt(row)).setValue((String)value);
                }
                this.fireTableCellUpdated(row, column);
            }
        }

        /**
         * Returns 0 with no customized object; otherwise the size of the list chosen by the type
         * flag.
         */
        public int getRowCount() {
            if (ADIMReference.this.getCustomizedObject() != null) {
                DIMReference reference = (DIMReference)ADIMReference.this.getCustomizedObject();
                return this.variableType == 0 ? reference.getBuildVariables().size() : reference.getRuntimeVariables().size();
            }
            return 0;
        }
    }

    /**
     * One tab's content: a description label over a scrolled table of variables, listening to its
     * own model so that value edits reach the tree and the dirty flags.
     */
    private class DIMReferenceVariableEditor
    extends BasePanel
    implements TableModelListener {
        // 0 edits the build variables, anything else the runtime variables
        private int variableType = 0;
        private FieldLabel descriptionLabel;
        private JTable table;
        private DIMVariableTableModel tableModel;
        private JScrollPane scrollPane;

        public DIMReferenceVariableEditor(int variableType) {
            this.variableType = variableType;
            this.createComponents();
            this.layoutComponents();
            // tableModel has to be assigned by createComponents before this call, otherwise
            // reloadTable would fail on a null model.
            this.reloadTable();
            UiRegistry.register(this);
        }

        private void createComponents() {
            String description = this.variableType == 0 ? IAResourceBundle.getValue("Designer.DIMBuildVariables.desc") : IAResourceBundle.getValue("Designer.DIMRuntimeVariables.desc");
            this.descriptionLabel = new FieldLabel(description);
            // The model is kept in a field as well as given to the table, so reloadTable can fire
            // on it without casting table.getModel().
            this.table = new JTable(this.tableModel = ADIMReference.this.new DIMVariableTableModel(this.variableType));
            this.table.getModel().addTableModelListener(this);
            this.table.getColumnModel().getColumn(0).setCellRenderer(ADIMReference.this.new DisabledValueEditor());
            this.table.getColumnModel().getColumn(1).setCellRenderer(ADIMReference.this.new DisabledValueEditor());
            // Only build variables get the browse editor and the placeholder renderer for their
            // value column; runtime values keep JTable's default String editor and renderer.
            if (this.variableType == 0) {
                BrowseCellEditor browseCellEditor = new BrowseCellEditor(IAResourceBundle.getValue("Designer.Customizer.BuildVariable.browseTitle"), 1);
                this.table.getColumnModel().getColumn(2).setCellEditor(browseCellEditor);
                this.table.getColumnModel().getColumn(2).setCellRenderer(ADIMReference.this.new UnspecifiedValueEditor());
            }
            this.scrollPane = new JScrollPane(this.table);
            this.scrollPane.getViewport().setBackground(Color.white);
        }

        private void layoutComponents() {
            this.addComponent(this.descriptionLabel, 0, 0, 1, 1, 0, new Insets(10, 5, 5, 5), 17, 1.0, 0.0);
            this.addComponent(this.scrollPane, 0, 1, 0, 1, 1, new Insets(5, 5, 10, 5), 17, 1.0, 1.0);
        }

        /**
         * Tells the table that every row may have changed, so it re-asks the model for the row
         * count and all cell values of the current reference.
         */
        public void reloadTable() {
            this.tableModel.fireTableDataChanged();
        }

        public void refreshBackground() {
            this.setBackground(this.getParent().getBackground());
        }

        /**
         * Called for every model event, including the whole-table event that reloadTable fires;
         * that event carries the all-columns marker (-1) as its column, getValueAt answers null
         * for it, and the column check below then skips it, so only real cell edits go further.
         */
        public void tableChanged(TableModelEvent tableModelEvent) {
            int row = tableModelEvent.getFirstRow();
            int column = tableModelEvent.getColumn();
            String value = (String)((TableModel)tableModelEvent.getSource()).getValueAt(row, column);
            // Only value-column edits count, and only while an object is customized; row is the
            // edited row reported by fireTableCellUpdated.
            if (column == 2 && ADIMReference.this.getCustomizedObject() != null) {
                DIMReference reference = (DIMReference)ADIMReference.this.getCustomizedObject();
                ((DIMVariable)(this.variableType == 0 ? reference.getBuildVariables() : reference.getRuntimeVariables()).elementAt(row)).setValue(value);
                // The tree is refreshed before the dirty flags are set on the reference, so the
                // selected node is redrawn as soon as the value changes.
                ADIMReference.this.refreshTree();
                reference.setDirtyFlags();
            }
        }
    }

    /**
     * General tab: shows the reference's fixed details as read-only fields, lets the user change
     * the destination path, and offers a browse button that reloads the reference from a chosen
     * .dim file.
     */
    private class DIMReferenceGeneralInfoEditor
    extends BasePanel
    implements ActionListener,
    TextChangeListener {
        private FieldLabel nameLabel;
        private FieldLabel sourcePathLabel;
        private FieldLabel destinationPathLabel;
        private FieldLabel uniqueIdLabel;
        private FieldLabel versionLabel;
        private FieldLabel metaInfoLabel;
        private InputField nameField;
        private InputField sourcePathField;
        private InputField destinationPathField;
        private InputField uniqueIdField;
        private InputField versionField;
        private JTable table;
        private DIMMetaInfoTableModel tableModel;
        private JScrollPane scrollPane;
        private BrowseButton chooseButton;

        public DIMReferenceGeneralInfoEditor() {
            this.setFont(UiFonts.standard);
            this.createComponents();
            this.layoutComponents();
            this.refreshValues();
            UiRegistry.register(this);
        }

        public void refreshBackground() {
            this.setBackground(this.getParent().getBackground());
        }

        /**
         * Only the browse button is handled. A cancelled chooser returns null and nothing changes.
         */
        public void actionPerformed(ActionEvent actionEvent) {
            if (actionEvent.getSource().equals(this.chooseButton)) {
                String path = this.chooseDimFile(FrameUtil.frameOf(this));
                if (path != null) {
                    Object reference = null;
                    try {
                        reference = DIMReferenceReader.read(path);
                    }
                    catch (DimParseException e) {
                        this.showParseError(path, e, FrameUtil.frameOf(this));
                        return;
                    }
                    ((DIMReference)ADIMReference.this.getCustomizedObject()).updateFrom((DIMReference)reference);
                    ADIMReference.this.setup();
                    ADIMReference.this.getTree2().repaint();
                }
            }
        }

        /**
         * With no customized object the fields keep whatever they showed before, since nothing is
         * cleared.
         */
        public void refreshValues() {
            if (ADIMReference.this.getCustomizedObject() != null) {
                DIMReference reference = (DIMReference)ADIMReference.this.getCustomizedObject();
                this.nameField.setText(reference.getDimName());
                // A null or blank source path shows the localized placeholder in muted text
                // instead of an empty field; the field is read-only, so the placeholder never
                // flows back into the reference.
                if (reference.getSourcePath() == null || reference.getSourcePath().trim().length() == 0) {
                    this.sourcePathField.setText(IAResourceBundle.getValue("Designer.Customizer.ADIMReference.dimName.noValSpecified"));
                    this.sourcePathField.setForeground(ThemeColors.mutedText());
                } else {
                    this.sourcePathField.setText(reference.getSourcePath());
                    this.sourcePathField.setForeground(ThemeColors.normalText());
                }
                this.destinationPathField.setText(reference.getDestinationPath());
                this.uniqueIdField.setText(reference.getUuid());
                this.versionField.setText(reference.getVersion());
                this.tableModel.fireTableDataChanged();
            }
        }

        /**
         * Only the destination path field is listened to, because it is the only editable field;
         * its new text is reported as the destinationPath property with a null old value.
         */
        public void textChanged(TextChangeEvent textChangeEvent) {
            if (textChangeEvent.getSource() == this.destinationPathField) {
                ADIMReference.this.notifyPropertyChange(ADIMReference.this.getCustomizedObject(), "destinationPath", null, this.destinationPathField.getText());
            }
        }

        /**
         * Fills the localized message template by replacing the #DIM_FILE# and #ERR_MESSAGE#
         * tokens with the file path and the exception message, then shows it in a message dialog.
         */
        private void showParseError(String path, DimParseException dimParseException, Frame frame) {
            IAStatement statement = new IAStatement(IAResourceBundle.getValue("Designer.Customizer.TDIMReferences.dimParseErrDlg.desc"));
            statement.replaceToken("#DIM_FILE#", path);
            statement.replaceToken("#ERR_MESSAGE#", dimParseException.getMessage());
            new MessageDialog(frame, IAResourceBundle.getValue("Designer.Customizer.installAnywhere"), IAResourceBundle.getValue("Designer.Customizer.TDIMReferences.dimParseErrDlg.title"), statement.toString()).setVisible(true);
        }

        /**
         * Offers only the .dim filter, with the accept-all filter turned off; returns null unless
         * the dialog returns 0 and a file name was chosen.
         */
        private String chooseDimFile(Frame frame) {
            String fileName;
            FileChooser fileChooser = new FileChooser(IAResourceBundle.getValue("Designer.Customizer.TDIMReferences.addDIMRefTitle"), 0);
            fileChooser.addFileFilter(".dim", IAResourceBundle.getValue("Designer.Customizer.TDIMReferences.dimExtFilter"));
            fileChooser.setAcceptAllFileFilterUsed(false);
            String path = null;
            if (fileChooser.showOpenDialog(frame) == 0) {
                fileName = fileChooser.getFileName();
                if (fileName != null) {
                    // Directory and file name are joined as they are, with no separator added
                    // between them.
                    path = new StringBuffer().append(fileChooser.getDirectory()).append(fileName).toString();
                }
            }
            return path;
        }

        /**
         * The name, source path, unique id and version fields are made read-only; only the
         * destination path gets a text listener.
         */
        private void createComponents() {
            this.chooseButton = new BrowseButton(IAResourceBundle.getValue("Designer.Customizer.ADIMReferences.chooseDIMReference"));
            this.chooseButton.addActionListener(this);
            this.nameLabel = new FieldLabel(IAResourceBundle.getValue("Designer.Customizer.ADIMReference.general.name"));
            this.sourcePathLabel = new FieldLabel(IAResourceBundle.getValue("Designer.Customizer.ADIMReference.general.srcPath"));
            this.destinationPathLabel = new FieldLabel(IAResourceBundle.getValue("Designer.Customizer.ADIMReference.general.destPath"));
            this.uniqueIdLabel = new FieldLabel(IAResourceBundle.getValue("Designer.Customizer.ADIMReference.general.uniqueID"));
            this.versionLabel = new FieldLabel(IAResourceBundle.getValue("Designer.Customizer.ADIMReference.general.version"));
            this.metaInfoLabel = new FieldLabel(IAResourceBundle.getValue("Designer.Customizer.ADIMReference.general.metaInfo"));
            this.nameField = new InputField();
            this.nameField.setEditable(false);
            this.sourcePathField = new InputField();
            this.sourcePathField.setEditable(false);
            this.destinationPathField = new InputField();
            this.destinationPathField.addTextChangeListener(this);
            this.uniqueIdField = new InputField();
            this.uniqueIdField.setEditable(false);
            this.versionField = new InputField();
            this.versionField.setEditable(false);
            this.table = new JTable(this.tableModel = ADIMReference.this.new DIMMetaInfoTableModel());
            this.table.getColumnModel().getColumn(0).setCellRenderer(ADIMReference.this.new DisabledValueEditor());
            this.table.getColumnModel().getColumn(1).setCellRenderer(ADIMReference.this.new DisabledValueEditor());
            this.table.getColumnModel().getColumn(2).setCellRenderer(ADIMReference.this.new DisabledValueEditor());
            // The description column is given at least 350 pixels, so long descriptions get most
            // of the table's width.
            this.table.getColumnModel().getColumn(2).setMinWidth(350);
            this.scrollPane = new JScrollPane(this.table);
            this.scrollPane.getViewport().setBackground(Color.white);
        }

        /**
         * The row counter lays the grid out top to bottom as name, source path with the browse
         * button, unique id with version, destination path, meta-info label, then the table;
         * moving a block only means moving its lines.
         */
        private void layoutComponents() {
            int row = 0;
            this.addComponent(this.nameLabel, 0, row, 1, 1, 0, new Insets(5, 10, 0, 0), 17, 0.0, 0.0);
            this.addComponent(this.nameField, 1, row, 0, 1, 2, new Insets(5, 5, 0, 10), 17, 1.0, 0.0);
            ++row;
            this.addComponent(this.sourcePathLabel, 0, row, 1, 1, 0, new Insets(5, 10, 0, 0), 17, 0.0, 0.0);
            this.addComponent(this.sourcePathField, 1, row, 1, 1, 2, new Insets(5, 5, 0, 5), 17, 1.0, 0.0);
            this.addComponent(this.chooseButton, 2, row, 0, 1, 0, new Insets(5, 5, 0, 10), 13, 0.0, 0.0);
            ++row;
            this.addComponent(this.uniqueIdLabel, 0, row, 1, 1, 0, new Insets(5, 10, 0, 0), 17, 0.0, 0.0);
            this.addComponent(this.uniqueIdField, 1, row, 1, 1, 2, new Insets(5, 5, 0, 5), 17, 1.0, 0.0);
            this.addComponent(this.versionLabel, 2, row, 1, 1, 0, new Insets(5, 5, 0, 0), 17, 0.0, 0.0);
            this.addComponent(this.versionField, 3, row, 0, 1, 2, new Insets(5, 5, 0, 10), 17, 0.0, 0.0);
            ++row;
            this.addComponent(this.destinationPathLabel, 0, row, 1, 1, 0, new Insets(5, 10, 0, 0), 17, 0.0, 0.0);
            this.addComponent(this.destinationPathField, 1, row, 0, 1, 2, new Insets(5, 5, 0, 10), 17, 1.0, 0.0);
            ++row;
            this.addComponent(this.metaInfoLabel, 0, row, 1, 1, 0, new Insets(5, 10, 0, 0), 17, 0.0, 0.0);
            ++row;
            // The meta-tag table comes last, on the row after its label.
            this.addComponent(this.scrollPane, 0, row, 0, 0, 1, new Insets(1, 10, 10, 10), 10, 1.0, 1.0);
        }
    }
}
