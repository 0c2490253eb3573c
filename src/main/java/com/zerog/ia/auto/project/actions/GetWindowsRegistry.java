package com.zerog.ia.auto.project.actions;

/**
 * Describes a registry lookup whose result is written to the two variables named by
 * varNameForValue and varNameForExist.
 */
public final class GetWindowsRegistry extends Action implements GeneralAction
{
    private String comment;
    private String registryKey;
    private String valueName;
    /**
     * Both registry-view flags default to false; target64BitRegistry is a separate field that
     * setAccessSpecificRegistry does not change.
     */
    private boolean target64BitRegistry;
    private boolean accessSpecificRegistry;
    private String varNameForValue;
    private String varNameForExist;

    public GetWindowsRegistry()
    {
        // Starts with only the "HKEY_" prefix, so a root key must be appended before the key is
        // usable.
        this.registryKey = "HKEY_";
    }

    /**
     * Returns the comment for this action. The default value is null.
     */
    public String getComment()
    {
        return this.comment;
    }

    /**
     * Sets the comment for this action.
     * @param comment The comment for this action.
     */
    public void setComment(String comment)
    {
        this.comment = comment;
    }

    /**
     * Returns the Windows registry key for the query. The default value is
     * "HKEY_". The leading "HKEY_" is optional. Examples:
     * "HKEY_LOCAL_MACHINE\SOFTWARE\Microsoft\Windows\CurrentVersion\AppPaths\" or
     * "HKEY_CLASSES_ROOT\CLSID".
     */
    public String getRegistryKey()
    {
        return this.registryKey;
    }

    /**
     * Sets the Windows registry key for the query. e.g.
     * "HKEY_LOCAL_MACHINE\SOFTWARE\Microsoft\Windows\CurrentVersion\AppPaths\"
     * The leading "HKEY_" is optional, e.g. the following registry key will also
     * be accepted: SOFTWARE\Microsoft\Windows\CurrentVersion\AppPaths\
     * @param registryKey The Windows registry key for the query.
     */
    public void setRegistryKey(String registryKey)
    {
        this.registryKey = registryKey;
    }

    /**
     * Returns the Windows registry value name for the query. The default value
     * is null.
     */
    public String getValueName()
    {
        return this.valueName;
    }

    /**
     * Sets the Windows registry value name for the query. If valueName is null
     * or "" it will match the default entry under the registry key.
     * @param valueName The Windows registry value name for the query.
     */
    public void setValueName(String valueName)
    {
        // Null and "" are both stored as given; the setter does not normalise one into the other.
        this.valueName = valueName;
    }

    /**
     * Sets the value of the target64BitRegistry property. The property value
     * indicates whether the action searches in 64-bit registry only. The default
     * value is false.
     */
    public void setTarget64BitRegistry(boolean target64BitReg)
    {
        this.target64BitRegistry = target64BitReg;
    }

    /**
     * Returns false if this action searches in 32-bit registry under Windows
     * 32-bit and 64-bit OSes, returns true if this action searches in 32-bit
     * registry under Windows 64-bit OS and searches in 64-bit registry.
     */
    public boolean getTarget64BitRegistry()
    {
        return this.target64BitRegistry;
    }

    /**
     * Sets the value of the accessSpecificRegistry property. The property
     * value indicates whether the action specifies which view of the registry
     * is searched. The default value is false.
     */
    public void setAccessSpecificRegistry(boolean access)
    {
        this.accessSpecificRegistry = access;
    }

    /**
     * Returns true if this action specifies which view of the registry is searched,
     * otherwise false.
     */
    public boolean getAccessSpecificRegistry()
    {
        return this.accessSpecificRegistry;
    }

    /**
     * Returns the variable name of the variable which will be set to the value
     * of the queried Windows registry. The default value is null.
     */
    public String getVarNameForValue()
    {
        return this.varNameForValue;
    }

    /**
     * Sets the variable name of the variable which will be set to the value of
     * the queried Windows registry. For example: "$REG_PROGRAM_INSTALL_DIRECTORY$"
     * @param name The variable name of the variable which will be set to the
     * value of the queried Windows registry.
     */
    public void setVarNameForValue(String name)
    {
        this.varNameForValue = name;
    }

    /**
     * Returns the variable name of the variable which will be set to true if value
     * is found for given key. The default value is null.
     */
    public String getVarNameForExist()
    {
        return this.varNameForExist;
    }

    /**
     * Sets the variable name of the variable which will be set to true if value
     * is found for given key. For example: "$REG_PROGRAM_INSTALL_DIRECTORY_BOOLEAN$"
     * @param name The variable name of the variable which will be set to true if
     * value is found for given key.
     */
    public void setVarNameForExist(String name)
    {
        this.varNameForExist = name;
    }
}
