package unnamed;

import com.zerog.ia.designer.DesignerHost;
import com.zerog.ia.designer.TaskCustomizer;
import com.zerog.ia.designer.gui.zgbutton.ZGTaskButton;
import com.zerog.ia.designer.update.UpdateFacade;
import com.zerog.ia.installer.Installer;
import com.zerog.ia.installer.util.IAStatement;
import com.zerog.util.IAResourceBundle;

import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.KeyStroke;
import javax.swing.SwingConstants;
import javax.swing.filechooser.FileNameExtensionFilter;

/**
 * The advanced designer's main window: the task list on the left (Project, Installer UI,
 * Organization, the action tasks, Build), the chosen task's screen on the right, and the File menu
 * (New, Open, Save, Save As, Quit). It is the DesignerHost of the task screens.
 */
public class DesignerFrame extends JFrame implements DesignerHost, ActionListener {

	/** The tasks of the task list: the label's key and the screen's class. */
	private static final String[][] TASKS = {
		{ "Designer.Frame.task.project", "com.zerog.ia.designer.customizers.TInstaller" },
		{ "Designer.Frame.task.installerUI", "com.zerog.ia.designer.customizers.TInstallerUI" },
		{ "Designer.Frame.task.organization", "com.zerog.ia.designer.customizers.TInstallTree" },
		{ "Designer.Frame.task.install", "com.zerog.ia.designer.customizers.TActions" },
		{ "Designer.Frame.task.preInstall", "com.zerog.ia.designer.customizers.TPreActions" },
		{ "Designer.Frame.task.postInstall", "com.zerog.ia.designer.customizers.TPostActions" },
		{ "Designer.Frame.task.preUninstall", "com.zerog.ia.designer.customizers.TPreUninstaller" },
		{ "Designer.Frame.task.postUninstall", "com.zerog.ia.designer.customizers.TPostUninstaller" },
		{ "Designer.Frame.task.uninstall", "com.zerog.ia.designer.customizers.TUninstaller" },
		{ "Designer.Frame.task.build", "com.zerog.ia.designer.customizers.TBuild" },
	};

	/** The answers of the save prompt. */
	public static final int SAVE = 0, DONT_SAVE = 1, CANCEL = 2;

	private final java.util.Vector quitApprovalListeners = new java.util.Vector();

	private Installer installer;
	/**
	 * One column with a row per task button and 2 pixels between rows.
	 */
	private final JPanel taskBar = new JPanel(new GridLayout(0, 1, 0, 2));
	private final JPanel cards = new JPanel(new CardLayout());
	private final ZGTaskButton[] taskButtons = new ZGTaskButton[TASKS.length];
	/** The screens made so far, by task (made when first shown). */
	private final Component[] screens = new Component[TASKS.length];
	/**
	 * -1 until a task is shown. completeLaunch shows the first task only while this is still -1.
	 */
	private int currentTask = -1;
	private Vector ruleClipboard;
	private JMenuItem saveItem;
	private ProgressIndicator progress;

	/** A window without its controls yet: initialize() builds them, setObject() shows a project. */
	public DesignerFrame() {
		super();
	}

	public DesignerFrame(Installer installer) {
		this();
		initialize();
		setInstaller(installer);
	}

