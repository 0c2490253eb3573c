/*
 * Wizard step that edits a project's product name, installer name, install folder path and the
 * destination name of the wizard's MakeExecutable. buildUi creates the labels and fields,
 * registers this panel as the change listener on all four fields and attaches help text, and
 * layoutComponents then places them in a titled grid panel. refreshFields and ensureMakeExecutable
 * copy current values from the installer into the fields; the latter first creates a
 * MakeExecutable and a CreateShortcut when none can be reused. Each field edit arrives in
 * handleEvent, which writes it back through setProperty and may raise installer-name compatibility
 * warnings on background threads. buildUi must run before the other methods, since they use the
 * fields it creates.
 */
package unnamed;

import com.zerog.ia.installer.actions.CreateShortcut;
import com.zerog.ia.installer.actions.InstallUninstaller;
import com.zerog.ia.installer.actions.MakeExecutable;
import com.zerog.ia.installer.util.IAStatement;
import com.zerog.ia.installer.util.Preferences;
import com.zerog.ia.installer.util.magicfolders.InstallDirMF;
import com.zerog.ia.installer.util.magicfolders.MagicFolder;
import com.zerog.util.IAResourceBundle;

import java.awt.Insets;
import java.util.Enumeration;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.border.TitledBorder;

public class WizardProjectInfoPanel extends WizardStepPanel implements FieldChangeListener {
	/**
	 * Shared by every instance: refreshFields reads its path into the install folder field, and
	 * handleEvent writes edits back through its magicFolderPath property.
	 */
	private static InstallDirMF installDirFolder = (InstallDirMF) MagicFolder.get(155);

	private GridBagPanel infoPanel;
	private JLabel productNameLabel;

	private JLabel titleBarLabel;

	private JLabel installerNameLabel;
	private JLabel installFolderLabel;
	private JLabel shortcutLabel;
	private WizardTextField productNameField;
	private WizardTextField installerNameField;
	private WizardTextField installFolderField;
	private WizardTextField shortcutField;
	private String projectName;
	private String iconFileName;
	/**
	 * Set once when the class loads; buildUi puts it into the shortcut label as is, while setHints
	 * lowercases it for the hint text.
	 */
	private static String shortcutName;
	private IAWizard project;
	private WarningDialog warningDialog;
	/**
	 * Both flags limit each warning to one showing per panel instance, even if the triggering
	 * length is reached again later.
	 */
	private boolean warningShown;
	private boolean lengthWarningShown;

	// The platform's own word for a shortcut
	static {
		if (PlatformFlags.isMacOS || PlatformFlags.isMacOSX) {
			shortcutName = IAResourceBundle.getValue("Designer.Wizard.WProjInfo.alias");
		} else if (PlatformFlags.isUnix) {
			shortcutName = IAResourceBundle.getValue("Designer.Wizard.WProjInfo.link");
		} else if (PlatformFlags.isOS2) {
			shortcutName = IAResourceBundle.getValue("Designer.Wizard.WProjInfo.shadow");
		} else {
			shortcutName = IAResourceBundle.getValue("Designer.Wizard.WProjInfo.shortcut");
		}

	}

	public WizardProjectInfoPanel(IAWizard proj) {
		// Only a file name; buildUi prefixes it with the wizard's image path to load the step
		// image.
		this.iconFileName = "wProjInfo.png";
		this.warningShown = false;
		this.lengthWarningShown = false;
		this.project = proj;
	}

