/*
 * Holds the look of the installer's window as plain values: each setter stores its argument
 * unchanged, with no range, null or format check, and each getter returns it as stored. The only
 * computed read is getTitleTextColor, which turns the hex text into a colour. The two reset
 * methods clear an image's path and name together. The two BackgroundSettings fields start as
 * separate objects and are handed out by reference, so changes made through a getter's result show
 * in this configurator.
 */
package com.zerog.ia.installer.util;

/**
 * Project model: the install frame configurator settings of a project, as the designer edits and saves it.
 */
public class InstallFrameConfigurator {

	/**
	 * Starts at 0; the class gives its values no meaning of its own and accepts any int.
	 */
	private int decorationType;
	private boolean zerogBannerUI = true;
	private boolean panelBorder = true;
	private boolean useSystemTitleTextColorRGB = true;
	/**
	 * Six hex digits without '#', read only by getTitleTextColor; the default "000000" parses to
	 * 0, which is black.
	 */
	private String titleTextColorAsHex = "000000";
	/**
	 * The frame size defaults to 600 by 400; the setters accept zero or negative sizes unchanged.
	 */
	private int installFrameWidth = 600;
	private int installFrameHeight = 400;
	private boolean useBackgroundImage;
	private String backgroundImagePath = "";
	private String backgroundImageName = "";
	private boolean fitBackgroundImageHorizontally;
	private boolean fitBackgroundImageVertically;
	/**
	 * Kept as text and stored as given; no code in this class reads or checks it.
	 */
	private String mirrorBidiImage = "2";
	private boolean bevelDecoration;
	private boolean resizePanelDecorations;
	private boolean allowLabelTextToWrap;
	private boolean useLabelBackgroundImage;
	private String labelBackgroundImagePath = "";
	private String labelBackgroundImageName = "";
	private boolean useSystemBackgroundColorForInstallLabels;
	/**
	 * Each configurator gets its own two instances, so panels and steps share one only if a setter
	 * is handed the same object for both.
	 */
	private BackgroundSettings installPanelBackgroundSettings = new BackgroundSettings();
	private BackgroundSettings installStepsBackgroundSettings = new BackgroundSettings();
	private String completedStepIconPath = "";
	private String currentStepIconPath = "";
	private String upcomingStepIconPath = "";

	public int getDecorationType() {
		return decorationType;
	}

	public void setDecorationType(int decorationType) {
		this.decorationType = decorationType;
	}

	public boolean getZerogBannerUI() {
		return zerogBannerUI;
	}

	public void setZerogBannerUI(boolean zerogBannerUI) {
		this.zerogBannerUI = zerogBannerUI;
	}

	public boolean getPanelBorder() {
		return panelBorder;
	}

	public void setPanelBorder(boolean panelBorder) {
		this.panelBorder = panelBorder;
	}

	public boolean getUseSystemTitleTextColorRGB() {
		return useSystemTitleTextColorRGB;
	}

	public void setUseSystemTitleTextColorRGB(boolean useSystemTitleTextColorRGB) {
		this.useSystemTitleTextColorRGB = useSystemTitleTextColorRGB;
	}

	public String getTitleTextColorAsHex() {
		return titleTextColorAsHex;
	}

	public void setTitleTextColorAsHex(String titleTextColorAsHex) {
		// A value that is not hex is stored anyway; it falls back to black only when
		// getTitleTextColor reads it.
		this.titleTextColorAsHex = titleTextColorAsHex;
	}

	public int getInstallFrameWidth() {
		return installFrameWidth;
	}

	public void setInstallFrameWidth(int installFrameWidth) {
		this.installFrameWidth = installFrameWidth;
	}

	public int getInstallFrameHeight() {
		return installFrameHeight;
	}

	public void setInstallFrameHeight(int installFrameHeight) {
		this.installFrameHeight = installFrameHeight;
	}

	public boolean getUseBackgroundImage() {
		return useBackgroundImage;
	}

	public void setUseBackgroundImage(boolean useBackgroundImage) {
		this.useBackgroundImage = useBackgroundImage;
	}

	public String getBackgroundImagePath() {
		return backgroundImagePath;
	}

	public void setBackgroundImagePath(String backgroundImagePath) {
		this.backgroundImagePath = backgroundImagePath;
	}

	public String getBackgroundImageName() {
		return backgroundImageName;
	}

	public void setBackgroundImageName(String backgroundImageName) {
		this.backgroundImageName = backgroundImageName;
	}

	public boolean getFitBackgroundImageHorizontally() {
		return fitBackgroundImageHorizontally;
	}

	public void setFitBackgroundImageHorizontally(boolean fitBackgroundImageHorizontally) {
		this.fitBackgroundImageHorizontally = fitBackgroundImageHorizontally;
	}

	public boolean getFitBackgroundImageVertically() {
		return fitBackgroundImageVertically;
	}

	public void setFitBackgroundImageVertically(boolean fitBackgroundImageVertically) {
		this.fitBackgroundImageVertically = fitBackgroundImageVertically;
	}

	public String getMirrorBidiImage() {
		return mirrorBidiImage;
	}

	public void setMirrorBidiImage(String mirrorBidiImage) {
		this.mirrorBidiImage = mirrorBidiImage;
	}

