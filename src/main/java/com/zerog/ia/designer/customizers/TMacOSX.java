/*
 * Builds the Mac OS X settings page of the installer designer, a form for the default install and
 * alias folders, administrator authentication, the Java VM version, heap sizes and default file
 * permissions. createUI must run first: it creates every widget, lays them out through
 * createPanels and only then registers this object as their listener via addListeners, so setup
 * and the handlers would meet null fields if called before it. Each edit arrives in textChanged,
 * actionPerformed or itemStateChanged, which pass the new value to setPropertyValue against one of
 * three targets: the two magic folder objects, the installer's build settings, or the installer
 * itself. setup reads those same stored values back into the widgets. File permissions are kept as
 * a three-digit Unix-style mode string and converted in both directions.
 */
package com.zerog.ia.designer.customizers;

import com.zerog.ia.designer.DesignerHost;
import com.zerog.ia.designer.TaskCustomizer;
import com.zerog.ia.designer.build.BuildSettings;
import com.zerog.ia.designer.gui.zgbutton.ZGTaskButton;
import com.zerog.ia.installer.util.magicfolders.InstallDirMF;
import com.zerog.ia.installer.util.magicfolders.MagicFolder;
import com.zerog.ia.installer.util.magicfolders.ShortcutsMF;
import com.zerog.util.IAResourceBundle;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.Vector;

import javax.swing.BorderFactory;

import unnamed.ZeroGFeatures;
import unnamed.ZeroGBasicPanel;
import unnamed.ZeroGLabel;
import unnamed.ZeroGGridBagPanel;
import unnamed.ZeroGLayouts;
import unnamed.ZeroGWrappingLabel;
import unnamed.ZeroGCheckBox;
import unnamed.ZeroGBorder;
import unnamed.ZeroGFonts;
import unnamed.ZeroGTextListener;
import unnamed.ZeroGTextField;
import unnamed.ZeroGComponentUtil;
import unnamed.ZeroGComboBox;
import unnamed.ZeroGMagicFolderChooser;
import unnamed.ZeroGColors;
import unnamed.ZeroGTextEvent;

public class TMacOSX extends TaskCustomizer implements ZeroGTextListener, ItemListener, ActionListener {
	/**
	 * Must equal one of the entries placed in vmVersions, because createUI selects it in the combo
	 * box by value; "1.4+" is the fourth entry added below.
	 */
	private final static String defaultVmVersion;
	/**
	 * Static, so every customizer instance shares this one list; its insertion order is the order
	 * the combo box shows.
	 */
	private static Vector vmVersions = new Vector();

	static {
		vmVersions.add("1.4*");
		vmVersions.add("1.4+");
		vmVersions.add("1.5*");
		vmVersions.add("1.5+");
		vmVersions.add("1.6*");
		vmVersions.add("1.6+");
		defaultVmVersion = new String("1.4+");
	}

	/*************************************************
	 ** FIELDS
	 *************************************************/
	private ZeroGMagicFolderChooser defaultAliasField;
	private ZeroGMagicFolderChooser defaultInstallField;
	private ZeroGLabel aliasPathField;
	private ZeroGLabel installPathField;
	private ZeroGTextField aliasFolderField;
	private ZeroGTextField installFolderField;
	private ZeroGCheckBox requireAdminLoginBox;
	private ZeroGCheckBox alwaysShowGuiBox;

	private ZeroGLabel emptyLabel;
	private ZeroGLabel ownerLabel;
	private ZeroGLabel groupLabel;
	private ZeroGLabel otherLabel;
	private ZeroGLabel readLabel;
	private ZeroGLabel writeLabel;
	private ZeroGLabel executeLabel;

	private ZeroGCheckBox ownerReadBox;
	private ZeroGCheckBox ownerWriteBox;
	private ZeroGCheckBox ownerExecuteBox;
	private ZeroGCheckBox groupReadBox;
	private ZeroGCheckBox groupWriteBox;
	private ZeroGCheckBox groupExecuteBox;
	private ZeroGCheckBox otherReadBox;
	private ZeroGCheckBox otherWriteBox;
	private ZeroGCheckBox otherExecuteBox;

