/*
 * Holds the settings of a service-control action: an int operation type, a service name, and two
 * flags for the please-wait panel and for waiting on the process. Each setter stores its argument
 * as given.
 */
package com.zerog.ia.installer.actions;

import com.zerog.ia.installer.Action;

/**
 * Project model: the nt service controller action of a project, as the designer edits and saves it.
 */
public class NTServiceController extends Action {

	/**
	 * Equal to the empty string that serviceName starts with.
	 */
	public static final String DEFAULT_TEXT = "";
	public static final String TITLE = "NT Service Controller";

	/**
	 * Starts at 0 and takes any int; no constants here name the operations.
	 */
	private int operationType;
	private String serviceName = "";
	/**
	 * Both flags start false, since neither has an initializer.
	 */
	private boolean showPleaseWaitPanel;
	private boolean waitForProcess;

	public int getOperationType() {
		return operationType;
	}

	public void setOperationType(int operationType) {
		this.operationType = operationType;
	}

	public String getServiceName() {
		return serviceName;
	}

	public void setServiceName(String serviceName) {
		this.serviceName = serviceName;
	}

	public boolean getShowPleaseWaitPanel() {
		return showPleaseWaitPanel;
	}

	public void setShowPleaseWaitPanel(boolean showPleaseWaitPanel) {
		this.showPleaseWaitPanel = showPleaseWaitPanel;
	}

	public boolean getWaitForProcess() {
		return waitForProcess;
	}

	public void setWaitForProcess(boolean waitForProcess) {
		this.waitForProcess = waitForProcess;
	}

}
