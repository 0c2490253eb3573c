package unnamed;

import com.zerog.util.BuildInfo;

/**
 * The registration server's reply (ZeroGxi, read by ZeroGxk) under the names the registration
 * panel uses. A reply that could not be read, or none at all, is an error; an accepted one
 * registers this copy; any other refuses the serial number.
 */
public class RegistrationResponse extends ZeroGxi {

	public static final String[] successMessages = b;
	public static final String[] invalidSerialMessages = c;

	public RegistrationResponse(String reply) {
		int build = 0;
		try {
			// A build number that is missing or not a whole number leaves build at 0, so the reply
			// is still read.
			build = Integer.parseInt(BuildInfo.getBuildNumber());
		} catch (NumberFormatException e) {
		}
		a(new ZeroGxk(reply, build));
	}

	public boolean hasError() { return a(); }
	public boolean isNotLicensed() { return b(); }
	public boolean isLicensed() { return !c(); }
	public String[] getMessages() { return d(); }
}
