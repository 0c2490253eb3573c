/*
 * Swing panel that lets the user build a list of code archive dependencies: a label, a list with
 * one row per DependenciesPropertyData entry, and buttons to add a .jar or .zip picked in a file
 * chooser or to remove the selected row. The dependencies Vector is the model, and each change to
 * it is followed by refreshList, which rebuilds the row text and the remove button state. Button
 * and selection events pass through the public static on... handlers to private instance methods.
 * Changes made by the user end with fireChanged, so registered ZeroGDependenciesListener objects
 * can read the new vector through getDependencies.
 */
package unnamed;

import com.zerog.ia.installer.util.DependenciesPropertyData;
import com.zerog.util.IAResourceBundle;

import java.awt.FileDialog;
import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.util.Vector;

import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/** Panel for specifying dependencies */
public class ZeroGDependenciesPanel extends ZeroGGridPanel {
	// User Interface components
	private ZeroGLabel dependencyLabel;
	private ZeroGList dependencyList;
	private ZeroGButton addButton;
	private ZeroGButton removeButton;

	/**
	 * Lower-case suffixes tested by isArchive; chooseArchive ignores any picked file that ends in
	 * none of them.
	 */
	private String[] archiveExtensions = { ".jar", ".zip" }; //$NON-NLS-1$ //$NON-NLS-2$

	// The dependencies
	private Vector dependencies = new Vector();

	// The event listeners
	private Vector listeners = new Vector();

	/** Creates a new DependenciesPanel */
	public ZeroGDependenciesPanel() {
		// The order matters: layout and listeners use the components made by initComponents, and
		// refreshList runs last so the list starts with the placeholder row and the remove button
		// disabled.
		super();
		initComponents();
		layoutComponents();
		attachListeners();
		refreshList();
	}

	/** Add dependency panel listener */
	public void addListener(ZeroGDependenciesListener dpl) {
		// Listeners are kept in registration order with no duplicate check, so a listener added
		// twice is notified twice.
		listeners.addElement(dpl);
	}

	/** Fire dependency panel changed event */
	public void fireChanged() {
		// Called after user edits in removeSelected and chooseArchive but not by setDependencies,
		// so loading a vector from code notifies no one.
		int s = listeners.size();
		for (int i = 0; i < s; i++) {
			((ZeroGDependenciesListener) listeners.elementAt(i)).dependenciesChanged(this);
		}
	}

	/** Get the dependencies */
	public Vector getDependencies() {
		// Returns the live vector, not a copy; editing it directly skips refreshList and
		// fireChanged.
		return dependencies;
	}

	/** Set the dependencies */
	public void setDependencies(Vector d) {
		if (d != null) {
			// The clone keeps later edits to the caller's vector out of the panel, but it is
			// shallow, so the DependenciesPropertyData elements are shared. A null argument gives
			// an empty list.
			dependencies = (Vector) d.clone();
		} else {
			dependencies = new Vector();
		}
		refreshList();
	}

	/** Initialize components */
	private void initComponents() {
		dependencyLabel = new ZeroGLabel(IAResourceBundle.getValue("Designer.Gui.DependanciesPanel.dependancies")); //$NON-NLS-1$
		dependencyList = new ZeroGList();
		addButton = new ZeroGButton(IAResourceBundle.getValue("Designer.Gui.DependanciesPanel.addJarOrZip")); //$NON-NLS-1$
		removeButton = new ZeroGButton(IAResourceBundle.getValue("Designer.Customizer.remove")); //$NON-NLS-1$
	}

	/** Layout components */
	private void layoutComponents() {
		int row = 0;

		this.addComponent(dependencyLabel, 0, row, 0, 1, 2, new Insets(0, 0, 0, 0), GridBagConstraints.WEST, 1.0, 0.0);
		row++;

		this.addComponent(dependencyList, 0, row, 1, 2, GridBagConstraints.BOTH, new Insets(1, 0, 0, 0),
				GridBagConstraints.WEST, 1, 1);
		this.addComponent(addButton, 1, row, 0, 1, GridBagConstraints.HORIZONTAL, new Insets(1, 5, 0, 0), GridBagConstraints.NORTHWEST,
				0.0, 0.0);
		row++;
		this.addComponent(removeButton, 1, row, 0, 1, GridBagConstraints.HORIZONTAL, new Insets(5, 5, 0, 0), GridBagConstraints.NORTHWEST,
				0.0, 1.0);
	}

