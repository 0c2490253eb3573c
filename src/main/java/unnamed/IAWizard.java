package unnamed;

import com.zerog.ia.designer.update.InstrumentationNagDialog;
import com.zerog.ia.designer.update.UpdateFacade;
import com.zerog.ia.designer.util.DesignerUtil;
import com.zerog.ia.designer.util.ZGDesignTimePathManager;
import com.zerog.ia.installer.DynamicMergeModule;
import com.zerog.ia.installer.Installer;
import com.zerog.ia.installer.LifeCycleManager;
import com.zerog.ia.installer.util.IAStatement;
import com.zerog.ia.installer.util.Preferences;
import com.zerog.ia.installer.util.ZGPathManager;
import com.zerog.util.IAResourceBundle;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.beans.Beans;
import java.io.File;
import java.util.Locale;
import java.util.Observable;
import java.util.Observer;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JWindow;
import javax.swing.WindowConstants;

/**
 * Frame that contains all the panels that comprise the project wizard.
 */
public class IAWizard extends JFrame implements ActionListener, ComponentListener, WindowListener, ApplicationHandler, Observer, DesignerLauncherFrame
{
	private final static GridBagConstraints emptyConstraints = null;
	public final static String JAVA_VERSION = System.getProperty("java.version");
	/**
	 * This is a string comparison, character by character, not a numeric version comparison.
	 */
	public final static boolean javaVersionAtLeast116 = JAVA_VERSION.compareTo("1.1.6") >= 0;
	
	/**
	 * Set only when a quit chooses Save; update() then finishes the exit once the save reports
	 * back.
	 */
	private boolean saveRequested = false;
	
	/**
	 * window width
	 */
	private final static int defaultWidth = PlatformFlags.largeFrame ? 625 : 611;
	/**
	 * Window height
	 */
	private final static int defaultHeight = PlatformFlags.largeFrame ? 464 : 450;
	private final static String productTitle = ProductInfo.getProductTitle();
	/**
	 * Content frame in which the panels are displayed.
	 */
	private Container contentPane;
	/**
	 * Layout manager that displays the constituent panels.
	 */
	private WizardCardLayout cardLayout;
	/**
	 * First panel of the wizard: new or open project.
	 */
	private NewOpenProjectPanel startPanel;
	/**
	 * Second panel of the wizard: product information.
	 */
	private WizardProjectInfoPanel projectPanel;
	/**
	 * Third panel of the wizard: add files.
	 */
	private AddFilesPanel editPanel;
	/**
	 * Fourth panel of the wizard, through which the Main Class may be selected.
	 */
	private ChooseMainWizardPanel buildPanel;
	/**
	 * Fifth panel of the wizard, the class path; shown only when a Main-Class is set.
	 */
	private ClasspathWizardPanel mainClassPanel;
	/**
	 * Sixth, and final, panel of the wizard: platforms and build.
	 */
	private WizardPanel finishPanel;
	/**
	 * Panel for displaying the outcome of the build.
	 */
	private WizardErrorPanel errorPanel;
	/**
	 * Glass pane shown while the wizard is disabled.
	 */
	private WizardGlassPane glassPane;
	
	private SplashController splashController; // Shows the splash screen when necessary.
	private JWindow splashWindow; // Splash screen.
	private Frame splashFrame = null; // A dummy frame for showing the splash screen when necessary.
	private JDialog splashDialog; // Splash dialog.
	private Component progressBar; // Progress bar associated with splash screen.
	
	/**
	 * Button for quitting the wizard.
	 */
	private WizardButton exitButton;
	/**
	 * Button for making the switchover to IA Designer
	 */
	private WizardButton switchButton;
	/**
	 * Extra button, only released on disposal.
	 */
	private WizardButton extraButton;
	/**
	 * If true, opening a project moves on to the project panel; otherwise the designer is launched.
	 */
	private boolean startOnWelcome = true;
	/**
	 * True once the advanced designer is being launched.
	 */
	private boolean designerLaunching;
	/**
	 * The visible panel.
	 */
	private WizardPanel currentPanel; // The visible panel.
	/**
	 * Installer currently loaded and under review.
	 */
	public Installer installer;
	/**
	 * Project file to be loaded in the wizard.
	 */
	private File projectFile;
	/**
	 * Project file of the last loaded installer.
	 */
	private File lastFile;
	/**
	 * Template Source used for Installer creation.
	 */
	private TemplateSource templateSource;
	/**
	 * Class path found by the class path panel.
	 */
	private ClasspathFinder classpathFinder;
	/**
	 * Used when the wizard quits to obtain approval.
	 */
	private Vector quitApprovers = null;
	
	/**
	 * Tracked from window events. quitWithPrompt beeps when the wizard is not the active, showing
	 * window.
	 */
	private boolean windowActive = true;
	private NewOpenProjectPanel projectListener = null;
	/**
	 * True from the start of quitWithPrompt until the user cancels; while it is set, tryQuit does
	 * not call quit again.
	 */
	private boolean quitting = false;
	
	/**
	 * Wizard Constructor.<br>
	 */
	public IAWizard()
	{
		this(true);
	}
	
	/**
	 * Create the Wizard.
	 */
	public IAWizard(boolean showSplash)
	{
		// The title of the frame is the product title.
		super(productTitle);
		// Configure the window.
		this.setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
		// Mark the runtime as design time.
		Beans.setDesignTime(true);
		// The cards are displayed in the content pane.
		contentPane = this.getContentPane();
		// pack() makes the frame displayable first; the setSize call below then replaces the
		// packed size.
		this.pack();
		// Set the default size of the window.
		this.setSize(defaultWidth, defaultHeight);
		// Set the window icon.
		this.setIconImage(GuiUtil.loadImage("com/zerog/ia/designer/images/IAIconSmall.png", this));
		// Position the frame on the screen.
		GuiUtil.centerOnScreen(this);
		// Init panels on a separate thread while the splash screen is shown.
		Thread panelInit = new Thread()
		{
			public void run()
			{
				IAWizard.initPanels(IAWizard.this);
			}
		};
		panelInit.start();
		if (showSplash)
		{
			splashController = new SplashController(null, true);
			splashController.setSplashVisible(true);
			splashController.launch();
		}
		try
		{
			// The constructor waits for the panel thread, so every panel exists when it returns,
			// and the IAWizard(Installer) constructor relies on this. An interrupted wait is only
			// logged and construction goes on.
			panelInit.join();
		}
		catch (InterruptedException e)
		{
			Log.error(e.getClass().getName() + ": " + e.getMessage());
		}
		// The system property limits the nag dialog to once per VM, even when several wizards are
		// created.
		boolean showOnce = System.getProperty("com.zerog.ia.designer.nagShownOnce") != null; //$NON-NLS-1$
		if (InstrumentationNagDialog.shouldShowNag() && !showOnce)
		{
			new InstrumentationNagDialog(this).show();
			System.setProperty("com.zerog.ia.designer.nagShownOnce", "true"); //$NON-NLS-1$ //$NON-NLS-2$
		}
		// Any Throwable from the update service is printed and swallowed, so it never stops the
		// wizard from opening.
		try
		{
			UpdateFacade.getInstance().syncRegistration();
			UpdateFacade.getInstance().startBackgroundCheck();
		}
		catch (Throwable t)
		{
			System.err.println("Please report the following to IA Engineering:"); //$NON-NLS-1$
			t.printStackTrace();
		}
	}
	
	/**
	 * Constructor for IAWizard with a loaded Installer.
	 */
	public IAWizard(Installer pInstaller)
	{
		this(false);
		// The panels receive the installer before the switch, so the project panel is activated
		// with it already set.
		setInstaller2(pInstaller);
		switchPanel(projectPanel);
		setVisible(true);
		updateTitle(pInstaller);
	}// IAWizard
	
