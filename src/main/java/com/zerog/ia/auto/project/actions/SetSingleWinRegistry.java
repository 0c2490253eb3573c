/*
 * Holds the settings for an action that writes one Windows registry value: the key, value name,
 * data and its type, a comment, two boolean flags and how uninstall treats the value. Every member
 * is a plain field with a getter and setter, and no method validates or converts what it stores.
 */
package com.zerog.ia.auto.project.actions;

public final class SetSingleWinRegistry extends Action implements OSHostable {

    /**
     * Both flags default to false.
     */
    private boolean target64BitReg;
    private boolean accessSpecificRegistry;
    private String comment;
    private String registryKey;
    private String data;
    /**
     * Defaults to REMOVE_IF_NOT_CHANGED, the same default SetMultipleWinRegistries uses.
     */
    private WinRegistryUninstallOptions uninstallOptions = WinRegistryUninstallOptions.REMOVE_IF_NOT_CHANGED;
    /**
     * Defaults to STRING; data is held as a String for every type, and nothing here checks that it
     * fits the chosen type.
     */
    private SingleWinRegistryType dataType = SingleWinRegistryType.STRING;
    private String valueName;

    public void setTarget64BitReg(boolean target64BitReg) {
        this.target64BitReg = target64BitReg;
    }

    public boolean getTarget64BitReg() {
        return target64BitReg;
    }

    public void setAccessSpecificRegistry(boolean accessSpecificRegistry) {
        this.accessSpecificRegistry = accessSpecificRegistry;
    }

    public boolean getAccessSpecificRegistry() {
        return accessSpecificRegistry;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public String getComment() {
        return comment;
    }

    public void setRegistryKey(String registryKey) {
        this.registryKey = registryKey;
    }

    public String getRegistryKey() {
        return registryKey;
    }

    public void setData(String data) {
        this.data = data;
    }

    public String getData() {
        return data;
    }

    public WinRegistryUninstallOptions getUninstallOptions() {
        return uninstallOptions;
    }

    public void setUninstallOptions(WinRegistryUninstallOptions uninstallOptions) {
        this.uninstallOptions = uninstallOptions;
    }

    public void setDataType(SingleWinRegistryType dataType) {
        this.dataType = dataType;
    }

    public SingleWinRegistryType getDataType() {
        return dataType;
    }

    public void setValueName(String valueName) {
        this.valueName = valueName;
    }

    public String getValueName() {
        return valueName;
    }
}
