/*
 * Builds and drives a three-tab designer panel for the look-and-feel properties of the installer
 * being edited: general UI settings, additions to installer panels, and install progress panel
 * settings. createUI derives a button font, has each tab build its controls, and places the tabbed
 * pane. setup then calls refresh, which has each tab copy the installer's current state into its
 * controls in a fixed order. The tabs share state through this object's flags and label vector,
 * which earlier tabs fill and later tabs and the tab enablement read. User actions write back
 * through setPropertyValue and then usually call refresh again.
 */
package com.zerog.ia.designer.customizers;

import com.zerog.ia.designer.DesignerHost;
import com.zerog.ia.designer.TaskCustomizer;
import com.zerog.ia.designer.build.BuildSettings;
import com.zerog.ia.designer.gui.DialogAddToList;
import com.zerog.ia.designer.gui.zgbutton.ZGTaskButton;
import com.zerog.ia.designer.update.UpdateFacade;
import com.zerog.ia.designer.util.DesignerUtil;
import com.zerog.ia.installer.Installer;
import com.zerog.ia.installer.RuntimeUIMode;
import com.zerog.ia.installer.util.IAStatement;
import com.zerog.ia.installer.util.Preferences;
import com.zerog.ia.installer.util.ZGPathManager;
import com.zerog.util.IAResourceBundle;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Font;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.Image;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyChangeListener;
import java.io.File;
import java.lang.reflect.Method;
import java.util.Locale;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.ImageIcon;
import javax.swing.JTabbedPane;
import javax.swing.border.TitledBorder;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import unnamed.AlertDialog;
import unnamed.BackgroundColorChooser;
import unnamed.ButtonRowPanel;
import unnamed.ColorChooserListener;
import unnamed.DesignerButton;
import unnamed.DesignerCheckBox;
import unnamed.DesignerColors;
import unnamed.DesignerFonts;
import unnamed.DesignerLabel;
import unnamed.DesignerLayouts;
import unnamed.DesignerList;
import unnamed.DesignerPanel;
import unnamed.DesignerRadioButton;
import unnamed.DesignerTextField;
import unnamed.FeatureSet;
import unnamed.GroupBorder;
import unnamed.GuiHelper;
import unnamed.ImageFileChooser;
import unnamed.ImageSizeObserver;
import unnamed.ListEditEvent;
import unnamed.ListEditListener;
import unnamed.NoteArea;
import unnamed.PanelUtil;
import unnamed.PlainContainer;
import unnamed.PlatformInfo;
import unnamed.PreviewWindow;
import unnamed.SplashPreviewDialog;
import unnamed.SplashScreenFactory;
import unnamed.StepIconsDialog;
import unnamed.TextColors;
import unnamed.TextFieldEvent;
import unnamed.TextFieldListener;
import unnamed.TitleColorChooser;

/**
 * A class that manages the layout of design-time items
 * specific to the look and feel.
 * TPanelLF is a graphical class for editing properties for installer LFs.
 */
public class TPanelLF extends TaskCustomizer
{
	/**
	 * Tab order is fixed by addTabs, and refresh enables tabs by index (1 and 2). Inserting or
	 * reordering tabs changes which tab gets disabled and which gets the tooltip.
	 */
	private JTabbedPane tabbedPane;
	

	// Sub-panels shown as tabs.
	public GlobalSettingsCustomizer globalSettingsCustomizer;
	/**
	 * Updated after the general tab and before the progress tab in refresh. Its updateComponents
	 * fills progressPanelEnabled, the image/plain selection flags and installLabels, which the
	 * progress tab and the tab enablement then read.
	 */
	public PanelSettingsCustomizer panelSettingsCustomizer;
	public InstallProgressSettingsCustomizer installProgressSettingsCustomizer;
		

	/**
	 * Null until createUI assigns it. The sub-panels fetch it through getFont while creating their
	 * buttons, so it must be set before any buildComponents call.
	 */
	private Font font = null;
	
	/**
	 * Replaced on every panel-tab update with the installer's ordered install labels. The progress
	 * tab and the label editing code call size() and elementAt() on it, so they depend on the
	 * panel tab having been updated first.
	 */
	private Vector installLabels;
	/**
	 * Starts at -1 and is copied from the installer at the start of each refresh.
	 */
	private int installProgressLabelIndex = -1;
		
	// Outer insets of most panels
	public int sideInset = 10;
	/**
	 * Besides outer padding, the general tab also uses this value as the horizontal gap between
	 * the splash path field and its buttons.
	 */
	public int topInset = 5;
	// Inset between internal components
	public int innerInset = 10;
	
	public int largeInset = 40;
	
	// State flags shared between the sub-panels.
    private boolean decorationsEnabled;
	/**
	 * True when the installer's decoration type is nonzero, as set by the panel tab. Together with
	 * decorationsEnabled it decides whether the progress tab is enabled.
	 */
	private boolean progressPanelEnabled;
	/**
	 * Set from the decoration type being 1, in the same update that sets the plain flag from type
	 * 2, so after an update the two can't both be true.
	 */
	private boolean imageDecorationSelected;
	private boolean plainDecorationSelected;

	// setToolTipTextAt() is looked up reflectively; null when the VM lacks it
	private static Method setToolTipTextAtMethod = null;

	// Cached class objects used for reflective lookups.
	public static Class stringClass;
	public static Class tabbedPaneClass;
	public static Class actionListenerClass;

	static {
		// The lookup fills the cached Class fields on first use. Any Throwable, including the
		// NoClassDefFoundError from classForName, leaves the Method null, and refresh then skips
		// setting tab tooltips.
		setToolTipTextAtMethod = null;
    	try {
      		setToolTipTextAtMethod = (tabbedPaneClass != null ? tabbedPaneClass :
        		(tabbedPaneClass = classForName("javax.swing.JTabbedPane")))
          		.getMethod("setToolTipTextAt", new Class[] {int.class,
          		(stringClass != null ? stringClass :
              		(stringClass = classForName("java.lang.String"))) });
    	} catch (Throwable e) {
      		// Expected if this method is not available on this platform
        	System.err.println("**** PaneLF: setToolTipTextAt() not supported by VM");
        	setToolTipTextAtMethod = null;
    	}
	}

	/**
	 * Only hands the button and host to the superclass; no Swing components exist until createUI
	 * runs.
	 */
	public TPanelLF(ZGTaskButton b, DesignerHost d) { super(b, d); }
	/**
	 * Constructs the task customizer panel. 
	 */
	public void createUI() {
	    // Set up some graphics basics.
		initLayout(DesignerLayouts.getDefault());
	
		// Set up basic colors and fonts.
		setForeground(Color.black);
		setBackground(DesignerColors.PANEL_BACKGROUND);
        setFont(DesignerFonts.DEFAULT_FONT);

		// Derive a slightly smaller font for the buttons.
		if (!PlatformInfo.useNativeLook) {
            // The temporary button is created only to read the platform's default button font. Its
            // label text does not affect the result.
            DesignerButton temp=new DesignerButton(IAResourceBundle.getValue("Designer.Customizer.TPanelLF.temp"));
            Font f=temp.getFont();
			// Keeps name and style and shrinks the size by the designer's reduction. For instance,
			// a 12-point default with a reduction of 2 gives a 10-point font for every sub-panel
			// button.
			font = new Font(f.getName(), f.getStyle(), (f.getSize() - DesignerFonts.getSizeReduction()));
			f=null;
		} else {
			// Under the native look the shared small font is used as is, with no derivation.
			font = DesignerFonts.SMALL_FONT;
		}
		// Create the tabbed pane and it's components.
        tabbedPane = new JTabbedPane();
		tabbedPane.setFont(DesignerFonts.DEFAULT_FONT);
		// With the native look the pane is made transparent. Otherwise it copies this panel's
		// background, so both look the same.
		if(PlatformInfo.useNativeLook){
			tabbedPane.setOpaque(false);
		}
		else {
			tabbedPane.setBackground(getBackground());
		}

        // The three tabs are built only after font is set, because each buildComponents passes
        // getFont(owner) to its buttons. Each tab takes this panel's background before building,
        // so its sections that call getBackground match it.
        globalSettingsCustomizer = new GlobalSettingsCustomizer();
        globalSettingsCustomizer.setBackground(getBackground());
        globalSettingsCustomizer.setFont(DesignerFonts.DEFAULT_FONT);
        globalSettingsCustomizer.buildComponents();

        panelSettingsCustomizer = new PanelSettingsCustomizer();
        panelSettingsCustomizer.setBackground(getBackground());
        panelSettingsCustomizer.setFont(DesignerFonts.DEFAULT_FONT);
        panelSettingsCustomizer.buildComponents();

        installProgressSettingsCustomizer = new InstallProgressSettingsCustomizer();
        installProgressSettingsCustomizer.setBackground(getBackground());
        installProgressSettingsCustomizer.setFont(DesignerFonts.DEFAULT_FONT);
        installProgressSettingsCustomizer.buildComponents();

		// Add the sub-tabs and position the tabbed pane in the layout.
		addTabs();
		// Runs after addTabs so the tabbed pane is already in this panel's layout.
		PanelUtil.finalizeLayout(this);
	}
	
	/**
	 * Creates and adds sub-tabs.
	 * Positions the tabbed pane in its layout.
	 */
	private void addTabs() {
		// Add the tabs to the tabbed pane
		tabbedPane.add(globalSettingsCustomizer, IAResourceBundle.getValue(
				"Designer.Customizer.TPanelLF.generalUIsettings"));
		// Added second and third, these become indices 1 and 2, the ones refresh enables and gives
		// tooltips.
		tabbedPane.add(panelSettingsCustomizer, IAResourceBundle.getValue(
				"Designer.Customizer.TPanelLF.installerPanelAdditions"));
		tabbedPane.add(installProgressSettingsCustomizer, IAResourceBundle.getValue(
				"Designer.Customizer.TPanelLF.installProgressPanel"));
		// Each tab switch is logged with a count of 1 and the class name of the newly selected tab
		// component.
		tabbedPane.addChangeListener(new ChangeListener() {
			public void stateChanged(ChangeEvent e) {
				UpdateFacade.getInstance().logTransactionEvent("Task Customizer", "Tab Changed", new Integer(1),
					getTabbedPane(TPanelLF.this).getSelectedComponent().getClass().getName());
			}
		});
		// The tabbed pane is the only component this panel places directly.
		addComponent((Component)tabbedPane, 0, 0,
			0, 0, 1, new Insets(10, 10, 10, 10), 10, 1.0D, 1.0D);
	}

	/**
	 * Both listener methods are empty, so registering or removing a property change listener on
	 * this panel has no effect.
	 */
	public void addPropertyChangeListener(PropertyChangeListener p) {}

	public void removePropertyChangeListener(PropertyChangeListener p) {}

	/**
	 * Sets up the panel. 
	 */
	public void setup() {
		// Passes true so the read-only path fields are also re-read, not just the enablement and
		// selection states.
		refresh(true);
	}


	/**
	 * Updates all of the components so that they reflect the current document state.
	 * Assumes that the respective sub-panels have been created, and that
	 * all of the objects created here still exist.
	 * 
	 * @param updateAll Whether to refresh everything or just the states.
	 */
	private void refresh(boolean updateAll) {
		// synchronize the install progress panel
		installProgressLabelIndex = getInstaller().getInstallProgressLabelIndex();
        // Order matters: the general tab sets decorationsEnabled (Swing UI checked). The panel tab
        // reads it and sets the progress and decoration flags and installLabels. The progress tab
        // then reads those. Swapping these calls would make a tab work from stale flags.
        globalSettingsCustomizer.updateComponents(updateAll);
        panelSettingsCustomizer.updateComponents(updateAll);
        installProgressSettingsCustomizer.updateComponents(updateAll);
		// Panel additions need Swing UI. The progress tab needs both Swing UI and a nonzero
		// decoration type. For example, Swing checked with decoration type 0 leaves tab 1 enabled
		// and tab 2 disabled.
		tabbedPane.setEnabledAt(1, decorationsEnabled);
		tabbedPane.setEnabledAt(2, decorationsEnabled && progressPanelEnabled);

		if (setToolTipTextAtMethod != null) {
			try {
	    		// Stays null when both flags are true, which clears any earlier tooltip on the two
	    		// tabs.
	    		String toolTipText = null;
	    		if (decorationsEnabled){
					if(!progressPanelEnabled){
						toolTipText = IAResourceBundle.getValue("Designer.Customizer.TPanelLF.dsiabledBecausePaelDecorationsNotEnabled");
					}
        		} else {
        			toolTipText = IAResourceBundle.getValue("Designer.Customizer.TPanelLF.disabledBecauseNoGUIinstallerEnabled");
        		}
    			// Both tabs get the same text, invoked reflectively through the Method found in
    			// the static block. Errors are printed and otherwise ignored.
    			setToolTipTextAtMethod.invoke(tabbedPane, new Object[] { new Integer(1), toolTipText });
    			setToolTipTextAtMethod.invoke(tabbedPane, new Object[] { new Integer(2), toolTipText });
			} catch (Exception ex) {
				ex.printStackTrace();
			}
		}
	}
	
	/**
	 * Asks the user whether to use the default image.
	 */
	private boolean confirmUseDefaultImage() {
		// The same text is passed as both the window title and the heading; the message line comes
		// from a separate key.
		String title = IAResourceBundle.getValue("Designer.Customizer.TPanelLF.qUseDefaultImage");
				
		AlertDialog alert = new AlertDialog(GuiHelper.getParentFrame(this),
									title, title,
									IAResourceBundle.getValue("Designer.Customizer.TPanelLF.qWantToUseDefaultImage"));
		
		// The cancel button is shown so the user can refuse. Only a last-pressed value of 1 counts
		// as consent; anything else returns false.
		alert.setCancelButtonVisible(true);
		alert.setVisible(true);
		if(alert.getLastButtonPressed() == 1){
			return true;
		}else{
			return false;
		}
	}
	
	/**
	 * Prompts the user to choose an image file from the filesystem.
	 * Returns the directory and the file name, or null.
	 */
	private String[] chooseImageFile() {
		// Callers use the result as { directory, file name }: index 0 becomes the stored path and
		// index 1 the stored name.
		ImageFileChooser imageFileChooser = new ImageFileChooser(IAResourceBundle.getValue("Designer.Customizer.TPanelLF.selectAnImageFile"), 
									  0);
		imageFileChooser.setFilterEnabled(true);
		imageFileChooser.setFileSelectionMode(0);
		imageFileChooser.showDialog(GuiHelper.getParentFrame(this));
		String imageFileName = imageFileChooser.getFile();
		String imageDirectory = imageFileChooser.getDirectory();

		// Returns null when the dialog gives no file, such as on cancel, or when
		// DesignerUtil.isImage rejects the name. Every caller treats null as "change nothing".
		if((imageFileName != null) && DesignerUtil.isImage(imageFileName)){
			return new String[] { imageDirectory, imageFileName };
		}else{
			return null;
		}
	}
	
	/**
	 * Maps an internal UI mode key to its localized label, ignoring case. Unknown keys and null
	 * give an empty string, because equalsIgnoreCase(null) is false.
	 */
	public static String getUiModeLabel(String uiMode) {
		if ("GUI".equalsIgnoreCase(uiMode)) {
			return IAResourceBundle.getValue("Designer.Customizer.TPanelLF.swing");
		}
		if ("Console".equalsIgnoreCase(uiMode)) {
			return IAResourceBundle.getValue("Designer.Customizer.TPanelLF.console");
		}
		if ("Silent".equalsIgnoreCase(uiMode)) {
			return IAResourceBundle.getValue("Designer.Customizer.TPanelLF.silent");
		}
		if ("SAME_AS_INSTALLER".equalsIgnoreCase(uiMode)) {
			return IAResourceBundle.getValue("Designer.Customizer.TPanelLF.uiModeSameAsInstaller");
		}
		return "";
	}

	/**
	 * Inverse of getUiModeLabel: compares the given label with each localized label, ignoring
	 * case, and returns the first key that matches, or an empty string.
	 */
	public static String getUiModeKey(String uiModeLabel) {
		if (getUiModeLabel("GUI").equalsIgnoreCase(uiModeLabel)) {
			return "GUI";
		}
		if (getUiModeLabel("Console").equalsIgnoreCase(uiModeLabel)) {
			return "Console";
		}
		if (getUiModeLabel("Silent").equalsIgnoreCase(uiModeLabel)) {
			return "Silent";
		}
		if (getUiModeLabel("SAME_AS_INSTALLER").equalsIgnoreCase(uiModeLabel)) {
			return "SAME_AS_INSTALLER";
		}
		return "";
	}

	// Looks up a class by name; a missing class becomes a NoClassDefFoundError.
	public static Class classForName(String s) {
		try {
			// A missing class is rethrown as NoClassDefFoundError with the original exception as
			// its cause. The static block catches it through its Throwable handler.
			return Class.forName(s);
		} catch (ClassNotFoundException classnotfoundexception) {
			throw (NoClassDefFoundError) (new NoClassDefFoundError()).initCause(classnotfoundexception);
		}
	}

