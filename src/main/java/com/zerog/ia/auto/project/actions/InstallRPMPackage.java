/*
 * Adds three boolean flags, ignoreDependencies, force and relocatable, to the native package
 * action; each defaults to false and is only stored and returned.
 */
package com.zerog.ia.auto.project.actions;

public final class InstallRPMPackage extends InstallNativePackage
{
	private boolean ignoreDependencies;
	private boolean force;
	private boolean relocatable;

	public void setIgnoreDependencies(boolean value)
	{
		this.ignoreDependencies = value;
	}

	public boolean getIgnoreDependencies()
	{
		return this.ignoreDependencies;
	}

	public boolean getForce() {
		return this.force;
	}

	public void setForce(boolean force) {
		this.force = force;
	}

	public boolean getRelocatable() {
		return this.relocatable;
	}

	public void setRelocatable(boolean relocatable) {
		this.relocatable = relocatable;
	}
}
