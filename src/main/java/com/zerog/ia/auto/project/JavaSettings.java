/*
 * Holds the project's Java runtime settings as independent fields. These cover classpath,
 * bundled-VM installation, VM search lists, encryption choices, heap sizes, output redirection and
 * extra arguments. No setter validates or links its value to another field. Because the
 * constructor is protected and the class is final, only this package creates instances.
 */
package com.zerog.ia.auto.project;

import java.util.Vector;

final public class JavaSettings {
    /**
     * Stored as a raw Vector and returned as is, so it is null until setClasspath is called. The
     * getter's ProjectObject element type is not checked against the contents.
     */
    private Vector classpath;
    private InstallBundledVMOption installBundledVM;
    /**
     * Defaults to 0 until set; it is held separately from VMInstallFolderName, and neither setter
     * updates the other.
     */
    private int VMInstallFolderId;
    private String VMInstallFolderName;
    private boolean uninstallJRE;
    private boolean encryptionUseJCE;
    private String encryptionAlgorithm;
    /**
     * Starts false; it is stored alongside installBundledVM and is not combined with it here.
     */
    private boolean onlyInstallBundledVMIfOneNotFoundInSystem;
    private String VMSearchSpecificValidVMList;
    private VMListSearchBehavior vmListSearchBehavior;
    private String installerValidVMList;
    /**
     * The heap sizes are kept as strings exactly as supplied; nothing here parses them or checks
     * that the minimum is below the maximum.
     */
    private String minHeapSize;
    private String maxHeapSize;
    /**
     * The redirect targets and additionalArguments are free-form strings and stay null until set.
     */
    private String stderrRedirect;
    private String stdoutRedirect;
    private String additionalArguments;

    protected JavaSettings() {
    }

    public Vector<ProjectObject> getClasspath() {
        return (classpath);
    }

    protected void setClasspath(Vector classpath) {
        this.classpath = classpath;
    }

    // returns the option for installing the bundled VM
    public InstallBundledVMOption getInstallBundledVM() {
        return (installBundledVM);
    }

	 /*
     * Sets the option for installing the bundled VM
     */

    public void setInstallBundledVM(InstallBundledVMOption option) {
        installBundledVM = option;
    }

    public int getVMInstallFolderId() {
        return (VMInstallFolderId);
    }

    public void setVMInstallFolderId(int magicFolderId) {
        this.VMInstallFolderId = magicFolderId;
    }

    public String getVMInstallFolderName() {
        return (VMInstallFolderName);
    }

    public void setVMInstallFolderName(String directoryName) {
        this.VMInstallFolderName = directoryName;
    }

    public boolean getUninstallJRE() {
        return (uninstallJRE);
    }

    public void setUninstallJRE(boolean uninstall) {
        uninstallJRE = uninstall;
    }

    public boolean getEncryptionUseJCE() {
        return (encryptionUseJCE);
    }

    public void setEncryptionUseJCE(boolean useJCEEncryption) {
        encryptionUseJCE = useJCEEncryption;
    }

    public String getEncryptionAlgorithm() {
        return (encryptionAlgorithm);
    }

    public void setEncryptionAlgorithm(String algorithm) {
        encryptionAlgorithm = algorithm;
    }

    public boolean getOnlyInstallBundledVMIfOneNotFoundInSystem() {
        return onlyInstallBundledVMIfOneNotFoundInSystem;
    }

    public void setOnlyInstallBundledVMIfOneNotFoundInSystem(boolean onlyInstallBundledVMIfOneNotFoundInSystem) {
        this.onlyInstallBundledVMIfOneNotFoundInSystem = onlyInstallBundledVMIfOneNotFoundInSystem;
    }

    public String getVMSearchSpecificValidVMList() {
        return VMSearchSpecificValidVMList;
    }

    public void setVMSearchSpecificValidVMList(String validVmList) {
        VMSearchSpecificValidVMList = validVmList;
    }

    public VMListSearchBehavior getVmListSearchBehavior() {
        return vmListSearchBehavior;
    }

    public void setVmListSearchBehavior(VMListSearchBehavior vmListSearchBehavior) {
        this.vmListSearchBehavior = vmListSearchBehavior;
    }

    public String getInstallerValidVMList() {
        return installerValidVMList;
    }

    public void setInstallerValidVMList(String InstallerValidVMList) {
        this.installerValidVMList = InstallerValidVMList;
    }

    public String getMinHeapSize() {
        return (this.minHeapSize);
    }

    public void setMinHeapSize(String MinHeapSize) {
        this.minHeapSize = MinHeapSize;
    }

    public String getMaxHeapSize() {
        return (this.maxHeapSize);
    }

    public void setMaxHeapSize(String MaxHeapSize) {
        this.maxHeapSize = MaxHeapSize;
    }

    public String getStderrRedirect() {
        return (this.stderrRedirect);
    }

    public void setStderrRedirect(String StderrRedirect) {
        this.stderrRedirect = StderrRedirect;
    }

    public String getStdoutRedirect() {
        return (this.stdoutRedirect);
    }

    public void setStdoutRedirect(String StdoutRedirect) {
        this.stdoutRedirect = StdoutRedirect;
    }

    public String getAdditionalArguments() {
        return (this.additionalArguments);
    }

    public void setAdditionalArguments(String AdditionalArguments) {
        this.additionalArguments = AdditionalArguments;
    }

}