	public static JTabbedPane getTabbedPane(TPanelLF c) {
		// These static accessors take the instance explicitly and give the inner tab classes
		// access to private state. Each setter returns the value it stored.
		return c.tabbedPane;
	}

	public static Font getFont(TPanelLF c) {
		return c.font;
	}

	public static boolean setDecorationsEnabled(TPanelLF c, boolean b) {
		// Written only by the general tab's updateComponents, from the Swing check box.
		c.decorationsEnabled = b;
		return b;
	}

	public static boolean isDecorationsEnabled(TPanelLF c) {
		return c.decorationsEnabled;
	}

	public static void refreshPanels(TPanelLF c, boolean b) {
		c.refresh(b);
	}

	public static String[] chooseImageFiles(TPanelLF c) {
		return c.chooseImageFile();
	}

	public static boolean confirmDefaultImage(TPanelLF c) {
		return c.confirmUseDefaultImage();
	}

	public static boolean setProgressPanelEnabled(TPanelLF c, boolean b) {
		c.progressPanelEnabled = b;
		return b;
	}

	public static boolean isProgressPanelEnabled(TPanelLF c) {
		return c.progressPanelEnabled;
	}

	public static boolean setImageDecorationSelected(TPanelLF c, boolean b) {
		c.imageDecorationSelected = b;
		return b;
	}

	public static boolean setPlainDecorationSelected(TPanelLF c, boolean b) {
		c.plainDecorationSelected = b;
		return b;
	}

	public static boolean isImageDecorationSelected(TPanelLF c) {
		return c.imageDecorationSelected;
	}

	public static boolean isPlainDecorationSelected(TPanelLF c) {
		return c.plainDecorationSelected;
	}

	public static Vector setInstallLabels(TPanelLF c, Vector v) {
		// Stores the reference passed in. Both the panel tab and the progress tab then work on
		// that same Vector.
		c.installLabels = v;
		return v;
	}

	public static Vector getInstallLabels(TPanelLF c) {
		return c.installLabels;
	}


	/**
	 * The general settings tab: allowed UI modes, splash screen image and text, console language
	 * chooser text, background image, and, when the feature set permits, the logo, border, colors
	 * and frame size. It listens to its own buttons and text fields. It writes changes to the
	 * installer or its frame configurator, then calls refresh when enablement or shown paths must
	 * change.
	 */
	class GlobalSettingsCustomizer extends DesignerPanel implements ActionListener, TextFieldListener {
		private TPanelLF owner;

		public GlobalSettingsCustomizer() {
            super();
            // Holds the enclosing TPanelLF so the static accessors can be called with it.
            owner=TPanelLF.this;
		}

		private DesignerPanel uiModesPanel = null;
		private DesignerPanel logoPanel = null;
		private DesignerPanel logoOptionsPanel = null;
		private DesignerButton chooseBackgroundButton;
		private DesignerButton previewBackgroundButton;
		private DesignerButton defaultBackgroundButton;
		private DesignerButton chooseSplashButton;
		private DesignerButton previewSplashButton;
		private DesignerButton defaultSplashButton;
		private DesignerButton previewFrameButton;
		private DesignerButton defaultFrameButton;

		private DesignerLabel backgroundFileLabel;
		private DesignerLabel scaleImageLabel;
		private DesignerLabel splashImageLabel;
		private DesignerLabel splashTitleLabel;
		private DesignerLabel splashInstructionsLabel;
		private DesignerLabel splashConfirmLabel;
		private DesignerLabel consoleTitleLabel;
		private DesignerLabel consolePromptLabel;
		private DesignerLabel uiModesLabel;
		private DesignerLabel logoTextLabel;
		private DesignerLabel borderLabel;
		private DesignerLabel frameSizeLabel;
		private DesignerLabel frameWidthLabel;
		private DesignerLabel frameHeightLabel;
		private DesignerLabel framePixelsLabel;

		private DesignerCheckBox fitWidthCheck;
		private DesignerCheckBox fitHeightCheck;

		private DesignerTextField backgroundPathField;
		private DesignerTextField splashPathField;
		private DesignerTextField splashTitleField;
		private DesignerTextField splashInstructionsField;
		private DesignerTextField splashConfirmField;
		private DesignerTextField consoleTitleField;
		private DesignerTextField consolePromptField;
		private DesignerTextField frameWidthField;
		private DesignerTextField frameHeightField;

		private ButtonGroup logoGroup;
		private ButtonGroup borderGroup;
		private DesignerRadioButton zerogBannerRadio;
		private DesignerRadioButton plainTextRadio;
		private DesignerRadioButton borderedRadio;
		private DesignerRadioButton noBorderRadio;
		private DesignerCheckBox swingCheck;
		private DesignerCheckBox consoleCheck;
		private DesignerCheckBox silentCheck;
		private DesignerCheckBox useBackgroundCheck;
		private TitleColorChooser titleColorChooser;
		private BackgroundColorChooser panelColorChooser;
		private DesignerCheckBox mirrorCheck;

		public void buildComponents() {
			// Creates every control first, then runs layoutComponents, addListeners and
			// finalizeLayout. Layout and listener registration both dereference these fields, so
			// that order must hold.
			useBackgroundCheck = new DesignerCheckBox(IAResourceBundle.getValue(
				"Designer.Customizer.TPanelLF.useBackgroundImagOnSwingInstallers"));

			backgroundFileLabel = new DesignerLabel (IAResourceBundle.getValue(
				"Designer.Customizer.TPanelLF.file"));
			backgroundPathField = new DesignerTextField();
			if(PlatformInfo.useNativeLook){
				backgroundPathField.setFont(DesignerFonts.SMALL_FONT);
			}
			chooseBackgroundButton = new DesignerButton(IAResourceBundle.getValue(
				"Designer.Customizer.choose"));
			// The three background buttons use the reduced font derived in createUI.
			chooseBackgroundButton.setButtonFont(TPanelLF.getFont(owner));
			previewBackgroundButton = new DesignerButton(IAResourceBundle.getValue(
				"Designer.Customizer.preview"));
			previewBackgroundButton.setButtonFont(TPanelLF.getFont(owner));
			defaultBackgroundButton = new DesignerButton(IAResourceBundle.getValue(
				"Designer.Customizer.default"));
			defaultBackgroundButton.setButtonFont(TPanelLF.getFont(owner));

			scaleImageLabel = new DesignerLabel(IAResourceBundle.getValue(
				"Designer.Customizer.TPanelLF.scaleImageToFit"));
			fitWidthCheck = new DesignerCheckBox(IAResourceBundle.getValue(
				"Designer.Customizer.TPanelLF.installersWidth"));
			fitHeightCheck = new DesignerCheckBox(IAResourceBundle.getValue(
				"Designer.Customizer.TPanelLF.installersHeight"));

			splashImageLabel = new DesignerLabel (IAResourceBundle.getValue(
				"Designer.Customizer.TPanelLF.startupSplashScreen.image"));
			splashPathField = new DesignerTextField();
			if(PlatformInfo.useNativeLook){
				splashPathField.setFont(DesignerFonts.SMALL_FONT);
			}
			chooseSplashButton = new DesignerButton(IAResourceBundle.getValue(
				"Designer.Customizer.choose"));
			chooseSplashButton.setButtonFont(TPanelLF.getFont(owner));
			previewSplashButton = new DesignerButton(IAResourceBundle.getValue(
				"Designer.Customizer.preview"));
			previewSplashButton.setButtonFont(TPanelLF.getFont(owner));
			defaultSplashButton = new DesignerButton(IAResourceBundle.getValue(
				"Designer.Customizer.default"));
			defaultSplashButton.setButtonFont(TPanelLF.getFont(owner));

			splashTitleLabel = new DesignerLabel(IAResourceBundle.getValue(
				"Designer.Customizer.TPanelLF.startupSplashScreen.title"));
			splashTitleField = new DesignerTextField();
			splashInstructionsLabel = new DesignerLabel(IAResourceBundle.getValue(
				"Designer.Customizer.TPanelLF.startupSplashScreen.instructions"));
			splashInstructionsField = new DesignerTextField( 35 );

			splashConfirmLabel = new DesignerLabel(IAResourceBundle.getValue(
				"Designer.Customizer.TPanelLF.startupSplashScreen.confirmation"));
			splashConfirmField = new DesignerTextField( 25 );

			// Console choser
			consoleTitleLabel = new DesignerLabel(IAResourceBundle.getValue(
				"Designer.Customizer.TPanelLF.chooseLanguageConsole.title"));
			consoleTitleField = new DesignerTextField( 30 );

			consolePromptLabel = new DesignerLabel(IAResourceBundle.getValue(
				"Designer.Customizer.TPanelLF.chooseLanguageConsole.prompt"));
			consolePromptField = new DesignerTextField( 30 );

			logoGroup = new ButtonGroup();
			logoTextLabel = new DesignerLabel(IAResourceBundle.getValue(
				"Designer.Customizer.TPanelLF.displayLogoTextUsing"));
			zerogBannerRadio = new DesignerRadioButton(IAResourceBundle.getValue(
				"Designer.Customizer.TPanelLF.grayBeveledText"));
			plainTextRadio = new DesignerRadioButton(IAResourceBundle.getValue(
				"Designer.Customizer.TPanelLF.blackNonbeveledText"));

			borderLabel = new DesignerLabel(IAResourceBundle.getValue(
				"Designer.Customizer.TPanelLF.installerPanelBorder"));
			// The chooser is built before layout because layoutComponents places it when the logo
			// section is built.
			titleColorChooser = new TitleColorChooser(IAResourceBundle.getValue(
				"Designer.Customizer.TPanelLF.installerTitleLabelColors"), this);
			titleColorChooser.setBackground(getBackground());
			titleColorChooser.setFont(DesignerFonts.DEFAULT_FONT);

			borderLabel = new DesignerLabel(IAResourceBundle.getValue(
				"Designer.Customizer.TPanelLF.installerPanelBorder"));
			borderedRadio = new DesignerRadioButton(IAResourceBundle.getValue(
				"Designer.Customizer.TPanelLF.borderedPanel"));
			noBorderRadio = new DesignerRadioButton(IAResourceBundle.getValue(
				"Designer.Customizer.TPanelLF.noPanelBorder"));
			borderGroup = new ButtonGroup();
			borderGroup.add(borderedRadio);
			borderGroup.add(noBorderRadio);

			frameSizeLabel = new DesignerLabel(IAResourceBundle.getValue(
				"Designer.Customizer.TPanelLF.frameSizeLabel"));
			frameHeightLabel = new DesignerLabel(IAResourceBundle.getValue(
				"Designer.Customizer.TPanelLF.frameHeightLabel"));
			frameWidthLabel = new DesignerLabel(IAResourceBundle.getValue(
				"Designer.Customizer.TPanelLF.frameWidthLabel"));
			framePixelsLabel = new DesignerLabel(IAResourceBundle.getValue(
				"Designer.Customizer.TPanelLF.frameSizePixelsLabel"));

			frameWidthField = new DesignerTextField(5);
			frameHeightField = new DesignerTextField(5);

			previewFrameButton = new DesignerButton(IAResourceBundle.getValue(
				"Designer.Customizer.preview"));
			defaultFrameButton= new DesignerButton(IAResourceBundle.getValue(
				"Designer.Customizer.default"));
			panelColorChooser = new BackgroundColorChooser(IAResourceBundle.getValue(
				"Designer.Customizer.TPanelLF.panelBackgroundColor"), this);
			panelColorChooser.setBackground(getBackground());
			panelColorChooser.setFont(DesignerFonts.DEFAULT_FONT);

			logoGroup.add(zerogBannerRadio);
			logoGroup.add(plainTextRadio);

			uiModesLabel = new DesignerLabel(IAResourceBundle.getValue(
				"Designer.Customizer.TPanelLF.allowInstallerToSupportUImodes"));
			// Check box labels come from getUiModeLabel, so they match the labels getUiModeKey
			// translates back.
			swingCheck = new DesignerCheckBox(getUiModeLabel("GUI"));
			consoleCheck = new DesignerCheckBox(getUiModeLabel("Console"));
			silentCheck = new DesignerCheckBox(getUiModeLabel("Silent"));

			// Both path fields are read-only; paths change only through the Choose and Default
			// buttons.
			backgroundPathField.setEditable(false);
			splashPathField.setEditable(false);
			
			mirrorCheck = new DesignerCheckBox( IAResourceBundle.getValue(
				"Designer.Customizer.TPanelLF.mirrorImageLbl"),true);
			// The ActionListener class object is cached in the shared static field on first use,
			// the same lazy pattern as the static block.
			ActionListener[] aListeners = (ActionListener[]) mirrorCheck.getListeners(
	                                          TPanelLF.actionListenerClass != null ?
	                                          TPanelLF.actionListenerClass :
	                                          (TPanelLF.actionListenerClass =
	                                          TPanelLF.classForName("java.awt.event.ActionListener")));

			// This removes whichever listener is first in the array right after construction. It
			// runs before addListeners, so the one added at 902 is not removed. A check box made
			// without a listener of its own has none to remove.
			if (aListeners.length > 0) mirrorCheck.removeActionListener(aListeners[0]);

			// addListeners must follow layout and the mirror listener removal above, so the
			// listener it adds to mirrorCheck survives.
			layoutComponents();
			addListeners();
			PanelUtil.finalizeLayout(this);
		}