	/**
	 * Creates the panels that comprise the wizard.<br>
	 */
	private void createPanels()
	{
		// Create each panel.
		startPanel = new NewOpenProjectPanel(this);
		projectPanel = new WizardProjectInfoPanel(this);
		editPanel = new AddFilesPanel(this);
		buildPanel = new ChooseMainWizardPanel(this);
		mainClassPanel = new ClasspathWizardPanel(this);
		finishPanel = new WizardBuildPanel(this);
		errorPanel = new WizardErrorPanel();
		// Initialize each panel.
		startPanel.initialize();
		projectPanel.initialize();
		editPanel.initialize();
		buildPanel.initialize();
		mainClassPanel.initialize();
		finishPanel.initialize();
		errorPanel.initialize();
		// Init the glass.
		glassPane = new WizardGlassPane();
		// Lay out the panels.
		layoutPanels();
	}// createPanels
	
	/**
	 * Lays out the panels and shows the first one.<br>
	 */
	private void layoutPanels()
	{
		// Lay out the contents of the panels.
		startPanel.layoutComponents();
		projectPanel.layoutComponents();
		editPanel.layoutComponents();
		buildPanel.layoutComponents();
		mainClassPanel.layoutComponents();
		finishPanel.layoutComponents();
		errorPanel.layoutComponents();
		// Add the various panels as components to the layout.
		contentPane.setLayout(cardLayout = new WizardCardLayout());
		contentPane.add(startPanel.getName(), startPanel);
		contentPane.add(projectPanel.getName(), projectPanel);
		contentPane.add(editPanel.getName(), editPanel);
		contentPane.add(buildPanel.getName(), buildPanel);
		contentPane.add(mainClassPanel.getName(), mainClassPanel);
		contentPane.add(finishPanel.getName(), finishPanel);
		contentPane.add(errorPanel.getName(), errorPanel);
		// Set the glass pane.
		this.setGlassPane(glassPane);
		// Add event listeners.
		addActionListeners();
		// Show the initial card.
		switchPanel(startPanel);
	}// layoutPanels
	
	/** Add event listeners for interactions with the wizard panels. */
	private void addActionListeners()
	{
		// The start panel only has a next button.
		startPanel.getButtonBar().getNextButton().addActionListener(this);
		// The project panel can move forward or backward.
		projectPanel.getButtonBar().getBackButton().addActionListener(this);
		projectPanel.getButtonBar().getNextButton().addActionListener(this);
		// The edit panel can move forward or backward.
		editPanel.getButtonBar().getBackButton().addActionListener(this);
		editPanel.getButtonBar().getNextButton().addActionListener(this);
		// The build panel can move forward or backward.
		buildPanel.getButtonBar().getBackButton().addActionListener(this);
		buildPanel.getButtonBar().getNextButton().addActionListener(this);
		// The mainClass panel can move forward or backward.
		mainClassPanel.getButtonBar().getBackButton().addActionListener(this);
		mainClassPanel.getButtonBar().getNextButton().addActionListener(this);
		// The finish panel can only go backward.
		finishPanel.getButtonBar().getBackButton().addActionListener(this);
		// The error panel allows only one transition state.
		errorPanel.getButtonBar().getBackButton().addActionListener(this);
		// Add a ComponentListener to the frame to enforce the minimum size.
		if (!PlatformFlags.skipResizeListener) this.addComponentListener(this);
		// Add a WindowListener to the frame for suitable closing of the window.
		this.addWindowListener(this);
	}// addActionListeners
	
	public void onInitialized()
	{
	}
	
	public void onFileOpened(File file)
	{
	}
	
	public void onFileSaved(File file)
	{
	}
	
	public void tryQuit()
	{
		if (quitApprovers != null)
		{
			// Approvers are asked in the order they were added. The first that refuses or throws
			// cancels the quit with a beep, and later approvers are not asked.
			int length = quitApprovers.size();
			for (int i = 0; i < length; i++)
			{
				try
				{
					if (!((QuitApprover) quitApprovers.elementAt(i)).quitApprovalRequested())
					{
						Toolkit.getDefaultToolkit().beep();
						return;
					}
				}
				catch (Exception e)
				{
					e.printStackTrace();
					Toolkit.getDefaultToolkit().beep();
					return;
				}
			}
		}
		// This does nothing while a quit is already in progress.
		if (!quitting) quit();
	}
	
	public synchronized void addQuitApprover(QuitApprover quitApprover)
	{
		if (quitApprovers == null) quitApprovers = new Vector();
		// An approver added twice is kept only once.
		if (!quitApprovers.contains(quitApprover)) quitApprovers.addElement(quitApprover);
	}
	
	public void removeQuitApprover(QuitApprover quitApprover)
	{
		if (quitApprovers != null) quitApprovers.removeElement(quitApprover);
	}
	
	private void registerUpdates(boolean open)
	{
		if (open)
		{
			UpdateNotifier.getInstance().register(this);
		}
		else
		{
			UpdateNotifier.getInstance().unregister(this);
		}
	}
	
