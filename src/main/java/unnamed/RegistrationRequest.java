package unnamed;

import registrationserver.RegistrationServer;

/**
 * A registration of this copy of the designer: the user's contact details, the serial number and
 * a profile of the system, sent to the registration server. submit() returns the server's reply.
 */
public class RegistrationRequest {

	private final String[] fields;

	public RegistrationRequest(String firstName, String lastName, String companyName, String address0, String address1,
			String city, String state, String zipCode, String country, String phone, String email, String serialNumber,
			String oldSerialNumber, String comment, String systemProfile) {
		// The array keeps the constructor's parameter order, and register receives it by position,
		// so reordering the parameters changes which value lands in which slot.
		fields = new String[] { firstName, lastName, companyName, address0, address1, city, state, zipCode, country, phone,
				email, serialNumber, oldSerialNumber, comment, systemProfile };
	}

	public RegistrationResponse submit() {
		// Each call sends the request again and wraps the new reply; nothing is kept between
		// calls.
		return new RegistrationResponse(RegistrationServer.register(fields));
	}
}
