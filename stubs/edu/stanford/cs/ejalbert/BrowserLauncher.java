package edu.stanford.cs.ejalbert;

import java.awt.Desktop;
import java.io.IOException;
import java.net.URI;
import java.net.URISyntaxException;

/**
 * Stand-in for the third-party BrowserLauncher library (not available here): opens a URL in the
 * system's default browser through the JDK's java.awt.Desktop.
 */
public class BrowserLauncher {

	public static void openURL(String url) throws IOException {
		if (!Desktop.isDesktopSupported() || !Desktop.getDesktop().isSupported(Desktop.Action.BROWSE)) {
			throw new IOException("No browser can be opened on this system: " + url);
		}
		try {
			Desktop.getDesktop().browse(new URI(url.replace(" ", "%20")));
		} catch (URISyntaxException e) {
			throw new IOException("Not a valid URL: " + url);
		}
	}
}