	private ZeroGWrappingLabel headSizeLabel;
	private ZeroGTextField minHeapField;
	private ZeroGTextField maxHeapField;
	private ZeroGLabel minHeapLabel;
	private ZeroGLabel maxHeapLabel;
	private ZeroGComboBox vmVersionCombo;

	/*************************************************
	 ** CONSTRUCTORS
	 *************************************************/
	/**
	 * Constructs a new Customizer
	 *
	 * @param button the task button that holds this Task
	 * @param host   the DesignerHost associated with this Task
	 */
	public TMacOSX(ZGTaskButton button, DesignerHost host) {
		super(button, host);
	}

	/***********************************************************
	 * Creates and configures the Customizer UI
	 **********************************************************/
	public void createUI() {
		setCustomizerLayout(ZeroGLayouts.createGridBagLayout());
		this.setForeground(Color.black);
		this.setBackground(ZeroGColors.customizerBackground);
		setFont(ZeroGFonts.customizerFont);

		// Widgets get their initial state here, before addListeners runs, so presetting check
		// boxes or the combo value fires no handler and writes nothing to the installer.
		defaultAliasField = new ZeroGMagicFolderChooser();
		defaultInstallField = new ZeroGMagicFolderChooser();
		aliasPathField = new ZeroGLabel("/");
		installPathField = new ZeroGLabel("/");
		aliasFolderField = new ZeroGTextField();
		// The same character set is blocked on both relative folder fields, so the alias and
		// install paths follow one rule.
		aliasFolderField.setIllegalCharacters("\\:*?\"<>|");
		installFolderField = new ZeroGTextField();
		installFolderField.setIllegalCharacters("\\:*?\"<>|");
		requireAdminLoginBox = new ZeroGCheckBox(IAResourceBundle.getValue("Designer.Customizer.TMacOSX.requiresAdminLogin"));
		alwaysShowGuiBox = new ZeroGCheckBox(IAResourceBundle.getValue("Designer.Customizer.TMacOSX.alwaysShowGUI"));

		// Each chooser gets a folder group plus single folders; the alias chooser gets its last
		// three entries only after the install list is filled, so its list ends with the same
		// three folders as the install list.
		defaultAliasField.addFolderGroup(134668);
		defaultAliasField.addFolder(MagicFolder.get(158));
		defaultInstallField.addFolderGroup(139023);
		defaultInstallField.addFolder(MagicFolder.get(155));
		defaultInstallField.addFolder(MagicFolder.get(996));
		defaultInstallField.addFolder(MagicFolder.get(156));
		defaultInstallField.addFolder(MagicFolder.get(158));
		defaultInstallField.addFolder(MagicFolder.get(993));
		defaultInstallField.addFolder(MagicFolder.get(22));
		defaultInstallField.addFolder(MagicFolder.get(23));
		defaultInstallField.addFolder(MagicFolder.get(24));
		defaultInstallField.addFolder(MagicFolder.get(25));
		defaultInstallField.addFolder(MagicFolder.get(255));
		defaultInstallField.addFolder(MagicFolder.get(11));
		defaultInstallField.addFolder(MagicFolder.get(2));
		defaultInstallField.addFolder(MagicFolder.get(998));
		defaultInstallField.addFolder(MagicFolder.get(997));
		defaultInstallField.addFolder(MagicFolder.get(999));
		defaultInstallField.addFolder(MagicFolder.get(1111));
		defaultAliasField.addFolder(MagicFolder.get(998));
		defaultAliasField.addFolder(MagicFolder.get(997));
		defaultAliasField.addFolder(MagicFolder.get(999));

		emptyLabel = new ZeroGLabel("");
		ownerLabel = new ZeroGLabel(IAResourceBundle.getValue("Designer.Customizer.owner"));
		groupLabel = new ZeroGLabel(IAResourceBundle.getValue("Designer.Customizer.group"));
		otherLabel = new ZeroGLabel(IAResourceBundle.getValue("Designer.Customizer.other"));
		readLabel = new ZeroGLabel(IAResourceBundle.getValue("Designer.Customizer.read"));
		writeLabel = new ZeroGLabel(IAResourceBundle.getValue("Designer.Customizer.write"));
		executeLabel = new ZeroGLabel(IAResourceBundle.getValue("Designer.Customizer.execute"));
		ownerReadBox = new ZeroGCheckBox();
		ownerWriteBox = new ZeroGCheckBox();
		// Owner write and execute start checked and disabled and get no action listener in
		// addListeners; setup later overwrites their checked state from the stored permission
		// digits.
		ownerWriteBox.setSelected(true);
		ownerWriteBox.setEnabled(false);
		ownerExecuteBox = new ZeroGCheckBox();
		ownerExecuteBox.setSelected(true);
		ownerExecuteBox.setEnabled(false);
		groupReadBox = new ZeroGCheckBox();
		groupWriteBox = new ZeroGCheckBox();
		groupExecuteBox = new ZeroGCheckBox();
		otherReadBox = new ZeroGCheckBox();
		otherWriteBox = new ZeroGCheckBox();
		otherExecuteBox = new ZeroGCheckBox();

		headSizeLabel = new ZeroGWrappingLabel(IAResourceBundle.getValue("Designer.Customizer.TMacOSX.specifyHeadSize"));
		headSizeLabel.setFont(ZeroGFonts.customizerFont);
		minHeapLabel = new ZeroGLabel(IAResourceBundle.getValue("Designer.Customizer.TMacOSX.minHeapSize"));
		maxHeapLabel = new ZeroGLabel(IAResourceBundle.getValue("Designer.Customizer.TMacOSX.maxHeapSize"));
		minHeapField = new ZeroGTextField();
		// Both heap fields accept digits only; textChanged still stores their contents as text,
		// not as numbers.
		minHeapField.setNumericOnly(true);
		maxHeapField = new ZeroGTextField();
		maxHeapField.setNumericOnly(true);
		// The combo box is built from the shared static vector, so it lists the versions in the
		// order the static block added them.
		vmVersionCombo = new ZeroGComboBox(vmVersions);
		vmVersionCombo.setSelectedValue(defaultVmVersion);
		// Panels must exist before addListeners is called, and prepare runs last so it sees the
		// finished component tree.
		createPanels();
		addListeners();
		ZeroGComponentUtil.prepare(this);
	}

