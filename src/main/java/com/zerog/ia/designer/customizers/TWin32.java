/*
 * Builds the Windows settings page of a designer task customizer and keeps its controls in step
 * with the installer project. createUI lays out panels for the default install and shortcut
 * folders, the launcher type, the JVM architecture, the execution level, optional UI modes and VM
 * search paths. The three listener methods write each user change to the magic folder objects, the
 * build settings, the runtime UI mode or the installer. setup() copies the model back into the
 * controls and sets the updating flag first, so the events this fires are not written back as
 * edits. Feature flags decide whether the execution-level and UI-mode panels are built; when the
 * UI-mode flag is off, both UI-mode combos stay null.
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
import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.beans.PropertyChangeListener;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.border.TitledBorder;

import unnamed.ComponentDecorator;
import unnamed.DesignerColors;
import unnamed.DesignerComboBox;
import unnamed.DesignerFonts;
import unnamed.DesignerLabel;
import unnamed.DesignerRadioButton;
import unnamed.FeatureSet;
import unnamed.GridBagPanel;
import unnamed.LayoutFactory;
import unnamed.MagicFolderComboBox;
import unnamed.MultiLineLabel;
import unnamed.PanelBorder;
import unnamed.RestrictedTextField;
import unnamed.TextChangeEvent;
import unnamed.TextChangeListener;

/**
 * One instance handles the events of every control it owns, and each handler tells controls apart
 * by comparing evt.getSource() with these fields. Components exist only after createUI has run,
 * and setup dereferences them, so createUI must come before setup.
 */
public class TWin32 extends TaskCustomizer implements ItemListener, ActionListener, TextChangeListener {

	//UI Components
	private MagicFolderComboBox shortcutFolderCombo;
	/**
	 * The selection in this combo is written to the win32MagicFolder property of the object from
	 * getInstallMagicFolder; setup reads that property back.
	 */
	private MagicFolderComboBox installFolderCombo;
	private DesignerRadioButton consoleLauncherButton;
	private DesignerRadioButton graphicalLauncherButton;
	private ButtonGroup launcherGroup;
	private DesignerLabel installerUIModeLabel;
	private DesignerComboBox installerUIModeCombo;
	private DesignerLabel uninstallerUIModeLabel;
	private DesignerComboBox uninstallerUIModeCombo;
	/**
	 * The separators show a fixed backslash between each folder combo and its path field, so the
	 * field holds only the part of the path below the chosen folder.
	 */
	private DesignerLabel shortcutPathSeparator;
	private DesignerLabel installPathSeparator;
	private RestrictedTextField shortcutPathField;
	private RestrictedTextField installPathField;

	private DesignerRadioButton invokerExecLevelButton;
	private DesignerRadioButton highestExecLevelButton;
	private DesignerRadioButton admExecLevelButton;
	private ButtonGroup execLevelGroup;

	private MultiLineLabel jvmDescriptionLabel;
	/**
	 * The selected index, 0 to 3, is stored as the installer's launcher 64-bit setting and
	 * restored by index in setup, so the order of the four items added in createComponents is part
	 * of the stored format.
	 */
	private DesignerComboBox jvmArchCombo;
	private MultiLineLabel launcherWarningLabel;
	/**
	 * This panel edits the Windows VM search directories and exe patterns, which reach the
	 * installer through the VMListSearchData callbacks built in createComponents.
	 */
	private VMListSearchPathPanel vmSearchPathPanel;

	// set while setup() fills the controls, so the listeners ignore the events this causes
	private boolean updating = false;

	public TWin32(ZGTaskButton taskButton, DesignerHost host) {
		super(taskButton,host);
	}

	public void createUI() {
		applyLayout(LayoutFactory.createLayout());
		setForeground(Color.black);
		setBackground(DesignerColors.BACKGROUND);
		setFont(DesignerFonts.DEFAULT_FONT);
		createComponents();
		ComponentDecorator.decorate(this);
	}

