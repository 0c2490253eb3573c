package unnamed;

import com.zerog.ia.designer.PropertyChangeManager;
import com.zerog.ia.installer.InstallPiece;
import com.zerog.ia.installer.Installer;

import java.awt.Color;
import java.awt.Font;
import java.beans.Customizer;
import java.beans.PropertyChangeEvent;

/**
 * The base of the designer's property panels (the action dashboards and their helper panels): a grid
 * bag panel that is handed the object it edits through setObject, reads it into its widgets in setup(),
 * and writes each edit back through the project's PropertyChangeManager (setProperty and its other
 * names). The edited object is kept under each field name the panels read it by.
 */
public class ZeroGCustomizerPanel extends GridBagPanel implements Customizer {

	public static Color backgroundColor = DesignerColors.PANEL_BACKGROUND;
	public static Font panelFont = DesignerFonts.defaultFont;
	public static Font labelFont = DesignerFonts.defaultFont;

	private String title;
	private Color accentColor;
	private Installer installer;

	/** The edited object, under each name the panels use for it. */
	public Object customizedObject;
	public Object currentObject;
	public Object editedObject;
	public Object editedAction;
	public Object installAction;
	public Object action;
	public Object bean;
	public Object piece;
	public Object owner;
	public Object target;
	public Object rule;
	public Object object;
	public Object currentAction;

	public ZeroGCustomizerPanel() {
		this((String) null);
	}

	public ZeroGCustomizerPanel(String title) {
		super();
		this.title = title;
		// the panel is known by its title (ALicenseAgrAction tells the licence from the note by it)
		setName(title);
		setBackground(backgroundColor);
		setFont(panelFont);
	}

	public String getTitle() {
		return title;
	}

	public void setAccentColor(Color color) {
		accentColor = color;
	}

	public Color getAccentColor() {
		return accentColor;
	}

	/** Takes the object to edit and reads it into the panel. */
	public void setObject(Object object) {
		customizedObject = currentObject = editedObject = editedAction = installAction = action = bean = piece = owner = target = rule = this.object = currentAction = object;
		setup();
	}

	/** Reads the edited object into the panel's widgets; each panel writes its own. */
	public void setup() {
	}

	public Object getCustomizedObject() {
		return customizedObject;
	}

	public Object getAction() { return customizedObject; }
	public Object getEditedObject() { return customizedObject; }
	public Object getBean() { return customizedObject; }
	public Object getEditedAction() { return customizedObject; }
	public Object getSelectedObject() { return customizedObject; }
	public Object getTarget() { return customizedObject; }
	public Object getRule() { return customizedObject; }
	public Object getCurrentObject() { return customizedObject; }
	public Object getObject() { return customizedObject; }
	public Object getCustomizedAction() { return customizedObject; }
	public Object getCustomizee() { return customizedObject; }
	public Object getCurrentAction() { return customizedObject; }

	/** Sets the project for a panel that edits project-wide settings rather than a piece. */
	public void setInstaller(Installer installer) {
		this.installer = installer;
	}

	/** The project the edited object belongs to. */
	public Installer getInstaller() {
		if (customizedObject instanceof InstallPiece) {
			Installer found = ((InstallPiece) customizedObject).getInstaller();
			if (found != null) {
				return found;
			}
		}
		return installer;
	}

	public Installer getProject() { return getInstaller(); }
	public Installer getInstallation() { return getInstaller(); }
	public Installer getCurrentInstaller() { return getInstaller(); }
	public Installer getInstallerModel() { return getInstaller(); }

	/**
	 * Writes one property of a model object: the project's PropertyChangeManager calls its setter and
	 * marks the project changed. A null name only marks the project changed.
	 */
	public void setProperty(Object target, String propertyName, Object oldValue, Object newValue) {
		Installer project = getInstaller();
		PropertyChangeEvent event = new PropertyChangeEvent(target, propertyName, oldValue, newValue);
		if (project != null) {
			project.getPropertyChangeManager().propertyChange(event);
		} else if (propertyName != null && propertyName.length() > 0) {
			PropertyChangeManager.setProperty(target, propertyName, newValue);
		}
	}

	public void setActionProperty(Object target, String name, Object oldValue, Object newValue) { setProperty(target, name, oldValue, newValue); }
	public void changeProperty(Object target, String name, Object oldValue, Object newValue) { setProperty(target, name, oldValue, newValue); }
	public void setPropertyValue(Object target, String name, Object oldValue, Object newValue) { setProperty(target, name, oldValue, newValue); }
	public void setBeanProperty(Object target, String name, Object oldValue, Object newValue) { setProperty(target, name, oldValue, newValue); }
	public void updateProperty(Object target, String name, Object oldValue, Object newValue) { setProperty(target, name, oldValue, newValue); }
	public void setStepProperty(Object target, String name, Object oldValue, Object newValue) { setProperty(target, name, oldValue, newValue); }
	public void doSetProperty(Object target, String name, Object oldValue, Object newValue) { setProperty(target, name, oldValue, newValue); }
	public void editField(Object target, String name, Object oldValue, Object newValue) { setProperty(target, name, oldValue, newValue); }
	public void changeActionProperty(Object target, String name, Object oldValue, Object newValue) { setProperty(target, name, oldValue, newValue); }
	public void setRuleProperty(Object target, String name, Object oldValue, Object newValue) { setProperty(target, name, oldValue, newValue); }
	public void updatePropertyChecked(Object target, String name, Object oldValue, Object newValue) { setProperty(target, name, oldValue, newValue); }
	public void changePieceProperty(Object target, String name, Object oldValue, Object newValue) { setProperty(target, name, oldValue, newValue); }
	public void notifyPropertyChange(Object target, String name, Object oldValue, Object newValue) { setProperty(target, name, oldValue, newValue); }
	/** Reports a change already made to the object directly (marks the project changed). */
	public void fireObjectChanged(Object target, String name, Object oldValue, Object newValue) { setProperty(target, name, oldValue, newValue); }
	// the names the host, JEE, SQL and i5/OS views call it by
	public void firePropertyChange(Object target, String name, Object oldValue, Object newValue) { setProperty(target, name, oldValue, newValue); }
	public void notifyPropertyChanged(Object target, String name, Object oldValue, Object newValue) { setProperty(target, name, oldValue, newValue); }
	public void setParameter(Object target, String name, Object oldValue, Object newValue) { setProperty(target, name, oldValue, newValue); }
	public void applyProperty(Object target, String name, Object oldValue, Object newValue) { setProperty(target, name, oldValue, newValue); }
	public void updateField(Object target, String name, Object oldValue, Object newValue) { setProperty(target, name, oldValue, newValue); }

	/** Marks the edited object's project changed after a direct edit. */
	public void fireSettingsChanged() {
		setProperty(customizedObject, null, null, null);
	}

	public void fireModified() { fireSettingsChanged(); }

	/** Reads the edited object into the panel again. */
	public void refresh() {
		setup();
	}

	public void updateDashboard() { refresh(); }
	public void refreshDisplay() { refresh(); }

	/** Lets the panel show a changed title; the dashboards draw theirs in their border. */
	public void refreshTitle() {
		repaint();
	}

	public GridBagPanel getDashboardPanel() {
		return this;
	}
}