	/**
	 * This method is called when the user makes a selection in the wizard. It switches control to the panel appropriate to the
	 * selection.
	 */
	public void actionPerformed(ActionEvent e)
	{
		// Get the source of the event.
		Component source = (Component) e.getSource();
		// Test to see which component was the source of the event. If the exit button was clicked...
		if (source == exitButton)
			this.quit();
		// Else, if the advanced designer button was clicked...
		else if (source == switchButton)
		{
			Dimension ss = Toolkit.getDefaultToolkit().getScreenSize();
			// On a screen smaller than 950 by 730 pixels the user is first advised about
			// resolution, unless they asked not to be. Only button 1 lets the switch go ahead.
			if (ss.width < 950 || ss.height < 730)
			{
				Preferences p = Preferences.getInstance();
				if (p.getBoolean("designer.advancedmode.onswitch.ask", true))
				{
					String message = IAResourceBundle.getValue("Designer.Wizard.IAWizard.iaWorksBetterWithOtherScreenRes"); //$NON-NLS-1$
					MessageDialog dialog =
							new MessageDialog(this, IAResourceBundle.getValue("Designer.Customizer.installAnywhere"), //$NON-NLS-1$
									IAResourceBundle.getValue("Designer.Wizard.IAWizard.resolutionRecommendation"), //$NON-NLS-1$
									message, 0);
					dialog.setCheckboxVisible(true);
					dialog.setCheckboxLabel(IAResourceBundle.getValue("Designer.Wizard.IAWizard.doNotShowAgain")); //$NON-NLS-1$
					dialog.setCancelButtonVisible(true);
					if (PlatformFlags.largeFrame && !PlatformFlags.preferSplashWindow)
					{
						dialog.setResizable(true);
						dialog.setResizable(false);
					}
					dialog.setVisible(true);
					p.setBoolean("designer.advancedmode.onswitch.ask", !dialog.isCheckboxSelected()); //$NON-NLS-1$
					if (dialog.getLastButtonPressed() != 1) return;
				}
			}
			if (currentPanel == startPanel && startPanel.getOpenExistingRadio().isSelected())
			{
				// With Open existing selected, the project is loaded and the designer is launched
				// on it instead of moving to the project panel.
				startOnWelcome = false;
				openProject();
			}
			else
			{
				launchDesigner();
			}
		}
		// Else, if a transition should be made to the project panel...
		else if (source == startPanel.getButtonBar().getNextButton())
		{
			// ... and the "Open existing" radio button is selected...
			if (startPanel.getOpenExistingRadio().isSelected())
				openProject(); // Open the project.
					// If the "Open existing" radio button is not selected...
			else
				// ... switch to the project panel.
				switchPanel(projectPanel);
		}
		// Else, if a transition should be made to the start panel...
		else if (source == projectPanel.getButtonBar().getBackButton())
		{
			// Switch to the start panel.
			switchPanel(startPanel);
		}
		// Else, if a transition should be made to the edit panel...
		else if (source == projectPanel.getButtonBar().getNextButton())
		{
			// Switch to the edit panel.
			switchPanel(editPanel);
		}
		// Else, if a transition should be made to the project panel...
		else if (source == editPanel.getButtonBar().getBackButton())
		{
			// Switch to the project panel.
			switchPanel(projectPanel);
		}
		// Else, if a transition should be made to the build panel...
		else if (source == editPanel.getButtonBar().getNextButton())
		{
			// Switch to the build panel.
			switchPanel(buildPanel);
		}
		// Else, if a transition should be made to the edit panel...
		else if (source == buildPanel.getButtonBar().getBackButton())
		{
			// Switch to the edit panel.
			switchPanel(editPanel);
		}
		// Else, if a transition should be made to the mainClass panel...
		else if (source == buildPanel.getButtonBar().getNextButton())
		{
			// Only show the Main-Class panel if a Main-Class is set.
			String mainClass = getInstaller().getWizardME().getMainClass();
			if (mainClass != null && !mainClass.trim().equals("")) //$NON-NLS-1$
			{
				switchPanel(mainClassPanel);
			}
			else
			{
				MessageDialog dialog =
						new MessageDialog(this, IAResourceBundle.getValue("Designer.Customizer.installAnywhere"), //$NON-NLS-1$
								IAResourceBundle.getValue("Designer.Wizard.IAWizard.specifyMainClass"), //$NON-NLS-1$
								IAResourceBundle.getValue("Designer.Wizard.IAWizard.noMainClassSpecified")); //$NON-NLS-1$
				dialog.setDefaultButtonLabel(IAResourceBundle.getValue("Designer.Customizer.yes")); //$NON-NLS-1$
				dialog.setCancelButtonLabel(IAResourceBundle.getValue("Designer.Customizer.no")); //$NON-NLS-1$
				dialog.setCancelButtonVisible(true);
				dialog.setVisible(true);
				// Only button 2 moves on to the finish panel; any other answer stays on the build
				// panel so a Main-Class can be set.
				switch (dialog.getLastButtonPressed())
				{
					case 2:
						switchPanel(finishPanel);
						break;
				}
			}// else
		}
		// Else, if a transition should be made back to the build panel...
		else if (source == mainClassPanel.getButtonBar().getBackButton())
		{
			// Switch to the build panel.
			switchPanel(buildPanel);
		}
		// Else, if a transition should be made to the finish panel...
		else if (source == mainClassPanel.getButtonBar().getNextButton())
		{
			// Switch to the finish panel.
			switchPanel(finishPanel);
		}
		// Else, if a transition should be made back to the mainClass panel...
		else if (source == finishPanel.getButtonBar().getBackButton())
		{
			// This mirrors the forward path: the Main-Class panel is skipped when no Main-Class is
			// set.
			String mainClass = getInstaller().getWizardME().getMainClass();
			if (mainClass != null && !mainClass.trim().equals("")) //$NON-NLS-1$
			{
				// Switch to the mainClass panel.
				switchPanel(mainClassPanel);
			}
			else
			{
				// Switch to the build panel.
				switchPanel(buildPanel);
			}
		}
		else if (source == errorPanel.getButtonBar().getBackButton())
		{
			// Back on the error panel always returns to the finish panel.
			switchPanel(finishPanel);
		}
	}// actionPerformed
	
	public void componentHidden(ComponentEvent e)
	{
	}
	
	public void componentMoved(ComponentEvent e)
	{
	}
	
	public void componentShown(ComponentEvent e)
	{
	}
	
	/**
	 * If the user goes below a certain minimum window size, set it back to that size.
	 */
	public void componentResized(ComponentEvent e)
	{
		// If the user shrinks the window beyond the default width of the window...
		if (this.getSize().width < defaultWidth)
		{
			// ...if the window is also below default height...
			if (this.getSize().height < defaultHeight)
				// ...re-set the height and width to the defaults.
				this.setSize(defaultWidth, defaultHeight);
			// If the height is above the default...
			else
				// ...leave the height and reset only the width.
				this.setSize(defaultWidth, this.getSize().height);
		}
		// If the user shrinks the height beyond the default height of the window...
		else if (this.getSize().height < defaultHeight)
			// ...leave the width and reset only the height.
			this.setSize(this.getSize().width, defaultHeight);
	}// componentResized
	
	public void setEnabled(boolean state)
	{
		// The glass pane is shown whenever the frame is disabled, covering the panels.
		getGlassPane().setVisible(!state);
		super.setEnabled(state);
	}
	
	/**
	 * Quits the wizard, offering to save unsaved changes first.
	 */
	public void windowClosing(WindowEvent e)
	{
		// if the current installer needs to be saved, prompt the user
		// for the necessary steps to complete this task.
		this.quit();
	}// windowClosing
	
	// additional window state methods
	public void windowOpened(WindowEvent e)
	{
		// The startup splash stays up until the wizard window first opens.
		if (splashController != null) splashController.setSplashVisible(false);
	}
	
	public void windowActivated(WindowEvent e)
	{
		windowActive = true;
	}
	
	public void windowDeactivated(WindowEvent e)
	{
		windowActive = false;
	}
	
	public void windowDeiconified(WindowEvent e)
	{
		windowActive = true;
	}
	
	public void windowIconified(WindowEvent e)
	{
		windowActive = false;
	}
	
	// required WindowListener methods
	public void windowClosed(WindowEvent e)
	{
	}// windowClosed
	
	/**
	 * Displays the given panel and wires its exit and advanced designer buttons to this wizard.
	 */
	private void switchPanel(WizardPanel nextPanel)
	{
		// Set the new Exit button.
		if (exitButton != null)
		{
			exitButton.removeActionListener(this);
		}
		// Each panel has its own button bar, so the listener moves from the previous panel's exit
		// and switch buttons to the new panel's. actionPerformed matches these fields by identity.
		exitButton = nextPanel.getButtonBar().getExitButton();
		exitButton.addActionListener(this);
		nextPanel.setButtonLabel(exitButton, IAResourceBundle.getValue("Designer.Wizard.IAWizard.exitIA")); //$NON-NLS-1$
		if (switchButton != null)
		{
			switchButton.removeActionListener(this);
		}
		switchButton = ((WizardButtonBar) nextPanel.getButtonBar()).getAdvancedDesignerButton();
		switchButton.addActionListener(this);
		switchButton.putClientProperty("default", //$NON-NLS-1$
				IAResourceBundle.getValue("Designer.Wizard.IAWizard.switchToIAadvancedDesigner")); //$NON-NLS-1$
		nextPanel.setButtonLabel(switchButton, (String) switchButton.getClientProperty("default")); //$NON-NLS-1$
		// Let the currently visible panel know it is being left.
		if (currentPanel != null)
		{
			// The old panel is deactivated and the new one activated before the card is shown;
			// panelShown runs last, once the card is visible.
			currentPanel.deactivate();
		}
		// Prepare the next panel.
		nextPanel.activate();
		// Instantiate the transition.
		currentPanel = nextPanel;
		// Pick up the panel to switch to by name.
		cardLayout.show(contentPane, nextPanel.getName());
		// Give the focus to the shown panel.
		if (nextPanel.getButtonBar().getNextButton().isEnabled())
		{
			nextPanel.getButtonBar().getNextButton().requestFocus();
		}
		// This is requested after the Next button, so on the edit panel the Add button ends up
		// with the focus.
		if (nextPanel instanceof AddFilesPanel)
		{
			((AddFilesPanel) nextPanel).getAddButton().requestFocus();
		}
		nextPanel.panelShown();
	}// switchPanel
	