		/**
		 *  Builds the general settings tab.
		 */
		public void layoutComponents() {
			// Both are reset first, so a section that is not built stays null. updateComponents
			// passes logoPanel to setEnabledRecursively, which returns at once on null.
			uiModesPanel = null;
			logoPanel = null;


				// The whole logo, colors, border and frame size section exists only when
				// FeatureSet.isLimited(15) returns false.
				if(!FeatureSet.isLimited(15)) {
				// Component - LOGO SETTINGS PANEL SECTION
				logoPanel = new DesignerPanel();
				logoPanel.setBackground(getBackground());
				logoPanel.setBorder(BorderFactory.createTitledBorder(new GroupBorder(), 
					IAResourceBundle.getValue("Designer.Customizer.TPanelLF.iaLogoDisplay"), TitledBorder.LEFT, TitledBorder.TOP, DesignerFonts.TITLE_FONT));

				// Post-incremented as sections are added: colors get index 0, the text and border
				// options get 1, and frame size uses the resulting 2 without incrementing.
				int logoPanelIndex = 0;


				// LOGO COLOR OPTIONS

				DesignerPanel logoTopPanel = new DesignerPanel();

				logoTopPanel.addComponent((Component)titleColorChooser, 0, 0, 0, 1, 0, 
					new Insets(0, 10, 5, 5), 17, 1D, 0D);
				logoTopPanel.addComponent((Component)panelColorChooser, 0, 1, 0, 1, 0, 
					new Insets(0, 10, 5, 5), 17, 1D, 0D);

				
				logoPanel.addComponent(logoTopPanel, 0, logoPanelIndex++, 
					0, 1, 2, new Insets(0, 0, 0, 0), 17, 1, 0);
				// The background is copied from getParent() only after the panel has been added;
				// before addComponent the parent would be null.
				logoTopPanel.setBackground(logoTopPanel.getParent().getBackground());

				// LOGO OPTIONS
				
				logoOptionsPanel = new DesignerPanel();

				logoOptionsPanel.addComponent((Component)logoTextLabel, 0, 0,
					1, 1, 0, new Insets(0, 10, 5, 10), 17, 0.0, 0.0);
				
				logoOptionsPanel.addComponent((Component)zerogBannerRadio, 1, 0,
					1, 1, 0, new Insets(0, 5, 5, 5), 17, 0.0, 0.0);
				logoOptionsPanel.addComponent((Component)plainTextRadio, 2, 0,
					1, 1, 0, new Insets(0, 5, 5, 5), 17, 1.0, 0.0);
				logoOptionsPanel.addComponent((Component)borderLabel, 0, 1,
					1, 1, 0, new Insets(0, 10, 5, 5), 17, 0.0, 0.0);
				logoOptionsPanel.addComponent((Component)borderedRadio, 1, 1,
					1, 1, 0, new Insets(0, 5, 5, 5), 17, 0, 0);
				logoOptionsPanel.addComponent((Component)noBorderRadio, 2, 1,
					0, 1, 0, new Insets(0, 5, 5, 5), 17, 1, 0);

				logoPanel.addComponent((Component)logoOptionsPanel, 0, logoPanelIndex++,
					0, 1, 2, new Insets(0, 0, 0, 0), 17, 1, 0);
				logoOptionsPanel.setBackground(logoOptionsPanel.getParent().getBackground());

				
				// WINDOWS FRAME SIZE
				
				DesignerPanel frameSizePanel = new DesignerPanel();
				Container frameButtonPanel = new PlainContainer();
				// Default and Preview share a one-row grid with a 5-pixel gap.
				frameButtonPanel.setLayout(new GridLayout(1, 2, 5, 0));
				frameButtonPanel.add(defaultFrameButton);
				frameButtonPanel.add(previewFrameButton);
				int sizePanelIndex = 0;
				frameSizePanel.addComponent((Component)frameSizeLabel, 0, sizePanelIndex,
					1, 1, 0, new Insets(0, 10, 5, 10), 17, 0.0, 0.0);
				frameSizePanel.addComponent((Component)frameWidthLabel, 1, sizePanelIndex,
					1, 1, 0, new Insets(0, 5, 5, 5), 17, 0.0, 0.0);
				frameSizePanel.addComponent((Component)frameWidthField, 2, sizePanelIndex,
					1, 1, 0, new Insets(0, 8, 5, 5), 17, 0.0, 0.0);
				frameSizePanel.addComponent((Component)frameHeightLabel, 3, sizePanelIndex,
					1, 1, 0, new Insets(0, 5, 5, 5), 17, 0.0, 0.0);
				frameSizePanel.addComponent((Component)frameHeightField, 4, sizePanelIndex,
					1, 1, 0, new Insets(0, 8, 5, 5), 17, 0.0, 0.0);
				frameSizePanel.addComponent((Component)framePixelsLabel, 5, sizePanelIndex,
					1, 1, 0, new Insets(0, 5, 5, 5), 17, 0.0, 0.0);
				frameSizePanel.addComponent((Component)frameButtonPanel, 6, sizePanelIndex,
					1, 1, 0, new Insets(0, 8, 5, 5), 17, 1.0, 0.0);
				logoPanel.addComponent((Component)frameSizePanel, 0, logoPanelIndex,
					0, 1, 2, new Insets(0, 0, 0, 0), 17, 1, 0);
				frameSizePanel.setBackground(frameSizePanel.getParent().getBackground());

			}


			// Component - UI MODES PANEL SECTION
			uiModesPanel = new DesignerPanel();
			uiModesPanel.setBackground(getBackground());
			uiModesPanel.setBorder(BorderFactory.createTitledBorder(new GroupBorder(), 
				IAResourceBundle.getValue("Designer.Customizer.TPanelLF.allowableUImodes"), TitledBorder.LEFT, TitledBorder.TOP, DesignerFonts.TITLE_FONT));

				Container IDs = new PlainContainer();
				// Swing is always offered; Console and Silent are added only with CONSOLE_UI
				// support. All three check boxes still get listeners and are updated, even when
				// not shown.
				IDs.setLayout(new GridLayout(1, 3, 5, 0));


				IDs.add(swingCheck);
				if(FeatureSet.isSupported(FeatureSet.CONSOLE_UI)){
					IDs.add(consoleCheck);
					IDs.add(silentCheck);
				}

			// Place UI modes section into UI modes panel
			uiModesPanel.addComponent((Component)uiModesLabel, 0, 0,
				2, 1, 2, new Insets(0, 10, 0, 10), 17, 1.0, 0.0);
			uiModesPanel.addComponent((Component)IDs, 0, 1,
				1, 1, 0, new Insets(0, 10, 0, 10), 17, 0.0, 0.0);
			// The explanatory note about the default runtime mode is shown only when console modes
			// are offered.
			if(FeatureSet.isSupported(FeatureSet.CONSOLE_UI)){
				// Note about the default runtime UI mode
				DesignerLabel note = new DesignerLabel(
					"<html>" + IAResourceBundle.getValue("Designer.Customizer.TPanelLF.defaultUIModeNote") + "</html>");
				note.setFont(DesignerFonts.SMALL_FONT);

				uiModesPanel.addComponent((Component)note, 1, 1,
					1, 1, 2, new Insets(0, 10, 0, 10), 17, 1.0, 0.0);
			}
	

			// Component - SPLASH SCREEN PANEL SECTION
			DesignerPanel splashPanel = new DesignerPanel();
			splashPanel.setBackground(getBackground());
			splashPanel.setBorder(BorderFactory.createTitledBorder(new GroupBorder(), 
				IAResourceBundle.getValue("Designer.Customizer.TPanelLF.startupSplashScreen"), TitledBorder.LEFT,
				TitledBorder.TOP, DesignerFonts.TITLE_FONT));

			// Row 0 holds the image path. With SPLASH_TEXT support, the title takes row 1, and the
			// instructions and confirmation share row 2.
			int splashRowNumber = 0;
			DesignerPanel splashFieldPanel = new DesignerPanel();
			splashFieldPanel.setBackground(getBackground());
			splashFieldPanel.addComponent((Component)splashPathField, 0, 0, 
				1, 1, 2, new Insets(0, 0, 0, topInset), 10, 1.0, 0.0);
			splashFieldPanel.addComponent((Component)chooseSplashButton, 1, 0, 
				1, 1, 0, new Insets(0, topInset, 0, 0), 10, 0.0, 0.0);
			splashFieldPanel.addComponent((Component)defaultSplashButton, 2, 0, 
				1, 1, 0, new Insets(0, topInset, 0, 0), 10, 0.0, 0.0);
			splashFieldPanel.addComponent((Component)previewSplashButton, 3, 0, 
				1, 1, 0, new Insets(0, topInset, 0, 0), 10, 0.0, 0.0);
			
			splashPanel.addComponent((Component)splashImageLabel, 0, splashRowNumber, 
				1, 1, 0, new Insets(0, 10, 4, 0), 17, 0.0, 0.0);
			splashPanel.addComponent((Component)splashFieldPanel, 1, splashRowNumber++, 
				3, 1, 2, new Insets(0, 10, 4, 10), 10, 1.0, 0.0);

			// Without SPLASH_TEXT the title, instructions and confirmation controls are never
			// placed, though updateComponents still sets their state and text.
			if(FeatureSet.isSupported(FeatureSet.SPLASH_TEXT)){

				// Title label
				splashPanel.addComponent((Component)splashTitleLabel, 0, splashRowNumber, 
					1, 1, 0, new Insets(0, 10, 4, 0), 17, 0.0, 0.0);

				splashPanel.addComponent((Component)splashTitleField, 1, splashRowNumber++, 
					3, 1, 2, new Insets(0, 10, 4, 10), 10, 1.0, 0.0);

				// Instructions and confirmation on one row
				splashPanel.addComponent((Component)splashInstructionsLabel, 0, splashRowNumber, 
					1, 1, 0, new Insets(0, 10, 4, 0), 17, 0.0, 0.0);
				splashPanel.addComponent((Component)splashInstructionsField, 1, splashRowNumber, 
					1, 1, 2, new Insets(0, 10, 4, 0), 17, 1.0, 0.0);
				splashPanel.addComponent((Component)splashConfirmLabel, 2, splashRowNumber, 
					1, 1, 0, new Insets(0, 10, 4, 0), 17, 0.0, 0.0);
				splashPanel.addComponent((Component)splashConfirmField, 3, splashRowNumber, 
					1, 1, 2, new Insets(0, 10, 4, 10), 17, 1.0, 0.0);
			}

			// Component - BACKGROUND DECORATIONS PANEL SECTION (SWING ONLY)
			DesignerPanel backgroundPanel = new DesignerPanel();
			backgroundPanel.setBackground(getBackground());
			backgroundPanel.setBorder(BorderFactory.createTitledBorder(new GroupBorder(),
				IAResourceBundle.getValue("Designer.Customizer.TPanelLF.installerBackgroundImageSwing"), TitledBorder.LEFT,
				TitledBorder.TOP, DesignerFonts.TITLE_FONT));


			// The Choose, Default and Preview buttons for the background image share one
			// three-column grid with a 5-pixel gap.
			Container backgroundButtonPanel = new PlainContainer();
			backgroundButtonPanel.setLayout(new GridLayout(1, 3, 5, 0));
			backgroundButtonPanel.add(chooseBackgroundButton);
			backgroundButtonPanel.add(defaultBackgroundButton);
			backgroundButtonPanel.add(previewBackgroundButton);

			DesignerPanel scalePanel = new DesignerPanel();
			scalePanel.setBackground(getBackground());
			scalePanel.addComponent((Component)scaleImageLabel, 0, 0, 1, 1, 0, new Insets(0, 0, 0, 0),
							17, 0, 0);
			scalePanel.addComponent((Component)fitWidthCheck, 1, 0, 1, 1, 0, new Insets(0, 10, 0, 0),
							17, 0, 0);
			scalePanel.addComponent((Component)fitHeightCheck, 2, 0, 1, 1, 0, new Insets(0, 10, 0, 0),
							17, 1, 0);

			backgroundPanel.addComponent((Component)useBackgroundCheck, 0, 0, 0, 1, 1, 
				new Insets(0, 10, 4, 0), 17, 0, 0);
			backgroundPanel.addComponent((Component)backgroundFileLabel, 0, 1, 1, 1, 0, 
				new Insets(0, 10, 4, 0), 17, 0, 0);
			backgroundPanel.addComponent((Component)backgroundPathField, 1, 1, 
				1, 1, 2, new Insets(0, 10, 4, 0), 17, 1.0, 0.0);
			backgroundPanel.addComponent((Component)backgroundButtonPanel, 2, 1, 
				1, 1, 0, new Insets(0, 10, 4, 10), 17, 0, 0);
			backgroundPanel.addComponent((Component)scalePanel, 0, 2, 0, 1, 2, 
				new Insets(0, 10, 4, 10), 17, 1, 0);

				// The mirror check box is placed under the same FeatureSet.isLimited(15) check as
				// the logo section.
				if(!FeatureSet.isLimited(15)){
					// Component - MIRROR SETTINGS
					backgroundPanel.addComponent((Component)mirrorCheck, 0, 3, 0, 1, 1, 
						new Insets(0, 10, 4, 0), 17, 0, 0);
					
				}


			// Each later section pre-increments this counter, so sections stack in the order they
			// are added: UI modes, splash, console chooser when supported, background, then logo
			// when built.
			int mainPanelRowIndex = 0;
			if(uiModesPanel != null){
				addComponent((Component)uiModesPanel, 0, mainPanelRowIndex, 
					0, 1, 2, new Insets(0, sideInset, 0, sideInset), 18, 1.0, 0.0);
			}else{
				mainPanelRowIndex--;
			}

			addComponent((Component)splashPanel, 0, ++mainPanelRowIndex, 
				0, 1, 2, new Insets(2, sideInset, 0, sideInset), 18, 1.0, 0.0);

			// The console language chooser section exists only with CONSOLE_UI support, so with it
			// the background section moves down one position.
			if(FeatureSet.isSupported(FeatureSet.CONSOLE_UI)){

				// Component - CHOOSE LANGUAGE SCREEN PANEL SECTION
				DesignerPanel choosePanel = new DesignerPanel();
				choosePanel.setBackground(getBackground());
				choosePanel.setBorder(BorderFactory.createTitledBorder(new GroupBorder(), 
					IAResourceBundle.getValue("Designer.Customizer.TPanelLF.chooseLanguageConsole"), TitledBorder.LEFT,
					TitledBorder.TOP, DesignerFonts.TITLE_FONT));

				int row = 0;

				choosePanel.addComponent((Component)consoleTitleLabel, 0, row, 
					1, 1, 0, new Insets(0, 10, 4, 0), 17, 0.0, 0.0);
				choosePanel.addComponent((Component)consoleTitleField, 1, row, 
					1, 1, 2, new Insets(0, 10, 4, 0), 10, 1.0, 0.0);

				choosePanel.addComponent((Component)consolePromptLabel, 2, row, 
					1, 1, 0, new Insets(0, 10, 4, 0), 17, 0.0, 0.0);
				choosePanel.addComponent((Component)consolePromptField, 3, row, 
					1, 1, 2, new Insets(0, 10, 4, 10), 10, 1.0, 0.0);

				addComponent((Component)choosePanel, 0, ++mainPanelRowIndex, 
					0, 1, 2, new Insets(2, sideInset, 0, sideInset), 18, 1.0, 0.0);

			}
				addComponent((Component)backgroundPanel, 0, ++mainPanelRowIndex, 
					0, 1, 2, new Insets(2, sideInset, 0, sideInset), 18, 1.0, 0.0);

			if(logoPanel != null){
				addComponent((Component)logoPanel, 0, ++mainPanelRowIndex, 
					0, 1, 2, new Insets(2, sideInset, 0, sideInset), 18, 1.0, 0.0);
			}

			// An empty label is added as the final entry. Unlike every section above, it passes
			// 1.0 as its last argument.
			addComponent((Component)(new DesignerLabel()), 0, ++mainPanelRowIndex, 
				0, 0, 1, new Insets(2, sideInset, 0, sideInset), 18, 1.0, 1.0);

		}

		/**
		 *  Add the listeners.
		 */
		public void addListeners() {
			// Check boxes and buttons report to actionPerformed. The text fields registered below
			// report to onFieldChanged instead.
			useBackgroundCheck.addActionListener(this);
			chooseBackgroundButton.addActionListener(this);
			previewBackgroundButton.addActionListener(this);
			defaultBackgroundButton.addActionListener(this);

			fitWidthCheck.addActionListener(this);
			fitHeightCheck.addActionListener(this);

			splashTitleField.addTextFieldListener(this);
			splashInstructionsField.addTextFieldListener(this);
			splashConfirmField.addTextFieldListener(this);
			consoleTitleField.addTextFieldListener(this);
			consolePromptField.addTextFieldListener(this);
			
			chooseSplashButton.addActionListener(this);
			previewSplashButton.addActionListener(this);
			defaultSplashButton.addActionListener(this);

			swingCheck.addActionListener(this);
			consoleCheck.addActionListener(this);
			silentCheck.addActionListener(this);
			zerogBannerRadio.addActionListener(this);
			plainTextRadio.addActionListener(this);

			borderedRadio.addActionListener(this);
			noBorderRadio.addActionListener(this);

			// The title chooser reports through actionPerformed, where its source branch stores
			// both the system-color flag and the hex color.
			titleColorChooser.setListener(this);

			// Panel color changes skip actionPerformed: the behavior code and RGB value are
			// written straight to the panel background settings object as "behavior" and
			// "colorRGB".
			panelColorChooser.setColorListener(new ColorChooserListener() {
				public void behaviorChanged(int behaviorType) {
					// panelColorChooser -- behavior 
					owner.setPropertyValue(
						owner.getInstaller().getInstallFrameConfigurator().getInstallPanelBackgroundSettings(),
						"behavior", null, new Integer(behaviorType));
				}
				public void colorChanged(int rgb) {
					// panelColorChooser -- color 
					owner.setPropertyValue(
						owner.getInstaller().getInstallFrameConfigurator().getInstallPanelBackgroundSettings(),
						"colorRGB", null, new Integer(rgb));
				}
			});
			frameHeightField.addTextFieldListener(this);
			frameWidthField.addTextFieldListener(this);
			previewFrameButton.addActionListener(this);
			defaultFrameButton.addActionListener(this);

			// Added after buildComponents has already removed the first listener, so this one
			// stays in place.
			mirrorCheck.addActionListener(this);
		}
		