	/** Builds the window's controls. */
	public void initialize() {
		// the action, rule and host classes the screens offer
		com.zerog.ia.designer.util.DesignerClassProvider.getInstance().loadAll();
		// Closing the window goes through quit(), which may refuse when a quit-approval listener
		// says no or the save prompt is cancelled. The default close would drop unsaved changes.
		setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
		addWindowListener(new WindowAdapter() {
			public void windowClosing(WindowEvent e) {
				quit();
			}
		});
		setJMenuBar(createMenus());
		taskBar.setBorder(BorderFactory.createEmptyBorder(8, 6, 8, 6));
		for (int i = 0; i < TASKS.length; i++) {
			taskButtons[i] = new ZGTaskButton(IAResourceBundle.getValue(TASKS[i][0]));
			taskButtons[i].setSelectedStyle(TabLook.getSelectedStyle());
			taskButtons[i].setUnselectedStyle(TabLook.getUnselectedStyle());
			taskButtons[i].addTaskListener(this);
			taskBar.add(taskButtons[i]);
		}
		JPanel west = new JPanel(new BorderLayout());
		west.add(taskBar, BorderLayout.NORTH);
		getContentPane().setLayout(new BorderLayout());
		getContentPane().add(west, BorderLayout.WEST);
		getContentPane().add(cards, BorderLayout.CENTER);
		Dimension screen = Toolkit.getDefaultToolkit().getScreenSize();
		// Capped by the screen: on 1280x1024 the window is 1000x720, and on 800x600 it is 800x600.
		setSize(Math.min(1000, screen.width), Math.min(720, screen.height));
		setLocationRelativeTo(null);
		// With no project yet, the title shows only the product name and, if unlicensed, the
		// evaluation notice.
		refresh();
	}

	/** Shows the project (an Installer). */
	public void setObject(Object installer) {
		// The argument must be an Installer; anything else throws ClassCastException.
		setInstaller((Installer) installer);
	}

	/** Where the window reports how far its start has come. */
	public void setProgressIndicator(ProgressIndicator indicator) {
		progress = indicator;
	}

	/** Ends the start: the first task is shown. */
	public void completeLaunch() {
		if (progress != null) {
			// The start is complete, so the indicator goes to 100.
			progress.setValue(100);
		}
		if (currentTask < 0) {
			showTask(0);
		}
	}

	private JMenuBar createMenus() {
		JMenuBar bar = new JMenuBar();
		JMenu file = new JMenu(IAResourceBundle.getValue("Designer.Frame.menu.file"));
		file.add(menuItem("Designer.Frame.menu.new", KeyEvent.VK_N, "new"));
		file.add(menuItem("Designer.Frame.menu.open", KeyEvent.VK_O, "open"));
		file.addSeparator();
		file.add(saveItem = menuItem("Designer.Frame.menu.save", KeyEvent.VK_S, "save"));
		file.add(menuItem("Designer.Frame.menu.saveAs", 0, "saveAs"));
		file.addSeparator();
		file.add(menuItem("Designer.Frame.menu.preferences", 0, "preferences"));
		file.add(menuItem("Designer.Frame.menu.checkForUpdates", 0, "checkForUpdates"));
		file.addSeparator();
		file.add(menuItem("Designer.Frame.menu.quit", KeyEvent.VK_Q, "quit"));
		bar.add(file);
		return bar;
	}

	private JMenuItem menuItem(String key, int accelerator, String command) {
		JMenuItem item = new JMenuItem(IAResourceBundle.getValue(key));
		if (accelerator != 0) {
			// An accelerator of 0 means none. Others use the platform's menu shortcut key, e.g.
			// Ctrl+S or Command+S.
			item.setAccelerator(KeyStroke.getKeyStroke(accelerator, Toolkit.getDefaultToolkit().getMenuShortcutKeyMask()));
		}
		item.setActionCommand(command);
		item.addActionListener(this);
		return item;
	}

	public void actionPerformed(ActionEvent e) {
		// Task buttons report to this listener too, so they are matched by source before the menu
		// command is read.
		for (int i = 0; i < taskButtons.length; i++) {
			if (e.getSource() == taskButtons[i]) {
				showTask(i);
				return;
			}
		}
		String command = e.getActionCommand();
		if ("new".equals(command)) {
			newProject();
		} else if ("open".equals(command)) {
			openProject();
		} else if ("save".equals(command)) {
			save();
		} else if ("saveAs".equals(command)) {
			saveAs();
		} else if ("preferences".equals(command)) {
			PreferencesDialog.open(this);
		} else if ("checkForUpdates".equals(command)) {
			UpdateFacade.getInstance().checkForUpdatesWithDialog();
		} else if ("quit".equals(command)) {
			quit();
		}
	}

	// ---- the project

	public Installer getInstaller() {
		return installer;
	}

