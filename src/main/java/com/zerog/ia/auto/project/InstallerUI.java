/*
 * Holds the installer's user-interface settings as plain fields. These cover which UI modes are
 * supported, splash screen texts, progress labels, the installer frame, billboards and three
 * images. Each image is stored as a directory part and a name part. The public
 * setSplashScreenImage, setStepsPanelImage and setInstallProgressImage methods split a single path
 * into those two parts. The matching getters join them back into one absolute path. The Vector
 * getters hand out the stored lists themselves, so callers that modify them change this object's
 * state directly.
 */
package com.zerog.ia.auto.project;

import java.io.File;
import java.util.Vector;

final public class InstallerUI {
    //used to set/query the splash screen image
    private String userSplashPath;
    private String userSplashName;

    /**
     * All three mode flags start false until set; nothing here enforces that at least one mode is
     * enabled.
     */
    private boolean supportsGUI;
    private boolean supportsConsoleUI;
    private boolean supportsSilentUI;

    private String panelImagePath;    //Steps panel image path
    private String panelImageName;    //Steps panel image name

    /**
     * Set together with installProgressImageName by setInstallProgressImage, the same way the
     * splash and panel pairs are filled.
     */
    private String installProgressImagePath;
    private String installProgressImageName;
    private InstallProgressImageOption installProgressImageOption;

    /**
     * Null until setInstallerSteps is called; the getter returns this same Vector, not a copy.
     */
    private Vector<String> installerSteps;
    /**
     * Starts at 0 and is not checked against the size of installerSteps.
     */
    private int installProgressLabelIndex;
    private InstallProgressLabelOption installProgressLabelOption;

    /**
     * Starts as a fresh InstallerFrame, so getInstallerFrame is non-null unless setInstallerFrame
     * stores null.
     */
    private InstallerFrame installerFrame = new InstallerFrame();
    /**
     * Null until setInstallLabelsOrder is called.
     */
    private Vector<String> installLabelsOrder;

    private String splashScreenConsolePrompt;
    private String splashScreenConsoleTitle;
    private String splashScreenGUIConfirm;
    private String splashScreenGUITitle;
    private String splashScreenGUIInstructions;
    private DefaultUIMode defaultUIMode;

    /**
     * Created once and never replaced, since there is no setter; callers add billboards through
     * the list returned by getBillboards.
     */
    private Vector<Billboard> billboards = new Vector<>();

    /**
     * The constructor is protected and the class is final, so only code in this package can create
     * instances.
     */
    protected InstallerUI() {
    }

    protected String getUserSplashPath() {
        return (userSplashPath);
    }

    protected void setUserSplashPath(String userSplashPath) {
        this.userSplashPath = userSplashPath;
    }

    protected String getUserSplashName() {
        return (userSplashName);
    }

    protected void setUserSplashName(String userSplashName) {
        this.userSplashName = userSplashName;
    }

    public void setSupportsGUI(boolean support) {
        supportsGUI = support;
    }

    public boolean getSupportsGUI() {
        return (supportsGUI);
    }

    public void setSupportsConsoleUI(boolean support) {
        supportsConsoleUI = support;
    }

    public boolean getSupportsConsoleUI() {
        return (supportsConsoleUI);
    }

    public void setSupportsSilentUI(boolean support) {
        supportsSilentUI = support;
    }

    public boolean getSupportsSilentUI() {
        return (supportsSilentUI);
    }

    protected String getPanelImagePath() {
        return (panelImagePath);
    }

    protected void setPanelImagePath(String imagePath) {
        panelImagePath = imagePath;
    }

    protected String getPanelImageName() {
        return (panelImageName);
    }

    protected void setPanelImageName(String imageName) {
        panelImageName = imageName;
    }

    protected String getInstallProgressImagePath() {
        return (installProgressImagePath);
    }

    protected void setInstallProgressImagePath(String imagePath) {
        installProgressImagePath = imagePath;
    }

    protected String getInstallProgressImageName() {
        return (installProgressImageName);
    }

    protected void setInstallProgressImageName(String imageName) {
        installProgressImageName = imageName;
    }

    public InstallProgressImageOption getInstallProgressImageOption() {
        return installProgressImageOption;
    }

    public void setInstallProgressImageOption(InstallProgressImageOption installProgressImageOption) {
        this.installProgressImageOption = installProgressImageOption;
    }

    /**
     * Get the labels to apply to the visual indicator of progress within the InstallProgress action.
     *
     * @return Vector[String]
     */
    public Vector<String> getInstallerSteps() {
        return installerSteps;
    }

    /**
     * Set the labels to apply to the visual indicator of progress within the InstallProgress action.
     *
     * @param labels the label strings
     */
    protected void setInstallerSteps(Vector<String> labels) {
        installerSteps = labels;
    }

    /**
     * Get the index to point to the install progress label in the visual indicator of progress
     * within the InstallProgress action.
     *
     * @return The install progress label index
     */
    public int getInstallProgressLabelIndex() {
        return installProgressLabelIndex;
    }

    /**
     * Set the index to point to the install progress label in the visual indicator of progress
     * within the InstallProgress action.
     *
     * @param newIndex The install progress label index
     */
    public void setInstallProgressLabelIndex(int newIndex) {
        installProgressLabelIndex = newIndex;
    }