	private void createComponents() {
		shortcutFolderCombo = new MagicFolderComboBox();
		installFolderCombo = new MagicFolderComboBox();
		shortcutPathSeparator = new DesignerLabel("\\");
		installPathSeparator = new DesignerLabel("\\");
		shortcutPathField = new RestrictedTextField(20);
		// The backslash is left out of the invalid characters, so the path text can name nested
		// subfolders under the folder picked in the combo.
		shortcutPathField.setInvalidChars("/:*?\"<>|");
		installPathField = new RestrictedTextField(20);
		installPathField.setInvalidChars("/:*?\"<>|");

		shortcutFolderCombo.addDefaultItem(132609);
		shortcutFolderCombo.addMagicFolder(MagicFolder.get(158));	
		// Besides the shared entries, the install combo offers MagicFolder.get(155) and
		// MagicFolder.get(158), the same ids that getInstallMagicFolder and getShortcutMagicFolder
		// return.
		installFolderCombo.addDefaultItem(139023);
		installFolderCombo.addMagicFolder(MagicFolder.get(155));
		installFolderCombo.addMagicFolder(MagicFolder.get(996));
		installFolderCombo.addMagicFolder(MagicFolder.get(156));
		installFolderCombo.addMagicFolder(MagicFolder.get(158));
		installFolderCombo.addMagicFolder(MagicFolder.get(993));
		installFolderCombo.addMagicFolder(MagicFolder.get(1111));
		installFolderCombo.addMagicFolder(MagicFolder.get(1112));
		installFolderCombo.addMagicFolder(MagicFolder.get(995));
		installFolderCombo.addMagicFolder(MagicFolder.get(987));
		installFolderCombo.addMagicFolder(MagicFolder.get(986));
		installFolderCombo.addMagicFolder(MagicFolder.get(983));
		installFolderCombo.addMagicFolder(MagicFolder.get(998));
		installFolderCombo.addMagicFolder(MagicFolder.get(997));
		installFolderCombo.addMagicFolder(MagicFolder.get(999));
		installFolderCombo.addMagicFolder(MagicFolder.get(981));

		shortcutFolderCombo.addMagicFolder(MagicFolder.get(1111));
		shortcutFolderCombo.addMagicFolder(MagicFolder.get(1112));
		shortcutFolderCombo.addMagicFolder(MagicFolder.get(983));
		shortcutFolderCombo.addMagicFolder(MagicFolder.get(998));
		shortcutFolderCombo.addMagicFolder(MagicFolder.get(997));
		shortcutFolderCombo.addMagicFolder(MagicFolder.get(999));
		shortcutFolderCombo.addMagicFolder(MagicFolder.get(981));

		launcherGroup = new ButtonGroup();
		
		// Graphical is the selection only until setup runs; setup then picks one of the two
		// buttons from the useWindowsConsoleLauncher build setting.
		graphicalLauncherButton= new DesignerRadioButton(
			IAResourceBundle.getValue("Designer.Customizer.AExecutableGeneral.graphicalLauncher"), 
			true
		);
		consoleLauncherButton = new DesignerRadioButton(
			IAResourceBundle.getValue("Designer.Customizer.AExecutableGeneral.consoleLauncher"),
			false
		);
		
		launcherGroup.add(graphicalLauncherButton);
		launcherGroup.add(consoleLauncherButton);
		
		// The four JVM choices are added in a fixed order because actionPerformed stores
		// jvmArchCombo.getSelectedIndex() rather than the item text.
		jvmDescriptionLabel = new MultiLineLabel(IAResourceBundle.getValue("Designer.windows.platform.launcher.jvm.desc"));
		Vector jvmAvailable = new Vector();
		jvmAvailable.add(IAResourceBundle.getValue("Designer.windows.platform.launcher.jvm.64bit"));
	    jvmAvailable.add(IAResourceBundle.getValue("Designer.windows.platform.launcher.jvm.32bit"));
	    jvmAvailable.add(IAResourceBundle.getValue("Designer.windows.platform.launcher.jvm.64bitOnly"));
	    jvmAvailable.add(IAResourceBundle.getValue("Designer.windows.platform.launcher.jvm.32bitOnly"));
	    
	    jvmArchCombo = new DesignerComboBox(jvmAvailable);
	    jvmArchCombo.setEditable(false);
	    launcherWarningLabel = new MultiLineLabel(IAResourceBundle.getValue("Designer.windows.platform.launcher.launcherInstallPhaseWarning"));

		// The three execution-level buttons stand for the values 0, 1 and 2 in actionPerformed and
		// setup; highest is pre-selected until setup applies the stored level.
		invokerExecLevelButton= new DesignerRadioButton(
			IAResourceBundle.getValue("Designer.Customizer.AExecutableGeneral.invokerExecLevel"), 
			false
		);
		invokerExecLevelButton.addActionListener(this);
		highestExecLevelButton= new DesignerRadioButton(
			IAResourceBundle.getValue("Designer.Customizer.AExecutableGeneral.highestExecLevel"),
			true
		);
		highestExecLevelButton.addActionListener(this);
		admExecLevelButton= new DesignerRadioButton(
			IAResourceBundle.getValue("Designer.Customizer.AExecutableGeneral.admExecLevel"), 
			false
		);
		admExecLevelButton.addActionListener(this);
		execLevelGroup = new ButtonGroup();
		execLevelGroup.add(invokerExecLevelButton);
		execLevelGroup.add(highestExecLevelButton);
		execLevelGroup.add(admExecLevelButton);
		
		// The UI-mode labels and combos are created only when this flag is on. Otherwise the
		// fields stay null, populateControls skips them, and the source comparisons in
		// actionPerformed cannot match them.
		if (FeatureSet.isEnabled(FeatureSet.WINDOWS_UI_MODES)) {
			installerUIModeLabel = new DesignerLabel(IAResourceBundle.getValue("Designer.Customizer.TWin32.installerUIMode"));
			installerUIModeCombo = new DesignerComboBox();
			installerUIModeCombo.addActionListener(this);
			uninstallerUIModeLabel = new DesignerLabel(IAResourceBundle.getValue("Designer.Customizer.TWin32.uninstallerUIMode"));
			uninstallerUIModeCombo = new DesignerComboBox();
			uninstallerUIModeCombo.addActionListener(this);
		}

		// Listeners are attached only after every widget above exists. Events fired while setup
		// fills the controls are dropped by the updating check at the top of each handler.
		shortcutPathField.addTextChangeListener(this);
		installPathField.addTextChangeListener(this);
		shortcutFolderCombo.addItemListener(this);
		installFolderCombo.addItemListener(this);
		graphicalLauncherButton.addActionListener(this);
		consoleLauncherButton.addActionListener(this);
		jvmArchCombo.addActionListener(this);
		

		// Folder rows use inset as their left gap and inset-2, which is 8, below; the UI-mode
		// combos use inset/2, which is 5, on their left.
		int inset = 10;
		
		GridBagPanel shortcutCombosPanel = new GridBagPanel();
		shortcutCombosPanel.setBackground(getBackground());
		shortcutCombosPanel.setBorder(BorderFactory.createTitledBorder(
			new PanelBorder(), " " +
			IAResourceBundle.getValue("Designer.Customizer.TWin32.defaultShortcutFolder") + " ", 
			TitledBorder.LEFT, TitledBorder.TOP, DesignerFonts.BORDER_TITLE_FONT
		));
		shortcutCombosPanel.addComponent(
			shortcutFolderCombo, 0, 0, 1, 1,
			GridBagConstraints.NONE, new Insets(0,inset,inset-2,0), GridBagConstraints.CENTER,
			0.0, 0.0
		);
		shortcutCombosPanel.addComponent(shortcutPathSeparator, 1, 0, 1, 1,
			GridBagConstraints.NONE, new Insets(0,inset,inset-2,0), GridBagConstraints.CENTER,
			0.0, 0.0
		);
		shortcutCombosPanel.addComponent(
			shortcutPathField, 2, 0, GridBagConstraints.REMAINDER, 1,
			GridBagConstraints.HORIZONTAL, new Insets(0,inset,inset-2,inset), GridBagConstraints.CENTER,
			1.0, 0.0
		);
		
		// The JVM architecture panel is placed in middlePanel only when the UI-mode panel exists.
		// Otherwise jvmArchCombo is still built and kept in step by setup, but it is not shown.
		GridBagPanel ddPanel = new GridBagPanel();
		ddPanel.setBackground(getBackground());
		ddPanel.setBorder(BorderFactory.createTitledBorder(
			new PanelBorder(), " " +
			IAResourceBundle.getValue("Designer.windows.platform.launcher.jvm.border.caption") + " ",
			TitledBorder.LEFT, TitledBorder.TOP, DesignerFonts.BORDER_TITLE_FONT
		));
	    ddPanel.addComponent(
	       jvmDescriptionLabel, 0, 0, GridBagConstraints.REMAINDER, 1,
	       GridBagConstraints.HORIZONTAL, new Insets(0,5,5,0), GridBagConstraints.CENTER,
	       1.0,0.0
	    );
	    ddPanel.addComponent(
	        jvmArchCombo, 0, 1, GridBagConstraints.REMAINDER, 1,
	        GridBagConstraints.HORIZONTAL, new Insets(0,5,5,0), GridBagConstraints.CENTER,
	        1.0,0.0
	     );
	    ddPanel.addComponent(
	        launcherWarningLabel, 0, 2, GridBagConstraints.REMAINDER, 1,
	        GridBagConstraints.HORIZONTAL, new Insets(0,5,5,0), GridBagConstraints.CENTER,
	        1.0,0.0
	     );    


		GridBagPanel installCombosPanel = new GridBagPanel();
		installCombosPanel.setBackground(getBackground());
		installCombosPanel.setBorder(BorderFactory.createTitledBorder(
			new PanelBorder(), " " +
			IAResourceBundle.getValue("Designer.Customizer.defaultInstallFolder") + " ", 
			TitledBorder.LEFT, TitledBorder.TOP, DesignerFonts.BORDER_TITLE_FONT
		));
		installCombosPanel.addComponent(
			installFolderCombo, 0, 0, 1, 1, 
			GridBagConstraints.NONE, new Insets(0,inset,inset-2,0), GridBagConstraints.CENTER,
			0.0, 0.0
		);
		installCombosPanel.addComponent(installPathSeparator, 1, 0, 1, 1,
			GridBagConstraints.NONE, new Insets(0,inset,inset-2,0), GridBagConstraints.CENTER,
			0.0, 0.0
		);
		installCombosPanel.addComponent(
			installPathField, 2, 0, GridBagConstraints.REMAINDER, 1,
			GridBagConstraints.HORIZONTAL, new Insets(0,inset,inset-2,inset), GridBagConstraints.CENTER,
			1.0, 0.0
		);

		GridBagPanel launcherButtonPanel = new GridBagPanel();
		launcherButtonPanel.setBackground(getBackground());
		launcherButtonPanel.setBorder(BorderFactory.createTitledBorder(
			new PanelBorder(),
			" " + IAResourceBundle.getValue("Designer.Customizer.TWin32.installLauncherType") + " ", 
			TitledBorder.LEFT, TitledBorder.TOP, DesignerFonts.BORDER_TITLE_FONT
		));
		launcherButtonPanel.addComponent(
			graphicalLauncherButton, 0, 0, GridBagConstraints.REMAINDER, 1,
			GridBagConstraints.HORIZONTAL, new Insets(0,5,5,0), GridBagConstraints.WEST,
			1.0, 0.0
		);
		launcherButtonPanel.addComponent(
			consoleLauncherButton, 0, 1, GridBagConstraints.REMAINDER, 1,
			GridBagConstraints.HORIZONTAL, new Insets(0,5,5,0), GridBagConstraints.WEST,
			1.0, 0.0
		);


		GridBagPanel execLevelPanel = new GridBagPanel();
		execLevelPanel.setBackground(getBackground());
		String borderTitle = IAResourceBundle.getValue ("Designer.Customizer.TWin32.executionLevel");
		execLevelPanel.setBorder (BorderFactory.createTitledBorder (new PanelBorder(), " " + borderTitle + " ", TitledBorder.LEFT, TitledBorder.TOP, DesignerFonts.BORDER_TITLE_FONT));

		execLevelPanel.addComponent(
			invokerExecLevelButton, 0, 0, 1, 1,
			GridBagConstraints.HORIZONTAL, new Insets(0,0,0,0), GridBagConstraints.WEST,
			0.0, 0.0
		);
		execLevelPanel.addComponent(
			highestExecLevelButton, 0, 1, 1, 1,
			GridBagConstraints.HORIZONTAL, new Insets(0,0,0,0), GridBagConstraints.WEST,
			0.0, 0.0
		);
		execLevelPanel.addComponent(
			admExecLevelButton, 0, 2, 1, 1,
			GridBagConstraints.HORIZONTAL, new Insets(0,0,0,0), GridBagConstraints.WEST,
			1.0, 0.0
		);

		// This stays null when WINDOWS_UI_MODES is off. The null test further down uses it as the
		// flag, so ddPanel is added only when the flag is on.
		GridBagPanel UIModeComboPanel = null;
		if (FeatureSet.isEnabled(FeatureSet.WINDOWS_UI_MODES)) {
			UIModeComboPanel = new GridBagPanel();
			UIModeComboPanel.setBackground(getBackground());
			UIModeComboPanel.setBorder(BorderFactory.createTitledBorder(
				new PanelBorder(),
				" " + IAResourceBundle.getValue("Designer.Customizer.TWin32.defaultWindowsInstallerUI") + " ",
				TitledBorder.LEFT, TitledBorder.TOP, DesignerFonts.BORDER_TITLE_FONT
			));
			UIModeComboPanel.addComponent(
				installerUIModeLabel, 0, 0, 1, 1,
				GridBagConstraints.NONE, new Insets(0,inset,inset-2,0), GridBagConstraints.WEST,
				0.0, 0.0
			);
			UIModeComboPanel.addComponent(
				installerUIModeCombo, 1, 0, GridBagConstraints.REMAINDER, 1,
				GridBagConstraints.HORIZONTAL, new Insets(0,inset/2,inset-2,0), GridBagConstraints.WEST,
				1.0, 0.0
			);
			UIModeComboPanel.addComponent(
				uninstallerUIModeLabel, 0, 1, 1, 1,
				GridBagConstraints.NONE, new Insets(0,inset,inset-2,0), GridBagConstraints.WEST,
				0.0, 0.0
			);
			UIModeComboPanel.addComponent(
				uninstallerUIModeCombo, 1, 1, GridBagConstraints.REMAINDER, 1,
				GridBagConstraints.HORIZONTAL, new Insets(0,inset/2,inset-2,0), GridBagConstraints.WEST,
				1.0, 0.0
			);
		}

		GridBagPanel topPanel = new GridBagPanel();
		topPanel.setBackground(this.getBackground());
		// The row counter lets the UI-mode panel move up: it sits in row 1 below the
		// execution-level panel, or in row 0 when EXECUTION_LEVELS is off.
		int y = 0;
		if (FeatureSet.isEnabled(FeatureSet.EXECUTION_LEVELS)) {
			topPanel.addComponent(
				execLevelPanel, 0, y, GridBagConstraints.REMAINDER, 1, GridBagConstraints.HORIZONTAL, new Insets(0,0,0,0), GridBagConstraints.NORTH, 1.0d, 0.0d
			);
			++y;
		}
		if (FeatureSet.isEnabled(FeatureSet.WINDOWS_UI_MODES)) {
			topPanel.addComponent(
				UIModeComboPanel, 0, y, GridBagConstraints.REMAINDER, 1, GridBagConstraints.HORIZONTAL, new Insets(inset,0,0,0), GridBagConstraints.NORTH, 1.0d, 0.0d
			);
		}
		
		GridBagPanel middlePanel = new GridBagPanel();
		middlePanel.setBackground(getBackground());
		
		middlePanel.addComponent(
			launcherButtonPanel,
			0, 0, GridBagConstraints.REMAINDER, 1,
			GridBagConstraints.HORIZONTAL, new Insets(0,0,0,0), GridBagConstraints.NORTH,
			1.0, 0.0
		);
		
		if (UIModeComboPanel != null){
		    middlePanel.addComponent(
    		    ddPanel,
    		    0, 1, GridBagConstraints.REMAINDER, 1,
    		    GridBagConstraints.HORIZONTAL, new Insets(5,0,0,0), GridBagConstraints.NORTH,
    		    1.0, 0.0
    		);
		}
		// Rows of this customizer start at 1: install folder in row 1, shortcut folder in row 2,
		// middlePanel and topPanel side by side in row 3, and VM search paths in row 4.
		int currentRowValue = 1;
		addComponent(
			installCombosPanel, 0, currentRowValue, GridBagConstraints.REMAINDER, 1, GridBagConstraints.HORIZONTAL, new Insets(inset,inset,0,inset),
			GridBagConstraints.NORTH, 1.0, 0.0
		);
		currentRowValue++;
		addComponent(shortcutCombosPanel, 0, currentRowValue, GridBagConstraints.REMAINDER, 1, GridBagConstraints.HORIZONTAL, new Insets(0,inset,0,inset), GridBagConstraints.NORTH, 1.0, 0.0);
		currentRowValue++;
		
		
		// middlePanel takes column 0 with width 1, and topPanel takes column 1 with width
		// REMAINDER, so both share row 3 and split its horizontal space by their equal weights.
		addComponent(
			middlePanel, 0, currentRowValue, 1, 1, GridBagConstraints.HORIZONTAL,
			new Insets(inset,inset,0,inset), GridBagConstraints.NORTH,
			1.0,0.0
		);
		addComponent(
			topPanel, 1, currentRowValue, GridBagConstraints.REMAINDER, 1, GridBagConstraints.HORIZONTAL, new Insets(inset,inset,0,inset),
			GridBagConstraints.NORTH, 1.0, 0.0
		);
		
		currentRowValue++;
		// Each callback writes the whole Vector it receives to an installer property through the
		// inherited setPropertyValue. populateControls reads the same data back through
		// getWindowsVmSearchPaths and getWindowsVmSearchExePatterns.
		vmSearchPathPanel = new VMListSearchPathPanel(new VMListSearchData() {
			public void setSearchDirectories(java.util.Vector data) { TWin32.this.setPropertyValue(TWin32.this.getInstaller(), "windowsVmSearchPaths", null, data); }
			public void setSearchResults(java.util.Vector data) { TWin32.this.setPropertyValue(TWin32.this.getInstaller(), "windowsVmSearchExePatterns", null, data); }
		});
		vmSearchPathPanel.addRegistryShortcut();
		// Width and height of 0 equal GridBagConstraints.REMAINDER. Together with fill BOTH and a
		// vertical weight of 1.0, they make this last row take all space left over below the other
		// panels.
		addComponent(
			vmSearchPathPanel, 0, currentRowValue, 0, 0, GridBagConstraints.BOTH, new Insets(inset,inset,10,inset), GridBagConstraints.NORTH, 
			1.0, 1.0
		);
		vmSearchPathPanel.setBackground(getBackground());
		vmSearchPathPanel.setBorder(
			BorderFactory.createTitledBorder(
				new PanelBorder(), 
				" " + IAResourceBundle.getValue("Designer.Customizer.TWin32.vmSearchPaths") + " ",
				TitledBorder.LEFT, TitledBorder.TOP, DesignerFonts.BORDER_TITLE_FONT
			)
		);
	}

