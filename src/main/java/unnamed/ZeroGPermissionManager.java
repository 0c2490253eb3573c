/*
 * One shared instance queues an octal mode string for each path, and a later call for the same
 * path replaces the earlier one. applyPermissions sets all queued modes and then empties the
 * queue.
 */
package unnamed;

import java.io.File;
import java.util.Enumeration;
import java.util.Hashtable;

/** Unix permissions to set on installed files: collected by path, then applied together. */
public class ZeroGPermissionManager {

	private static final ZeroGPermissionManager instance = new ZeroGPermissionManager();
	private final Hashtable pending = new Hashtable();

	public static ZeroGPermissionManager getInstance() {
		return instance;
	}

	/** The mode in octal, e.g. "0775". */
	public void setPermissions(String path, String mode) {
		pending.put(path, mode);
	}

	public void applyPermissions() {
		for (Enumeration e = pending.keys(); e.hasMoreElements();) {
			String path = (String) e.nextElement();
			// The mode is parsed in base 8, so "0775" becomes 509. Group or other bits set the
			// flag for everyone, so 0775 gives everyone read, write and execute.
			int mode = Integer.parseInt((String) pending.get(path), 8);
			File f = new File(path);
			f.setReadable((mode & 0044) != 0, false);
			f.setReadable((mode & 0400) != 0, true);
			f.setWritable((mode & 0022) != 0, false);
			f.setWritable((mode & 0200) != 0, true);
			f.setExecutable((mode & 0011) != 0, false);
			f.setExecutable((mode & 0100) != 0, true);
		}
		pending.clear();
	}
}
