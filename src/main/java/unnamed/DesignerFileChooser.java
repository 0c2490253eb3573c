package unnamed;

import com.zerog.ia.installer.util.Preferences;
import com.zerog.util.IAResourceBundle;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Point;
import java.awt.Toolkit;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;

import javax.accessibility.Accessible;
import javax.swing.Icon;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.filechooser.FileFilter;
import javax.swing.plaf.ComponentUI;

/**
 * A JFileChooser with its own UI, extension filters and a dialog whose size and location
 * are kept in the preferences.
 */
public class DesignerFileChooser extends JFileChooser implements Accessible {

    /**
     * Assigned by setUI, which the JFileChooser constructor calls before this class's field
     * initializers run. It must stay without an initializer, or the value set during super() would
     * be reset to null.
     */
    public DesignerFileChooserUI fileChooserUI;

    /**
     * Plain chooser used only as the source of file icons in getIcon.
     */
    private static final JFileChooser defaultChooser   = new JFileChooser();
    private static final String fileSeparator   = System.getProperty("file.separator");
    /**
     * Evaluated once when the class loads, so a later look-and-feel switch does not change which
     * file system view new choosers get.
     */
    private static boolean macLookAndFeel       = UIManager.getLookAndFeel().toString().toLowerCase().indexOf( "mac" ) != -1 && DesignerUtil.isMac;
    private static final String[] imageExtensions   = {".gif", ".jpg", ".jpeg", ".png"};
    private static final String[] archiveExtensions = {".jar", ".zip"};
    private static final String[] iapXmlExtensions  = {".iap_xml"};
    private static final String[] projectExtensions = {".iap_xml", ".iap"};
    private static final String[] mergeExtensions   = {".iam.zip"};
    private static final String[] iaxExtensions     = {".iax"};
    private boolean updatingDirectory = false; // flag set while changing current directory
    private JDialog dialog = null;
    private int returnCode = JFileChooser.ERROR_OPTION;
    /**
     * 520x375 when wide dialogs are on outside the Mac, otherwise 470x375. Also the smallest size
     * the dialog may be resized to and the floor for stored sizes.
     */
    private static final Dimension defaultSize = DesignerUtil.wideDialogs && !DesignerUtil.isMac ? new Dimension(520, 375) : new Dimension(470, 375);
    /**
     * Shared by every chooser. Loaded from the preferences on the first applyDialogGeometry and
     * updated by saveDialogGeometry.
     */
    private static Dimension savedSize = null;
    private static Point savedLocation = null;
    private static Preferences preferences = Preferences.getInstance();

    public static Class frameClass; // set on demand via class$

    // ------------------------------------------------------------------------

   /**
    * Creates a file chooser using the given current directory and title String. No file selection filters
    * are applied.
    *
    * @param title    the String to be used for the title
    * @param location a File indicating the initial directory that is selected
    * @param dialogType     The type of file dialog to be shown
    * @param selectionMode  The file selection mode
    */
    public DesignerFileChooser( String title, File location, int dialogType, int selectionMode ) {
        super( location );

        setDialogTitle( title );
        // Relies on fileChooserUI, which super(location) has already installed.
        setDialogType( dialogType );
        setFileHidingEnabled( true );
        setFileSelectionMode( selectionMode );
        setMultiSelectionEnabled( false );
        // Set last, after the UI is installed, and only when the Mac look and feel is active on a
        // Mac.
        if(macLookAndFeel)
            super.setFileSystemView( new MacFileSystemView() );
    }

   /**
    * Creates a file chooser. No file selection filters are applied.
    *
    * @param title    the String to be used for the title
    * @param dialogType     The type of file dialog to be shown
    */
    public DesignerFileChooser( String title, int dialogType ) {
        // Starts in the directory remembered by the last showDialog call.
        this( title, new File( DesignerUtil.getLastDirectory() ), dialogType, JFileChooser.FILES_AND_DIRECTORIES );
    }

