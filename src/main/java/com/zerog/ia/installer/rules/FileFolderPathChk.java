package com.zerog.ia.installer.rules;

import com.zerog.ia.installer.InstallPiece;
import com.zerog.ia.installer.Rule;

/**
 * Project model: the file folder path chk rule of a project, as the designer edits and saves it.
 */
public class FileFolderPathChk extends Rule {

	private boolean checkExists;
	private boolean checkInUse;
	private boolean checkIsFileFolder;
	private boolean checkReadWrite;
	private boolean checksInUseNotNotInUse;
	private InstallPiece container;
	private boolean exists;
	private boolean isFile;
	private boolean isReadable;
	private boolean isWriteable;
	private String path = "";

	public boolean getCheckExists() {
		return checkExists;
	}

	public void setCheckExists(boolean checkExists) {
		this.checkExists = checkExists;
	}

	public boolean getCheckInUse() {
		return checkInUse;
	}

	public void setCheckInUse(boolean checkInUse) {
		this.checkInUse = checkInUse;
	}

	public boolean getCheckIsFileFolder() {
		return checkIsFileFolder;
	}

	public void setCheckIsFileFolder(boolean checkIsFileFolder) {
		this.checkIsFileFolder = checkIsFileFolder;
	}

	public boolean getCheckReadWrite() {
		return checkReadWrite;
	}

	public void setCheckReadWrite(boolean checkReadWrite) {
		this.checkReadWrite = checkReadWrite;
	}

	public boolean getChecksInUseNotNotInUse() {
		return checksInUseNotNotInUse;
	}

	public void setChecksInUseNotNotInUse(boolean checksInUseNotNotInUse) {
		this.checksInUseNotNotInUse = checksInUseNotNotInUse;
	}

	public InstallPiece getContainer() {
		return container;
	}

	public void setContainer(InstallPiece container) {
		this.container = container;
	}

	public boolean getExists() {
		return exists;
	}

	public void setExists(boolean exists) {
		this.exists = exists;
	}

	public boolean getIsFile() {
		return isFile;
	}

	public void setIsFile(boolean isFile) {
		this.isFile = isFile;
	}

	public boolean getIsReadable() {
		return isReadable;
	}

	public void setIsReadable(boolean isReadable) {
		this.isReadable = isReadable;
	}

	public boolean getIsWriteable() {
		return isWriteable;
	}

	public void setIsWriteable(boolean isWriteable) {
		this.isWriteable = isWriteable;
	}

	public String getPath() {
		return path;
	}

	public void setPath(String path) {
		this.path = path;
	}

	/**
	 * Holds when the path (its variables resolved) passes each check that is on: it exists or not;
	 * (when it is to exist) it is a file or a folder; it is readable and writeable where these are
	 * asked; it is in use or not (in use: a file this installer can not lock).
	 */
	public boolean evaluate(Object context) {
		java.io.File f = new java.io.File(substitute(path));
		// Each check runs only when its flag is on; with every flag off the rule always holds.
		if (checkExists && f.exists() != exists) {
			return false;
		}
		// The file-or-folder test applies only when the path must exist, since a missing path is
		// neither.
		if (checkExists && exists && checkIsFileFolder && (isFile ? !f.isFile() : !f.isDirectory())) {
			return false;
		}
		// Only the access asked for is tested; with both isReadable and isWriteable false this
		// check always passes.
		if (checkReadWrite && ((isReadable && !f.canRead()) || (isWriteable && !f.canWrite()))) {
			return false;
		}
		// checksInUseNotNotInUse true holds when the file is in use, false when it is not.
		return !checkInUse || isInUse(f) == checksInUseNotNotInUse;
	}

	private static boolean isInUse(java.io.File f) {
		// A folder or a missing path is never in use. This test also comes before opening in "rw"
		// mode, which would create a missing file.
		if (!f.isFile()) {
			return false;
		}
		try {
			java.io.RandomAccessFile file = new java.io.RandomAccessFile(f, "rw");
			try {
				java.nio.channels.FileLock lock = file.getChannel().tryLock();
				// tryLock gives null when another process holds a lock on the file.
				if (lock == null) {
					return true;
				}
				// The lock is released before the finally closes the file; the finally closes it
				// on every return.
				lock.release();
				return false;
			} finally {
				file.close();
			}
		} catch (java.io.IOException e) {
			// A file that can not be opened for writing, such as a read-only one, counts as in
			// use.
			return true;
		} catch (java.nio.channels.OverlappingFileLockException e) {
			// Thrown when this JVM already holds a lock on the file, which also counts as in use.
			return true;
		}
	}
}
