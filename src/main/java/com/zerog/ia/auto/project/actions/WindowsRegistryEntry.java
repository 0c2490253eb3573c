/*
 * Holds one registry value for the list kept by SetMultipleWinRegistries: key, value name, data
 * type and data, each a plain field with a getter and setter.
 */
package com.zerog.ia.auto.project.actions;

import com.zerog.ia.auto.project.ProjectObject;

public final class WindowsRegistryEntry extends ProjectObject {

    private String registryKey;
    private String valueName;
    /**
     * Defaults to STRING and uses MultipleWinRegistryType, an enum separate from the single-value
     * action's SingleWinRegistryType; data stays a String whatever the type.
     */
    private MultipleWinRegistryType dataType = MultipleWinRegistryType.STRING;
    private String data;

    public String getRegistryKey() {
        return registryKey;
    }

    public void setRegistryKey(String registryKey) {
        this.registryKey = registryKey;
    }

    public String getValueName() {
        return valueName;
    }

    public void setValueName(String valueName) {
        this.valueName = valueName;
    }

    public MultipleWinRegistryType getDataType() {
        return dataType;
    }

    public void setDataType(MultipleWinRegistryType dataType) {
        this.dataType = dataType;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