    /**
     * Creates a custom dialog chooser starting in the given directory.
     */
    public DesignerFileChooser( String dir ) {
        // A null dir falls back to the remembered last directory.
        this( "", new File( dir == null ? DesignerUtil.getLastDirectory() : dir ), JFileChooser.CUSTOM_DIALOG, JFileChooser.FILES_AND_DIRECTORIES );
    }

    // ------------------------------------------------------------------------

    public void setFlag(boolean filesOnly) {
    }

    // The members below under the other names their callers use.
    public void setFilesOnly(boolean filesOnly) { setFileSelectionMode(filesOnly ? FILES_ONLY : FILES_AND_DIRECTORIES); }
    public int showDialog(Component parent) { return showChooser(parent); }
    public String getSelectedFileName() { return selectedName(); }
    public String getSelectedDirectoryPath() { return currentDirectoryPath(); }
    public String getSelectedDirectory() { return currentDirectoryPath(); }
    public void addExtensionFilter(String extension, String description) { addFilter(extension, description); }
    public void close() { if (dialog != null) disposeDialog(); }
    public String getDirectory() { return returnCode == JFileChooser.APPROVE_OPTION ? currentDirectoryPath() : null; }
    public String getFileName() { return selectedName(); }
    public String getFile() { return selectedName(); }
    public String getSelectedName() { return selectedName(); }
    public String getSelectedPath() { return getDirectory(); }
    public void setFile(String name) { if (name != null) setSelectedFile(new File(name)); }
    public void release() { close(); }
    public void disposeChooser() { close(); }
    public int open(Component parent) { return showChooser(parent); }
    public void setArchiveMode(boolean archives) { if (archives) addArchiveFilter(true); }
    public void setAcceptArchives(boolean archives) { setArchiveMode(archives); }
    public void addFilter(String[] extensions, String description) { addFilterExtensions(extensions, description); }
    public void addExtensionFilter(String[] extensions, String description) { addFilterExtensions(extensions, description); }
    public void setExtensions(String[] extensions, String description) { addFilterExtensions(extensions, description); }
    public void dispose() { close(); }
    public void addFileFilter(String extension, String description) { addFilter(extension, description); }

    /** The frame chooseFileName shows the dialog over. */
    private Frame parentFrame;
    /** Whether chooseFileName accepts only a file that exists. */
    private boolean existingFileRequired;

    public void setParentFrame(Frame frame) { parentFrame = frame; }
    public void setExistingFileRequired(boolean required) { existingFileRequired = required; }

    /** Shows the dialog over the parent frame; the chosen file's name, or null when none was chosen (or it must exist and doesn't). */
    public String chooseFileName() {
        showChooser(parentFrame);
        String name = selectedName();
        if (name != null && existingFileRequired && !getSelectedFile().isFile()) {
            return null;
        }
        return name;
    }

    // ------------------------------------------------------------------------

    /**
     * Set file selection within the current directory
     */
    public void selectByName( String name ) {
        // The name is resolved against the current directory; the file need not exist.
        setSelectedFile( new File( getCurrentDirectory(), name ) );
    }

    // ------------------------------------------------------------------------

    /**
     * Return the name selected in the dialog
     * @return String or null
     */
    public String selectedName() {
        // getSelectedFile is only read after an approve. Cancel, error or a chooser never shown
        // give null.
        return returnCode == JFileChooser.APPROVE_OPTION ? getSelectedFile().getName() : null;
    }

   /**
    * Sets the current directory for this chooser.
    *
    * @param dir The directory path
    */
    public void setDirectory( String dir ) {
        setCurrentDirectory( new File( dir ) );
    }

    // ------------------------------------------------------------------------

    /**
     * Return the current directory as a String with a trailing separator.
     */
    public String currentDirectoryPath() {
        String path = getCurrentDirectory().getAbsolutePath();
        // Roots already end with the separator, so "/" stays "/" while "/tmp" becomes "/tmp/".
        if(!path.endsWith(File.separator))
            path = path + File.separator;
        return path;
    }

    // ------------------------------------------------------------------------
    //-----------------------Filter Methods-----------------------//