		/**
		 *  Updates all of the graphic objects so they are displaying the current state.
		 */
		public void updateComponents(boolean updateAll) {
			// Fills every control from the installer. Paths are re-read only when updateAll is
			// true; enablement and selections are reset on every call.
			Installer installer = owner.getInstaller();

			// The two logo radios are set as complements of one configurator flag, so exactly one
			// appears selected.
			zerogBannerRadio.setSelected(owner.getInstaller().getInstallFrameConfigurator().getZerogBannerUI());
			plainTextRadio.setSelected(!owner.getInstaller().getInstallFrameConfigurator().getZerogBannerUI());
			
			if(updateAll){
				// Path and name are joined as stored, with no separator inserted here.
				backgroundPathField.setText(installer.getInstallFrameConfigurator().getBackgroundImagePath() + installer.getInstallFrameConfigurator().getBackgroundImageName());
				splashPathField.setText(installer.getUserSplashPath() + installer.getUserSplashName());
			}
			
			swingCheck.setSelected(installer.getSupportsSwingUI());
			consoleCheck.setSelected(installer.getSupportsConsoleUI());
			silentCheck.setSelected(installer.getSupportsSilentUI());

			useBackgroundCheck.setSelected(installer.getInstallFrameConfigurator().getUseBackgroundImage());

			fitWidthCheck.setSelected( installer.getInstallFrameConfigurator().getFitBackgroundImageHorizontally() );
			fitHeightCheck.setSelected( installer.getInstallFrameConfigurator().getFitBackgroundImageVertically() );

			// Must run after swingCheck is refreshed from the installer. The panel tab and refresh
			// read this flag right after this method returns.
			setDecorationsEnabled(owner, swingCheck.isSelected());
			
			// The console chooser controls follow the console check box alone, whatever the Swing
			// setting.
			boolean consoleSelected = consoleCheck.isSelected();

			splashTitleLabel.setEnabled(isDecorationsEnabled(owner));
			splashTitleField.setEnabled(isDecorationsEnabled(owner));
			splashTitleField.setText(owner.getInstaller().getSplashScreenGUITitle());

			splashImageLabel.setEnabled(isDecorationsEnabled(owner));
			splashPathField.setForeground(isDecorationsEnabled(owner) ? TextColors.getActiveText() : TextColors.getInactiveText());
			chooseSplashButton.setEnabled(isDecorationsEnabled(owner));
			previewSplashButton.setEnabled(isDecorationsEnabled(owner));
			defaultSplashButton.setEnabled(isDecorationsEnabled(owner));
			splashInstructionsLabel.setEnabled(isDecorationsEnabled(owner));
			splashInstructionsField.setEnabled(isDecorationsEnabled(owner));
			splashInstructionsField.setText(owner.getInstaller().getSplashScreenGUIInstructions());
			
			splashConfirmLabel.setEnabled(isDecorationsEnabled(owner));
			splashConfirmField.setEnabled(isDecorationsEnabled(owner));
			splashConfirmField.setText(owner.getInstaller().getSplashScreenGUIConfirm());

			consoleTitleLabel.setEnabled(consoleSelected);
			consoleTitleField.setEnabled(consoleSelected);
			consoleTitleField.setText(owner.getInstaller().getSplashScreenConsoleTitle());

			consolePromptLabel.setEnabled(consoleSelected);
			consolePromptField.setEnabled(consoleSelected);
			consolePromptField.setText(owner.getInstaller().getSplashScreenConsolePrompt());

			// With Swing enabled, the background file controls follow useBackgroundCheck. For
			// example, Swing on with the image unchecked leaves only the check box itself enabled
			// and greys the path text.
			if(isDecorationsEnabled(owner)){
				setEnabledRecursively((Container)logoPanel, isDecorationsEnabled(owner));

				useBackgroundCheck.setEnabled(true);
				boolean focusOnBackgroundPath = useBackgroundCheck.isSelected();
				mirrorCheck.setEnabled(focusOnBackgroundPath);
				backgroundFileLabel.setEnabled(focusOnBackgroundPath);
				backgroundPathField.setForeground(focusOnBackgroundPath ? TextColors.getActiveText() : TextColors.getInactiveText());
				chooseBackgroundButton.setEnabled(focusOnBackgroundPath);
				previewBackgroundButton.setEnabled(focusOnBackgroundPath);
				defaultBackgroundButton.setEnabled(focusOnBackgroundPath);
				scaleImageLabel.setEnabled(focusOnBackgroundPath);
				fitWidthCheck.setEnabled(focusOnBackgroundPath);
				fitHeightCheck.setEnabled(focusOnBackgroundPath);

			}else{
				// With Swing off, the logo section and every background control are disabled.
				// logoPanel may be null here when the logo section was not built.
				setEnabledRecursively((Container)logoPanel, isDecorationsEnabled(owner));
				

				useBackgroundCheck.setEnabled(isDecorationsEnabled(owner));
				mirrorCheck.setEnabled(isDecorationsEnabled(owner));
				backgroundFileLabel.setEnabled(isDecorationsEnabled(owner));
				backgroundPathField.setForeground(isDecorationsEnabled(owner) ? TextColors.getActiveText() : TextColors.getInactiveText());
				chooseBackgroundButton.setEnabled(isDecorationsEnabled(owner));
				previewBackgroundButton.setEnabled(isDecorationsEnabled(owner));
				defaultBackgroundButton.setEnabled(isDecorationsEnabled(owner));
				scaleImageLabel.setEnabled(isDecorationsEnabled(owner));
				fitWidthCheck.setEnabled(isDecorationsEnabled(owner));
				fitHeightCheck.setEnabled(isDecorationsEnabled(owner));

			}

			// The two border radios are set as complements of the configurator's panelBorder flag.
			borderedRadio.setSelected(owner.getInstaller().getInstallFrameConfigurator().getPanelBorder());
			noBorderRadio.setSelected(!owner.getInstaller().getInstallFrameConfigurator().getPanelBorder());


			titleColorChooser.setUseSystemColor(owner.getInstaller().getInstallFrameConfigurator().getUseSystemTitleTextColorRGB());
			titleColorChooser.setColor(owner.getInstaller().getInstallFrameConfigurator().getTitleTextColor());
			panelColorChooser.setSettings(owner.getInstaller().getInstallFrameConfigurator().getInstallPanelBackgroundSettings());
			// Frame height and width are shown as decimal text of the stored integers.
			frameHeightField.setText(String.valueOf(owner.getInstaller().getInstallFrameConfigurator().getInstallFrameHeight()));
			frameWidthField.setText(String.valueOf(owner.getInstaller().getInstallFrameConfigurator().getInstallFrameWidth()));
		}

		public void setEnabledRecursively(Container parentToEnable, boolean isEnabled){
			// A null container is ignored, which covers the unbuilt logo section.
			if(parentToEnable == null) return;

			int num = parentToEnable.getComponentCount();
			for ( int iCount = 0; iCount < num; iCount++ ) {
				// Every child is enabled or disabled. Children that are Containers, which includes
				// every Swing component, are then walked recursively, so nested panels are covered
				// at any depth.
				if(parentToEnable.getComponent(iCount) instanceof Container){
					parentToEnable.getComponent(iCount).setEnabled(isEnabled);
					setEnabledRecursively((Container)parentToEnable.getComponent(iCount), isEnabled);

				}else{
					parentToEnable.getComponent(iCount).setEnabled(isEnabled);
				}
			}


		}
		
		/**
		 *  Handle action events.
		 */
		public void actionPerformed(ActionEvent e) {
			// Every registered source is a Component, so the cast holds. The chain compares
			// identities to pick the branch.
			Component source = (Component) e.getSource();
			Installer installer = owner.getInstaller();
			if(source == useBackgroundCheck){
				installer.getInstallFrameConfigurator().setUseBackgroundImage(useBackgroundCheck.isSelected());
				// After a direct configurator setter, setPropertyValue is called with the
				// installer and null name and value. The same pattern follows every direct
				// configurator change in this file.
				owner.setPropertyValue(installer, null, null, null);
				// refresh(false) is needed so the file, scale and mirror controls follow the new
				// check state.
				refreshPanels(owner, false);

			} else if (source == mirrorCheck) {
					if (mirrorCheck.isSelected()) {
						// A checked box stores "2" and an unchecked one stores "1"; no other
						// values are written.
						installer.getInstallFrameConfigurator().setMirrorBidiImage("2");
					} else {
						installer.getInstallFrameConfigurator().setMirrorBidiImage("1");
					}

					owner.setPropertyValue(installer, null, null, null);

			}
			else if(source == fitWidthCheck){
				installer.getInstallFrameConfigurator().setFitBackgroundImageHorizontally( fitWidthCheck.isSelected() );
				owner.setPropertyValue(installer, null, null, null);
			}
			else if(source == fitHeightCheck){
				installer.getInstallFrameConfigurator().setFitBackgroundImageVertically( fitHeightCheck.isSelected() );
				owner.setPropertyValue(installer, null, null, null);
			}
			else if(source == chooseBackgroundButton){
				String[] results = chooseImageFiles(owner);
				if(results != null){
					installer.getInstallFrameConfigurator().setBackgroundImagePath(results[0]);
					installer.getInstallFrameConfigurator().setBackgroundImageName(results[1]);
					owner.setPropertyValue(installer, null, null, null);

					// refresh(true) re-reads the path field so the newly chosen file is shown.
					refreshPanels(owner, true);
				}
			}else if(source == defaultBackgroundButton){
				// The background is reset only when the user confirms. Cancel leaves the
				// configurator untouched.
				if(confirmDefaultImage(owner)){
					installer.getInstallFrameConfigurator().resetBackgroundImage();
					owner.setPropertyValue(installer, null, null, null);

					refreshPanels(owner, true);
				}
			}else if(source == previewBackgroundButton){
				PreviewWindow.showPreview(this,
										IAResourceBundle.getValue("Designer.Customizer.TPanelLF.installerBackgroundImagePreview"),
									   installer.getInstallFrameConfigurator(),
									   null,
									   null,
									   null,
									   -1);
			}else if(source == previewFrameButton){
				// The frame preview passes the same arguments as the background preview.
				PreviewWindow.showPreview(this,
									IAResourceBundle.getValue("Designer.Customizer.TPanelLF.installerBackgroundImagePreview"),
									installer.getInstallFrameConfigurator(),
									null,
									null,
									null,
									-1);
			}else if(source == chooseSplashButton){
				String[] results = chooseImageFiles(owner);
				if(results != null){
					// The splash path and name go through named properties. The image's size is
					// then read from the same path and name and stored as well.
					owner.setPropertyValue(installer, "userSplashPath", null, results[0]);
					owner.setPropertyValue(installer, "userSplashName", null, results[1]);
					updateSplashSize( installer, results[0], results[1] );

					refreshPanels(owner, true);
				}
			}else if(source == defaultSplashButton){
				if(confirmDefaultImage(owner)){
					owner.setPropertyValue(installer, "userSplashPath", null, Installer.getDefaultUserSplashPath());
					owner.setPropertyValue(installer, "userSplashName", null, Installer.getDefaultUserSplashName());
					updateSplashSize( installer, Installer.getDefaultUserSplashPath(),
									  Installer.getDefaultUserSplashName() );

					refreshPanels(owner, true);
				}
			}else if(source == previewSplashButton){
				// The preview loads the splash after path substitution, joining path and name with
				// the platform separator.
				Image image = GuiHelper.loadImage(ZGPathManager.getInstance().getSubstitutedFilePath(
					installer.getUserSplashPath() + File.separator + installer.getUserSplashName()), this);
				// This local Frame shadows the owner field for the rest of this branch, so owner
				// here is the parent window, not the TPanelLF.
				final Frame owner=GuiHelper.getParentFrame(this);

				final SplashPreviewDialog quickDialog =
					SplashScreenFactory.createPreview(installer.getSplashScreenGUITitle(),
										   installer.getSplashScreenGUIConfirm(),
										   installer.getSplashScreenGUIInstructions(),
										   image,
										   new Locale[] { Locale.ENGLISH, Locale.FRENCH },
										   owner);

				// The parent window is disabled while the preview dialog is shown, so the designer
				// cannot be used behind it.
				owner.setEnabled(false);
				quickDialog.setVisible(true);

				// A background thread checks every 250 ms whether the dialog is still visible.
				// Once it is gone, the thread re-enables the parent window and brings it to the
				// front.
				new Thread() {
					public void run() {
						while(quickDialog.isVisible()) {
							try {Thread.sleep(250);}catch(Exception ex){}
						}
						owner.setEnabled(true);
						owner.toFront();
					}
				}.start();
			} else if(source == swingCheck) {
				// Validation runs before the value is stored, because it may re-check this box.
				// The stored value then reflects that forced state.
				validateUiSelection(swingCheck);
				owner.setPropertyValue(installer, "supportsSwingUI", null, new Boolean(swingCheck.isSelected()));
				TPanelLF.refreshPanels(owner, false);
			} else if(source == consoleCheck) {
				validateUiSelection(consoleCheck);
				owner.setPropertyValue(installer, "supportsConsoleUI", null, new Boolean(consoleCheck.isSelected()));
				TPanelLF.refreshPanels(owner, false);
			} else if(source == silentCheck) {
				validateUiSelection(silentCheck);
				owner.setPropertyValue(installer, "supportsSilentUI", null, new Boolean(silentCheck.isSelected()));
				TPanelLF.refreshPanels(owner, false);
			} else if (source == zerogBannerRadio || source == plainTextRadio){
				// Either logo radio stores the single zerogBannerUI flag, taken from the banner
				// radio's selection.
				owner.setPropertyValue(installer.getInstallFrameConfigurator(), "zerogBannerUI", null, new Boolean(zerogBannerRadio.isSelected()));
			} else if(source == borderedRadio || source == noBorderRadio) {
				owner.setPropertyValue(installer.getInstallFrameConfigurator(), "panelBorder", null, new Boolean(borderedRadio.isSelected()));
			} else if(source == defaultFrameButton) {
				// Default restores a 600 by 400 frame, and refresh(true) puts the numbers back
				// into the text fields.
				owner.setPropertyValue(installer.getInstallFrameConfigurator(), "installFrameWidth", null, new Integer(600));
				owner.setPropertyValue(installer.getInstallFrameConfigurator(), "installFrameHeight", null, new Integer(400));
				refreshPanels(owner, true);
			}else if(source == titleColorChooser){
 				// titleColorChooser -- opaque
				owner.setPropertyValue(installer.getInstallFrameConfigurator(), "useSystemTitleTextColorRGB", null, new Boolean(titleColorChooser.isUseSystemColor()));
				// titleColorChooser -- color
				owner.setPropertyValue( owner.getInstaller().getInstallFrameConfigurator(), "titleTextColorAsHex", null,  toHexColor( titleColorChooser.getColor() ));
			}
		}

		private String toHexByte ( int v ) {
			// Pads single hex digits with a leading zero and uppercases. For example, 10 gives
			// "a", then "0a", then "0A"; 200 gives "C8".
			String vhex = Integer.toHexString( v );
			if ( v < 16 ){
				vhex = "0" + vhex;
			}
			return vhex.toUpperCase();
		}

		public String toHexColor ( Color c){
			// Joins red, green and blue as two-digit uppercase hex. For example, Color(10, 200,
			// 255) becomes "0AC8FF".
			return toHexByte( c.getRed() ) + toHexByte( c.getGreen() ) + toHexByte( c.getBlue() );
		}
		private void validateUiSelection(DesignerCheckBox castSource) {
			// At least one UI mode must remain. If all three are now off, the box just cleared is
			// checked again and a warning is shown. For example, with only Silent on, unchecking
			// Silent re-checks it.
			if ( !swingCheck.isSelected() && !consoleCheck.isSelected() && !silentCheck.isSelected() ){
				castSource.setSelected(true);
				AlertDialog alert = new AlertDialog(GuiHelper.getParentFrame(this),
										IAResourceBundle.getValue("Designer.Customizer.TPanelLF.iaWarning"), IAResourceBundle.getValue(
										"Designer.Customizer.TPanelLF.installerUIerror"),
										IAResourceBundle.getValue("Designer.Customizer.TPanelLF.mustSelectUI"));
				alert.setVisible(true);
			}
			boolean swingEnabled = swingCheck.isSelected();
			boolean consoleEnabled = consoleCheck.isSelected();
			boolean silentEnabled = silentCheck.isSelected();
			// Next, each platform's default runtime modes are checked against the allowed modes,
			// which may rewrite them.
			RuntimeUIMode uiMode = owner.getInstaller().getRuntimeUIMode();
			updateUiModeWarnings(uiMode, swingEnabled, consoleEnabled, silentEnabled);
		}

		private void updateUiModeWarnings(
			RuntimeUIMode uiMode, boolean swingEnabled,
			boolean consoleEnabled, boolean silentEnabled) {
			// Each platform is handled separately and may show its own dialog, so one click can
			// produce up to three warnings.
			warnWindowsUiModes(uiMode, swingEnabled, consoleEnabled, silentEnabled);
			warnUnixUiModes(uiMode, swingEnabled, consoleEnabled, silentEnabled);
			warnPureJavaUiModes(uiMode, swingEnabled, consoleEnabled, silentEnabled);
		}

		private boolean needsUiModeWarning(String currentUiMode,
			boolean swingEnabled, boolean consoleEnabled, boolean silentEnabled,
			String type) {
			boolean warn = false;
			// A null default mode never warns. An unrecognized value is logged and also does not
			// warn.
			if (currentUiMode == null) {
				return warn;
			}
			// Warns when the default mode has just been disallowed. For example, a "Console"
			// default with the console box unchecked returns true; "SAME_AS_INSTALLER" never
			// warns.
			if (currentUiMode.equals("GUI")) {
				warn = swingEnabled == false;
			} else if (currentUiMode.equals("Console")) {
				warn = consoleEnabled == false;
			} else if (currentUiMode.equals("Silent")) {
				warn = silentEnabled == false;
			} else if (currentUiMode.equals("SAME_AS_INSTALLER")) {
				// No check needed. Always ok.
				warn = false;
			} else {
				// Should never get here!
				System.err.println("TPanelLF: Error: " + type + ": '"
						+ currentUiMode + "'");
			}
			return warn;
		}

