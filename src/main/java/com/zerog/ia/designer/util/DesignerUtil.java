package com.zerog.ia.designer.util;

import com.zerog.ia.installer.InstallBundle;
import com.zerog.ia.installer.InstallComponent;
import com.zerog.ia.installer.InstallPiece;
import com.zerog.ia.installer.Installer;
import com.zerog.ia.installer.VMComponent;
import com.zerog.ia.installer.actions.ActionContainer;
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
		// The name is trimmed first, and only the last extension goes: "Setup.iap" gives "Setup",
		// "a.b.c" gives "a.b". dot > 0 keeps a name that only starts with a dot whole: ".proj"
		// stays ".proj".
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
		// With no designer window open, the VM ends at once with status 0.
		System.exit(0);
	}

	/** Whether the file name names an image the installers can show (GIF, JPEG, PNG or BMP). */
	public static boolean isImage(String fileName) {
		if (fileName == null) {
			return false;
		}
		// Case is ignored, so "LOGO.PNG" counts as an image.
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
		// The installing label's index is the number of pre-install labels, taken before it is
		// added. With three pre-install panels, it is 3.
		installer.setInstallProgressLabelIndex(labels.size());
		// Option 2 is the value getLabelIndexOfNearestInstallPanel reads as "highlights its own
		// label".
		installer.setInstallProgressLabelOption(2);
		labels.addElement(IAResourceBundle.getValue("Designer.DesignerUtil.installingLabel"));
		addPanelLabels(installer.getPostInstallActions(), labels);
		// The order is the identity order, one string per label: "0", "1", "2", and so on.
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
				// Groups are walked depth first, so their panels take labels at the place where
				// the group stands.
				addPanelLabels(((ActionGroup) action).getVisualChildrenVector(), labels);
			} else if (action instanceof InstallPanelAction) {
				InstallPanelAction panel = (InstallPanelAction) action;
				panel.setLabelOption(2);
				// Each index is the label's position, set just before the label is added, so
				// indices and labels stay in step.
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
		// Adding and removing features also give the feature chooser the mode. Repair passes
		// false, so only the summary and completion panels get it.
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
			// The chooser and the summary are looked for among the pre-install actions only, and
			// the completion panel among the post-install actions.
			com.zerog.ia.installer.rules.RunningModeChk.allowMode(installer.getPreInstallActions(), mode, com.zerog.ia.installer.actions.ChooseInstallSetAction.class);
		}
		com.zerog.ia.installer.rules.RunningModeChk.allowMode(installer.getPreInstallActions(), mode, com.zerog.ia.installer.actions.InstallSummary.class);
		com.zerog.ia.installer.rules.RunningModeChk.allowMode(installer.getPostInstallActions(), mode, com.zerog.ia.installer.actions.InstallCompleteAction.class);
		installer.setDirtyFlags();
	}

	/**
	 * The install label of the panel nearest before the action (in the order the installer shows
	 * them) that highlights a label of its own; the first label when no panel before it does.
	 */
	public static int getLabelIndexOfNearestInstallPanel(Installer installer, InstallPanelAction action) {
		Vector panels = new Vector();
		addPanels(installer.getPreInstallActions(), panels);
		addPanels(installer.getPostInstallActions(), panels);
		// The result stays 0, the first label, when no earlier panel highlights a label of its
		// own.
		int label = 0;
		// The walk stops at the action itself. If the action is in neither list, every panel
		// counts and the last own-label panel wins.
		for (int i = 0; i < panels.size() && panels.elementAt(i) != action; i++) {
			InstallPanelAction panel = (InstallPanelAction) panels.elementAt(i);
			if (panel.getLabelOption() == 2) {
				label = panel.getLabelIndex();
			}
		}
		return label;
	}

	private static void addPanels(Vector actions, Vector panels) {
		// A null action list counts as empty.
		for (int i = 0; actions != null && i < actions.size(); i++) {
			Object action = actions.elementAt(i);
			if (action instanceof ActionGroup) {
				addPanels(((ActionGroup) action).getVisualChildrenVector(), panels);
			} else if (action instanceof InstallPanelAction) {
				panels.addElement(action);
			}
		}
	}

	/** The folder of the extra pages and files the designer ships (resource/extras in its folder). */
	public static String getResourceExtrasDirectory() {
		return new java.io.File(new java.io.File(unnamed.DesignerPaths.getInstallDirectory(), "resource"), "extras").getPath();
	}

	/** A panel's step title where its class has one, else its name. */
	private static String stepTitleOf(InstallPanelAction panel) {
		try {
			// The method is looked up by reflection, so any panel class with a public no-argument
			// getStepTitle supplies its title. A missing method, or one that throws, falls back to
			// the name.
			Object title = panel.getClass().getMethod("getStepTitle", new Class[0]).invoke(panel, new Object[0]);
			// A title of spaces only also falls back to the name.
			if (title != null && title.toString().trim().length() > 0) {
				return title.toString();
			}
		} catch (Exception e) {
			// no step title of its own
		}
		return panel.getVisualNameSelf();
	}

	/**
	 * Removes the components that hold nothing to install (no install children), except the
	 * uninstaller's component and the bundled VM's.
	 */
	public static void cleanUnassignedComponents(Installer installer) {
		// The loop walks a copy taken first, so components that leave the installer's list during
		// it do not shift the loop's indices.
		Vector components = new Vector(installer.installComponents);
		for (int i = 0; i < components.size(); i++) {
			InstallComponent component = (InstallComponent) components.elementAt(i);
			// The uninstaller's component is known by its short name "Uninstall_ZG-IA".
			// getInstallComponentForInstallPiece excludes it by the same test.
			if (component instanceof VMComponent || "Uninstall_ZG-IA".equals(component.getShortName())) {
				continue;
			}
			if (component.getInstallChildrenVector().isEmpty()) {
				component.removeFromTrees();
			}
		}
		installer.setDirtyFlags();
	}

	/** Whether every piece below the container (its file actions and such) is installed with the feature. */
	public static boolean checkAllChildrenHaveFeature(InstallPiece container, InstallBundle feature) {
		Vector children = container.getVisualChildrenVector();
		for (int i = 0; i < children.size(); i++) {
			InstallPiece child = (InstallPiece) children.elementAt(i);
			// A container with children is judged through its children. An empty container is
			// judged by its own component, like any piece.
			if (child instanceof ActionContainer && child.getNumberVisualChildren() > 0) {
				if (!checkAllChildrenHaveFeature(child, feature)) {
					return false;
				}
			} else {
				InstallComponent component = child.getInstallComponent();
				// A piece with no component fails the check. A container with no children passes.
				if (component == null || !component.installParents.contains(feature)) {
					return false;
				}
			}
		}
		return true;
	}

	/**
	 * The component a piece must be installed with so that it goes with its present features plus
	 * (add) or minus (not add) the feature: a component assigned to exactly those features, made
	 * when there is none. The piece leaves its present component when that is another one. Null
	 * when no feature is left.
	 */
	public static InstallPiece getInstallComponentForInstallPiece(InstallPiece piece, InstallPiece feature, boolean add, Installer installer) {
		InstallComponent current = piece.getInstallComponent();
		Vector features = new Vector();
		if (current != null) {
			features.addAll(current.installParents);
		}
		if (add) {
			// A feature the piece already has is not added twice, so the size comparison below
			// still means "same set".
			if (!features.contains(feature)) {
				features.addElement(feature);
			}
		} else {
			features.removeElement(feature);
		}
		// When the last feature is removed, the result is null and the piece keeps its present
		// component.
		if (features.isEmpty()) {
			return null;
		}
		InstallComponent found = null;
		for (int i = 0; i < installer.installComponents.size() && found == null; i++) {
			InstallComponent c = (InstallComponent) installer.installComponents.elementAt(i);
			// Equal size plus containsAll means the same features. For {A,B}, a component with
			// {A,B} matches, while {A,B,C} fails on size and {A} fails on containsAll.
			if (!(c instanceof VMComponent) && !"Uninstall_ZG-IA".equals(c.getShortName()) && c.installParents.size() == features.size() && c.installParents.containsAll(features)) {
				found = c;
			}
		}
		if (found == null) {
			found = new InstallComponent();
			// The new component joins the installer first, then becomes an install child of each
			// feature.
			installer.addVisualChild(found);
			for (int i = 0; i < features.size(); i++) {
				((InstallPiece) features.elementAt(i)).addInstallChild(found);
			}
		}
		// The piece only leaves its old component here. This method does not add it to the
		// returned one.
		if (current != null && current != found) {
			current.removeInstallChild(piece);
		}
		return found;
	}
}
