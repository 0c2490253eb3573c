package com.zerog.ia.api.priv;

import com.zerog.ia.api.pub.CustomCodePanelProxy;
import com.zerog.ia.installer.actions.InstallPanelAction;

import java.awt.GridBagConstraints;

import unnamed.ZeroGGridPanel;

/**
 * An installer panel: the content the installer window shows for a panel action, with its title.
 * The action manager calls initialize, then refreshButtons each time the panel is shown, and
 * canProceed (then panelExiting) when the user moves on.
 */
public class ZGInstallPanelProxy {

	protected InstallPanelAction panelAction;
	protected ZeroGGridPanel contentPanel = new ZeroGGridPanel();
	/**
	 * Static, so one constraints object serves every panel; set each field you rely on before
	 * using it.
	 */
	protected static GridBagConstraints gridConstraints = new GridBagConstraints();

	public ZGInstallPanelProxy(InstallPanelAction panelAction) {
		this.panelAction = panelAction;
		// Not opaque, so the panel paints no background of its own.
		contentPanel.setOpaque(false);
	}

	public InstallPanelAction getAction() {
		return panelAction;
	}

	public ZeroGGridPanel getContentPanel() {
		return contentPanel;
	}

	public void initialize() {
	}

	/** The panel's content, built (initialize) first: what a preview shows. */
	public ZeroGGridPanel getPanel() {
		// initialize runs on every call, so content a subclass adds there is added again each
		// time.
		initialize();
		return contentPanel;
	}

	public boolean refreshButtons(CustomCodePanelProxy proxy) {
		// Accepts every refresh unless a subclass overrides this.
		return true;
	}

	public boolean isValid() {
		return true;
	}

	public boolean canProceed() {
		// By default, moving on depends only on isValid.
		return isValid();
	}

	/** Called when the user leaves the panel forward, after canProceed. */
	public void panelExiting() {
	}

	public String getTitleProxy() {
		// No title unless a subclass gives one.
		return "";
	}
}