    public void addImageFilter(boolean display) {
        addExtensionFilter(imageExtensions,
            IAResourceBundle.getValue("Designer.Gui.JZGFileChooser.images"),
            true);

        // true also removes the accept-all filter, so the list no longer offers all files.
        if (display) {
            setAcceptAllFileFilterUsed(false);
        }
    }

    // ------------------------------------------------------------------------

    public void addArchiveFilter(boolean display) {
        addExtensionFilter(archiveExtensions,
            IAResourceBundle.getValue("Designer.Gui.JZGFileChooser.javaClassArchives"),
            true);

        if (display) {
            setAcceptAllFileFilterUsed(false);
        }
    }

    // ------------------------------------------------------------------------

    /**
     * Adds a filter for iap_xml projects
     */
    public void addIaProjectFilter() {
        addExtensionFilter(
            iapXmlExtensions,
            IAResourceBundle.getValue("Designer.Gui.JZGFileChooser.iaProjectFiles"),
            true);
        }

    // ------------------------------------------------------------------------

    /** Filters to ".iap_xml" and ".iap" files.
     * @param display   Set to true to remove the accept-all filter
     */
    public void addProjectFilter(boolean display) {
        addExtensionFilter(projectExtensions,
            IAResourceBundle.getValue("Designer.Gui.JZGFileChooser.iaProjectFiles"),
            true);

        if(display)
            setAcceptAllFileFilterUsed(false);
    }

    // ------------------------------------------------------------------------

    /** Filter for merge modules
     */
    public void addMergeModuleFilter() {
        addExtensionFilter(mergeExtensions,
            IAResourceBundle.getValue("Designer.Gui.JZGFileChooser.iaMergeModules"),
            true);
        // Unlike the other filters, merge modules always remove the accept-all filter.
        setAcceptAllFileFilterUsed(false);
    }

    // ------------------------------------------------------------------------

    /**
     * Adds a filter for a single extension.
     *
     * @param ext        extension string
     * @param description to be displayed in the FileChooser
     */
    public void addFilter(String ext, String description) {
        String[] extensions = {ext};
        addExtensionFilter(extensions, description, true);
    }

    // ------------------------------------------------------------------------

    /**
     * Adds a filter for a specified set of extensions.
     *
     * @param extensions   an array of Strings, each specifying an extension, including the dot, e.g., ".jpeg"
     * @param description  description to be displayed in the FileChooser
     */
    public void addFilterExtensions(String[] extensions, String description) {
        addExtensionFilter(extensions, description, true);
    }

    // ------------------------------------------------------------------------

    /**
     * Adds a filter for a specified set of extensions.
     *
     * @param extensions   an array of Strings, each specifying an extension, including the dot, e.g., ".jar"
     * @param description a description meant for humans, for example, "Java Archives"
     * @param showExtension Flag which if set true, will display the extensions like (*.jar, *.gif) and so on
     */
    public void addExtensionFilter(final String[] extensions, final String description,
            final boolean showExtension) {
        // A null array adds no filter.
        if(extensions == null)
            return;
        addChoosableFileFilter(new FileFilter() {
            public boolean accept(File f) {
                // Directories always pass so the user can still navigate into them.
                if(f.isDirectory()) {
                    return true;
                }

                // Case-insensitive suffix match: "Logo.PNG" passes ".png", and "a.iam.zip" passes
                // both the merge and the archive filter.
                String name = f.getName().toLowerCase();
                for(int i = 0; i < extensions.length; i++) {

                    if(name.endsWith(extensions[i].toLowerCase())) {
                        return true;
                    }
                }
                return false;
            }

            public String getDescription() {
                StringBuffer buffer = new StringBuffer();

                if(description != null) {
                    buffer.append(description);
                }

                // Extensions are listed when asked for or when there is no description. "Images"
                // with {".gif", "png"} gives "Images (*.gif, *.png)"; a null description gives
                // "*.gif, *.png" without parentheses.
                if(showExtension || description == null) {
                    if(description != null) {
                        buffer.append(" (");
                    }

                    for(int i = 0; i < extensions.length; i++) {
                        buffer.append("*");
                        if(!extensions[i].startsWith(".")) {
                            buffer.append(".");
                        }
                        buffer.append(extensions[i]);
                        if(i != extensions.length - 1) {
                            buffer.append(", ");
                        }
                    }

                    if(description != null) {
                        buffer.append(")");
                    }
                }
                return buffer.toString();
            }
        }
        );
    }


