/*
 * Keeps the last accepted ZeroGxk result and answers queries on it. a(ZeroGxk) stores a result
 * only when its c() is true. The boolean methods delegate to the stored result and return fixed
 * answers when none is stored. d() maps the stored status to one of five pairs of resource
 * strings.
 */
package unnamed;

import com.zerog.util.IAResourceBundle;

public class ZeroGxi
{
	// Registration result that was last accepted.
	public ZeroGxk a = null;
	public static final String[] b =
	{
		IAResourceBundle.getValue("Designer.Customizer.RegistrationResponse.registrationComplete"),
		IAResourceBundle.getValue("Designer.Customizer.RegistrationResponse.successMustRestart")
	};
	public static final String[] c =
	{
		IAResourceBundle.getValue("Designer.Customizer.RegistrationResponse.invalidSerialNumber"),
		IAResourceBundle.getValue("Designer.Customizer.RegistrationResponse.iaDoesNotRecognizeSerialNumber")
	};
	public static final String[] d =
	{
		IAResourceBundle.getValue("Designer.Customizer.RegistrationResponse.maxUsersForSerialNumberExceeded"),
		IAResourceBundle.getValue("Designer.Customizer.RegistrationResponse.serialNumberAlreadyRegisteredToMaxUsers")
	};
	public static final String[] e =
	{
		IAResourceBundle.getValue("Designer.Customizer.RegistrationResponse.registrationComplete"),
		IAResourceBundle.getValue("Designer.Customizer.RegistrationResponse.registrationSuccessfulUsingLastLicense")
	};
	public static final String[] f =
	{
		IAResourceBundle.getValue("Designer.Customizer.RegistrationResponse.registrationComplete"),
		IAResourceBundle.getValue("Designer.Customizer.RegistrationResponse.registrationSuccessfulButLicenseMaxed")
	};

	/**
	 * A result with status 13 has c() false and is not stored. Any other status a ZeroGxk
	 * constructor sets is stored and replaces the previous result.
	 */
	public void a(ZeroGxk license)
	{
		if (license.c())
			a = license;
	}

	public boolean a()
	{
		if (a != null)
			return a.d();
		return false;
	}

	public boolean b()
	{
		if (a != null)
			return !a.b();
		return true;
	}

	public boolean c()
	{
		if (a != null)
			return !a.b();
		return false;
	}

	// Picks the message pair for the status of the accepted result.
	public String[] d()
	{
		// With no stored result, or a status of 10, 11 or 12, the pair in b is returned; for
		// example, status 16 yields e.
		if (a == null)
			return b;
		if (a.a() == 14)
			return c;
		if (a.a() == 17)
			return d;
		if (a.a() == 16)
			return e;
		if (a.a() == 15)
			return f;
		return b;
	}
}
