package com.zerog.ia.installer;

/**
 * Project model: the instance definition settings of a project, as the designer edits and saves it.
 */
public class InstanceDefinition {

	/**
	 * Left at Java defaults until set, so type 0, zero instances and management off, unlike the
	 * two fields below that start at 10 and 20.
	 */
	private int instanceType;
	private int numInstances;
	private boolean enableInstanceManagement;
	/** What tells installed instances apart: 10 their location, 11 their location and version. */
	private int instanceDefinitionBy = 10;
	/** The part of the version that tells instances apart: 20 major, 21 minor, 22 revision, 23 sub-revision. */
	private int versionPartIdentifiesInstance = 20;

	public int getInstanceDefinitionBy() {
		return instanceDefinitionBy;
	}

	/**
	 * Stores any int unchecked, including values other than 10 or 11.
	 */
	public void setInstanceDefinitionBy(int instanceDefinitionBy) {
		this.instanceDefinitionBy = instanceDefinitionBy;
	}

	public int getVersionPartIdentifiesInstance() {
		return versionPartIdentifiesInstance;
	}

	/**
	 * Stores any int unchecked, including values outside 20 to 23.
	 */
	public void setVersionPartIdentifiesInstance(int versionPartIdentifiesInstance) {
		this.versionPartIdentifiesInstance = versionPartIdentifiesInstance;
	}

	public int getInstanceType() {
		return instanceType;
	}

	public void setInstanceType(int instanceType) {
		this.instanceType = instanceType;
	}

	public int getNumInstances() {
		return numInstances;
	}

	/**
	 * No range check, so zero or negative counts are stored as given.
	 */
	public void setNumInstances(int numInstances) {
		this.numInstances = numInstances;
	}

	public boolean isEnableInstanceManagement() {
		return enableInstanceManagement;
	}

	public void setEnableInstanceManagement(boolean enableInstanceManagement) {
		this.enableInstanceManagement = enableInstanceManagement;
	}

}
