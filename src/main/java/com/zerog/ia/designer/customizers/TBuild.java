/*
 * Builds the designer's Build task screen, where the user picks a build configuration, edits its
 * targets, distribution options, tags and locales, starts builds, and then tries or opens the
 * installers that were produced. createUI constructs the inner customizers according to the
 * enabled features, places them in two nested tab panes and registers this class as the listener
 * for the main buttons. Every inner customizer reads and writes the configuration held in the
 * static BuildTargetUIController.currentConfiguration, and showConfiguration or
 * setupThisConfiguration push a newly chosen configuration to each of them. Target and
 * distribution edits go through setProperty with a property name, while tag, name and locale edits
 * change the configuration directly and mark the installer dirty. A build attaches this object to
 * the installer's BuildRunner, and update() receives the finished BuildStatus, detaches, records
 * success and refreshes the buttons through the controller.
 */
package com.zerog.ia.designer.customizers;

import com.zerog.ia.designer.DesignerHost;
import com.zerog.ia.designer.TaskCustomizer;
import com.zerog.ia.designer.build.BuildConfiguration;
import com.zerog.ia.designer.build.BuildSettings;
import com.zerog.ia.designer.build.BuildTarget;
import com.zerog.ia.designer.gui.zgbutton.ZGTaskButton;
import com.zerog.ia.designer.update.UpdateFacade;
import com.zerog.ia.designer.util.ChooseBundledVMs;
import com.zerog.ia.designer.util.ExternalPropertySaver;
import com.zerog.ia.installer.DynamicMergeModule;
import com.zerog.ia.installer.GhostDirectory;
import com.zerog.ia.installer.InstallPiece;
import com.zerog.ia.installer.Installer;
import com.zerog.ia.installer.Tag;
import com.zerog.ia.installer.util.IAStatement;
import com.zerog.ia.installer.util.Preferences;
import com.zerog.ia.installer.util.magicfolders.MagicFolder;
import com.zerog.ia.installer.util.magicfolders.ProgramsDir64MF;
import com.zerog.ia.installer.util.magicfolders.System64MF;
import com.zerog.resources.Media;
import com.zerog.resources.Medias;
import com.zerog.util.IAResourceBundle;

import edu.stanford.cs.ejalbert.BrowserLauncher;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.beans.PropertyChangeListener;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Enumeration;
import java.util.Locale;
import java.util.Observable;
import java.util.Observer;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.border.TitledBorder;
import javax.swing.event.CaretEvent;
import javax.swing.event.CaretListener;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.event.TableModelEvent;

import unnamed.DistributionState;
import unnamed.Features;
import unnamed.MessageDialog;
import unnamed.FillerPanel;
import unnamed.LocaleRegistry;
import unnamed.LocaleItem;
import unnamed.WindowUtil;
import unnamed.Platform;
import unnamed.LayoutPanel;
import unnamed.ActionButton;
import unnamed.TextLabel;
import unnamed.FileUtil;
import unnamed.MediaItem;
import unnamed.GridPanel;
import unnamed.TagList;
import unnamed.LocaleSettings;
import unnamed.ModalDialog;
import unnamed.WrappedText;
import unnamed.MediaEditor;
import unnamed.MediaEditorListener;
import unnamed.CheckBox;
import unnamed.GroupBorder;
import unnamed.Fonts;
import unnamed.InputField;
import unnamed.ThemeUtil;
import unnamed.LogArea;
import unnamed.BuildRunner;
import unnamed.BuildConfirmation;
import unnamed.BuildLogFile;
import unnamed.ComboBox;
import unnamed.NativeLauncher;
import unnamed.DesignerFrame;
import unnamed.CustomizerBase;
import unnamed.LocaleTreeModelBase;
import unnamed.LocaleTableModelBase;
import unnamed.LocaleChooserLabels;
import unnamed.LocaleChooser;
import unnamed.BuildStatus;
import unnamed.TabPane;
import unnamed.VMPack;

/**
 *  The task (Build) customizer for configuring build options and methods. Also
 *  has a log in BuildLogCustomizer to display build results.
 */
public class TBuild extends TaskCustomizer implements ActionListener, Observer, TBuildView {

    public static final int DEFAULT_BUILD_CONFIGURATION_ID = 0;
    public static final int DEFAULT_BUILD_TARGET_NUM = 9;

    /**
     * Inner tab pane. The build targets tab is always added; the settings and tags tabs are added
     * only with PROFESSIONAL, and the locales tab only with LOCALIZED, in that fixed order.
     */
    private TabPane targetJTP;
    /**
     * Outer tab pane. Its first tab holds the configuration selector, the inner tab pane and the
     * output folder; a build log tab follows only with PROFESSIONAL.
     */
    private TabPane buildConfigAndLogTabbedPane;

    /**
     * targetCust and buildConfigCustomizer are created on every createUI call; the other
     * sub-customizers stay null unless their feature is enabled, which is why
     * setupThisConfiguration checks each of them for null before use.
     */
    public BuildTargetsUICustomizer targetCust;
    public BuildConfigurationsCustomizer buildConfigCustomizer;
    public BuildDistributionCustomizer buildDistributionCust;
    public BuildLogCustomizer logCust;
    public BuildConfigTagCustomizer tagCustomizer;
    public BuildLocalesCustomizer localesCustomizer;

    /**
     * The output location field is read-only. setupThisConfiguration and showConfiguration fill it
     * with the configuration's output location or the built file's path, and clear it when there
     * is no usable output.
     */
    private TextLabel installerFolderLbl;
    private InputField installerFolderTF;
    private TextLabel mediaSizeTF;
    private ActionButton buildProjectBttn;
    private ActionButton buildConfigBttn;
    private ActionButton buildAllBttn;
    private ActionButton tryItBttn;
    private ActionButton tryWebBttn;
    private ActionButton openFolderBttn;
    private ActionButton showMediaBttn;
    /**
     * Hidden at creation. It is shown only when the controller reports more than one target, and
     * it lists the controller's targets for the current platform so the try button can launch one
     * of them.
     */
    private ComboBox launcherSelectionComboBox;

    /**
     * Holds the media editor dialog so that the OK and Cancel listeners, which are created before
     * the dialog exists, can hide it when they run.
     */
    private ModalDialog dialog = null;
    /**
     * Computed once in createUI and shared by every main build and try button so they all use the
     * same reduced size.
     */
    private Font bttnFont = null;
    private boolean	platformIsSelected = false;
    /**
     * Reset to false by setObject and by show when the project is dirty, and set from the result
     * code in update. setupThisConfiguration reads it to decide between the cleared state and the
     * built-output state of the buttons.
     */
    private boolean	buildSuccessful = false;
    /**
     * A new instance is created for each build and handed to both the BuildRunner and the
     * controller. It is null until the first build, and setupThisConfiguration reads it only when
     * buildSuccessful is true, which only update sets after a build has run.
     */
    private BuildStatus	buildInstallerStatus = null;
    private String sizeOfMedia = null;
    private MediaEditor mediaEditor = null;

    /**
     * The controller is given this object as its view, so it can call back into methods such as
     * setTryButtonEnabled, updateBuildTargetUI and the setBuildTarget setters.
     */
    private BuildTargetUIController controller = new BuildTargetUIController(this);

    /**
     * One shared statement carrying a #SIZE# placeholder. BuildDistributionCustomizer substitutes
     * a size into it and copies its text into mediaSizeTF whenever the configuration or the CD-ROM
     * option changes.
     */
    private final IAStatement CDROM_SIZE_STRING =
        new IAStatement(IAResourceBundle.getValue("Designer.Customizer.TBuild.splitToFit"));

    /**
     * No components are made here; createUI builds the whole screen later, and setup fills it with
     * data.
     */
    public TBuild(ZGTaskButton tb, DesignerHost dh) {
        super(tb, dh);
    }


	// Editing the media split sizes is only offered with professional features.
    private boolean isCDSpanningEnabled() {
    	return Features.isEnabled(Features.PROFESSIONAL);
    }

    /**
     * The steps run in a fixed order. Sub-customizers are created first, then the main controls,
     * then majorLayout places everything and addListeners wires the buttons. majorLayout adds the
     * sub-customizers to the tab panes, so it cannot run before they exist.
     */
    @Override
    public void createUI() {
        setForeground(Color.black);
        setBackground(CustomizerBase.BACKGROUND);
        setFont(Fonts.DEFAULT_FONT);

        // all build buttons are same font slightly smaller than default
        ActionButton label = new ActionButton(IAResourceBundle.getValue("Designer.Customizer.TBuild.temp"));

        // A temporary button supplies the platform's default button font, and the new font keeps
        // its name and style but reduces its size by Fonts.getSizeDelta(). For example, with a
        // delta of 2 a 12-point font becomes 10-point.
        bttnFont = new Font(label.getFont().getName(),
                            label.getFont().getStyle(),
                            label.getFont().getSize() - Fonts.getSizeDelta());
        // Only the temporary button's font was needed; the button is never added to the screen.
        label = null;

        targetJTP = new TabPane();
        targetJTP.setFont(Fonts.DEFAULT_FONT);
        // On Mac the tab pane is made transparent so the parent's background shows through; on
        // other platforms it copies this panel's background colour instead.
        if (Platform.IS_MAC) {
            targetJTP.setOpaque(false);
        } else {
            targetJTP.setBackground(getBackground());
        }

        buildConfigAndLogTabbedPane = new TabPane();
        buildConfigAndLogTabbedPane.setFont(Fonts.DEFAULT_FONT);
        if (Platform.IS_MAC) {
            buildConfigAndLogTabbedPane.setOpaque(false);
        } else {
            buildConfigAndLogTabbedPane.setBackground(getBackground());
        }

       	// The targets customizer is created regardless of feature flags, because the targets tab
       	// is always present in the inner tab pane.
       	targetCust = new BuildTargetsUICustomizer();
        targetCust.setBackground(getBackground());
		targetCust.initialize();

		// The distribution customizer must be initialized before the CD spanning block further
		// down, because its initialize creates showMediaBttn. Both checks test the same
		// PROFESSIONAL feature, so the button exists whenever that block runs.
		if (Features.isEnabled(Features.PROFESSIONAL)) {
       		buildDistributionCust = new BuildDistributionCustomizer();
        	buildDistributionCust.setBackground(getBackground());
			buildDistributionCust.initialize();
		}

		if (Features.isEnabled(Features.PROFESSIONAL)) {
			// The log customizer is created but does not read the log file here;
			// setupThisConfiguration calls ensureLoaded to load it the first time.
			logCust = new BuildLogCustomizer();
			logCust.setBackground(getBackground());
			logCust.initialize();
	    }

	    // build tagging
	    if (Features.isEnabled(Features.PROFESSIONAL)) {
	       	tagCustomizer = new BuildConfigTagCustomizer();
	        tagCustomizer.setBackground(getBackground());
			// The tag customizer's constructor has already created its lists and buttons, so only
			// the layout step is needed here.
			tagCustomizer.buildLayout();
		}

	    // localized builds
	    if (Features.isEnabled(Features.LOCALIZED)) {
	    	// Locale editing is created only with LOCALIZED. Its initialize also resets the task's
	    	// locales to LocaleSettings defaults.
	    	localesCustomizer = new BuildLocalesCustomizer();
	        localesCustomizer.setBackground(getBackground());
			localesCustomizer.initialize();
		}

        installerFolderLbl = new TextLabel(IAResourceBundle.getValue("Designer.Customizer.TBuild.outputLocation"));
        installerFolderLbl.setFont(Fonts.LABEL_FONT);
        installerFolderTF = new InputField();
        installerFolderTF.setEditable(false);

        String bldLabel1 = IAResourceBundle.getValue("Designer.Customizer.TBuild.buildProject");
        String bldLabel2 = IAResourceBundle.getValue("Designer.Customizer.TBuild.tryInstaller");
        String bldLabel3 = IAResourceBundle.getValue("Designer.Customizer.TBuild.tryWebInstaller");
        String bldLabel4 = IAResourceBundle.getValue("Designer.Customizer.TBuild.buildSelected");
        String bldLabel5 = IAResourceBundle.getValue("Designer.Customizer.TBuild.buildAll");

        // Each build and try button receives the same array of all five labels together with its
        // own label.
        String [] allLabels = {bldLabel1, bldLabel2, bldLabel3, bldLabel4, bldLabel5};
        buildProjectBttn = new ActionButton(IAResourceBundle.getValue("Designer.Customizer.TBuild.buildProject"),
                                            allLabels);
        buildProjectBttn.setButtonFont(bttnFont);
        buildProjectBttn.setEmphasized(true);

        buildAllBttn = new ActionButton(IAResourceBundle.getValue("Designer.Customizer.TBuild.buildAll"),
                                        allLabels);
        buildAllBttn.setButtonFont(bttnFont);
        buildAllBttn.setEmphasized(true);

        buildConfigBttn = new ActionButton(IAResourceBundle.getValue("Designer.Customizer.TBuild.buildSelected"),
                                           allLabels);
        buildConfigBttn.setButtonFont(bttnFont);
        buildConfigBttn.setEmphasized(true);
        // The three build buttons start enabled. The try, web and open buttons get their enabled
        // state later, from setupThisConfiguration and showConfiguration.
        buildConfigBttn.setEnabled(true);
        buildAllBttn.setEnabled(true);

        tryItBttn = new ActionButton(IAResourceBundle.getValue("Designer.Customizer.TBuild.tryInstaller"),
                                     allLabels);
        tryItBttn.setButtonFont(bttnFont);
        tryItBttn.setEmphasized(true);
        tryWebBttn = new ActionButton(IAResourceBundle.getValue("Designer.Customizer.TBuild.tryWebInstaller"),
                                      allLabels);
        tryWebBttn.setButtonFont(bttnFont);
        tryWebBttn.setEmphasized(true);
        launcherSelectionComboBox = new ComboBox();
        // Stays hidden until a successful build or a configuration with output reports more than
        // one launchable target.
        launcherSelectionComboBox.setVisible(false);

        String openLabel = IAResourceBundle.getValue("Designer.Customizer.TBuild.openInExplorer");
        // The open folder button is labelled for Finder on Mac and for Explorer elsewhere,
        // matching the command that actionPerformed runs.
        if (Platform.IS_MAC) {
            openLabel = IAResourceBundle.getValue("Designer.Customizer.TBuild.openInFinder");
        }
        openFolderBttn = new ActionButton(openLabel);
        openFolderBttn.setButtonFont(bttnFont);

        // showMediaBttn was created by buildDistributionCust.initialize earlier in this method,
        // under the same PROFESSIONAL condition that isCDSpanningEnabled tests.
        if (isCDSpanningEnabled()) {
	        showMediaBttn.setButtonFont(bttnFont);
        }

       	buildConfigCustomizer = new BuildConfigurationsCustomizer();
        buildConfigCustomizer.setBackground(getBackground());
        // buildTop lays out the configuration combo, the add-to-project-build checkbox and the
        // add, copy, rename and remove buttons.
        buildConfigCustomizer.buildTop();

        // Layout must follow creation of every sub-customizer; listeners are attached afterwards,
        // and the theme is applied last so it reaches all components.
        majorLayout();
        addListeners();
        ThemeUtil.apply(this);
    }

