package com.zerog.ia.installer.actions;

/**
 * Project model: the choose install set action action of a project, as the designer edits and saves it.
 */
public class ChooseInstallSetAction extends InstallPanelAction {

	public static final String customizerKey = "Choose Install Set Action";

	/**
	 * bundlesOnly and installSetsOnly are separate flags that both start false; nothing in this
	 * class prevents both from being true at once.
	 */
	private boolean bundlesOnly;
	private String bundlesTitle = "";
	private boolean customize;
	private String title = "";
	private boolean installSetsOnly;
	/** The piece kept in step with this panel (its console twin), which gets the same tags. */
	private com.zerog.ia.installer.InstallPiece linkedInstallPiece;

	public boolean getBundlesOnly() {
		return bundlesOnly;
	}

	public void setBundlesOnly(boolean bundlesOnly) {
		this.bundlesOnly = bundlesOnly;
	}

	public String getBundlesTitle() {
		return bundlesTitle;
	}

	public void setBundlesTitle(String bundlesTitle) {
		this.bundlesTitle = bundlesTitle;
	}

	public boolean getCustomize() {
		return customize;
	}

	public void setCustomize(boolean customize) {
		this.customize = customize;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	/**
	 * Uses the is- prefix while the other flags use get-; JavaBeans accepts either form for a
	 * boolean property.
	 */
	public boolean isInstallSetsOnly() {
		return installSetsOnly;
	}

	public void setInstallSetsOnly(boolean installSetsOnly) {
		this.installSetsOnly = installSetsOnly;
	}

	public com.zerog.ia.installer.InstallPiece getLinkedInstallPiece() {
		return linkedInstallPiece;
	}

	/**
	 * Stores the reference only; setting it does not change the linked piece or give it a link
	 * back to this one.
	 */
	public void setLinkedInstallPiece(com.zerog.ia.installer.InstallPiece linkedInstallPiece) {
		this.linkedInstallPiece = linkedInstallPiece;
	}

}
