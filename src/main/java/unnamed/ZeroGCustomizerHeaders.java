package unnamed;

import com.zerog.util.IAResourceBundle;

/** The headings of task screens that are shown on their own: the title of what the screen sets. */
public class ZeroGCustomizerHeaders {

	/**
	 * Each heading is read from the resource bundle by its key on every call.
	 */
	public static String getMacOsHeader() {
		return IAResourceBundle.getValue("Designer.Customizer.macOS");
	}

	public static String getLanguageKitHeader() {
		return IAResourceBundle.getValue("Designer.Customizer.TInstaller.locales");
	}
}
