package com.zerog.ia.script;

/**
 * The environment a project is written in: the product code of the licence the designer runs
 * under (null when it runs unlicensed).
 */
public class ScriptEnvironment {

	private String productCode;

	/**
	 * A null product code is kept as is, and getProductCode then returns null.
	 */
	public ScriptEnvironment(String productCode) {
		this.productCode = productCode;
	}

	public String getProductCode() {
		return productCode;
	}
}
