/*
 * Holds query settings: an identifier, a version, a location, the names of count, locations and
 * versions variables, and version-comparison and install-location options. Every member is a plain
 * getter or setter with no checks; only the constructor supplies values of its own.
 */
package com.zerog.ia.auto.project.actions;

public final class QueryISInfo extends Action implements GeneralAction{
    private String uuid;
    private String version;
    private String vpdLocation;
    private String countVariable;
    private String locationsVariable;
    private String versionsVariable;
    private CompareVersionMode compareVersionMode;
    private boolean highestVersionOnly;
    private boolean compareVersion;
    private boolean useInstallLocation;
    private String installLocation;
    
    
    /**
     * Defaults are EQUAL comparison with highest-version-only on, while the compareVersion and
     * useInstallLocation switches stay false. The uuid, version and vpdLocation fields stay null.
     */
    public QueryISInfo() {
        super();
        // The mode is kept even while compareVersion is false; nothing here ties the two together.
        compareVersionMode = CompareVersionMode.EQUAL;
        highestVersionOnly = true;
        // Variable names are stored as $-wrapped strings, and the setters accept any string,
        // including null, without reformatting.
        countVariable = "$ISMP_COMPONENT_COUNT$";
        locationsVariable = "$ISMP_COMPONENT_LOCATIONS$";
        versionsVariable = "$ISMP_COMPONENT_VERSIONS$";
        // The install location default is itself a variable reference, kept unresolved here.
        installLocation = "$USER_INSTALL_DIR$";
    }
    
    /**
     * @return String
     */
    public String getUuid() {
        return uuid;
    }
    
    /**
     * @param uuid
     */
    public void setUuid(String uuid) {
        this.uuid = uuid;
    }
    
    /**
     * @return String
     */
    public String getVersion() {
        return version;
    }
    
    /**
     * @param version
     */
    public void setVersion(String version) {
        this.version = version;
    }
    
    /**
     * @return String
     */
    public String getVpdLocation() {
        return vpdLocation;
    }
    
    /**
     * @param location
     */
    public void setVpdLocation(String location) {
        vpdLocation = location;
    }
    
    /**
     * @return String
     */
    public String getCountVariable() {
        return countVariable;
    }
    
    /**
     * @param variable
     */
    public void setCountVariable(String variable) {
        countVariable = variable;
    }
    
    public String getLocationsVariable() {
        return locationsVariable;
    }
    
    /**
     * @param string
     */
    public void setLocationsVariable(String string) {
        locationsVariable = string;
    }
    
    public String getVersionsVariable() {
        return versionsVariable;
    }
    
    /**
     * @param string
     */
    public void setVersionsVariable(String string) {
        versionsVariable = string;
    }
    
    public CompareVersionMode getCompareVersionMode() {
        return compareVersionMode;
    }
    
    /**
     * @param compareMode - Set the comparison evaluation
     */
    public void setCompareVersionMode(CompareVersionMode compareMode) {
        compareVersionMode = compareMode;
    }
    
    /**
     * @return boolean
     */
    public boolean getHighestVersionOnly() {
        return highestVersionOnly;
    }
    
    /**
     * @param highestOnly
     */
    public void setHighestVersionOnly(boolean highestOnly) {
        highestVersionOnly = highestOnly;
    }
    
    public boolean getCompareVersion() {
        return compareVersion;
    }
    
    /**
     * @param compareVersion
     */
    public void setCompareVersion(boolean compareVersion) {
        this.compareVersion = compareVersion;
    }
    
    public boolean getUseInstallLocation() {
        return useInstallLocation;
    }
    
    /**
     * @param useInstallLocation
     */
    public void setUseInstallLocation(boolean useInstallLocation) {
        this.useInstallLocation = useInstallLocation;
    }
    
    public String getInstallLocation() {
        return installLocation;
    }
    
    /**
     * @param installLocation
     */
    public void setInstallLocation(String installLocation) {
        this.installLocation = installLocation;
    }    
    
}