	@Override
	public void buildUi() {
		super.buildUi();
		// Holds the wizard's image path, not a project name, and is only used as a prefix for the
		// icon file.
		projectName = getWizard().getImagePath();

		setStepImage(GuiUtils.loadImage(projectName + iconFileName, this));

		setHeading(IAResourceBundle.getValue("Designer.Wizard.WProjInfo.enterProductInfo"));
		infoPanel = new GridBagPanel();
		productNameLabel = new JLabel(IAResourceBundle.getValue("Designer.Wizard.WProjInfo.productName"));
		productNameField = new WizardTextField();
		titleBarLabel = new JLabel(IAResourceBundle.getValue("Designer.Wizard.WProjInfo.displayedOnTitleBarDuringInstall"));
		installerNameLabel = new JLabel(IAResourceBundle.getValue("Designer.Wizard.WProjInfo.installerName"));
		installerNameField = new WizardTextField();
		installFolderLabel = new JLabel(IAResourceBundle.getValue("Designer.Wizard.WProjInfo.installFolderName"));
		installFolderField = new WizardTextField();
		// The label text comes from a resource statement whose #SHORTCUT# token is replaced by the
		// platform word, e.g. "alias" on Mac OS.
		IAStatement shortcutLabelStatement = new IAStatement(IAResourceBundle.getValue("Designer.Wizard.WProjInfo.apppShortcutStatement"));
		shortcutLabelStatement.replaceToken("#SHORTCUT#", shortcutName);
		shortcutLabel = new JLabel(shortcutLabelStatement.toString());
		shortcutField = new WizardTextField();

		productNameField.setMargin(new Insets(2, 3, 2, 3));
		installerNameField.setMargin(new Insets(2, 3, 2, 3));
		installFolderField.setMargin(new Insets(2, 3, 2, 3));
		shortcutField.setMargin(new Insets(2, 3, 2, 3));

		getFont();

		titleBarLabel.setFont(WizardFonts.smallFont);

		// The title is padded with a space on each side so the text does not touch the border
		// line.
		TitledBorder border = BorderFactory.createTitledBorder(new WizardBorder(), " " + IAResourceBundle.getValue("Designer.Wizard.WProjInfo.projectInfo") + " ", 1, 2, WizardFonts.titleFont);

		infoPanel.setBorder(border);

		// Listeners go on only after the fields exist; a call before this point would dereference
		// null fields.
		addListeners();
		setHints();

		productNameLabel.setFont(WizardFonts.labelFont);

		titleBarLabel.setFont(WizardFonts.labelFont);

		installerNameLabel.setFont(WizardFonts.labelFont);

		installFolderLabel.setFont(WizardFonts.labelFont);

		shortcutLabel.setFont(WizardFonts.labelFont);
	}

	@Override
	public void layoutComponents() {
		super.layoutComponents();
		// Shared inset in pixels, used for the gaps between rows and on the left and right of the
		// fields.
		int fy = 10;
		GridBagPanel panel = infoPanel;
		JLabel jlabel = productNameLabel;
		panel.addComponent(jlabel, 0, 0, 1, 1, 0, new Insets(5, fy, 0, 0), 17, 0.0D, 0.0D);

		GridBagPanel panel1 = infoPanel;
		WizardTextField field = productNameField;
		panel1.addComponent(field, 1, 0, 1, 1, 2, new Insets(5, fy, 0, fy), 10, 1.0D, 0.0D);

		GridBagPanel panel2 = infoPanel;
		JLabel jlabel1 = titleBarLabel;
		panel2.addComponent(jlabel1, 1, 1, 1, 1, 0, new Insets(2, 15, 0, 0), 17, 1.0D, 0.0D);

		GridBagPanel panel3 = infoPanel;
		JLabel jlabel2 = installerNameLabel;
		panel3.addComponent(jlabel2, 0, 2, 1, 1, 0, new Insets(fy, fy, 0, 0), 17, 0.0D, 0.0D);

		GridBagPanel panel4 = infoPanel;
		WizardTextField field1 = installerNameField;
		panel4.addComponent(field1, 1, 2, 1, 1, 2, new Insets(fy, fy, 0, fy), 10, 1.0D, 0.0D);

		GridBagPanel panel5 = infoPanel;
		JLabel jlabel3 = installFolderLabel;
		panel5.addComponent(jlabel3, 0, 3, 1, 1, 0, new Insets(fy, fy, 0, 0), 17, 0.0D, 0.0D);

		GridBagPanel panel6 = infoPanel;
		WizardTextField field2 = installFolderField;
		panel6.addComponent(field2, 1, 3, 1, 1, 2, new Insets(fy, fy, 0, fy), 10, 1.0D, 0.0D);

		GridBagPanel panel7 = infoPanel;
		JLabel jlabel4 = shortcutLabel;
		panel7.addComponent(jlabel4, 0, 4, 1, 1, 0, new Insets(fy, fy, 0, 0), 17, 0.0D, 0.0D);

		GridBagPanel panel8 = infoPanel;
		WizardTextField field3 = shortcutField;
		panel8.addComponent(field3, 1, 4, 1, 1, 2, new Insets(fy, fy, 0, fy), 10, 1.0D, 0.0D);

		GridBagPanel panel9 = infoPanel;
		JLabel jlabel5 = new JLabel();
		panel9.addComponent(jlabel5, 0, 5, 0, 0, 1, new Insets(0, 0, 0, 0), 10, 1.0D, 1.0D);

		GridBagPanel panel10 = infoPanel;
		// Only this grid panel is added to the step itself, so the rows above appear inside the
		// titled border.
		addComponent(panel10, 0, 0, 1, 1, 1, new Insets(0, 0, 0, 0), 10, 1, 1);
	}

