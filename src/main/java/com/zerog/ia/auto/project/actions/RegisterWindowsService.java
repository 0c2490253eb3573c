package com.zerog.ia.auto.project.actions;

/**
 * Defaults to the bundled invoker.exe under $IA_HOME$, and uses an installed executable with
 * desktop interaction on. startAutomatically starts false, which means manual start.
 */
public final class RegisterWindowsService extends Action implements OSHostable {

    private String sourceName;
    private String sourcePath;
    private String serviceName;
    private String serviceShortName;
    private boolean useInstalledExecutable;
    private String existingFile;
    private FileAction targetAction;
    private boolean startAutomatically;
    private boolean allowGUI;
    

    public RegisterWindowsService() {
        super();
        // sourceName and sourcePath together name the default executable; setting one without the
        // other mixes two locations.
        sourceName = "invoker.exe";
        // The trailing slash matters because callers may join this path with sourceName directly.
        sourcePath = "$IA_HOME$/designer/resource/nativetools/windows/";
        // When true, targetAction supplies the executable; existingFile is the alternative when
        // false.
        useInstalledExecutable = true;
        allowGUI = true;
    }

    /**
     * @param s - The invoker exe name
     */
    protected void setSourceName(String s) {
    	sourceName = s;
    }
    
    /**
     * @return String - The invoker exe name
     */
    protected String getSourceName() {
    	return sourceName;
    }

    /**
     * @param s - The path to the directory containing the invoker exe
     */
    protected void setSourcePath(String s) {
    	sourcePath = s;
    }
    
    /**
     * @return String - The path to the directory containing the invoker exe
     */
    protected String getSourcePath() {
    	return sourcePath;
    }

    /**
     * @param String - serviceName
     * The service that the user wants to register
     */
    public void setServiceName(String name){
        serviceName = name;
    }

    /**
     * @return String
     * The service that the user wants to register
     */
    public String getServiceName(){
        return serviceName;
    }

    /**
     * @param String - serviceShortName
     * The abbreviated service name
     */
    public void setServiceShortName(String name){
        serviceShortName = name;
    }

    /**
     * @return String
     * The service short name
     */
    public String getServiceShortName(){
        return serviceShortName;
    }

    /**
     * @param boolean
     * Select whether or not to use an installed executable
     */
    public void setUseInstalledExecutable(boolean useInstalled) {
        useInstalledExecutable = useInstalled;
    }

    /**
     * @return boolean
     * Returns true if we are using installed executable
     */
    public boolean getUseInstalledExecutable() {
        return useInstalledExecutable;
    }

    /**
     * @param String
     * An absolute path to a service executable
     */
    public void setExistingFile(String path) {
        existingFile = path;
    }

    /**
     * @return String
     * The absolute path to the existing service executable
     */
    public String getExistingFile() {
        return existingFile;
    }

     /**
     * Sets the file action of the installed executable.
     * @param FileAction
     */
    public void setTargetAction(FileAction target)
    {
            targetAction = target;
    }

    /**
     * This obtains the file action
     * @return FileAction
     */
    public FileAction getTargetAction()
    {
        return targetAction;
    }

    /**
     * @param boolean
     * Select whether or not to start the service automatically or manually
     */
    public void setStartAutomatically(boolean automatic) {
        startAutomatically = automatic;
    }

    /**
     * @return boolean
     * true if the service is to be started automatically
     */
    public boolean getStartAutomatically() {
        return startAutomatically;
    }

    /**
     * @param boolean
     * True indicates that the application shall be given an interface to
     * the desktop and false indicates that the application shall not be
     * given an interface to the desktop
     */
    public void setAllowGUI(boolean gui) {
        allowGUI = gui;
    }

    /**
     * @return boolean
     * If true the application shall be given an interface to the desktop
     */
    public boolean getAllowGUI() {
        return allowGUI;
    }

}