    /**
     * Assembles the screen with GridBag layouts. Configuration selector, inner tab pane, output
     * folder panel and a filler are stacked in one panel that becomes the first outer tab; the
     * outer pane, a filler and the button row then go into this customizer.
     */
    private void majorLayout() {
    	boolean professional = Features.isEnabled(Features.PROFESSIONAL);

        int extraRowCounter = 0;
        int screenHeight = Toolkit.getDefaultToolkit().getScreenSize().height;
        if (screenHeight <= 600) {
            extraRowCounter = 5;
        }

        // Tabs are added in a fixed order: targets, settings, tags, locales. The optional tabs are
        // added only when their customizer was created under the same feature flag in createUI.
        targetJTP.add(targetCust, IAResourceBundle.getValue("Designer.Customizer.TBuild.buildTargets"));

        if (Features.isEnabled(Features.PROFESSIONAL)) {
	        targetJTP.add(buildDistributionCust,
	                      IAResourceBundle.getValue("Designer.Customizer.TBuild.buildSettings"));
        }

        if (Features.isEnabled(Features.PROFESSIONAL)) {
	        targetJTP.add(tagCustomizer,
	                      IAResourceBundle.getValue("Designer.Customizer.BuildConfiguration.BuildView.TagTab.title"));
        }
        
        if (Features.isEnabled(Features.LOCALIZED)) {
	        targetJTP.add(localesCustomizer,
	                      IAResourceBundle.getValue("Designer.BuildConfigurations.locale.tab.title"));
        }

        // Each inner tab switch is reported to UpdateFacade as a transaction event that carries
        // the class name of the newly selected tab's component.
        targetJTP.addChangeListener(new ChangeListener() {
            public void stateChanged(ChangeEvent evt) {
                UpdateFacade.getInstance().logTransactionEvent("Task Customizer", "Tab Changed", new Integer(1), targetJTP.getSelectedComponent().getClass().getName());
            }
        });

		GridPanel installerFolderPanel = new GridPanel();
		installerFolderPanel.setBackground(getBackground());
		installerFolderPanel.addComponent(installerFolderLbl, 0, 0, 0, 1, GridBagConstraints.HORIZONTAL, new Insets(3, 10, 0, 10), GridBagConstraints.WEST, 1, 0);

		// On Mac or compact platforms the open folder button sits beside the read-only field. On
		// other platforms only the field is placed and it spans the row, so the button is created
		// and has states set but is not shown.
		if (Platform.IS_MAC || Platform.IS_COMPACT) {
	        installerFolderPanel.addComponent(installerFolderTF, 0, 1, 1, 1, GridBagConstraints.HORIZONTAL, new Insets(5, 10, 10, 5), GridBagConstraints.WEST, 1, 0);
			installerFolderPanel.addComponent(openFolderBttn, 1, 1, 0, 1, GridBagConstraints.HORIZONTAL, new Insets(5, 5, 10, 10), GridBagConstraints.WEST, 0, 0);
		} else {
	        installerFolderPanel.addComponent(installerFolderTF, 0, 1, 0, 1, GridBagConstraints.HORIZONTAL, new Insets(5, 10, 10, 10), GridBagConstraints.WEST, 1, 0);
		}

	    GridPanel mainPanel = new GridPanel();
		mainPanel.setBackground(getBackground());

		int mainPanelRowCounter = 0;

		// Each component takes the next row of the main panel, numbered from 0 by
		// mainPanelRowCounter.
		mainPanel.addComponent(buildConfigCustomizer, 0, mainPanelRowCounter++,
							   0, 1, GridBagConstraints.HORIZONTAL, new Insets(5, 10, 5, 10),
							   GridBagConstraints.NORTHWEST, 1.0, 1.0);

        if (Features.isEnabled(Features.PROFESSIONAL)) {
			mainPanel.addComponent(targetJTP, 0, mainPanelRowCounter++, 0, 1,
							   GridBagConstraints.HORIZONTAL, new Insets(10, 10, 10, 10), GridBagConstraints.NORTHWEST,
                               1.0, 0);
		} else {
			mainPanel.addComponent(targetJTP, 0, mainPanelRowCounter++, 0, 1,
							   GridBagConstraints.HORIZONTAL, new Insets(10, 10, 10, 10), GridBagConstraints.NORTHWEST,
                               1.0, 0);
        }

		mainPanel.addComponent(installerFolderPanel, 0, mainPanelRowCounter++, 0, 1, GridBagConstraints.HORIZONTAL, new Insets(10, 10, 10, 10), GridBagConstraints.NORTHWEST, 1, 0);
		mainPanel.addComponent(new FillerPanel(), 0, mainPanelRowCounter++, 0, 0, GridBagConstraints.BOTH, new Insets(10, 10, 10, 10), GridBagConstraints.NORTHWEST, 1, 0);
		// The whole main panel becomes the first outer tab, titled from the resource bundle.
		buildConfigAndLogTabbedPane.add(mainPanel, IAResourceBundle.getValue("Designer.Customizer.BuildConfiguration.buildView.BuildConfigTab.title"));

        ////// add the build log customizer

        if (Features.isEnabled(Features.PROFESSIONAL)) {
	        // The log tab title is padded with spaces on both sides before it is added.
	        buildConfigAndLogTabbedPane.add(logCust, "    " + IAResourceBundle.getValue("Designer.Customizer.TBuild.buildLog") + "     ");
		}

        buildConfigAndLogTabbedPane.addChangeListener(new ChangeListener() {
            public void stateChanged(ChangeEvent evt) {
                // Outer tab switches are logged the same way as inner tab switches, with the class
                // name of the selected tab's component.
                UpdateFacade.getInstance().logTransactionEvent("Task Customizer", "Tab Changed", new Integer(1), buildConfigAndLogTabbedPane.getSelectedComponent().getClass().getName());
            }
        });

        int y = 0;
        // The outer tab pane takes row 0 with full weight, a filler takes row 1, and y is left at
        // 2, the row used for the button row.
        addComponent(buildConfigAndLogTabbedPane, 0, y++, 0, 1, GridBagConstraints.BOTH, new Insets(0, 10, 10, 10), GridBagConstraints.NORTHWEST, 1.0, 1.0);
        addComponent(new FillerPanel(), 0, y++, 0, 1, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), GridBagConstraints.CENTER, 1.0, 1.0);

        // Without PROFESSIONAL the buttons get a vertical weight of 1; with it they get 0.
        double buildButtonWeight = professional ? 0 : 1;

		GridPanel buttonRowPanel = new GridPanel();
		buttonRowPanel.setBackground(getBackground());

		int buttonRowCounter = 0;

		// Buttons are placed left to right in columns 0 to 6, with the launcher combo in the
		// middle followed by an empty label, and the two try buttons last.
		buttonRowPanel.addComponent(buildProjectBttn, buttonRowCounter++, y, 1, 1, GridBagConstraints.NONE, new Insets(0, 10, 0, 10), GridBagConstraints.NORTHWEST, 0, buildButtonWeight);
		buttonRowPanel.addComponent(buildConfigBttn, buttonRowCounter++, y, 1, 1, GridBagConstraints.NONE, new Insets(0, 10, 0, 10), GridBagConstraints.NORTHWEST, 0, buildButtonWeight);
		buttonRowPanel.addComponent(buildAllBttn, buttonRowCounter++, y, 1, 1, GridBagConstraints.NONE, new Insets(0, 10, 0, 10), GridBagConstraints.NORTHWEST, 0, buildButtonWeight);
		buttonRowPanel.addComponent(launcherSelectionComboBox, buttonRowCounter++, y, 2, 1, GridBagConstraints.NONE, new Insets(0, 5, 0, 5), GridBagConstraints.NORTHWEST, 6, buildButtonWeight);
		buttonRowPanel.addComponent(new TextLabel(""), buttonRowCounter++, y, 1, 1, GridBagConstraints.NONE, new Insets(0, 5, 0, 5), GridBagConstraints.NORTHWEST, 1, buildButtonWeight);
		buttonRowPanel.addComponent(tryItBttn, buttonRowCounter++, y, 1, 1, GridBagConstraints.NONE, new Insets(0, 20, 0, 5), GridBagConstraints.NORTHWEST, 0, buildButtonWeight);
		buttonRowPanel.addComponent(tryWebBttn, buttonRowCounter++, y, 1, 1, GridBagConstraints.NONE, new Insets(0, 5, 0, 10), GridBagConstraints.NORTHWEST, 0, buildButtonWeight);

		// The button row goes into row y, which is 2 after the two rows above, and spans the rest
		// of the grid.
		addComponent(buttonRowPanel, 0, y, 0, 0, GridBagConstraints.HORIZONTAL, new Insets(10, 10, 5, 10), GridBagConstraints.NORTHWEST, 1.0, 0);