		private void warnUnixUiModes(RuntimeUIMode uiMode,
						boolean swingEnabled, boolean consoleEnabled,
						boolean silentEnabled) {
			String statement = "";
			boolean warn = false;

			String type = "Unrecognized Default Unix UI Mode";
			// Both labels use the Windows-style flow: the installer default is rewritten to the
			// first allowed mode and the uninstaller default to SAME_AS_INSTALLER. Each change
			// adds one line to the dialog text.
			if (needsUiModeWarning(uiMode.getDefaultUnixInstallerUIMode(), swingEnabled,
							consoleEnabled, silentEnabled, type)) {
				warn = true;
				String currentUiMode = uiMode.getDefaultUnixInstallerUIMode();
				String newUiMode =
					pickUiModeName(false, swingEnabled, consoleEnabled,
							silentEnabled);
				// The installer sentence ends with a newline so the uninstaller sentence, when
				// present, starts on its own line.
				statement =
					buildUiModeStatement(uiMode, currentUiMode, newUiMode,
						"defaultUnixInstallerUIMode",
						"Designer.Customizer.TPanelLF.uiDlgStatementInstallerDetail") + "\n";
			}
			if (needsUiModeWarning(uiMode.getDefaultUnixUninstallerUIMode(), swingEnabled,
							consoleEnabled, silentEnabled, type)) {
				warn = true;
				String currentUiMode = uiMode.getDefaultUnixUninstallerUIMode();
				String newUiMode =
					pickUiModeName(true, swingEnabled, consoleEnabled,
							silentEnabled);
				statement =
					statement
							+ buildUiModeStatement(uiMode, currentUiMode,
								newUiMode, "defaultUnixUninstallerUIMode",
								"Designer.Customizer.TPanelLF.uiDlgStatementUninstallerDetail");
			}
			if (warn) {
				showWarningOnce("designer.unix-ui-mode.onswitch.ask",
						"Designer.Customizer.TPanelLF.defaultUnixUIChanged", "Designer.Customizer.TPanelLF.uiUnixDlgStatement",
						statement);
			}
		}


		private void warnPureJavaUiModes(RuntimeUIMode uiMode,
						boolean swingEnabled, boolean consoleEnabled,
						boolean silentEnabled) {
			String statement = "";
			boolean warn = false;

			String type = "Unrecognized Default Pure Java UI Mode";
			// The pure Java defaults are rewritten the same way as the other platforms.
			if (needsUiModeWarning(uiMode.getDefaultPureJavaInstallerUIMode(),
					swingEnabled, consoleEnabled, silentEnabled, type)) {
				warn = true;
				String currentUiMode =
					uiMode.getDefaultPureJavaInstallerUIMode();
				String newUiMode =
					pickUiModeName(false, swingEnabled, consoleEnabled,
							silentEnabled);
				statement =
					buildUiModeStatement(uiMode, currentUiMode, newUiMode,
							"defaultPureJavaInstallerUIMode",
							"Designer.Customizer.TPanelLF.uiDlgStatementInstallerDetail")
							+ "\n";
			}
			if (needsUiModeWarning(uiMode.getDefaultPureJavaUninstallerUIMode(),
					swingEnabled, consoleEnabled, silentEnabled, type)) {
				warn = true;
				String currentUiMode =
					uiMode.getDefaultPureJavaUninstallerUIMode();
				String newUiMode =
					pickUiModeName(true, swingEnabled, consoleEnabled,
							silentEnabled);
				statement =
					statement
							+ buildUiModeStatement(uiMode, currentUiMode,
									newUiMode, "defaultPureJavaUninstallerUIMode",
									"Designer.Customizer.TPanelLF.uiDlgStatementUninstallerDetail");
			}

			if (warn) {
				// The dialog is skipped when pure Java follows the platform mode, but the defaults
				// above have already been rewritten by then.
				if (uiMode.getPureJavaFollowsPlatformUIMode() == false) {
					showWarningOnce("designer.purejava-ui-mode.onswitch.ask",
							"Designer.Customizer.TPanelLF.defaultPureJavaUIChanged",
							"Designer.Customizer.TPanelLF.uiPureJavaDlgStatement", statement);
				}
			}
		}

		private void warnWindowsUiModes(RuntimeUIMode uiMode,
						boolean swingEnabled, boolean consoleEnabled,
						boolean silentEnabled) {
			String statement = "";
			boolean warn = false;

			String type = "Unrecognized Default Windows UI Mode";
			if (needsUiModeWarning(uiMode.getDefaultWinInstallerUIMode(), swingEnabled,
							consoleEnabled, silentEnabled, type)) {
				warn = true;
				String currentUiMode = uiMode.getDefaultWinInstallerUIMode();
				String newUiMode =
					pickUiModeName(false, swingEnabled, consoleEnabled,
							silentEnabled);
				statement =
					buildUiModeStatement(uiMode, currentUiMode, newUiMode,
						"defaultWinInstallerUIMode",
						"Designer.Customizer.TPanelLF.uiDlgStatementInstallerDetail") + "\n";
			}
			if (needsUiModeWarning(uiMode.getDefaultWinUninstallerUIMode(), swingEnabled,
							consoleEnabled, silentEnabled, type)) {
				warn = true;
				String currentUiMode = uiMode.getDefaultWinUninstallerUIMode();
				String newUiMode =
					pickUiModeName(true, swingEnabled, consoleEnabled,
							silentEnabled);
				statement =
					statement
							+ buildUiModeStatement(uiMode, currentUiMode,
								newUiMode, "defaultWinUninstallerUIMode",
								"Designer.Customizer.TPanelLF.uiDlgStatementUninstallerDetail");
			}
			if (warn) {
				showWarningOnce("designer.windows-ui-mode.onswitch.ask",
						"Designer.Customizer.TPanelLF.defaultWindowsUIChanged", "Designer.Customizer.TPanelLF.uiWindowsDlgStatement",
						statement);
			}
		}

		/**
		 * Shows a warning unless the user chose not to be warned again.
		 */
		private void showWarningOnce(String onceOnlyKey, String title,
				String part1, String part2) {
			// The preference flag means "still ask". When it is false, no dialog is shown and
			// nothing is saved.
			Preferences preferences = Preferences.getInstance();

			if (preferences.getBoolean(onceOnlyKey)) {
				AlertDialog alert = new AlertDialog(GuiHelper.getParentFrame(this),
						IAResourceBundle.getValue("Designer.Customizer.TPanelLF.iaWarning"), IAResourceBundle.getValue(title),
						IAResourceBundle.getValue(part1)
								+ "\n\n" + part2);
				alert.setCheckBoxVisible(true);
				alert.setCheckBoxText(IAResourceBundle.getValue(
						"Designer.Customizer.TPanelLF.doNoWarnAgain"));
				alert.setVisible(true);

				// Keep asking unless "do not warn again" was checked
				preferences.setBoolean(onceOnlyKey, alert.isCheckBoxSelected() != true);
				preferences.save();
			}
		}

		private String pickUiModeName(boolean pickLast, boolean swingEnabled,
					      boolean consoleEnabled, boolean silentEnabled) {
			String uiModeName;
			// The uninstaller default is always set to SAME_AS_INSTALLER, whatever is enabled.
			if (pickLast) { 
				uiModeName = "SAME_AS_INSTALLER";
				return uiModeName;
			}
			// The installer default takes the first allowed mode in the order GUI, Console,
			// Silent. For example, Console and Silent allowed gives "Console". validateUiSelection
			// has already ensured at least one is allowed.
			if (swingEnabled) {
				uiModeName = "GUI";
			} else if (consoleEnabled) {
				uiModeName = "Console";
			} else if (silentEnabled) {
				uiModeName = "Silent";
			} else {
				System.err.println("TPanelLF: Error: No UI Mode Available (Unexpected)!!");
				uiModeName = "GUI";
			}
			return uiModeName;
		}

		private String buildUiModeStatement(RuntimeUIMode uiMode,
					String currentUiMode, String newUiMode,
					String uiModeType, String Customizer) {

			// Side-efect -- update new UI mode
			owner.setPropertyValue(uiMode, uiModeType, null, newUiMode);

			IAStatement s =
	    			new IAStatement(
					IAResourceBundle.getValue(Customizer));
			// The bundle text for the given key gets #ORIGINAL_UI# and #NEW_UI# replaced with
			// localized labels. For example, Console to GUI shows the console and Swing labels.
			s.replaceToken("#ORIGINAL_UI#", getUiModeLabel(currentUiMode));
			s.replaceToken("#NEW_UI#", getUiModeLabel(newUiMode));
			return s.toString();
		}
	
		
		private void updateSplashSize(Installer installer, String path, String fileName ) {
			
			try {
				// The image is loaded from path and name joined without a separator.
				Image splashImage = GuiHelper.getImage(
					path + fileName  );
				ImageSizeObserver im = new ImageSizeObserver();
				// By the AWT Image contract, the height and width are -1 while not yet known.
				// Whatever is returned is stored as the splash size.
				int height = splashImage.getHeight(im);
				int width = splashImage.getWidth(im);
				owner.setPropertyValue(installer, "splashHeight", null, new Integer(height));
				owner.setPropertyValue(installer, "splashWidth", null, new Integer(width));
			} catch (Exception ex) {
				System.err.println("Couldn't get size of splash screen.");
				ex.printStackTrace();
			}
			
			
		}
		
		
		public void onFieldChanged(TextFieldEvent ae){
			if(ae.getSource() == frameHeightField ){
				// Empty text is ignored. Text that is not a decimal integer makes the Integer
				// constructor throw NumberFormatException, which this method does not catch.
				if(frameHeightField.getText()!=null && frameHeightField.getText().length() > 0){
				owner.setPropertyValue(owner.getInstaller().getInstallFrameConfigurator(), "installFrameHeight", null, new Integer(frameHeightField.getText()));
				}

			}else if(ae.getSource() == frameWidthField ){
				if(frameWidthField.getText()!=null && frameWidthField.getText().length() > 0){
				owner.setPropertyValue(owner.getInstaller().getInstallFrameConfigurator(), "installFrameWidth", null, new Integer(frameWidthField.getText()));
				}
			}else if(ae.getSource() == splashTitleField){
				// The splash and console texts are stored as typed, with no check; an empty field
				// stores an empty string.
				owner.setPropertyValue(owner.getInstaller(), "splashScreenGUITitle", null, splashTitleField.getText());
			}else if(ae.getSource() == splashInstructionsField){
				owner.setPropertyValue(owner.getInstaller(), "splashScreenGUIInstructions", null, splashInstructionsField.getText());
			}else if(ae.getSource() == splashConfirmField){
				owner.setPropertyValue(owner.getInstaller(), "splashScreenGUIConfirm", null, splashConfirmField.getText());
			}else if(ae.getSource() == consoleTitleField){
				owner.setPropertyValue(owner.getInstaller(), "splashScreenConsoleTitle", null, consoleTitleField.getText());
			}else if(ae.getSource() == consolePromptField){
				owner.setPropertyValue(owner.getInstaller(), "splashScreenConsolePrompt", null, consolePromptField.getText());
			}
		}
	
	}

	/**
	 * The install progress tab: chooses the image option and file for the progress panel, and
	 * which install label it highlights. Its enablement depends on the image/plain decoration
	 * flags and the shared label vector, both filled by the panel tab earlier in refresh.
	 */
	class InstallProgressSettingsCustomizer extends DesignerPanel implements ActionListener {
		private TPanelLF owner;

		public InstallProgressSettingsCustomizer() {
            super();
            owner=TPanelLF.this;
		}

		private NoteArea settingsNote;
		private DesignerLabel imageSettingsLabel;
		private DesignerLabel fileLabel;
		private DesignerTextField imagePathField;

		private DesignerRadioButton specifyImageRadio;
		private DesignerRadioButton defaultImageRadio;
		private DesignerRadioButton sameImageRadio;
		private DesignerRadioButton noImageRadio;
		private ButtonGroup imageOptionGroup;

		private DesignerButton chooseImageButton;
		private DesignerButton previewImageButton;

		private DesignerLabel stepLabelSettings;
		private DesignerRadioButton chooseLabelRadio;
		private DesignerRadioButton highlightSameRadio;
		private ButtonGroup labelOptionGroup;
		private DesignerButton labelPreviewButton;
		private DesignerList labelList;
	


		public void buildComponents() {
			// The radios start with the default image and "choose label" selected. The buttons
			// start disabled until updateComponents applies the installer's stored options.
			settingsNote = new NoteArea(IAResourceBundle.getValue(
				"Designer.Customizer.TPanelLF.settingUsedOnProgressPanel"));
			imageSettingsLabel = new DesignerLabel (IAResourceBundle.getValue(
				"Designer.Customizer.TPanelLF.imageSettings"));
			imageOptionGroup = new ButtonGroup();
			fileLabel = new DesignerLabel (IAResourceBundle.getValue(
				"Designer.Customizer.TPanelLF.file"));
			imagePathField = new DesignerTextField();
			if(PlatformInfo.useNativeLook){
				imagePathField.setFont(DesignerFonts.SMALL_FONT);
			}
			imagePathField.setEditable(false);
			defaultImageRadio = new DesignerRadioButton(IAResourceBundle.getValue(
				"Designer.Customizer.TPanelLF.useInstallersDefaultImage"), true);
			sameImageRadio = new DesignerRadioButton(IAResourceBundle.getValue(
				"Designer.Customizer.TPanelLF.useSaneImageAsPreviousPanel"), false);
			noImageRadio = new DesignerRadioButton(IAResourceBundle.getValue(
				"Designer.Customizer.TPanelLF.doNotDisplayImage"), false);
			specifyImageRadio = new DesignerRadioButton(IAResourceBundle.getValue(
				"Designer.Customizer.TPanelLF.specifyImage"), false);
			// Grouping keeps the four image options mutually exclusive.
			imageOptionGroup.add(defaultImageRadio);
			imageOptionGroup.add(sameImageRadio);
			imageOptionGroup.add(noImageRadio);
			imageOptionGroup.add(specifyImageRadio);
			
			chooseImageButton = new DesignerButton(IAResourceBundle.getValue(
				"Designer.Customizer.choose"));
			chooseImageButton.setEnabled(false);
			chooseImageButton.setButtonFont(TPanelLF.getFont(owner));
			previewImageButton = new DesignerButton(IAResourceBundle.getValue(
				"Designer.Customizer.preview"));
			previewImageButton.setEnabled(false);
			previewImageButton.setButtonFont(TPanelLF.getFont(owner));
			
			stepLabelSettings = new DesignerLabel (IAResourceBundle.getValue(
				"Designer.Customizer.TPanelLF.installStepLabelSettings"));
			labelOptionGroup = new ButtonGroup();
			highlightSameRadio = new DesignerRadioButton(IAResourceBundle.getValue(
				"Designer.Customizer.TPanelLF.highlightSameLabelAsPrevious"), false);
			chooseLabelRadio = new DesignerRadioButton(IAResourceBundle.getValue(
				"Designer.Customizer.TPanelLF.chooseLabelFRomList"), true);
			labelOptionGroup.add(highlightSameRadio);
			labelOptionGroup.add(chooseLabelRadio);
			

			labelList = new DesignerList();
			labelPreviewButton = new DesignerButton(IAResourceBundle.getValue(
				"Designer.Customizer.preview"));
			labelPreviewButton.setEnabled(false);
			labelPreviewButton.setButtonFont(TPanelLF.getFont(owner));

			layoutComponents();
			addListeners();
			PanelUtil.finalizeLayout(this);
		}
        /**
         *  Builds the Install Progress Settings Panel.
         */
		public void layoutComponents() {
			// IMAGES PANEL
			DesignerPanel imagesPanel = new DesignerPanel();
			// anchor stays 0.0 throughout and is passed as a trailing argument for each row.
			int rowNumber = 0;
			float anchor = 0.0f;

			imagesPanel.setBackground(getBackground());
			imagesPanel.setBorder(BorderFactory.createTitledBorder(new GroupBorder(), 
				" " + IAResourceBundle.getValue("Designer.Customizer.TPanelLF.installProgressPanelImage") + " ", TitledBorder.LEFT, TitledBorder.TOP, DesignerFonts.TITLE_FONT));

			rowNumber = 0;

			// Component - TWO PANELS TO HOLD IMAGE COMPONENTS
			
			// CHOOSE IMAGE BUTTON
			ButtonRowPanel imageButtonPanel = new ButtonRowPanel();
			imageButtonPanel.addComponent((Component)chooseImageButton, 0, 0, 
				1, 1, 0, new Insets(0, 0, 0, 0), 13, 1.0, 0.0);
			imageButtonPanel.addComponent((Component)previewImageButton, 1, 0, 
				1, 1, 0, new Insets(0, innerInset, 0, 0), 13, 1.0, 0.0);


			anchor = 0.0f;
			imagesPanel.addComponent((Component)imageSettingsLabel, 0, rowNumber, 
				0, 1, 0, new Insets(0, owner.sideInset, 0, 0), 17, 0.0, anchor);
			// Rows run 0 to 5: heading, four option radios, then file label, path field and
			// buttons sharing row 5.
			rowNumber++;
			imagesPanel.addComponent((Component)defaultImageRadio, 0, rowNumber, 
				0, 1, 0, new Insets(0, owner.sideInset*2, 0, owner.sideInset), 17, 0, anchor);
			rowNumber++;
			imagesPanel.addComponent((Component)sameImageRadio, 0, rowNumber, 
				0, 1, 0, new Insets(0, owner.sideInset*2, 0, owner.sideInset), 17, 0, anchor);
			rowNumber++;
			imagesPanel.addComponent((Component)noImageRadio, 0, rowNumber, 
				0, 1, 0, new Insets(0, owner.sideInset*2, 0, owner.sideInset), 17, 0, anchor);
			rowNumber++;
			imagesPanel.addComponent((Component)specifyImageRadio, 0, rowNumber, 
				0, 1, 0, new Insets(0, owner.sideInset*2, 0, owner.sideInset), 17, 0, anchor);
			rowNumber++;
			imagesPanel.addComponent((Component)fileLabel, 0, rowNumber, 
				1, 1, 0, new Insets(innerInset, owner.sideInset*4, owner.sideInset, innerInset), 17, 0, anchor);
			imagesPanel.addComponent((Component)imagePathField, 1, rowNumber, 
				1, 1, 2, new Insets(innerInset, 0, owner.sideInset, innerInset), 17, 1.0, anchor);
			imagesPanel.addComponent((Component)imageButtonPanel, 2, rowNumber, 
				0, 1, 0, new Insets(innerInset, 0, owner.sideInset, owner.sideInset), 13, 0, 0);

			// LABELS PANEL
			DesignerPanel stepLabelsPanel = new DesignerPanel();
			// The label section restarts at row 0: heading, two radios, then the list and its
			// preview button on row 3.
			rowNumber = 0;
			
			stepLabelsPanel.setBackground(getBackground());
			stepLabelsPanel.setBorder(BorderFactory.createTitledBorder(new GroupBorder(), 
				" " + IAResourceBundle.getValue("Designer.Customizer.TPanelLF.installProgressLabel") + " ", TitledBorder.LEFT, TitledBorder.TOP, DesignerFonts.TITLE_FONT));
			
			// PREVIEW LABEL BUTTON
			ButtonRowPanel labelButtonPanel = new ButtonRowPanel();
			labelButtonPanel.addComponent((Component)labelPreviewButton, 0, 0, 
				1, 1, 0, new Insets(0, 0, 0, 0), 13, 1.0, 0.0);
			

			anchor = 0.0f;
			
			stepLabelsPanel.addComponent((Component)stepLabelSettings, 0, rowNumber, 
				0, 1, 0, new Insets(0, owner.sideInset, 0, 0), 17, 0.0, anchor);
			rowNumber++;
			stepLabelsPanel.addComponent((Component)highlightSameRadio, 0, rowNumber, 
				0, 1, 0, new Insets(0, owner.sideInset*2, 0, owner.sideInset), 17, 0, anchor);
			rowNumber++;
			stepLabelsPanel.addComponent((Component)chooseLabelRadio, 0, rowNumber, 
				0, 1, 0, new Insets(0, owner.sideInset*2, 0, owner.sideInset), 17, 0, anchor);
			rowNumber++;
			stepLabelsPanel.addComponent((Component)labelList, 0, rowNumber, 
				1, 0, 1, new Insets(0, owner.sideInset*4, owner.sideInset, 0), 17, 1.0, 1.0);
			stepLabelsPanel.addComponent((Component)labelButtonPanel, 1, rowNumber, 
				0, 1, 0, new Insets(owner.innerInset, owner.sideInset, owner.sideInset, owner.sideInset), 14, 0, 0);
			

			// The tab stacks three entries: note, image section, label section.
			addComponent((Component)settingsNote, 0, 0, 
				0, 1, 2, new Insets(owner.topInset, owner.sideInset, owner.sideInset, owner.sideInset), 18, 1.0, 0.0);
			addComponent((Component)imagesPanel, 0, 1, 
				0, 1, 2, new Insets(owner.topInset, owner.sideInset, owner.sideInset, owner.sideInset), 18, 1.0, 0.0);
			addComponent((Component)stepLabelsPanel, 0, 2, 
				0, 1, 1, new Insets(2, owner.sideInset, 8, owner.sideInset), 18, 1.0, 1.0);
		}
        /**
         *  Add listeners.
         */
		public void addListeners() {
			defaultImageRadio.addActionListener(this);
			sameImageRadio.addActionListener(this);
			noImageRadio.addActionListener(this);
			specifyImageRadio.addActionListener(this);
			chooseImageButton.addActionListener(this);
			previewImageButton.addActionListener(this);
			highlightSameRadio.addActionListener(this);
			chooseLabelRadio.addActionListener(this);
			labelPreviewButton.addActionListener(this);
			labelList.addSelectionListener(this);
		}

