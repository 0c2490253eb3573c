/*
 * Shows the installer's external resource bundles in a two-column table of bundle name and
 * resource path, and writes edits straight back into the Installer's bundle Vector. The table
 * model keeps no copy: every call reads or changes that Vector, so rows only appear once
 * setInstaller has been called, and refreshTable is needed after the Vector changes elsewhere.
 * Names are typed into the first column. Paths are set only by double-clicking a selected row,
 * which opens a properties-file chooser and stores the result through the model's setValueAt.
 * Edits that rename or remove a bundle, or set a path, mark the installer save-dirty and
 * build-dirty.
 */
package com.zerog.ia.designer.customizers;

import com.zerog.ia.installer.Installer;
import com.zerog.ia.installer.util.ExternalResourceBundle;
import com.zerog.ia.installer.util.ZGPathManager;
import com.zerog.util.IAResourceBundle;

import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.io.File;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JFileChooser;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JViewport;
import javax.swing.ListSelectionModel;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;
import javax.swing.filechooser.FileFilter;
import javax.swing.table.AbstractTableModel;

import unnamed.ZeroGFrameUtil;
import unnamed.ZeroGDesigner;
import unnamed.ZeroGLabel;
import unnamed.ZeroGCustomizerPanel;
import unnamed.ZeroGHelper;
import unnamed.ZeroGListener;
import unnamed.ZeroGBorder;
import unnamed.ZeroGFonts;
import unnamed.ZeroGComponentUtil;
import unnamed.ZeroGFileChooser;

/**
 * This panel allows you to add new external resource bundles and edit the configuration
 * for the existing external resource bundles
 */

public class ExternalResourceBundleSettingCustomizer extends ZeroGCustomizerPanel {

    private JScrollPane scrollPane;
    private ZeroGLabel configuration;
    private JTable resourceTable;
    /**
     * Source of the bundle Vector the model works on; while null the table shows a single empty
     * row and every edit is ignored.
     */
    private Installer installer;
    private static final String externalResourceBundleSettingTitle = IAResourceBundle.getValue("Designer.Customizer.ExternalResourceBundleSettingCustomizer.externalResourceBundleSetting");
    /**
     * Shown for the scroll pane, its viewport and every table cell alike.
     */
    private static final String clickEditVariablesTip = IAResourceBundle.getValue("Designer.Customizer.AEditMultipleVariables.clickEditVariables");

    private ZeroGListener listener = null;
    private ZeroGHelper helper = null;

    /**
     * Created once in initComponents and reused for every double-click; limited to one file at a
     * time.
     */
    private ZeroGFileChooser fileChooser;

    /**
     * Create an instance of ExternalResourceBundleSettingCustomizer
     */
    public ExternalResourceBundleSettingCustomizer() {
        // Order matters: initComponents creates scrollPane and resourceTable, which
        // layoutComponents and setupListeners then dereference.
        this.initComponents();
        this.layoutComponents();
        this.setupListeners();

        ZeroGComponentUtil.configure(this);
    }

    /**
     * Copies the parent's background, so the panel must already be inside a container; with no
     * parent, getParent() is null and this throws.
     */
    public void updateBackground() {
        this.setBackground(this.getParent().getBackground());
    }


    private void setupListeners() {
        MouseAdapter doubleClickListener = new java.awt.event.MouseAdapter() {
            public void mouseClicked(MouseEvent event) {
                if (event.getClickCount() >= 2) {
                    ExternalResourceBundleSettingCustomizer.handleDoubleClick(ExternalResourceBundleSettingCustomizer.this);
                }
            }

        };

        // Registered on the scroll pane, the table and the viewport, so a double-click on empty
        // space below the rows also reaches chooseResourcePath, which still does nothing unless a
        // row is selected.
        this.scrollPane.addMouseListener(doubleClickListener);
        this.resourceTable.addMouseListener(doubleClickListener);
        this.scrollPane.getViewport().addMouseListener(doubleClickListener);

        this.scrollPane.setToolTipText(this.getTooltipText());
        this.scrollPane.getViewport().setToolTipText(this.getTooltipText());
    }

    private void layoutComponents() {
        // The title text is padded with a space on each side, and a default font is given for the
        // border caption.
        this.setBorder(BorderFactory.createTitledBorder(new ZeroGBorder(), " " + this.externalResourceBundleSettingTitle + " ", TitledBorder.LEFT, TitledBorder.TOP, ZeroGFonts.TITLE_FONT));
        this.setMaximumSize(new Dimension(10, 10));

        int currentRow = 0;

        this.addGridBagComponent(this.scrollPane, 0, currentRow++, 1, 1, 0, new Insets(5, 10, 10, 10), GridBagConstraints.WEST, 1.0, 0.0);
    }