	/** Show an error panel */
	public void displayStatus(WizardStatus status)
	{
		errorPanel.setStatus(status);
		switchPanel(errorPanel);
	}// displayStatus
	
	public void updateTitle(Installer pInstaller)
	{
		// This needs a project file. For example, a visual name X with file X.iap_xml gives
		// "<product title> - X (X.iap_xml)".
		setTitle(productTitle + " - " + pInstaller.getVisualName() + " (" + pInstaller.getProjectFile().getName() + ")"); //$NON-NLS-1$ //$NON-NLS-2$
	}// updateTitle
	
	public ClasspathWizardPanel getExtraPanel()
	{
		return mainClassPanel;
	}// getExtraPanel
	
	public TemplateSource getTemplateSource()
	{
		return templateSource;
	}// getTemplateSource
	
	public void setTemplateSource(TemplateSource ts)
	{
		templateSource = ts;
	}// setTemplateSource
	
	/** The class path found for the loaded project; files added or removed drop it. */
	public ClasspathFinder getClasspathFinder()
	{
		return classpathFinder;
	}
	
	public void setClasspathFinder(ClasspathFinder finder)
	{
		classpathFinder = finder;
	}
	
	/** The wizard shows no piece customizer. */
	public void setCustomizer(PieceCustomizer customizer)
	{
	}
	
	/** The wizard is its own designer view. */
	public IAWizard getDesigner()
	{
		return this;
	}
	
	/** The project's files changed: the class path found before no longer holds. */
	public void refresh()
	{
		setClasspathFinder((ClasspathFinder) null);
	}
	
	public void refreshFromInstaller(Installer pInstaller)
	{
		updateTitle(pInstaller);
	}
	
	public void setInstaller2(Object pInstaller)
	{
		// Setting an installer with the same project file as the loaded one is ignored. The
		// argument must be an Installer that has a project file.
		if (installer != null && ((Installer) pInstaller).getProjectFile().equals(installer.getProjectFile())) return;
		installer = (Installer) pInstaller;
		// A new installer drops any template source chosen for the previous one.
		setTemplateSource((TemplateSource) null);
		setClasspathFinder((ClasspathFinder) null);
		// give the panels the new installer...
		startPanel.setObject(installer);
		projectPanel.setObject(installer);
		editPanel.setObject(installer);
		buildPanel.setObject(installer);
		mainClassPanel.setObject(installer);
		finishPanel.setObject(installer);
		errorPanel.setObject(installer);
	}// setInstaller2
	
	/** Get the loaded Installer */
	public Installer getInstaller()
	{
		return installer;
	}// getInstaller
	
	/** Load an Installer into the wizard */
	private void activateInstaller(Installer inInstaller)
	{
		// The installer is registered with the lifecycle manager before the panels receive it.
		LifeCycleManager.getInstance().setInstaller(inInstaller);
		ZGPathManager.getInstance().setProjectDirectory(inInstaller.getProjectFile() == null ? null : inInstaller.getProjectFile().getAbsoluteFile().getParent());
		setInstaller2(inInstaller);
	}// activateInstaller
	
	/**
	 * Ask the user whether to save the current project.
	 * 
	 * @return 0 to save, 2 to not save, 1 to cancel.
	 */
	private int confirmSave()
	{
		// build the confirmation message.
		IAStatement confirmationMessage =
				new IAStatement(IAResourceBundle.getValue("Designer.Wizard.IAWizard.saveStatement")); //$NON-NLS-1$
		confirmationMessage.replaceToken("#INSTALLER_NAME#", getInstaller().getVisualName()); //$NON-NLS-1$
		// the dialog that prompts the user to save, not save or cancel.
		MessageDialog dialog =
				new MessageDialog(this, IAResourceBundle.getValue("Designer.Customizer.installAnywhere"), //$NON-NLS-1$
						confirmationMessage.toString(),
						IAResourceBundle.getValue("Designer.Wizard.IAWizard.qSaveProject")); //$NON-NLS-1$
		dialog.setDefaultButtonLabel(IAResourceBundle.getValue("Designer.Wizard.IAWizard.save")); //$NON-NLS-1$
		dialog.setCancelButtonLabel(IAResourceBundle.getValue("Designer.Customizer.cancel")); //$NON-NLS-1$
		dialog.setDetailsButtonLabel(IAResourceBundle.getValue("Designer.Wizard.IAWizard.dontSave")); //$NON-NLS-1$
		dialog.setCancelButtonVisible(true);
		dialog.setDetailsButtonVisible(true);
		dialog.setAlertLevel(2);
		dialog.setVisible(true);
		// Button 1 (Save) maps to 0 and button 3 (Don't Save) to 2. Any other way of closing the
		// dialog maps to 1, cancel.
		switch (dialog.getLastButtonPressed())
		{
			case 1:
				return 0;
			case 3:
				return 2;
			default:
				return 1;
		}
	}// confirmSave
	
	/** Invokes methods for the formal saving of an Installer to disk. */
	public void saveInstaller()
	{
		// only persist if changes exist.
		if (getInstaller().getSaveDirty())
		{
			// show the wait cursor while saving.
			this.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
			((ProjectIO) ProjectIO.forInstaller(getInstaller())).addSaveObserver(this);
			((ProjectIO) ProjectIO.forInstaller(getInstaller())).save(this, true);
			// The cursor is reset here, and again in update() when the save reports back.
			this.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
		}// if installer is dirty
	}// saveInstaller
	
	public void update(Observable someObject, Object someArgument)
	{
		// Stop observing the save.
		((ProjectIO) ProjectIO.forInstaller(getInstaller())).removeSaveObserver(this);
		// Revert to the default (non-wait) cursor.
		this.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
		// saveRequested is set only by quitWithPrompt. Saves started from confirmUnsavedChanges
		// only reset the cursor here.
		if (saveRequested)
		{
			// Finish destroying the wizard.
			exitApplication();
		}
	}// update
	
	private void setProjectListener(NewOpenProjectPanel l)
	{
		projectListener = l;
	}
	
	public void onProjectCreate(NewOpenProjectPanel listener)
	{
		setProjectListener(listener);
		if (confirmUnsavedChanges())
		{
			createInstaller();
			if (getInstaller() != null) getInstaller().setSaveDirty(true);
		}
	}
	
	public void onProjectOpen(NewOpenProjectPanel listener)
	{
		setProjectListener(listener);
		if (confirmUnsavedChanges())
		{
			// The previous project file is kept so a failed open can return to it. If that file no
			// longer exists, it is dropped from the recent list instead.
			File previousProjectFile = getProjectFile2();
			String currentDirPath = chooseProjectFile();
			if (currentDirPath != null)
			{
				setProjectFile(new File(currentDirPath));
				if (!openInstaller())
				{
					if (previousProjectFile == null || previousProjectFile.exists())
					{
						setProjectFile(previousProjectFile);
					}
					else
					{
						startPanel.removeRecentProject(previousProjectFile);
						setProjectFile((File) null);
					}
				}
			}
		}
	}
	