	/** Attach listeners */
	private void attachListeners() {
		// Each listener only forwards to a public static handler, which calls back into this
		// panel.
		addButton.addActionListener(new ActionListener() {
			public void actionPerformed(final ActionEvent e) {
				onAddClicked(ZeroGDependenciesPanel.this);
			}
		});
		removeButton.addActionListener(new ActionListener() {
			public void actionPerformed(final ActionEvent e) {
				onRemoveClicked(ZeroGDependenciesPanel.this);
			}
		});
		dependencyList.addSelectionListener(new ListSelectionListener() {
			public void valueChanged(final ListSelectionEvent e) {
				onSelectionChanged(ZeroGDependenciesPanel.this);
			}
		});
	}

	/** Remove the selected dependency */
	private void removeSelected() {
		int sel = dependencyList.getSelection();
		// The bounds check is needed because with no dependencies the list still holds the
		// placeholder row, so index 0 can be selected while the vector is empty. List indexes
		// match vector indexes because refreshList fills the list in vector order.
		if (sel >= 0 && sel < dependencies.size()) {
			dependencies.removeElementAt(sel);
			refreshList();
			fireChanged();
		}
	}

	/** Choose a code archive to add */
	private void chooseArchive() {
		ZeroGFileChooser chooser = new ZeroGFileChooser(IAResourceBundle
				.getValue("Designer.Gui.DependanciesPanel.chooseCodeArchive"), FileDialog.LOAD); //$NON-NLS-1$
		chooser.setFilesOnly(true);
		chooser.showDialog(ZeroGGuiUtil.getFrame(this));
		String parentDirectory = chooser.getSelectedDirectory();
		String archive = chooser.getSelectedFileName();
		// A null file name (nothing picked) or a name without an archive suffix adds nothing and
		// fires no event; the chooser is closed in every case.
		if (archive != null && isArchive(archive)) {
			addDependency(parentDirectory, archive);
			fireChanged();
		}
		chooser.close();
	}

	/** Check if file name is an archive file */
	private boolean isArchive(String s) {
		boolean answer = false;
		// Lower-casing first makes the match case-insensitive, so "Lib.JAR" passes; the loop stops
		// at the first suffix that matches.
		s = s.toLowerCase();
		for (int i = 0; i < archiveExtensions.length && !answer; i++) {
			answer = s.endsWith(archiveExtensions[i]);
		}
		return answer;
	}

	/** Set button states depending on selection */
	private void updateButtons() {
		// Remove is enabled only when a row is selected and at least one real dependency exists,
		// so selecting the placeholder row cannot enable it.
		removeButton.setEnabled(dependencyList.getSelection() >= 0 && dependencies.size() > 0);
	}

	/** Add dependency */
	private void addDependency(String directory, String archive) {
		// Updates only the model and the list; the caller fires the change event.
		DependenciesPropertyData d = new DependenciesPropertyData(archive, directory);
		dependencies.addElement(d);
		refreshList();
	}

	/** Refresh list */
	private void refreshList() {
		if (dependencies == null || dependencies.size() == 0) {
			// No dependencies specified
			dependencyList.clearItems();
			dependencyList.addItem(IAResourceBundle.getValue("Designer.Customizer.noDependancySpecified")); //$NON-NLS-1$
		} else {
			int s = dependencies.size();

			// Actual dependencies specified
			String[] indices = new String[s];
			for (int i = 0; i < indices.length; i++) {
				DependenciesPropertyData d = (DependenciesPropertyData) dependencies.elementAt(i);
				// Each row is the entry's property value, then File.separator unless the value
				// already ends with one, then the property name; e.g. value "lib" and name "a.jar"
				// show as "lib/a.jar" where the separator is '/'.
				StringBuffer name = new StringBuffer(d.getPropertyValue());
				if (!name.toString().endsWith(File.separator)) {
					name.append(File.separator);
				}
				name.append(d.getPropertyName());
				indices[i] = name.toString();
			}
			dependencyList.setItems(indices);
		}

		updateButtons();
		dependencyList.repaint();
	}

	/** Set panel editable */
	public void setEditable(boolean e) {
		addButton.setEnabled(e);
		removeButton.setEnabled(e);
		dependencyList.setEnabled(e);
	}

	// Event listeners

	/** Add pressed */
	public static void onAddClicked(ZeroGDependenciesPanel panel) {
		panel.chooseArchive();
	}

	/** Remove pressed */
	public static void onRemoveClicked(ZeroGDependenciesPanel panel) {
		panel.removeSelected();
	}

	/** Selection changed */
	public static void onSelectionChanged(ZeroGDependenciesPanel panel) {
		panel.updateButtons();
	}
}
