package isus;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.util.Arrays;
import java.util.Properties;
import java.util.Vector;

/**
 * Stand-in for the update agent, which fetches update messages for a product from an update
 * server. This one uses no network: its "server" is a local folder named by the system property
 * isus.folder. Each message is a file <name>.message (a properties file: title, category,
 * mediaType, payload = a folder beside it holding the files of the update, localSyncDir = the
 * folder the update goes to, <TARGETDIR> (the default) for the product's install folder). The
 * agent's own settings (Version, Server, proxy settings) live in agent.properties in that folder;
 * the transaction log and the profile values are written there too. Without the folder the agent
 * is not connected. The agent keeps the folder it was last given (by isus.folder or the environment
 * variable ISUS_FOLDER) in the user's ~/.isus.properties, where a process started without either
 * (the critical-update process) finds it.
 */
public class Agent {

	private String[] categoryFilter = new String[0];

	static File getFolder() {
		String folder = System.getProperty("isus.folder", System.getenv("ISUS_FOLDER"));
		File savedFile = new File(System.getProperty("user.home"), ".isus.properties");
		Properties saved = read(savedFile);
		if (folder == null) {
			folder = saved.getProperty("folder");
		} else if (!folder.equals(saved.getProperty("folder"))) {
			saved.setProperty("folder", folder);
			write(saved, savedFile);
		}
		return folder == null ? null : new File(folder);
	}

	public boolean IsConnected(String productCode) {
		File folder = getFolder();
		return folder != null && folder.isDirectory();
	}

	public String getProperty(String productCode, String name) {
		String value = load("agent.properties").getProperty(name);
		if (value == null && "Server".equals(name)) {
			return getFolder() == null ? "(no update folder: isus.folder is not set)" : getFolder().getPath();
		}
		return value == null ? "" : value;
	}

	public void setProperty(String productCode, String name, String value) {
		if (IsConnected(productCode)) {
			Properties p = load("agent.properties");
			p.setProperty(name, value);
			store(p, "agent.properties");
		}
	}

	public void Register(String productCode, String version, String locale) {
		setProperty(productCode, "Version", version);
		setProperty(productCode, "Locale", locale);
	}

	/** Only messages of these categories are returned; an empty filter returns all. */
	public void setMsgCategoryFilter(String[] categories) {
		categoryFilter = categories != null ? categories : new String[0];
	}

	public IMessages GetMessages(String productCode) {
		Vector messages = new Vector();
		File folder = getFolder();
		File[] files = folder != null ? folder.listFiles() : null;
		if (files != null) {
			Arrays.sort(files);
			for (int i = 0; i < files.length; i++) {
				if (files[i].getName().endsWith(".message")) {
					IMessage message = new IMessage(files[i], load(files[i].getName()));
					if (categoryFilter.length == 0 || Arrays.asList(categoryFilter).contains(message.getCategory())) {
						messages.addElement(message);
					}
				}
			}
		}
		return new IMessages(messages);
	}

	/** Shows the titles of the waiting messages. */
	public void DisplayMessages(String productCode) {
		IMessages messages = GetMessages(productCode);
		for (int i = 0; i < messages.getlength(); i++) {
			System.err.println("Update available: " + messages.item(i).getTitle());
		}
	}

	public void logTransaction(String productCode, String name, String type, Integer value, String data) {
		File folder = getFolder();
		if (folder == null) {
			return;
		}
		try {
			PrintWriter out = new PrintWriter(new FileWriter(new File(folder, "transactions.log"), true));
			out.println(name + "\t" + type + "\t" + value + "\t" + data);
			out.close();
		} catch (IOException e) {
			System.err.println("Unable to log transaction: " + e);
		}
	}

	public void profileSetValue(String productCode, String section, String key, String value) {
		if (IsConnected(productCode)) {
			Properties p = load("profile.properties");
			p.setProperty(section + "." + key, value);
			store(p, "profile.properties");
		}
	}

	/** Hands the transaction log to the server: here it moves into the folder's uploaded/. */
	public void uploadTransactionLog(String productCode) throws IOException {
		File folder = getFolder();
		File log = new File(folder, "transactions.log");
		if (log.exists()) {
			File uploaded = new File(folder, "uploaded");
			uploaded.mkdirs();
			if (!log.renameTo(new File(uploaded, "transactions-" + System.currentTimeMillis() + ".log"))) {
				throw new IOException("Unable to upload " + log);
			}
		}
	}

	/** The profile values are kept in the folder itself, so they are always in step. */
	public void synchProfiles(String productCode) {
	}

	static Properties load(String name) {
		File folder = getFolder();
		return folder != null ? read(new File(folder, name)) : new Properties();
	}

	private static Properties read(File file) {
		Properties p = new Properties();
		if (file.isFile()) {
			InputStream in = null;
			try {
				in = new FileInputStream(file);
				p.load(in);
			} catch (IOException e) {
				System.err.println("Unable to read " + file + ": " + e);
			} finally {
				try {
					if (in != null) {
						in.close();
					}
				} catch (IOException e) {
				}
			}
		}
		return p;
	}

	private static void store(Properties p, String name) {
		write(p, new File(getFolder(), name));
	}

	private static void write(Properties p, File file) {
		file.getParentFile().mkdirs();
		try {
			OutputStream out = new FileOutputStream(file);
			p.store(out, null);
			out.close();
		} catch (IOException e) {
			System.err.println("Unable to write " + file + ": " + e);
		}
	}
}