		public void updateComponents(boolean updateAll) {
			Installer installer = owner.getInstaller();

			String imagePath = installer.getInstallProgressImagePath();
			String imageName = installer.getInstallProgressImageName();

			if(updateAll){
				// With no stored path the field shows a localized "no image" text, not a blank.
				imagePathField.setText(imagePath != null ? imagePath + imageName : IAResourceBundle.getValue("Designer.Customizer.TPanelLF.noImageFileSelected"));
			}

			// The heading and the four option radios follow imageDecorationSelected, which the
			// panel tab sets from decoration type 1.
			imageSettingsLabel.setEnabled(isImageDecorationSelected(owner));
			defaultImageRadio.setEnabled(isImageDecorationSelected(owner));
			sameImageRadio.setEnabled(isImageDecorationSelected(owner));
			noImageRadio.setEnabled(isImageDecorationSelected(owner));
			specifyImageRadio.setEnabled(isImageDecorationSelected(owner));

			if(!isImageDecorationSelected(owner)){
				chooseImageButton.setEnabled(false);
				previewImageButton.setEnabled(false);
				fileLabel.setEnabled(false);
			}

			if(imageOptionGroup != null){
				// Option codes match actionPerformed: 0 no image, 1 installer default, 2 specify
				// an image, 3 same as the previous panel. Only code 2 enables the file controls.
				switch (installer.getInstallProgressImageOption()) {
					case 0:
						noImageRadio.setSelected(true);
						updateImageControls(false, isImageDecorationSelected(owner), imagePath);
						break;
					case 1:
						defaultImageRadio.setSelected(true);
						updateImageControls(false, isImageDecorationSelected(owner), imagePath);
						break;
					case 2:
						specifyImageRadio.setSelected(true);
						updateImageControls(true, isImageDecorationSelected(owner), imagePath);
						break;
					case 3:
						sameImageRadio.setSelected(true);
						updateImageControls(false, isImageDecorationSelected(owner), imagePath);
						break;
					default:
						System.err.println("InstallPanelActionDashboard (ERROR): unrecognized image options directive");
				}
			}

			// STEP LABEL SETTINGS
			
			labelList.setItems(installer.getOrderedInstallLabels());

			// Reads the shared vector the panel tab set earlier in refresh; with no labels, all
			// label controls are disabled.
			boolean installLabelsReady = getInstallLabels(owner).size() > 0;
			if(installLabelsReady){
				highlightSameRadio.setEnabled(true);
				chooseLabelRadio.setEnabled(true);

				// The stored label index is selected and scrolled into view.
				int targetRow = installer.getInstallProgressLabelIndex();
				labelList.setSelectedRow(targetRow);
				labelList.scrollToRow(targetRow);

				// SELECTION
				if(labelOptionGroup != null){
					// Label option 2 means choose a label from the list and enables it with its
					// preview; 3 means highlight the same label as before and disables both.
					switch (installer.getInstallProgressLabelOption()) {
						case 2:
							chooseLabelRadio.setSelected(true);
							setLabelChooserEnabled(true);
							if (!installLabelsReady) {
								labelPreviewButton.setEnabled(false);
							}
							break;
						case 3:
							highlightSameRadio.setSelected(true);
							setLabelChooserEnabled(false);
							break;
						default:
						System.err.println("InstallPanelActionDashboard (ERROR): unrecognized label options directive");
					}
				}
			}else{
				labelList.setEnabled(false);
				highlightSameRadio.setEnabled(false);
				chooseLabelRadio.setEnabled(false);
				labelPreviewButton.setEnabled(false);
			}
				// These run after the branch above and override its radio enablement, so the
				// heading and radios follow the plain-list selection alone.
				stepLabelSettings.setEnabled(isPlainDecorationSelected(owner));
				highlightSameRadio.setEnabled(isPlainDecorationSelected(owner));
				chooseLabelRadio.setEnabled(isPlainDecorationSelected(owner));
			if(!isPlainDecorationSelected(owner)){
				labelList.setEnabled(false);
				labelPreviewButton.setEnabled(false);
			}
		}
		private void updateImageControls(boolean enabled, boolean decorationsEnabled, String imagePath){
			if(decorationsEnabled){
				// The file controls change only when decorations are on. When off, they keep the
				// disabled state set just before.
				chooseImageButton.setEnabled(enabled);
				previewImageButton.setEnabled(enabled);
				fileLabel.setEnabled(enabled);
			}

			// Chooses the path text color. Enabled with decorations and a stored path gives the
			// active color, with no path the missing-file color. Otherwise the field's own
			// background color is used, so the text blends in.
			imagePathField.setForeground(enabled && decorationsEnabled ? imagePath != null ? TextColors.getActiveText() : TextColors.getMissingFileText() : imagePathField.getBackground());
		}
		/**
		 * Called if the Choose Labels radio button is toggled.
		 *
		 * @param chooseLabels Whether the preview button and list are to be enabled.
		 */
		private void setLabelChooserEnabled(boolean chooseLabels) {
			labelPreviewButton.setEnabled(chooseLabels);
			labelList.setEnabled(chooseLabels);
		}
		

		public void actionPerformed(ActionEvent ae) {
			Component source = (Component) ae.getSource();
			Installer installer = owner.getInstaller();
			if (source == chooseImageButton) {
				// Works like chooseImageFile but stores through named properties and updates only
				// this tab with updateComponents(true), not a full refresh.
				ImageFileChooser imageFileChooser = new ImageFileChooser(IAResourceBundle.getValue("Designer.Customizer.TPanelLF.selectAnImageFile"), 0);
				imageFileChooser.setFilterEnabled(true);
				imageFileChooser.showDialog(GuiHelper.getParentFrame(this));
				String fileName = imageFileChooser.getFile();
				String directoryName = imageFileChooser.getDirectory();


				if( (fileName != null) && DesignerUtil.isImage(fileName)){
					owner.setPropertyValue(installer, "installProgressImagePath", null ,directoryName);
					owner.setPropertyValue(installer, "installProgressImageName", null, fileName);
					updateComponents(true);
				}
			}else if (source == previewImageButton) {
				// Preview reads the path from the field text, so it relies on the last
				// updateComponents(true) having shown the stored path.
				String parsedFilePath = ZGPathManager.getInstance().getSubstitutedFilePath(imagePathField.getText());
				PreviewWindow.showPreview(this,IAResourceBundle.getValue("Designer.Customizer.TPanelLF.installProgressPanelImagePreview"),
									   owner.getInstaller().getInstallFrameConfigurator(),
									   null,
									   parsedFilePath,
									   null,
									   -1);
			}else if(source == defaultImageRadio){
				// Each image radio stores its option code, then refreshes only this tab's states.
				owner.setPropertyValue(installer, "installProgressImageOption", null, new Integer(1));
				updateComponents(false);
			}else if(source == noImageRadio){
				owner.setPropertyValue(installer, "installProgressImageOption", null, new Integer(0));
				updateComponents(false);
			}else if(source == specifyImageRadio){
				owner.setPropertyValue(installer, "installProgressImageOption", null, new Integer(2));
				updateComponents(false);
			}else if(source == sameImageRadio){
				owner.setPropertyValue(installer, "installProgressImageOption", null, new Integer(3));
				updateComponents(false);
			}else if(source == labelPreviewButton){
				PreviewWindow.showPreview(this, IAResourceBundle.getValue("Designer.Customizer.TPanelLF.installProgressLabelPreview"),
			   			   owner.getInstaller().getInstallFrameConfigurator(),null,null,
				   		   owner.getInstaller().getOrderedInstallLabels(),
				   		   installer.getInstallProgressLabelIndex());
			}else if(source == chooseLabelRadio){
				int selectedIndex = labelList.getSelectedRow();
				// With no row selected, label 0 is stored, so a later preview has a valid index.
				if(selectedIndex < 0) selectedIndex = 0;

				owner.setPropertyValue(installer, "installProgressLabelIndex", null, new Integer(selectedIndex));
				owner.setPropertyValue(installer, "installProgressLabelOption", null, new Integer(2));
				updateComponents(false);
			}else if(source == highlightSameRadio){
				owner.setPropertyValue(installer, "installProgressLabelOption", null, new Integer(3));
				updateComponents(false);
			}else if(source == labelList){
				// Selection events from the list arrive here with the list as source; the same
				// fallback to 0 applies.
				int selectedIndex = labelList.getSelectedRow();
				if(selectedIndex < 0) selectedIndex = 0;

				owner.setPropertyValue(installer, "installProgressLabelIndex", null, new Integer(selectedIndex));
			}
		}
	}

	/**
	 * The panel additions tab: turns step images or a list of install steps on or off, picks
	 * which, sets label styling and colors, and edits the install label list. Label list
	 * operations go to a PanelSettingsController, which reads this view's state and enables
	 * controls through the view methods at the end of the class.
	 */
	class PanelSettingsCustomizer extends DesignerPanel implements ActionListener, ListEditListener, PanelSettingsCustomizerView {
		private DesignerCheckBox addStepsImagesCheck;
		private DesignerRadioButton imagesRadio;
		private DesignerRadioButton listStepsRadio;
		private DesignerLabel additionTypeLabel;
		private ButtonGroup additionTypeGroup;
		private DesignerCheckBox beveledBorderCheck;
		private DesignerCheckBox resizeDecorationsCheck;

		private DesignerList labelList;
		private DesignerButton addLabelButton;
		private DesignerButton editLabelButton;
		private DesignerButton removeLabelButton;
		private DesignerButton moveUpButton;
		private DesignerButton moveDownButton;
		private DesignerButton autoPopulateButton;
		private DesignerButton chooseIconsButton;
		private DesignerButton previewLabelButton;
		private DesignerCheckBox autoPopulateCheck;
		private DesignerCheckBox wrapTextCheck;
		private NoteArea highlightLabelNote;

		private DesignerPanel backgroundPanel;
		private TitledBorder installerStepsBorder;
		private TitledBorder defaultPanelBorder;
		private DesignerLabel fileLabel;
		private DesignerButton chooseImageButton;
		private DesignerButton previewImageButton;
		private DesignerButton defaultImageButton;
		private DesignerTextField imagePathField;
		private DesignerCheckBox useImageCheck;
		private DesignerCheckBox systemColorCheck;
		private BackgroundColorChooser colorChooser;
		/**
		 * Two texts for the same check box: one shown for plain step lists, the other for image
		 * decorations.
		 */
		private final String useImageText = IAResourceBundle.getValue("Designer.Customizer.TPanelLF.useThisImageForBackground");
		private final String useWhenNoneText = IAResourceBundle.getValue("Designer.Customizer.TPanelLF.useThisImageWhenNoneOther");
		private final String doubleClickText = IAResourceBundle.getValue("Designer.Customizer.TPanelLF.doubleClickToEdit");
		/**
		 * The row to reselect after refreshes; -1 until the user picks a row or the controller
		 * selects one.
		 */
		private int selectedLabelIndex = -1;

		/**
		 * Created in buildComponents. updateComponents and actionPerformed dereference it, so
		 * buildComponents must run before either.
		 */
		private PanelSettingsController controller;
			private TPanelLF owner;

		public PanelSettingsCustomizer() {
            super();
            owner=TPanelLF.this;
		}