    // ------------------------------------------------------------------------
    //----------------Over-rided JFileChooser Methods---------------------//

    public void setPreviewEnabled(boolean previewState) {
        // The preview calls map onto the UI's create-folder state. isReady is true only when that
        // state is both selected and visible.
        fileChooserUI.setCreateFolderSelected(previewState);
    }

    public boolean isReady() {
        return (fileChooserUI.isCreateFolderSelected() && fileChooserUI.isCreateFolderVisible());
    }

    public void setPreviewVisible(boolean visible) {
        fileChooserUI.setCreateFolderVisible(visible);
    }


    /**
    * Sets the file selection mode.
    *
    * @param mode The new selection mode JFileChooser.FILES_ONLY,
    * JFileChooser.DIRECTORIES_ONLY, or JFileChooser.FILES_AND_DIRECTORIES
    */
    public void setFileSelectionMode(int mode) {
        super.setFileSelectionMode(mode);
    }

   /**
    * Set the parameter, type, of this dialog.
    */
    public void setDialogType(int type) {
        super.setDialogType(type);
        // The file name field is shown only for save dialogs.
        fileChooserUI.setFileNameVisible(type == JFileChooser.SAVE_DIALOG);
    }

   /**
    * Returns the icon for a specified file.
    *
    * @param file File Object
    */
    public Icon getIcon(File file) {
        if ( defaultChooser != null ) {
            try {
                // Icons come from the plain chooser; any exception there falls back to this
                // chooser's own lookup.
                return defaultChooser.getIcon( file );
            } catch ( Exception e ) {
                return super.getIcon( file );
            }
        } else {
            return super.getIcon( file );
        }
    }


    // ------------------------------------------------------------------------

    /**
     * Installs a new DesignerFileChooserUI; the argument is ignored.
     * @see #getUI
     */
    public void setUI(ComponentUI newUI) {
        // Whatever UI is passed is replaced by a new DesignerFileChooserUI, so a look-and-feel
        // change rebuilds it. The old UI is uninstalled before the new one is installed.
        fileChooserUI = new DesignerFileChooserUI(this);
        if (ui != null) {
            ui.uninstallUI(this);
        }

        ComponentUI oldUI = ui;
        ui = fileChooserUI;
        if (ui != null) {
            ui.installUI(this);
        }
        firePropertyChange("UI", oldUI, fileChooserUI);
        revalidate();
        repaint();
    }

    // ------------------------------------------------------------------------

    public void setUpdatingDirectory(boolean with) {
        updatingDirectory = with;
    }

    // ------------------------------------------------------------------------

    public void setCurrentDirectory(File dir) {
        // Guards against re-entry. While a change is in progress, or while
        // setUpdatingDirectory(true) is in effect, further calls are ignored.
        if(updatingDirectory)
            return;
        File oldDir = getCurrentDirectory();

        updatingDirectory = true;
        try {
            super.setCurrentDirectory(dir);
        } catch(Exception ex) {
            // If the change throws, the previous directory is restored.
            super.setCurrentDirectory(oldDir);
        }

        updatingDirectory = false;

        // Recorded after the flag is cleared, with the directory actually in effect, which is the
        // old one after a failure. Skipped while no UI is installed.
        if(fileChooserUI != null)
            fileChooserUI.recordDirectoryChange(oldDir, super.getCurrentDirectory());
    }

    // ------------------------------------------------------------------------
    //----------------New JFileChooser Methods---------------------//

    public JDialog getDialog() {
        return dialog;
    }

    public void disposeDialog() {
        // Only valid after showDialog has created the dialog.
        dialog.dispose();
    }

    public int showChooser(Component parent) {
        // A null text keeps the current approve button text.
        return showDialog(parent, null);
    }