	/** Shows another project: every screen made so far is handed the new project. */
	public void setInstaller(Installer installer) {
		this.installer = installer;
		// Screens not on show get the new project now and are set up when next shown in showTask.
		// Only the current one is set up here.
		for (int i = 0; i < screens.length; i++) {
			if (screens[i] instanceof TaskCustomizer) {
				((TaskCustomizer) screens[i]).setObject(installer);
			}
		}
		if (currentTask >= 0 && screens[currentTask] instanceof TaskCustomizer) {
			((TaskCustomizer) screens[currentTask]).setup();
		}
		// Called after the screens are updated, so the title and the Save item follow the new
		// project.
		refresh();
	}

	public void refreshInstaller(Installer installer, boolean reload) {
		setInstaller(installer);
	}

	/** The project's pieces changed (a merge module was taken in): every screen shows it again. */
	public void refreshDesign() {
		setInstaller(installer);
	}

	public void setProjectFile(File file) {
		// installer must already be set; before any project is shown this throws.
		installer.setProjectFile(file);
		refresh();
	}

	/** Shows a task's screen, making it the first time. */
	public void showTask(int index) {
		if (screens[index] == null) {
			// Only the Organization task can be outside this edition. A customizer that cannot be
			// made (null) gets the not-available notice, and a task outside the edition gets the
			// upgrade notice. The label is kept in screens too, so it is made only once.
			TaskCustomizer screen = inEdition(index) ? TaskCustomizer.createCustomizer(TASKS[index][1], taskButtons[index], this) : null;
			if (screen != null) {
				screen.createUI();
				screen.setObject(installer);
				screens[index] = screen;
			} else {
				screens[index] = new JLabel(IAResourceBundle.getValue(inEdition(index) ? "Designer.Frame.taskNotAvailable" : "Designer.Customizer.TInstallTree.qTimeForUpgrade"), SwingConstants.CENTER);
			}
			// Cards are named by the screen's class name, which show() below uses to pick the
			// card.
			cards.add(screens[index], TASKS[index][1]);
		}
		// The leaving event is logged only on a real switch away from a customizer. Clicking the
		// shown task again logs only the showing.
		if (currentTask >= 0 && currentTask != index && screens[currentTask] instanceof TaskCustomizer) {
			UpdateFacade.getInstance().logTransactionEvent("Task Customizer", "Set Visible", new Integer(3), TASKS[currentTask][1]);
		}
		if (currentTask >= 0 && currentTask != index) {
			taskButtons[currentTask].setSelected(false);
		}
		currentTask = index;
		taskButtons[index].setSelected(true);
		// A customizer is set up again each time it is shown, so it reads the project as it is
		// now.
		if (screens[index] instanceof TaskCustomizer) {
			((TaskCustomizer) screens[index]).setup();
			UpdateFacade.getInstance().logTransactionEvent("Task Customizer", "Set Visible", new Integer(1), TASKS[index][1]);
		}
		((CardLayout) cards.getLayout()).show(cards, TASKS[index][1]);
	}

	/**
	 * Whether this edition has the task. The Organization group is made of its install-tree tabs
	 * (TInstallTree.createUI needs them), so an edition without them shows the task's notice instead.
	 */
	private static boolean inEdition(int index) {
		// Every task except Organization is always in the edition.
		return !TASKS[index][1].endsWith(".TInstallTree") || EditionFeatures.isEnabled(EditionFeatures.INSTALL_TREE);
	}

	/** The screen of the current task (null when it is not in this build). */
	public TaskCustomizer getCurrentCustomizer() {
		return currentTask >= 0 && screens[currentTask] instanceof TaskCustomizer ? (TaskCustomizer) screens[currentTask] : null;
	}

	/** Starts a new project from the default template, after the save prompt. */
	public void newProject() {
		if (!promptSave()) {
			return;
		}
		// A new project has no file, so its first save goes through Save As.
		setInstaller(Installer.newInstaller(null, IAResourceBundle.getValue("Designer.Frame.untitled")));
	}

	/** Opens a project file chosen by the user, after the save prompt. */
	public void openProject() {
		if (!promptSave()) {
			return;
		}
		File file = chooseProjectFile(false);
		if (file != null) {
			openProject(file);
		}
	}