	/*************************************************
	 ** HELPER METHODS
	 *************************************************/
	/**
	 * Helper method to create the various panels.
	 */
	private void createPanels() {
		final int INSET_SIZE = 10;

		ZeroGGridBagPanel autenticationPanel = new ZeroGGridBagPanel();
		autenticationPanel.setBackground(this.getBackground());
		autenticationPanel.setBorder(BorderFactory.createTitledBorder(new ZeroGBorder(), " " + IAResourceBundle.getValue("Designer.Customizer.TMacOSX.autentication") + " ", 1, 2, ZeroGFonts.borderTitleFont));
		// The second check box sits in the next column of the same row; the empty panel after it
		// takes the remaining width of the row.
		autenticationPanel.addComponent(requireAdminLoginBox, 0, 0, 1, 1, 0, new Insets(0, INSET_SIZE, INSET_SIZE - 2, 0), 17, 0.0, 0.0);
		autenticationPanel.addComponent(alwaysShowGuiBox, 1, 0, 1, 1, 0, new Insets(0, INSET_SIZE, INSET_SIZE - 2, 0), 17, 0.0, 0.0);
		autenticationPanel.addComponent(new ZeroGBasicPanel(), 2, 0, 0, 1, 2, new Insets(0, INSET_SIZE, INSET_SIZE - 2, 0), 17, 1.0, 0.0);

		ZeroGGridBagPanel aliasPanel = new ZeroGGridBagPanel();
		aliasPanel.setBackground(this.getBackground());
		aliasPanel.setBorder(BorderFactory.createTitledBorder(new ZeroGBorder(), " " + IAResourceBundle.getValue("Designer.Customizer.TMac.defaultAliasFolder") + " ", 1, 2, ZeroGFonts.borderTitleFont));
		aliasPanel.addComponent(defaultAliasField, 0, 0, 1, 1, 0, new Insets(0, INSET_SIZE, INSET_SIZE - 2, 0), 10, 0.0, 0.0);
		aliasPanel.addComponent(aliasPathField, 1, 0, 1, 1, 0, new Insets(0, INSET_SIZE, INSET_SIZE - 2, 0), 10, 0.0, 0.0);
		aliasPanel.addComponent(aliasFolderField, 2, 0, 0, 1, 2, new Insets(0, INSET_SIZE, INSET_SIZE - 2, INSET_SIZE), 10, 1.0, 0.0);

		ZeroGGridBagPanel installPanel = new ZeroGGridBagPanel();
		installPanel.setBackground(this.getBackground());
		installPanel.setBorder(BorderFactory.createTitledBorder(new ZeroGBorder(), " " + IAResourceBundle.getValue("Designer.Customizer.defaultInstallFolder") + " ", 1, 2, ZeroGFonts.borderTitleFont));
		installPanel.addComponent(defaultInstallField, 0, 0, 1, 1, 0, new Insets(0, INSET_SIZE, INSET_SIZE - 2, 0), 10, 0.0, 0.0);
		installPanel.addComponent(installPathField, 1, 0, 1, 1, 0, new Insets(0, INSET_SIZE, INSET_SIZE - 2, 0), 10, 0.0, 0.0);
		installPanel.addComponent(installFolderField, 2, 0, 0, 1, 2, new Insets(0, INSET_SIZE, INSET_SIZE - 2, INSET_SIZE), 10, 1.0, 0.0);

		// Permissions grid: header row, then one row each for owner, group and other
		ZeroGGridBagPanel permissionsPanel = new ZeroGGridBagPanel();
		permissionsPanel.setBackground(this.getBackground());
		permissionsPanel.setBorder(BorderFactory.createTitledBorder(new ZeroGBorder(), " " + IAResourceBundle.getValue("Designer.Customizer.defaultPermissions") + " ", 1, 2, ZeroGFonts.borderTitleFont));
		Container permissionsBoxPanel = new ZeroGBasicPanel();
		// GridLayout places children left to right, top to bottom, so the sixteen adds below must
		// keep this order; emptyLabel fills the corner above the row labels so the column headers
		// line up over the check boxes.
		permissionsBoxPanel.setLayout(new GridLayout(4, 4, 5, 5));
		permissionsBoxPanel.add(emptyLabel);
		permissionsBoxPanel.add(readLabel);
		permissionsBoxPanel.add(writeLabel);
		permissionsBoxPanel.add(executeLabel);
		permissionsBoxPanel.add(ownerLabel);
		permissionsBoxPanel.add(ownerReadBox);
		permissionsBoxPanel.add(ownerWriteBox);
		permissionsBoxPanel.add(ownerExecuteBox);
		permissionsBoxPanel.add(groupLabel);
		permissionsBoxPanel.add(groupReadBox);
		permissionsBoxPanel.add(groupWriteBox);
		permissionsBoxPanel.add(groupExecuteBox);
		permissionsBoxPanel.add(otherLabel);
		permissionsBoxPanel.add(otherReadBox);
		permissionsBoxPanel.add(otherWriteBox);
		permissionsBoxPanel.add(otherExecuteBox);
		permissionsPanel.addComponent(permissionsBoxPanel, 0, 0, 1, 1, 0, new Insets(0, INSET_SIZE, 5, 0), 17, 1.0, 1.0);

		// yLoc advances once per top-level panel, giving each its own row; because the
		// authentication panel increments it only when it is added, turning that feature off
		// leaves no empty row.
		int yLoc = 0;
		addComponent(installPanel, 0, yLoc++, 1, 1, 2, new Insets(INSET_SIZE, INSET_SIZE, 0, INSET_SIZE), 11, 1.0, 0.0);
		addComponent(aliasPanel, 0, yLoc++, 1, 1, 2, new Insets(INSET_SIZE, INSET_SIZE, 0, INSET_SIZE), 11, 1.0, 0.0);

		ZeroGGridBagPanel javaPanel = new ZeroGGridBagPanel();
		javaPanel.setBackground(this.getBackground());
		javaPanel.setBorder(BorderFactory.createTitledBorder(new ZeroGBorder(), " " + IAResourceBundle.getValue("Designer.Customizer.TMacOSX.selectJavaVM") + " ", 1, 2, ZeroGFonts.borderTitleFont));
		javaPanel.addComponent(vmVersionCombo, 0, 0, 0, 1, 0, new Insets(5, 10, 5, 10), 17, 1.0, 1.0);
		// Copies the install chooser's preferred size so the combo box matches its width; it
		// relies on defaultInstallField already holding its full folder list from createUI.
		vmVersionCombo.setPreferredSize(defaultInstallField.getPreferredSize());

		addComponent(javaPanel, 0, yLoc++, 0, 1, 2, new Insets(INSET_SIZE, INSET_SIZE, INSET_SIZE, INSET_SIZE), 17, 1.0, 0.0);

		// The authentication panel is always built, but it is only placed on the page when this
		// feature flag is enabled; its check boxes still have listeners either way.
		if (ZeroGFeatures.isEnabled(ZeroGFeatures.MAC_OS_X_AUTHENTICATION)) {
			addComponent(autenticationPanel, 0, yLoc++, 1, 1, 2, new Insets(INSET_SIZE, INSET_SIZE, 0, INSET_SIZE), 11, 1.0, 0.0);
		}

		addComponent(permissionsPanel, 0, yLoc++, 1, 1, 2, new Insets(INSET_SIZE, INSET_SIZE, 0, INSET_SIZE), 11, 1.0, 0.0);
		// An empty panel occupies the row after the permissions panel, below all the settings.
		addComponent(new ZeroGBasicPanel(), 0, yLoc++, 0, 0, 1, new Insets(0, 0, 0, 0), 10, 1.0, 1.0);
	}

