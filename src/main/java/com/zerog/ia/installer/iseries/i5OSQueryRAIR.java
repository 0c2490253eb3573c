/*
 * Holds the settings of one query action as JavaBean properties, each field reached only through
 * its getter and setter, which store values as given with no checks. On a new action the four
 * compare flags are false, compareVersionMode is 0, the name, version and comment strings are
 * empty rather than null, and the two variable fields already hold names.
 */
package com.zerog.ia.installer.iseries;

/**
 * Project model: the i5 os query rair settings of a project, as the designer edits and saves it.
 */
public class i5OSQueryRAIR extends OS400Action {

	public static final String ACTION_TYPE = "i5 OS Query RAIR";

	private String comment = "";
	private boolean compareComponentName;
	private boolean compareComponentVersion;
	private boolean compareFeatureName;
	private boolean compareProductName;
	/**
	 * A bare int with no range check; any value set is returned unchanged by
	 * getCompareVersionMode.
	 */
	private int compareVersionMode;
	private String componentName = "";
	private String componentVersion = "";
	/**
	 * The two variable fields start with dollar-delimited names instead of empty strings, so a new
	 * action already names both variables; setCountVariable and setInstancesVariable replace them,
	 * and nothing here checks that the $...$ form is kept.
	 */
	private String countVariable = "$RAIR_COMPONENT_COUNT$";
	private String featureName = "";
	private String instancesVariable = "$RAIR_INSTANCE_VALUES$";
	private String productName = "";

	public String getComment() {
		return comment;
	}

	public void setComment(String comment) {
		this.comment = comment;
	}

	/**
	 * Boolean getters use the get prefix rather than is, which JavaBeans introspection also
	 * accepts as the read method of a boolean property.
	 */
	public boolean getCompareComponentName() {
		return compareComponentName;
	}

	public void setCompareComponentName(boolean compareComponentName) {
		this.compareComponentName = compareComponentName;
	}

	public boolean getCompareComponentVersion() {
		return compareComponentVersion;
	}

	public void setCompareComponentVersion(boolean compareComponentVersion) {
		this.compareComponentVersion = compareComponentVersion;
	}

	public boolean getCompareFeatureName() {
		return compareFeatureName;
	}

	public void setCompareFeatureName(boolean compareFeatureName) {
		this.compareFeatureName = compareFeatureName;
	}

	public boolean getCompareProductName() {
		return compareProductName;
	}

	public void setCompareProductName(boolean compareProductName) {
		this.compareProductName = compareProductName;
	}

	public int getCompareVersionMode() {
		return compareVersionMode;
	}

	public void setCompareVersionMode(int compareVersionMode) {
		this.compareVersionMode = compareVersionMode;
	}

	public String getComponentName() {
		return componentName;
	}

	public void setComponentName(String componentName) {
		this.componentName = componentName;
	}

	public String getComponentVersion() {
		return componentVersion;
	}

	public void setComponentVersion(String componentVersion) {
		this.componentVersion = componentVersion;
	}

	public String getCountVariable() {
		return countVariable;
	}

	public void setCountVariable(String countVariable) {
		this.countVariable = countVariable;
	}

	public String getFeatureName() {
		return featureName;
	}

	public void setFeatureName(String featureName) {
		this.featureName = featureName;
	}

	public String getInstancesVariable() {
		return instancesVariable;
	}

	public void setInstancesVariable(String instancesVariable) {
		this.instancesVariable = instancesVariable;
	}

	public String getProductName() {
		return productName;
	}

	public void setProductName(String productName) {
		this.productName = productName;
	}

}