		public void buildComponents() {
			// The controller is created first and gets this view, so it exists before any listener
			// can fire.
			controller = new PanelSettingsController(this);
			
			addStepsImagesCheck = new DesignerCheckBox(IAResourceBundle.getValue("Designer.Customizer.TPanelLF.addStepsImagesToPanels"));
			additionTypeLabel = new DesignerLabel(IAResourceBundle.getValue("Designer.Customizer.TPanelLF.additionType"));
			additionTypeGroup = new ButtonGroup();
			imagesRadio = new DesignerRadioButton(IAResourceBundle.getValue("Designer.Customizer.TPanelLF.images"));
			listStepsRadio = new DesignerRadioButton(IAResourceBundle.getValue("Designer.Customizer.TPanelLF.listInstallerSteps"));
			additionTypeGroup.add(imagesRadio);
			additionTypeGroup.add(listStepsRadio);

			
			beveledBorderCheck = new DesignerCheckBox(IAResourceBundle.getValue("Designer.Customizer.TPanelLF.createBeveledBorder"));

			resizeDecorationsCheck = new DesignerCheckBox(
                                                 IAResourceBundle.getValue("Designer.Customizer.TPanelLF.resizePanelDecorationsCb"));
	
			labelList = new DesignerList();
			addLabelButton = new DesignerButton(IAResourceBundle.getValue("Designer.Customizer.TPanelLF.addLabel"));
			addLabelButton.setButtonFont(TPanelLF.getFont(owner));
			editLabelButton = new DesignerButton(IAResourceBundle.getValue("Designer.Customizer.TPanelLF.editLabel"));
			editLabelButton.setButtonFont(TPanelLF.getFont(owner));
			removeLabelButton = new DesignerButton(IAResourceBundle.getValue("Designer.Customizer.TPanelLF.removeLabel"));
			removeLabelButton.setButtonFont(TPanelLF.getFont(owner));
			autoPopulateButton = new DesignerButton(IAResourceBundle.getValue("Designer.Customizer.TPanelLF.autoPopulate"));
			autoPopulateButton.setButtonFont(TPanelLF.getFont(owner));
			// The arrow icons are loaded from image resources named by path; their buttons have
			// only tooltips as text.
			moveUpButton = new DesignerButton(new ImageIcon(GuiHelper.getImage("com/zerog/ia/designer/images/arrow_up.gif")));
			moveUpButton.setToolTipText(IAResourceBundle.getValue("Designer.Customizer.TPanelLF.moveLabelUp"));
			moveDownButton = new DesignerButton(new ImageIcon(GuiHelper.getImage("com/zerog/ia/designer/images/arrow_down.gif")));
			moveDownButton.setToolTipText(IAResourceBundle.getValue("Designer.Customizer.TPanelLF.moveLabelDown"));
			chooseIconsButton = new DesignerButton(IAResourceBundle.getValue("Designer.Customizer.TPanelLF.chooseIcons"));
			chooseIconsButton.setButtonFont(TPanelLF.getFont(owner));
			previewLabelButton = new DesignerButton(IAResourceBundle.getValue("Designer.Customizer.preview"));
			previewLabelButton.setButtonFont(TPanelLF.getFont(owner));

			autoPopulateCheck = new DesignerCheckBox(IAResourceBundle.getValue("Designer.Customizer.TPanelLF.autoPopulateLabels"));
			autoPopulateCheck.setFont(DesignerFonts.SMALL_FONT);

			wrapTextCheck = new DesignerCheckBox(IAResourceBundle.getValue("Designer.Customizer.TPanelLF.allowLabelsTextWrap"));
			wrapTextCheck.setFont(DesignerFonts.SMALL_FONT);

			highlightLabelNote = new NoteArea(IAResourceBundle.getValue("Designer.Customizer.TPanelLF.noeLabelToHighlight"));
			highlightLabelNote.setFont(DesignerFonts.SMALL_FONT);
			
			backgroundPanel = new DesignerPanel();
			backgroundPanel.setBackground(getBackground());
			
			// Two borders are prepared once, and updateComponents swaps them on the shared image
			// section to match the decoration type.
			defaultPanelBorder = BorderFactory.createTitledBorder(new GroupBorder(),
				" " + IAResourceBundle.getValue("Designer.Customizer.TPanelLF.defaultPanelImage") + " ", TitledBorder.LEFT, 
				TitledBorder.TOP, DesignerFonts.TITLE_FONT);
			installerStepsBorder = BorderFactory.createTitledBorder(new GroupBorder(),
				" " + IAResourceBundle.getValue("Designer.Customizer.TPanelLF.installerStepsBackgroundImage") + " ", TitledBorder.LEFT, 
				TitledBorder.TOP, DesignerFonts.TITLE_FONT); 
			backgroundPanel.setBorder(defaultPanelBorder);
			
			fileLabel = new DesignerLabel(IAResourceBundle.getValue("Designer.Customizer.TPanelLF.file"));
			imagePathField = new DesignerTextField();
			if(PlatformInfo.useNativeLook){
				imagePathField.setFont(DesignerFonts.SMALL_FONT);
			}
			chooseImageButton = new DesignerButton(IAResourceBundle.getValue("Designer.Customizer.choose"));
			chooseImageButton.setButtonFont(TPanelLF.getFont(owner));
			previewImageButton = new DesignerButton(IAResourceBundle.getValue("Designer.Customizer.preview"));
			previewImageButton.setButtonFont(TPanelLF.getFont(owner));
			defaultImageButton = new DesignerButton(IAResourceBundle.getValue("Designer.Customizer.default"));
			defaultImageButton.setButtonFont(TPanelLF.getFont(owner));
			useImageCheck = new DesignerCheckBox(useImageText);
			systemColorCheck = new DesignerCheckBox(IAResourceBundle.getValue("Designer.Customizer.TPanelLF.useSystemBackgroundColorForInstallLabels"));


			// The step-background color chooser starts with an empty title and white.
			// updateComponents replaces its settings with the installer's values.
			colorChooser = new BackgroundColorChooser("", 
				0, Color.WHITE, this);
			colorChooser.setBackground(getBackground());
			colorChooser.setFont(DesignerFonts.DEFAULT_FONT);

			layoutComponents();
			addListeners();
			PanelUtil.finalizeLayout(this);
		}

			/**
			 * Customize the display of the panel settings tab.
			 */
		public void layoutComponents() {
			int rowNumber = 0;

			DesignerPanel imagesPanel = new DesignerPanel();
			imagesPanel.setBackground(getBackground());
			imagesPanel.setBorder(BorderFactory.createTitledBorder(new GroupBorder(), 
				IAResourceBundle.getValue("Designer.Customizer.TPanelLF.additonsToGUIinstallerPanels"), TitledBorder.LEFT, TitledBorder.TOP, DesignerFonts.TITLE_FONT));

			rowNumber = 0;
			imagesPanel.addComponent((Component)addStepsImagesCheck, 0, rowNumber, 
				0, 1, 0, new Insets(0, 10, 0, 0), 17, 1.0, 0.0D);

			
			// SUBPANEL FOR TOP RADIO BUTTONS
			DesignerPanel additionTypePanel = new DesignerPanel();
			rowNumber = 0;
			additionTypePanel.setBackground(getBackground());
			additionTypePanel.setBorder(BorderFactory.createTitledBorder(new GroupBorder(), 
				" " + IAResourceBundle.getValue("Designer.Customizer.TPanelLF.typeOfAdditionsToPanels")+" ", TitledBorder.LEFT, TitledBorder.TOP, DesignerFonts.TITLE_FONT));
			additionTypePanel.addComponent((Component)additionTypeLabel, 1, rowNumber, 
				1, 1, 0, new Insets(0, 10, 0, 0), 17, 0.0d, 0.0d);
			additionTypePanel.addComponent((Component)imagesRadio, 2, rowNumber, 
				1, 1, 0, new Insets(0, 10, 0, 0), 17, 0.0d, 0.0d);
			additionTypePanel.addComponent((Component)listStepsRadio, 3, rowNumber, 
				1, 1, 2, new Insets(0, 10, 0, 10), 17, 1.0d, 0.0d);
			
			// INSTALL LABELS BOX
			DesignerPanel installLabelsPanel = new DesignerPanel();

			rowNumber = 0;
			installLabelsPanel.setBackground(getBackground());
			installLabelsPanel.setBorder(BorderFactory.createTitledBorder(new GroupBorder(),
				" " + IAResourceBundle.getValue("Designer.Customizer.TPanelLF.installLabelsPanelSettings")+" ",
				TitledBorder.LEFT, TitledBorder.TOP, DesignerFonts.TITLE_FONT));
			
			// Bevel takes row 0 and resize row 1. With INSTALL_LABEL_COLOR support, the
			// system-color check takes row 2 and the chooser row 3.
			installLabelsPanel.addComponent((Component)beveledBorderCheck, 0, rowNumber++, 
				0, 1, 2, new Insets(0, 10, 2, 10), 17, 1.0, 0.0);

			installLabelsPanel.addComponent((Component)resizeDecorationsCheck, 0, rowNumber, 
				0, 1, 2, new Insets(0, 10, 2, 10), 17, 1.0, 0.0);

			if(FeatureSet.isSupported(FeatureSet.INSTALL_LABEL_COLOR)){
				installLabelsPanel.addComponent((Component)systemColorCheck, 0, ++rowNumber, 
					1, 1, 0, new Insets(0, 10, 2, 10), 17, 0.0, 0.0);
				
				installLabelsPanel.addComponent((Component)colorChooser, 0, ++rowNumber, 
					0, 1, 0, new Insets(0, 20, 2, 10), 17, 0.0, 0.0);
			}
			
			// INSTALL STEPS LIST BOX
			DesignerPanel labelsListPanel = new DesignerPanel();
			
			rowNumber = 0;
			labelsListPanel.setBackground(getBackground());
			labelsListPanel.setBorder(BorderFactory.createTitledBorder(new GroupBorder(),
				" " + IAResourceBundle.getValue("Designer.Customizer.TPanelLF.listOfLabelsForInstallSteps")+" ",
				TitledBorder.LEFT, TitledBorder.TOP, DesignerFonts.TITLE_FONT));

			// Four one-row grids pair the list buttons: add and up, edit and down, remove and
			// icons, auto-populate and preview.
			Container labelButtonPanel1 = new PlainContainer();
			labelButtonPanel1.setLayout(new GridLayout(1, 2, 5, 0)); 
			labelButtonPanel1.add(addLabelButton);
			labelButtonPanel1.add(moveUpButton);

			Container labelButtonPanel2 = new PlainContainer();
			labelButtonPanel2.setLayout(new GridLayout(1, 2, 5, 0)); 
			labelButtonPanel2.add(editLabelButton);
			labelButtonPanel2.add(moveDownButton);

			Container labelButtonPanel3 = new PlainContainer();
			labelButtonPanel3.setLayout(new GridLayout(1, 2, 5, 0));
			labelButtonPanel3.add(removeLabelButton);
			labelButtonPanel3.add(chooseIconsButton);

			Container labelButtonPanel4 = new PlainContainer();
			labelButtonPanel4.setLayout(new GridLayout(1, 2, 5, 0));
			labelButtonPanel4.add(autoPopulateButton);
			labelButtonPanel4.add(previewLabelButton);
			rowNumber = 0;

			// The list sits at row 0. The post-incremented counter puts the button pairs on rows 0
			// to 3, the two check boxes on 4 and 5, and the note on 6.
			labelsListPanel.addComponent((Component)labelList, 0, rowNumber, 
				1, 6, 1, new Insets(-2, 10, 0, 0), 17, 1.0, 1.0);
			labelsListPanel.addComponent((Component)labelButtonPanel1, 2, rowNumber++, 
				0, 1, 2, new Insets(0, 10, 5, 10), 17, 0, 0);
			labelsListPanel.addComponent((Component)labelButtonPanel2, 2, rowNumber++, 
				0, 1, 2, new Insets(0, 10, 5, 10), 17, 0, 0);
			labelsListPanel.addComponent((Component)labelButtonPanel3, 2, rowNumber++, 
				0, 1, 2, new Insets(0, 10, 5, 10), 17, 0, 0);
			labelsListPanel.addComponent((Component)labelButtonPanel4, 2, rowNumber++, 
				0, 1, 2, new Insets(0, 10, 0, 10), 17, 0, 0);
			labelsListPanel.addComponent((Component)autoPopulateCheck, 2, rowNumber++, 
				0, 1, 2, new Insets(0, 5, 0, 10), 18, 0.0D, 1.0);
			labelsListPanel.addComponent((Component)wrapTextCheck, 2, rowNumber++, 
				0, 1, 2, new Insets(0, 5, 0, 10), 18, 0.0D, 1.0);
			labelsListPanel.addComponent((Component)highlightLabelNote, 0, rowNumber++, 
				0, 0, 2, new Insets(0, 10, 5, 10), 18, 0.0D, 1.0);

			// IMAGES PANEL			
			Container buttonPanel = new PlainContainer();
			buttonPanel.setLayout(new GridLayout(1, 3, 5, 0));
			buttonPanel.add(chooseImageButton);
			buttonPanel.add(defaultImageButton);
			buttonPanel.add(previewImageButton);

			// PATH SELECTOR
			DesignerPanel imagePanel = backgroundPanel;
			rowNumber = 0;
			imagePanel.addComponent((Component)useImageCheck, 0, rowNumber, 
				0, 1, 2, new Insets(-2, 10, 0, 0), 17, 1.0, 0.0);
			rowNumber++;
			imagePanel.addComponent((Component)fileLabel, 0, rowNumber, 
				1, 1, 0, new Insets(5, 10, 5, 0), 17, 0.0, 0.0);				
			imagePanel.addComponent((Component)imagePathField, 1, rowNumber, 
				1, 1, 2, new Insets(5, 10, 5, 0), 17, 1.0, 0.0);				
			imagePanel.addComponent((Component)buttonPanel, 2, rowNumber++, 
				1, 1, 0, new Insets(5, 10, 5, 10), 17, 0.0, 0.0);				

			

			// ADD THE PANELS TO THE FRAME

			rowNumber = 0;
			// Sections stack in this order: additions check, addition type, label styling,
			// background image, label list.
			addComponent((Component)imagesPanel, 0, rowNumber++, 
				0, 1, 2, new Insets(topInset, sideInset, 0, sideInset), 18, 1.0, 0.0);
			addComponent((Component)additionTypePanel, 0, rowNumber++, 
				0, 1, 2, new Insets(topInset, sideInset, 0, sideInset), 18, 1.0, 0.0);
			addComponent((Component)installLabelsPanel, 0, rowNumber++, 
				0, 1, 2, new Insets(topInset, sideInset, 0, sideInset), 18, 1.0, 0.0);
			addComponent((Component)backgroundPanel, 0, rowNumber++, 
				0, 1, 2, new Insets(topInset, sideInset, 0, sideInset), 18, 1.0, 0.0);

			addComponent((Component)labelsListPanel, 0, rowNumber++, 
				0, 0, 1, new Insets(topInset, sideInset, sideInset, sideInset), 18, 1.0, 1.0);
		}