	/**
	 * Adds all appropriate listeners.
	 */
	private void addListeners() {
		// Folder path and heap fields report through textChanged, folder choosers and the VM combo
		// through itemStateChanged, and check boxes through actionPerformed.
		aliasFolderField.addTextListener(this);
		installFolderField.addTextListener(this);
		defaultAliasField.addItemListener(this);
		defaultInstallField.addItemListener(this);
		requireAdminLoginBox.addActionListener(this);
		alwaysShowGuiBox.addActionListener(this);

		// ownerWriteBox and ownerExecuteBox are left out here, so clicking them, were they
		// enabled, would not reach actionPerformed.
		ownerReadBox.addActionListener(this);
		groupReadBox.addActionListener(this);
		groupWriteBox.addActionListener(this);
		groupExecuteBox.addActionListener(this);
		otherReadBox.addActionListener(this);
		otherWriteBox.addActionListener(this);
		otherExecuteBox.addActionListener(this);
		vmVersionCombo.addItemListener(this);

		minHeapField.addTextListener(this);
		maxHeapField.addTextListener(this);
	}

	/**
	 * Fulfills the ZeroGTextListener interface method.
	 * Sets values of data when changed.
	 * @param evt ZeroGTextEvent
	 */
	public void textChanged(ZeroGTextEvent evt) {
		// Dispatches by comparing the event source to each field by identity; an event from any
		// other component changes nothing.
		Component source = (Component) evt.getSource();
		if (source == aliasFolderField) {
			// The alias and install paths are stored under the same property name but on different
			// folder objects, so each path travels with its own chooser's selection.
			setPropertyValue(getShortcutsFolder(), "macXMagicFolderPath", null, aliasFolderField.getText());
		} else if (source == installFolderField) {
			setPropertyValue(getInstallDirFolder(), "macXMagicFolderPath", null, installFolderField.getText());
		} else if (source == minHeapField) {
			// Heap sizes are stored as the raw field text, so an empty field stores an empty
			// string.
			setPropertyValue(getInstaller().getBuildSettings(), "minHeapSize", null, minHeapField.getText());
		} else if (source == maxHeapField) {
			setPropertyValue(getInstaller().getBuildSettings(), "maxHeapSize", null, maxHeapField.getText());
		}
	}