        ThemeUtil.apply(this);
    }

    /**
     * Every main button reports to this object's actionPerformed, which tells them apart by
     * comparing the event source.
     */
    public void addListeners() {
        buildProjectBttn.addActionListener(this);
        buildConfigBttn.addActionListener(this);
        buildAllBttn.addActionListener(this);
        tryItBttn.addActionListener(this);
        tryWebBttn.addActionListener(this);
        openFolderBttn.addActionListener(this);

        // showMediaBttn exists only when PROFESSIONAL is enabled, which is the same condition
        // isCDSpanningEnabled tests.
        if (isCDSpanningEnabled()) {
	        showMediaBttn.addActionListener(this);
        }
    }


    /**
     * The success flag is cleared before the base class handles the new object, so the try and
     * open buttons are not enabled for output left over from a previous project.
     */
    @Override
    public void setObject(Object newObject) {
        this.setBuildSuccessful(false);
        super.setObject(newObject);
    }

    //Task processing for buildOptions panel
    @Override
    public void setupThisConfiguration(BuildConfiguration c) {
        ChooseBundledVMs.getInstance().deleteObserver(this);
        Installer installer = getInstaller();

        // The shared configuration is set before any sub-customizer refreshes, because they read
        // BuildTargetUIController.currentConfiguration.
        BuildTargetUIController.currentConfiguration = c;
        // The controller is locked while the installer has unsaved changes. showConfiguration then
        // leaves the output field untouched and keeps the open and try buttons disabled.
        controller.setLocked(installer.getSaveDirty());

        if (targetCust != null) {
        	targetCust.setConfiguration(c);
    	}

        if (buildDistributionCust != null) {
        	buildDistributionCust.setConfiguration(c);
   	 	}

	    if (tagCustomizer != null) {
	    	tagCustomizer.setConfiguration(c, installer);
	    }
	    
	    if (localesCustomizer != null) {
	    	localesCustomizer.setConfiguration(c, installer);
	    }

        if (logCust != null) {
	        // The log file is read only the first time; later calls just scroll the log to its
	        // end.
	        logCust.ensureLoaded();
        }

        if (buildConfigCustomizer != null) {
        	buildConfigCustomizer.refresh(installer, c);
    	}

        // With no successful build, the output controls are cleared and disabled first.
        // showConfiguration then enables open, web and try again when the configuration has a
        // non-blank output location and the controller is not locked.
        if (!getBuildSuccessful()) {
            tryItBttn.setEnabled(false);
            tryWebBttn.setEnabled(false);
            installerFolderTF.setText("");
            openFolderBttn.setEnabled(false);
            launcherSelectionComboBox.setVisible(false);
			buildConfigCustomizer.showConfiguration(c); 
        }
        else {
            // After a successful build the path comes from the status of that build. The controls
            // are set only when the output file exists as an object and its path is not empty.
            File f = buildInstallerStatus.getOutputFile();
            if (f != null && buildInstallerStatus != null && !f.getPath().equals("")) {

	            openFolderBttn.setEnabled(!controller.isLocked());
    	        // The combo is shown when the controller reports several targets, and its items
    	        // are refreshed from the targets for the current platform.
    	        launcherSelectionComboBox.setVisible(controller.hasMultipleTargets());
            	launcherSelectionComboBox.setItems(controller.getTargetsForPlatform());

                if (f != null) {
                    installerFolderTF.setText(f.getAbsolutePath());
                    installerFolderTF.setToolTipText(f.getAbsolutePath());
                    tryWebBttn.setEnabled(controller.isWebInstallerAvailable());
                    openFolderBttn.setEnabled(true);
                    // The try button depends on the controller having a single target ready to
                    // launch, and the web button on a web installer being available.
                    tryItBttn.setEnabled(controller.isSingleTargetReady());
                } else {
                    tryItBttn.setEnabled(false);
                    tryWebBttn.setEnabled(false);
                    openFolderBttn.setEnabled(false);
                    installerFolderTF.setText("");
                    installerFolderTF.setToolTipText(null);
                }
            }
        }
        // Re-registering here pairs with the deleteObserver call at the top of this method.
        ChooseBundledVMs.getInstance().addObserver(this);
    }

    /**
     * Loads the configuration at index 0 of the installer's list, not the combo's current
     * selection. show, update and the media editor's OK action all come back through here.
     */
    @Override
    public void setup() {
        setupThisConfiguration((BuildConfiguration) getInstaller().getBuildConfigurations().get(0));
    }

    /*
     * Handle button pushes in the Build Task
     */
    public void actionPerformed(java.awt.event.ActionEvent e) {
        Component c = (Component) e.getSource();
        Installer i = getInstaller();

        if (c == buildConfigBttn) {
	        // Only the configuration selected in the combo is built.
	        Vector configsToBuild = new Vector();

   	        BuildConfiguration selectedInstaller = buildConfigCustomizer.getSelectedConfiguration();


			// The selection becomes the current configuration before the build, so update()
			// refreshes this same configuration when the build finishes.
			setCurrentBuildConfiguration(selectedInstaller);
            configsToBuild.add(selectedInstaller);     			

            // Validation has already shown an alert for each configuration that fails, so this
            // branch just returns without building.
            if (!validateSelectionsForConfigurationsAddedToProjectBuild(configsToBuild)) {
            	return;
            }
        	
           	BuildConfirmation confirm = new BuildConfirmation(WindowUtil.getOwnerFrame(this));
           	// If the user declines the confirmation nothing further happens, and the cursor is
           	// never changed.
           	if (confirm.confirm(getInstaller()) == false) {
           		return;
           	}

            Frame frame = WindowUtil.getOwnerFrame(this);
  	        // The wait cursor is reset to the default in update() once the runner reports back.
  	        frame.setCursor(new Cursor(Cursor.WAIT_CURSOR));

            BuildRunner br = (BuildRunner) BuildRunner.forInstaller(i);
            // Attaching registers this object for the BuildRunner notification that update()
            // handles; update() detaches again.
            br.attach(this);

            Frame frame1 = WindowUtil.getOwnerFrame(this);
            if (frame1 instanceof DesignerFrame) {
                DesignerFrame dh = (DesignerFrame) frame1;
                dh.setProjectFile(i.getProjectFile());
            }

            // Merge modules are refreshed before the build only when the
            // designer.btmm.refresh.build preference is true.
            if (Preferences.getInstance().getBoolean("designer.btmm.refresh.build")) {
                DynamicMergeModule.refreshAll(i);
            }
            // Each build gets a new status object, and the controller reads its targets from that
            // object once the build is done.
            buildInstallerStatus = new BuildStatus();
            controller.setTargetSource(buildInstallerStatus);

            ((BuildRunner) BuildRunner.forInstaller(i)).runBuild(frame, buildInstallerStatus, true, configsToBuild, selectedInstaller);
        }
        else if (c == buildProjectBttn) {
            Vector configsToBuild = new Vector();

   	        BuildConfiguration selectedConfigurationToBuild = buildConfigCustomizer.getSelectedConfiguration();

			setCurrentBuildConfiguration(selectedConfigurationToBuild);
            // The project build uses every configuration marked for project build. When none is
            // marked, a message is shown and no build starts; the vector created above is replaced
            // here.
            configsToBuild = getInstaller().getConfigurationsEnabledForProjectBuild();
            if (configsToBuild.size() <= 0) {
            	JOptionPane.showMessageDialog(this, IAResourceBundle.getValue("Designer.BuildConfiguration.buildProject.noConfigAddedToProjectBuild"));
        	}
            else {

	            if (!validateSelectionsForConfigurationsAddedToProjectBuild(configsToBuild)) {
	            	return;
	            }

            	BuildConfirmation confirm = new BuildConfirmation(WindowUtil.getOwnerFrame(this));
            	if (confirm.confirm(getInstaller()) == false) {
            		return;
            	}

        	    Frame frame = WindowUtil.getOwnerFrame(this);
                frame.setCursor(new Cursor(Cursor.WAIT_CURSOR));

                BuildRunner br = (BuildRunner) BuildRunner.forInstaller(i);
                br.attach(this);

                Frame frame1 = WindowUtil.getOwnerFrame(this);
                if (frame1 instanceof DesignerFrame) {
                    DesignerFrame dh = (DesignerFrame) frame1;
                    dh.setProjectFile(i.getProjectFile());
	            }
                if (Preferences.getInstance().getBoolean("designer.btmm.refresh.build")) {
                    DynamicMergeModule.refreshAll(i);
                }
                buildInstallerStatus = new BuildStatus();
	            controller.setTargetSource(buildInstallerStatus);
	            
	            ((BuildRunner) BuildRunner.forInstaller(i)).runBuild(frame, buildInstallerStatus, true, configsToBuild, selectedConfigurationToBuild);
            }
        }
        else if (c == buildAllBttn) {

		    // Every configuration in the installer is validated before the selection is recorded,
		    // and the selection becomes current even when validation fails.
		    boolean bool = validateSelectionsForConfigurationsAddedToProjectBuild(getInstaller().getBuildConfigurations());

   	        BuildConfiguration selectedConfigurationToBuild = buildConfigCustomizer.getSelectedConfiguration();
			setCurrentBuildConfiguration(selectedConfigurationToBuild);

		    // Only a fully valid set of configurations is built. The whole installer list is
		    // passed to the runner together with the selected configuration.
		    if (bool) {

	           	BuildConfirmation confirm = new BuildConfirmation(WindowUtil.getOwnerFrame(this));
	           	if (confirm.confirm(getInstaller()) == false) {
	           		return;
	           	}

		        Frame frame = WindowUtil.getOwnerFrame(this);
	  	        frame.setCursor(new Cursor(Cursor.WAIT_CURSOR));

	            BuildRunner br = (BuildRunner) BuildRunner.forInstaller(i);
    	        br.attach(this);

	            Frame frame1 = WindowUtil.getOwnerFrame(this);
                if (frame1 instanceof DesignerFrame) {
    	            DesignerFrame dh = (DesignerFrame) frame1;
        	        dh.setProjectFile(i.getProjectFile());
	            }
                boolean refreshMMs = Preferences.getInstance().getBoolean("designer.btmm.refresh.build");
	            if (refreshMMs) {
                	DynamicMergeModule.refreshAll(i);
	            }

                buildInstallerStatus = new BuildStatus();
                controller.setTargetSource(buildInstallerStatus);
                ((BuildRunner) BuildRunner.forInstaller(i)).runBuild(frame, buildInstallerStatus, true, getInstaller().getBuildConfigurations(), selectedConfigurationToBuild);
            }
        }
        else if (c == tryItBttn) {
            // The selected combo item is passed to the controller even when the combo is hidden.
            controller.launchTarget(launcherSelectionComboBox.getSelectedItem());
        }
        else if (c == launcherSelectionComboBox) {
            controller.updateTryButton(launcherSelectionComboBox.getSelectedItem());
        }
        else if (c == tryWebBttn) {
            String url = "file://" + buildConfigCustomizer.getSelectedConfiguration().getBuildOutputLocation() + File.separator + "Web_Installers" + File.separator + "install.htm";
            try {
                BrowserLauncher.openURL(url);
            }
            catch (IOException ioe) {
                // On failure the error goes to standard error, and an alert shows the URL
                // substituted for the #URL@ placeholder.
                System.err.println(ioe);
                IAStatement st = new IAStatement(IAResourceBundle.getValue("Designer.Customizer.unableToOpenWebpageSt"));
                st.substitute("#URL@", url);
                showAlert(IAResourceBundle.getValue("Designer.Customizer.TBuild.errorOpeningInstallWebPage"), st.toString());
            }
        } else if (c == openFolderBttn) {
            // The folder command is explorer.exe, or open on Mac. The path is wrapped in double
            // quotes so folders containing spaces stay one argument.
            String openIt = "explorer.exe ";

	        if (Platform.IS_MAC) {
	            openIt = "open ";
	        }

	        // The folder opened is the selected configuration's output location, not the path
	        // shown in the output field.
	        File file = new File(buildConfigCustomizer.getSelectedConfiguration().getBuildOutputLocation());

	        Platform.execute(openIt + "\"" + file.getAbsolutePath() + "\"", false, "", false);

        }
        else if (c == showMediaBttn) {
            showMediaEditor();
        }
    }

	/**
	 * Every configuration is checked, so several alerts can appear in one call, and the result is
	 * false if any check failed. A configuration fails only when it wants some distribution but
	 * has no target to build; for example, web installers wanted with zero targets selected fails.
	 */
	private boolean validateSelectionsForConfigurationsAddedToProjectBuild(Vector configs) {
    	boolean bool = true;
   	    Enumeration configsToValidate = configs.elements();

   	    while (configsToValidate.hasMoreElements()) {
   	    	BuildConfiguration config = (BuildConfiguration) configsToValidate.nextElement();

	   	    // A distribution counts as selected when CD-ROM or web installers are wanted, or when
	   	    // a merge module is wanted together with optimization by platform.
	   	    boolean anyDistributionSelected =
	   	    	config.getBuildDistribution().isWantCdRomInstaller()
	   	        || config.getBuildDistribution().isWantWebInstaller()
	   	        || (config.getBuildDistribution().isWantMergeModule() && config.getBuildDistribution().isWantOptimizationByPlatformMerge());
	   	    	
		    if (anyDistributionSelected && config.getNumberOfBuildTargetsToBeBuild() <= 0) {
		    	bool = false;
     	        showAlert(IAResourceBundle.getValue("Designer.Customizer.TBuild.selectPlatform"),
            			IAResourceBundle.getValue("Designer.BuildConfiguration.buildProjects.noPlatformsSelected") + " " + config.getName());
	        }
    	}
        return bool;
	}

    /**
     * Launches a built installer with the platform's native mechanism. A null or missing file only
     * produces a message on standard error.
     */
    public void launchExe(File exeFile) {
        String exeFileString = exeFile == null ? "null" : FileUtil.toPathString(exeFile);

        // A null file is printed as the word null in that message.
        if (exeFile == null || !exeFile.exists()) {
            System.err.println("Cannot execute desired installer: " + exeFileString);
        } else {
            // The Windows, Mac and Unix flags are checked first, so the msi, cmd.exe and
            // direct-execution branches below run only when none of those flags is set.
            if (Platform.IS_WINDOWS) {
                //launch Windows installer
                NativeLauncher.launchWindows(exeFile);
            } else if (Platform.IS_MAC) {
                NativeLauncher.launchMac(exeFile);
            } else if (Platform.IS_UNIX) {
				// On Unix the installer is started as a shell script through /bin/sh.
				Platform.execute(new String[] {"/bin/sh", exeFileString}, false, "", true, false);
            } else {
                if (exeFileString.endsWith(".msi")) {
                    // An .msi file is handed to msiexec /i with REINSTALLMODE=vomus.
                    Platform.execute(
                        new String[]
                        {
                            "msiexec",
                            "/i",
                            exeFileString,
                            "REINSTALLMODE=vomus"}, false, "", true, false);
                }
                else if (Platform.IS_WINDOWS_NT || Platform.IS_WINDOWS_9X) {
                    // On Windows NT or 9x the file is run through cmd.exe /C; any other file is
                    // executed directly.
                    Platform.execute(new String[] {"cmd.exe", "/C", exeFileString}, false, "", true, false);
                }
				else {
					Platform.execute(new String[] {exeFileString}, false, "", true, false);
				}
            }
        }
    }

    /**
     * When the project has unsaved changes, earlier build output may no longer match the project,
     * so success is cleared and the screen is reloaded from the configuration at index 0.
     */
    @Override
    public void show() {
        super.show();

        if (getInstaller().getSaveDirty() == true) {
            this.setBuildSuccessful(false);
            setup();
        }
    }

    // called when the bundled VM list changes or when a build finishes
    public void update(Observable o, Object arg) {
        // VM list changes reload the whole screen. Any other notification is treated as coming
        // from the build runner.
        if (ChooseBundledVMs.getInstance().isMonitoredObservable(o)) {
            setup();
        } else {
            // The cursor is reset for every non-VM notification, before checking whether the
            // argument is a BuildStatus.
            Frame f = WindowUtil.getOwnerFrame(this);
            f.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));

            if (arg instanceof BuildStatus) {
                // Result code 1 counts as success; every other code leaves the output controls
                // disabled and tells the user where the build log is.
                boolean value = ((BuildStatus) arg).getResultCode() == 1;
                setBuildSuccessful(value);

                BuildRunner br = (BuildRunner) BuildRunner.forInstaller(getInstaller());
                // Detaching pairs with the attach in actionPerformed, so the next build's attach
                // is the only registration in place.
                br.detach(this);

                Frame frame1 = WindowUtil.getOwnerFrame(this);
                if (frame1 instanceof DesignerFrame) {
                    DesignerFrame dh = (DesignerFrame) frame1;
                    // When the owner is the designer frame it refreshes itself after the build.
                    dh.refreshAfterBuild();
                }
                // The configuration that was current when the build started is refreshed, so its
                // try and open buttons reflect the new output.
                setupThisConfiguration(BuildTargetUIController.getCurrentConfiguration());
                if (!value) {
                    // The failure alert includes the absolute path of the build log file.
                    showAlert(IAResourceBundle.getValue("Designer.Customizer.TBuild.buildLog"),
                        IAResourceBundle.getValue("Designer.Customizer.TBuild.buildFailed") + " " + BuildLogFile.getLogFile().getAbsolutePath());
                }
            }
        }
    }

    /**
     * Every alert uses the same warning heading from the resource bundle, plus the given title and
     * message.
     */
    private void showAlert(String title, String message) {
        MessageDialog msg = new MessageDialog(WindowUtil.getOwnerFrame(this),
            IAResourceBundle.getValue("Designer.Customizer.TBuild.iaBuildWarning"), title, message);
        msg.setVisible(true);
    }

    /**
     * Returns the Mac OS X application from the last build, falling back to the alternate file;
     * the result is null when neither is set.
     */
    private File getMacOSXExe() {
        File output = buildInstallerStatus.getMacOSXApp();

        if (output == null) {
            output = buildInstallerStatus.getMacOSXAlt();
        }

        return output;
    }

    /**
     * Tries three results of the last build in turn: the application, then the alternate, then the
     * last file. The result is null only when all three are null.
     */
    private File getMacOSExe() {
        File output = buildInstallerStatus.getMacOSApp();

        if (output == null) {
            output = buildInstallerStatus.getMacOSAlt();
        }

        if (output == null) {
            output = buildInstallerStatus.getMacOSLast();
        }

        return output;
    }

    public void setBuildSuccessful(boolean value) {
        buildSuccessful = value;
    }

    public boolean getBuildSuccessful() {
        return buildSuccessful;
    }

    /**
     * Property change listeners are ignored: both registration methods have empty bodies.
     */
    @Override
    public void addPropertyChangeListener(PropertyChangeListener l) {
    }

    @Override
    public void removePropertyChangeListener(PropertyChangeListener l) {
    }

    /**
     * Walks every visual descendant of the installer and stops at the first GhostDirectory whose
     * destination is a 64-bit programs or system magic folder. At most one alert is shown, however
     * many such folders exist.
     */
    public void checkFor64BitFolderWarning() {
        boolean fixIt = false;
        for (Enumeration e = getInstaller().getVisualDescendance(); e.hasMoreElements(); ) {
            InstallPiece ip = (InstallPiece) e.nextElement();


			if (ip instanceof GhostDirectory) {
				MagicFolder mf = ((GhostDirectory) ip).getDestinationFolder();


				if (mf instanceof ProgramsDir64MF || mf instanceof System64MF) {
                	fixIt = true;
					break;
				}
			}
        }

        if (fixIt) {
            showAlert(IAResourceBundle.getValue("Designer.Customizer.TBuild.64bitFolders"),
                IAResourceBundle.getValue("Designer.Customizer.TBuild.64bitfoldersPureJavaBuildWarning"));
        }
    }

    /**
     * Opens a media editor on the current configuration's suggested medias, with a default filled
     * in. The listener forbids adding, removing and replacing entries, so the user can only edit
     * the existing ones.
     */
    private void showMediaEditor() {
        Medias m = BuildTargetUIController.currentConfiguration.getBuildDistribution().getSuggestedMediasWithDefault();
        System.err.println("showing media editor");
        mediaEditor = new MediaEditor(Media.class);
        mediaEditor.setMedias(m);
        mediaEditor.getEditorModel().addListener(new MediaEditorListener() {
            public boolean allowAdd() {
                return false;
            }

            public boolean canReplaceItem(MediaItem replacedItem, MediaItem newItem) {
                return false;
            }

            public boolean canRemoveItem() {
                return false;
            }

            public boolean canEditItem(MediaItem item) {
                return true;
            }
        });
        ActionListener okListener = new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                // The dialog field is assigned by createDialog below before the dialog is shown,
                // so it is set by the time either button is pressed.
                dialog.setVisible(false);
                Medias newMedias = (Medias) mediaEditor.getSelectedMedias();
        		// The edited medias are stored through setProperty, and setup() then reloads the
        		// screen from the configuration at index 0.
        		setProperty(BuildTargetUIController.currentConfiguration.getBuildDistribution(), "suggestedMedias", null, newMedias);
                setup();
            }
        };
        ActionListener cancelListener = new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                dialog.setVisible(false);
            }
        };
        GridPanel headerPane = new GridPanel();
        headerPane.setBorder(BorderFactory.createTitledBorder(new GroupBorder(), " " + IAResourceBundle.getValue("Designer.Resources.Media.title") + " ", TitledBorder.LEFT,
            TitledBorder.TOP, Fonts.TITLE_FONT));
        WrappedText explanation = new WrappedText(IAResourceBundle.getValue("Designer.Resources.Media.explanation"));
        explanation.setFont(Fonts.DEFAULT_FONT);
        headerPane.addComponent(explanation, 0, 0, 0, 1, GridBagConstraints.HORIZONTAL, new Insets(0, 10, 0, 10), GridBagConstraints.WEST, 1.0, 0.0);
        dialog = MediaEditor.createDialog(this,
            IAResourceBundle.getValue("Designer.Customizer.TBuild.editMedia"), mediaEditor, headerPane, okListener, cancelListener);
        // The dialog has a fixed size of 700 by 500.
        dialog.setSize(700, 500);
        dialog.setVisible(true);
    }

    /**
     * These setters are called through the view interface, and each one passes a single named
     * property change through setProperty instead of changing the target directly.
     */
    public void setBuildTargetNoVM(BuildTarget bt, boolean buildNoVM) {
        setProperty(bt, "buildNoVM", null, new Boolean(buildNoVM));
    }

    public void setBuildTargetWithVM(BuildTarget bt, boolean buildWithVM) {
        setProperty(bt, "buildWithVM", null, new Boolean(buildWithVM));
    }

    public void setBuildTargetBundledVM(BuildTarget bt, String decodedVM) {
        setProperty(bt, "bundledVM", null, decodedVM);
    }

    public void setBuildTargetType(BuildTarget bt, int platform) {
        setProperty(bt, "type", null, new Integer(platform));
    }

    public void setBuildTargetType(BuildTarget bt, String platform) {
        setProperty(bt, "outputDir", null, platform);
    }

    public void setBuildTargetOutputDirectory(BuildTarget bt, String outputDir) {
        setProperty(bt, "outputDir", null, outputDir);
    }

    /**
     * The distribution setters write their flag on the configuration's BuildDistribution under the
     * property name that BuildDistributionCustomizer also uses.
     */
    public void setBuildConfigurationWantOptimizationByPlatformWeb(BuildConfiguration bc, boolean wantOptimizationByPlatformWeb) {
        setProperty(bc.getBuildDistribution(), "wantOptimizationByPlatformWeb", null, new Boolean(wantOptimizationByPlatformWeb));
    }

    public void setBuildConfigurationWantOptimizationByPlatformCdRom(BuildConfiguration bc, boolean wantOptimizationByPlatformCdRom) {
        setProperty(bc.getBuildDistribution(), "wantOptimizationByPlatformCdRom", null, new Boolean(wantOptimizationByPlatformCdRom));
    }

    public void setBuildConfigurationWantOptimizationByPlatformMerge(BuildConfiguration bc, boolean wantOptimizationByPlatformMerge) {
        setProperty(bc.getBuildDistribution(), "wantOptimizationByPlatformMerge", null, new Boolean(wantOptimizationByPlatformMerge));
    }

    public void setBuildConfigurationWantCdrom(BuildConfiguration bc, boolean wantCdrom) {
        setProperty(bc.getBuildDistribution(), "wantCdRomInstaller", null, new Boolean(wantCdrom));
    }

    public void setBuildConfigurationWantWeb(BuildConfiguration bc, boolean wantWeb) {
        setProperty(bc.getBuildDistribution(), "wantWebInstaller", null, new Boolean(wantWeb));
    }

    /**
     * Rebuilds the target rows for the current configuration; showConfiguration calls it, and the
     * controller can call it as the view.
     */
    public void updateBuildTargetUI() {
        targetCust.refreshTargets();
    }

    public void setTryButtonEnabled(boolean enabledState) {
        this.tryItBttn.setEnabled(enabledState);
    }

    /**
     * The current configuration is static in BuildTargetUIController, so it is one value shared by
     * every TBuild instance and all inner customizers.
     */
    @Override
    public BuildConfiguration getCurrentBuildConfiguration() {
        return BuildTargetUIController.currentConfiguration;
    }

    public void setCurrentBuildConfiguration(BuildConfiguration configuration) {
        BuildTargetUIController.currentConfiguration = configuration;
    }

    // ////////////////////////////////////////////Support class

    class BuildTargetsUICustomizer extends GridPanel implements ActionListener {

        private final String addLabel = IAResourceBundle.getValue("Designer.Customizer.add");
        private final Font labelFont = Fonts.PLAIN_FONT;
        /**
         * Opened in the default browser by the download button.
         */
        private final String VM_PACKS_URL = "http://www.vendor.example/vmpacks";
        private final String noVMPacksText = IAResourceBundle.getValue("Designer.Customizer.TBuild.noVMpacksInstalled");
        private final String unixWithVMText = IAResourceBundle.getValue("Designer.Customizer.TBuild.unixWithVM");
        /**
         * Entry i edits target i of the current configuration; refreshTargets renumbers every
         * entry after each change.
         */
        private Vector buildTargetUIs;
        private GridPanel targetsPanel;
        private ActionButton addButton;
        private ActionButton selectToggle;
        private ActionButton downloadButton;
        private TextLabel outputDirLabel;
        private TextLabel withoutVMLabel;
        private TextLabel withVMLabel;
        private TextLabel bundleVMLabel;
        /**
         * The column indexes for the two checkboxes and the bundle combo are fixed in buildLayout
         * and reused for header labels, target rows and buttons.
         */
        private int noVMColumn;
        private int withVMColumn;
        private int bundleColumn;
        private ChooseBundledVMs vmManager = null;
        public VMPack placeholderPack = null;
        public boolean updating = false;
        public Vector missingPacks = null;
        public Vector otherPacks = null;
        public int extraWidth = 0;
        public int extraHeight = 0;

        private int firstRow;
        /**
         * Starts false because the toggle is first labelled Deselect All, so the first click
         * deselects every target.
         */
        private boolean selectAllNext = false;

        public BuildTargetsUICustomizer() {
        }

        public void initialize() {
            // A failure to get the VM manager is printed, and vmManager then stays null.
            try {
                vmManager = ChooseBundledVMs.getInstance();
            } catch (Exception e) {
                e.printStackTrace();
            }

            // A placeholder VM pack with empty values and the no VM packs installed text as its
            // name.
            placeholderPack = new VMPack("", "", "");
            placeholderPack.put("vm.exe.path", "");
            placeholderPack.put("vm.name", noVMPacksText);

            setFont(Fonts.DEFAULT_FONT);
            buildTargetUIs = new Vector();
            updating = true;
            Thread.yield();
            updating = false;

            String selectAllLabel = IAResourceBundle.getValue("Designer.Customizer.selectAll");
            String deselectAllLabel = IAResourceBundle.getValue("Designer.Customizer.deselectAll");

            // The toggle starts with the deselect label, which matches selectAllNext being false;
            // both labels are also passed in.
            selectToggle = new ActionButton(" " + deselectAllLabel + " ",
                                            new String[]
                                            {
                                                " " + selectAllLabel + " ",
                                                " " + deselectAllLabel + " "});
            downloadButton = new ActionButton(IAResourceBundle.getValue("Designer.Customizer.TBuild.downloadAdditonalVMpacks"));
            outputDirLabel = new TextLabel(IAResourceBundle.getValue("Designer.Customizer.TBuild.outputDir"));
            withoutVMLabel = new TextLabel(IAResourceBundle.getValue("Designer.Customizer.TBuild.withoutVM"));
            withVMLabel = new TextLabel(IAResourceBundle.getValue("Designer.Customizer.TBuild.withVM"));
            bundleVMLabel = new TextLabel(IAResourceBundle.getValue("Designer.Customizer.TBuild.vmToBundleWithInstaller"));

            selectToggle.setButtonFont(labelFont);
            downloadButton.setButtonFont(labelFont);

            addButton = new ActionButton(addLabel);
            addButton.setButtonFont(labelFont);


			// The targets panel paints normally and then draws a one-pixel black line under each
			// of the four header labels.
			targetsPanel = new GridPanel() {

		        @Override
		        public void paintComponent(Graphics g) {
		            super.paintComponent(g);
		            g.setColor(Color.black);
		            drawUnderline(g, BuildTargetsUICustomizer.this.getOutputDirLabel(BuildTargetsUICustomizer.this));
		            drawUnderline(g, BuildTargetsUICustomizer.this.getWithVMLabel(BuildTargetsUICustomizer.this));
		            drawUnderline(g, BuildTargetsUICustomizer.this.getWithoutVMLabel(BuildTargetsUICustomizer.this));
		            drawUnderline(g, BuildTargetsUICustomizer.this.getBundleVMLabel(BuildTargetsUICustomizer.this));
		        }

		        // The line runs along the label's bottom pixel row. A label at (10, 0) of size 80
		        // by 16 gets a line from (10, 15) to (89, 15).
		        private void drawUnderline(Graphics g, TextLabel label) {
		            int x = label.getLocation().x;
		            int y = label.getLocation().y;
		            int wt = label.getSize().width;
		            int ht = label.getSize().height;

		            g.drawLine(x, y + ht - 1, x + wt - 1, y + ht - 1);
				}
		    };


            targetsPanel.setBackground(this.getBackground());
            targetsPanel.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));

            buildLayout();
            addListeners();
            ThemeUtil.apply(this);
        }

        /**
         * Lays out the header row and the scroll pane. With VM_PACKS, columns 0 and 1 hold each
         * row's delete button and platform combo, so the output label goes in column 2 and the
         * checkbox and bundle columns become 3, 4 and 5; without it they are 1, 2 and 3.
         */
        public void buildLayout() {
            int row = 0;

            // without VM packs there is no output directory column
            int column = 0;


		   	if (Features.isEnabled(Features.VM_PACKS)) {
			    column = 2;
		        targetsPanel.addComponent(outputDirLabel, column++, row, 1, 1, GridBagConstraints.NONE, new Insets(-3, 10, 5, 20), GridBagConstraints.CENTER, 1.0, 0);
	            noVMColumn = column++;
    			withVMColumn = column++;
    		    bundleColumn = column++;
            } else {
                column = 1;
	            noVMColumn = column++;
    			withVMColumn = column++;
    		    bundleColumn = column++;
			}

            targetsPanel.addComponent(withoutVMLabel, noVMColumn, row, 1, 1, GridBagConstraints.NONE, new Insets(-3, 0, 5, 0), GridBagConstraints.CENTER, 0, 0);
            targetsPanel.addComponent(withVMLabel, withVMColumn, row, 1, 1, GridBagConstraints.NONE, new Insets(-3, 10, 5, 0), GridBagConstraints.CENTER, 0, 0);
            targetsPanel.addComponent(bundleVMLabel, bundleColumn, row, 1, 1, GridBagConstraints.NONE, new Insets(-3, 20, 5, 10), GridBagConstraints.CENTER, 1, 0);

            // The panel scrolls vertically only; the width is never scrolled.
            JScrollPane scrollPane = new JScrollPane(JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED,
                                                     JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);

			scrollPane.setBackground(getBackground());

            scrollPane.setViewportView(targetsPanel);
            // The scroll pane fills this customizer in both directions.
            addComponent(scrollPane, 0, 0, 0, 0, GridBagConstraints.BOTH, new Insets(2, 7, 7, 7), GridBagConstraints.CENTER, 1, 1);

            // row 0 holds the labels, targets start at the next row
            firstRow = ++row;

            layoutButtons();
        }

        /**
         * Places the buttons one row below the last target. With three targets, firstRow 1 puts
         * the targets on rows 1 to 3 and the buttons on row 4.
         */
        private void layoutButtons() {
            int row = firstRow + buildTargetUIs.size();

            // the add button is only shown to VM_PACKS users
            if (Features.isEnabled(Features.VM_PACKS)) {
	            // The add button goes in the platform combo column, which exists only with
	            // VM_PACKS.
	            targetsPanel.addComponent(addButton, 1, row, 1, 1, GridBagConstraints.HORIZONTAL, new Insets(10, 5, 10, 20), GridBagConstraints.NORTHWEST, 1, 1);
            }

            // The toggle spans the two checkbox columns, and the download button sits under the
            // bundle column.
            targetsPanel.addComponent(selectToggle, noVMColumn, row, 2, 1, GridBagConstraints.NONE, new Insets(10, 0, 10, 0), GridBagConstraints.NORTH, 0, 1);
            targetsPanel.addComponent(downloadButton, bundleColumn, row, 1, 1, GridBagConstraints.HORIZONTAL, new Insets(10, 20, 10, 10), GridBagConstraints.NORTH, 1, 1);
        }

        /**
         * The buttons are removed before rows are added or removed and put back by layoutButtons,
         * so they never share a row with a target.
         */
        private void removeButtons() {
            targetsPanel.remove(addButton);
            targetsPanel.remove(selectToggle);
            targetsPanel.remove(downloadButton);
        }

        /**
         * Places one target's components from column 0 in the same order as the header columns set
         * up in buildLayout. The editor component is built against the current configuration.
         */
        private void addTargetRow(int row, GridPanel targetsPanel, BuildTargetUI target) {
            int column = 0;


			if (Features.isEnabled(Features.VM_PACKS)) {
            	targetsPanel.addComponent(target.getDeleteButton(), column++, row, 1, 1, GridBagConstraints.NONE, new Insets(3, 5, 0, 0), GridBagConstraints.WEST, 0, 0);
            	targetsPanel.addComponent(target.getPlatformCombo(), column++, row, 1, 1, GridBagConstraints.HORIZONTAL, new Insets(1, 5, 0, 20), GridBagConstraints.WEST, 1, 0);
			}


			// Now, the Build Target Detail Panel
            targetsPanel.addComponent(target.getEditorComponent(BuildTargetUIController.currentConfiguration), column++, row, 1, 1, GridBagConstraints.HORIZONTAL, new Insets(1, 3, 0, 3), GridBagConstraints.WEST, 1, 0);

			// Now, the Checkbox components
            targetsPanel.addComponent(target.getIncludeCheckBox(), column++, row, 1, 1, GridBagConstraints.NONE, new Insets(3, 0, 0, 0), GridBagConstraints.CENTER, 0, 0);
            targetsPanel.addComponent(target.getOptionCheckBox(), column++, row, 1, 1, GridBagConstraints.NONE, new Insets(3, 10, 0, 0), GridBagConstraints.CENTER, 0, 0);
            targetsPanel.addComponent(target.getLabelCombo(), column++, row, 1, 1, GridBagConstraints.HORIZONTAL, new Insets(3, 20, 0, 10), GridBagConstraints.CENTER, 1, 0);
        }

        /**
         * The list of target rows is empty when initialize calls this; rows added later register
         * their own listeners in addTargetUI.
         */
        public void addListeners() {
            // install UI listeners on all the new BuildTargetUIs
            for (BuildTargetUI target : (Vector<BuildTargetUI>) buildTargetUIs) {
                target.addListeners();
            }

            selectToggle.addActionListener(this);
            downloadButton.addActionListener(this);
            addButton.addActionListener(this);
        }

        /**
         * Hands all configurations to the controller and makes the given configuration current,
         * falling back to index 0 of the installer's list on null. It then syncs the rows and the
         * try button.
         */
        public void setConfiguration(BuildConfiguration configuration) {
            BuildSettings settings = (BuildSettings) getInstaller().getBuildSettings();

            controller.setTargets(getInstaller().getBuildConfigurations());

            if (null != configuration) {
                BuildTargetUIController.currentConfiguration = configuration;
            } else {
                BuildTargetUIController.currentConfiguration = (BuildConfiguration) getInstaller().getBuildConfigurations().get(0);
            }
            refreshTargets();


			updating = true;

            Vector missingPacks = new Vector();
            refreshTryButton();

            updating = false;

			if (missingPacks.size() > 0) {
                showMissingPacks(missingPacks);
            }
        }

        /**
         * Lists each missing pack as an indented line starting with a dash and substitutes the
         * list for #VM_PACKS#. The dialog is made non-modal when the runner is silent.
         */
        private void showMissingPacks(Vector missingVMPacks) {
            IAStatement st = new IAStatement(IAResourceBundle.getValue("Designer.Customizer.TBuild.vmSt"));
            StringBuffer list = new StringBuffer();

            for (int i = 0, e = missingVMPacks.size(); i < e; i++) {
                list.append("    - " + missingVMPacks.elementAt(i) + "\n");
            }
            st.substitute("#VM_PACKS#", list.toString());

            MessageDialog m = new MessageDialog(WindowUtil.getOwnerFrame(this),
                                                IAResourceBundle.getValue("Designer.Customizer.TBuild.vmResourcesNotFound"), st.toString());
            BuildRunner runner = (BuildRunner) BuildRunner.forInstaller(getInstaller());

            if (runner.isSilent()) {
                m.setModal(false);
            }
            m.setVisible(true);
        }

        public void actionPerformed(ActionEvent e) {
    	    Component c = (Component) e.getSource();
	    	BuildSettings s = (BuildSettings) getInstaller().getBuildSettings();

	        // The current flag is applied first and then flipped. For example, the first click
	        // deselects all targets, sets the flag to true and relabels the button Select All; the
	        // next click selects all.
	        if (c == selectToggle) {
    	        setAllBuildTargets(selectAllNext);
    	        selectAllNext = !selectAllNext;
    	        selectToggle.setText(" " + IAResourceBundle.getValue(selectAllNext ? "Designer.Customizer.selectAll" : "Designer.Customizer.deselectAll") + " ");
	            refreshTryButton();
    	        return;
        	}

            // On failure the alert text is a fixed English message that includes the URL, not a
            // resource bundle string.
            if (c == downloadButton) {
	            String url = VM_PACKS_URL;
	            try {
	                BrowserLauncher.openURL(url);
    	        } catch (IOException ioe) {
            	    System.err.println(ioe);

				    StringBuffer message = new StringBuffer();
		            message.append("InstallAnywhere was unable to open the Example Software VMPack web page in your ");
        		    message.append("system's default browser.  To view the web page, please visit the Example Software ");
	                message.append("VMPack web site at: <");
    	            message.append(url);
		            message.append(">.");
		            showAlert(IAResourceBundle.getValue("Designer.Customizer.TBuild.errorOpeningVMwebPage"), message.toString());
				}
	        } else if (c == addButton) {
                // The controller adds a Windows target to the current configuration; its row
                // appears the next time refreshTargets runs.
                controller.addWindowsTarget(BuildTargetUIController.currentConfiguration);
	        }
    	}

		/**
		 * The try button follows whether the controller has a single target ready to launch.
		 */
		private void refreshTryButton() {
	        int count = 0;
	        tryItBttn.setEnabled(controller.isSingleTargetReady());
    	}

	    private void setAllBuildTargets(boolean includeAll) {
    	    controller.setAllBuildTargets(BuildTargetUIController.currentConfiguration, includeAll);
	    }


        /**
         * Brings the row count in line with the current configuration's target count. For example,
         * five targets and three rows give diff 2, so two rows are appended; two targets and three
         * rows give diff -1, so the last row is removed. Every row is then renumbered and rebound,
         * even when diff is 0.
         */
        public void refreshTargets() {
            int number = BuildTargetUIController.currentConfiguration.getBuildTargets().size();
            int diff = number - buildTargetUIs.size();

            if (diff != 0) {
                removeButtons(); // yank buttons, we may need to add/remove rows below
                if (diff > 0) { // add new targets and panels
                    for (int i = 0; i < diff; i++) {
                        addTargetUI();
                    }
                } else {
                    for (int i = 0; i > diff; i--) {
                        removeLastTargetUI();
                    }
                }
                // After rows change, the installer's configuration list is set again through
                // setProperty, passing the same list the installer already holds.
                setProperty(getInstaller(), "buildConfigurations", null, getInstaller().getBuildConfigurations());
                layoutButtons(); // add new buttons and update TBT UI
                }

            // ensure each BuildTarget has configuration and index set
            int index = 0;

            for (BuildTargetUI target : (Vector<BuildTargetUI>) buildTargetUIs) {
                target.setTargetIndex(index);
                target.resetConfiguration(BuildTargetUIController.currentConfiguration);
                index++;
            }
        }

        /**
         * The new row's index is the list size before it is added, and its grid row is the size
         * after adding. Since firstRow is 1, target index i always lands on grid row i + 1.
         */
        private BuildTargetUI addTargetUI() {
            BuildTargetUI target = new BuildTargetUI(controller);
            target.createComponents();
            target.addListeners();
			target.setTargetIndex(buildTargetUIs.size());

            buildTargetUIs.add(target);
            addTargetRow(buildTargetUIs.size(), targetsPanel, target);
            // updateUI makes the panel pick up the added components.
            targetsPanel.updateUI();
            return target;
        }

        /**
         * Only the last row is removed, so the indexes of the remaining rows stay valid.
         */
        private void removeLastTargetUI() {
            BuildTargetUI target = (BuildTargetUI) buildTargetUIs.lastElement();
            buildTargetUIs.remove(target);
            targetsPanel.remove(target.getDeleteButton());

            targetsPanel.remove(target.getIncludeCheckBox());
           	targetsPanel.remove(target.getOptionCheckBox());
            targetsPanel.remove(target.getPlatformCombo());
            targetsPanel.remove(target.getNameField());
            targetsPanel.remove(target.getLabelCombo());
            targetsPanel.updateUI();
        }

        /**
         * These accessors return the labels of the customizer passed in, not of this one; the
         * underline painting passes the enclosing instance.
         */
        public TextLabel getOutputDirLabel(BuildTargetsUICustomizer buildTargetsUICustomizer) {
            return buildTargetsUICustomizer.outputDirLabel;
        }

        public TextLabel getWithVMLabel(BuildTargetsUICustomizer buildTargetsUICustomizer) {
            return buildTargetsUICustomizer.withVMLabel;
        }

        public TextLabel getWithoutVMLabel(BuildTargetsUICustomizer buildTargetsUICustomizer) {
            return buildTargetsUICustomizer.withoutVMLabel;
        }

        public TextLabel getBundleVMLabel(BuildTargetsUICustomizer buildTargetsUICustomizer) {
            return buildTargetsUICustomizer.bundleVMLabel;
        }
    }

    //
    // Assigns tags to each build configuration.
    //
    class BuildConfigTagCustomizer
    extends GridPanel
    implements ActionListener {

	    /**
	     * The left list holds tags associated with the configuration and the right list the
	     * installer's other tags. The move buttons transfer the selected tag between them.
	     */
	    private TextLabel associateLabel;
	    private TextLabel doNotAssociateLabel;
	    private TagList associatedTags;
	    private TagList availableTags;
	    private ActionButton moveLeftButton;
	    private ActionButton moveRightButton;
	    /**
	     * Set by setConfiguration; actionPerformed changes this configuration, so setConfiguration
	     * must run before any move.
	     */
	    private BuildConfiguration configuration;
		private Installer installer;

        public BuildConfigTagCustomizer() {
			initialize();
        }

        private void initialize() {

            associateLabel = new TextLabel(IAResourceBundle.getValue("Designer.Customizer.BuildConfiguration.BuildView.TagTab.lbl.associate"));
            doNotAssociateLabel = new TextLabel(IAResourceBundle.getValue("Designer.Customizer.BuildConfiguration.BuildView.TagTab.lbl.doNotAssociate"));
            // Both tag lists report a third of their natural width. The first preferred size is
            // cached and returned, and is replaced only while its height is under 20. After that
            // only the width changes: natural sizes of 300x10, 300x150 and then 300x400 give
            // 100x10, then 100x150, then 100x150 again.
            associatedTags = new TagList() {

                public Dimension cachedSize;

                @Override
                public Dimension getPreferredSize() {
                    Dimension dim = super.getPreferredSize();

                    dim.width /= 3; // one third of its potential width

                    // keep cachedSize updated w/actual dimensions of this component to avoid jumpy resizes
                    if (cachedSize == null || cachedSize.height < 20) {
                        cachedSize = dim;
                    }

                    cachedSize.width = dim.width;
                    return cachedSize;
                }

                // Writes a third of the real width into the cached preferred size and returns that
                // same object, so a real width of 600 yields 200 until the next getPreferredSize
                // call overwrites it.
                @Override
                public Dimension getSize() {
                    Dimension dim = getPreferredSize(); // look at prefsize

                    if (dim != null) {
                        dim.width = super.getSize().width / 3;
                    }
                    return dim;
                }

                @Override
                public Dimension getMinimumSize() {
                    return getPreferredSize();
                }
            };

            // Same sizing rules as associatedTags, applied to the list of available tags.
            availableTags = new TagList() {

                public Dimension cachedSize;

                @Override
                public Dimension getPreferredSize() {
                    Dimension dim = super.getPreferredSize();

                    dim.width /= 3; // one third of its potential width

                    // keep cachedSize updated w/actual dimensions of this component to avoid jumpy resizes
                    if (cachedSize == null || cachedSize.height < 20) {
                        cachedSize = dim;
                    }

                    cachedSize.width = dim.width;
                    return cachedSize;
                }

                @Override
                public Dimension getSize() {
                    Dimension dim = getPreferredSize(); // look at prefsize

                    if (dim != null) {
                        dim.width = super.getSize().width / 3;
                    }
                    return dim;
                }

                @Override
                public Dimension getMinimumSize() {
                    return getPreferredSize();
                }
            };
            moveLeftButton = new ActionButton(IAResourceBundle.getValue("Designer.BuildConfiguration.tagAssociater.moveLeft"));
            moveRightButton = new ActionButton(IAResourceBundle.getValue("Designer.BuildConfiguration.tagAssociater.moveRight"));

            moveLeftButton.addActionListener(this);
            moveRightButton.addActionListener(this);

            // Selection events from both lists arrive in actionPerformed with the list itself as
            // the source.
            associatedTags.addListener(this);
            availableTags.addListener(this);

            // These initial states do not last; setConfiguration disables both buttons and
            // updateButtons sets them from the selections.
            moveLeftButton.setEnabled(true);
            moveRightButton.setEnabled(true);
		}

		/**
		 * Three columns side by side: the associated list with its label, the two move buttons,
		 * and the available list with its label. All three have a horizontal weight of 1.
		 */
		public void buildLayout() {
        	setFont(Fonts.DEFAULT_FONT);

            associateLabel.setFont(Fonts.LABEL_FONT);
            doNotAssociateLabel.setFont(Fonts.LABEL_FONT);

			GridPanel associateColumn = new GridPanel();
            associateColumn.setBackground(getBackground());

			// The same constraints object is changed and reused for every add, so any field not
			// reset carries over; the move buttons, for example, keep the CENTER anchor set for
			// the associated list.
			GridBagConstraints gbc = new GridBagConstraints(0, 0, 0, 1, 1.0, 0.0, GridBagConstraints.NORTH,
                                                            GridBagConstraints.HORIZONTAL,
                                                            new Insets(0, 0, 0, 0), 0, 0);

			associateColumn.add(associateLabel, gbc);

            gbc.gridx = 0;
            gbc.gridy = 1;
            gbc.gridheight = GridBagConstraints.REMAINDER;
            gbc.gridwidth = GridBagConstraints.REMAINDER;
            gbc.fill = GridBagConstraints.BOTH;
            gbc.anchor = GridBagConstraints.CENTER;
            gbc.weighty = 1.0;
            gbc.weightx = 1.0;

            associateColumn.add(associatedTags, gbc);

			GridPanel moveButtons = new GridPanel();
            moveButtons.setBackground(getBackground());

			gbc.gridx = 0;
            gbc.gridy = 0;
            gbc.gridwidth = 1;
            gbc.gridheight = 1;
            gbc.fill = GridBagConstraints.HORIZONTAL;
            gbc.insets = new Insets(10, 10, 10, 10);
			gbc.weighty = 0.0;

			moveButtons.add(moveLeftButton, gbc);

            gbc.gridx = 0;
            gbc.gridy = 1;
            gbc.gridwidth = 1;
            gbc.gridheight = 1;
            gbc.fill = GridBagConstraints.HORIZONTAL;

			moveButtons.add(moveRightButton, gbc);

			GridPanel doNotAssociateColumn = new GridPanel();
            doNotAssociateColumn.setBackground(getBackground());

			gbc.gridx = 0;
            gbc.gridy = 0;
            gbc.gridheight = 1;
            gbc.gridwidth = GridBagConstraints.REMAINDER;
            gbc.fill = GridBagConstraints.HORIZONTAL;
            gbc.insets = new Insets(0, 0, 0, 0);
            gbc.anchor = GridBagConstraints.NORTH;
            gbc.weightx = 1.0;
            gbc.weighty = 0.0;

			doNotAssociateColumn.add(doNotAssociateLabel, gbc);

            gbc.gridx = 0;
            gbc.gridy = 1;
            gbc.gridwidth = GridBagConstraints.REMAINDER;
            gbc.gridheight = GridBagConstraints.REMAINDER;
            gbc.fill = GridBagConstraints.BOTH;
            gbc.anchor = GridBagConstraints.CENTER;
            gbc.weighty = 1.0;
            gbc.weightx = 1.0;

			doNotAssociateColumn.add(availableTags, gbc);

			GridPanel tagLists = new GridPanel();

            gbc.gridx = 0;
            gbc.gridy = 0;
            gbc.gridwidth = 1;
            gbc.gridheight = GridBagConstraints.REMAINDER;
            gbc.anchor = GridBagConstraints.WEST;
            gbc.fill = GridBagConstraints.BOTH;
            gbc.weighty = 1.0;
            gbc.weightx = 1.0;
			gbc.insets = new Insets(5,5,5,5);

			tagLists.add(associateColumn, gbc);

            gbc.gridx = 1;
            gbc.gridy = 0;
            gbc.gridwidth = 1;
            gbc.gridheight = GridBagConstraints.REMAINDER;
            gbc.fill = GridBagConstraints.BOTH;
            gbc.anchor = GridBagConstraints.CENTER;
            gbc.weighty = 1.0;
            gbc.weightx = 1.0;
			gbc.insets = new Insets(5,5,5,5);

			tagLists.add(moveButtons, gbc);

            gbc.gridx = 2;
            gbc.gridy = 0;
            gbc.gridwidth = 1;
            gbc.gridheight = GridBagConstraints.REMAINDER;
            gbc.fill = GridBagConstraints.BOTH;
            gbc.anchor = GridBagConstraints.EAST;
            gbc.weighty = 1.0;
            gbc.weightx = 1.0;
			gbc.insets = new Insets(5,5,5,5);

            tagLists.add(doNotAssociateColumn, gbc);

            gbc.gridx = 0;
            gbc.gridy = 0;
            gbc.gridwidth = GridBagConstraints.REMAINDER;
            gbc.gridheight = GridBagConstraints.REMAINDER;
            gbc.fill = GridBagConstraints.BOTH;
            gbc.anchor = GridBagConstraints.NORTHWEST;
            gbc.weighty = 1.0;
            gbc.weightx = 1.0;

			this.add(tagLists, gbc);

            tagLists.setBackground(getBackground());
            setBackground(getBackground());
		}

		/**
		 * Splits every installer tag between the two lists according to whether the configuration
		 * already contains it. A null tag enumeration leaves both lists empty.
		 */
		public void setConfiguration(BuildConfiguration c, Installer i) {
			configuration = c;
			installer = i;

        	associatedTags.clear();
	        availableTags.clear();

    	    moveLeftButton.setEnabled(false);
	        moveRightButton.setEnabled(false);

            for (Enumeration e = installer.getTagsEnumeration(); e != null && e.hasMoreElements(); ) {
     	   		Tag tag = (Tag) e.nextElement();

        		if (c.isThisTagPresentInBuildConfiguration(tag)) {
            		associatedTags.add(tag);
            	}
				else {
                	availableTags.add(tag);
            	}
            }
            updateButtons();
		}

		/**
		 * Associate is enabled only when the available list has a selected item, and disassociate
		 * only when the associated list has one.
		 */
		private void updateButtons() {
	        if (availableTags.getItemCount() > 0 && availableTags.selectedItem() != null) {
    	    	moveLeftButton.setEnabled(true);
			}
     	    else {
        		moveLeftButton.setEnabled(false);
            }
            if (associatedTags.getItemCount() > 0 && associatedTags.selectedItem() != null) {
            	moveRightButton.setEnabled(true);
            }
     	    else {
        		moveRightButton.setEnabled(false);
            }
       	}

	    public void actionPerformed(ActionEvent e) {
    	    Object source = e.getSource();
			// The tag is removed from the configuration and moved to the available list, and the
			// project is marked unsaved. The first associated tag is then selected, or the first
			// available one when none is left.
			if (source == moveRightButton) {
        		if (associatedTags.getItemCount() > 0) {
		            Object item = associatedTags.selectedItem();
            		if (item != null && item instanceof Tag) {
                		Tag deSelectedTag = (Tag) item;
                		configuration.removeTagFromConfiguration(deSelectedTag);
            			associatedTags.remove(deSelectedTag);
                		availableTags.add(deSelectedTag);
						getInstaller().setSaveDirty(true);
            		}
        		}
        		if (associatedTags.getItemCount() > 0) {
        			associatedTags.requestFocus();
            		associatedTags.select(0);
				}
		        else {
            		if (availableTags.getItemCount() > 0) {
        				availableTags.requestFocus();
        				availableTags.select(0);
            		}
        		}
        		updateButtons();
    		}
			else if (source == moveLeftButton) {
	        	if (availableTags.getItemCount() > 0) {
    	            Object item = availableTags.selectedItem();
        	        if (item != null && item instanceof Tag) {
            	        Tag selectedTag = (Tag) item;
                	    configuration.associateTagToConfiguration(selectedTag);
                    	availableTags.remove(selectedTag);
                    	associatedTags.add(selectedTag);
	                    getInstaller().setSaveDirty(true);
                	}
            	}
    	        if (availableTags.getItemCount() > 0) {
        	        availableTags.requestFocus();
            	    availableTags.select(0);
            	}
			    else {
	                if (associatedTags.getItemCount() > 0) {
    	                associatedTags.requestFocus();
        	            associatedTags.select(0);
            	    }
            	}
		        updateButtons();
    	   	}
	       	else if (source == associatedTags) {
    	        availableTags.clearSelection();
        	    updateButtons();
        	}
			else if (source == availableTags) {
        	    associatedTags.clearSelection();
		        updateButtons();
        	}
	    }
	}

    // ///////////////////////////////////////////support class

    class BuildConfigurationsCustomizer extends GridPanel implements ActionListener {
        private ComboBox configCombo;
        private ActionButton addButton;
        private ActionButton removeButton;
        private ActionButton renameButton;
        private ActionButton copyButton;
        private TextLabel selectLabel;
        private CheckBox addToBuildCheck;
        private GridPanel topPanel;
        private JPanel listPanel;

        public BuildConfigurationsCustomizer() {
			initialize();
        }

        /**
         * Null when the combo is missing or nothing is selected.
         */
        public BuildConfiguration getSelectedConfiguration() {
	        BuildConfiguration configName = null;
   	        if (configCombo != null) {
       	        configName = (BuildConfiguration) configCombo.getSelectedItem();
           	}
           	return configName;
        }

        private void initialize() {
            configCombo = new ComboBox();
            configCombo.addActionListener(this);

            addButton = new ActionButton(IAResourceBundle.getValue("Designer.Customizer.BuildConfigurations.BuildView.btn.AddButton"));
            removeButton = new ActionButton(IAResourceBundle.getValue("Designer.Customizer.BuildConfigurations.BuildView.btn.RemoveButton"));
            renameButton = new ActionButton(IAResourceBundle.getValue("Designer.Customizer.BuildConfigurations.BuildView.btn.RenameButton"));
            copyButton = new ActionButton(IAResourceBundle.getValue("Designer.Customizer.BuildConfigurations.BuildView.btn.CopyButton"));
            addButton.addActionListener(this);
            removeButton.addActionListener(this);
            renameButton.addActionListener(this);
            copyButton.addActionListener(this);

            selectLabel = new TextLabel(IAResourceBundle.getValue("Designer.Customizer.BuildConfigurations.BuildView.lbl.selectBuildConfiguration"));
            topPanel = new GridPanel();
            listPanel = new JPanel();

            addToBuildCheck = new CheckBox(IAResourceBundle.getValue("Designer.Customizer.BuildConfigurations.BuildView.cb.addToProjectBuild"));

			addToBuildCheck.addActionListener(this);


		}

        /**
         * Reloads the combo from the installer's list. A given configuration is selected and
         * shown; with null, the combo's own selection is shown if the combo has any items.
         */
        public void refresh(Installer i, BuildConfiguration configuration) {
            configCombo.setItems(i.getBuildConfigurations());

            if (null != configuration) {
                configCombo.setSelectedItem(configuration);
                showConfiguration(configuration);
            } else if (configCombo.getItemCount() > 0) {
                BuildConfiguration bc = (BuildConfiguration) configCombo.getSelectedItem();
                showConfiguration(bc);
            }
        }

        /**
         * Row 0 holds the label; row 1 holds the combo, spanning two columns, and the checkbox in
         * column 2. The button list from buildList goes below the top panel.
         */
        public void buildTop() {
            setFont(Fonts.DEFAULT_FONT);
            listPanel.setBackground(getBackground());
            topPanel.setBackground(getBackground());

            buildList();

            selectLabel.setFont(Fonts.LABEL_FONT);

			GridBagConstraints tpConstraints = new GridBagConstraints(0, 0, 1, 1, 1.0, 0.0, GridBagConstraints.NORTHWEST,
                                                       GridBagConstraints.HORIZONTAL, new Insets(0, 0, 10, 100), 0, 0);

            topPanel.add(selectLabel, tpConstraints);

            tpConstraints.gridx = 0;
            tpConstraints.gridy = 1;
            tpConstraints.gridheight = 1;
            tpConstraints.gridwidth = 2;

			tpConstraints.fill = GridBagConstraints.HORIZONTAL;
            tpConstraints.insets = new Insets(0, 0, 0, 85);

			topPanel.add(configCombo, tpConstraints);

			tpConstraints.gridx = 2;
            tpConstraints.gridy = 1;
            tpConstraints.gridheight = 1;
            tpConstraints.gridwidth = 1;
            tpConstraints.fill = GridBagConstraints.HORIZONTAL;

			topPanel.add(addToBuildCheck, tpConstraints);

			add(topPanel, new GridBagConstraints(0, 0, 0, 1, 1.0, 1.0, GridBagConstraints.NORTHWEST,
                                                GridBagConstraints.BOTH, new Insets(5, 0, 5, 0), 0, 0));


            add(listPanel, new GridBagConstraints(0, 1, 0, 1, 1.0, 1.0, GridBagConstraints.NORTHWEST,
                                                GridBagConstraints.BOTH, new Insets(5, 0, 5, 0), 0, 0));

            setBackground(getBackground());
        }

        /**
         * The four action buttons take columns 0 to 3, with an empty label in column 4; each
         * button has a right inset of 60.
         */
        public void buildList() {
            listPanel.setLayout(new GridBagLayout());

			GridPanel buttonPanel = new GridPanel();
	        buttonPanel.setBackground(getBackground());

			GridBagConstraints gbc = new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0, GridBagConstraints.NORTHWEST,
                                                GridBagConstraints.BOTH, new Insets(2, 0, 5, 60), 0, 0);

			buttonPanel.add(addButton, gbc);

            gbc.gridx = 1;
            gbc.gridy = 0;
            gbc.gridwidth = 1;
            gbc.gridheight = 1;

			buttonPanel.add(copyButton, gbc);

            gbc.gridx = 2;
            gbc.gridy = 0;
            gbc.gridwidth = 1;
            gbc.gridheight = 1;

			buttonPanel.add(renameButton, gbc);

            gbc.gridx = 3;
            gbc.gridy = 0;
            gbc.gridwidth = 1;
            gbc.gridheight = 1;

			buttonPanel.add(removeButton, gbc);

            gbc.gridx = 4;
            gbc.gridy = 0;
            gbc.gridwidth = 1;
            gbc.gridheight = 1;

			buttonPanel.add(new TextLabel(""), gbc);

			gbc = new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0, GridBagConstraints.NORTHWEST,
                                                GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0);

			listPanel.add(buttonPanel, gbc);
		}

        /**
         * The central refresh for a chosen configuration: it becomes current, the target rows are
         * rebuilt, and the settings, tags and locales tabs reload when their features are enabled.
         * The checkbox and the output controls then follow the configuration.
         */
        public void showConfiguration(BuildConfiguration c) {
            BuildTargetUIController.currentConfiguration = c;
            updateBuildTargetUI();


			if (Features.isEnabled(Features.PROFESSIONAL)) {
				buildDistributionCust.refresh();
				
				tagCustomizer.setConfiguration(c, getInstaller());
			}
			
			if (Features.isEnabled(Features.LOCALIZED)) {
				localesCustomizer.setConfiguration(c, getInstaller());
			}
	
            addToBuildCheck.setSelected(c.isAddToProjectBuild());
			setCurrentBuildConfiguration(c);

            // Remove is disabled when one configuration or none remains, so the last configuration
            // cannot be removed here.
            if (configCombo.getItemCount() <= 1) {
                removeButton.setEnabled(false);
            } else {
                removeButton.setEnabled(true);
            }

            // While locked, the output field keeps its text, and the branch below disables open,
            // web and try.
            if (!controller.isLocked()) {
                installerFolderTF.setText(c.getBuildOutputLocation());
            }

            if (c != null && c.getBuildOutputLocation() != null && !c.getBuildOutputLocation().trim().equals("") && !controller.isLocked()) {
                openFolderBttn.setEnabled(true);
                tryWebBttn.setEnabled(controller.isWebInstallerAvailable());
                tryItBttn.setEnabled(controller.isSingleTargetReady());
                // The launcher combo appears only when there are several targets and one is ready
                // to launch, and its items are refreshed from the controller.
                launcherSelectionComboBox.setVisible(controller.hasMultipleTargets() && controller.isSingleTargetReady());
                launcherSelectionComboBox.setItems(controller.getTargetsForPlatform());
            } else {
                launcherSelectionComboBox.setVisible(false);
                openFolderBttn.setEnabled(false);
                tryWebBttn.setEnabled(false);
                tryItBttn.setEnabled(false);
            }
            this.repaint();
        }

        public void actionPerformed(ActionEvent e) {
            Object source = e.getSource();
            if (source == addButton) {
                // A fixed 300 by 125 modal dialog asks for the name of the new configuration.
                final ModalDialog dialog = new ModalDialog(WindowUtil.getOwnerFrame(this), IAResourceBundle.getValue("Designer.Customizer.BuildConfigurations.BuildView.addConfiguration.dialogTitle"), true);
                dialog.setSize(300, 125);
                dialog.setResizable(false);

                Container mainPanel = new GridPanel();
                final InputField nameField = new InputField();

                final ActionButton okButton = new ActionButton(IAResourceBundle.getValue("Designer.Customizer.ok"));
                final ActionButton cancelButton = new ActionButton(IAResourceBundle.getValue("Designer.Customizer.cancel"));

                // OK is enabled only while the trimmed text is non-empty; it starts disabled
                // further down.
                nameField.addCaretListener(new CaretListener() {
                    public void caretUpdate(CaretEvent e) {
                        if (nameField.getText() == null || nameField.getText().trim().equals("")) {
                            okButton.setEnabled(false);
                        } else {
                            okButton.setEnabled(true);
                        }
                    }
                });
                okButton.addActionListener(new ActionListener() {
                    public void actionPerformed(ActionEvent event) {
                        if (event.getSource() == okButton) {
                            if (nameField.getText() != null || !nameField.getText().equals("")) {
                                // The trimmed name is checked in order: more than 60 characters
                                // shows the too-long message and keeps the text; then an invalid
                                // name is reported ahead of a duplicate. Both of those clear the
                                // field and keep the dialog open.
                                String name = nameField.getText().trim();
                                boolean isDuplicate = getInstaller().isDuplicateBuildConfigurationName(name);
                                boolean isValid = BuildConfiguration.isValidName(name);

                                if (name.length() > 60) {
                                    JOptionPane.showMessageDialog(null, IAResourceBundle.getValue("Designer.BuildConfiguraiton.name.tooLong"));
                                } else if (isDuplicate || !isValid) {
                                    if (!isValid) {
                                        JOptionPane.showMessageDialog(null, "<html>" + IAResourceBundle.getValue("Designer.BuildConfiguration.name.invalidName") + "</html>");
                                    } else {
                                        JOptionPane.showMessageDialog(null, IAResourceBundle.getValue("Designer.BuildConfiguration.name.duplicate"));
                                    }
                                    nameField.setText("");
                                } else {
                                    // A new configuration is associated with every tag the
                                    // installer defines.
                                    BuildConfiguration c = BuildConfiguration.generateNewBuildConfiguration(name);

      	                            // Associate all tags to a newly added configuration
      	                            Enumeration tags = getInstaller().getTagsEnumeration();
      	                            
    	                            if (tags != null) {
	        	                        while (tags.hasMoreElements()) {
		        	                        c.associateTagToConfiguration((Tag) tags.nextElement());
	        	                        }
        	                        }
          	                     
                                    // The configuration is added to both the combo and the
                                    // installer's list, selected and shown, and the project is
                                    // marked unsaved.
                                    configCombo.addItem(c);
                                    getInstaller().getBuildConfigurations().add(c);
                                    configCombo.setSelectedItem(c);
                                    dialog.dispose();

                                    showConfiguration(c);
                                    getInstaller().setSaveDirty(true);
                                }
                            }
                        }
                    }
                });
                cancelButton.addActionListener(new ActionListener() {
                    public void actionPerformed(ActionEvent event) {
                        if (event.getSource() == cancelButton) {
                            dialog.dispose();
                        }
                    }
                });

                GridBagConstraints gbc = new GridBagConstraints(0, 0, 0, 1, 1.0, 1.0, GridBagConstraints.NORTHWEST,
                                                                GridBagConstraints.BOTH,
                                                                new Insets(5, 5, 5, 5), 0, 0);

                mainPanel.add(new TextLabel(IAResourceBundle.getValue("Designer.Customizer.BuildConfigurations.BuildView.addConfiguration.dialogSubject")), gbc);

                gbc.gridx = 0;
                gbc.gridy = 1;
                gbc.gridwidth = GridBagConstraints.REMAINDER;
                gbc.gridheight = 1;

                mainPanel.add(nameField, gbc);

        		JPanel buttonPane = new JPanel();
        		buttonPane.add(okButton);
        		buttonPane.add(cancelButton);

                // place the buttons in column 2
                    gbc.gridx = 2;
            		gbc.gridy = 2;
		            gbc.gridwidth = 1;
            		gbc.gridheight = 1;
            		gbc.anchor = GridBagConstraints.SOUTHEAST;
            		gbc.fill = GridBagConstraints.NONE;

					mainPanel.add(buttonPane, gbc);

					cancelButton.setEmphasized(true);
					okButton.setEmphasized(true);

                okButton.setEnabled(false);

                // Closing the window disposes the dialog, the same as Cancel.
                dialog.addWindowListener(new WindowAdapter() {
                    @Override
                    public void windowClosing(WindowEvent e) {
                        dialog.dispose();
                    }
                });
                dialog.getContentPane().add(mainPanel);
                dialog.show();
            } else if (source == addToBuildCheck) {
                // The checkbox state is written straight into the selected configuration, and the
                // project is marked unsaved.
                BuildConfiguration selectedItem = (BuildConfiguration) configCombo.getSelectedItem();
                boolean isSelected = addToBuildCheck.isSelected();
                selectedItem.setAddToProjectBuild(isSelected);
                getInstaller().setSaveDirty(true);
            } else if (source == configCombo) {
                // A new combo selection becomes the current configuration and is shown.
                BuildTargetUIController.currentConfiguration = (BuildConfiguration) configCombo.getSelectedItem();
                showConfiguration((BuildConfiguration) configCombo.getSelectedItem());
            } else if (source == copyButton) {
                // An index of -1 means nothing is selected, so an error dialog is shown instead of
                // the copy dialog.
                if (configCombo.getSelectedIndex() == -1) {
                    JOptionPane.showMessageDialog(null, IAResourceBundle.getValue("Designer.Customizer.BuildConfigurations.BuildView.copyConfiguration.noselection.dialogTitle"),
                                                  IAResourceBundle.getValue("Designer.Customizer.BuildConfigurations.BuildView.copyConfiguration.noselection.dialogSubject"),
                                                  JOptionPane.ERROR_MESSAGE);
                } else {
                    final ModalDialog dialog = new ModalDialog(WindowUtil.getOwnerFrame(this), IAResourceBundle.getValue("Designer.Customizer.BuildConfigurations.BuildView.copyConfiguration.dialogTitle"), true);
                    dialog.setSize(300, 125);
                    dialog.setResizable(false);
                    Container mainPanel = new GridPanel();
                    final InputField nameField = new InputField();

                    final ActionButton okButton = new ActionButton(IAResourceBundle.getValue("Designer.Customizer.ok"));
                    final ActionButton cancelButton = new ActionButton(IAResourceBundle.getValue("Designer.Customizer.cancel"));

                    nameField.addCaretListener(new CaretListener() {
                        public void caretUpdate(CaretEvent e) {
                            if (nameField.getText() == null || nameField.getText().trim().equals("")) {
                                okButton.setEnabled(false);
                            } else {
                                okButton.setEnabled(true);
                            }
                        }
                    });
                    okButton.addActionListener(new ActionListener() {
                        public void actionPerformed(ActionEvent event) {
                            if (event.getSource() == okButton) {
                                // Name checks are the same as for a new configuration; the new
                                // name is then applied to a copy of the selected configuration.
                                if (nameField.getText() != null || !nameField.getText().trim().equals("")) {
                                    String name = nameField.getText().trim();
                                    boolean isDuplicate = getInstaller().isDuplicateBuildConfigurationName(name);
                                    boolean isValid = BuildConfiguration.isValidName(name);
                                    if (name.length() > 60) {
                                        JOptionPane.showMessageDialog(null, IAResourceBundle.getValue("Designer.BuildConfiguraiton.name.tooLong"));
                                    } else if (isDuplicate || !isValid) {
                                        if (!isValid) {
                                            JOptionPane.showMessageDialog(null, "<html>" + IAResourceBundle.getValue("Designer.BuildConfiguration.name.invalidName") + "</html>");
                                        } else {
                                            JOptionPane.showMessageDialog(null, IAResourceBundle.getValue("Designer.BuildConfiguration.name.duplicate"));
                                        }
                                        nameField.setText("");
                                    } else {
                                        BuildConfiguration c = null;
                                        c = BuildConfiguration.generateCopyOfBuildConfiguration((BuildConfiguration) configCombo.getSelectedItem(), name);

                                        // A null copy leaves the combo and the installer unchanged
                                        // and keeps the dialog open.
                                        if (c != null) {
	                                         configCombo.addItem(c);
    		                                 configCombo.setSelectedItem(c);
    		                                 getInstaller().getBuildConfigurations().add(c);
		                                     dialog.dispose();
                		                     showConfiguration(c);
                                		 	 getInstaller().setSaveDirty(true);
                                    	}
                                	}
                                }
                            }
                        }
                    });
                    cancelButton.addActionListener(new ActionListener() {
                        public void actionPerformed(ActionEvent event) {
                            if (event.getSource() == cancelButton) {
                                dialog.dispose();
                            }
                        }
                    });

                    GridBagConstraints gbc = new GridBagConstraints(0, 0, 0, 1, 1.0, 1.0, GridBagConstraints.NORTHWEST,
                                                                    GridBagConstraints.BOTH,
                                                                    new Insets(5, 5, 5, 5), 0, 0);
                    mainPanel.add(new TextLabel(IAResourceBundle.getValue("Designer.Customizer.BuildConfigurations.BuildView.copyConfiguration.dialogSubject")), gbc);

                    gbc.gridx = 0;
                    gbc.gridy = 1;
                    gbc.gridwidth = GridBagConstraints.REMAINDER;
                    gbc.gridheight = 1;

                    mainPanel.add(nameField, gbc);

					JPanel buttonPane = new JPanel();
					buttonPane.add(okButton);
					buttonPane.add(cancelButton);

                    // place the buttons in column 2
                        gbc.gridx = 2;
                    	gbc.gridy = 2;
                    	gbc.gridwidth = 1;
                    	gbc.gridheight = 1;
                    	gbc.anchor = GridBagConstraints.SOUTHEAST;
                    	gbc.fill = GridBagConstraints.NONE;

					mainPanel.add(buttonPane, gbc);
					cancelButton.setEmphasized(true);
					okButton.setEmphasized(true);

                    okButton.setEnabled(false);

                    dialog.addWindowListener(new WindowAdapter() {
                        @Override
                        public void windowClosing(WindowEvent e) {
                            dialog.dispose();
                        }
                    });
                    dialog.getContentPane().add(mainPanel);
                    dialog.show();
                }

            } else if (source == removeButton) {
                if (configCombo.getSelectedIndex() == -1) {
                    JOptionPane.showMessageDialog(WindowUtil.getOwnerFrame(this), IAResourceBundle.getValue("Designer.Customizer.BuildConfigurations.BuildView.remove.error.dialogTitle"),
                                                  IAResourceBundle.getValue("Designer.Customizer.BuildConfigurations.BuildView.remove.error.dialogSubject"),
                                                  JOptionPane.ERROR_MESSAGE);
                } else {
                    // The removal happens only when the answer is 0, which is
                    // JOptionPane.YES_OPTION, and more than one configuration exists.
                    int selectedValue = JOptionPane.showConfirmDialog(WindowUtil.getOwnerFrame(this), IAResourceBundle.getValue("Designer.Customizer.BuildConfigurations.BuildView.remove.dialogTitle"),
                    													IAResourceBundle.getValue("Designer.Customizer.BuildConfigurations.BuildView.remove.dialogSubject"),
                                                                  		JOptionPane.YES_NO_OPTION);

                    if (selectedValue == 0 && configCombo.getItemCount() > 1) {
                        BuildConfiguration c = (BuildConfiguration) configCombo.getSelectedItem();
                        configCombo.removeItem(c);
                        configCombo.setSelectedIndex(0); // select the first remaining configuration
                        // The configuration is removed from the combo and from the installer, and
                        // the first remaining one is shown.
                        getInstaller().getBuildConfigurations().remove(c);
                        showConfiguration((BuildConfiguration) configCombo.getSelectedItem());
                        // The removed configuration's output folder is deleted from disk after the
                        // screen has moved to another configuration.
                        deleteRecursively(new File(c.getBuildOutputLocation()));
                        c = null;
                        getInstaller().setSaveDirty(true);
                    }
                }


            } else if (source == renameButton) {
                // The rename dialog uses the same layout and name checks as the add dialog.
                final ModalDialog dialog = new ModalDialog(WindowUtil.getOwnerFrame(this), IAResourceBundle.getValue("Designer.Customizer.BuildConfigurations.BuildView.rename.dialogTitle"), true);
                dialog.setSize(300, 125);
                dialog.setResizable(false);

                Container mainPanel = new GridPanel();
                final InputField nameField = new InputField();

                final ActionButton okButton = new ActionButton(IAResourceBundle.getValue("Designer.Customizer.ok"));
                final ActionButton cancelButton = new ActionButton(IAResourceBundle.getValue("Designer.Customizer.cancel"));

                nameField.addCaretListener(new CaretListener() {
                    public void caretUpdate(CaretEvent e) {
                        if (nameField.getText() == null || nameField.getText().trim().equals("")) {
                            okButton.setEnabled(false);
                        } else {
                            okButton.setEnabled(true);
                        }
                    }
                });
                okButton.addActionListener(new ActionListener() {
                    public void actionPerformed(ActionEvent event) {
                        if (event.getSource() == okButton) {
                            if (nameField.getText() != null || !nameField.getText().equals("")) {
                                String name = nameField.getText().trim();
                                boolean isDuplicate = getInstaller().isDuplicateBuildConfigurationName(name);
                                boolean isValid = BuildConfiguration.isValidName(name);
                                if (name.length() > 60) {
                                    JOptionPane.showMessageDialog(null, IAResourceBundle.getValue("Designer.BuildConfiguraiton.name.tooLong"));
                                } else if (isDuplicate || !isValid) {
                                    if (!isValid) {
                                        JOptionPane.showMessageDialog(null, "<html>" + IAResourceBundle.getValue("Designer.BuildConfiguration.name.invalidName") + "</html>");
                                    } else {
                                        JOptionPane.showMessageDialog(null, IAResourceBundle.getValue("Designer.BuildConfiguration.name.duplicate"));
                                    }
                                    nameField.setText("");
                                } else {
                                    BuildConfiguration c = (BuildConfiguration) configCombo.getSelectedItem();
                                    c.setBuildOutputLocation("");
                                    String previousName = c.getName();
                                    c.setName(name);
                                    String buildOutputLocation = c.getBuildOutputLocation();
                                    // When the location read back is non-blank and contains the
                                    // previous name with spaces turned into underscores, each
                                    // occurrence is replaced by the new name in the same form; for
                                    // example, My_Config becomes Release_2. replaceAll treats the
                                    // old name as a regular expression.
                                    if (buildOutputLocation != null && !buildOutputLocation.trim().equals("")) {
                                        if (buildOutputLocation.indexOf(previousName.replace(' ', '_')) != -1) {
                                            c.setBuildOutputLocation(buildOutputLocation.replaceAll(previousName.replace(' ', '_'), name.replace(' ', '_')));
                                        }
                                    }

                                    dialog.dispose();

                                    showConfiguration(c);
                                    // The renamed configuration is selected again after being
                                    // shown, and the project is marked unsaved.
                                    configCombo.setSelectedItem(c);
                                    getInstaller().setSaveDirty(true);
                                }
                            }
                        }
                    }
                });
                cancelButton.addActionListener(new ActionListener() {
                    public void actionPerformed(ActionEvent event) {
                        if (event.getSource() == cancelButton) {
                            dialog.dispose();
                        }
                    }
                });

                GridBagConstraints gbc = new GridBagConstraints(0, 0, 0, 1, 1.0, 1.0, GridBagConstraints.NORTHWEST,
                                                                GridBagConstraints.BOTH,
                                                                new Insets(5, 5, 5, 5), 0, 0);
                mainPanel.add(new TextLabel(IAResourceBundle.getValue("Designer.Customizer.BuildConfigurations.BuildView.rename.dialogSubject")), gbc);

                gbc.gridx = 0;
                gbc.gridy = 1;
                gbc.gridwidth = GridBagConstraints.REMAINDER;
                gbc.gridheight = 1;

                mainPanel.add(nameField, gbc);

				JPanel buttonPane = new JPanel();
				buttonPane.add(okButton);
				buttonPane.add(cancelButton);

        		// place the buttons in column 2
	            	gbc.gridx = 2;
		            gbc.gridy = 2;
        		    gbc.gridwidth = 1;
		            gbc.gridheight = 1;
        		    gbc.anchor = GridBagConstraints.SOUTHEAST;
        		    gbc.fill = GridBagConstraints.NONE;


				mainPanel.add(buttonPane, gbc);

				cancelButton.setEmphasized(true);
		        okButton.setEmphasized(true);

	            okButton.setEnabled(false);

    	        dialog.addWindowListener(new WindowAdapter() {
                    @Override
                    public void windowClosing(WindowEvent e) {
        	            dialog.dispose();
            	    }
            	});
                dialog.getContentPane().add(mainPanel);
                dialog.show();
            }
        }

        /**
         * Deletes depth first: files are deleted, subfolders are handled recursively, and then the
         * folder itself is deleted. Only the result of deleting the top-level file is returned,
         * and a file that does not exist gives false.
         */
        private boolean deleteRecursively(File file) {
            File[] children;

            if (file.exists()) {
                children = file.listFiles();
                for (int i = 0; i < children.length; i++) {
                    if (children[i].isDirectory()) {
                        deleteRecursively(children[i]);
                    } else {
                        children[i].delete();
                    }
                }
            }
            return file.delete();
        }

        /**
         * Returns the combo of the customizer passed in, not of this one.
         */
        public ComboBox getConfigCombo(BuildConfigurationsCustomizer buildConfigurationsCustomizer) {
            return buildConfigurationsCustomizer.configCombo;
        }
    }

    // /////////////////////////////////////////support class
    class BuildLogCustomizer extends GridPanel implements ActionListener {
        private LogArea logArea;
        private ActionButton clearButton;
        private ActionButton refreshButton;
        /**
         * Set by the first ensureLoaded call; refresh and clear reload the log whether or not it
         * is set.
         */
        private boolean loaded = false;

        public BuildLogCustomizer() {
        }

        public void initialize() {
            // no wrapping, not editable
            logArea = new LogArea();
            logArea.setWrapping(false);
            logArea.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS);
            logArea.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);

            logArea.setFont(Fonts.DEFAULT_FONT);
            logArea.setEditable(false);
            logArea.setBackground(Color.white);

            String labels[] = {IAResourceBundle.getValue("Designer.Customizer.TBuild.clearLog"),
                               IAResourceBundle.getValue("Designer.Customizer.TBuild.refreshLog")};

            // Each log button receives both labels along with its own.
            clearButton = new ActionButton(labels[0], labels);
            refreshButton = new ActionButton(labels[1], labels);

            buildLayout();
            addListeners();
            ThemeUtil.apply(this);
        }

        public void buildLayout() {
            GridPanel logPanel = new GridPanel();
            logPanel.setBackground(this.getBackground());

            logPanel.setBorder(BorderFactory.createTitledBorder(new GroupBorder(),
                                                                " " + IAResourceBundle.
                                                                getValue("Designer.Customizer.TBuild.buildLog") + " ", TitledBorder.LEFT,
                                                                TitledBorder.TOP,
                                                                Fonts.TITLE_FONT));
            logPanel.addComponent(logArea, 0, 0, 0, 1, GridBagConstraints.BOTH,
                                  new Insets(3, 10, 0, 10), GridBagConstraints.WEST,
                                  1, 1);

            // Refresh is anchored east and takes the extra horizontal space, which pushes both
            // buttons to the right edge.
            logPanel.addComponent(refreshButton, 0, 1, 1, 1, GridBagConstraints.NONE,
                                  new Insets(10, 10, 10, 0), GridBagConstraints.EAST,
                                  1, 0);

            logPanel.addComponent(clearButton, 1, 1, 0, 1, GridBagConstraints.NONE,
                                  new Insets(10, 10, 10, 10), GridBagConstraints.EAST,
                                  0, 0);

            addComponent(logPanel, 0, 0, 0, 0, GridBagConstraints.BOTH,
                         new Insets(5, 10, 10, 10), GridBagConstraints.WEST,
                         1, 1);
        }

        public void addListeners() {
            clearButton.addActionListener(this);
            refreshButton.addActionListener(this);

        }

        /**
         * Loads the log file the first time it is called and scrolls
         * the log area to its end.
         */
        public synchronized void ensureLoaded() {
            if (loaded == false) {
                loaded = true;
                loadLog();
            }
            logArea.getVerticalScrollBar().setValue(Integer.MAX_VALUE);
        }

        public void loadLog() {
            // A missing log file shows placeholder text at once. Otherwise a background thread
            // clears the area and reads the file as UTF-8, one line at a time.
            if (BuildLogFile.getLogFile().exists()) {
                Thread checkLogThread = new Thread() {
                    @Override
                    public void run() {
                        try {
                            getLogArea(BuildLogCustomizer.this).setText("");
                            BufferedReader is = new BufferedReader(new InputStreamReader(new FileInputStream(BuildLogFile.getLogFile()), "UTF-8"));
                            String line = is.readLine();
                            while (line != null) {
                                // Each line is appended followed by the platform line separator,
                                // since readLine strips the original line ending.
                                getLogArea(BuildLogCustomizer.this).append(line);
                                getLogArea(BuildLogCustomizer.this).append(System.getProperty("line.separator"));
                                line = is.readLine();
                            }
                            is.close();
                            is = null;
                            getLogArea(BuildLogCustomizer.this).getVerticalScrollBar().setValue(Integer.MAX_VALUE);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                };
                checkLogThread.start();
            } else {
                logArea.setText(IAResourceBundle.getValue("Designer.Customizer.TBuild.logDoesNotYetExist"));
            }
        }

        public void actionPerformed(ActionEvent e) {
            Component c = (Component) e.getSource();
            if (c == clearButton) {
                // Clearing is offered only when a log file exists, and asks for confirmation
                // first.
                if (BuildLogFile.getLogFile().exists()) {
                    MessageDialog dialog = null;
                    dialog = new MessageDialog(WindowUtil.getOwnerFrame(TBuild.this),
                                               IAResourceBundle.
                                               getValue("Designer.Customizer.iaDesigner"),
                                               IAResourceBundle.
                                               getValue("Designer.Customizer.TBuild.deleteExistingLog"),
                                               IAResourceBundle.
                                               getValue("Designer.Customizer.TBuild.qReallyReplaceLog"));

                    dialog.setDefaultButtonLabel(IAResourceBundle.
                                                 getValue("Designer.Customizer.delete"));
                    dialog.setCancelButtonVisible(true);
                    dialog.setVisible(true);
                    int lastButton = dialog.getLastButtonPressed();
                    // Only a button result of 1 deletes the log, creates an empty file in its
                    // place and reloads the area; if creation fails, an error text replaces the
                    // log.
                    if (lastButton == 1) {
                        //Delete existing log
                        BuildLogFile.getLogFile().delete();
                        try {
                            BuildLogFile.getLogFile().createNewFile();
                        } catch (IOException ioe) {
                            logArea.setText("BuildLog cannot be created");
                        }
                        loadLog();
                    }
                    dialog = null;

                }

            } else if (c == refreshButton) {
                loadLog();
            }
        }

        public LogArea getLogArea(BuildLogCustomizer buildLogCustomizer) {
            return buildLogCustomizer.logArea;
        }
    }

    // /////////////////////////////////////////support class
    // here lives Build Settings for a given BuildConfig
    class BuildDistributionCustomizer extends GridPanel implements
        ActionListener, ItemListener {
        private CheckBox optimizeRecommended;
        private CheckBox optimizeInstaller;
        private CheckBox optimizeModule;
        private CheckBox webInstallers;
        private CheckBox cdRomInstallers;
        private CheckBox templateModule;
        private CheckBox readOnlyModule;
        private DistributionState state = null;
        private ComboBox webLanguageCombo;
        private TextLabel webPageLabel;

        public BuildDistributionCustomizer() {
        }

        public void initialize() {
	        optimizeRecommended = new CheckBox(IAResourceBundle.getValue("Designer.Customizer.TBuild.optimizeInstallerSizeRecommended"));
            optimizeInstaller = new CheckBox(IAResourceBundle.getValue("Designer.Customizer.TBuild.optimizeInstallerSize"));
			optimizeModule = new CheckBox(IAResourceBundle.getValue("Designer.Customizer.TBuild.optimizeModuleSize"));


    	    webInstallers = new CheckBox(IAResourceBundle.getValue("Designer.Customizer.TBuild.buildWebInstallers"));
        	cdRomInstallers = new CheckBox(IAResourceBundle.getValue("Designer.Customizer.TBuild.buildCDROMinstallers"));
            templateModule = new CheckBox(IAResourceBundle.getValue("Designer.Customizer.TBuild.buildTemplateModule"));
            readOnlyModule = new CheckBox("Read Only (Usable only in an 'Install Merge Module' action)");
            readOnlyModule = new CheckBox(IAResourceBundle.getValue("Designer.Customizer.TBuild.readOnlyModule"));

            // The media label starts with 650 substituted for the size; setConfiguration and the
            // CD-ROM checkbox replace it later with the configuration's suggested medias.
            CDROM_SIZE_STRING.substitute("#SIZE#", new Long(650).toString());

            mediaSizeTF = new TextLabel(CDROM_SIZE_STRING.toString());


            mediaSizeTF.setForeground(Color.darkGray);
            // showMediaBttn is a field of the enclosing TBuild; createUI and addListeners rely on
            // it being created here first.
            showMediaBttn = new ActionButton(IAResourceBundle.getValue("Designer.Customizer.TBuild.editMedia"));

            webPageLabel = new TextLabel(IAResourceBundle.getValue("Designer.Customizer.TBuild.webPageDisplayedIn"));
            webLanguageCombo = new ComboBox();
            webLanguageCombo.setEditable(false);
            // The web language combo wraps each available locale so the display name is what
            // appears in the list.
            LocaleItem [] locales = LocaleRegistry.getAvailableLocales();
            for (int i = 0; i < locales.length; i++) {
                webLanguageCombo.addItem(new ComboLocale(locales[i]));
            }

            buildLayout();
            addListeners();
            ThemeUtil.apply(this);
        }

        /**
         * Three option groups stacked top to bottom: web, CD-ROM and merge module. An empty label
         * in row 3 takes all the extra space so the groups stay at the top.
         */
        public void buildLayout() {
            int row = 0;

			GridPanel optionsPanel = new GridPanel();
            optionsPanel.setBackground(getBackground());

			TextLabel webInstallerLabel = new TextLabel(IAResourceBundle.getValue("Designer.Customizer.TBuild.webInstallerOptions"));
            webInstallerLabel.setFont(Fonts.LABEL_FONT);

            optionsPanel.addComponent(webInstallerLabel, 0, row++, 2, 1, GridBagConstraints.HORIZONTAL, new Insets(0, 10, 0, 10), GridBagConstraints.WEST, 1, 0);
            optionsPanel.addComponent(webInstallers, 0, row++, 2, 1, GridBagConstraints.HORIZONTAL, new Insets(0, 10, 0, 10), GridBagConstraints.WEST, 1, 0);
            optionsPanel.addComponent(optimizeRecommended, 0, row++, 2, 1, GridBagConstraints.HORIZONTAL, new Insets(0, 30, 0, 10), GridBagConstraints.WEST, 1, 0);
            optionsPanel.addComponent(webPageLabel, 0, row, 1, 1, GridBagConstraints.NONE, new Insets(3, 30, 10, 0), GridBagConstraints.WEST, 0, 0);
            optionsPanel.addComponent(webLanguageCombo, 1, row++, 1, 1, GridBagConstraints.NONE, new Insets(3, 10, 10, 10), GridBagConstraints.WEST, 0, 0);

	        GridPanel cdRomInstallersPanel = new GridPanel();
            cdRomInstallersPanel.setBackground(getBackground());

			TextLabel cdRomLabel = new TextLabel(IAResourceBundle.getValue("Designer.Customizer.TBuild.cdromInstallerOptions"));
            cdRomLabel.setFont(Fonts.LABEL_FONT);

            cdRomInstallersPanel.addComponent(cdRomLabel, 0, 0, 0, 1, GridBagConstraints.HORIZONTAL, new Insets(0, 10, 0, 10), GridBagConstraints.WEST, 1, 0);

            cdRomInstallersPanel.addComponent(cdRomInstallers, 0, 1, 0, 1, GridBagConstraints.HORIZONTAL, new Insets(0, 10, 0, 10), GridBagConstraints.WEST, 1, 0);
            cdRomInstallersPanel.addComponent(optimizeInstaller, 0, 2, 0, 1, GridBagConstraints.HORIZONTAL, new Insets(0, 30, 2, 10), GridBagConstraints.WEST, 1, 0);
            cdRomInstallersPanel.addComponent(mediaSizeTF, 0, 3, 1, 1, GridBagConstraints.NONE, new Insets(3, 30, 10, 0), GridBagConstraints.WEST, 0, 0);
            cdRomInstallersPanel.addComponent(showMediaBttn, 1, 3, 0, 1, GridBagConstraints.NONE, new Insets(0, 30, 10, 10), GridBagConstraints.WEST, 1, 0);

	        GridPanel templatePanel = new GridPanel();
            templatePanel.setBackground(getBackground());

            TextLabel templateLabel = new TextLabel(IAResourceBundle.getValue("Designer.Customizer.TBuild.mergeModuleOptions"));

            templateLabel.setFont(Fonts.LABEL_FONT);
            templatePanel.addComponent(templateLabel, 0, 0, 0, 1, GridBagConstraints.HORIZONTAL, new Insets(0, 10, 0, 10), GridBagConstraints.WEST, 1, 0);
            templatePanel.addComponent(templateModule, 0, 1, 0, 1, GridBagConstraints.HORIZONTAL, new Insets(0, 10, 0, 10), GridBagConstraints.WEST, 1, 0);
            templatePanel.addComponent(optimizeModule, 0, 2, 0, 1, GridBagConstraints.HORIZONTAL, new Insets(0, 30, 0, 10), GridBagConstraints.WEST, 1, 0);
            templatePanel.addComponent(readOnlyModule, 0, 3, 1, 1, GridBagConstraints.HORIZONTAL, new Insets(0, 30, 0, 10), GridBagConstraints.WEST, 1, 0);

			addComponent(optionsPanel, 0, 0, 1, 1, GridBagConstraints.BOTH, new Insets(0, 10, 0, 10), GridBagConstraints.NORTH, 1, 0);
            addComponent(cdRomInstallersPanel, 0, 1, 1, 1, GridBagConstraints.BOTH, new Insets(0, 10, 0, 10), GridBagConstraints.NORTH, 1, 0);
            addComponent(templatePanel, 0, 2, 1, 1, GridBagConstraints.BOTH, new Insets(0, 10, 0, 10), GridBagConstraints.NORTH, 1, 0);

			// filler
			addComponent(new TextLabel(), 0, 3, 0, 0, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), GridBagConstraints.CENTER, 1, 1);

        }

        public void addListeners() {
            optimizeRecommended.addActionListener(this);
            optimizeInstaller.addActionListener(this);
            optimizeModule.addActionListener(this);

            webInstallers.addActionListener(this);
            cdRomInstallers.addActionListener(this);
            templateModule.addActionListener(this);
            readOnlyModule.addActionListener(this);
            // The language combo uses an item listener, and the checkboxes use action events.
            webLanguageCombo.addItemListener(this);
        }

        /**
         * Passing null keeps the current configuration and rereads its values into the controls.
         */
        public void refresh() {
            setConfiguration((BuildConfiguration) null);
        }

        /**
         * Copies every distribution flag of the current configuration into the checkboxes and sets
         * each dependent control from its main checkbox. Configurations are given to the
         * controller first.
         */
        public void setConfiguration(BuildConfiguration c) {
            BuildSettings s = (BuildSettings) getInstaller().getBuildSettings();

            controller.setTargets(getInstaller().getBuildConfigurations());

            if (null != c) {
                BuildTargetUIController.currentConfiguration = c;
            }

            optimizeRecommended.setSelected(BuildTargetUIController.currentConfiguration.getBuildDistribution().isWantOptimizationByPlatformWeb());
            optimizeInstaller.setSelected(BuildTargetUIController.currentConfiguration.getBuildDistribution().isWantOptimizationByPlatformCdRom());
            optimizeModule.setSelected(BuildTargetUIController.currentConfiguration.getBuildDistribution().isWantOptimizationByPlatformMerge());

            webInstallers.setSelected(BuildTargetUIController.currentConfiguration.getBuildDistribution().isWantWebInstaller());
            cdRomInstallers.setSelected(BuildTargetUIController.currentConfiguration.getBuildDistribution().isWantCdRomInstaller());
            showMediaBttn.setEnabled(BuildTargetUIController.currentConfiguration.getBuildDistribution().isWantCdRomInstaller());
            mediaSizeTF.setEnabled(BuildTargetUIController.currentConfiguration.getBuildDistribution().isWantCdRomInstaller());

            // Without suggested medias the label shows 650 MB; otherwise it shows the medias' size
            // description.
            Medias m = BuildTargetUIController.currentConfiguration.getBuildDistribution().getSuggestedMedias();
            if (m == null) {
                CDROM_SIZE_STRING.substitute("#SIZE#", new Long(650).toString() + " MB ");
            } else {
                CDROM_SIZE_STRING.substitute("#SIZE#", m.getSizeDescription());
            }

            mediaSizeTF.setText(CDROM_SIZE_STRING.toString());

            templateModule.setSelected(BuildTargetUIController.currentConfiguration.getBuildDistribution().isWantMergeModule());
            readOnlyModule.setSelected(BuildTargetUIController.currentConfiguration.getBuildDistribution().isMergeModuleReadOnly());
            readOnlyModule.setEnabled(templateModule.isSelected());
            optimizeModule.setEnabled(templateModule.isSelected());
            // If no distribution is selected, web installers are switched on both in the checkbox
            // and in the configuration, so at least one distribution remains selected.
            if (!webInstallers.isSelected() && !cdRomInstallers.isSelected() && !templateModule.isSelected()) {
                webInstallers.setSelected(true);
                setProperty(BuildTargetUIController.currentConfiguration.getBuildDistribution(), "wantWebInstaller", null, new Boolean(true));
            }
            // The combo entry whose language code equals the stored web page language is selected;
            // for example, a stored fr selects the first locale whose language is fr. With no
            // match the selection is left as it was.
            for (int i = 0; i < webLanguageCombo.getItemCount(); i++) {
                String name = ((ComboLocale) webLanguageCombo.getItemAt(i)).locale.toLocale().getLanguage();
                if (name.equals(BuildTargetUIController.currentConfiguration.getBuildDistribution().getWebPageLanguage())) {
                    webLanguageCombo.setSelectedIndex(i);
                    break;
                }
            }
            webPageLabel.setEnabled(webInstallers.isSelected());
            webLanguageCombo.setEnabled(webInstallers.isSelected());
            optimizeRecommended.setEnabled(webInstallers.isSelected());
            webLanguageCombo.setEnabled(webInstallers.isSelected());
            webPageLabel.setEnabled(webInstallers.isSelected());
            optimizeInstaller.setEnabled(cdRomInstallers.isSelected());
            showMediaBttn.setEnabled(cdRomInstallers.isSelected());
            mediaSizeTF.setEnabled(cdRomInstallers.isSelected());
        }

        /**
         * Each checkbox writes its own flag on the current configuration's distribution through
         * setProperty under a fixed property name.
         */
        public void actionPerformed(ActionEvent e) {
            Component c = (Component) e.getSource();
            BuildSettings s = (BuildSettings) getInstaller().getBuildSettings();

            if (c == optimizeRecommended) {
                setProperty(BuildTargetUIController.currentConfiguration.getBuildDistribution(), "wantOptimizationByPlatformWeb", null, new Boolean(optimizeRecommended.isSelected()));
			}
			else if (c == optimizeInstaller) {
                setProperty(BuildTargetUIController.currentConfiguration.getBuildDistribution(), "wantOptimizationByPlatformCdRom", null, new Boolean(optimizeInstaller.isSelected()));
            } else if (c == optimizeModule) {
                setProperty(BuildTargetUIController.currentConfiguration.getBuildDistribution(), "wantOptimizationByPlatformMerge", null, new Boolean(optimizeModule.isSelected()));
            } else if (c == webInstallers) {
                // ensureBuildOption runs before the write, so unchecking the last selected
                // distribution re-checks it and the value stored is true.
                ensureBuildOption(webInstallers);
                setProperty(BuildTargetUIController.currentConfiguration.getBuildDistribution(), "wantWebInstaller", null, new Boolean(webInstallers.isSelected()));
                optimizeRecommended.setEnabled(webInstallers.isSelected());
                webLanguageCombo.setEnabled(webInstallers.isSelected());
                webPageLabel.setEnabled(webInstallers.isSelected());
            } else if (c == cdRomInstallers) {
                ensureBuildOption(cdRomInstallers);
                setProperty(BuildTargetUIController.currentConfiguration.getBuildDistribution(), "wantCdRomInstaller", null, new Boolean(cdRomInstallers.isSelected()));
                optimizeInstaller.setEnabled(cdRomInstallers.isSelected());
                showMediaBttn.setEnabled(cdRomInstallers.isSelected());
                // The size label is recomputed from the suggested medias whenever the CD-ROM
                // checkbox changes.
                Medias m = BuildTargetUIController.currentConfiguration.getBuildDistribution().getSuggestedMedias();
                CDROM_SIZE_STRING.substitute("#SIZE#", m == null ? new Long(650).toString() + " MB " : m.getSizeDescription());
                mediaSizeTF.setText(CDROM_SIZE_STRING.toString());
                mediaSizeTF.setEnabled(cdRomInstallers.isSelected());
            } else if (c == templateModule) {
                ensureBuildOption(templateModule);
                setProperty(BuildTargetUIController.currentConfiguration.getBuildDistribution(), "wantMergeModule", null, new Boolean(templateModule.isSelected()));
                readOnlyModule.setEnabled(templateModule.isSelected());
                optimizeModule.setEnabled(templateModule.isSelected());
            } else if (c == readOnlyModule) {
                setProperty(BuildTargetUIController.currentConfiguration.getBuildDistribution(), "mergeModuleReadOnly", null, new Boolean(readOnlyModule.isSelected()));
            }
        }

        /**
         * Keeps at least one distribution chosen. For example, with only web selected, unchecking
         * web leaves all three unchecked, so web is checked again and an alert explains why.
         */
        private void ensureBuildOption(CheckBox source) {
            if (!webInstallers.isSelected() && !cdRomInstallers.isSelected() && !templateModule.isSelected()) {
                source.setSelected(true);
                showAlert(IAResourceBundle.getValue("Designer.Customizer.TBuild.distributionOptionsError"),
                    IAResourceBundle.getValue("Designer.Customizer.TBuild.mustSelectBuildOption"));
            }
        }

        /**
         * Combo item wrapper whose toString gives the locale's display name, while the LocaleItem
         * stays reachable for its language code.
         */
        class ComboLocale {
            public LocaleItem locale;

            public ComboLocale(LocaleItem l) {
                locale = l;
            }

            @Override
            public String toString() {
                return locale.getDisplayName();
            }
        }

        /**
         * The selected locale's language code becomes the distribution's web page language.
         */
        public void itemStateChanged(ItemEvent e) {
            if (e.getSource() == webLanguageCombo) {
                ComboLocale locale = (ComboLocale) webLanguageCombo.getSelectedItem();
                setProperty(BuildTargetUIController.currentConfiguration.getBuildDistribution(), "webPageLanguage", null, locale.locale.toLocale().getLanguage());
            }
        }
    }


    // Edits the locales to build for a build configuration.
    
    class BuildLocalesCustomizer
        extends GridPanel
        implements ActionListener {

        private LocaleChooser localeChooser;
		private LanguageTreeModel treeModel;    	
		private LanguageTableModel tableModel;                
		private ActionButton selectAllButton;
		private ActionButton deselectAllButton;
		public JPanel buttonPanel;
		/**
		 * Icon dimensions passed to the LocaleChooser.
		 */
		public final int ICON_WIDTH = 360;
		public final int ICON_HEIGHT = 25;
		private BuildConfiguration configuration;
		private Installer installer; 


        public BuildLocalesCustomizer() {
        }

        /**
         * Resets the task's locales to the defaults from LocaleSettings before building the
         * chooser. buttonPanel exists only after buildLayout, so its background is set afterwards.
         */
        public void initialize() {
        
        	TBuild.this.setLocales(LocaleSettings.getDefaultLocales());
        
            setForeground(Color.black);
            setBackground(this.getBackground());
        
	        setFont(Fonts.DEFAULT_FONT); 

            buildLayout();
            addListeners();
            buttonPanel.setBackground(this.getBackground());
        }
        
        private void buildLayout() {
        
        	LayoutPanel mainPanel = new LayoutPanel();
        	
        	this.setLayout(new GridBagLayout());

            // the buttons use a font slightly smaller than the default button font
        	ActionButton bLabel = new ActionButton("Temp");

		    // Same reduced button font as in createUI, derived from a temporary button's font
		    // minus Fonts.getSizeDelta().
		    Font bttnFont = new Font(bLabel.getFont().getName(),
   	                            bLabel.getFont().getStyle(),
            	                bLabel.getFont().getSize() - Fonts.getSizeDelta());
        	bLabel = null;                                                                                                            
    
	        selectAllButton = new ActionButton(IAResourceBundle.getValue("Designer.Customizer.selectAll"));
    	    selectAllButton.setButtonFont(bttnFont);
        	deselectAllButton = new ActionButton(IAResourceBundle.getValue("Designer.Customizer.deselectAll"));
	        deselectAllButton.setButtonFont(bttnFont);	    


			treeModel = new LanguageTreeModel(BuildLocalesCustomizer.this);

			tableModel = new LanguageTableModel(BuildLocalesCustomizer.this);

            LocaleChooserLabels labels = new LocaleChooserLabels(TBuild.this, 4,
                                                                 IAResourceBundle.getValue("Designer.Customizer.TLanguageKit.configureLanguages"),
                                                                 IAResourceBundle.getValue("Designer.Customizer.TLanguageKit.localeList"));
            localeChooser = new LocaleChooser(treeModel, tableModel, labels, "com/zerog/ia/designer/images/localesIcon.png",
                                              ICON_WIDTH, ICON_HEIGHT);
            
            Dimension prefSize;
            // The chooser is 800 by 250 when the designer runs in Japanese and 830 by 250
            // otherwise, with a maximum of 1000 by 300.
            if (IAResourceBundle.getDesignerLocale().equals(Locale.JAPANESE)) {
                prefSize = new Dimension(800, 250);
            } else {
                prefSize = new Dimension(830, 250);
            }
            
			Dimension bigSize = new Dimension(1000, 300);
			localeChooser.setMaximumSize(bigSize);
        
            localeChooser.setMinimumSize(prefSize);
            localeChooser.setPreferredSize(prefSize);            
            localeChooser.getTree().setShowsRootHandles(true);
            buttonPanel = new JPanel(new GridLayout(1, 2, 10, 0));
            buttonPanel.add(selectAllButton);
            buttonPanel.add(deselectAllButton);                   
            
	        mainPanel.addComponent(localeChooser, 0, 0, 1, 1, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), GridBagConstraints.NORTHWEST, 0 , 0 );
	        mainPanel.addComponent(buttonPanel, 0, 1, 1, 1, GridBagConstraints.NONE, new Insets(5, 5, 5, 2), GridBagConstraints.CENTER, 0 , 0 );

        	this.addComponent(mainPanel, 0, 0, 1, 1, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), GridBagConstraints.NORTHWEST, 0, 0);
	    }
        
        /**
         * Must run before the buttons are used, since actionPerformed and updateButtons read the
         * configuration stored here.
         */
        public void setConfiguration(BuildConfiguration c, Installer i) {
        	configuration = c;
        	installer = i;
        	localeChooser.reset();
        	updateButtons();
        }
        
    	private void addListeners() {
        	selectAllButton.addActionListener(this);
        	deselectAllButton.addActionListener(this);
    	}
        
		
		// enable the button or not
		private void updateButtons() {
        	int total = configuration.getRelatedProjectSettings().getLocalesToBuild().size();

			Vector v = ExternalPropertySaver.localesAvailableForBuilding();
        	int totalAddons = v.size();

			if (total == 1) {
				selectAllButton.setEnabled(true);
				deselectAllButton.setEnabled(false);
			}
			else if (total == totalAddons) {
				selectAllButton.setEnabled(false);
				deselectAllButton.setEnabled(true);
			}
			else if (total == 0) {
				selectAllButton.setEnabled(true);
				deselectAllButton.setEnabled(false);
			}
			else {
				selectAllButton.setEnabled(true);
				deselectAllButton.setEnabled(true);
			}
		}

	    public void actionPerformed(ActionEvent evt) {
	        Component c = (Component) evt.getSource();
	        // Appends each available locale's string form that is not already listed, reloads the
	        // tree keeping the selected node, and marks the project both unsaved and in need of a
	        // rebuild.
	        if (c == selectAllButton) {

	        	Vector l = configuration.getRelatedProjectSettings().getLocalesToBuild();
	        	Vector v = ExternalPropertySaver.localesAvailableForBuilding();
        		for (Enumeration e = v.elements(); e.hasMoreElements(); ) {
				    String loc = ((Locale) e.nextElement()).toString();
					if (!l.contains(loc)) {
					    l.addElement(loc);
					}
				}
				Object oldLoc = localeChooser.getTree().getSelectedNode();

				treeModel.reload();
				if (oldLoc != null) {
					localeChooser.getTree().selectNode(oldLoc);
				}
				updateButtons();
				getInstaller().setSaveDirty(true);
				getInstaller().setBuildDirty(true);
			}
			else { // deselectAllButton
				
        		// Deselect all empties the list and then adds back the designer locale's language
        		// code, so exactly one entry remains and updateButtons disables deselect all.
        		configuration.getRelatedProjectSettings().getLocalesToBuild().removeAllElements();
			
				// keep the designer locale selected
			    if (configuration.getRelatedProjectSettings().getLocalesToBuild() != null) {
			    	Locale l = IAResourceBundle.getDesignerLocale();
					configuration.getRelatedProjectSettings().getLocalesToBuild().addElement(l.getLanguage());
				}

        		Object oldLoc = localeChooser.getTree().getSelectedNode();
				treeModel.reload();
				if (oldLoc != null) {
					localeChooser.getTree().selectNode(oldLoc);
				}
				updateButtons();
				getInstaller().setSaveDirty(true);
				getInstaller().setBuildDirty(true);
			}
    	}            

        /**
         * These accessors let the inner table model reach the customizer's tree model,
         * configuration, button update and chooser.
         */
        public LanguageTreeModel getTreeModel(BuildLocalesCustomizer customizer) {
            return customizer.treeModel;
        }

        public BuildConfiguration getConfiguration(BuildLocalesCustomizer customizer) {
            return customizer.configuration;
        }

        public void updateButtonsOf(BuildLocalesCustomizer customizer) {
            customizer.updateButtons();
        }

        public LocaleChooser getLocaleChooser(BuildLocalesCustomizer customizer) {
            return customizer.localeChooser;
        }
        
		/**
		 * One boolean column whose rows follow the tree's visible locales; each cell says whether
		 * that locale is built for the configuration.
		 */
		public class LanguageTableModel
		    extends LocaleTableModelBase {

		    private BuildLocalesCustomizer owner;

			public LanguageTableModel(BuildLocalesCustomizer ownerKit) {
		        		        		                                                            
		        super(ownerKit);
				owner = ownerKit;
			}

			@Override
			public int getColumnCount() {
	            return 1;
	        }

		    @Override
		    public int getRowCount() {
		        // With no owner the table has no rows.
		        if (owner != null) {
		            return getTreeModel(owner).getVisibleCount();
				} else {
		            return 0;
				}
			}

			@Override
			public Object getValueAt(int rowIndex, int columnIndex) {
	        
    	        // A column outside the range still returns true; an in-range cell asks the
    	        // external property saver whether the configuration builds that locale.
    	        Object onObj = new Boolean(true);

        	    if (columnIndex >= 0 && columnIndex < getColumnCount()) {
				    Locale locale = (Locale)getTreeModel(owner).getLocaleAt(rowIndex);
					onObj = new Boolean(((ExternalPropertySaver)getInstaller().getExternalPropertySaver()).wantToBuildLocale(getConfiguration(BuildLocalesCustomizer.this), locale.toString()));
				}
		        
        	    return onObj;
	    	}

			@Override
			public void setValueAt(Object value, int rowIndex, int columnIndex) {

	            // Toggles the row's locale in the configuration's list of locales to build:
	            // present at some index, it is removed; absent, it is appended. The installer's
	            // input language is never toggled, but the dirty flags and buttons are still
	            // updated.
	            if (columnIndex >= 0 && columnIndex < getColumnCount()) {

        	        Locale locale = (Locale)getTreeModel(owner).getLocaleAt(rowIndex);

	                if (!locale.toString().equals(getInstaller().getInputLanguage().toString())) {
		
			        	Vector localesToBuild = getConfiguration(BuildLocalesCustomizer.this).getRelatedProjectSettings().getLocalesToBuild();
			        	int index = localesToBuild.indexOf(locale.toString());
										
	                	if (index != -1) {
		            		// remove it
	    		            localesToBuild.removeElementAt(index);
            			} else {
		            		// add it
				            localesToBuild.addElement(locale.toString());
		        		}
	                }

					getInstaller().setSaveDirty(true);
					getInstaller().setBuildDirty(true);
					updateButtonsOf(BuildLocalesCustomizer.this);
                }
	        }

			@Override
			public void reloadData() {
                	        		        
    	        // A TableModelEvent for HEADER_ROW is what Swing tables treat as a change of
    	        // structure; the chooser is then refreshed.
    	        newDataAvailable(new TableModelEvent(this, TableModelEvent.HEADER_ROW));
        	    getLocaleChooser(BuildLocalesCustomizer.this).refresh();	        	        
			}
		}

		/**
		 * Tree Model Class
		 */
 		public class LanguageTreeModel
		    extends LocaleTreeModelBase {

		    public final int PREFERRED_WIDTH = 365;
		    public final Font font = Fonts.TREE_FONT;

		    public String filter = null;
		    private BuildLocalesCustomizer owner;

    		public LanguageTreeModel(BuildLocalesCustomizer customizer) {
				super(customizer);
			    owner = customizer;
		    }

		    @Override
		    public Object getChild(Object parent, int index) {

				// Only the root has children; an index past the list end returns null.
				if (parent != super.root) {
		    		return null;
				}

				Vector locals = ExternalPropertySaver.localesAvailableForBuilding();
    	    
				if (locals.size() > index) {
					return (Object) locals.elementAt(index);
				} else {
			    	return null;
				}
		    }

		    @Override
		    public int getChildCount(Object parent) {

				if (parent != super.root) {
	    			return 0;
				}

				if (owner != null) {
		    		return ExternalPropertySaver.localesAvailableForBuilding().size();
				} else {
			    	return 0;
				}
		    }

		    /**
		     * Labels a locale as its registry display name, a dash and its string form. A locale
		     * whose registry name is Chinese (China) is labelled Chinese (Simplified) followed by
		     * a dash and its string form, and Chinese (Taiwan) becomes Chinese (Traditional).
		     */
		    @Override
		    public String getLabel(Object value) {

			    if (value != super.root) {
	                String name = LocaleRegistry.find((Locale) value).getDisplayName();
    	            if ("Chinese (China)".equals(name)) {
                	    name = "Chinese (Simplified)";
	                } else if ("Chinese (Taiwan)".equals(name)) {
    	                name = "Chinese (Traditional)";
	                }
	                return name + " - " + value;

            	}
		    	return "Root";
		    }

		    @Override
	    	public Object getLocaleAt(int row) {
            	// Row numbers index straight into the available locale list, which matches the
            	// order getChild uses.
            	return ExternalPropertySaver.localesAvailableForBuilding().elementAt(row);
    	    }

		    @Override
	    	public Object[] getPathTo(Object desElem) {
	        	// Every path has two elements, the root and the element, because the tree is only
	        	// one level deep.
	        	Object[] paths = new Object[2];
			    paths[0] = super.root;
			    paths[1] = desElem;
            	return paths;                        	                	
        	}
		}		
    }	
}
