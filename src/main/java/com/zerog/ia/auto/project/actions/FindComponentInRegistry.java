package com.zerog.ia.auto.project.actions;

public final class FindComponentInRegistry extends Action implements GeneralAction {

    private String componentUUID;
    private boolean highestVersionOnly;
    private boolean compareVersion;
    private String countVariable;
    private String keyFileLocation;
    private boolean searchKeyFile;
    private String versionsVariable;
    private String locationsVariable;
    /**
     * No default is set, so this stays null until a mode is assigned.
     */
    private CompareVersionMode compareVersionMode;
    private String version;
    private String comment;

    /**
     * Searches for the highest version only by default, and writes results to the three default
     * variable names set below.
     */
    public FindComponentInRegistry() {
        this.highestVersionOnly = true;
        // Default variable names; a setter can replace them, and null is stored as given.
        this.countVariable = "$REG_COMPONENT_COUNT$";
        this.versionsVariable = "$REG_COMPONENT_VERSIONS$";
        this.locationsVariable = "$REG_COMPONENT_LOCATIONS$";
    }

    /**
     * Sets the UUID of the component being searched
     * @param UUID
     */
    public void setComponentUUID(String UUID) {
        this.componentUUID = UUID;
    }

    /**
     * Gets the UUID of the component being searched
     * @return
     */
    public String getComponentUUID() {
        return this.componentUUID;
    }

    /**
     * Determines whether the highest version or all versions of the component will be searched. If true (default) only the highest version will be found, if false all versions of the component will be found.
     * @param highestVersionOnly
     */
    public void setHighestVersionOnly(boolean highestVersionOnly) {
        this.highestVersionOnly = highestVersionOnly;
    }

    /**
     * Gets the value of highestVersionOnly. If true (default) only the highest version will be found, if false all versions of the component will be found.
     * @return
     */
    public boolean getHighestVersionOnly() {
        return this.highestVersionOnly;
    }

    /**
     * Only records the flag; the mode and version fields are kept separately and are not checked
     * against it.
     */
    public void setCompareVersion(boolean compareVersion) {
        this.compareVersion = compareVersion;
    }

    public boolean getCompareVersion() {
        return this.compareVersion;
    }

    public void setCountVariable(String countVariable) {
        this.countVariable = countVariable;
    }

    public String getCountVariable() {
        return this.countVariable;
    }

    /**
     * Stored independently of searchKeyFile; setting one does not change the other.
     */
    public void setKeyFileLocation(String keyFileLocation) {
        this.keyFileLocation = keyFileLocation;
    }

    public String getKeyFileLocation() {
        return this.keyFileLocation;
    }

    public void setSearchKeyFile(boolean searchKeyFile) {
        this.searchKeyFile = searchKeyFile;
    }

    public boolean getSearchKeyFile() {
        return this.searchKeyFile;
    }

    public void setVersionsVariable(String versionsVariable) {
        this.versionsVariable = versionsVariable;
    }

    public String getVersionsVariable() {
        return this.versionsVariable;
    }

    public void setLocationsVariable(String locationsVariable) {
        this.locationsVariable = locationsVariable;
    }

    public String getLocationsVariable() {
        return this.locationsVariable;
    }

    public void setCompareVersionMode(CompareVersionMode compareVersionMode) {
        this.compareVersionMode = compareVersionMode;
    }

    public CompareVersionMode getCompareVersionMode() {
        return this.compareVersionMode;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getVersion() {
        return this.version;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public String getComment() {
        return this.comment;
    }
}
