/*
 * Reads its settings from the properties loaded from a .message file, with defaults where a key is
 * absent. It imitates a download by copying the payload folder next to that file into the target
 * folder, one file at a time. Each registered listener hears the begin, the progress after every
 * file, and then the error or the completion. Cancelling stops the copy between files and skips
 * the completion.
 */
package isus;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Properties;
import java.util.Vector;

/** Stand-in: one update message, read from a <name>.message file (see Agent). */
public class IMessage implements IMessageProperties {

	protected final File file;
	protected final Properties properties;
	private final Vector listeners = new Vector();
	private volatile boolean cancelled;

	IMessage(File file, Properties properties) {
		this.file = file;
		this.properties = properties;
	}

	public String getTitle() {
		return properties.getProperty("title", file.getName());
	}

	public String getCategory() {
		return properties.getProperty("category", "");
	}

	/** 10 marks a critical update. */
	public int getMediaType() {
		try {
			return Integer.parseInt(properties.getProperty("mediaType", "0").trim());
		} catch (NumberFormatException e) {
			return 0;
		}
	}

	public String getLocalSyncDir() {
		return properties.getProperty("localSyncDir", "<TARGETDIR>");
	}

	public void addUpdateListener(IUpdateEvents listener) {
		listeners.addElement(listener);
	}

	/** Stops a running download after the file it is copying; the listeners hear nothing more. */
	public void CancelDownload() {
		cancelled = true;
	}

	/**
	 * "Downloads" the message's payload folder into targetDir, telling the listeners the begin,
	 * the progress per file, and the completion or the error. With asynchronous set it returns at
	 * once and downloads on a thread of its own.
	 */
	public void FileSynchronization(final String targetDir, boolean asynchronous) {
		cancelled = false;
		Runnable download = new Runnable() {
			public void run() {
				download(new File(targetDir));
			}
		};
		if (asynchronous) {
			new Thread(download, "isus download").start();
		} else {
			download.run();
		}
	}

	private void download(File target) {
		for (int i = 0; i < listeners.size(); i++) {
			((IUpdateEvents) listeners.elementAt(i)).OnDownloadBegin();
		}
		File payload = new File(file.getParentFile(), properties.getProperty("payload", ""));
		Vector files = new Vector();
		try {
			if (!payload.isDirectory()) {
				throw new IOException("No payload folder " + payload);
			}
			collect(payload, "", files);
			for (int i = 0; i < files.size() && !cancelled; i++) {
				String name = (String) files.elementAt(i);
				copy(new File(payload, name), new File(target, name));
				for (int j = 0; j < listeners.size(); j++) {
					((IUpdateEvents) listeners.elementAt(j)).OnDownloadProgress(100 * (i + 1) / files.size(), i + 1, files.size());
				}
			}
		} catch (IOException e) {
			for (int i = 0; i < listeners.size(); i++) {
				((IUpdateEvents) listeners.elementAt(i)).OnDownloadError(e.getMessage());
			}
			return;
		}
		for (int i = 0; i < listeners.size() && !cancelled; i++) {
			((IUpdateEvents) listeners.elementAt(i)).OnDownloadComplete();
		}
	}

	private static void collect(File folder, String prefix, Vector files) {
		File[] entries = folder.listFiles();
		for (int i = 0; entries != null && i < entries.length; i++) {
			if (entries[i].isDirectory()) {
				collect(entries[i], prefix + entries[i].getName() + "/", files);
			} else {
				files.addElement(prefix + entries[i].getName());
			}
		}
	}

	private static void copy(File from, File to) throws IOException {
		to.getParentFile().mkdirs();
		InputStream in = new FileInputStream(from);
		try {
			OutputStream out = new FileOutputStream(to);
			try {
				byte[] buffer = new byte[8192];
				for (int n; (n = in.read(buffer)) > 0;) {
					out.write(buffer, 0, n);
				}
			} finally {
				out.close();
			}
		} finally {
			in.close();
		}
	}
}
