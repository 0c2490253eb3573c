package com.zerog.ia.installer.actions;

import com.zerog.ia.designer.util.DesignerUtil;
import com.zerog.ia.installer.Action;
import com.zerog.ia.installer.util.PanelHelp;
import java.util.Vector;

/**
 * A panel of the installer's user interface (a step the user sees): its title, the image and the step label shown beside it, its help, and, for a panel written as custom code, the class and archive it comes from.
 */
public class InstallPanelAction extends com.zerog.ia.installer.Action {

	public static final String DISPLAY_NAME = "Custom Code Panel";
	public static final String VISUAL_NAME = "Custom Code Panel";
	public static final String displayName = "Custom Code Panel";
	public static final String DEFAULT_TITLE = "Title";
	public static final String defaultTitle = "Title";
	public static final String defaultTitleText = "Title";
	public static final String DEFAULT_STEP_TITLE = "Step Title";
	public static final String defaultStepTitle = "Step Title";
	public static final String NONE_YET = "(none yet)";
	public static final String PLACEHOLDER_TEXT = "Enter text here";

	private String imageName = "";
	/** 0 no image, 1 the installer's default image, 2 the chosen image, 3 the previous panel's (a new panel: 1). */
	private int imageOption = 1;
	private String imagePath = "";
	private int labelIndex;
	/** 2 the chosen label (labelIndex), 3 the previous panel's label (a new panel: 3). */
	private int labelOption = 3;
	private String installPanelClassName = "";
	private String resourceName = "";
	private String resourcePath = "";
	private Vector dependencies = new Vector();
	private PanelHelp help;

	public InstallPanelAction() {
		help = new PanelHelp();
	}

	/** The step label this panel shows: its own choice, else the one of the panel before it. */
	public int getCurrentLabelIndex() {
		return labelOption == 3 ? DesignerUtil.getLabelIndexOfNearestInstallPanel(getInstaller(), this) : labelIndex;
	}

	/** Custom code comes from a .jar or .zip archive. */
	public boolean isValidResourceName(String name) {
		String n = name == null ? "" : name.toLowerCase();
		return n.endsWith(".jar") || n.endsWith(".zip");
	}

	public static boolean canBePreUninstallAction() {
		return false;
	}

	public static boolean canBePostUninstallAction() {
		return false;
	}

	public String getImageName() {
		return imageName;
	}

	public void setImageName(String imageName) {
		this.imageName = imageName;
	}

	public int getImageOption() {
		return imageOption;
	}

	public void setImageOption(int imageOption) {
		this.imageOption = imageOption;
	}

	public String getImagePath() {
		return imagePath;
	}

	public void setImagePath(String imagePath) {
		this.imagePath = imagePath;
	}

	public int getLabelIndex() {
		return labelIndex;
	}

	public void setLabelIndex(int labelIndex) {
		this.labelIndex = labelIndex;
	}

	public int getLabelOption() {
		return labelOption;
	}

	public void setLabelOption(int labelOption) {
		this.labelOption = labelOption;
	}

	public String getInstallPanelClassName() {
		return installPanelClassName;
	}

	public void setInstallPanelClassName(String installPanelClassName) {
		this.installPanelClassName = installPanelClassName;
	}

	public String getResourceName() {
		return resourceName;
	}

	public void setResourceName(String resourceName) {
		this.resourceName = resourceName;
	}

	public String getResourcePath() {
		return resourcePath;
	}

	public void setResourcePath(String resourcePath) {
		this.resourcePath = resourcePath;
	}

	public Vector getDependencies() {
		return dependencies;
	}

	public void setDependencies(Vector dependencies) {
		this.dependencies = dependencies;
	}

	public PanelHelp getHelp() {
		return help;
	}

	public void setHelp(PanelHelp help) {
		this.help = help;
	}

}
