package com.zerog.ia.installer;

/**
 * Project model: the instance definition settings of a project, as the designer edits and saves it.
 */
public class InstanceDefinition {

	private int instanceType;
	private int numInstances;
	private boolean enableInstanceManagement;

	public int getInstanceType() {
		return instanceType;
	}

	public void setInstanceType(int instanceType) {
		this.instanceType = instanceType;
	}

	public int getNumInstances() {
		return numInstances;
	}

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