	@Override
	public void setHints() {
		String productNameHint = IAResourceBundle.getValue("Designer.Wizard.WProjInfo.specifyProductName");
		String installerNameHint = IAResourceBundle.getValue("Designer.Wizard.WProjInfo.specifyInstallerName");
		String installFolderHint = IAResourceBundle.getValue("Designer.Wizard.WProjInfo.specifyInstallToFolder");

		IAStatement shortcutHintStatement = new IAStatement(IAResourceBundle.getValue("Designer.Wizard.WProjInfo.specifyFileNameAndShortcut"));
		// The same token substitution as the shortcut label, but lowercased because the word sits
		// mid-sentence in the hint.
		shortcutHintStatement.replaceToken("#SHORTCUT#", shortcutName.toLowerCase());
		String shortcutHint = shortcutHintStatement.toString();
		setHelpText(productNameLabel, productNameHint);
		setHelpText(productNameField, productNameHint);
		setHelpText(installerNameLabel, installerNameHint);
		setHelpText(installerNameField, installerNameHint);
		setHelpText(installFolderLabel, installFolderHint);
		setHelpText(installFolderField, installFolderHint);
		setHelpText(shortcutLabel, shortcutHint);
		setHelpText(shortcutField, shortcutHint);
		// The navigation buttons come from the superclass, so this must run after super.buildUi
		// has built them.
		setHelpText(super.navigation.getBackButton(), IAResourceBundle.getValue("Designer.Wizard.WProjInfo.clickToGoBackToOpenProject"));
		setHelpText(super.navigation.getNextButton(), IAResourceBundle.getValue("Designer.Wizard.WProjInfo.clickToGoToAddFiles"));
	}

	private void addListeners() {
		productNameField.addFieldChangeListener(this);
		installerNameField.addFieldChangeListener(this);
		installFolderField.addFieldChangeListener(this);
		shortcutField.addFieldChangeListener(this);
	}

	public void refreshFields() {
		// Both names come from the installer's info data, the same object handleEvent writes to.
		productNameField.setText(getInstaller().getInstallerInfoData().getProductName());
		installerNameField.setText(getInstaller().getInstallerInfoData().getInstallerName());

		installFolderField.setText(installDirFolder.getMagicFolderPath());
	}

	public void ensureMakeExecutable() {
		// Creates or adopts a launcher only when the installer has none registered; otherwise it
		// just shows the existing one's name.
		if (getInstaller().getWizardME() == null) {
			boolean foundOne = false;
			// Only the first MakeExecutable returned is examined; any later ones are ignored.
			Enumeration enume = getInstaller().getChildrenOfType(MakeExecutable.class);
			if (enume.hasMoreElements()) {
				MakeExecutable me = (MakeExecutable) enume.nextElement();
				// An InstallUninstaller is a MakeExecutable subtype but is not adopted as the
				// wizard launcher, so a new one is made instead.
				if ((me instanceof InstallUninstaller)) {
					foundOne = true;
				} else {
					getInstaller().setWizardME(me);
				}
			} else {
				// No MakeExecutable exists at all, so one must be created.
				foundOne = true;
			}

			// No usable launcher yet: create one plus a shortcut to it
			if (foundOne) {
				MakeExecutable me = new MakeExecutable();
				// The launcher starts out named after the product, e.g. product "Widget" gives a
				// launcher named "Widget".
				me.setDestinationName(getInstaller().getInstallerInfoData().getProductName());
				// Placed under the same magic folder the static installDirFolder field holds, so
				// it lands in the install folder.
				getInstaller().getOSHost().getGhostDirectory(MagicFolder.get(155)).addVisualChild(me);
				getInstaller().setWizardME(me);
				me.addToInstallTree();

				CreateShortcut shortcut = new CreateShortcut();
				shortcut.setTargetAction(me);
				// The shortcut gets no name of its own here; it points at the launcher through
				// setTargetAction.
				shortcut.setDestinationName(null);
				getInstaller().getOSHost().getGhostDirectory(MagicFolder.get(158)).addVisualChild(shortcut);
				shortcut.addToInstallTree();
			}
		}

		// Runs on every path; if the installer already had a launcher, this is the only step.
		shortcutField.setText(getInstaller().getWizardME().getDestinationName());
	}

