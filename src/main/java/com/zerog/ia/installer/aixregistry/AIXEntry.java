/*
 * Holds an AIX registry entry's switch and override values as bean properties, together with the
 * installer it belongs to; setters store values unchecked and getters return them.
 */
package com.zerog.ia.installer.aixregistry;

import com.zerog.ia.installer.Installer;
import com.zerog.ia.installer.util.Version;

/**
 * Project model: the aix entry settings of a project, as the designer edits and saves it.
 */
public class AIXEntry {

	private boolean enabled;
	private String productDescriptionOverride = "";
	private String productNameOverride = "";
	/**
	 * Starts null, unlike the two string overrides that start empty, so readers must allow for no
	 * version override.
	 */
	private Version productVersionOverride;
	/**
	 * The class never sets this itself; it stays null until setInstaller is called.
	 */
	private Installer installer;

	public boolean getEnabled() {
		return enabled;
	}

	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}

	public String getProductDescriptionOverride() {
		return productDescriptionOverride;
	}

	public void setProductDescriptionOverride(String productDescriptionOverride) {
		this.productDescriptionOverride = productDescriptionOverride;
	}

	public String getProductNameOverride() {
		return productNameOverride;
	}

	public void setProductNameOverride(String productNameOverride) {
		this.productNameOverride = productNameOverride;
	}

	public Version getProductVersionOverride() {
		return productVersionOverride;
	}

	public void setProductVersionOverride(Version productVersionOverride) {
		this.productVersionOverride = productVersionOverride;
	}

	public Installer getInstaller() {
		return installer;
	}

	public void setInstaller(Installer installer) {
		this.installer = installer;
	}

}
