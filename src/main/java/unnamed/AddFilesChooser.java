package unnamed;

import com.zerog.ia.installer.Installer;
import com.zerog.util.IAResourceBundle;

import java.awt.Frame;
import java.io.File;
import java.util.Enumeration;
import java.util.Vector;

import javax.swing.JFileChooser;

/**
 * The add-files dialog, built on a customized file chooser.
 */
public class AddFilesChooser implements QuitApprovalListener {

    /**
     * The parent frame
     */
    public Frame owner = null;

    /**
     * The drop-in replacement for the default file chooser
     */
    public AddFilesFileChooser fileChooser;

    /**
     * Current approval state
     */
    public boolean approved = false;

    private Installer installer = null;

    /**
     * Main constructor
     *
     * @param owner     the owner frame
     * @param installer the parent installer
     */
    public AddFilesChooser(Frame owner, Installer installer) {
        this.owner = owner;
        this.installer = installer;
        fileChooser = new AddFilesFileChooser();
        fileChooser.setDialogTitle(IAResourceBundle.getValue("Designer.Gui.DialogAddFiles.addFilesToProject"));
    }

    /**
     * Opens the dialog and remembers the directory it was left in
     */
    public void showDialog() {
        // setup file
        String directory = DesignerUtil.getLastDirectory();
        // With no remembered directory the chooser keeps its current one.
        if (directory != null) {
            fileChooser.setCurrentDirectory(new File(directory));
        }
        // setup frame
        if (owner instanceof DesignerFrame) {
            ((DesignerFrame) owner).addQuitApprovalListener(this);
        }

        // Blocks until the modal dialog closes; the quit listener is registered only for this
        // span.
        int chooserApproved = fileChooser.showDialog(owner, IAResourceBundle.getValue("Designer.Gui.DialogAddFiles.done"));

        if (owner instanceof DesignerFrame) {
            ((DesignerFrame) owner).removeQuitApprovalListener(this);
        }
        // Anything other than APPROVE_OPTION counts as not approved.
        if (chooserApproved == JFileChooser.APPROVE_OPTION) {
            approved = true;
        } else {
            approved = false;
        }
        // The directory is remembered whether the dialog was approved or cancelled.
        DesignerUtil.setLastDirectory(FileUtil.toPath(fileChooser.getCurrentDirectory()));
    }

    /**
     * quit approval
     *
     * @return true if it's ok to quit now
     */
    public boolean quitApprovalRequested() {
        // Refuses every quit request; this listener is registered only while the dialog is
        // showing.
        return false;
    }

    /**
     * Will attempt to change the directory to the last path used.
     */
    public void chooseDefaultDirectory() {
        chooseDirectory((String) null);
    }

    /**
     * Will attempt to change the directory to the given path, or else the last path used.
     *
     * @param newDirectory the new directory to show, can be null
     */
    public void chooseDirectory(String newDirectory) {
        // A null or empty path falls back to the last directory, and if that doesn't resolve, to
        // user.dir.
        if (newDirectory == null || newDirectory.length() == 0) {
            newDirectory = DesignerUtil.getLastDirectory();
        }
        File directory = DesignerUtil.toDirectory(newDirectory);
        if (directory != null) {
            setDirectory(directory);
        } else {
            setDirectory(DesignerUtil.toDirectory(System.getProperty("user.dir")));
        }
    }

    /**
     * Shows the given directory in the chooser if it can be browsed.
     *
     * @param newDirectory the directory to show
     */
    public void setDirectory(File newDirectory) {
        if (DesignerUtil.useCustomFiles) {
            // With custom files on, the directory is rewrapped as a CustomFile by its path before
            // the browsable check.
            newDirectory = new CustomFile(newDirectory.getPath());
        }
        // A directory that can't be browsed leaves the chooser where it was.
        if (newDirectory != null && DesignerUtil.isBrowsable(newDirectory)) {
            fileChooser.setCurrentDirectory(newDirectory);
        }
    }

    public void onOpen() {
    }

    public void onClose() {
    }

    /**
     * accept the main file selection
     *
     * @return true if option was chosen
     */
    public boolean isApproved() {
        return approved;
    }

    /**
     * Get the selected files
     *
     * @return the selected files, or none if the dialog was not approved
     */
    public Enumeration enumerateSelectedFiles() {
        // These are the files in the added-files list, not the directory list selection.
        if (approved) {
            return (fileChooser.getFileEnumeration());
        } else {
            return (new Vector().elements());
        }
    }
}