	private String chooseProjectFile()
	{
		ProjectFileChooser fileChooser =
				new ProjectFileChooser(IAResourceBundle.getValue("Designer.Wizard.IAWizard.openProjectFile"), 0); //$NON-NLS-1$
		fileChooser.setAcceptAllFilter(true);
		fileChooser.addFilter(".imf_xml", IAResourceBundle.getValue("Designer.Customizer.DesignerGUI.openProjectFile.projectManifest")); //$NON-NLS-1$ //$NON-NLS-2$
		fileChooser.setFileFilter(fileChooser.getChoosableFileFilters()[0]);
		boolean invalidFile;
		String currentDirPath = null;
		do
		{
			fileChooser.showChooser(this);
			String projectName = fileChooser.selectedName();
			// A cancelled chooser returns null; the loop repeats only for a file with an
			// unrecognized extension.
			if (projectName == null) return null;
			currentDirPath = fileChooser.currentDirectoryPath() + projectName;
			invalidFile = false;
			if (projectName.indexOf(".imf_xml") > -1) //$NON-NLS-1$
			{
				// make sure that project file doesn't already exists
				String manifestFilePath = currentDirPath;
				// The new project name is the text before the first dot plus .iap_xml. For
				// example, My.App.imf_xml gives My.iap_xml.
				File newProjectFile =
						new File(fileChooser.currentDirectoryPath(), projectName.substring(0, projectName.indexOf('.'))
								+ ".iap_xml"); //$NON-NLS-1$
				if (newProjectFile.exists())
				{
					new MessageDialog(
							this,
							IAResourceBundle.getValue("Designer.Customizer.installAnywhere"), //$NON-NLS-1$
							IAResourceBundle.getValue("Designer.Wizard.IAWizard.projectAlreadyExists"), //$NON-NLS-1$
							IAResourceBundle.getValue("Designer.Wizard.IAWizard.projectExistsDesc")).setVisible(true); //$NON-NLS-1$
					ProjectFileChooser fileChooser2 =
							new ProjectFileChooser(IAResourceBundle.getValue("Designer.Wizard.IAWizard.saveNewProjectAs"), //$NON-NLS-1$
									1);
					fileChooser2.setConfirmOverwrite(true);
					fileChooser2.clearSelection();
					fileChooser2.setForceExtension(true);
					fileChooser2.setDefaultExtension(".iap_xml"); //$NON-NLS-1$
					fileChooser2.setSelectedName("My_Product.iap_xml"); //$NON-NLS-1$
					// Cancelling the rename, or giving an empty name, abandons the whole open.
					if (fileChooser2.showChooser(this) == 1 || fileChooser2.selectedName() == null
							|| fileChooser2.selectedName().length() <= 0) return null;
					projectName = DesignerUtil.formatProjectFilename(fileChooser2.selectedName()) + ".iap_xml"; //$NON-NLS-1$
					currentDirPath = fileChooser2.currentDirectoryPath() + projectName;
				}
				else
					currentDirPath = newProjectFile.getPath();
				// create the project from the manifest
				createProject(currentDirPath, manifestFilePath);
				currentDirPath = null;
			}
			// A manifest passes this check, and currentDirPath was set to null above. Choosing a
			// manifest therefore creates the project from it and returns null.
			if (!projectName.endsWith(".iap") && !projectName.endsWith(".iap_xml") && !projectName.endsWith(".imf_xml")) //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
			{
				invalidFile = true;
				showInvalidProjectError(this);
			}
		} while (invalidFile);
		return currentDirPath;
	}
	
	private void openProject()
	{
		boolean openProject = true;
		// Confirmation is asked only when a pending project file differs from the loaded one.
		if (getProjectFile2() != null && getInstaller() != null && !getProjectFile2().equals(getInstaller().getProjectFile()))
			openProject = confirmUnsavedChanges();
		if (openProject)
		{
			openInstaller();
			// startOnWelcome decides what follows a load: the project panel, or the designer when
			// an installer is loaded.
			if (startOnWelcome)
				switchPanel(projectPanel);
			else if (getInstaller() != null) launchDesigner();
		}
	}
	
	public File getProjectFile2()
	{
		return projectFile;
	}
	
	/** Set the File object that refers to the project IAWizard is managing */
	public void setProjectFile(File inFile)
	{
		projectFile = inFile;
	}
	
	public static void showInFrame(Frame jFrame)
	{
		if (FrameSupport.isAvailable())
		{
			FrameSupport.install(jFrame);
		}
	}
	
	public static void showInvalidProjectError(Component component)
	{
		IAStatement cue = new IAStatement(IAResourceBundle.getValue("Designer.Wizard.IAWizard.openStatement")); //$NON-NLS-1$
		cue.replaceToken("#CLASS_EXTENSION#", ".iap"); //$NON-NLS-1$ //$NON-NLS-2$
		cue.replaceToken("#XML_EXTENSION#", ".iap_xml"); //$NON-NLS-1$ //$NON-NLS-2$
		new MessageDialog(GuiUtil.getFrame(component),
				IAResourceBundle.getValue("Designer.Customizer.installAnywhere"), //$NON-NLS-1$
				IAResourceBundle.getValue("Designer.Wizard.IAWizard.invalidProjectFile"), cue.toString()) //$NON-NLS-1$
				.setVisible(true);
	}
	
	public static void showInvalidModuleError(Component component)
	{
		IAStatement cue = new IAStatement(IAResourceBundle.getValue("Designer.Wizard.IAWizard.openModuleStatement")); //$NON-NLS-1$
		cue.replaceToken("#MODULE_EXTENSION#", ".iam.zip"); //$NON-NLS-1$ //$NON-NLS-2$
		new MessageDialog(GuiUtil.getFrame(component),
				IAResourceBundle.getValue("Designer.Customizer.installAnywhere"), //$NON-NLS-1$
				IAResourceBundle.getValue("Designer.Wizard.IAWizard.invalidProjectFile"), cue.toString()) //$NON-NLS-1$
				.setVisible(true);
	}
	
	/** Show the splash screen for launching the Advanced Designer. */
	private void showSplash()
	{
		// The same platform test decides which splash is used here and in hideSplash, so the two
		// tests must change together.
		if (PlatformFlags.largeFrame && !PlatformFlags.preferSplashWindow)
		{
			showSplashDialog();
		}
		else
		{
			showSplashWindow();
		}
	}
	
	/** Hide the splash screen */
	public void hideSplash()
	{
		// This expects showSplash to have run; otherwise the splash it hides has not been created.
		if (PlatformFlags.largeFrame && !PlatformFlags.preferSplashWindow)
		{
			splashDialog.setVisible(false);
		}
		else
		{
			splashWindow.setVisible(false);
			if (splashFrame != null)
			{
				splashFrame.setVisible(false);
			}
		}
	}
	
	/** show the splash screen */
	private void showSplashWindow()
	{
		splashFrame = null;
		if (PlatformFlags.splashOwnerFrame)
		{
			splashFrame = new Frame(IAResourceBundle.getValue("Designer.Customizer.installAnywhere")); //$NON-NLS-1$
			splashFrame.setIconImage(GuiUtil.loadImage("com/zerog/ia/designer/images/IAIconSmall.png", splashFrame)); //$NON-NLS-1$
			splashFrame.setSize(1, 1);
			// The owner frame is 1 by 1 pixel and placed off screen at -2000,-2000, so only the
			// splash window it owns is seen.
			splashFrame.setLocation(-2000, -2000);
			splashWindow = new JWindow(splashFrame);
		}
		else
		{
			splashWindow = new JWindow(IAWizard.this);
		}
		// progress bar
		progressBar = (Component) ProgressBarFactory.create(1);
		progressBar.setSize(new Dimension(200, 16));
		// message panel
		int inset = 5;
		GridBagPanel messagePanel = new GridBagPanel();
		// primary text
		JLabel primaryLabel =
				new JLabel(IAResourceBundle.getValue("Designer.Wizard.IAWizard.launchingAdvancedDesigner")); //$NON-NLS-1$
		messagePanel.setBorder(BorderFactory.createCompoundBorder(BorderFactory.createBevelBorder(0), BorderFactory
				.createLineBorder(Color.black, 1)));
		messagePanel.addComponent(primaryLabel, 0, 0, 1, 1, 0, new Insets(inset, inset, 0, inset), GridBagConstraints.NORTH, 0.0, 0.0);
		messagePanel.addComponent(progressBar, 0, 1, 1, 1, 0, new Insets(inset, inset, inset, inset), GridBagConstraints.SOUTH, 0.0, 0.0);
		splashWindow.getContentPane().add(messagePanel);
		// finish
		splashWindow.pack();
		// pack() lays the progress bar out again, so its 200 by 16 size is applied a second time
		// afterwards.
		progressBar.setSize(new Dimension(200, 16));
		progressBar.invalidate();
		messagePanel.validate();
		// center container
		GuiUtil.centerOver(splashWindow, IAWizard.this);
		splashWindow.pack();
		// Show it...
		splashWindow.setVisible(true);
		if (splashFrame != null)
		{
			splashFrame.setVisible(true);
			// The owner frame is disabled so it takes no input while the splash is up.
			splashFrame.setEnabled(false);
		}
		
		((ProgressIndicator) progressBar).setValue(5);
		// Let the window paint before continuing.
		try
		{
			splashWindow.invalidate();
			splashWindow.validate();
			// The 150 ms pause gives the splash time to paint before the launch continues.
			Thread.sleep(150);
			splashWindow.repaint();
		}
		catch (InterruptedException e)
		{
		}
	}// showSplashWindow
	