    private void chooseResourcePath() {
        // Without a selected row there is no target cell for the path, so the chooser is never
        // opened.
        if (this.resourceTable.getSelectedRow() == -1) {
            return;
        }
        Frame f = ZeroGFrameUtil.getParentFrame(this);
        ZeroGDesigner.getDefaultDirectory();
        int returnVal = this.fileChooser.showDialog(f, null);
        // -1 and 1 are JFileChooser's ERROR_OPTION and CANCEL_OPTION; only an approved selection
        // goes on.
        if (returnVal == -1 || returnVal == 1) {
            return;
        }

        ZGPathManager mgr = ZGPathManager.getInstance();
        // The bundle stores the string returned by ZGPathManager.createPathBasedOnAccessPath, not
        // the raw path of the selected file.
        String validatePath = mgr.createPathBasedOnAccessPath(this.fileChooser.getSelectedFile().toString());
        // Writes to the selected row's path column. With no selected row the chooser is not
        // shown at all.
        this.resourceTable.setValueAt(validatePath, this.resourceTable.getSelectedRow(), 1);
    }

    private void initComponents() {
        this.configuration = new ZeroGLabel(IAResourceBundle.getValue("Designer.Customizer.TProjInfo.configureDes"));

        this.fileChooser = new ZeroGFileChooser(ZeroGDesigner.getDefaultDirectory());
        this.fileChooser.setDialogTitle(IAResourceBundle.getValue("Designer.Customizer.chooseAFile"));
        this.fileChooser.setFileSelectionMode(JFileChooser.FILES_ONLY);

        // Accepts any name ending in properties, even one without a dot such as myproperties, plus
        // every directory so the user can move between folders.
        FileFilter propertiesFilter = new FileFilter() {
            public boolean accept(File fileChoosen) {
                return fileChoosen.getName().endsWith("properties") || fileChoosen.isDirectory();
            }

            public String getDescription() {
                return "*.properties";
            }
        };
        this.fileChooser.setFileFilter(propertiesFilter);
        this.fileChooser.setApproveButtonText(IAResourceBundle.getValue("Designer.Gui.DFolderSelectDialog.select"));
        this.fileChooser.setMultiSelectionEnabled(false);

        this.resourceTable = new JTable() {
            // Gives the enclosing scroll pane an etched border
            public void configureEnclosingScrollPane() {
                super.configureEnclosingScrollPane();
                Container container = this.getParent();
                if (container instanceof JViewport) {
                    container = container.getParent();
                    if (container instanceof JScrollPane) {
                        JScrollPane scrollPane = (JScrollPane) container;

                        JViewport viewport = scrollPane.getViewport();
                        // Runs after super, so the etched border replaces the one super installs,
                        // and only when this table really is the viewport's view.
                        if (viewport == null || viewport.getView() != this) {
                            return;
                        }
                        scrollPane.setBorder(new EtchedBorder());

                    }
                }
            }


            // Returns the same tip wherever the mouse is in the table.
            public String getToolTipText(MouseEvent event) {
                return ExternalResourceBundleSettingCustomizer.this.getTooltipText();
            }

        };

        // Swing ends an in-progress edit when the table loses focus, so a typed name reaches
        // setValueAt instead of being left in the editor.
        this.resourceTable.putClientProperty("terminateEditOnFocusLost", Boolean.TRUE);

        AbstractTableModel tableModel = new AbstractTableModel() {
            public int getColumnCount() {
                return 2;
            }

            // One extra row is kept for entering a new bundle
            public int getRowCount() {
                // One row per bundle plus a trailing blank row: 3 bundles give 4 rows; no
                // installer or a null Vector gives only the blank row.
                if (ExternalResourceBundleSettingCustomizer.this.getInstaller() != null) {
                    if (ExternalResourceBundleSettingCustomizer.this.getInstaller().getExternalResourceBundles() != null) {
                        return ExternalResourceBundleSettingCustomizer.this.getInstaller().getExternalResourceBundles().size() + 1;
                    } else {
                        return 1;
                    }
                } else {
                    return 1;
                }
            }

            public Object getValueAt(int row, int column) {
                // Rows at or past the Vector size, which is the trailing blank row, read as empty
                // strings in every column.
                if (ExternalResourceBundleSettingCustomizer.this.getInstaller() != null && ExternalResourceBundleSettingCustomizer.this.getInstaller().getExternalResourceBundles() != null && ExternalResourceBundleSettingCustomizer.this.getInstaller().getExternalResourceBundles().size() > row) {
                    ExternalResourceBundle bundle = (ExternalResourceBundle) ExternalResourceBundleSettingCustomizer.this.getInstaller().getExternalResourceBundles().elementAt(row);
                    if (column == 0) {
                        return bundle.getBundleName();
                    } else if (column == 1) {
                        return bundle.getResourcePath();
                    } else if (column == 2) {
                        return new Boolean(false);
                    } else {
                        return "";
                    }
                } else {
                    return "";
                }


            }

            public void setValueAt(Object object, int row, int column) {
                if (ExternalResourceBundleSettingCustomizer.this.getInstaller() != null) {

                    // Created on first write, so a project with no bundles gets a Vector only when
                    // someone edits the table.
                    if (ExternalResourceBundleSettingCustomizer.this.getInstaller().getExternalResourceBundles() == null) {
                        ExternalResourceBundleSettingCustomizer.this.getInstaller().setExternalResourceBundles(new Vector());
                    }
                    Vector allbundles = ExternalResourceBundleSettingCustomizer.this.getInstaller().getExternalResourceBundles();

                    ExternalResourceBundle bundle;

                    // Writing to any row at or past the end appends a new bundle: with 3 bundles,
                    // typing a name in row 3 makes a fourth bundle and the table grows to 5 rows.
                    if (row >= allbundles.size()) {
                        bundle = new ExternalResourceBundle();
                        allbundles.add(bundle);
                    } else {
                        bundle = (ExternalResourceBundle) allbundles.elementAt(row);
                    }

                    if (column == 0) {
                        // A blank or whitespace-only name deletes the bundle and fires a structure
                        // change so the row count is read again; typed into the blank row, this
                        // first appends a bundle and then removes it, leaving the Vector as it was
                        // but the flags set.
                        if (object.toString().trim().equals("")) {
                            allbundles.remove(bundle);
                            ExternalResourceBundleSettingCustomizer.this.getInstaller().setSaveDirty(true);
                            ExternalResourceBundleSettingCustomizer.this.getInstaller().setBuildDirty(true);
                            ((AbstractTableModel) ExternalResourceBundleSettingCustomizer.this.resourceTable.getModel()).fireTableStructureChanged();
                        } else if (!bundle.getBundleName().equals(object.toString().trim())) {
                            // The check compares the trimmed text, but the stored name is the text
                            // as typed; an unchanged name leaves both flags untouched.
                            bundle.setBundleName(object.toString());
                            ExternalResourceBundleSettingCustomizer.this.getInstaller().setSaveDirty(true);
                            ExternalResourceBundleSettingCustomizer.this.getInstaller().setBuildDirty(true);
                        }
                    } else if (column == 1) {
                        // Reached through chooseResourcePath, because isCellEditable refuses
                        // column 1; both flags are set even when the path has not changed.
                        if (!bundle.getResourcePath().equals(object.toString().trim())) {
                            bundle.setResourcePath(object.toString().trim());
                        }
                        ExternalResourceBundleSettingCustomizer.this.getInstaller().setSaveDirty(true);
                        ExternalResourceBundleSettingCustomizer.this.getInstaller().setBuildDirty(true);
                    }
                }
            }

            public String getColumnName(int index) {
                if (index == 0) {
                    return IAResourceBundle.getValue("Designer.Customizer.ExternalResourceBundleSettingCustomizer.bundleName");
                } else if (index == 1) {
                    return IAResourceBundle.getValue("Designer.Customizer.ExternalResourceBundleSettingCustomizer.resourcePath");
                } else {
                    return IAResourceBundle.getValue("Designer.Customizer.AEditMultipleVariables.evaluateAtAssignment");
                }
            }

            public boolean isCellEditable(int row, int column) {
                return (column == 0);  //Only allow name editing
            }
        };

        // Single whole-row selection gives chooseResourcePath exactly one row to write to.
        this.resourceTable.setModel(tableModel);
        this.resourceTable.setColumnSelectionAllowed(false);
        this.resourceTable.setRowSelectionAllowed(true);
        this.resourceTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        this.resourceTable.getColumnModel().getSelectionModel().setSelectionMode(ListSelectionModel.SINGLE_SELECTION);

        Font f = this.resourceTable.getFont();
        f = ZeroGFonts.DEFAULT_FONT;
        this.resourceTable.setFont(f);
        this.resourceTable.getTableHeader().setFont(f);
        // The scroll pane wraps the finished table; min, preferred and max all share a height of
        // 100 pixels, so the list scrolls rather than grows.
        this.scrollPane = new javax.swing.JScrollPane(this.resourceTable);
        this.scrollPane.getViewport().setBackground(Color.white);
        this.scrollPane.setVerticalScrollBarPolicy(javax.swing.JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
        this.scrollPane.setMaximumSize(new Dimension(1000, 100));
        this.scrollPane.setPreferredSize(new Dimension(1028, 100));
        this.scrollPane.setMinimumSize(new Dimension(1000, 100));


    }


    public void setInstaller(Object installer) {
        // Casts the argument, so anything other than an Installer throws ClassCastException; null
        // is accepted. The table is not notified, and refreshTable is what makes it read row count
        // and values again.
        this.installer = (Installer) installer;
    }

    public Installer getInstaller() {
        return installer;
    }

    /**
     * Data-changed makes the table read every row and value again, and structure-changed also
     * rebuilds the columns and header labels from the model.
     */
    public void refreshTable() {
        ((AbstractTableModel) this.resourceTable.getModel()).fireTableDataChanged();
        ((AbstractTableModel) this.resourceTable.getModel()).fireTableStructureChanged();
    }


    /**
     * Static entry used by the double-click listener; it only forwards to the private
     * chooseResourcePath.
     */
    public static void handleDoubleClick(ExternalResourceBundleSettingCustomizer customizer) {
        customizer.chooseResourcePath();
    }

    public static String getTooltipText() {
        return clickEditVariablesTip;
    }

    /**
     * Gives callers outside the instance access to the private table.
     */
    public static JTable getResourceTable(ExternalResourceBundleSettingCustomizer externalResourceBundleSettingCustomizer) {
        return externalResourceBundleSettingCustomizer.resourceTable;
    }

}
