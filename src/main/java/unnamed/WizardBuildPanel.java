/*
 * Provides a wizard page where the user picks a project build configuration and the platform
 * installers to build, with or without a bundled VM, and then starts the build. Checkbox clicks
 * and combo selections reach actionPerformed, which forwards them to a BuildSelectionController
 * that holds the current configuration. loadTargetSelections and updateEnabledStates copy the
 * controller's state back into the checkboxes. buildComponents must run before layoutComponents,
 * refreshState or loadConfigurations, because those use the widgets it creates. A build registers
 * this panel as a BuildManager observer, and update later passes the BuildStatus to the wizard.
 */
package unnamed;

import com.zerog.ia.designer.build.BuildConfiguration;
import com.zerog.ia.designer.build.BuildTarget;
import com.zerog.ia.designer.util.ChooseBundledVMs;
import com.zerog.ia.installer.util.MnemonicString;
import com.zerog.util.IAResourceBundle;

import java.awt.Color;
import java.awt.Component;
import java.awt.Cursor;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Enumeration;
import java.util.Observable;
import java.util.Observer;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.border.TitledBorder;

public class WizardBuildPanel extends WizardPanel
	implements ActionListener, Observer, BuildTargetEditor
{
	/**
	 * Both buttons come from the navigation panel, not created here; buildComponents relabels the
	 * next button with the build label and addListeners routes its clicks to actionPerformed.
	 */
	private WizardButton backButton;
	private WizardButton buildButton;

	/**
	 * Boxes named WithVM are placed in grid column 2 and those named NoVM in column 1; Mac,
	 * generic Unix and pure Java have only a NoVM box, which stands for the platform as a whole.
	 */
	private JCheckBox windowsWithVMCheckBox;
	private JCheckBox windowsNoVMCheckBox;
	private JCheckBox macNoVMCheckBox;
	private JCheckBox hpuxWithVMCheckBox;
	private JCheckBox hpuxNoVMCheckBox;
	private JCheckBox aixWithVMCheckBox;
	private JCheckBox aixNoVMCheckBox;
	private JCheckBox solarisWithVMCheckBox;
	private JCheckBox solarisNoVMCheckBox;
	private JCheckBox linuxWithVMCheckBox;
	private JCheckBox linuxNoVMCheckBox;
	private JCheckBox unixNoVMCheckBox;	
	private JCheckBox pureJavaCheckBox;

	private GridBagPanel panel;
	private MultiLineLabel hintLabel;
	private JLabel withVMLabel;
	private JLabel withoutVMLabel;
	private JLabel windowsLabel;
	private JLabel macOSXLabel;
	private JLabel hpuxLabel;
	private JLabel aixLabel;
	private JLabel solarisLabel;
	private JLabel unixLabel;
	private JLabel otherPlatformsLabel;
	private JLabel linuxLabel;
	/**
	 * Image directory from the resource locator; buildComponents joins it to imageName by plain
	 * string concatenation to load the page image.
	 */
	private String basePath;	
	private String imageName = "wBuild.png";

	/**
	 * Filled from the ChooseBundledVMs singleton in the constructor, before any widget exists.
	 */
	public ChooseBundledVMs bundledVMChooser = null;

	/**
	 * Resolved once when the class loads; it serves both as the build button's "alternate" help
	 * text and as the detail text of the select-platform alert.
	 */
	private static final String mustSelectPlatformMessage = IAResourceBundle.getValue("Designer.Wizard.WBuild.mustSelectAtLeastOnePlatform");
	/**
	 * Replaced by a new BuildStatus, marked incomplete, on each build click that passes
	 * validation, and handed to BuildManager.build.
	 */
	private BuildStatus buildTask;
	/**
	 * Created during field initialization with this panel, so it exists before the constructor
	 * body runs; it holds the current BuildConfiguration that every checkbox handler,
	 * loadTargetSelections and the build read and write.
	 */
	private BuildSelectionController buildController = new BuildSelectionController(this);
	private IAWizard wizard;
	private JLabel selectConfigLabel = new JLabel(IAResourceBundle.getValue("Designer.Customizer.BuildConfigurations.BuildView.lbl.selectBuildConfiguration"));
	/**
	 * Filled by loadConfigurations; picking an item switches the controller's configuration and
	 * reloads the checkboxes.
	 */
	private JComboBox configComboBox;

	/**
	 * Only stores references; all widgets are created later in buildComponents, so methods that
	 * touch checkboxes throw NullPointerException if called before it.
	 */
	public WizardBuildPanel (IAWizard wizard)
	{
		this.wizard = wizard;
		this.bundledVMChooser = ChooseBundledVMs.getInstance();
	}

	public void buildComponents ()
	{
		super.buildComponents();
		basePath = getResourceLocator().getImageDirectory();
		this.setImage(GuiUtil.loadImage(basePath + imageName, this));
		setDescription(IAResourceBundle.getValue("Designer.Wizard.WBuild.buildToCreateInstaller"));

		windowsLabel = new JLabel(IAResourceBundle.getValue("Designer.Customizer.windows"));
		windowsNoVMCheckBox = new JCheckBox();

		macOSXLabel = new JLabel(IAResourceBundle.getValue("Designer.Customizer.macOSX"));
		macNoVMCheckBox  = new JCheckBox();

		hpuxLabel = new JLabel("HP-UX");
		aixLabel = new JLabel("AIX");

		solarisLabel = new JLabel("Solaris");
		linuxLabel = new JLabel("Linux");
		unixLabel = new JLabel("Unix (" + IAResourceBundle.getValue("Designer.Customizer.DesignerGUI.all")  + ")");
		unixNoVMCheckBox = new JCheckBox();

		otherPlatformsLabel = new JLabel(IAResourceBundle.getValue("Designer.Wizard.WAddFiles.otherJavaPlatforms"));
		pureJavaCheckBox = new JCheckBox();

		// These are the navigation panel's existing back and next buttons, so the text, help texts
		// and listener set below apply to those objects.
		backButton = getNavigationPanel().getBackButton();
		buildButton = getNavigationPanel().getNextButton();

		hpuxNoVMCheckBox = new JCheckBox();
		aixNoVMCheckBox = new JCheckBox();
		linuxNoVMCheckBox = new JCheckBox();
		solarisNoVMCheckBox = new JCheckBox();

		Insets zeroMargin = new Insets(0,0,0,0);
		windowsNoVMCheckBox.setMargin(zeroMargin);
		aixNoVMCheckBox.setMargin(zeroMargin);
		solarisNoVMCheckBox.setMargin(zeroMargin);
		unixNoVMCheckBox.setMargin(zeroMargin);
		linuxNoVMCheckBox.setMargin(zeroMargin);
		hpuxNoVMCheckBox.setMargin(zeroMargin);
		macNoVMCheckBox.setMargin(zeroMargin);
		pureJavaCheckBox.setMargin(zeroMargin);

		hintLabel = new MultiLineLabel("<html>" + IAResourceBundle.getValue("Designer.Wizard.WTryInstaller.disabledCheckBoxesHint") + "</html>");

		withVMLabel = new JLabel(IAResourceBundle.getValue("Designer.Wizard.WBuild.withVM"));
		withoutVMLabel = new JLabel(IAResourceBundle.getValue("Designer.Wizard.WBuild.withoutVM"));
		windowsWithVMCheckBox = new JCheckBox();
		hpuxWithVMCheckBox = new JCheckBox();
		aixWithVMCheckBox = new JCheckBox();
		solarisWithVMCheckBox = new JCheckBox();
		linuxWithVMCheckBox = new JCheckBox();

		windowsWithVMCheckBox.setMargin(zeroMargin);
		macNoVMCheckBox.setMargin(zeroMargin);
		hpuxWithVMCheckBox.setMargin(zeroMargin);
		aixWithVMCheckBox.setMargin(zeroMargin);
		solarisWithVMCheckBox.setMargin(zeroMargin);
		pureJavaCheckBox.setMargin(zeroMargin);
		linuxWithVMCheckBox.setMargin(zeroMargin);
		// The combo box is created here so that addListeners, called below, can register this
		// panel on it.
		configComboBox = new JComboBox();


		panel = new GridBagPanel() 
		{
			// underlines the two column headers
			public void paintComponent (Graphics g) 
			{
				super.paintComponent(g);
				// Example: a label at (40,0) sized 60x16 gives a line from (40,15) to (99,15), the
				// label's bottom pixel row; the locations match this Graphics because
				// layoutComponents adds both labels to this same panel.
				int x = WizardBuildPanel.getWithVMLabel(WizardBuildPanel.this).getLocation().x;
				int y = WizardBuildPanel.getWithVMLabel(WizardBuildPanel.this).getLocation().y;
				int w = WizardBuildPanel.getWithVMLabel(WizardBuildPanel.this).getSize().width;
				int h = WizardBuildPanel.getWithVMLabel(WizardBuildPanel.this).getSize().height;
				g.setColor(Color.black);
				g.drawLine(x,y+h-1,x+w-1,y+h-1);
				x = WizardBuildPanel.getWithoutVMLabel(WizardBuildPanel.this).getLocation().x;
				y = WizardBuildPanel.getWithoutVMLabel(WizardBuildPanel.this).getLocation().y;
				w = WizardBuildPanel.getWithoutVMLabel(WizardBuildPanel.this).getSize().width;
				h = WizardBuildPanel.getWithoutVMLabel(WizardBuildPanel.this).getSize().height;
				g.drawLine(x,y+h-1,x+w-1,y+h-1);
			}
		};

		panel.setBorder(
			BorderFactory.createTitledBorder(
				new PanelBorder(),
				" " + IAResourceBundle.getValue("Designer.Wizard.WBuild.buildInstallerFor") + " ",
				TitledBorder.LEFT,TitledBorder.TOP,
				DesignerFonts.borderTitleFont
			)
		);

		getFont(); 

		// MnemonicString splits the build label into display text and mnemonic char;
		// actionPerformed rebuilds the same text to check that the next button is currently the
		// build button.
		MnemonicString buildLabelMnemonic = new MnemonicString(WizardButtonBar.buildLabel);
		buildButton.setText(buildLabelMnemonic.toString());
		buildButton.setMnemonic(buildLabelMnemonic.getMnemonicChar());

		// Both calls read the checkboxes, combo and buttons assigned above, so they must come
		// after all of them are created.
		addListeners();
		applyTexts();

			
		windowsLabel.setFont(DesignerFonts.labelFont);
		macOSXLabel.setFont(DesignerFonts.labelFont);
		hpuxLabel.setFont(DesignerFonts.labelFont);
		aixLabel.setFont(DesignerFonts.labelFont);
		solarisLabel.setFont(DesignerFonts.labelFont);
		unixLabel.setFont(DesignerFonts.labelFont);
		otherPlatformsLabel.setFont(DesignerFonts.labelFont);
		linuxLabel.setFont(DesignerFonts.labelFont);
		hintLabel.setFont(DesignerFonts.labelFont);
		selectConfigLabel.setFont(DesignerFonts.labelFont);
	}

	/**
	 * Requires the controller's configuration to be set. Only checkboxes whose platform has a
	 * target in the configuration are touched; the rest keep their earlier selection, also after
	 * switching configurations. For a two-box case, a target with buildWithVM true and buildNoVM
	 * false ticks the WithVM box and clears the NoVM box; a one-box case ticks its box if either
	 * flag is true.
	 */
	public void loadTargetSelections() 
	{
		Enumeration buildTargets = buildController.getConfiguration().getBuildTargets().elements();
		boolean windows = false;
		boolean solaris = false;
		boolean unix = false;
		boolean linux = false;
		boolean hpux = false;
		boolean aix = false;
		boolean mac = false;
		boolean pureJava = false;

		// only the first target of each platform type is shown
		while (buildTargets.hasMoreElements()) {
			BuildTarget nextTarget = (BuildTarget)buildTargets.nextElement();
			// Codes with no case reach default; the continue there has the same effect as break,
			// because the switch is the last statement in the loop.
			switch (nextTarget.getPlatformType().platformCode()) {
			case 15:
				if (!pureJava) {
					// Single-box platforms merge both flags, so a target marked only buildWithVM
					// still shows as selected.
					pureJavaCheckBox.setSelected(nextTarget.isBuildWithVM() || nextTarget.isBuildNoVM());
					pureJava = true;
				}
				break;

			case 6:
				if (!windows) {
					windowsWithVMCheckBox.setSelected(nextTarget.isBuildWithVM());
					windowsNoVMCheckBox.setSelected(nextTarget.isBuildNoVM());
					windows = true;
				}
				break;

			case 20:
				if (!mac) {
					macNoVMCheckBox.setSelected(nextTarget.isBuildWithVM() || nextTarget.isBuildNoVM());
					mac = true;
				}
				break;

			case 4:
				if (!solaris) {
					solarisWithVMCheckBox.setSelected(nextTarget.isBuildWithVM());
					solarisNoVMCheckBox.setSelected(nextTarget.isBuildNoVM());
					solaris = true;
				}
				break;

			case 7:
				if (!unix) {
					unixNoVMCheckBox.setSelected(nextTarget.isBuildWithVM() || nextTarget.isBuildNoVM());
					unix = true;
				}
				break;

			case 10:
				if (!linux) {
					linuxWithVMCheckBox.setSelected(nextTarget.isBuildWithVM());
					linuxNoVMCheckBox.setSelected(nextTarget.isBuildNoVM());
					linux = true;
				}
				break;

			case 9:
				if (!hpux) {
					hpuxWithVMCheckBox.setSelected(nextTarget.isBuildWithVM());
					hpuxNoVMCheckBox.setSelected(nextTarget.isBuildNoVM());
					hpux = true;
				}
				break;

			case 11:
				if (!aix) {
					aixWithVMCheckBox.setSelected(nextTarget.isBuildWithVM());
					aixNoVMCheckBox.setSelected(nextTarget.isBuildNoVM());
					aix = true;
				}
				break;
			default:
				continue;
			}
		}
	}


	/**
	 * Needs panel and the widgets from buildComponents. In panel, column 0 holds platform names,
	 * column 1 the without-VM boxes and column 2 the with-VM boxes; y moves one row after each
	 * platform.
	 */
	public void layoutComponents ()
	{
		super.layoutComponents();
		int insetValue = 20;
		int y = 0;

		GridBagPanel northPanel = new GridBagPanel();
		// The label, the combo and an empty filler label each get weightx 1.0, so they share the
		// row's extra width equally.
		northPanel.addConstrained(selectConfigLabel, 0, 0, 1, 1, GridBagConstraints.NONE, new Insets(2, insetValue, 0, 0), GridBagConstraints.NORTHWEST, 1.0, 0.0);
		northPanel.addConstrained(configComboBox, 1, 0, 1, 1, GridBagConstraints.NONE, new Insets(2, insetValue, 0, 0), GridBagConstraints.NORTHWEST, 1.0, 0.0);
		northPanel.addConstrained(new JLabel(), 2, 0, 1, 1, GridBagConstraints.NONE, new Insets(2, insetValue, 0, 0), GridBagConstraints.NORTHWEST, 1.0, 0.0);
	
		// The with-VM header goes to column 2 and the without-VM header to column 1, so the
		// without-VM column is on the left even though it is added second.
		panel.addConstrained(withVMLabel, 2, y, 1, 1, GridBagConstraints.NONE, new Insets(0,insetValue,0,0), GridBagConstraints.CENTER, 0.0,0.0);
		panel.addConstrained(withoutVMLabel, 1, y, 1, 1, GridBagConstraints.NONE, new Insets(0,insetValue,0,0), GridBagConstraints.CENTER, 0.0,0.0);
		y++;
		panel.addConstrained(macOSXLabel, 0, y, 1, 1, GridBagConstraints.NONE, new Insets(2,insetValue,0,0), GridBagConstraints.WEST, 0.0,0.0);
		// Checkboxes get 4 more pixels of left inset than the platform labels.
		panel.addConstrained(macNoVMCheckBox, 1, y, 1, 1, GridBagConstraints.NONE, new Insets(2,insetValue+4,0,0), GridBagConstraints.CENTER, 0.0,0.0);
		y++;
		panel.addConstrained(windowsLabel, 0, y, 1, 1, GridBagConstraints.NONE, new Insets(2,insetValue,0,0), GridBagConstraints.WEST, 0.0,0.0);
		panel.addConstrained(windowsNoVMCheckBox, 1, y, 1, 1, GridBagConstraints.NONE, new Insets(2,insetValue+4,0,0), GridBagConstraints.CENTER, 0.0,0.0);
		panel.addConstrained(windowsWithVMCheckBox, 2, y, 1, 1, GridBagConstraints.NONE, new Insets(2,insetValue+4,0,0), GridBagConstraints.CENTER, 0.0,0.0);
		y++;
		panel.addConstrained(aixLabel, 0, y, 1, 1, GridBagConstraints.NONE, new Insets(2,insetValue,0,0), GridBagConstraints.WEST, 0.0,0.0);
		panel.addConstrained(aixNoVMCheckBox, 1, y, 1, 1, GridBagConstraints.NONE, new Insets(2,insetValue+4,0,0), GridBagConstraints.CENTER, 0.0,0.0);
		panel.addConstrained(aixWithVMCheckBox, 2, y, 1, 1, GridBagConstraints.NONE, new Insets(2,insetValue+4,0,0), GridBagConstraints.CENTER, 0.0,0.0);
		y++;
		panel.addConstrained(hpuxLabel, 0, y, 1, 1, GridBagConstraints.NONE, new Insets(2,insetValue,0,0), GridBagConstraints.WEST, 0.0,0.0);
		panel.addConstrained(hpuxNoVMCheckBox, 1, y, 1, 1, GridBagConstraints.NONE, new Insets(2,insetValue+4,0,0), GridBagConstraints.CENTER, 0.0,0.0);
		panel.addConstrained(hpuxWithVMCheckBox, 2, y, 1, 1, GridBagConstraints.NONE, new Insets(2,insetValue+4,0,0), GridBagConstraints.CENTER, 0.0,0.0);
		y++;
		panel.addConstrained(linuxLabel, 0, y, 1, 1, GridBagConstraints.NONE, new Insets(2,insetValue,0,0), GridBagConstraints.WEST, 0.0,0.0);
		panel.addConstrained(linuxNoVMCheckBox, 1, y, 1, 1, GridBagConstraints.NONE, new Insets(2,insetValue+4,0,0), GridBagConstraints.CENTER, 0.0,0.0);
		panel.addConstrained(linuxWithVMCheckBox, 2, y, 1, 1, GridBagConstraints.NONE, new Insets(2,insetValue+4,0,0), GridBagConstraints.CENTER, 0.0,0.0);
		y++;
		panel.addConstrained(solarisLabel, 0, y, 1, 1, GridBagConstraints.NONE, new Insets(2,insetValue,0,0), GridBagConstraints.WEST, 0.0,0.0);
		panel.addConstrained(solarisNoVMCheckBox, 1, y, 1, 1, GridBagConstraints.NONE, new Insets(2,insetValue+4,0,0), GridBagConstraints.CENTER, 0.0,0.0);
		panel.addConstrained(solarisWithVMCheckBox, 2, y, 1, 1, GridBagConstraints.NONE, new Insets(2,insetValue+4,0,0), GridBagConstraints.CENTER, 0.0,0.0);
		y++;
		panel.addConstrained(unixLabel, 0, y, 1, 1, GridBagConstraints.NONE, new Insets(2,insetValue,0,0), GridBagConstraints.WEST, 0.0,0.0);
		panel.addConstrained(unixNoVMCheckBox, 1, y, 1, 1, GridBagConstraints.NONE, new Insets(2,insetValue+4,0,0), GridBagConstraints.CENTER, 0.0,0.0);
		y++;
		panel.addConstrained(otherPlatformsLabel, 0, y, 1, 1, GridBagConstraints.NONE, new Insets(2,insetValue,0,0), GridBagConstraints.WEST, 0.0,0.0);
		panel.addConstrained(pureJavaCheckBox, 1, y, 1, 1, GridBagConstraints.NONE, new Insets(2,insetValue+4,0,0), GridBagConstraints.CENTER, 0.0,0.0);			
		y++;
		// The hint spans all remaining columns and has both weights at 1.0, so it takes up the
		// panel's spare space below the platform rows.
		panel.addConstrained(hintLabel, 0, y, GridBagConstraints.REMAINDER, 1, GridBagConstraints.HORIZONTAL, new Insets(2,insetValue, 0, 0), GridBagConstraints.WEST, 1.0, 1.0);					

		y++;


		// The configuration row sits at grid row 0 and the platform panel at row 1; both have
		// weights of 1, so they split extra space between them.
		addConstrained(northPanel, 0, 0, 1, 1, GridBagConstraints.BOTH, new Insets(0,0,0,0), GridBagConstraints.CENTER, 1, 1);					
		addConstrained(panel, 0, 1, 1, 1, GridBagConstraints.BOTH, new Insets(0,0,0,0), GridBagConstraints.CENTER, 1, 1);					
	}

	/**
	 * Each button stores two help texts as client properties, "default" and "alternate";
	 * refreshState and updateBackButton choose between them later, so this method must run before
	 * either of them.
	 */
	public void applyTexts ()
	{
		setHelpText(windowsNoVMCheckBox, IAResourceBundle.getValue("Designer.Wizard.WBuild.selectToBuildWinNoVM"));		
		setHelpText(macNoVMCheckBox, IAResourceBundle.getValue("Designer.Wizard.WBuild.selectToBuildMacOSX"));
		setHelpText(hpuxNoVMCheckBox, IAResourceBundle.getValue("Designer.Wizard.WBuild.selectToBuildHPUXnoVM"));
		setHelpText(aixNoVMCheckBox, IAResourceBundle.getValue("Designer.Wizard.WBuild.selectToBuildAIXnoVM"));
		setHelpText(unixNoVMCheckBox, IAResourceBundle.getValue("Designer.Wizard.WBuild.selectToBuildUNIXnoVM"));
		setHelpText(pureJavaCheckBox, IAResourceBundle.getValue("Designer.Wizard.WBuild.selectToBuildOther"));
		setHelpText(linuxNoVMCheckBox, IAResourceBundle.getValue("Designer.Wizard.WBuild.selectToBuildLinuxNoVM"));
		setHelpText(solarisNoVMCheckBox, IAResourceBundle.getValue("Designer.Wizard.WBuild.selectToBuildSolarisNoVM"));

		setHelpText(windowsWithVMCheckBox, IAResourceBundle.getValue("Designer.Wizard.WBuild.selectToBuildWindowsNoVM"));
		setHelpText(solarisWithVMCheckBox, IAResourceBundle.getValue("Designer.Wizard.WBuild.selectToBuildSolarisWithVM"));
		setHelpText(linuxWithVMCheckBox, IAResourceBundle.getValue("Designer.Wizard.WBuild.selectToBuildLinuxWithVM"));
		setHelpText(aixWithVMCheckBox, IAResourceBundle.getValue("Designer.Wizard.WBuild.selectToBuildAIXwithVM"));
		setHelpText(hpuxWithVMCheckBox, IAResourceBundle.getValue("Designer.Wizard.WBuild.selectToBuildHPUSwithVM"));

		backButton.putClientProperty("default", IAResourceBundle.getValue("Designer.Wizard.WBuild.clickToGoBackToChooseMain"));
		backButton.putClientProperty("alternate", IAResourceBundle.getValue("Designer.Wizard.WBuild.clickToGoBackToSetClasspath"));
		buildButton.putClientProperty("default", IAResourceBundle.getValue("Designer.Wizard.WBuild.clickToBuildInstallers"));
		buildButton.putClientProperty("alternate", mustSelectPlatformMessage);
		// Both buttons start with their "default" help text until a refresh picks another one.
		setHelpText(backButton, (String)backButton.getClientProperty("default"));
		setHelpText(buildButton, (String)buildButton.getClientProperty("default"));
	}

	/**
	 * Every checkbox, the combo box and the build button send their events to actionPerformed; the
	 * back button gets no listener here.
	 */
	private void addListeners ()
	{
		buildButton.addActionListener(this); 
		windowsNoVMCheckBox.addActionListener(this);
		unixNoVMCheckBox.addActionListener(this);
		macNoVMCheckBox.addActionListener(this);
		pureJavaCheckBox.addActionListener(this);
		solarisNoVMCheckBox.addActionListener(this);
		linuxNoVMCheckBox.addActionListener(this);
		hpuxNoVMCheckBox.addActionListener(this);
		aixNoVMCheckBox.addActionListener(this);

		configComboBox.addActionListener(this);

		windowsWithVMCheckBox.addActionListener(this);
		solarisWithVMCheckBox.addActionListener(this);
		linuxWithVMCheckBox.addActionListener(this);
		hpuxWithVMCheckBox.addActionListener(this);
		aixWithVMCheckBox.addActionListener(this);
	}

	/**
	 * Requires at least one configuration, because get(0) on an empty Vector throws
	 * ArrayIndexOutOfBoundsException. The controller starts with the first configuration, and
	 * updateVmTargets runs before the combo is filled. Items are appended without clearing the
	 * combo, so each call adds the full list again.
	 */
	public void loadConfigurations() 
	{
		BuildConfiguration cfg = (BuildConfiguration)((BuildConfiguration)getProject().getBuildConfigurations().get(0));
		buildController.setConfiguration(cfg);
		buildController.updateVmTargets();

		for (BuildConfiguration c : (Vector<BuildConfiguration>)getProject().getBuildConfigurations()) {
			configComboBox.addItem(c);
		}
	}

	/**
	 * Boxes whose platform has no matching targets are disabled and keep their last selection;
	 * only enabled boxes are synced from the controller. The hint is shown only while the
	 * controller reports that setup is needed.
	 */
	private void updateEnabledStates () 
	{
		updateWithVMCheckBox(windowsNoVMCheckBox, BuildTarget.WINDOWS_BUILD_PLATFORM);
		updateWithVMCheckBox(unixNoVMCheckBox, BuildTarget.GENERIC_UNIX_BUILD_PLATFORM);
		updateWithVMCheckBox(solarisNoVMCheckBox, BuildTarget.SOLARIS_BUILD_PLATFORM);
		updateWithVMCheckBox(linuxNoVMCheckBox, BuildTarget.LINUX_BUILD_PLATFORM);
		updateWithVMCheckBox(hpuxNoVMCheckBox, BuildTarget.HPUX_BUILD_PLATFORM);
		updateWithVMCheckBox(aixNoVMCheckBox, BuildTarget.AIX_BUILD_PLATFORM);
		updateWithVMCheckBox(macNoVMCheckBox, BuildTarget.MAC_BUILD_PLATFORM);
		updateWithVMCheckBox(pureJavaCheckBox, BuildTarget.PURE_JAVA_BUILD_PLATFORM);

		updateNoVMCheckBox(windowsWithVMCheckBox, BuildTarget.WINDOWS_BUILD_PLATFORM);
		updateNoVMCheckBox(solarisWithVMCheckBox, BuildTarget.SOLARIS_BUILD_PLATFORM);
		updateNoVMCheckBox(linuxWithVMCheckBox, BuildTarget.LINUX_BUILD_PLATFORM);
		updateNoVMCheckBox(hpuxWithVMCheckBox, BuildTarget.HPUX_BUILD_PLATFORM);
		updateNoVMCheckBox(aixWithVMCheckBox, BuildTarget.AIX_BUILD_PLATFORM);

		hintLabel.setVisible(buildController.needsSetup());
	}

	/**
	 * Receives the NoVM boxes from updateEnabledStates. It enables the box exactly when the
	 * controller has targets for the platform, and only then copies isBuildNoVM into the
	 * selection.
	 */
	private void updateWithVMCheckBox(JCheckBox cbWithVM, BuildTarget.BuildPlatform platform)
	{
		boolean hasNoVMTargets = buildController.hasTargets(platform);
		cbWithVM.setEnabled(hasNoVMTargets);
		if (hasNoVMTargets) {
			cbWithVM.setSelected(buildController.isBuildNoVM(platform));
		}
	}

	/**
	 * Receives the WithVM boxes from updateEnabledStates. It enables the box exactly when
	 * hasTargetsWithoutVM is true, and only then copies checkBuildWithVM into the selection.
	 */
	private void updateNoVMCheckBox(JCheckBox cbNoVM, BuildTarget.BuildPlatform platform)
	{
		boolean hasTargets = buildController.hasTargetsWithoutVM(platform);
		cbNoVM.setEnabled(hasTargets);
		if (hasTargets) {
			cbNoVM.setSelected(buildController.checkBuildWithVM(platform));
		}
	}

	/**
	 * Example: tokens "a" and "b" produce the header, a blank line, "    - a", "    - b", then the
	 * footer text; an empty vector gives the header and blank line followed directly by the
	 * footer.
	 */
	public void setVmPlatforms(Vector tokens)
	{
		StringBuffer sb = new StringBuffer();
		sb.append(IAResourceBundle.getValue("Designer.Wizard.WBuild.vmPacksNotFound"));
		sb.append("\n\n");
		int size = tokens.size();
		for (int i=0; i<size; i++) {
			sb.append("    - ").append(tokens.elementAt(i)).append("\n");
		}
		sb.append(IAResourceBundle.getValue("Designer.Wizard.WBuild.buildSettingsAlterred"));

		new AlertDialog(GuiUtil.getFrame(this), IAResourceBundle.getValue("Designer.Wizard.WBuild.vmPackResourcesNotFound"), sb.toString()).setVisible(true);
	}

	/**
	 * Shows the "default" build help text when at least one box is checked, and the "alternate"
	 * must-select text when none is. Only the WithVM and Mac boxes are null-checked; the others
	 * must already exist, so buildComponents has to run first.
	 */
	public void refreshState ()
	{
		if(  (  ((windowsWithVMCheckBox != null) && windowsWithVMCheckBox.isSelected()) || windowsNoVMCheckBox.isSelected()
				|| ((solarisWithVMCheckBox != null) && solarisWithVMCheckBox.isSelected()) || solarisNoVMCheckBox.isSelected()
				|| unixNoVMCheckBox.isSelected()
				|| ((linuxWithVMCheckBox != null) && linuxWithVMCheckBox.isSelected()) || linuxNoVMCheckBox.isSelected()
				|| ((hpuxWithVMCheckBox != null) && hpuxWithVMCheckBox.isSelected()) || hpuxNoVMCheckBox.isSelected()
				|| ((aixWithVMCheckBox != null) && aixWithVMCheckBox.isSelected()) || aixNoVMCheckBox.isSelected()
				|| pureJavaCheckBox.isSelected()
				|| ((macNoVMCheckBox != null) && macNoVMCheckBox.isSelected())
			) 
		) {
				setHelpText(buildButton, (String)buildButton.getClientProperty("default"));
		}
		else {
				setHelpText(buildButton, (String)buildButton.getClientProperty("alternate"));
		}
	}

	/**
	 * Checkbox states are synced from the controller before the base refresh runs; the back button
	 * help text is chosen last.
	 */
	public void refreshPage ()
	{
		updateEnabledStates();
		super.refreshPage();
		updateBackButton();
	}

	/**
	 * Passes the current selections on by asking the controller to refresh its platforms.
	 */
	public void saveSelections() 
	{
		buildController.refreshPlatforms();
	}

	/**
	 * A null, empty or whitespace-only main class selects the "default" back help text; for
	 * example, "  " trims to "" and takes that branch. Any other value selects "alternate".
	 */
	private void updateBackButton() 
	{
		String mainClass = getProject().getWizardME().getMainClass();
		if ((mainClass == null) || (mainClass.trim().equals(""))) {
			setHelpText(backButton, (String)backButton.getClientProperty("default"));
		} 
		else {
			setHelpText(backButton, (String)backButton.getClientProperty("alternate"));
		}
	}

	public void update (Observable o, Object arg)
	{
		if (arg instanceof BuildStatus) {

			// The wizard shows every result, a failed build too. Any BuildStatus unregisters this
			// observer, so each addBuildObserver in actionPerformed yields at most one handled
			// notification.
			wizard.displayStatus((BuildStatus)arg);
			((BuildManager)BuildManager.getInstance(getProject())).removeBuildObserver(this);
		}
	}

	/**
	 * Sends each event by source identity. A WithVM box forwards its new state through
	 * applyBuildOption, and a NoVM box (including Mac, Unix and pure Java) through
	 * applyNoVMOption.
	 */
	public void actionPerformed (ActionEvent e)
	{
		Component source = (Component)e.getSource();
		// A build needs all three conditions: the click came from the build button, its text still
		// equals the rebuilt build label, and this page is visible. Otherwise the click falls
		// through to the else-if chain, where no branch matches buildButton, so nothing happens.
		if ((source == buildButton) && (buildButton.getText().equals(new MnemonicString(WizardButtonBar.buildLabel).toString())) && isVisible()) {
			// Checks the same set of boxes as refreshState: at least one of them must be selected
			// to build, otherwise the select-platform alert is shown.
			if(     
			   (  ((windowsWithVMCheckBox != null) &&windowsWithVMCheckBox.isSelected()) || windowsNoVMCheckBox.isSelected() 
				|| ((solarisWithVMCheckBox != null) && solarisWithVMCheckBox.isSelected()) || solarisNoVMCheckBox.isSelected()
				|| unixNoVMCheckBox.isSelected() 
				|| ((linuxWithVMCheckBox != null) && linuxWithVMCheckBox.isSelected()) || linuxNoVMCheckBox.isSelected()				
				|| ((macNoVMCheckBox != null) && macNoVMCheckBox.isSelected())
				|| ((hpuxWithVMCheckBox != null) && hpuxWithVMCheckBox.isSelected()) || hpuxNoVMCheckBox.isSelected()				
				|| ((aixWithVMCheckBox != null) && aixWithVMCheckBox.isSelected()) || aixNoVMCheckBox.isSelected()				
				|| pureJavaCheckBox.isSelected()
			     )
			  ) {
				Frame topWindow = GuiUtil.getFrame(this);
				// The cursor is changed before validation and restored in the finally block. So it
				// is also restored when the validator rejects the project and the method returns
				// early, or when the build throws.
				topWindow.setCursor(Cursor.getPredefinedCursor(3));
				try {
				if (!new PreBuildValidator(topWindow).validate(getProject())) {
					return;
				}
				buildTask = new BuildStatus();
				buildTask.setComplete(false);

				((BuildManager)BuildManager.getInstance(getProject())).addBuildObserver(this);

				// The target list holds only the controller's current configuration, so a click
				// builds just the configuration chosen in the combo box.
				Vector targets = new Vector();
				targets.add(buildController.getConfiguration());
				((BuildManager)BuildManager.getInstance(getProject())).build(topWindow, buildTask, true, targets, buildController.getConfiguration());
				} finally {
					topWindow.setCursor(Cursor.getPredefinedCursor(0));
				}
			}
			else {
				showSelectPlatformAlert();
			}
		}
		else if (source == windowsWithVMCheckBox) {
			buildController.applyBuildOption(BuildTarget.WINDOWS_BUILD_PLATFORM, windowsWithVMCheckBox.isSelected());
		}
		else if (source == windowsNoVMCheckBox) {
			buildController.applyNoVMOption(BuildTarget.WINDOWS_BUILD_PLATFORM, windowsNoVMCheckBox.isSelected());
		}
		else if (source == macNoVMCheckBox) {
			buildController.applyNoVMOption(BuildTarget.MAC_BUILD_PLATFORM, macNoVMCheckBox.isSelected());
		}

		else if (source == hpuxWithVMCheckBox) {
			buildController.applyBuildOption(BuildTarget.HPUX_BUILD_PLATFORM, hpuxWithVMCheckBox.isSelected());
		}
		else if (source == hpuxNoVMCheckBox) {
			buildController.applyNoVMOption(BuildTarget.HPUX_BUILD_PLATFORM, hpuxNoVMCheckBox.isSelected());
		}

		else if (source == solarisWithVMCheckBox) {
			buildController.applyBuildOption(BuildTarget.SOLARIS_BUILD_PLATFORM, solarisWithVMCheckBox.isSelected());
		}
		else if (source == solarisNoVMCheckBox) {
			buildController.applyNoVMOption(BuildTarget.SOLARIS_BUILD_PLATFORM, solarisNoVMCheckBox.isSelected());
		}
		else if (source == unixNoVMCheckBox) {
			buildController.applyNoVMOption(BuildTarget.GENERIC_UNIX_BUILD_PLATFORM, unixNoVMCheckBox.isSelected());
		}
		else if (source == linuxWithVMCheckBox) {
			buildController.applyBuildOption(BuildTarget.LINUX_BUILD_PLATFORM, linuxWithVMCheckBox.isSelected());
		}
		else if (source == linuxNoVMCheckBox) {
			buildController.applyNoVMOption(BuildTarget.LINUX_BUILD_PLATFORM, linuxNoVMCheckBox.isSelected());
		}
		else if (source == aixWithVMCheckBox) {
			buildController.applyBuildOption(BuildTarget.AIX_BUILD_PLATFORM, aixWithVMCheckBox.isSelected());
		}
		else if (source == aixNoVMCheckBox) {
			buildController.applyNoVMOption(BuildTarget.AIX_BUILD_PLATFORM, aixNoVMCheckBox.isSelected());
		}
		else if (source == pureJavaCheckBox) {
			buildController.applyNoVMOption(BuildTarget.PURE_JAVA_BUILD_PLATFORM, pureJavaCheckBox.isSelected());
		}
		else if (source == configComboBox) {	
			buildController.setConfiguration((BuildConfiguration)configComboBox.getSelectedItem()); 
			loadTargetSelections();
		}
	}

	private void showSelectPlatformAlert()
	{
		// The dialog shows a title, the please-select message, and mustSelectPlatformMessage as
		// detail text.
		AlertDialog alert = new AlertDialog(GuiUtil.getFrame(this), IAResourceBundle.getValue("Designer.Customizer.installAnywhere"), IAResourceBundle.getValue("Designer.Wizard.WChooseMain.pleaseSelectPlatform"), mustSelectPlatformMessage);
		alert.setAlertLevel(0);
		alert.setVisible(true);
	}

	/**
	 * The three setters differ only in the property name and value passed to setTargetProperty;
	 * booleans are wrapped in Boolean, and the third argument is always null.
	 */
	public void setBuildWithVM(BuildTarget bt, boolean value)
	{
		setTargetProperty(bt, "BuildWithVM", null, new Boolean(value));
	}

	public void setBundledVM(BuildTarget bt, String value)
	{
		setTargetProperty(bt, "BundledVM", null, value);
	}

	public void setBuildNoVM(BuildTarget bt, boolean value)
	{
		setTargetProperty(bt, "BuildNoVM", null, new Boolean(value));
	}

	/**
	 * Shows an alert about extra build targets that this page does not present; none of the
	 * buttons is changed.
	 */
	public void refreshButtons() 
	{
		new AlertDialog(GuiUtil.getFrame(this),
			IAResourceBundle.getValue("Designer.Wizard.WBuild.extraBuildTargetsNotPresented"),
			IAResourceBundle.getValue("Designer.Wizard.WBuild.extraBuildTargetsNotPresentedDescription")
		).setVisible(true);
	}

	/**
	 * Static accessors let the anonymous panel in buildComponents reach the header labels it
	 * underlines; they return null until buildComponents has run.
	 */
	public static JLabel getWithVMLabel(WizardBuildPanel buildPanel) { return buildPanel.withVMLabel; }

	public static JLabel getWithoutVMLabel(WizardBuildPanel buildPanel) { return buildPanel.withoutVMLabel; }

}
