/*
 * Holds the product's and vendor's text details as plain strings, each starting empty. The setters
 * store what they are given, null included, with no trimming or check, and the getters return it
 * as stored. versionString is a field of its own: nothing here builds it from the four product
 * version parts or keeps them in step, so a caller that changes one must change the other itself.
 */
package com.zerog.ia.installer.util;

/**
 * Project model: the installer info data settings of a project, as the designer edits and saves it.
 */
public class InstallerInfoData {

	private String productDescription = "";
	/**
	 * The four version parts are text, not numbers, so values such as "01" or an empty part are
	 * kept exactly as written.
	 */
	private String productVersionMajor = "";
	private String productVersionMinor = "";
	private String productVersionRevision = "";
	private String productVersionSubRevision = "";
	private String vendorName = "";
	private String vendorURL = "";
	private String copyright = "";
	private String license = "";
	/**
	 * installerTitle and installerName are separate fields; setting one does not fill in the
	 * other, and productName fills in neither.
	 */
	private String installerTitle = "";
	private String installerName = "";
	private String productName = "";
	private String productID = "";
	private String versionString = "";

	public String getProductDescription() {
		return productDescription;
	}

	public void setProductDescription(String productDescription) {
		this.productDescription = productDescription;
	}

	public String getProductVersionMajor() {
		return productVersionMajor;
	}

	public void setProductVersionMajor(String productVersionMajor) {
		this.productVersionMajor = productVersionMajor;
	}

	public String getProductVersionMinor() {
		return productVersionMinor;
	}

	public void setProductVersionMinor(String productVersionMinor) {
		this.productVersionMinor = productVersionMinor;
	}

	public String getProductVersionRevision() {
		return productVersionRevision;
	}

	public void setProductVersionRevision(String productVersionRevision) {
		this.productVersionRevision = productVersionRevision;
	}

	public String getProductVersionSubRevision() {
		return productVersionSubRevision;
	}

	public void setProductVersionSubRevision(String productVersionSubRevision) {
		this.productVersionSubRevision = productVersionSubRevision;
	}

	public String getVendorName() {
		return vendorName;
	}

	public void setVendorName(String vendorName) {
		this.vendorName = vendorName;
	}

	public String getVendorURL() {
		return vendorURL;
	}

	public void setVendorURL(String vendorURL) {
		this.vendorURL = vendorURL;
	}

	public String getCopyright() {
		return copyright;
	}

	public void setCopyright(String copyright) {
		this.copyright = copyright;
	}

	public String getLicense() {
		return license;
	}

	public void setLicense(String license) {
		this.license = license;
	}

	public String getInstallerTitle() {
		return installerTitle;
	}

	public void setInstallerTitle(String installerTitle) {
		this.installerTitle = installerTitle;
	}

	public String getInstallerName() {
		return installerName;
	}

	public void setInstallerName(String installerName) {
		this.installerName = installerName;
	}

	public String getProductName() {
		return productName;
	}

	public void setProductName(String productName) {
		this.productName = productName;
	}

	public String getProductID() {
		return productID;
	}

	public void setProductID(String productID) {
		this.productID = productID;
	}

	public String getVersionString() {
		return versionString;
	}

	public void setVersionString(String versionString) {
		this.versionString = versionString;
	}

}
