package unnamed;

import com.zerog.ia.installer.util.Preferences;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Point;
import java.awt.Toolkit;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
import java.util.Enumeration;
import java.util.Vector;

import javax.accessibility.Accessible;
import javax.swing.Icon;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JList;
import javax.swing.ListModel;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.plaf.ComponentUI;

/**
 * A substitute for the JFileChooser.
 */
public class AddFilesFileChooser
        extends JFileChooser
        implements Accessible {

    /**
     * the installed UI
     */
    public AddFilesChooserUI customUI;

    /**
     * Shared plain chooser used to look up icons.
     */
    private static final JFileChooser defaultChooser = new JFileChooser();
    /**
     * Appended to directory paths so entry names can be concatenated directly.
     */
    private static final String fileSeparator = System.getProperty("file.separator");
    // Mac look and feel on classic Mac OS, and on Mac OS X
    private static boolean classicMacLookAndFeel = UIManager.getLookAndFeel().toString().toLowerCase().indexOf("mac") != -1
            && System.getProperty("os.name").toLowerCase().indexOf("mac os x") == -1;
    /**
     * Both flags need a look and feel name containing "mac" and differ only in whether os.name
     * contains "mac os x", so at most one is true. Both are computed once, at class load.
     */
    private static boolean macOsXLookAndFeel = UIManager.getLookAndFeel().toString().toLowerCase().indexOf("mac") != -1
            && System.getProperty("os.name").toLowerCase().indexOf("mac os x") != -1;
    /**
     * Stops setCurrentDirectory from re-entering itself while super.setCurrentDirectory runs.
     */
    private boolean updatingDirectory = false;
    private JDialog dialog = null;
    /**
     * Reset to -1 by each showDialog call, and stays -1 until approveSelection or
     * cancelSelection sets it.
     */
    private int approveResult = -1;
    /**
     * Minimum size; saved bounds are never smaller than 500 x 450.
     */
    private static Dimension defaultSize = new Dimension(500, 450);
    /**
     * Static, so size and location carry over to every chooser in the same run.
     */
    private static Dimension savedSize = null;
    private static Point savedLocation = null;
    private static Preferences preferences = Preferences.getInstance();

    public AddFilesFileChooser() {
        setFileHidingEnabled(true);
        // show files and directories
        setFileSelectionMode(JFileChooser.FILES_AND_DIRECTORIES);
        // Multi-selection lets addSelectedFiles take several rows at once.
        setMultiSelectionEnabled(true);
        // use a Mac file system view under a Mac look and feel
        if (classicMacLookAndFeel) {
            super.setFileSystemView(new ClassicMacFileSystemView());
        } else if (macOsXLookAndFeel) {
            super.setFileSystemView(new MacOSXFileSystemView());
        }
    }

    /**
     * Icons come from the shared default chooser, or from this chooser if that fails
     */
    public Icon getIcon(File f) {
        if (defaultChooser != null) {
            try {
                // If the shared chooser throws, this chooser's own icon is used.
                return (defaultChooser.getIcon(f));
            } catch (Exception ex) {
                return (super.getIcon(f));
            }
        } else {
            return (super.getIcon(f));
        }
    }

    /**
     * Returns the files in the list of added files
     *
     * @return the added files
     */
    public Enumeration getFileEnumeration() {
        // setUI always installs an AddFilesChooserUI, so this cast holds.
        AddFilesChooserUI.FileListModel model = ((AddFilesChooserUI) getUI()).getFileListModel();
        Enumeration elementList = null;
        if (model != null) {
            elementList = model.getElements();
        } else {
            elementList = (new Vector()).elements();
        }
        return (elementList);
    }

    /**
     * Filter which files it desires to show.
     *
     * @return true if desires to show the file; false otherwise
     */
    public boolean accept(File f) {
        boolean returnValue = true;
        AddFilesChooserUI.FileListModel model = ((AddFilesChooserUI) getUI()).getFileListModel();
        // never show virtual shell items
        if (f.getPath().startsWith("::{")) {
            return false;
        }
        // don't show the files if they are in the model
        if (model != null && f != null) {
            // Files already added are left out of the directory list, so the same file can't be
            // added twice.
            returnValue = !model.containsFile(f);
        }
        return (returnValue);
    }

    /**
     * The ui argument is ignored; a fresh AddFilesChooserUI is always installed, following the
     * usual uninstall, install, fire "UI", revalidate sequence.
     */
    public void setUI(ComponentUI ui) {
        customUI = new AddFilesChooserUI(this);
        if (this.ui != null) {
            this.ui.uninstallUI(this);
        }
        ComponentUI oldUI = this.ui;
        this.ui = customUI;
        if (this.ui != null) {
            this.ui.installUI(this);
        }
        firePropertyChange("UI", oldUI, customUI);
        revalidate();
        repaint();
    }

    public File[] getSelectedFiles() {
        // Returns the added-files list, not the directory list selection.
        AddFilesChooserUI.FileListModel model = ((AddFilesChooserUI) getUI()).getFileListModel();
        File[] filesList = null;
        if (model != null) {
            filesList = model.getFiles();
        } else {
            filesList = new File[0];
        }
        return (filesList);
    }

    /**
     * Add the selected files from the directory list
     */
    public void addSelectedFiles() {
        Vector fileList = new Vector();
        final JList list = ((AddFilesChooserUI) getUI()).getDirectoryList();
        ListModel model = list.getModel();
        final int size = model.getSize();
        final int[] selected = list.getSelectedIndices();
        final int count = selected.length;
        // add the files that are currently selected
        for (int i = 0; i < count; i++) {
            File file = (File) model.getElementAt(selected[i]);
            try {
                // If canonicalisation fails, the file is used as given.
                file = new File(file.getCanonicalPath());
            } catch (Exception ex) {
                // ignore this exception, since we can still use the file without canonical path
            }
            fileList.addElement(file);
        }
        if (!fileList.isEmpty()) {
            ((AddFilesChooserUI) getUI()).getFileListModel().addFiles(fileList);
            // look where we want to leave the selection
            if (selected[0] < size - count) {
                // Deferred so the selection is set after the directory list has been updated.
                SwingUtilities.invokeLater(
                        new Runnable() {
                            public void run() {
                                try {
                                    Thread.yield();
                                    list.setSelectedIndex(selected[0]);
                                    list.ensureIndexIsVisible(selected[0]);
                                } catch (Exception ex) {
                                    ex.printStackTrace();
                                }
                            }
                        }
                );
            } else if (size - count > 0) {
                SwingUtilities.invokeLater(
                        new Runnable() {
                            public void run() {
                                try {
                                    Thread.yield();
                                    list.setSelectedIndex(size - count - 1);
                                    list.ensureIndexIsVisible(size - count - 1);
                                } catch (Exception ex) {
                                    ex.printStackTrace();
                                }
                            }
                        }
                );
            } else {
                list.clearSelection();
            }
        }
    }

    /**
     * Add all the files from the current directory
     */
    public void addCurrentDirectoryFiles() {
        File directory = super.getCurrentDirectory();
        String directoryName;
        try {
            directoryName = directory.getCanonicalPath();
        } catch (Exception ex) {
            // If the canonical path can't be read, the absolute path is used.
            directoryName = directory.getAbsolutePath();
        }
        // Ensures a trailing separator so entry names can be appended directly.
        if (!directoryName.endsWith(fileSeparator)) {
            directoryName = directoryName + fileSeparator;
        }
        String[] fileList = directory.list();
        Vector list = new Vector();
        for (int i = 0; i < fileList.length; i++) {
            // Names ending in "\r", such as the Mac "Icon\r" file, are skipped.
            if (!fileList[i].endsWith("\r")) {
                list.addElement(new File(directoryName + fileList[i]));
            }
        }
        if (!list.isEmpty()) {
            ((AddFilesChooserUI) getUI()).getFileListModel().addFiles(list);
        }
    }

    /**
     * Update the selection after a remove in the table area.
     * Pay attention in case something weird happens with the table.
     */
    public void updateSelectionAfterRemove() {
        final JList dirList = ((AddFilesChooserUI) getUI()).getDirectoryList();
        Object selected = dirList.getSelectedValue();
        final String selectedName = (selected == null) ? null : selected.toString();
        int offset = 0;
        AddFilesChooserUI.FileListModel model = ((AddFilesChooserUI) getUI()).getFileListModel();
        JList fileTable = ((AddFilesChooserUI) getUI()).getFileList();
        if (!fileTable.isSelectionEmpty()) {
            if (selectedName != null) {
                Object file = fileTable.getSelectedValue();
                if (file != null) {
                    String fileName = file.toString();
                    // The removed file shows up again in the directory list. If its name sorts
                    // before the selected one (String.compareTo, case-sensitive), the selected
                    // entry moves down a row: removing "a.txt" while "b.txt" is selected gives
                    // offset 1.
                    offset = (selectedName.compareTo(fileName) > 0) ? 1 : 0;
                }
            }
            // Only the lead selected row of the added-files list is removed.
            model.removeFileAt(fileTable.getSelectedIndex());
        }
        final int adjustedOffset = offset;
        // update current selection after a slight delay
        SwingUtilities.invokeLater(
                new Runnable() {
                    public void run() {
                        try {
                            if (selectedName != null) {
                                Thread.yield();
                                // Runs later so the index reflects the directory list with the
                                // removed file back in it.
                                int selectedIndex = dirList.getSelectedIndex() + adjustedOffset;
                                dirList.setSelectedIndex(selectedIndex);
                                dirList.ensureIndexIsVisible(selectedIndex);
                            }
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }
                }
        );
    }

    /**
     * Sets the new current directory
     *
     * @param newDir the new file to use as the "home" of the dir
     */
    public void setCurrentDirectory(File newDir) {
        // ignore directory changes during updates
        if (updatingDirectory) {
            return;
        }
        // Captured before the change so the UI is told both the old and the new directory.
        File oldDir = getCurrentDirectory();
        // Set before the super call because that call can come back into this method.
        updatingDirectory = true;
        try {
            super.setCurrentDirectory(newDir);
        } catch (Exception ex) {
            // an exception likely means you passed in a bad file
            // we don't want to erase the history, nor reset the ui
            // so in that case, go back to them old dir
            super.setCurrentDirectory(oldDir);
        }
        updatingDirectory = false;
        // customUI stays null until setUI has run.
        if (customUI != null) {
            customUI.directoryChanged(oldDir, super.getCurrentDirectory());
        }
    }

    /**
     * Shows the chooser in a modal dialog and returns how it was closed
     */
    public int showDialog(Component parent, String approveButtonText) {
        // A non-null button text also switches to CUSTOM_DIALOG; null keeps the previous type and
        // text.
        if (approveButtonText != null) {
            setApproveButtonText(approveButtonText);
            setDialogType(JFileChooser.CUSTOM_DIALOG);
        }
        // create parent dialog
        Frame owner = (parent instanceof Frame)
                ? (Frame) parent : (Frame) SwingUtilities.getAncestorOfClass(
                Frame.class,
                parent
        );
        // If no title was set, the UI's default title is used.
        String dialogTitle = getDialogTitle();
        if (dialogTitle == null) {
            dialogTitle = getUI().getDialogTitle(this);
        }
        // Modal: show() blocks until approve or cancel hides the dialog or it is disposed.
        dialog = new JDialog(owner, dialogTitle, true);
        Container dialogContentPane = dialog.getContentPane();
        dialogContentPane.setLayout(new BorderLayout());
        dialogContentPane.add(this, BorderLayout.CENTER);
        // add listener to control resizing and repositioning
        dialog.addWindowListener(
                new WindowAdapter() {
                    // Every activation reapplies the saved bounds; placeDialog sets them before
                    // the first show.
                    public void windowActivated(WindowEvent e) {
                        dialog.setSize(savedSize);
                        dialog.setLocation(savedLocation);
                        dialog.invalidate();
                        dialog.validate();
                    }

                    // State is saved each time the dialog loses focus, as well as on close.
                    public void windowDeactivated(WindowEvent e) {
                        persistState();
                    }

                    public void windowClosing(WindowEvent e) {
                        persistState();
                        dialog.dispose();
                    }
                }
        );
        // make sure we're showing the good state, but don't change directories
        // since the user may have browsed lots already
        WindowUtil.prepareDialog(dialog);
        // Rescans so the listing reflects files added or removed since the last opening, without
        // leaving the current directory.
        rescanCurrentDirectory();
        // Placement comes before show() so savedSize and savedLocation exist when windowActivated
        // uses them.
        placeDialog(owner, dialog);
        if (customUI != null) {
            // Back and forward history starts fresh with each opening.
            customUI.clearNavigationStacks();
        }
        approveResult = -1;
        dialog.show();
        // Closing the window does not set approveResult, so it keeps the -1 set above.
        return (approveResult);
    }

    /**
     * Set the string that goes in the dialog's title bar.
     *
     * @param dialogTitle the new <code>String</code> for the title bar
     */
    public void setDialogTitle(String dialogTitle) {
        super.setDialogTitle(dialogTitle);
        if (dialog != null) {
            dialog.setTitle(dialogTitle);
        }
    }

    /**
     * Called by the UI. Exit the dialog.
     */
    public void approveSelection() {
        // Set before hiding, so showDialog reads it once the modal show() returns.
        approveResult = JFileChooser.APPROVE_OPTION;
        if (dialog != null) {
            dialog.setVisible(false);
        }
        fireActionPerformed(JFileChooser.APPROVE_SELECTION);
    }

    /**
     * Called by the UI. Cancel the dialog.
     */
    public void cancelSelection() {
        approveResult = JFileChooser.CANCEL_OPTION;
        if (dialog != null) {
            dialog.setVisible(false);
        }
        fireActionPerformed(JFileChooser.CANCEL_SELECTION);
    }

    public void persistState() {
        // write the dialog bounds
        saveDialogBounds();
        // store the recent directories
        customUI.saveRecentDirectories(preferences);
        preferences.save();
    }

    public void saveDialogBounds() {
        // Clamped to the default minimum: a 400 x 300 dialog is saved as 500 x 450.
        savedSize.width = Math.max(dialog.getSize().width, defaultSize.width);
        savedSize.height = Math.max(dialog.getSize().height, defaultSize.height);
        preferences.putInt("designer.dialog.addfiles.size.width", savedSize.width);
        preferences.putInt("designer.dialog.addfiles.size.height", savedSize.height);
        savedLocation = WindowUtil.adjustLocation(dialog, dialog.getLocation());
        preferences.putInt("designer.dialog.addfiles.location.x", savedLocation.x);
        preferences.putInt("designer.dialog.addfiles.location.y", savedLocation.y);
    }

    public void placeDialog(Frame frame, Dialog dialog) {
        // Loaded once per run from preferences, defaulting to 500 x 450.
        if (savedSize == null) {
            int width = preferences.getInt("designer.dialog.addfiles.size.width", defaultSize.width);
            int height = preferences.getInt("designer.dialog.addfiles.size.height", defaultSize.height);
            savedSize = new Dimension(width, height);
        }
        if (savedLocation == null) {
            Point parentLocation = (frame != null) ? frame.getLocation() : new Point(0, 0);
            Dimension parentSize = (frame != null) ? frame.getSize() : Toolkit.getDefaultToolkit().getScreenSize();
            // By default the dialog is centred horizontally with a third of the spare height above
            // it. For a parent at (0,0) sized 1000 x 900 and a 500 x 450 dialog, that gives (250,
            // 150).
            int x = preferences.getInt("designer.dialog.addfiles.location.x",
                    parentLocation.x + ((parentSize.width - savedSize.width) / 2)
            );
            int y = preferences.getInt("designer.dialog.addfiles.location.y",
                    parentLocation.y + ((parentSize.height - savedSize.height) / 3)
            );
            // Keeps a 35 pixel bottom margin where a tall margin is needed, 10 otherwise.
            int quitOffset = ((DesignerUtil.needsTallBottomMargin)) ? 35 : 10;
            Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
            // Keeps the dialog on screen: with a 1024-wide screen and width 500, x is at most 514.
            x = Math.min(x, screenSize.width - savedSize.width - 10);
            y = Math.min(y, screenSize.height - savedSize.height - quitOffset);
            // A negative coordinate is replaced by 20.
            savedLocation = WindowUtil.locationAt(dialog, (x < 0 ? 20 : x), (y < 0 ? 20 : y));
        }
        dialog.setLocation(savedLocation);
        dialog.setSize(savedSize);
    }

}
