package unnamed;

import java.util.Enumeration;
import java.util.Locale;
import java.util.ResourceBundle;

/** The texts chosen for a wanted locale, and the locale they are really in. */
public class ResourceBundleSelection {

	private final ResourceBundle bundle;

	public ResourceBundleSelection(final ResourceBundle texts, final Locale served) {
		// getLocale reports the served locale, not the locale of texts. With no texts, getKeys is
		// empty and every key is missing.
		bundle = new ResourceBundle() {
			protected Object handleGetObject(String key) {
				return texts == null ? null : texts.getObject(key);
			}

			public Enumeration getKeys() {
				return texts == null ? new java.util.Vector().elements() : texts.getKeys();
			}

			public Locale getLocale() {
				return served;
			}
		};
	}

	public ResourceBundle getBundle() {
		return bundle;
	}
}