	/**
	 * This method is implemented to fulfill the ActionListener interface.
	 * ActionListeners are added to the various checkboxes on this tab; this
	 * method is called when any of those checkboxes are interacted with.
	 *
	 * @param event ActionEvent
	 */
	public void actionPerformed(ActionEvent event) {
		Component source = (Component) event.getSource();
		if (source == requireAdminLoginBox) {
			// Checking or clearing admin login also enables or disables the show-GUI box, keeping
			// the rule that setup applies when it reloads the page.
			setPropertyValue(getInstaller().getBuildSettings(), "wantAuthenticationMacOSX", null, new Boolean(requireAdminLoginBox.isSelected()));
			alwaysShowGuiBox.setEnabled(requireAdminLoginBox.isSelected());
		} else if (source == alwaysShowGuiBox) {
			setPropertyValue(getInstaller().getBuildSettings(), "wantAuthenticationMacOSXShowGUI", null, new Boolean(alwaysShowGuiBox.isSelected()));
		} else if ((source == ownerWriteBox) || (source == ownerReadBox) || (source == ownerExecuteBox) || (source == groupReadBox) || (source == groupWriteBox) || (source == groupExecuteBox) || (source == otherReadBox) || (source == otherWriteBox) || (source == otherExecuteBox)) {
			// All nine permission boxes are folded into one mode string, then setup reloads every
			// widget from stored state so the boxes show what was actually saved.
			setPropertyValue(super.installer, "macOSXPermissions", null, buildPermissionsString());
			setup();
		}
	}

