/*
 * Holds a user name and the HOME value read from ZeroGSystemProperties, and builds a
 * ZeroGPropertyStore over the same properties. The no-argument constructor takes the user name
 * from user.home.
 */
package unnamed;

import java.io.FileNotFoundException;
import java.io.IOException;

public class ZeroGUserEnvironment {

	private String user = null;
	private String home = null;
	private ZeroGPropertyStore store = null;
	private static String defaultUser = "";
	
	static {
		defaultUser = System.getProperty("user.home"); //$NON-NLS-1$
		// Keeps the text after the last '/', e.g. "/home/dev" gives "dev"; with no '/' the whole
		// value is kept.
		defaultUser = defaultUser.substring(defaultUser.lastIndexOf("/") + 1); //$NON-NLS-1$
	}

	public ZeroGUserEnvironment() throws FileNotFoundException, IOException {
		this(defaultUser);
	}

	public ZeroGUserEnvironment(String user) throws FileNotFoundException, IOException {
		ZeroGSystemProperties properties = ZeroGSystemProperties.getInstance();
		this.user = user;
		// HOME comes from the system properties, not from the user argument.
		this.home = properties.getProperty("HOME"); //$NON-NLS-1$
		this.store = new ZeroGPropertyStore(properties);
	}

	/**
	 * @return the user name
	 */
	public String getUser() {
		return this.user;
	}

}
