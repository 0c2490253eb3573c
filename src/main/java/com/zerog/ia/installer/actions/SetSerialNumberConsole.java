/*
 * Holds the console form of the serial-number settings as bean properties, mostly the same set as
 * SetSerialNumber under some different names. Here fileNamePrefix stands where that class has
 * installerName, and presetNoOfDigits and presetNoOfProducts stand where it has noOfDigits and
 * noOfProducts. Setters store values unchanged. getFileNamePrefix is the only getter that
 * computes, falling back to the installer's product name when no prefix is stored.
 */
package com.zerog.ia.installer.actions;

/**
 * Project model: the set serial number console action of a project, as the designer edits and saves it.
 */
public class SetSerialNumberConsole extends InstallConsoleAction {

	public static final String ACTION_DESCRIPTOR = "Set Serial Number Console";

	private String additionalText = "";
	private boolean allowBlankInput;
	private String fileName;
	private String fileNamePrefix = "";
	private String matchingProduct = "";
	private boolean mutuallyExclusiveProducts;
	/**
	 * noOfDigitsStr, noOfProductsStr, fileName, seedStr and staticStringStr start as null rather
	 * than "", so their getters return null until a value is set.
	 */
	private String noOfDigitsStr;
	private String noOfProductsStr;
	private int noOfSerialNumbers;
	private boolean prefix;
	/**
	 * Both preset counts start at -1 rather than 0 and are held apart from the string counts
	 * above; no setter here copies one form into the other.
	 */
	private int presetNoOfDigits = -1;
	private int presetNoOfProducts = -1;
	private String prompt = "";
	private String seedStr;
	private String serialNumberEntered = "";
	private String staticStringStr;
	private String stepTitle = "";
	private boolean suffix;

	public String getAdditionalText() {
		return additionalText;
	}

	public void setAdditionalText(String additionalText) {
		this.additionalText = additionalText;
	}

	public boolean getAllowBlankInput() {
		return allowBlankInput;
	}

	public void setAllowBlankInput(boolean allowBlankInput) {
		this.allowBlankInput = allowBlankInput;
	}

	public String getFileName() {
		return fileName;
	}

	public void setFileName(String fileName) {
		this.fileName = fileName;
	}

	/** The installer's name (the product's, where none is set): what the serial-number file is named after. */
	public String getFileNamePrefix() {
		// A null or empty prefix counts as unset. With fileNamePrefix "" and a product named
		// "Demo", the getter returns "Demo" but the field keeps "", and the product name is read
		// again on each call. With no installer attached, the raw null or "" comes back.
		if ((fileNamePrefix == null || fileNamePrefix.length() == 0) && getInstaller() != null) {
			return getInstaller().getInstallerInfoData().getProductName();
		}
		return fileNamePrefix;
	}

	public void setFileNamePrefix(String fileNamePrefix) {
		this.fileNamePrefix = fileNamePrefix;
	}

	public String getMatchingProduct() {
		return matchingProduct;
	}

	public void setMatchingProduct(String matchingProduct) {
		this.matchingProduct = matchingProduct;
	}

	public boolean getMutuallyExclusiveProducts() {
		return mutuallyExclusiveProducts;
	}

	public void setMutuallyExclusiveProducts(boolean mutuallyExclusiveProducts) {
		this.mutuallyExclusiveProducts = mutuallyExclusiveProducts;
	}

	public String getNoOfDigitsStr() {
		return noOfDigitsStr;
	}

	public void setNoOfDigitsStr(String noOfDigitsStr) {
		this.noOfDigitsStr = noOfDigitsStr;
	}

	public String getNoOfProductsStr() {
		return noOfProductsStr;
	}

	public void setNoOfProductsStr(String noOfProductsStr) {
		this.noOfProductsStr = noOfProductsStr;
	}

	public int getNoOfSerialNumbers() {
		return noOfSerialNumbers;
	}

	public void setNoOfSerialNumbers(int noOfSerialNumbers) {
		this.noOfSerialNumbers = noOfSerialNumbers;
	}

	public boolean getPrefix() {
		return prefix;
	}

	public void setPrefix(boolean prefix) {
		this.prefix = prefix;
	}

	public int getPresetNoOfDigits() {
		return presetNoOfDigits;
	}

	/**
	 * Any int is accepted, including negatives and 0, with no check against noOfDigitsStr.
	 */
	public void setPresetNoOfDigits(int presetNoOfDigits) {
		this.presetNoOfDigits = presetNoOfDigits;
	}

	public int getPresetNoOfProducts() {
		return presetNoOfProducts;
	}

	public void setPresetNoOfProducts(int presetNoOfProducts) {
		this.presetNoOfProducts = presetNoOfProducts;
	}

	public String getPrompt() {
		return prompt;
	}

	public void setPrompt(String prompt) {
		this.prompt = prompt;
	}

	public String getSeedStr() {
		return seedStr;
	}

	public void setSeedStr(String seedStr) {
		this.seedStr = seedStr;
	}

	public String getSerialNumberEntered() {
		return serialNumberEntered;
	}

	public void setSerialNumberEntered(String serialNumberEntered) {
		this.serialNumberEntered = serialNumberEntered;
	}

	public String getStaticStringStr() {
		return staticStringStr;
	}

	public void setStaticStringStr(String staticStringStr) {
		this.staticStringStr = staticStringStr;
	}

	public String getStepTitle() {
		return stepTitle;
	}

	public void setStepTitle(String stepTitle) {
		this.stepTitle = stepTitle;
	}

	public boolean getSuffix() {
		return suffix;
	}

	public void setSuffix(boolean suffix) {
		this.suffix = suffix;
	}

}