	/**
	 * Each text change writes the field's full current text to the win32MagicFolderPath property
	 * of the matching magic folder; the text is not merged with the old value.
	 */
	public void onTextChanged(TextChangeEvent evt) {
		if (updating) return;
		Component source = (Component) evt.getSource();
		if (source == shortcutPathField) {
			setPropertyValue(getShortcutMagicFolder(), "win32MagicFolderPath", null, shortcutPathField.getText());
		} else if (source == installPathField) {
			setPropertyValue(getInstallMagicFolder(), "win32MagicFolderPath", null, installPathField.getText());
		}
	}

	/**
	 * getStateChange is not checked, so every item event on a folder combo writes that combo's
	 * current selection.
	 */
	public void itemStateChanged(ItemEvent evt) {
		if (updating) return;
		
		Component source = (Component) evt.getSource();

		if (source == shortcutFolderCombo) {
			setPropertyValue(getShortcutMagicFolder(), "win32MagicFolder", null, shortcutFolderCombo.getSelectedMagicFolder());
		} else if (source == installFolderCombo) {
			setPropertyValue(getInstallMagicFolder(), "win32MagicFolder", null, installFolderCombo.getSelectedMagicFolder());
		}
	}

	/**
	 * Each branch writes one model value for its control; the two UI-mode branches also rebuild
	 * the controls by calling setup.
	 */
	public void actionPerformed(ActionEvent evt) {
		if (updating) return;
		
		Component source = (Component) evt.getSource();
		// The build settings are fetched on every event, even for branches that do not use them,
		// so getInstaller() must already return a project here.
		BuildSettings settings = (BuildSettings)getInstaller().getBuildSettings();
		if (source == graphicalLauncherButton) {
			setPropertyValue(settings, "useWindowsConsoleLauncher", null, new Boolean(false));
		} else if (source == consoleLauncherButton) {
			setPropertyValue(settings, "useWindowsConsoleLauncher", null, new Boolean(true));
		} else if (source == jvmArchCombo) {
		    // The JVM choice is stored by a direct call instead of setPropertyValue, so the
		    // project is marked save-dirty here by hand.
		    getInstaller().setLauncher64BitLaunchSetting(jvmArchCombo.getSelectedIndex());
		    getInstaller().setSaveDirty(true);
		} else if (source == installerUIModeCombo) {
			if (installerUIModeCombo.getSelectedItem() != null) {
				String first = (String) installerUIModeCombo.getSelectedItem();
				// The combo shows display labels. getUiModeKey turns the chosen label back into
				// the key that getUiModeLabel produced in populateControls, and that key is what
				// is stored.
				setPropertyValue(getInstaller().getRuntimeUIMode(), "defaultWinInstallerUIMode", null, TPanelLF.getUiModeKey(first));
			}
			// setup rebuilds both UI-mode lists. It sets updating first, so the removeAllItems and
			// addItem events it causes return early instead of coming back into this branch.
			setup();
		} else if (source == uninstallerUIModeCombo) {
			if (uninstallerUIModeCombo.getSelectedItem() != null) {
				String first = (String) uninstallerUIModeCombo.getSelectedItem();
				setPropertyValue(getInstaller().getRuntimeUIMode(), "defaultWinUninstallerUIMode", null, TPanelLF.getUiModeKey(first));
			}
			setup();
		} else if (source == invokerExecLevelButton) {
			// Invoker, highest and admin map to 0, 1 and 2. setup uses the same numbers when it
			// selects a button, so both places must change together.
			setPropertyValue(settings, "windowsVistaExecLevel", null, new Integer(0));
		} else if (source == highestExecLevelButton) {
			setPropertyValue(settings, "windowsVistaExecLevel", null, new Integer(1));
		} else if (source == admExecLevelButton) {
			setPropertyValue(settings, "windowsVistaExecLevel", null, new Integer(2));
		}
	}

