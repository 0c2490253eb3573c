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

	/**
	 * Read in the constructor, so reassigning one affects only panels made afterwards.
	 */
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
		// The cast picks the String constructor, since a bare null would be ambiguous with the
		// Class one.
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

	/** The grid row the next part of a panel made in parts (below) goes in. */
	protected int nextRow;

	/**
	 * A panel made in parts for settings of elements of the class (ZeroGLabelsControlsCustomizer):
	 * createComponents makes its widgets, then layoutComponents lays them out from nextRow on.
	 */
	public ZeroGCustomizerPanel(Class elementClass) {
		// Cast for the same reason, so a panel made this way has a null title and name.
		this((String) null);
		// Runs inside the constructor before a subclass's own field initialisers, so an override
		// here sees those fields unset.
		createComponents();
		layoutComponents();
	}

	/** The same, editing the given element. */
	public ZeroGCustomizerPanel(Class elementClass, Object element, boolean permanent) {
		this(elementClass);
		// Called after the widgets exist, so setup has them to fill.
		setObject(element);
	}

	/** Package-private: the dashboards elsewhere keep private methods of these names. */
	void createComponents() {
	}

	void layoutComponents() {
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
		// Every alias gets the same object, so a panel reading any of them sees the current one.
		// this.object is the field, not the parameter.
		customizedObject = currentObject = editedObject = editedAction = installAction = action = bean = piece = owner = target = rule = this.object = currentAction = object;
		// Runs on every call, including one with a null object.
		setup();
	}

	/** Reads the edited object into the panel's widgets; each panel writes its own. */
	public void setup() {
	}

	/** The edited object (a panel that takes it in a setObject of its own keeps it as object). */
	public Object getCustomizedObject() {
		// Falls back to object for a panel whose own setObject sets only that field. It is null
		// when neither is set.
		return customizedObject != null ? customizedObject : object;
	}

	public Object getAction() { return getCustomizedObject(); }
	public Object getEditedObject() { return getCustomizedObject(); }
	public Object getBean() { return getCustomizedObject(); }
	public Object getEditedAction() { return getCustomizedObject(); }
	public Object getSelectedObject() { return getCustomizedObject(); }
	public Object getTarget() { return getCustomizedObject(); }
	public Object getRule() { return getCustomizedObject(); }
	public Object getCurrentObject() { return getCustomizedObject(); }
	public Object getObject() { return getCustomizedObject(); }
	public Object getCustomizedAction() { return getCustomizedObject(); }
	public Object getCustomizee() { return getCustomizedObject(); }
	public Object getCurrentAction() { return getCustomizedObject(); }

	/** Sets the project for a panel that edits project-wide settings rather than a piece. */
	public void setInstaller(Installer installer) {
		this.installer = installer;
	}

	/** The project the edited object belongs to. */
	public Installer getInstaller() {
		// A piece's own project wins. The setInstaller value is used for any other object, or for
		// a piece that has no project.
		if (getCustomizedObject() instanceof InstallPiece) {
			Installer found = ((InstallPiece) getCustomizedObject()).getInstaller();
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
		// The target must not be null, because PropertyChangeEvent rejects a null source with
		// IllegalArgumentException.
		PropertyChangeEvent event = new PropertyChangeEvent(target, propertyName, oldValue, newValue);
		// With a project, its manager applies the change. Without one, only a named property is
		// set, and a null or empty name does nothing.
		if (project != null) {
			project.getPropertyChangeManager().propertyChange(event);
		} else if (propertyName != null && propertyName.length() > 0) {
			PropertyChangeManager.setProperty(target, propertyName, newValue);
		}
	}

	/**
	 * Every name below forwards unchanged to setProperty, so a change there reaches them all.
	 */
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
	/** With a null name: marks the project changed after a direct edit of the piece. */
	public void changePieceProperty(Object target, Object name, Object oldValue, Object newValue) { setProperty(target, (String) name, oldValue, newValue); }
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
		// Uses customizedObject as setObject left it, so setObject must first have had a non-null
		// object.
		setProperty(customizedObject, null, null, null);
	}

	public void fireModified() { fireSettingsChanged(); }

	/** Reads the edited object into the panel again. */
	public void refresh() {
		// Reads the same object again, as setObject does after changing it.
		setup();
	}

	public void updateDashboard() { refresh(); }
	/** Reads the edited object into the panel again (the argument is not used). */
	public void refresh(Object changed) { refresh(); }
	/**
	 * Redraws what shows the edited object outside this panel (its tree node, the title); the
	 * panel's own fields are not read again - a caller typing in one of them would be interrupted
	 * (AExecFile calls it while its label field is being edited).
	 */
	public void refreshDisplay() { refreshTitle(); }

	/** Lets the panel show a changed title; the dashboards draw theirs in their border. */
	public void refreshTitle() {
		// Only repaints. A panel that shows its title elsewhere redraws it in an override.
		repaint();
	}

	public GridBagPanel getDashboardPanel() {
		// The panel serves as its own dashboard.
		return this;
	}
}