    public InstallProgressLabelOption getInstallProgressLabelOption() {
        return installProgressLabelOption;
    }

    public void setInstallProgressLabelOption(InstallProgressLabelOption installProgressLabelOption) {
        this.installProgressLabelOption = installProgressLabelOption;
    }

    public InstallerFrame getInstallerFrame() {
        return (installerFrame);
    }

    protected void setInstallerFrame(InstallerFrame config) {
        installerFrame = config;
    }

    protected Vector<String> getInstallLabelsOrder() {
        return installLabelsOrder;
    }

    protected void setInstallLabelsOrder(Vector<String> installLabelsOrders) {
        this.installLabelsOrder = installLabelsOrders;
    }

    public String getSplashScreenConsolePrompt() {
        return splashScreenConsolePrompt;
    }

    public void setSplashScreenConsolePrompt(String splashScreenConsolePrompt) {
        this.splashScreenConsolePrompt = splashScreenConsolePrompt;
    }

    public String getSplashScreenConsoleTitle() {
        return splashScreenConsoleTitle;
    }

    public void setSplashScreenConsoleTitle(String splashScreenConsoleTitle) {
        this.splashScreenConsoleTitle = splashScreenConsoleTitle;
    }

    public String getSplashScreenGUIConfirm() {
        return splashScreenGUIConfirm;
    }

    public void setSplashScreenGUIConfirm(String splashScreenGUIConfirm) {
        this.splashScreenGUIConfirm = splashScreenGUIConfirm;
    }

    public String getSplashScreenGUITitle() {
        return splashScreenGUITitle;
    }

    public void setSplashScreenGUITitle(String splashScreenGUITitle) {
        this.splashScreenGUITitle = splashScreenGUITitle;
    }

    public String getSplashScreenGUIInstructions() {
        return splashScreenGUIInstructions;
    }

    public void setSplashScreenGUIInstructions(String splashScreenGUIInstructions) {
        this.splashScreenGUIInstructions = splashScreenGUIInstructions;
    }

    public DefaultUIMode getDefaultUIMode() {
        return defaultUIMode;
    }

    protected void setDefaultUIMode(DefaultUIMode defaultUIMode) {
        this.defaultUIMode = defaultUIMode;
    }

    public Vector<Billboard> getBillboards() {
        return billboards;
    }

    /**
     * Splits a path into the splash directory and file name. For example, "img/splash.png" on a
     * system using "/" stores name "splash.png" and path "img/".
     */
    public void setSplashScreenImage(String sImagePath) {
        // isDirectory checks the file system at call time, so a path that does not exist yet is
        // always treated as a file.
        File imageFile = new File(sImagePath);
        if (imageFile.isDirectory()) {
            // For a directory, the name becomes empty and the path is stored exactly as given,
            // without adding a separator.
            this.setUserSplashName("");
            this.setUserSplashPath(sImagePath);
        } else {
            this.setUserSplashName(imageFile.getName());
            // A bare name has no parent, so no path is stored and the name resolves against the
            // working directory.
            this.setUserSplashPath(imageFile.getParent() == null ? null : imageFile.getParent() + File.separator);
        }
    }

    /**
     * Rejoins the two stored parts, giving null only while no name has been set. With name
     * "splash.png" and path "img/", it returns the working directory followed by "img/splash.png".
     */
    public String getSplashScreenImage() {
        if (this.getUserSplashName() == null) {
            return null;
        }
        // A null parent makes File use the name alone, so getAbsolutePath resolves it against the
        // working directory.
        File imageFile = new File(this.getUserSplashPath(), this.getUserSplashName());
        return imageFile.getAbsolutePath();
    }

    /**
     * Uses the same directory-or-file split as setSplashScreenImage, storing into the panel image
     * pair instead.
     */
    public void setStepsPanelImage(String sImagePath) {
        File imageFile = new File(sImagePath);
        if (imageFile.isDirectory()) {
            this.setPanelImageName("");
            this.setPanelImagePath(sImagePath);
        } else {
            this.setPanelImageName(imageFile.getName());
            this.setPanelImagePath(imageFile.getParent() == null ? null : imageFile.getParent() + File.separator);
        }
    }

    /**
     * The reverse of setStepsPanelImage; it returns an absolute path, or null while none is set.
     */
    public String getStepsPanelImage() {
        if (this.getPanelImageName() == null) {
            return null;
        }
        File imageFile = new File(this.getPanelImagePath(), this.getPanelImageName());
        return imageFile.getAbsolutePath();
    }

    /**
     * Uses the same split as setSplashScreenImage, storing into the install-progress image pair.
     */
    public void setInstallProgressImage(String sImagePath) {
        File imageFile = new File(sImagePath);
        if (imageFile.isDirectory()) {
            this.setInstallProgressImageName("");
            this.setInstallProgressImagePath(sImagePath);
        } else {
            this.setInstallProgressImageName(imageFile.getName());
            this.setInstallProgressImagePath(imageFile.getParent() == null ? null : imageFile.getParent() + File.separator);
        }
    }

    /**
     * The reverse of setInstallProgressImage; it returns an absolute path, or null while none is set.
     */
    public String getInstallProgressImage() {
        if (this.getInstallProgressImageName() == null) {
            return null;
        }
        File imageFile = new File(this.getInstallProgressImagePath(), this.getInstallProgressImageName());
        return imageFile.getAbsolutePath();
    }

}