    /**
     * Pops up a custom file chooser dialog with a custom text for the approve button.
     */
    public int showDialog(Component parent, String approveButtonText) {
        returnCode = JFileChooser.ERROR_OPTION;
        if (approveButtonText != null) {
            setApproveButtonText(approveButtonText);
        }

        // get components
        Frame frame = (parent instanceof Frame) ? (Frame) parent :
                (Frame) SwingUtilities.getAncestorOfClass(
                frameClass == null ? (frameClass = class$("java.awt.Frame")) : frameClass, parent);
        // When no title has been set here, the UI supplies its default.
        String title = getDialogTitle();
        if ( title == null ) {
            title = getUI().getDialogTitle(this);
        }

        // create dialog
        dialog = new DesignerDialog(frame, title, true);
        Container contentPane = dialog.getContentPane();
        contentPane.setLayout(new BorderLayout());
        contentPane.add(this, BorderLayout.CENTER);
        // Settings are also saved on deactivation, which happens when approve or cancel hides the
        // dialog. Geometry and recent files therefore survive every way of closing.
        dialog.addWindowListener(new WindowAdapter() {
            public void windowDeactivated(WindowEvent we) {
                persistSettings();
            }

            public void windowClosing(WindowEvent we) {
                persistSettings();
                dialogOf(DesignerFileChooser.this).dispose();
            }
        }
        );
        dialog.addComponentListener(new ComponentAdapter() {
            // Each dimension is raised to the default separately: with 470x375, a resize to
            // 400x500 becomes 470x500.
            public void componentResized(ComponentEvent ce) {
                // don't allow resizing smaller than default sizes
                if (dialogOf(DesignerFileChooser.this).getSize().width < getDefaultSize().width) {
                    if (dialogOf(DesignerFileChooser.this).getSize().height < getDefaultSize().height) {
                        dialogOf(DesignerFileChooser.this).setSize(getDefaultSize().width, getDefaultSize().height);
                    } else {
                        dialogOf(DesignerFileChooser.this).setSize(getDefaultSize().width, dialogOf(DesignerFileChooser.this).getSize().height);
                    }
                } else if (dialogOf(DesignerFileChooser.this).getSize().height < getDefaultSize().height) {
                    dialogOf(DesignerFileChooser.this).setSize(dialogOf(DesignerFileChooser.this).getSize().width, getDefaultSize().height);
                }

            }
        }
        );

        DialogLocations.prepareDialog(dialog);

        // re-scan the current directory so the listing is up to date
        rescanCurrentDirectory();

        // Must run before any persistSettings call, since saveDialogGeometry writes into
        // savedSize, which is created here.
        applyDialogGeometry( frame, dialog );
        if (fileChooserUI != null) {
            // Navigation history starts empty each time the dialog opens.
            fileChooserUI.clearHistory();
        }
        // The dialog is modal, so this blocks until approveSelection or cancelSelection hides it
        // or the window is closed. returnCode is read only afterwards.
        dialog.show();
        // Remembered whether the user approved or cancelled. Choosers built without a directory
        // start here next time.
        DesignerUtil.setLastDirectory(getCurrentDirectory().getAbsolutePath());
        return returnCode;
    }

    // ------------------------------------------------------------------------

    /**
     * @param title the dialog's title
     * @see JDialog#setTitle
     */
    public void setDialogTitle(String title) {
        super.setDialogTitle(title);
        // Keeps the title of an already created dialog in step.
        if(dialog != null) {
            dialog.setTitle(title);
        }
    }

    // ------------------------------------------------------------------------

    public void approveSelection() {
        // returnCode is set before hiding, so it is in place when the modal show() in showDialog
        // returns.
        returnCode = JFileChooser.APPROVE_OPTION;
        if(dialog != null) {
            dialog.setVisible(false);
        }
        fireActionPerformed(JFileChooser.APPROVE_SELECTION);
    }

    // ------------------------------------------------------------------------

    public void cancelSelection() {
        returnCode = JFileChooser.CANCEL_OPTION;
        if(dialog != null) {
            dialog.setVisible(false);
        }
        fireActionPerformed(JFileChooser.CANCEL_SELECTION);
    }

    // ------------------------------------------------------------------------

