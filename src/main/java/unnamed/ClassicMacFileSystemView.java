package unnamed;

import com.apple.mrj.MRJFileUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.Vector;

import javax.swing.filechooser.FileSystemView;

/**
 * FileSystemView for classic Mac OS. It hides "Icon\r" files and, at "/", also lists
 * the contents of the desktop folder of each volume.
 */

public class ClassicMacFileSystemView extends FileSystemView {

    /**
     * A file is a root when its parent is "/".
     * @param f a <code>File</code> object representing a directory
     * @return <code>true</code> if <code>f</code> is a root in the navigable tree.
     */
    public boolean isRoot(File f) {
	// Only direct children of "/" count as roots; "/" itself has no parent, so it is not a root.
	return ((f != null) && (f.getParent() != null) &&
            (f.getParent().equals("/")));
    }
    /**
     * Returns a new folder.
     * @return the new directory
     * @throws IOException on I/O error
     */
    public File createNewFolder(File currentDirectoryPath) throws IOException {
        if (currentDirectoryPath == null) {
            throw new IOException("Containing folder is null");
        }
        // Tries "untitled folder", then "untitled folder 1" through "untitled folder 99".
        File newFolder = createFileObject(currentDirectoryPath, "untitled folder");
        // try to make untitled folder
        for (int i = 1; newFolder.exists() && i < 100; i++) {
            newFolder = createFileObject(currentDirectoryPath, "untitled folder " + i);
        }
        // Throws once all 100 names are taken.
        if (newFolder.exists()) {
            throw new IOException("Folder already exists:" + newFolder.getAbsolutePath());
        } else {
            newFolder.mkdirs();
        }
        return newFolder;
    }
    /**
     * Returns true if the given file is hidden. Hides the "Icon\r" files.
     * @return true if the file should be hidden
     * @param f the file
     */
    public boolean isHiddenFile(File f) {
        String name = (f != null) ? f.getName() : "";
        boolean result = false;
        // Only the exact name "Icon\r" counts as hidden.
        if ("Icon\r".equals(name)) {
            result = true;
        }
        return result;
    }

    /**
     * Every entry under "/" is a root
     */
    public File[] getRoots() {
        // Each entry under "/" becomes a root with the path "/" plus its name.
        final File root = new File("/");
        final String[] rootFileNames = root.list();
        final File[] roots = new File[rootFileNames.length];
        for (int i = 0; i < rootFileNames.length; i++) {
            roots[i] = new File(root.getPath() + rootFileNames[i]);
        }
        return roots;
    }
    /**
     * List the visible child files of the directory. Filter out Icon? files.
     *
     * @param dir               the directory
     * @param showHiddenFiles   whether to show hidden files
     */
    public File[] getFiles(File dir, boolean showHiddenFiles) {
        Vector result = new Vector();
        boolean returningOurRoot = false; // show "/" contents
        boolean returningVolumeRoot = false; // show a volume's contents
        Object desktopFolderFileRef = null; // unused
        String desktopFolderString = null; // name of desktop path
        // at a root, look up the name of the desktop folder
        if (dir == null) {
            // A null directory is treated as "/".
            dir = new File("/");
        }
        if (dir.toString().equals("/")) {
            returningOurRoot = true;
        } else if (isRoot(dir)) {
            returningVolumeRoot = true;
        }
        if (returningOurRoot || returningVolumeRoot) {
            // Any failure in the lookup leaves desktopFolderString null, which turns off all
            // desktop handling.
            try {
                desktopFolderString = MRJFileUtils.findFolder(MRJFileUtils.kDesktopFolderType).getName();
            } catch (FileNotFoundException ex) {
                desktopFolderString = null;
            } catch (Exception ex) {
                desktopFolderString = null;
            }
        }
        // list the visible child files of the directory
        String[] fileNames = dir.list();
        // A directory that can't be listed gives no entries.
        int fileCount = (fileNames == null) ? 0 : fileNames.length;
        for (int j = 0; j < fileCount; j++) {
            File dirEntry = createFileObject(dir, fileNames[j]);
            if (returningVolumeRoot && desktopFolderString != null) {
                // skip null entries and the desktop folder, whose contents are listed at "/"
                if (dirEntry != null && !dirEntry.equals(createFileObject(dir, desktopFolderString))) {
                    if (showHiddenFiles) {
                        if (!isHiddenFile(dirEntry)) {
                            result.addElement(dirEntry);
                        }
                    } else {
                        result.addElement(dirEntry);
                    }
                }
            } else {
                if (showHiddenFiles) {
                    if (!isHiddenFile(dirEntry)) {
                        result.addElement(dirEntry);
                    }
                } else {
                    result.addElement(dirEntry);
                }
            }
        }
        // at "/", also list the desktop folder of each volume
        if (returningOurRoot) {
            // The desktop contents of each volume are appended after the entries of "/", while the
            // desktop folder itself is left out of each volume's listing.
            if (desktopFolderString != null) {
                File[] roots = getRoots();
                for (int i = 0; i < roots.length; i++) {
                    File desktopDirectory = null;
                    String[] desktopFiles = null;
                    desktopDirectory = createFileObject(roots[i], desktopFolderString);
                    if (desktopDirectory != null) {
                        desktopFiles = desktopDirectory.list();
                    }
                    // A volume without a desktop folder adds nothing.
                    if (desktopFiles != null) {
                        for (int k = 0; k < desktopFiles.length; k++) {
                            File dirEntry = createFileObject(desktopDirectory, desktopFiles[k]);
                            if (showHiddenFiles) {
                                if (!isHiddenFile(dirEntry)) {
                                    result.addElement(dirEntry);
                                }
                            } else {
                                result.addElement(dirEntry);
                            }
                        }
                    }
                }
            }
        }
        File[] resultArray = new File[result.size()];
        result.copyInto(resultArray);
        return resultArray;
    }
}
