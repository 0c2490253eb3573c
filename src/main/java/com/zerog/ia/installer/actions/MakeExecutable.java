package com.zerog.ia.installer.actions;

import com.zerog.ia.installer.FileAction;
import com.zerog.ia.installer.util.BindingWin32;
import java.util.Vector;

/**
 * A launcher the installer makes: an executable that starts a Java class of the product with its class path and launcher properties.
 */
public class MakeExecutable extends com.zerog.ia.installer.FileAction {

	private int execLevel;
	private BindingWin32 executableIcon;
	private boolean guiLauncher;
	private int launcherVMBehavior;
	/**
	 * setPropertyList(Vector) stores the caller's Vector itself, not a copy.
	 */
	private Vector propertyList = new Vector();
	private String mainClass = "";
	private String args = "";

	public MakeExecutable() {
		// A new launcher is a GUI launcher unless it is set otherwise.
		guiLauncher = true;
	}

	public int getExecLevel() {
		return execLevel;
	}

	public void setExecLevel(int execLevel) {
		this.execLevel = execLevel;
	}

	public BindingWin32 getExecutableIcon() {
		return executableIcon;
	}

	public void setExecutableIcon(BindingWin32 executableIcon) {
		this.executableIcon = executableIcon;
	}

	public boolean getGuiLauncher() {
		return guiLauncher;
	}

	public void setGuiLauncher(boolean guiLauncher) {
		this.guiLauncher = guiLauncher;
	}

	public int getLauncherVMBehavior() {
		return launcherVMBehavior;
	}

	public void setLauncherVMBehavior(int launcherVMBehavior) {
		this.launcherVMBehavior = launcherVMBehavior;
	}

	public Vector getPropertyList() {
		return propertyList;
	}

	public void setPropertyList(Vector propertyList) {
		this.propertyList = propertyList;
	}

	/** Sets one launcher property: the one of the same name is replaced, else it is added. */
	public void setPropertyList(com.zerog.ia.installer.util.LAXPropertyData property) {
		// Works on a copy and then swaps it in, so a Vector that a caller got earlier from
		// getPropertyList never changes under it.
		Vector list = new Vector(propertyList);
		for (int i = 0; i < list.size(); i++) {
			// Only the first entry with a matching name is replaced; entries that are not
			// PropertyData are skipped.
			if (list.elementAt(i) instanceof com.zerog.ia.installer.util.PropertyData && property.getPropertyName().equals(((com.zerog.ia.installer.util.PropertyData) list.elementAt(i)).getPropertyName())) {
				list.setElementAt(property, i);
				propertyList = list;
				return;
			}
		}
		list.addElement(property);
		propertyList = list;
	}

	/** The value of the launcher property of that name (e.g. lax.main.class), or null. */
	public String propertyValue(String name) {
		// The first match wins. A null name throws NullPointerException once a PropertyData entry
		// is reached.
		for (int i = 0; i < propertyList.size(); i++) {
			Object property = propertyList.elementAt(i);
			if (property instanceof com.zerog.ia.installer.util.PropertyData && name.equals(((com.zerog.ia.installer.util.PropertyData) property).getPropertyName())) {
				return ((com.zerog.ia.installer.util.PropertyData) property).getPropertyValue();
			}
		}
		return null;
	}

	public String getMainClass() {
		return mainClass;
	}

	public void setMainClass(String mainClass) {
		this.mainClass = mainClass;
	}

	public String getArgs() {
		return args;
	}

	public void setArgs(String args) {
		this.args = args;
	}

}
