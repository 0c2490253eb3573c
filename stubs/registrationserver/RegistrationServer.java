package registrationserver;

/**
 * Stand-in for the registration server that a designer sends its registration to. No
 * registration server is part of this build: it gives no reply to any request, which the designer
 * takes as a failed registration.
 */
public class RegistrationServer {

	/** Returns the server's reply to a registration; there is never one. */
	public static String register(String[] fields) {
		return null;
	}
}