	/**
	 * Both listener methods are empty overrides, so listeners passed to them are not registered on
	 * this customizer.
	 */
	public void addPropertyChangeListener(PropertyChangeListener p1) {
	}

	public void removePropertyChangeListener(PropertyChangeListener p1) {
	}

	/**
	 * Fills every control from the current project. The updating flag is raised before the first
	 * control change and cleared after populateControls, so all events fired in between are
	 * ignored.
	 */
	public synchronized void setup() {
		updating = true;
		shortcutFolderCombo.setSelectedMagicFolder(getShortcutMagicFolder().getWin32MagicFolder());
		shortcutPathField.setText(getShortcutMagicFolder().getWin32MagicFolderPath());

		installFolderCombo.setSelectedMagicFolder(getInstallMagicFolder().getWin32MagicFolder());
		installPathField.setText(getInstallMagicFolder().getWin32MagicFolderPath());
        
        // The stored value is used directly as the combo index, so it must lie in 0 to 3 to match
        // one of the four JVM items.
        int jvmIndex =  getInstaller().getLauncher64BitLaunchSetting();
	    jvmArchCombo.setSelectedIndex(jvmIndex);
        

		BuildSettings buildSettings = (BuildSettings)getInstaller().getBuildSettings();
		// Neither button group is null once createComponents has run, so both of these blocks run
		// whenever setup is called after createUI.
		if (launcherGroup != null) {
			if (buildSettings.getUseWindowsConsoleLauncher()) {
				consoleLauncherButton.setSelected (true);
			} else {
				graphicalLauncherButton.setSelected (true);
			}
		}
		
		if (execLevelGroup != null) {
			int execLevel = buildSettings.getWindowsVistaExecLevel();
			// Each button is set from an equality test against the stored level, using the same 0,
			// 1, 2 mapping as actionPerformed.
			invokerExecLevelButton.setSelected(execLevel == 0);
			highestExecLevelButton.setSelected(execLevel == 1);
			admExecLevelButton.setSelected(execLevel == 2);
		}

		// This runs while updating is still true, because clearing and refilling the UI-mode
		// combos fires action events that must not be stored as user edits.
		populateControls();

		updating = false;
	}