		public void addListeners() {
			addStepsImagesCheck.addActionListener(this);
			imagesRadio.addActionListener(this);
			listStepsRadio.addActionListener(this);
			beveledBorderCheck.addActionListener(this);
			resizeDecorationsCheck.addActionListener(this);
			labelList.addEditListener(this);
			labelList.addSelectionListener(this);
			addLabelButton.addActionListener(this);
			editLabelButton.addActionListener(this);
			removeLabelButton.addActionListener(this);
			moveUpButton.addActionListener(this);
			moveDownButton.addActionListener(this);
			autoPopulateButton.addActionListener(this);
			chooseIconsButton.addActionListener(this);
			previewLabelButton.addActionListener(this);
			// The auto-populate check box has its own listener that only asks the controller to
			// refresh its selection state; it never reaches actionPerformed.
			autoPopulateCheck.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent ae) {
					getController(PanelSettingsCustomizer.this).refreshSelection();
				}
			});

			wrapTextCheck.addActionListener(this);
			useImageCheck.addActionListener(this);
			chooseImageButton.addActionListener(this);
			previewImageButton.addActionListener(this);
			defaultImageButton.addActionListener(this);
			systemColorCheck.addActionListener(this);

			// Step background color changes go straight to the install steps background settings
			// as "behavior" and "colorRGB".
			colorChooser.setColorListener(new ColorChooserListener() {
							   public void behaviorChanged(int behaviorType) {
								   owner.setPropertyValue(
											 owner.getInstaller().getInstallFrameConfigurator().getInstallStepsBackgroundSettings(),
											 "behavior", null, new Integer(behaviorType));
							   }
							   public void colorChanged(int rgb) {
								   owner.setPropertyValue(
										 owner.getInstaller().getInstallFrameConfigurator().getInstallStepsBackgroundSettings(),
										 "colorRGB", null, new Integer(rgb));

							   }
						   });
		}
				/**
		 * This method will update all the graphic objects so they are displaying the current state.
		 * @param updateAll Whether to also refresh the image path text.
		 */
		public void updateComponents(boolean updateAll) {
			Installer installer = owner.getInstaller();

			// The controller gets the current installer on every update, before any state it reads
			// is refreshed.
			controller.setInstaller(installer);

			// Any nonzero decoration type counts as additions being on. The check box is enabled
			// only with Swing UI, read from the flag the general tab set.
			setProgressPanelEnabled(owner, installer.getInstallFrameConfigurator().getDecorationType() != 0);
			addStepsImagesCheck.setSelected(isProgressPanelEnabled(owner));
			addStepsImagesCheck.setEnabled(isDecorationsEnabled(owner));

			if(isProgressPanelEnabled(owner)){
				// Type 3 is a placeholder set when additions are turned on. Here it becomes 1 if
				// the images radio is selected, otherwise 2, and is written straight to the
				// configurator. For example, checking the box with images selected yields type 1.
				if((installer.getInstallFrameConfigurator().getDecorationType() == 0) || (installer.getInstallFrameConfigurator().getDecorationType() == 3)){
					if(imagesRadio.isSelected()){
						installer.getInstallFrameConfigurator().setDecorationType(1);
					}else{
						installer.getInstallFrameConfigurator().setDecorationType(2);
					}
				}
			}
			// Both flags are derived from the normalized type, which the progress tab reads right
			// after this method.
			setImageDecorationSelected(owner, installer.getInstallFrameConfigurator().getDecorationType() == 1);
			setPlainDecorationSelected(owner, installer.getInstallFrameConfigurator().getDecorationType() == 2);
			// Image decorations show the default panel image border; otherwise the install steps
			// border is used.
			backgroundPanel.setBorder(isImageDecorationSelected(owner) ? defaultPanelBorder : installerStepsBorder);
			if(updateAll){
				// The path shown depends on the mode: plain lists show the label background image,
				// image decorations show the panel image.
				imagePathField.setText(isPlainDecorationSelected(owner) ? installer.getInstallFrameConfigurator().getLabelBackgroundImagePath() + installer.getInstallFrameConfigurator().getLabelBackgroundImageName() : installer.getPanelImagePath() + installer.getPanelImageName());
			}
			imagesRadio.setSelected(isImageDecorationSelected(owner));
			this.listStepsRadio.setSelected(isPlainDecorationSelected(owner));
			beveledBorderCheck.setSelected(installer.getInstallFrameConfigurator().getBevelDecoration());
			resizeDecorationsCheck.setSelected(installer.getInstallFrameConfigurator().getResizePanelDecorations());

			// Refreshes the shared label vector, which the progress tab, editSelectedLabel and
			// isLocked read.
			setInstallLabels(owner, installer.getOrderedInstallLabels());
			labelList.setItems(getInstallLabels(owner));


			boolean installLabelsReady = getInstallLabels(owner).size() > 0;
			// Only in plain-list mode the remembered row is reselected, falling back to row 0 when
			// out of range. For example, with 5 labels a remembered index of 7 selects row 0.
			if(installLabelsReady && isPlainDecorationSelected(owner)){
				int targetRow = selectedLabelIndex >= 0 && selectedLabelIndex < getInstallLabels(owner).size() 
								? selectedLabelIndex : 0;
				labelList.setSelectedRow(targetRow);
			}

			// The check box wording changes with the mode.
			if(isImageDecorationSelected(owner)){
				useImageCheck.setText(useWhenNoneText);
			}else{
				useImageCheck.setText(useImageText);
			}

			// Image decorations always show the box checked, but it can be toggled only in
			// plain-list mode.
			useImageCheck.setSelected(isImageDecorationSelected(owner) || installer.getInstallFrameConfigurator().getUseLabelBackgroundImage());
			useImageCheck.setEnabled(isPlainDecorationSelected(owner));
			
			boolean focusOnImagePath = useImageCheck.isSelected();
			
			// The file controls are enabled either for image decorations or when the background
			// image box is checked.
			fileLabel.setEnabled(isImageDecorationSelected(owner) || focusOnImagePath);
			imagePathField.setEditable(false);
			imagePathField.setForeground(focusOnImagePath ? TextColors.getActiveText() : TextColors.getInactiveText());
			chooseImageButton.setEnabled(isImageDecorationSelected(owner) || focusOnImagePath);
			previewImageButton.setEnabled(isImageDecorationSelected(owner) || focusOnImagePath);
			this.defaultImageButton.setEnabled(isImageDecorationSelected(owner) || focusOnImagePath);

			boolean selectedItems = labelList.getSelectedRow() != -1;

			// Type radios, bevel, resize and system color follow whether additions are on; the
			// list and its helpers follow plain-list mode.
			this.listStepsRadio.setEnabled(isProgressPanelEnabled(owner));
			imagesRadio.setEnabled(isProgressPanelEnabled(owner));
			beveledBorderCheck.setEnabled(isProgressPanelEnabled(owner));
			resizeDecorationsCheck.setEnabled(isProgressPanelEnabled(owner));
			systemColorCheck.setEnabled(isProgressPanelEnabled(owner));
			labelList.setEnabled(isPlainDecorationSelected(owner));
			autoPopulateButton.setEnabled(isPlainDecorationSelected(owner));
			chooseIconsButton.setEnabled(isPlainDecorationSelected(owner));
			previewLabelButton.setEnabled(isPlainDecorationSelected(owner));
			highlightLabelNote.setEnabled(isPlainDecorationSelected(owner));
			autoPopulateCheck.setEnabled(isPlainDecorationSelected(owner));
			wrapTextCheck.setEnabled(isPlainDecorationSelected(owner));

			boolean useSystemColor = installer.getInstallFrameConfigurator().getUseSystemBackgroundColorForInstallLabels();
			systemColorCheck.setSelected(useSystemColor);

			// The color chooser is enabled only while the system-color option is selected,
			// matching the handler below.
			colorChooser.setEnabled(useSystemColor);
			colorChooser.setSettings(installer.getInstallFrameConfigurator().getInstallStepsBackgroundSettings());

			// The auto-populate flag lives in the build settings, not in the frame configurator.
			boolean autopopulateChecked=((BuildSettings)installer.getBuildSettings()).getAutoPopulateLabelsOnSave();
			autoPopulateCheck.setSelected(autopopulateChecked);
			wrapTextCheck.setSelected( installer.getInstallFrameConfigurator().getAllowLabelTextToWrap());

			// Runs last so the controller sees the final list contents, selection and flags.
			controller.updateAllStates();
		}

			/**
			 * This is a shared listener, so we check which event is triggered.
			 */
		public void actionPerformed(ActionEvent ae) {
			Component source = (Component) ae.getSource();
			Installer installer = owner.getInstaller();
			// Unchecked stores type 0. Checked stores placeholder type 3, which refresh(false)
			// resolves to 1 or 2 through updateComponents.
			if(source == addStepsImagesCheck){
				if(!addStepsImagesCheck.isSelected()){
					installer.getInstallFrameConfigurator().setDecorationType(0);
				}else{
					installer.getInstallFrameConfigurator().setDecorationType(3);
				}
				owner.setPropertyValue(installer, null, null, null);
				refreshPanels(owner, false);
			}else if(source == imagesRadio || source == listStepsRadio){
				if(imagesRadio.isSelected()){
					installer.getInstallFrameConfigurator().setDecorationType(1);
				}else{
					installer.getInstallFrameConfigurator().setDecorationType(2);
				}
				owner.setPropertyValue(installer, null, null, null);
				// refresh(true) is needed because switching modes changes which image path the
				// field shows.
				refreshPanels(owner, true);
			}else if(source == beveledBorderCheck){
				installer.getInstallFrameConfigurator().setBevelDecoration(beveledBorderCheck.isSelected());
				owner.setPropertyValue(installer, null, null, null);
			}else if (source == resizeDecorationsCheck) {
				installer.getInstallFrameConfigurator().setResizePanelDecorations(resizeDecorationsCheck.isSelected());
				owner.setPropertyValue(installer, null, null, null);
			}else if (source == wrapTextCheck) {
				installer.getInstallFrameConfigurator().setAllowLabelTextToWrap(wrapTextCheck.isSelected());
				owner.setPropertyValue(installer, null, null, null);
			}else if(source == labelList){
				// The selection is remembered, so updates in plain-list mode reselect this row.
				selectedLabelIndex = labelList.getSelectedRow();

				this.controller.refreshStates();
			}else if(source == addLabelButton){
				String newLabel;
				DialogAddToList dialog = new DialogAddToList(
					GuiHelper.getParentFrame(this),
					IAResourceBundle.getValue("Designer.Customizer.TPanelLF.specifyNewInstallLabel"),
					IAResourceBundle.getValue("Designer.Customizer.TPanelLF.specifiyInstallLabel"));

				dialog.setVisible(true);
				newLabel = dialog.getText();

				// A null result means the dialog was cancelled. Otherwise the label and the
				// selected row, -1 when none, go to the controller.
				if(newLabel != null){
					int selectedIndex = labelList.getSelectedRow();
					this.controller.addLabel(selectedIndex, newLabel);
				}
			}else if(source == editLabelButton){
				editSelectedLabel();
			}else if(source == removeLabelButton){
				// Removal is attempted only when the list has rows; the selected row, possibly -1,
				// goes to the controller.
				if(labelList.getRowCount() > 0){
					int selectedIndex = labelList.getSelectedRow();

					this.controller.removeLabel(selectedIndex);
				}
			}else if(source == autoPopulateButton){
				AlertDialog confirmAction = new AlertDialog(
					GuiHelper.getParentFrame(owner),
					IAResourceBundle.getValue("Designer.Customizer.iaDesigner"),
					IAResourceBundle.getValue("Designer.Customizer.TPanelLF.confirmAutoPopulation"),
					IAResourceBundle.getValue("Designer.Customizer.TPanelLF.autoPopulateLabelsMessage"));
				confirmAction.setCancelButtonVisible(true);
				confirmAction.setVisible(true);
				// Auto-population runs only when the confirmation reports button 1.
				if(confirmAction.getLastButtonPressed() == 1){

					this.controller.autoPopulateLabels();
				}
			}else if(source == chooseIconsButton){
				StepIconsDialog iconChooser = new StepIconsDialog(GuiHelper.getParentFrame(this), installer.getInstallFrameConfigurator());
				iconChooser.setDefaultCloseOperation(2);
				iconChooser.setVisible(true);
				// The installer is marked changed only if the icon dialog was confirmed. The
				// dialog is hidden and disposed either way.
				if(iconChooser.isConfirmed()){
					owner.setPropertyValue(installer, null, null, null);
				}
				iconChooser.setVisible(false);
				iconChooser.dispose();
			}else if(source == moveUpButton){
				// The selected row, possibly -1, goes to the controller.
				int index = labelList.getSelectedRow();

				this.controller.moveLabelUp(index);
			}else if(source == moveDownButton){
				int index = labelList.getSelectedRow();

				this.controller.moveLabelDown(index);
			}else if(source == previewLabelButton){
				PreviewWindow.showPreview(this, IAResourceBundle.getValue("Designer.Customizer.TPanelLF.installerStepLabelPreview"),
				   			   installer.getInstallFrameConfigurator(),
				   			   null,null,
				   			   installer.getOrderedInstallLabels(),
				   			   installer.getInstallProgressLabelIndex());
			}else if(source == useImageCheck){

				installer.getInstallFrameConfigurator().setUseLabelBackgroundImage(useImageCheck.isSelected());
				owner.setPropertyValue(installer, null, null, null);

				refreshPanels(owner, false);
			}else if(source == chooseImageButton){
				String[] results = chooseImageFiles(owner);
				if(results != null){
					// Plain-list mode sets the label background image on the configurator;
					// otherwise the panel image is stored through named properties.
					if(isPlainDecorationSelected(owner)){
						installer.getInstallFrameConfigurator().setLabelBackgroundImagePath(results[0]);
						installer.getInstallFrameConfigurator().setLabelBackgroundImageName(results[1]);
						owner.setPropertyValue(installer, null, null, null);
					}else{
						owner.setPropertyValue(installer, "panelImagePath", null, results[0]);
						owner.setPropertyValue(installer, "panelImageName", null, results[1]);
					}

					refreshPanels(owner, true);
				}
			}else if(source == defaultImageButton){
				if(confirmDefaultImage(owner)){
					if(isPlainDecorationSelected(owner)){
						// The default image is restored the same way, split by mode, and only
						// after the user confirms.
						installer.getInstallFrameConfigurator().resetLabelBackgroundImage();
						owner.setPropertyValue(installer, null, null, null);
					}else{
						owner.setPropertyValue(installer, "panelImagePath", null, Installer.defaultPanelImagePath);
						owner.setPropertyValue(installer, "panelImageName", null, Installer.defaultPanelImageName);
					}

					refreshPanels(owner, true);
				}
			}else if(source == previewImageButton){
				// Only image decorations pass an explicit substituted path; in plain-list mode it
				// stays null.
				String parsedFilePath = null;
				if(isImageDecorationSelected(owner)){
					parsedFilePath = ZGPathManager.getInstance().getSubstitutedFilePath(imagePathField.getText());
				}

				PreviewWindow.showPreview(this, isPlainDecorationSelected(owner) ? IAResourceBundle.getValue("Designer.Customizer.TPanelLF.installLabelBackgroundImagePreview")
											                            : IAResourceBundle.getValue("Designer.Customizer.TPanelLF.defaultPanelImagePreview"),
									   installer.getInstallFrameConfigurator(),
									   null,
									   parsedFilePath,
									   installer.getOrderedInstallLabels(),
									   installer.getInstallProgressLabelIndex());
    		}else if( source == systemColorCheck ) {
	    		// Stores the new system-color flag, then enables the chooser to match without
	    		// waiting for a refresh.
	    		owner.setPropertyValue(installer.getInstallFrameConfigurator(), "useSystemBackgroundColorForInstallLabels", null, 
	    		 new Boolean ( systemColorCheck.isSelected() ));
	    		// Update System Color Chooser Enable State
				colorChooser.setEnabled(systemColorCheck.isSelected());
			}
		}
		
		/**
		 * Opens a dialog to edit the selected install label.
		 */
		private void editSelectedLabel() {
			int index = labelList.getSelectedRow();
			// Returns without a dialog when no row is selected or the index is past the shared
			// label vector.
			if((index >= getInstallLabels(owner).size()) || (index <= -1)){
				return;
			}

			DialogAddToList dialog = new DialogAddToList(
				GuiHelper.getParentFrame(this),
				IAResourceBundle.getValue("Designer.Customizer.TPanelLF.editExistingInstallLabel"),
				IAResourceBundle.getValue("Designer.Customizer.TPanelLF.modigyInstallLabel"));
			// The dialog starts with the current label text from the shared vector.
			dialog.setTextField((String)getInstallLabels(owner).elementAt(index));
		
			dialog.setVisible(true);
			String newLabel = dialog.getText();

			if (newLabel != null) {
				
				// A null result means the edit was cancelled; otherwise the controller replaces
				// the label at that index.
				this.controller.replaceLabel(index, newLabel);
			}
		}

		/**
		 * Called when the list requests an edit of the selected label.
		 */
		public void onEditRequested(ListEditEvent ev) {
			// Double-click edits and the Edit button share editSelectedLabel.
			editSelectedLabel();
		}

		/*
		 * Enable or disable controls on request of the controller.
		 */
		public void setMoveUpEnabled(boolean enabled) {
			addLabelButton.setEnabled(enabled);
		}

		public void setEditEnabled(boolean enabled) {
			// The Edit button follows the controller's decision.
			editLabelButton.setEnabled(enabled);
		}

		public void setMoveDownEnabled(boolean enabled) {
			moveUpButton.setEnabled(enabled);
		}

		public void setAddEnabled(boolean enabled) {
			moveDownButton.setEnabled(enabled);
		}

		public void setRemoveEnabled(boolean enabled) {
			// The Remove button follows the controller's decision.
			removeLabelButton.setEnabled(enabled);
		}

		public void setDefaultSelected(boolean selected) {
			Installer installer = owner.getInstaller();
			((BuildSettings)installer.getBuildSettings()).setAutoPopulateLabelsOnSave(selected);
			owner.setPropertyValue(installer, null, null, null);
		}
				

		public boolean isListEnabled() {
			// The controller is told the list is usable only in plain-list mode.
			return isPlainDecorationSelected(owner);
		}
		public boolean isEditable() {
			// A row counts as editable whenever any row is selected.
			int selectedIndex = labelList.getSelectedRow();
			return selectedIndex != -1;
		}
		public boolean isLocked() {
			// Locked means the shared label vector is empty.
			return getInstallLabels(owner).size() <= 0; 
		}
		public boolean hasSelection() {
			return autoPopulateCheck.isSelected();
		}
		public void setTargetEnabled(boolean enabled) {
			if(enabled) { 
				labelList.addEditListener(this);
			}
			else {
				labelList.removeEditListener(this);
			}
		}
		public void setMoveEnabled(boolean enabled) {
			if(enabled) { 
				labelList.setToolTipText(doubleClickText);
			}
			else {
				labelList.setToolTipText(null);
			}
		}

		/**
		 * Accessor used by the anonymous listener at 2075 (an inner class of Java 8 holds no static methods).
		 */
		public PanelSettingsController getController (PanelSettingsCustomizer panelSettingsCustomizer) {
			return panelSettingsCustomizer.controller;
		}
		/**
		 * Selects the given row in the label list.
		 */
		public void selectRow(int x) {
			// Records the row, so later updates in plain-list mode reselect it.
			selectedLabelIndex = x;
			labelList.setSelectedRow(x);
		}

		public void refreshLabelView() {
			// Runs a full refresh(false), so list contents and every tab's enablement update after
			// a label change.
			refreshPanels(owner, false);
		}

		public void refreshLabelList() {
			// Marks the installer changed without naming a property; the list itself is redrawn
			// only by a later refresh.
			owner.setPropertyValue(owner.getInstaller(), null, null, null);
		}

		public TPanelLF getOwner (PanelSettingsCustomizer panelSettingsCustomizer) {
			return panelSettingsCustomizer.owner;
		}

	}

}
