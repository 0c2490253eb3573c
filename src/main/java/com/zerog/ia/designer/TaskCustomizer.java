package com.zerog.ia.designer;

import com.zerog.ia.designer.gui.zgbutton.ZGTaskButton;
import com.zerog.ia.installer.Installer;
import com.zerog.ia.installer.InstallPiece;

import java.awt.Component;
import java.beans.PropertyChangeEvent;
import java.lang.reflect.Constructor;

import javax.swing.JTree;

import unnamed.GridBagPanel;

/**
 * One task screen of the advanced designer (Project, Installer UI, Organization, Install, ...,
 * Build), or one tab of a group task. The host builds it with (button, host), calls createUI()
 * once, setObject(installer) whenever a project is opened, and setup() each time it is shown.
 * Edits go to the project through the installer's PropertyChangeManager.
 */
public abstract class TaskCustomizer extends GridBagPanel {

	/** The window that holds this screen. Both names are used by the screens. */
	protected DesignerHost host;
	/**
	 * Set to the same host as host by the constructor; RuleEditActions reads this one.
	 */
	public DesignerHost designerHost;

	/** The task list button (or tab) that shows this screen. */
	protected ZGTaskButton taskButton;

	/** The edited object: the project's Installer. */
	protected Object object;

	/** The rule cut / copy / paste state of this screen (all four names are used). */
	protected RuleEditActions editActions = new RuleEditActions(this);
	/**
	 * These three alias the one object, so assigning editActions later leaves them pointing at the
	 * old one.
	 */
	protected RuleEditActions ruleActions = editActions;
	protected RuleEditActions ruleClipboard = editActions;
	public RuleEditActions editControls = editActions;

	/** The project of the edited object (set with it). */
	protected Installer installer;

	/** A screen shown on its own, without a task button or host. */
	public TaskCustomizer() {
		// With no host, the rule clipboard actions do nothing.
		this(null, null);
	}

	public TaskCustomizer(ZGTaskButton button, DesignerHost host) {
		super();
		this.taskButton = button;
		this.host = host;
		this.designerHost = host;
	}

	/** Builds the screen's controls; called once, before setObject. */
	public abstract void createUI();

	/** Shows the edited object's values in the controls. */
	public void setup() {
	}

	/** Shows the build configuration (the Build task); a screen without configurations shows itself again. */
	public void setupThisConfiguration(com.zerog.ia.designer.build.BuildConfiguration configuration) {
		setup();
	}

	/** The build configuration the screen shows, or null. */
	public com.zerog.ia.designer.build.BuildConfiguration getCurrentBuildConfiguration() {
		return null;
	}

	/** The locales the screen offers (the Build task's locale tab); a screen without them ignores them. */
	public void setLocales(java.util.Vector locales) {
	}

	public void setObject(Object object) {
		this.object = object;
		// installer is taken once here, while getInstaller() works it out afresh from object on
		// each call.
		this.installer = getInstaller();
	}

	public Object getObject() {
		return object;
	}

	public Object getTarget() {
		return object;
	}

	public Object getEditedObject() {
		return object;
	}

	public Object getCustomizedObject() {
		return object;
	}

	public Installer getInstaller() {
		// The object is either the project itself or a piece of it; anything else has no project.
		if (object instanceof Installer) {
			return (Installer) object;
		}
		if (object instanceof InstallPiece) {
			return ((InstallPiece) object).getInstaller();
		}
		return null;
	}

	public Installer getCurrentInstaller() {
		return getInstaller();
	}

	public ZGTaskButton getTaskButton() {
		return taskButton;
	}

	public DesignerHost getDesignerHost() {
		return designerHost;
	}

	/** The folder (resource path ending in '/') of the tab images. */
	public String getImagePath() {
		return "com/zerog/ia/designer/images/";
	}

	/** The tree of a tree-based screen; none here. */
	public JTree getTree() {
		return null;
	}

	/** The screen shown inside a group task; a plain screen is its own. */
	public TaskCustomizer getActiveCustomizer() {
		return this;
	}

	/**
	 * Writes a property of target (an object of the project) through the project's
	 * PropertyChangeManager; a null name only marks the project changed.
	 */
	public void setPropertyValue(Object target, String name, Object oldValue, Object newValue) {
		// Without a project nothing is written and the project is not marked changed.
		Installer installer = getInstaller();
		if (installer == null) {
			return;
		}
		// A null target writes the property on the Installer itself. The event goes straight to
		// the manager, never to this panel's own listeners.
		installer.getPropertyChangeManager().propertyChange(new PropertyChangeEvent(target == null ? installer : target, name, oldValue, newValue));
	}

	/**
	 * An overload, not Component.firePropertyChange(String, Object, Object), so Swing listeners on
	 * this panel hear nothing.
	 */
	public void firePropertyChange(Object target, String name, Object oldValue, Object newValue) {
		setPropertyValue(target, name, oldValue, newValue);
	}

