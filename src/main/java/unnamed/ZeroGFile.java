package unnamed;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * A file or folder of the designer, with the copy and delete helpers its update uses.
 */
public class ZeroGFile extends File {

	public ZeroGFile(String path) {
		super(path);
	}

	public ZeroGFile(File parent, String name) {
		super(parent, name);
	}

	public boolean isFolder() {
		return isDirectory();
	}

	/** The files and folders in this folder; none when it is no folder. */
	public ZeroGFile[] listEntries() {
		// list() gives null when this is no folder or cannot be read, and that yields an empty
		// array.
		String[] names = list();
		ZeroGFile[] entries = new ZeroGFile[names == null ? 0 : names.length];
		for (int i = 0; i < entries.length; i++) {
			entries[i] = new ZeroGFile(this, names[i]);
		}
		return entries;
	}

	/** Copies the file's content over dest; false when it could not. */
	public static boolean copyFile(ZeroGFile src, ZeroGFile dest) {
		try {
			// Each stream has its own finally, so both are closed even when opening, reading or
			// writing fails.
			InputStream in = new FileInputStream(src);
			try {
				// This creates dest or cuts it to empty; after a failure, dest keeps the bytes
				// written so far.
				OutputStream out = new FileOutputStream(dest);
				try {
					byte[] buffer = new byte[8192];
					// read gives -1 at the end; a positive count is copied as it comes.
					for (int n; (n = in.read(buffer)) > 0;) {
						out.write(buffer, 0, n);
					}
				} finally {
					out.close();
				}
			} finally {
				in.close();
			}
			return true;
		} catch (IOException e) {
			return false;
		}
	}

	/** Deletes the file, or the folder with all it holds. */
	public static void deleteRecursively(ZeroGFile file) {
		// The contents go first because File.delete cannot remove a folder that still holds
		// entries. Each failed delete is ignored without a report.
		ZeroGFile[] entries = file.listEntries();
		for (int i = 0; i < entries.length; i++) {
			deleteRecursively(entries[i]);
		}
		file.delete();
	}

	public static String nameOf(File file) {
		return file.getName();
	}

	public static String pathOf(File file) {
		return file.getAbsolutePath();
	}
}