	public boolean getBevelDecoration() {
		return bevelDecoration;
	}

	public void setBevelDecoration(boolean bevelDecoration) {
		this.bevelDecoration = bevelDecoration;
	}

	public boolean getResizePanelDecorations() {
		return resizePanelDecorations;
	}

	public void setResizePanelDecorations(boolean resizePanelDecorations) {
		this.resizePanelDecorations = resizePanelDecorations;
	}

	public boolean getAllowLabelTextToWrap() {
		return allowLabelTextToWrap;
	}

	public void setAllowLabelTextToWrap(boolean allowLabelTextToWrap) {
		this.allowLabelTextToWrap = allowLabelTextToWrap;
	}

	public boolean getUseLabelBackgroundImage() {
		return useLabelBackgroundImage;
	}

	public void setUseLabelBackgroundImage(boolean useLabelBackgroundImage) {
		this.useLabelBackgroundImage = useLabelBackgroundImage;
	}

	public String getLabelBackgroundImagePath() {
		return labelBackgroundImagePath;
	}

	public void setLabelBackgroundImagePath(String labelBackgroundImagePath) {
		this.labelBackgroundImagePath = labelBackgroundImagePath;
	}

	public String getLabelBackgroundImageName() {
		return labelBackgroundImageName;
	}

	public void setLabelBackgroundImageName(String labelBackgroundImageName) {
		this.labelBackgroundImageName = labelBackgroundImageName;
	}

	public boolean getUseSystemBackgroundColorForInstallLabels() {
		return useSystemBackgroundColorForInstallLabels;
	}

	public void setUseSystemBackgroundColorForInstallLabels(boolean useSystemBackgroundColorForInstallLabels) {
		this.useSystemBackgroundColorForInstallLabels = useSystemBackgroundColorForInstallLabels;
	}

	public BackgroundSettings getInstallPanelBackgroundSettings() {
		return installPanelBackgroundSettings;
	}

	/**
	 * Stores the reference, so the object passed stays shared with the caller; null is accepted
	 * and is then returned by the getter.
	 */
	public void setInstallPanelBackgroundSettings(BackgroundSettings installPanelBackgroundSettings) {
		this.installPanelBackgroundSettings = installPanelBackgroundSettings;
	}

	public BackgroundSettings getInstallStepsBackgroundSettings() {
		return installStepsBackgroundSettings;
	}

	public void setInstallStepsBackgroundSettings(BackgroundSettings installStepsBackgroundSettings) {
		this.installStepsBackgroundSettings = installStepsBackgroundSettings;
	}

	public String getCompletedStepIconPath() {
		return completedStepIconPath;
	}

	public void setCompletedStepIconPath(String completedStepIconPath) {
		this.completedStepIconPath = completedStepIconPath;
	}

	public String getCurrentStepIconPath() {
		return currentStepIconPath;
	}

	public void setCurrentStepIconPath(String currentStepIconPath) {
		this.currentStepIconPath = currentStepIconPath;
	}

	public String getUpcomingStepIconPath() {
		return upcomingStepIconPath;
	}

	public void setUpcomingStepIconPath(String upcomingStepIconPath) {
		this.upcomingStepIconPath = upcomingStepIconPath;
	}

	/** The colour of the panels' titles (when the system's colour is not used). */
	public java.awt.Color getTitleTextColor() {
		try {
			// Color(int) takes red from bits 16-23, green from 8-15 and blue from 0-7, so "FF0000"
			// gives 16711680, pure red; higher bits are dropped, so "1FF0000" also gives red. This
			// method does not look at useSystemTitleTextColorRGB, so callers decide which colour
			// to use.
			return new java.awt.Color(Integer.parseInt(titleTextColorAsHex, 16));
		} catch (RuntimeException e) {
			// parseInt throws NumberFormatException for null, a leading '#', a non-hex digit or a
			// value past Integer.MAX_VALUE such as "FFFFFFFF", and each of these falls back to
			// black.
			return java.awt.Color.black;
		}
	}

	/** Back to no background image of the project's own. */
	public void resetBackgroundImage() {
		// Path and name are cleared together so that neither is left naming the old image;
		// useBackgroundImage and the two fit flags keep their values.
		backgroundImagePath = "";
		backgroundImageName = "";
	}

	/** Back to no image behind the install labels. */
	public void resetLabelBackgroundImage() {
		// Clears only the two text fields; useLabelBackgroundImage keeps its value.
		labelBackgroundImagePath = "";
		labelBackgroundImageName = "";
	}

	/** The title of the uninstaller's (maintenance mode's) window. */
	private String maintModeTitle = "";
	/**
	 * Kept apart from maintModeTitle: setting one title leaves the other unchanged, and both start
	 * empty.
	 */
	private String uninstallerTitle = "";

	public String getMaintModeTitle() {
		return maintModeTitle;
	}

	public void setMaintModeTitle(String maintModeTitle) {
		this.maintModeTitle = maintModeTitle;
	}

	public String getUninstallerTitle() {
		return uninstallerTitle;
	}

	public void setUninstallerTitle(String uninstallerTitle) {
		this.uninstallerTitle = uninstallerTitle;
	}
}