	public void refreshSettings(Object target, String name, Object oldValue, Object newValue) {
		setPropertyValue(target, name, oldValue, newValue);
	}

	public void setProperty(Object target, String name, Object oldValue, Object newValue) {
		setPropertyValue(target, name, oldValue, newValue);
	}

	public void changeProperty(Object target, String name, Object oldValue, Object newValue) {
		setPropertyValue(target, name, oldValue, newValue);
	}

	public void changeBeanProperty(Object target, String name, Object oldValue, Object newValue) {
		setPropertyValue(target, name, oldValue, newValue);
	}

	/* The rule clipboard operations of the rule menu; screens that show rules override them. */
	public void cutAllRules() {
	}

	public void cutSelectedRules() {
	}

	public void copyAllRules() {
	}

	public void copySelectedRules() {
	}

	public void pasteAppendRules() {
	}

	public void pasteReplaceRules() {
	}

	public void clearAllRules() {
	}

	public void clearSelectedRules() {
	}

	/** The screen's look; the screens set their colours and fonts themselves after this. */
	public void applyStyle(Object style) {
	}

	public void applyLayout(Object layout) {
	}

	public void setCustomizerLayout(Object layout) {
	}

	public void initLayout(Object layout) {
	}

	public void setThemeColor(Object color) {
	}

	public void setShade(Object color) {
	}

	public void applyDefaults(Object defaults) {
	}

	public void applyTheme(Object theme) {
	}

	public void setHeader(Object header) {
	}

	public void setCustomizerInfo(Object info) {
	}

	public void setPanelStyle(java.awt.Font style) {
	}

	/** Shows a warning over the screen's window: its title, a heading and the message. */
	public void showWarning(String title, String heading, String message) {
		unnamed.MessageDialog dialog = new unnamed.MessageDialog(unnamed.WindowUtil.getFrame(this), title, heading, message);
		dialog.setAlertLevel(2);
		dialog.setVisible(true);
	}

	/** The view of this screen, whose refresh() sets up the task screens it shows. */
	public TaskCustomizer getContainerView() {
		return this;
	}

	/**
	 * Sets up the task screens shown inside this one (the tab a group task shows), so that a tab
	 * shows the project's values each time it is shown.
	 */
	public void refresh() {
		// Only screens that are showing now are set up; hidden ones keep what they last showed.
		setUpShown(this);
	}

	private static void setUpShown(java.awt.Container container) {
		Component[] children = container.getComponents();
		for (int i = 0; i < children.length; i++) {
			if (children[i] instanceof TaskCustomizer) {
				// The walk stops at a nested screen and does not search inside it.
				if (children[i].isShowing()) {
					((TaskCustomizer) children[i]).setup();
				}
			} else if (children[i] instanceof java.awt.Container) {
				setUpShown((java.awt.Container) children[i]);
			}
		}
	}

	/**
	 * Makes a task screen from its class name: the class's (ZGTaskButton, DesignerHost) constructor;
	 * null when the class can not be made.
	 */
	public static TaskCustomizer createCustomizer(String className, ZGTaskButton button, DesignerHost host) {
		// The screen is only constructed; createUI() and setObject are still the caller's to call.
		try {
			Class cls = Class.forName(className);
			Constructor c = cls.getConstructor(new Class[] { ZGTaskButton.class, DesignerHost.class });
			return (TaskCustomizer) c.newInstance(new Object[] { button, host });
		} catch (Exception e) {
			System.err.println("Task screen " + className + " could not be made: " + e);
			return null;
		}
	}

	/** The task screen that holds the component (the nearest enclosing one), or null. */
	public static TaskCustomizer findTaskCustomizer(Component component) {
		Component c = component;
		// Starts at the component itself, so a screen finds itself.
		while (c != null && !(c instanceof TaskCustomizer)) {
			c = c.getParent();
		}
		// Null when no TaskCustomizer encloses the component.
		return (TaskCustomizer) c;
	}

	public static TaskCustomizer findParentCustomizer(Component component) {
		return findTaskCustomizer(component);
	}

	public static TaskCustomizer getTask(Component component) {
		return findTaskCustomizer(component);
	}

	public static TaskCustomizer getCustomizerFor(Component component) {
		return findTaskCustomizer(component);
	}

	public static TaskCustomizer getEnclosingCustomizer(Component component) {
		return findTaskCustomizer(component);
	}

	public static TaskCustomizer getOwner(Component component) {
		return findTaskCustomizer(component);
	}

	public static TaskCustomizer getOwnerCustomizer(Component component) {
		return findTaskCustomizer(component);
	}

	public static TaskCustomizer getOwningCustomizer(Component component) {
		return findTaskCustomizer(component);
	}

	public static TaskCustomizer getParentCustomizer(Component component) {
		return findTaskCustomizer(component);
	}

	public static TaskCustomizer getTaskParent(Component component) {
		return findTaskCustomizer(component);
	}
}
