package unnamed;

import java.util.Properties;

/** A user's own settings, over the properties given (those answer what the user has not set). */
public class ZeroGPropertyStore extends Properties {

	public ZeroGPropertyStore(Properties defaults) {
		// Properties consults the defaults only in getProperty, not in get or keySet.
		super(defaults);
	}
}
