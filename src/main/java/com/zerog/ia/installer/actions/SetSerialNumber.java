/*
 * Holds the settings of a serial-number step as bean properties, most of them stored and returned
 * unchanged. getInstallerName is the one getter that computes: when no name is stored, it falls
 * back to the product name of the installer the action belongs to. The count settings appear
 * twice, as ints and as strings, and nothing here keeps the two forms in step.
 */
package com.zerog.ia.installer.actions;

/**
 * Project model: the set serial number action of a project, as the designer edits and saves it.
 */
public class SetSerialNumber extends InstallPanelAction {

	public static final String DESCRIPTOR = "Set Serial Number";

	/**
	 * Fields initialised to "" return "" until set. fileName, noOfDigitsStr, noOfProductsStr,
	 * seedStr and staticStringStr start as null, so their getters return null until a value is
	 * stored.
	 */
	private String additionalText = "";
	private boolean allowBlankInput;
	private String fileName;
	private String installerName = "";
	private String matchingProduct = "";
	private boolean mutuallyExclusiveProducts;
	/**
	 * noOfDigits and noOfProducts start at -1 rather than 0, and their setters store any int
	 * without a range check.
	 */
	private int noOfDigits = -1;
	private String noOfDigitsStr;
	private int noOfProducts = -1;
	private String noOfProductsStr;
	private int noOfSerialNumbers;
	private boolean prefix;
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
	public String getInstallerName() {
		// Both null and "" count as unset. With installerName "" and a product named "Demo", the
		// getter returns "Demo" while the field stays "", so storing "" again later restores the
		// fallback. Without an installer, the stored value comes back as is, null or "".
		if ((installerName == null || installerName.length() == 0) && getInstaller() != null) {
			return getInstaller().getInstallerInfoData().getProductName();
		}
		return installerName;
	}

	public void setInstallerName(String installerName) {
		this.installerName = installerName;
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

	public int getNoOfDigits() {
		return noOfDigits;
	}

	/**
	 * Setting the int does not update noOfDigitsStr, and setNoOfDigitsStr does not update this
	 * field; the same holds for the two product counts.
	 */
	public void setNoOfDigits(int noOfDigits) {
		this.noOfDigits = noOfDigits;
	}

	public String getNoOfDigitsStr() {
		return noOfDigitsStr;
	}

	public void setNoOfDigitsStr(String noOfDigitsStr) {
		this.noOfDigitsStr = noOfDigitsStr;
	}

	public int getNoOfProducts() {
		return noOfProducts;
	}

	public void setNoOfProducts(int noOfProducts) {
		this.noOfProducts = noOfProducts;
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
