/*
 * Resource bundle that reports no keys and answers every lookup with the key itself. The stream
 * and locale go to ZeroGPropertiesBundle; owner is only stored.
 */
package unnamed;

import com.zerog.util.IAResourceBundleMaker;

import java.io.IOException;
import java.io.InputStream;
import java.util.Enumeration;
import java.util.Locale;
import java.util.Vector;

public class ZeroGKeyEchoResourceBundle extends ZeroGPropertiesBundle {

	private final IAResourceBundleMaker owner;

	public ZeroGKeyEchoResourceBundle(IAResourceBundleMaker owner, InputStream input, Locale locale) throws IOException {
		super(input, locale);
		this.owner = owner;
	}

	public Enumeration getKeys() {
		Vector v = new Vector();
		return v.elements();
	}

	public Object handleGetObject(String key) {
		return key;
	}

}