	/** Show the splash screen */
	private void showSplashDialog()
	{
		splashDialog = new JDialog(IAWizard.this, " "); //$NON-NLS-1$
		// The user cannot close the splash dialog; only hideSplash removes it.
		splashDialog.setDefaultCloseOperation(JDialog.DO_NOTHING_ON_CLOSE);
		// progress bar
		progressBar = (Component) ProgressBarFactory.create(1);
		// message panel
		int inset = 5;
		GridBagPanel messagePanel = new GridBagPanel();
		// primary text
		JLabel primaryLabel =
				new JLabel(IAResourceBundle.getValue("Designer.Wizard.IAWizard.launchingAdvancedDesigner")); //$NON-NLS-1$
		messagePanel.addComponent(primaryLabel, 0, 0, 1, 1, 0, new Insets(inset, inset, 0, inset), GridBagConstraints.NORTH, 0.0, 0.0);
		messagePanel.addComponent(progressBar, 0, 1, 1, 1, 0, new Insets(inset, inset, inset, inset), GridBagConstraints.SOUTH, 0.0, 0.0);
		splashDialog.getContentPane().add(messagePanel);
		// finish
		splashDialog.pack();
		splashDialog.setResizable(false);
		// center container
		GuiUtil.centerOver(splashDialog, IAWizard.this);
		// Show it...
		splashDialog.setVisible(true);
		pack();
		try
		{
			splashDialog.pack();
			splashDialog.invalidate();
			splashDialog.validate();
			splashDialog.repaint();
			Thread.sleep(150);
		}
		catch (InterruptedException e)
		{
		}
		
	}
	
	/** Edit the current project using the Advanced Designer */
	private void launchDesigner()
	{
		// This flag is set once and never cleared. A second request while the designer is starting
		// is ignored, and the wizard is disposed when the launch ends.
		if (designerLaunching) return; // don't double up
		if (installer == null) return;
		// Stop receiving update notifications.
		registerUpdates(false);
		// Show the IA Designer...
		designerLaunching = true;
		// show the wait cursor while launching.
		setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
		// The wizard is hidden before the splash appears, which also unregisters updates. The
		// designer thread disposes the wizard at the end.
		setVisible(false);
		showSplash();
		// Launch the designer on its own thread, updating the progress bar.
		new Thread()
		{
			public void run()
			{
				Thread.currentThread().setName("launchDesigner"); //$NON-NLS-1$
				// The dirty flags are captured before the designer is built and restored after it
				// takes the installer. A launch therefore never changes whether the project counts
				// as needing a save or a rebuild.
				boolean saveDirty = installer.getSaveDirty();
				boolean buildDirty = installer.getBuildDirty();
				AdvancedDesigner designer = new AdvancedDesigner(false);
				designer.setProgressIndicator((ProgressIndicator) IAWizard.getProgressBar(IAWizard.this));
				designer.initialize();
				designer.setObject((Object) installer);
				designer.setVisible(true);
				designer.completeLaunch();
				installer.setBuildDirty(buildDirty);
				installer.setSaveDirty(saveDirty);
				hideSplash();
				disposeWizard(IAWizard.this);
			}
		}.start();
		// The cursor is reset as soon as the thread starts, not when the launch ends.
		setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
	}// launchDesigner
	
	/**
	 * Dispose this object and all of it's resources and components
	 */
	private void disposeAll()
	{
		// After this the panel fields are null, so the wizard cannot be switched or shown again.
		dispose();
		if (startPanel != null)
		{
			startPanel.removeNotify();
			startPanel = null;
		}
		if (projectPanel != null)
		{
			projectPanel.removeNotify();
			projectPanel = null;
		}
		if (editPanel != null)
		{
			editPanel.removeNotify();
			editPanel = null;
		}
		if (buildPanel != null)
		{
			buildPanel.removeNotify();
			buildPanel = null;
		}
		if (mainClassPanel != null)
		{
			mainClassPanel.removeNotify();
			mainClassPanel = null;
		}
		if (finishPanel != null)
		{
			finishPanel.removeNotify();
			finishPanel = null;
		}
		if (errorPanel != null)
		{
			errorPanel.removeNotify();
			errorPanel = null;
		}
		if (contentPane != null)
		{
			contentPane.removeNotify();
			contentPane = null;
		}
		if (cardLayout != null)
		{
			cardLayout = null;
		}
		if (splashController != null)
		{
			splashController.release();
			splashController = null;
		}
		if (exitButton != null)
		{
			exitButton.removeNotify();
			exitButton = null;
		}
		if (switchButton != null)
		{
			switchButton.removeNotify();
			switchButton = null;
		}
		if (extraButton != null)
		{
			extraButton.removeNotify();
			extraButton = null;
		}
		if (currentPanel != null)
		{
			currentPanel.removeNotify();
			currentPanel = null;
		}
		projectFile = null;
		lastFile = null;
		templateSource = null;
		removeNotify();
		System.gc();
	}
	
	/**
	 * Quit the application, after giving the user a chance to back out.
	 */
	public boolean quit()
	{
		return quitWithPrompt(true);
	}
	
	public boolean quitWithPrompt(boolean notifyUserChanges)
	{
		// quitting stays true while a save-then-exit is under way, which keeps tryQuit from
		// starting a second quit. It is reset only when the user cancels.
		quitting = true;
		saveRequested = false;
		if (notifyUserChanges)
		{
			if (installer != null && installer.getSaveDirty())
			{
				// The beep draws attention to the save prompt when the wizard is hidden, iconified
				// or not the active window.
				boolean windowInFront = windowActive && isVisible() && isShowing();
				if (!windowInFront)
				{
					Toolkit.getDefaultToolkit().beep();
				}
				switch (confirmSave())
				{
					case 0:
						// save the installer and wait for persistence to conclude before exiting.
						// see update() method for more information about how we exit the
						// application from within this branch.
						saveRequested = true;
						((ProjectIO) ProjectIO.forInstaller(installer)).addSaveObserver(this);
						saveInstaller();
						break;
					case 2:
						exitApplication();
						break;
					case 1:
					default:
						quitting = false;
						break;
				}
			}
			else
			{
				exitApplication();
			}
		}
		else
		{
			exitApplication();
		}
		// Every exit path ends in System.exit. This returns only after a cancel (false) or while a
		// requested save has not yet reported back (true).
		return quitting;
	}
	