	/**
	 * Builds the list of supported UI-mode keys from the installer's support flags, refills both
	 * UI-mode combos as labels, reselects the stored defaults, and reloads the VM search panel.
	 */
	private void populateControls() {
		Vector ui = new Vector();
		// AWT and Swing support both add the single key "GUI", so the entry is added at most once.
		if (getInstaller().getSupportsAWTUI() || getInstaller().getSupportsSwingUI()) {
			ui.add("GUI");
		}
		if (getInstaller().getSupportsConsoleUI()) {
			ui.add("Console");
		}
		if (getInstaller().getSupportsSilentUI()) {
			ui.add("Silent");
		}

		if (installerUIModeCombo != null) {
			String current = getInstaller().getRuntimeUIMode().getDefaultWinInstallerUIMode();
			installerUIModeCombo.removeAllItems();
			for (int i = 0; i < ui.size(); ++i) {
				String current2 = TPanelLF.getUiModeLabel((String) ui.get(i));
				installerUIModeCombo.addItem(current2);
			}
			// The stored default is a key, so it is tested against the key list and then selected
			// by its label. A default whose mode is no longer supported falls through to the first
			// entry. With no supported mode at all, ui is empty and ui.get(0) throws.
			if (ui.contains(current)) {
				installerUIModeCombo.selectMatchingItem(TPanelLF.getUiModeLabel(current));
			} else {
				installerUIModeCombo.setSelectedItem(ui.get(0));
			}
		}
		if (uninstallerUIModeCombo != null) {
			String current = getInstaller().getRuntimeUIMode().getDefaultWinUninstallerUIMode();
			// "SAME_AS_INSTALLER" is added at the front only after the installer combo is filled,
			// so only the uninstaller list shows it and that list is never empty. For example,
			// with Swing and Silent support the installer list is [GUI, Silent] and the
			// uninstaller list is [SAME_AS_INSTALLER, GUI, Silent].
			ui.add(0, "SAME_AS_INSTALLER");
			uninstallerUIModeCombo.removeAllItems();
			for (int i = 0; i < ui.size(); ++i) {
				String current2 = TPanelLF.getUiModeLabel((String) ui.get(i));
				uninstallerUIModeCombo.addItem(current2);
			}
			if (ui.contains(current)) {
				uninstallerUIModeCombo.selectMatchingItem(TPanelLF.getUiModeLabel(current));
			} else {
				uninstallerUIModeCombo.setSelectedItem(ui.get(0));
			}
		}
		// Each call reloads the VM search panel from the installer, so edits sent through the
		// VMListSearchData callbacks come back here after the next setup.
		vmSearchPathPanel.setSearchPaths(getInstaller().getWindowsVmSearchPaths());
		vmSearchPathPanel.setPatterns(getInstaller().getWindowsVmSearchExePatterns());
	}	

	/**
	 * Both getters look up the magic folder on every call and cast it to a concrete type. Handlers
	 * and setup therefore read and write whatever object MagicFolder.get holds for that id at that
	 * moment.
	 */
	private static ShortcutsMF getShortcutMagicFolder() {
		return (ShortcutsMF)MagicFolder.get(158);
	}

	private static InstallDirMF getInstallMagicFolder() {
		return (InstallDirMF)MagicFolder.get(155);
	}

}