	/**
	 * Stores the current selection without looking at whether the event is a select or a deselect.
	 */
	public void itemStateChanged(ItemEvent event) {
		Component source = (Component) event.getSource();
		if (source == defaultAliasField) {
			setPropertyValue(getShortcutsFolder(), "macXMagicFolder", null, defaultAliasField.getSelectedFolder());
		} else if (source == defaultInstallField) {
			setPropertyValue(getInstallDirFolder(), "macXMagicFolder", null, defaultInstallField.getSelectedFolder());
		} else if (source == vmVersionCombo && vmVersionCombo.getSelectedValue() != null) {
			setPropertyValue(getInstaller().getBuildSettings(), "macOSXPlatformVMVersion", null, vmVersionCombo.getSelectedValue());
		}
	}

	/**
	 * Both bodies are empty, so a property change listener passed to this customizer is neither
	 * kept nor notified.
	 */
	public void addPropertyChangeListener(java.beans.PropertyChangeListener listener) {
	}

	public void removePropertyChangeListener(java.beans.PropertyChangeListener listener) {
	}

	/*************************************************
	 ** OVERRIDDEN SUPERCLASS METHODS
	 *************************************************/
	/**
	 * Sets values for all components based on settings
	 * from current call.
	 */
	public void setup() {
		// Reads every value back from the same targets the handlers write to, so calling it after
		// an edit shows the saved state rather than the raw widget state.
		defaultAliasField.setSelectedFolder(getShortcutsFolder().getMacXMagicFolder());
		aliasFolderField.setText(getShortcutsFolder().getMacXMagicFolderPath());
		defaultInstallField.setSelectedFolder(getInstallDirFolder().getMacXMagicFolder());
		installFolderField.setText(getInstallDirFolder().getMacXMagicFolderPath());
		requireAdminLoginBox.setSelected(((BuildSettings) getInstaller().getBuildSettings()).getWantAuthenticationMacOSX());
		// The show-GUI box is only usable while admin login is required, the same rule
		// actionPerformed applies on a click.
		alwaysShowGuiBox.setEnabled(((BuildSettings) getInstaller().getBuildSettings()).getWantAuthenticationMacOSX());
		alwaysShowGuiBox.setSelected(((BuildSettings) getInstaller().getBuildSettings()).getWantAuthenticationMacOSXShowGUI());

		String perms = getInstaller().getMacOSXPermissions();

		// A missing or too-short mode is replaced by "775" and written back to the installer, so
		// the next read finds a valid value.
		if (perms == null || perms.length() < 3) 
		{
			perms = "775";
			getInstaller().setMacOSXPermissions(perms);
		}

		// Longer strings keep only their last three characters; for example "0755" becomes "755".
		if (perms.length() > 3) {
			perms = perms.substring(perms.length() - 3, perms.length());
		}

		// Each character is parsed on its own, so "775" gives owner 7, group 7 and others 5; a
		// non-digit character makes the Integer constructor throw NumberFormatException.
		int owner = new Integer(perms.substring(0,1));
		int group = new Integer(perms.substring(1,2));
		int others = new Integer(perms.substring(2,3));

		// Each test matches the digits that contain one permission bit, read being 4, write 2 and
		// execute 1; for example 5 is read plus execute, so read and execute are checked and write
		// is cleared.
		if (owner == 4 || owner == 5 || owner == 6 || owner == 7)
			ownerReadBox.setSelected(true);
		else
			ownerReadBox.setSelected(false);

		if (owner == 2 || owner == 3 || owner == 6 || owner == 7)
			ownerWriteBox.setSelected(true);
		else
			ownerWriteBox.setSelected(false);

		if (owner == 1 || owner == 3 || owner == 5 || owner == 7)
			ownerExecuteBox.setSelected(true);
		else
			ownerExecuteBox.setSelected(false);

		if (group == 4 || group == 5 || group == 6 || group == 7)
			groupReadBox.setSelected(true);
		else
			groupReadBox.setSelected(false);

		if (group == 2 || group == 3 || group == 6 || group == 7)
			groupWriteBox.setSelected(true);
		else
			groupWriteBox.setSelected(false);

		if (group == 1 || group == 3 || group == 5 || group == 7)
			groupExecuteBox.setSelected(true);
		else
			groupExecuteBox.setSelected(false);

		if (others == 4 || others == 5 || others == 6 || others == 7)
			otherReadBox.setSelected(true);
		else
			otherReadBox.setSelected(false);

		if (others == 2 || others == 3 || others == 6 || others == 7)
			otherWriteBox.setSelected(true);
		else
			otherWriteBox.setSelected(false);

		if (others == 1 || others == 3 || others == 5 || others == 7)
			otherExecuteBox.setSelected(true);
		else
			otherExecuteBox.setSelected(false);

		// VM Size options
		minHeapField.setText(((BuildSettings) getInstaller().getBuildSettings()).getMinHeapSize());
		// Both heap fields are refilled as text from the build settings.
		maxHeapField.setText(((BuildSettings) getInstaller().getBuildSettings()).getMaxHeapSize());

		// Mac OS X VM version option
		vmVersionCombo.setSelectedValue(((BuildSettings) getInstaller().getBuildSettings()).getMacOSXPlatformVMVersion());
	}