	private static void cleanTempFiles()
	{
		// Temp files live in a wizardTemp folder inside the class path entry that ends in
		// "resource".
		File wt =
				new File(findClassPathEntry("resource"), //$NON-NLS-1$
						"wizardTemp"); //$NON-NLS-1$
		deleteRecursively(wt);
	}
	
	public static void deleteRecursively(File f)
	{
		if (f != null)
		{
			// Children are deleted first because a directory must be empty before it can be
			// removed.
			if (f.isDirectory())
			{
				File[] fs = f.listFiles();
				for (int i = 0; i < fs.length; i++)
				{
					deleteRecursively(fs[i]);
				}
			}
			// Deletion is tried up to 10 times, 100 ms apart, so one file can hold the caller for
			// about a second. A file that still exists afterwards is left as it is, without an
			// error.
			int i = 0;
			for (; i < 10 && f.exists(); i++)
			{
				f.delete();
				try
				{
					Thread.sleep(100);
				}
				catch (InterruptedException e)
				{
				}
			}
		}
	}
	
	/** Clean up and exit */
	private void exitApplication()
	{
		// Updates are unregistered and the session is stored while the installer is still loaded,
		// then temp files are removed. Any critical update is launched before the VM exits, so
		// this method never returns.
		registerUpdates(false);
		if (getInstaller() != null) WizardSession.store(this, getInstaller());
		cleanTempFiles();
		setVisible(false);
		dispose();
		// Launch any pending critical update.
		UpdateFacade.getInstance().launchCriticalUpdate();
		System.exit(0);
	}
	
	private static String findClassPathEntry(String match)
	{
		StringTokenizer tokens =
				new StringTokenizer(System.getProperty("java.class.path"), //$NON-NLS-1$
						System.getProperty("path.separator")); //$NON-NLS-1$
		String entry = null;
		while (tokens.hasMoreElements())
		{
			entry = (String) tokens.nextElement();
			// If no entry matches, the loop leaves the last entry in place, so the last class path
			// entry is returned. With an empty class path the result is null.
			if (PlatformFlags.normalizePath(entry).endsWith(PlatformFlags.normalizePath(match)))
			{
				break;
			}
		}
		return entry;
	}
	
	/**
	 * Overridden to facilitate the registration and de-registration of updates.
	 */
	public void setVisible(boolean visible)
	{
		// Updates are registered only while the wizard is visible; hiding it unregisters them.
		registerUpdates(visible);
		super.setVisible(visible);
	}
	
	/**
	 * Open a new default wizard
	 */
	public static void openNewWizard()
	{
		openWizard((String) null);
	}
	
	/**
	 * Open the wizard on a project
	 */
	public static void openWizard(String file)
	{
		WizardTemplates.prepare();
		// open the wizard
		if (file != null && new File(file).exists())
		{
			IAWizard window = new IAWizard(true);
			window.setProjectFile(new File(file));
			window.openInstaller();
			// Open existing is preselected only when the project actually loaded.
			if (window.getInstaller() != null) window.startPanel.selectOpenExisting();
			window.setVisible(true);
		}
		else
		{
			// A file that does not exist is logged, and the wizard opens with nothing loaded.
			if (file != null)
			{
				Log.error("!! " + file + " could not be located relative to the IA directory."); //$NON-NLS-1$ //$NON-NLS-2$
			}
			IAWizard window = new IAWizard(true);
			window.setVisible(true);
		}
	}
	
	/**
	 * Set the project file of the last loaded installer.
	 */
	public void setLastFile(File lastFile2)
	{
		lastFile = lastFile2;
	}
	
	/**
	 * Open an installer.
	 */
	public boolean openInstaller()
	{
		Log.info("IAWizard::doOpenInstaller()- called"); //$NON-NLS-1$
		boolean loadSucceeded = false;
		// A load happens only when a project file is pending and differs from the loaded one.
		// Otherwise nothing is loaded and the call reports success.
		if (getProjectFile2() != null && (getInstaller() == null || !getProjectFile2().equals(getInstaller().getProjectFile())))
		{ // begin load
			Installer oldInstaller = getInstaller();
			// The context is cleared before loading and restored for the previous installer if the
			// load fails, so a failed open leaves the previous project active.
			InstallerContext.getInstance().clear();
			try
			{
				// if the installer is opened without success, maintain the original installer and
				// don't allow any change of state on the installer.
				Installer newInstaller = ProjectIO.loadProject(this, getProjectFile2(), true, true);
				// The lifecycle manager gets the result before the null check. On failure, the
				// rollback below registers the previous installer again through activateInstaller,
				// when there was one.
				LifeCycleManager.getInstance().setInstaller(newInstaller);
				if (newInstaller == null) throw new LoadException("could not load project"); //$NON-NLS-1$
				// update the open installer
				loadSucceeded = true;
				if (Preferences.getInstance().isEnabled("designer.btmm.refresh.load")) //$NON-NLS-1$
				{
					DynamicMergeModule.refresh(newInstaller);
				}
				Log.debug("IAWizard::doOpenInstaller()- load succeeded, setting properties"); //$NON-NLS-1$
				checkInputLanguage(newInstaller);
				activateInstaller(newInstaller);
				updateTitle(getInstaller());
				setLastFile(getInstaller().getProjectFile());
				if (projectListener != null)
				{
					projectListener.useNewProjectFile();
				}
				if (oldInstaller != null)
				{
					File currentInstallerFile = oldInstaller.getProjectFile();
					if (!currentInstallerFile.exists())
					{
						projectListener.removeRecentProject(currentInstallerFile);
					}
				}
				// Clearing the pending file makes a repeated call load nothing and report success.
				setProjectFile((File) null);
			}
			catch (LoadException load)
			{
				Log.warn("IAWizard::doOpenInstaller()- load failed, rolling back."); //$NON-NLS-1$
				if (oldInstaller != null)
				{
					activateInstaller(oldInstaller);
					setLastFile(getInstaller().getProjectFile());
					InstallerContext.getInstance().restore(getInstaller());
				}
			}
		}
		else
		{
			// don't load the same guy twice.
			Log.debug("IAWizard::doOpenInstaller()- no reason to load a project."); //$NON-NLS-1$
			loadSucceeded = true;
		}
		return loadSucceeded;
	}// openInstaller
	
	/**
	 * Create a new installer with a name specified by the user.
	 */
	public void createInstaller()
	{
		createProject((String) null, (String) null);
	}// createInstaller
	
