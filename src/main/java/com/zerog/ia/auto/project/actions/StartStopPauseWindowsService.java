/*
 * Holds the settings for an action that acts on a named Windows service: which WinServiceOperation
 * to run, the service name and two flags about waiting. Each member is a plain field with a getter
 * and setter.
 */
package com.zerog.ia.auto.project.actions;

public final class StartStopPauseWindowsService extends Action implements GeneralAction {

    /**
     * Defaults to START; serviceName starts null.
     */
    private WinServiceOperation operationType = WinServiceOperation.START;
    private String serviceName;
    /**
     * Starts true while waitForProcess starts false; its accessors are protected, so only code in
     * this package reaches them.
     */
    private boolean showPleaseWaitPanel = true;
    private boolean waitForProcess;

    public void setOperationType(WinServiceOperation operationType) {
        this.operationType = operationType;
    }

    public WinServiceOperation getOperationType() {
        return operationType;
    }

    public void setServiceName(String serviceName) {
        this.serviceName = serviceName;
    }

    public String getServiceName() {
        return serviceName;
    }

    protected boolean getShowPleaseWaitPanel() {
        return this.showPleaseWaitPanel;
    }

    protected void setShowPleaseWaitPanel(boolean ShowPleaseWaitPanel) {
        this.showPleaseWaitPanel = ShowPleaseWaitPanel;
    }

    public boolean getWaitForProcess() {
        return this.waitForProcess;
    }

    public void setWaitForProcess(boolean WaitForProcess) {
        this.waitForProcess = WaitForProcess;
    }
}
