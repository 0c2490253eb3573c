package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Locale;
import java.util.PropertyResourceBundle;
import java.util.ResourceBundle;

/** A bundle of texts read from a properties file (UTF-8) in the given locale, over a parent bundle. */
public class ZeroGPropertiesBundle extends PropertyResourceBundle {

	private final Locale locale;

	public ZeroGPropertiesBundle(InputStream input, Locale locale) throws IOException {
		// The reader fixes the encoding at UTF-8, whatever the platform default is.
		super(new InputStreamReader(input, "UTF-8"));
		// getLocale reports this locale as given; nothing is taken from the file.
		this.locale = locale;
	}

	public Locale getLocale() {
		return locale;
	}

	/** The bundle asked for a key this one has no text for. */
	public void setParentBundle(ResourceBundle parent) {
		setParent(parent);
	}
}
