package com.zerog.ia.designer.util;

import com.zerog.ia.installer.Installer;
import com.zerog.ia.installer.actions.ActionGroup;
import com.zerog.ia.installer.actions.InstallPanelAction;
import com.zerog.util.IAResourceBundle;

import java.awt.Frame;
import java.util.Vector;

import unnamed.DesignerFrame;

/** Helpers of the designer as a whole. */
public class DesignerUtil {

	/** The project's name from its file name: the name without its extension. */
	public static String formatProjectFilename(String filename) {
		if (filename == null) {
			return null;
		}
		filename = filename.trim();
		int dot = filename.lastIndexOf('.');
		return dot > 0 ? filename.substring(0, dot) : filename;
	}

	/** Ends the designer: through its main window when one is open, so it can finish its work. */
	public static void shutdownIA() {
		Frame[] frames = Frame.getFrames();
		for (int i = 0; i < frames.length; i++) {
			if (frames[i] instanceof DesignerFrame) {
				((DesignerFrame) frames[i]).quit();
				return;
			}
		}
		System.exit(0);
	}

	/** Whether the file name names an image the installers can show (GIF, JPEG, PNG or BMP). */
	public static boolean isImage(String fileName) {
		if (fileName == null) {
			return false;
		}
		String name = fileName.toLowerCase();
		return name.endsWith(".gif") || name.endsWith(".jpg") || name.endsWith(".jpeg") || name.endsWith(".png") || name.endsWith(".bmp");
	}

	/**
	 * Makes the install labels one a step, in the order the installer shows its panels: the
	 * pre-install panels, the installing step, the post-install panels. Each panel (and the install
	 * progress) is set to highlight its own label.
	 */
	public static void autoPopulateInstallLabelsVector(Installer installer) {
		Vector labels = new Vector();
		addPanelLabels(installer.getPreInstallActions(), labels);
		installer.setInstallProgressLabelIndex(labels.size());
		installer.setInstallProgressLabelOption(2);
		labels.addElement(IAResourceBundle.getValue("Designer.DesignerUtil.installingLabel"));
		addPanelLabels(installer.getPostInstallActions(), labels);
		Vector order = new Vector();
		for (int i = 0; i < labels.size(); i++) {
			order.addElement(String.valueOf(i));
		}
		installer.setInstallLabels(labels);
		installer.setInstallLabelsOrder(order);
		installer.setDirtyFlags();
	}

	private static void addPanelLabels(Vector actions, Vector labels) {
		for (int i = 0; i < actions.size(); i++) {
			Object action = actions.elementAt(i);
			if (action instanceof ActionGroup) {
				addPanelLabels(((ActionGroup) action).getVisualChildrenVector(), labels);
			} else if (action instanceof InstallPanelAction) {
				InstallPanelAction panel = (InstallPanelAction) action;
				panel.setLabelOption(2);
				panel.setLabelIndex(labels.size());
				labels.addElement(stepTitleOf(panel));
			}
		}
	}

	/*
	 * The first time maintenance mode (or one of its modes) is turned on, the project's panels are
	 * given the running modes they show in: its install panels a first install, its uninstall panels
	 * the uninstall, and the feature chooser, summary and completion panels the maintenance modes.
	 */
	public static void setDefaultMaintModeEnabledDefaultInstallPanels(Installer installer) {
		com.zerog.ia.installer.rules.RunningModeChk.allowMode(installer.getPreInstallActions(), 1, InstallPanelAction.class);
		com.zerog.ia.installer.rules.RunningModeChk.allowMode(installer.getPostInstallActions(), 1, InstallPanelAction.class);
		installer.setDirtyFlags();
	}

	public static void setDefaultMaintModeEnabledDefaultUnInstallPanels(Installer installer) {
		com.zerog.ia.installer.rules.RunningModeChk.allowMode(installer.getPreUninstallActions(), 8, InstallPanelAction.class);
		com.zerog.ia.installer.rules.RunningModeChk.allowMode(installer.getPostUninstallActions(), 8, InstallPanelAction.class);
		installer.setDirtyFlags();
	}

	public static void setDefaultMaintModeEnabledDefaultAddFeaturesPanels(Installer installer) {
		allowMaintMode(installer, 2, true);
	}

	public static void setDefaultMaintModeEnabledDefaultRemoveFeaturesPanels(Installer installer) {
		allowMaintMode(installer, 16, true);
	}

	public static void setDefaultMaintModeEnabledDefaultRepairInstallPanels(Installer installer) {
		allowMaintMode(installer, 4, false);
	}

	/** The summary and completion panels (and, where features are chosen, the feature chooser) show in the mode too. */
	private static void allowMaintMode(Installer installer, int mode, boolean choosesFeatures) {
		if (choosesFeatures) {
			com.zerog.ia.installer.rules.RunningModeChk.allowMode(installer.getPreInstallActions(), mode, com.zerog.ia.installer.actions.ChooseInstallSetAction.class);
		}
		com.zerog.ia.installer.rules.RunningModeChk.allowMode(installer.getPreInstallActions(), mode, com.zerog.ia.installer.actions.InstallSummary.class);
		com.zerog.ia.installer.rules.RunningModeChk.allowMode(installer.getPostInstallActions(), mode, com.zerog.ia.installer.actions.InstallCompleteAction.class);
		installer.setDirtyFlags();
	}

	/** A panel's step title where its class has one, else its name. */
	private static String stepTitleOf(InstallPanelAction panel) {
		try {
			Object title = panel.getClass().getMethod("getStepTitle", new Class[0]).invoke(panel, new Object[0]);
			if (title != null && title.toString().trim().length() > 0) {
				return title.toString();
			}
		} catch (Exception e) {
			// no step title of its own
		}
		return panel.getVisualNameSelf();
	}
}