	public boolean openProject(File file) {
		// null means the project could not be loaded, and the shown project stays as it was.
		Installer opened = ProjectIO.loadProject(this, file, true, false);
		if (opened == null) {
			return false;
		}
		// The file is set before setInstaller, whose refresh puts the file's path in the title.
		opened.setProjectFile(file);
		setInstaller(opened);
		return true;
	}

	/** Saves the project in its file (Save As when it has none yet); false when not saved. */
	public boolean save() {
		// saveAs sets the file before calling back here, so this goes round at most once.
		if (installer.getProjectFile() == null) {
			return saveAs();
		}
		boolean saved = ProjectIO.forInstaller(installer).save(this, true);
		refresh();
		return saved;
	}

	public boolean saveAs() {
		File file = chooseProjectFile(true);
		if (file == null) {
			return false;
		}
		// Adds the extension when it is missing: "setup" becomes "setup.iap_xml", and a name that
		// already ends in it is kept.
		if (!file.getName().endsWith(".iap_xml")) {
			file = new File(file.getPath() + ".iap_xml");
		}
		installer.setProjectFile(file);
		return save();
	}

	private File chooseProjectFile(boolean forSave) {
		// To open, the file must already exist; to save, any name may be given.
		String path = chooseProjectPath(!forSave, this);
		return path == null ? null : new File(path);
	}

	/**
	 * Asks for a project file: an existing one (to open, or to import as a merge module) or one to
	 * save in; its path, or null when the user cancels.
	 */
	public static String chooseProjectPath(boolean existing, Frame parent) {
		boolean forSave = !existing;
		DesignerFileChooser chooser = new DesignerFileChooser(IAResourceBundle.getValue(forSave ? "Designer.Frame.menu.saveAs" : "Designer.Frame.menu.open"), new File(DesignerUtil.getLastDirectory()), forSave ? JFileChooser.SAVE_DIALOG : JFileChooser.OPEN_DIALOG, JFileChooser.FILES_ONLY);
		chooser.setFileFilter(new FileNameExtensionFilter(IAResourceBundle.getValue("Designer.Gui.JZGFileChooser.iaProjectFiles"), new String[] { "iap_xml" }));
		// null both when the user cancels and when no file is chosen.
		if (chooser.showDialog(parent) != JFileChooser.APPROVE_OPTION || chooser.getSelectedFile() == null) {
			return null;
		}
		return chooser.getSelectedFile().getPath();
	}

	/**
	 * With unsaved changes, asks whether to save them first. True when the caller may go on (saved,
	 * or the user chose not to save); false when the user cancels or the save fails.
	 */
	public boolean promptSave() {
		// With no project or no unsaved changes there is no prompt, and the caller goes on.
		if (installer == null || !installer.getSaveDirty()) {
			return true;
		}
		switch (askSave()) {
		case SAVE:
			return save();
		case DONT_SAVE:
			return true;
		// CANCEL, and any other answer, stops the caller.
		default:
			return false;
		}
	}

	/** The save prompt: SAVE, DONT_SAVE or CANCEL. */
	protected int askSave() {
		String[] options = { IAResourceBundle.getValue("Designer.Frame.save"), IAResourceBundle.getValue("Designer.Frame.dontSave"), IAResourceBundle.getValue("Designer.Customizer.cancel") };
		IAStatement message = new IAStatement(IAResourceBundle.getValue("Designer.Frame.saveChanges"));
		// The prompt names the project in place of #PROJECT#.
		message.replaceToken("#PROJECT#", installer.getVisualNameSelf());
		int answer = JOptionPane.showOptionDialog(this, message.toString(), IAResourceBundle.getValue("Designer.Frame.saveChangesTitle"), JOptionPane.YES_NO_CANCEL_OPTION, JOptionPane.WARNING_MESSAGE, null, options, options[0]);
		// showOptionDialog returns the index of the button pressed, or -1 when the prompt is
		// closed, which counts as Cancel.
		return answer == 0 ? SAVE : answer == 1 ? DONT_SAVE : CANCEL;
	}

