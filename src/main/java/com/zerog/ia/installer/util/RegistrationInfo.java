/*
 * Copies the registration fields out of the shared Preferences when constructed and writes them
 * all back in save. An object is therefore a snapshot: edits through its setters reach the
 * preferences only on save, and another RegistrationInfo sees them only if it is built after that
 * save. Every key is the prefix plus a field name.
 */
package com.zerog.ia.installer.util;

/**
 * The user's registration details (name, company, address, phone, e-mail), kept in the designer's
 * preferences: a new object holds what was saved last; {@link #save()} stores it.
 */
public class RegistrationInfo {

	/**
	 * Keys share this prefix so they sit together in the preferences file; the e-mail key ends in
	 * "EMail", and the constructor and save must keep using the same spelling.
	 */
	private static final String PREFIX = "designer.registration.";

	private String firstName;
	private String lastName;
	private String companyName;
	private String address0;
	private String address1;
	private String city;
	private String state;
	private String zipCode;
	private String country;
	private String phone;
	private String eMail;

	/**
	 * Each read defaults to "", so a new object has no null field even when nothing was saved
	 * before.
	 */
	public RegistrationInfo() {
		Preferences preferences = Preferences.getInstance();
		firstName = preferences.getString(PREFIX + "firstName", "");
		lastName = preferences.getString(PREFIX + "lastName", "");
		companyName = preferences.getString(PREFIX + "companyName", "");
		address0 = preferences.getString(PREFIX + "address0", "");
		address1 = preferences.getString(PREFIX + "address1", "");
		city = preferences.getString(PREFIX + "city", "");
		state = preferences.getString(PREFIX + "state", "");
		zipCode = preferences.getString(PREFIX + "zipCode", "");
		country = preferences.getString(PREFIX + "country", "");
		phone = preferences.getString(PREFIX + "phone", "");
		eMail = preferences.getString(PREFIX + "EMail", "");
	}

	/**
	 * Each setString tells the preference observers of its key, so one save sends eleven notices,
	 * even for values that did not change, before the file is written.
	 */
	public void save() {
		Preferences preferences = Preferences.getInstance();
		// A field set to null removes its key through setString, so after saving, the next new
		// object reads "" for it.
		preferences.setString(PREFIX + "firstName", firstName);
		preferences.setString(PREFIX + "lastName", lastName);
		preferences.setString(PREFIX + "companyName", companyName);
		preferences.setString(PREFIX + "address0", address0);
		preferences.setString(PREFIX + "address1", address1);
		preferences.setString(PREFIX + "city", city);
		preferences.setString(PREFIX + "state", state);
		preferences.setString(PREFIX + "zipCode", zipCode);
		preferences.setString(PREFIX + "country", country);
		preferences.setString(PREFIX + "phone", phone);
		preferences.setString(PREFIX + "EMail", eMail);
		// Writes the whole preferences file, not only these keys; a write error is printed to
		// System.err and not thrown, so save gives the caller no sign of failure.
		preferences.save();
	}

	public String getFirstName() {
		return firstName;
	}

	public void setFirstName(String firstName) {
		this.firstName = firstName;
	}

	public String getLastName() {
		return lastName;
	}

	public void setLastName(String lastName) {
		this.lastName = lastName;
	}

	public String getCompanyName() {
		return companyName;
	}

	public void setCompanyName(String companyName) {
		this.companyName = companyName;
	}

	public String getAddress0() {
		return address0;
	}

	public void setAddress0(String address0) {
		this.address0 = address0;
	}

	public String getAddress1() {
		return address1;
	}

	public void setAddress1(String address1) {
		this.address1 = address1;
	}

	public String getCity() {
		return city;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public String getState() {
		return state;
	}

	public void setState(String state) {
		this.state = state;
	}

	public String getZipCode() {
		return zipCode;
	}

	public void setZipCode(String zipCode) {
		this.zipCode = zipCode;
	}

	public String getCountry() {
		return country;
	}

	public void setCountry(String country) {
		this.country = country;
	}

	public String getPhone() {
		return phone;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public String getEMail() {
		return eMail;
	}

	public void setEMail(String eMail) {
		this.eMail = eMail;
	}
}
