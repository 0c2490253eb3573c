package com.zerog.ia.installer.actions;

import com.zerog.ia.installer.Action;
import java.util.Vector;

/**
 * Project model: the speed registry action of a project, as the designer edits and saves it.
 */
public class SpeedRegistry extends Action {

	public static final String DEFAULT_COMMENT = "Comment";
	public static final String DISPLAY_NAME = "Speed Registry";

	private String comment = "";
	private boolean overrideInstallerRegView;
	private Vector propertyList = new Vector();
	private String resourceName = "";
	private String resourcePath = "";
	private boolean target64BitReg;
	private int uninstallOptions;
	private boolean useFile;

	public String getComment() {
		return comment;
	}

	public void setComment(String comment) {
		this.comment = comment;
	}

	public boolean getOverrideInstallerRegView() {
		return overrideInstallerRegView;
	}

	public void setOverrideInstallerRegView(boolean overrideInstallerRegView) {
		this.overrideInstallerRegView = overrideInstallerRegView;
	}

	public Vector getPropertyList() {
		return propertyList;
	}

	public void setPropertyList(Vector propertyList) {
		this.propertyList = propertyList;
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

	public boolean getTarget64BitReg() {
		return target64BitReg;
	}

	public void setTarget64BitReg(boolean target64BitReg) {
		this.target64BitReg = target64BitReg;
	}

	public int getUninstallOptions() {
		return uninstallOptions;
	}

	public void setUninstallOptions(int uninstallOptions) {
		this.uninstallOptions = uninstallOptions;
	}

	public boolean getUseFile() {
		return useFile;
	}

	public void setUseFile(boolean useFile) {
		this.useFile = useFile;
	}

}