	// ---- quitting

	/** Listeners asked before the designer quits (an open add-files dialog, for one). */
	public void addQuitApprovalListener(QuitApprovalListener listener) {
		quitApprovalListeners.addElement(listener);
	}

	public void removeQuitApprovalListener(QuitApprovalListener listener) {
		quitApprovalListeners.removeElement(listener);
	}

	/** Whether the designer may quit: every quit-approval listener agrees and the save prompt passes. */
	public boolean canQuit() {
		// A copy, so a listener that removes itself while being asked does not make the loop skip
		// the next one.
		Vector listeners = (Vector) quitApprovalListeners.clone();
		for (int i = 0; i < listeners.size(); i++) {
			if (!((QuitApprovalListener) listeners.elementAt(i)).quitApprovalRequested()) {
				return false;
			}
		}
		// Listeners are asked first; one that refuses stops the quit before the save prompt
		// appears.
		return promptSave();
	}

	/** The user's access paths changed: the screens that show paths show them again. */
	public void refreshAccessPaths() {
		repaint();
	}

	/** Ends the designer, running a critical update that the user chose to take on exit. */
	public void quit() {
		if (!canQuit()) {
			return;
		}
		// The window is closed before the critical update is launched, and the process ends only
		// once that call returns.
		dispose();
		UpdateFacade.getInstance().launchCriticalUpdate();
		System.exit(0);
	}

	// ---- DesignerHost

	/** Shows the project's name, file and state in the title. */
	public void refresh() {
		// Built as product name, " - ", project name, then the file path or the not-saved text in
		// parentheses. " *" follows when there are unsaved changes, and the evaluation notice in
		// brackets when unlicensed.
		StringBuffer title = new StringBuffer(ProductInfo.getProductName());
		if (installer != null) {
			title.append(" - ").append(installer.getVisualNameSelf());
			File file = installer.getProjectFile();
			title.append(" (").append(file == null ? IAResourceBundle.getValue("Designer.Frame.notSaved") : file.getPath()).append(')');
			// $IA_PROJECT_DIR$ stands for the folder of the project shown
			com.zerog.ia.installer.util.ZGPathManager.getInstance().setProjectDirectory(file == null ? null : file.getAbsoluteFile().getParent());
			if (installer.getSaveDirty()) {
				title.append(" *");
			}
		}
		if (!LicenseState.isLicensed()) {
			title.append(" [").append(IAResourceBundle.getValue("Designer.EvaluationNotice.Evaluation")).append(']');
		}
		setTitle(title.toString());
		updateMenus();
	}

	public void refreshState() {
		refresh();
	}

	public void refreshAfterBuild() {
		if (getCurrentCustomizer() != null) {
			getCurrentCustomizer().setup();
		}
		refresh();
	}

	public void updateDisplay() {
		refresh();
	}

	public void notifyModelChanged() {
		refreshAfterBuild();
	}

	public void updateMenus() {
		if (saveItem != null) {
			// Save is offered only while a project is shown.
			saveItem.setEnabled(installer != null);
		}
	}

	public void updateToolbar() {
		refresh();
	}

	public void setRuleItemsEnabled(boolean enabled) {
	}

	public Vector getRuleClipboard() {
		return ruleClipboard;
	}

	public void setRuleClipboard(Vector rules) {
		ruleClipboard = rules;
	}

	public void updateClipboardState() {
		updateMenus();
	}

	public void showPartialPasteMessage(int pasted) {
		IAStatement message = new IAStatement(IAResourceBundle.getValue("Designer.Frame.partialPaste"));
		// The number of rules pasted replaces #COUNT#.
		message.replaceToken("#COUNT#", String.valueOf(pasted));
		JOptionPane.showMessageDialog(this, message.toString());
	}

	/** Rollback can be set for each action once the project enables it; the screens read it again. */
	public void enableRollbackOptions() {
		refreshAfterBuild();
	}

	public void disableRollbackOptions() {
		refreshAfterBuild();
	}
}