	/*************************************************
	 ** OTHER METHODS
	 *************************************************/
	private String buildPermissionsString() {
		// Adds 1 for execute, 2 for write and 4 for read to each digit, so each digit stays
		// between 0 and 7 and the result is always exactly three characters.
		int owner = 0;
		int group = 0;
		int others = 0;

		if (ownerExecuteBox.isSelected()) {
			owner++;
		}
		if (ownerWriteBox.isSelected()) {
			owner += 2;
		}
		if (ownerReadBox.isSelected()) {
			owner += 4;
		}
		// Example: group read and execute checked with write clear gives 4 + 1 = 5.
		if (groupExecuteBox.isSelected()) {
			group++;
		}
		if (groupWriteBox.isSelected()) {
			group += 2;
		}
		if (groupReadBox.isSelected()) {
			group += 4;
		}
		if (otherExecuteBox.isSelected()) {
			others++;
		}

		if (otherWriteBox.isSelected()) {
			others += 2;
		}

		if (otherReadBox.isSelected()) {
			others += 4;
		}		

		// Joins the three digits as text; owner 7, group 5 and others 4 give "754", and nothing
		// checked gives "000" with no leading zeros dropped.
		return (new Integer(owner)).toString() + (new Integer(group)).toString() + (new Integer(others)).toString();
	}

	/*************************************************
	 ** DATA METHODS
	 *************************************************/
	private static ShortcutsMF getShortcutsFolder() {
		// Same folder id that the alias chooser lists first; the cast throws ClassCastException if
		// MagicFolder.get returns some other type for it.
		return (ShortcutsMF) MagicFolder.get(158);
	}

	private static InstallDirMF getInstallDirFolder() {
		// Same folder id that the install chooser lists first, and the target of the install path
		// and folder properties.
		return (InstallDirMF) MagicFolder.get(155);
	}
}