    public void persistSettings() {
        // Geometry and recent files are written to the preferences first, then saved together.
        saveDialogGeometry();
        fileChooserUI.saveRecentFiles( preferences );
        preferences.save();
        }

   //Save size and location of the file chooser dialog
    public void saveDialogGeometry() {
        // save dimensions of dialog
        savedSize.width = Math.max(dialog.getSize().width, defaultSize.width);
        // Stored sizes never go below the default: 300x500 is kept as 470x500 with a 470x375
        // default.
        savedSize.height = Math.max(dialog.getSize().height, defaultSize.height);
        preferences.putInt("designer.dialog.zgfilechooser.size.width", savedSize.width);
        preferences.putInt("designer.dialog.zgfilechooser.size.height", savedSize.height);

        // recalculate dialog's location & save
        savedLocation = DialogLocations.toStoredLocation(dialog, dialog.getLocation());
        // The location is converted by DialogLocations before storing and is shared with later
        // choosers.
        preferences.putInt("designer.dialog.zgfilechooser.location.x", savedLocation.x);
        preferences.putInt("designer.dialog.zgfilechooser.location.y", savedLocation.y);
    }

    //Apply the saved (or default) size and location to the dialog.

    public void applyDialogGeometry( Frame parent, Dialog dialog ) {
        if ( savedSize == null ) {
            // Read from the preferences only while savedSize is unset, so once per run; later
            // choosers reuse the static value.
            int width = preferences.getInt("designer.dialog.zgfilechooser.size.width", defaultSize.width);
            int height = preferences.getInt("designer.dialog.zgfilechooser.size.height", defaultSize.height);
            savedSize = new Dimension(width, height);
        }

        if (savedLocation == null) {
            // With no parent frame the screen takes its place.
            Point parentLocation = parent != null ? parent.getLocation() : new Point(0, 0);
            Dimension parentSize = parent != null ? parent.getSize() : Toolkit.getDefaultToolkit().getScreenSize();
            // Without stored values the dialog is centred horizontally and placed one third down
            // over the parent. A parent at (100, 50) sized 1000x700 with a 470x375 dialog gives
            // (365, 158).
            int x = preferences.getInt("designer.dialog.zgfilechooser.location.x", parentLocation.x + (parentSize.width - savedSize.width)/2);
            int y = preferences.getInt("designer.dialog.zgfilechooser.location.y", parentLocation.y + (parentSize.height - savedSize.height)/3);

            // Keeps the dialog on screen with a 10 pixel right margin and a 35 or 10 pixel bottom
            // margin. On a 1280x800 screen a 470x375 dialog gets at most x 800 and, with a bottom
            // taskbar, y 390.
            int offset = DesignerUtil.bottomTaskbar ? 35 : 10; // bottom screen margin
            Dimension ss = Toolkit.getDefaultToolkit().getScreenSize();
            x = Math.min(x, ss.width - savedSize.width - 10);
            y = Math.min(y, ss.height - savedSize.height - offset);
            // A negative result, from a stored negative value or a dialog larger than the screen,
            // is reset to 20.
            if (x < 0) {
                x = 20;
            }
            if (y < 0) {
                y = 20;
            }
            savedLocation = DialogLocations.toScreenLocation(dialog, x, y);
        }
        dialog.setLocation( savedLocation );
        dialog.setSize( savedSize );
    }

    public void setTypedName(String str) {
        // Ignored until a UI is installed.
        if(fileChooserUI != null)
            fileChooserUI.setExtension(str);
        }

    /*
     * Generated support method. Should not be called by user code.
     */
    public static Class class$(String x0) {
        try {
            // Resolves a class by name for frameClass. A missing class becomes a
            // NoClassDefFoundError carrying the original exception.
            return Class.forName(x0);
        } catch (ClassNotFoundException x1) {
            throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(x1);
        }
    }

    /**
     * Static accessors used by the anonymous listeners in showDialog.
     */
    public static JDialog dialogOf( DesignerFileChooser chooser ) { return chooser.dialog; }
    public static Dimension getDefaultSize()          { return defaultSize;    }

}