	/**
	 * Create a new installer with the specified filename.
	 */
	public void createProject(String filePath, String baseProjectFilePath)
	{
		Log.info("IAWizard::doCreateInstaller()- called"); //$NON-NLS-1$
		File projectFile;
		String projectLabel;
		ProjectFileChooser projectChooser = null;
		if (filePath == null)
		{
			projectChooser =
					new ProjectFileChooser(IAResourceBundle.getValue("Designer.Wizard.IAWizard.saveNewProjectAs"), 1); //$NON-NLS-1$
			// show this dialog.
			projectChooser.setConfirmOverwrite(true);
			projectChooser.clearSelection();
			projectChooser.setForceExtension(true);
			projectChooser.setDefaultExtension(".iap_xml"); //$NON-NLS-1$
			projectChooser.setSelectedName("My_Product.iap_xml"); //$NON-NLS-1$
			// Cancelling, or giving an empty name, returns without creating anything and leaves
			// the loaded project as it was.
			if (projectChooser.showChooser(this) == 1 || projectChooser.selectedName() == null
					|| projectChooser.selectedName().length() <= 0)
				return;
			projectLabel = DesignerUtil.formatProjectFilename(projectChooser.selectedName());
			projectFile = new File(projectChooser.currentDirectoryPath() + projectLabel + ".iap_xml"); //$NON-NLS-1$
		}
		else
		{
			projectFile = new File(filePath);
			// The label is the file name up to its first dot. For example, /work/My.App.iap_xml
			// gives My.
			projectLabel = projectFile.getName().substring(0, projectFile.getName().indexOf('.'));
			Log.info("IAWizard::doCreateInstaller()- creating project: " + projectLabel + ".iap_xml"); //$NON-NLS-1$ //$NON-NLS-2$
		}
		// The Locale for using the Designer should be the locale in which we start.
		IAResourceBundle.setDefaultResourceBundle(IAResourceBundle.getDesignerLocale());
		Installer newInstaller = null;
		Installer oldInstaller = getInstaller();
		InstallerContext.getInstance().clear();
		// projectListener must already be set, as onProjectCreate and onProjectOpen do, before
		// this runs.
		try
		{
			// if the installer is opened without success, maintain the original installer and
			// don't allow any change of state on the installer.
			if (projectListener.getSelectedTemplate() instanceof DefaultTemplate)
			{
				// create the installer
				newInstaller = Installer.newInstaller(projectFile, projectLabel);
				newInstaller.setInputLanguage(IAResourceBundle.getDesignerLocale().toString());
				if (newInstaller == null) throw new LoadException("could not create a new installer"); //$NON-NLS-1$
			}
			else
			{
				// create the installer
				final TemplateLoader templateLoader;
				if (projectChooser != null)
				{
					templateLoader =
							new TemplateLoader(projectListener.getSelectedTemplate().getSource(),
									new File(projectChooser.currentDirectoryPath()), projectLabel);
				}
				else
				{
					// When a path is given, the default template is loaded into that path's
					// folder, whatever template is selected.
					templateLoader =
							new TemplateLoader(new DefaultTemplate().getSource(), new File(new File(filePath).getParent()),
									projectLabel);
				}
				final WaitDialog loadingDialog =
						new WaitDialog(this,
								IAResourceBundle.getValue("Designer.Customizer.loadingTemplate"), IAResourceBundle.getValue("Designer.Customizer.pleaseWaitLoadingTemplate"), 0); //$NON-NLS-1$ //$NON-NLS-2$
				templateLoader.setParentFrame(this);
				new Thread()
				{
					public void run()
					{
						templateLoader.run();
						// The worker waits until the loading dialog is showing before disposing
						// it. Disposing it earlier would leave the show() call below waiting with
						// nothing left to close the dialog.
						while (!loadingDialog.isVisible())
						{
							try
							{
								Thread.sleep(100);
							}
							catch (Exception e)
							{
							}
						}
						loadingDialog.dispose();
					}
				}.start();
				// show() returns once the worker has loaded the template and disposed the dialog.
				loadingDialog.show();
				newInstaller = templateLoader.getLoadedInstaller();
				if (newInstaller == null) throw new LoadException("could not create a new installer"); //$NON-NLS-1$
				checkInputLanguage(newInstaller);
				newInstaller.getInstallerInfoData().setInstallerTitle(projectLabel);
				newInstaller.getInstallerInfoData().setProductName(projectLabel);
				// A project fresh from a template starts with no pending build.
				newInstaller.setBuildDirty(false);
				if (ZGPathManager.getInstance() instanceof ZGDesignTimePathManager)
				{
					((ZGDesignTimePathManager) ZGPathManager.getInstance()).setTemplateMode(false);
				}
			}
			// If the project loading succeeds, initialize the selected project.
			if (baseProjectFilePath == null || baseProjectFilePath.length() <= 0)
			{
				Log.info("IAWizard::doCreateInstaller()- successfully create project. setting properties"); //$NON-NLS-1$
				activateInstaller(newInstaller);
				updateTitle(getInstaller());
				setProjectFile(getInstaller().getProjectFile());
				if (projectListener != null)
				{
					projectListener.useSelectedProject();
				}
			}
			else
			{
				// With a manifest path, the new installer is passed to a ProjectImportWorker on
				// its own thread instead of being activated here.
				ProjectImportWorker importProjectWorker = new ProjectImportWorker(this, newInstaller);
				importProjectWorker.setManifestPath(baseProjectFilePath);
				new Thread(importProjectWorker).start();
			}
		}
		catch (LoadException load)
		{
			// On failure the previous installer is activated again and its context restored. With
			// no previous installer, nothing is restored.
			Log.warn("IAWizard::doCreateInstaller()- failed to create a project, rolling back"); //$NON-NLS-1$
			if (oldInstaller != null)
			{
				activateInstaller(oldInstaller);
				setLastFile(getInstaller().getProjectFile());
				InstallerContext.getInstance().restore(getInstaller());
				setProjectFile((File) null);
			}
		}
	}
	
	public void adoptInstaller(Installer pInstaller)
	{
		activateInstaller(pInstaller);
		updateTitle(getInstaller());
		setProjectFile(getInstaller().getProjectFile());
		if (projectListener != null)
		{
			projectListener.useSelectedProject();
		}
	}
	
	private void checkInputLanguage(Installer installer)
	{
		// Only a language-only Locale is built from the project's setting. A designer locale with
		// a country, such as en_US against a project set to en, therefore still shows the dialog.
		if (!new Locale(installer.getInputLanguage(), "", "").equals(IAResourceBundle.getDesignerLocale())) //$NON-NLS-1$ //$NON-NLS-2$
		{
			Locale projectLocale = new Locale(installer.getInputLanguage(), "", ""); //$NON-NLS-1$ //$NON-NLS-2$
			ChooseInputLanguageDialog dialog =
					new ChooseInputLanguageDialog(null, LocaleNames.getDisplayName(IAResourceBundle.getDesignerLocale()), LocaleNames.getDisplayName(projectLocale));
			dialog.show();
			if (dialog.isDesignerChosen())
			{
				installer.setInputLanguage(IAResourceBundle.getDesignerLocale().toString());
			}
		}
	}
	
	/**
	 * Confirm (or otherwise) that (if necessary) explicit steps are taken to save unsaved installer data.
	 * 
	 * @return false if the end user wants to halt whatever operation was requesting confirmation.
	 */
	public boolean confirmUnsavedChanges()
	{
		boolean stillProceed = false;
		int confirmSaveResponse = -1;
		// There is nothing to confirm when no installer is loaded or it has no unsaved changes.
		if (getInstaller() != null && getInstaller().getSaveDirty())
		{
			confirmSaveResponse = confirmSave();
			switch (confirmSaveResponse)
			{
				// The save observer lets update() reset the cursor when the save reports back.
				// saveRequested is false here, so no exit follows.
				case 0:
					// save the current installer
					((ProjectIO) ProjectIO.forInstaller(getInstaller())).addSaveObserver(this);
					// show the wait cursor while saving.
					setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
					((ProjectIO) ProjectIO.forInstaller(getInstaller())).save(this, true);
					// Revert to the default (non-wait) cursor.
					setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
					stillProceed = true;
					break;
				case 2:
					stillProceed = true;
					break;
				case 1:
				default:
					stillProceed = false;
					break;
			}
		}
		else
		{
			stillProceed = true;
		}
		return stillProceed;
	}
	
	/**
	 * This runs on the panel thread started in the constructor.
	 */
	public static void initPanels(IAWizard win)
	{
		win.createPanels();
	}// initPanels
	
	public static Component getProgressBar(IAWizard win)
	{
		return win.progressBar;
	}// getProgressBar
	
	public static void disposeWizard(IAWizard win)
	{
		win.disposeAll();
	}// disposeWizard
	
	/**
	 * Thrown inside the load and create methods only to reach their rollback code.
	 */
	private class LoadException extends Exception
	{
		public LoadException(String s)
		{
			super(s);
		}// LoadException
	}
}// class IAWizard