	public void handleEvent(FieldChangeEvent e) {
		Object source = e.getSource();
		if (source == productNameField) {
			// A product name edit also sets the installer title, so both always hold the same text
			// after this branch.
			setProperty(getInstaller().getInstallerInfoData(), "productName", null, productNameField.getText());

			setProperty(getInstaller().getInstallerInfoData(), "installerTitle", null, productNameField.getText());

			((IAWizard) GuiUtils.getFrame(this)).refreshFromInstaller(getInstaller());
		} else if (source == installerNameField) {
			final Preferences preferences = Preferences.getInstance();
			String name = installerNameField.getText();

			// Equality checks, so the warning fires only when the text is exactly 9 characters at
			// the moment of a change, e.g. when the ninth character is typed, or when it contains
			// a space.
			if ((name.length() == 9) || (name.indexOf(" ") != -1)) {
				if (preferences.isPromptOn("designer.installer-name.invalid.asl")) {
					String message = IAResourceBundle.getValue("Designer.Wizard.WProjInfo.somePlatformsCDROMfilenameIssue");

					// Skips the dialog if one is still open, the panel is not on screen, or this
					// warning was already shown once.
					if ((warningDialog == null) && (isShowing()) && (!warningShown)) {
						warningShown = true;
						warningDialog = new WarningDialog(GuiUtils.getFrame(this), IAResourceBundle.getValue("Designer.Wizard.WProjInfo.compatibilityWarning"), IAResourceBundle.getValue("Designer.Wizard.WProjInfo.incompatibleInstallerName"), message);

						warningDialog.setCheckBoxVisible(true);

						warningDialog.setCheckBoxText(IAResourceBundle.getValue("Designer.Wizard.WProjInfo.dontShowAgain"));

						// The dialog is shown from a new thread so this handler returns and the
						// field update at the end of the branch is not held up.
						Thread thread = new Thread() {
							@Override
							public void run() {
								warningDialog.show();
								// Ticking the check box stores false for the prompt key, so
								// isPromptOn above turns this warning off for later sessions.
								preferences.setBoolean("designer.installer-name.invalid.asl", !warningDialog.isCheckBoxSelected());

								preferences.save();

								// Cleared after the dialog closes so the null test above can allow
								// a new dialog.
								warningDialog = null;

								installerNameField.requestFocus();
							}
						};
						thread.start();
					}
				}
			}

			// Warn once when the name grows past the classic Mac OS length limit
			if ((name.length() == 28) && (!lengthWarningShown)) {
				// Set before the thread starts, so further edits while the dialog is open do not
				// start a second one.
				lengthWarningShown = true;
				final String _message = IAResourceBundle.getValue("Designer.Wizard.WProjInfo.macOSclassicLengthConstraint");
				Thread thread = new Thread() {
					@Override
					public void run() {
						WarningDialog lengthWarningDialog = new WarningDialog(GuiUtils.getFrame(WizardProjectInfoPanel.this), IAResourceBundle.getValue("Designer.Wizard.WProjInfo.compatibilityWarning"), IAResourceBundle.getValue("Designer.Wizard.WProjInfo.27CharLimit"), _message);

						lengthWarningDialog.show();

						installerNameField.requestFocus();
					}
				};
				thread.start();
			}

			// Runs whether or not a warning was raised; the warnings never block or alter the
			// stored name.
			setProperty(getInstaller().getInstallerInfoData(), "installerName", null, installerNameField.getText());
		} else if (source == installFolderField) {
			// Writes to the shared static folder object, not to the installer's info data.
			setProperty(installDirFolder, "magicFolderPath", null, installFolderField.getText());
		} else if (source == shortcutField) {
			// Uses the launcher that ensureMakeExecutable set up, so that method must have run
			// before shortcut edits arrive.
			setProperty(getInstaller().getWizardME(), "destinationName", null, shortcutField.getText());
		}
	}
}
