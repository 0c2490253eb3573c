package unnamed;

import com.zerog.util.IAResourceBundle;

/** ZeroGCustomizerHeaders under another name, with the heading of the OS/400 (iSeries) screen. */
public class ZeroGCustomizerInfo extends ZeroGCustomizerHeaders {

	/**
	 * Read from the resource bundle on each call, like the inherited headings.
	 */
	public static String iSeriesInfo() {
		return IAResourceBundle.getValue("Designer.Customizer.os400");
	}

	public static String panelHelpInfo() {
		return IAResourceBundle.getValue("Designer.Customizer.TInstallerUI.help");
	}
}
