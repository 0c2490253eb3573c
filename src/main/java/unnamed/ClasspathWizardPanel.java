package unnamed;

import com.zerog.ia.installer.FileAction;
import com.zerog.ia.installer.InstallPiece;
import com.zerog.ia.installer.actions.InstallUninstaller;
import com.zerog.ia.installer.util.magicfolders.MagicFolder;
import com.zerog.util.IAResourceBundle;

import java.awt.Color;
import java.awt.Component;
import java.awt.Cursor;
import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JScrollPane;
import javax.swing.ScrollPaneConstants;
import javax.swing.SwingUtilities;
import javax.swing.border.Border;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.tree.TreePath;

public class ClasspathWizardPanel extends WizardPanel implements Runnable, ActionListener, ItemListener, TreeSelectionListener
{
	private InstallTree fileTree = null;
	private DesignerButton classpathAutoset = null;
	private JCheckBox classpathInBox = null;
	private JLabel folderIconLabel = null;
	private JLabel archiveIconLabel = null;
	private JLabel legendLine0Label = null;
	private JLabel legendLine1Label = null;
	private GridBagPanel classpathPanel = null;
	private GridBagPanel legendPanel = null;
	private JScrollPane jScrollPane = null;
	private String imagesDirectory = null;
	private String backgroundImageName = "wClasspath.png";
	private final String imagesPath = "com/zerog/ia/designer/images/";
	private final String folderImage = "folder.png";
	private final String folderXImage = "folderX.png";
	private final String archiveImage = "folderArchive.png";
	private final String classpathBadgeImage = "cpBadge.png";
	private final String autoSetLabel = IAResourceBundle.getValue("Designer.Wizard.WClasspath.autoSetClasspath");
	private final String classpathSetLabel = IAResourceBundle.getValue("Designer.Wizard.WClasspath.classpathHasBeenSet");
	// false while the checkbox is changed by code, so the next item event is ignored
	private boolean respondToItemChange = true;
	private boolean classpathModified = false;
	private boolean autoSetFinished;
	private JDialog cancelDialog;
	private DesignerButton cancelButton = null;
	private IAWizard designerFrame = null;

	public ClasspathWizardPanel(IAWizard designerFrame)
	{
		this.designerFrame = designerFrame;
	}

	public void init()
	{
		super.init();

		this.imagesDirectory = this.getWizard().getImagesPath();

		// Get the background image from designer
		String image = (this.imagesDirectory + this.backgroundImageName);
		this.setImage(DesignerUtil.loadImage(image, this));

		// Instructions for this wizard
		String wizardInstructions = IAResourceBundle.getValue("Designer.Wizard.WClasspath.clickButtonToAutoSetClasspath");
		this.setInstructions(wizardInstructions);

		// Initialize the wizard panels
		this.classpathPanel = new GridBagPanel();
		this.legendPanel = new GridBagPanel();

		// create the file tree
		fileTree = new InstallTree();
		fileTree.setRootVisible(true);

		// Put the file tree in a scrollpane, vertical and horizontal scrollbars as needed.
		this.jScrollPane = new JScrollPane(fileTree, ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED, ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED);

		// Create the buttons
		classpathAutoset = new DesignerButton(autoSetLabel);
		classpathAutoset.setStyled(true);

		this.classpathInBox = new JCheckBox(IAResourceBundle.getValue("Designer.Customizer.inClasspath"));

		// compile a vector of Icons.
		Vector vector1 = new Vector();
		Vector vector2 = new Vector();

		// On Mac OS X the folderX image replaces the plain folder image. Each legend icon is
		// stacked with the classpath badge.
		if (!DesignerPlatform.isMacOSX)
		{
			vector1.addElement(DesignerUtil.loadImage("com/zerog/ia/designer/images/folder.png", this));
		} else
		{
			vector1.addElement(DesignerUtil.loadImage("com/zerog/ia/designer/images/folderX.png", this));
		}
		vector1.addElement(DesignerUtil.loadImage("com/zerog/ia/designer/images/cpBadge.png", this));

		this.folderIconLabel = new JLabel(new CompositeIcon(vector1));

		vector2.addElement(DesignerUtil.loadImage("com/zerog/ia/designer/images/folderArchive.png", this));
		vector2.addElement(DesignerUtil.loadImage("com/zerog/ia/designer/images/cpBadge.png", this));

		this.archiveIconLabel = new JLabel(new CompositeIcon(vector2));

		this.legendLine0Label = new JLabel(IAResourceBundle.getValue("Designer.Wizard.WClasspath.indicatesItemLine0"));

		this.legendLine1Label = new JLabel(IAResourceBundle.getValue("Designer.Wizard.WClasspath.indicatesItemLine1"));

		this.fileTree.setRootVisible(true);

		// A white tree background is set everywhere except classic Mac OS.
		if (!DesignerPlatform.isMac || DesignerPlatform.isMacOSX)
		{
			this.fileTree.setBackground(Color.white);
		}

		// Create a border for the panel
		Border classpathBorder = BorderFactory.createTitledBorder(new DesignerBorder(), (" " + IAResourceBundle.getValue("Designer.Wizard.WClasspath.setClasspath") + " "), 1, 2, DesignerFonts.titleFont);
		this.classpathPanel.setBorder(classpathBorder);

		// Add listeners
		this.addListeners();

		// set the tooltips
		this.setTooltips();

		// Starts disabled because no tree item is selected yet.
		this.updateClasspathBox(false);
	}

	/**
	 *  Lay out the panels and components.
	 *
	 */
	public void layoutComponents()
	{
		super.layoutComponents();

		int distance = 10;

		// build the legend panel
		legendPanel.addComponent(classpathInBox, 0, 0, GridBagConstraints.REMAINDER, 1, GridBagConstraints.NONE, new Insets(0, 10, 0, 0), GridBagConstraints.WEST, 0.0, 0.0);
		legendPanel.addComponent(folderIconLabel, 0, 1, 1, 1, GridBagConstraints.NONE, new Insets(20, 10, 0, 0), GridBagConstraints.NORTHWEST, 0.0, 0.0);
		legendPanel.addComponent(archiveIconLabel, 1, 1, 1, 1, GridBagConstraints.NONE, new Insets(20, 5, 0, 0), GridBagConstraints.NORTHWEST, 0.0, 0.0);
		legendPanel.addComponent(legendLine0Label, 2, 1, 1, 1, GridBagConstraints.NONE, new Insets(20, 5, 0, 5), GridBagConstraints.WEST, 0.0, 0.0);
		legendPanel.addComponent(legendLine1Label, 0, 2, GridBagConstraints.REMAINDER, 1, GridBagConstraints.NONE, new Insets(5, 5, 0, 5), GridBagConstraints.EAST, 1.0, 0.0);

		// build the wizard panel
		classpathPanel.addComponent(this.jScrollPane, 0, 0, 1, 1, GridBagConstraints.BOTH, new Insets(0, 5, 0, 0), GridBagConstraints.CENTER, 1.0, 1.0);
		classpathPanel.addComponent(classpathAutoset, 0, 1, 1, 1, GridBagConstraints.HORIZONTAL, new Insets(5, 5, 3, 0), GridBagConstraints.CENTER, 1.0, 0.0);
		classpathPanel.addComponent(legendPanel, 1, 0, 1, 1, GridBagConstraints.VERTICAL, new Insets(0, 0, 0, 0), GridBagConstraints.CENTER, 0.0, 1.0);

		// add the wizard panel to the container panel
		addComponent(classpathPanel, 0, 0, 1, 1, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), GridBagConstraints.CENTER, 1, 1);
	}

	/**
	 *  Method to set the tooltips for all of the GUI components.
	 *
	 */
	public void setTooltips()
	{
		// Set the tooltips for the components
		classpathInBox.putClientProperty("default", IAResourceBundle.getValue("Designer.Wizard.WClasspath.mustFirstSelectItemInTree"));
		classpathInBox.putClientProperty("alternate", IAResourceBundle.getValue("Designer.Wizard.WClasspath.selectToAdd"));

		setToolTip(fileTree, IAResourceBundle.getValue("Designer.Wizard.WClasspath.displaysFoldersArchivesInProject"));
		setToolTip(classpathAutoset, IAResourceBundle.getValue("Designer.Wizard.WClasspath.clickToDetermineFolderClasspath"));

		setToolTip(classpathInBox, (String)classpathInBox.getClientProperty("default"));

		setToolTip(super.buttonPanel.getBackButton(), IAResourceBundle.getValue("Designer.Wizard.WClasspath.clickToGoBackToChooseMain"));
		setToolTip(super.buttonPanel.getNextButton(), IAResourceBundle.getValue("Designer.Wizard.WClasspath.clickToGoToBuildInstaller"));
	}

	/**
	 *  Sets whether or not the auto set button is enabled and changes its label
	 *  appropriately.
	 *
	 *@param  enable whether the button is enabled
	 */
	private void updateAutoSetButton(boolean enable)
	{
		classpathAutoset.setEnabled(enable);
		String buttonLabel = enable == true ? autoSetLabel : classpathSetLabel;

		classpathAutoset.setText(buttonLabel);

		if (enable == false)
		{
			// Set the focus on the next button so that the button can be disabled without giving the focus to the window title bar
			// so that it looks better
			super.buttonPanel.getNextButton().requestFocus();
		}
	}

	public void syncSelection()
	{
		TreePath currentSelection = fileTree.getSelectionPath();
		InstallPiece piece = currentSelection == null ? null : (InstallPiece)currentSelection.getLastPathComponent();

		if (piece != null)
		{
			// Same suppression as in valueChanged: setSelected only raises an ItemEvent when the
			// state really changes, so the flag is restored right after the call.
			respondToItemChange = false;

			classpathInBox.setSelected(((FileAction)piece).isInClasspath());
			respondToItemChange = true;
		}

		IAWizard main = designerFrame;

		// The button is re-armed when no finder has run yet or the user changed the classpath by
		// hand since; otherwise the "classpath has been set" state from run() is kept.
		if (main.getClasspathFinder() == null || classpathModified == true)
		{
			updateAutoSetButton(true);

			classpathModified = false;
		}
	}

	public void setupTree()
	{
		// Fills the tree from the folder obtained through getGhostDirectory(MagicFolder.get(155)), keeping only
		// the nodes the filter accepts.
		fileTree.populate(getInstaller().getOSHost().getGhostDirectory(MagicFolder.get(155)), new NodeFilter()
		{
			public boolean accept(Object node)
			{
				InstallPiece pieceObject = (InstallPiece)node;
				Vector pieceChildren = pieceObject.getVisualChildrenVector();

				if (!(pieceObject instanceof FileAction))
					return false;

				// A FileAction whose only visual child is an InstallUninstaller is left out of the
				// tree.
				if (pieceChildren != null && pieceChildren.size() == 1 && pieceChildren.elementAt(0) instanceof InstallUninstaller)
					return false;

				FileAction fileAction = (FileAction)pieceObject;

				return (fileAction.canBeInClasspath() == true);
			}
		});
	}

	/**
	 * Shows the wait dialog
	 *
	 */
	private void showWaitDialog()
	{
		if (cancelDialog != null)
			cancelDialog.setVisible(true);
	}

	/**
	 * Hides the wait dialog
	 *
	 */
	private void hideWaitDialog()
	{
		if (cancelDialog != null)
			cancelDialog.setVisible(false);
	}

	/**
	 * Creates the wait dialog
	 *
	 */
	private void createWaitDialog()
	{
		IAWizard main = designerFrame;

		cancelDialog = new JDialog(main, IAResourceBundle.getValue("Designer.Wizard.WClasspath.settingClasspath"));
		GridBagPanel panel = new GridBagPanel();
		JLabel mesg1 = new JLabel(IAResourceBundle.getValue("Designer.Wizard.WClasspath.settingClasspath"));
		JLabel mesg2 = new JLabel(IAResourceBundle.getValue("Designer.Wizard.WClasspath.pleaseWait"));
		Component intel = (Component)IndicatorFactory.create(0);
		cancelButton = new DesignerButton(IAResourceBundle.getValue("Designer.Customizer.cancel"));
		cancelButton.setStyled(true);
		cancelButton.addActionListener(this);

		panel.addComponent(mesg1, 0, 0, 1, 1, GridBagConstraints.NONE, new Insets(5, 5, 0, 5), GridBagConstraints.CENTER, 0.0, 0.0);
		panel.addComponent(mesg2, 0, 1, 1, 1, GridBagConstraints.NONE, new Insets(5, 5, 0, 5), GridBagConstraints.CENTER, 0.0, 0.0);
		panel.addComponent(intel, 0, 2, 1, 1, GridBagConstraints.NONE, new Insets(5, 5, 0, 5), GridBagConstraints.CENTER, 0.0, 0.0);
		panel.addComponent(this.cancelButton, 0, 3, 1, 1, GridBagConstraints.NONE, new Insets(5, 5, 5, 5), GridBagConstraints.CENTER, 0.0, 0.0);

		this.cancelDialog.getContentPane().add(panel);
		this.cancelDialog.pack();

		DesignerUtil.centerOver(this.cancelDialog, main);
		// Closing the window does nothing, so the wait dialog can only be ended by finishAutoSet
		// or through the Cancel button.
		this.cancelDialog.setDefaultCloseOperation(JDialog.DO_NOTHING_ON_CLOSE);
	}

	/**
	 * Starts the auto set process
	 *
	 */
	private void startAutoSet()
	{
		autoSetFinished = false;

		IAWizard main = designerFrame;
		main.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

		// A new dialog and Cancel button are built on every run, replacing the previous ones;
		// actionPerformed compares against the current cancelButton.
		createWaitDialog();
		setNavigationEnabled(false);

		Thread runThread = new Thread(this);
		// The worker runs one priority below the calling thread. At MIN_PRIORITY it cannot go
		// lower, so the caller is raised by one instead, e.g. caller 1 becomes 2 and the worker
		// stays at 1.
		int priority = Thread.currentThread().getPriority();

		if (priority <= Thread.MIN_PRIORITY)
		{
			Thread.currentThread().setPriority(priority + 1);
			runThread.setPriority(priority);
		} else
		{
			runThread.setPriority(priority - 1);
		}
		runThread.start();

		// finishAutoSet is queued on the event thread by the worker, so it runs only after the
		// dialog has been shown here.
		if (!autoSetFinished)
			showWaitDialog();
	}

	/**
	 * Do the thread stuff
	 *
	 */
	public void run()
	{
		// A ClasspathFinder whose search succeeded is kept on the frame. Later runs skip the search
		// and only reapply the found classpath.
		autoSetFinished = false;
		IAWizard main = designerFrame;

		if (main.getClasspathFinder() == null)
		{
			main.setClasspathFinder(new ClasspathFinder(this.getInstaller()));

			// When the search fails, nothing is applied and the button keeps its enabled state;
			// navigation and cursor are still restored.
			if (main.getClasspathFinder().findClasspath(false) == false)
			{
				// If there is a problem finding the entire classpath just give up
				SwingUtilities.invokeLater(new Runnable()
				{
					public void run()
					{
						designerFrame.setClasspathFinder(null);
						finishAutoSet();
					}
				});
				return;
			}
		}

		// Set the classpath on the install actions
		main.getClasspathFinder().applyClasspath();

		SwingUtilities.invokeLater(new Runnable()
		{
			public void run()
			{
				// Show the change to the user
				fileTree.repaint();

				// Sync up the 'Add to classpath' checkbox with the new value
				syncSelection();
				// Runs on the event thread. Disabling the button moves focus to Next first, so focus does
				// not fall to the window title bar.
				updateAutoSetButton(false);

				finishAutoSet();
			}
		});
	}

	/**
	 * Reached on both the success and failure paths of run(), so navigation, dialog and cursor are
	 * always restored once the worker ends.
	 */
	private void finishAutoSet()
	{
		autoSetFinished = true;
		setNavigationEnabled(true);

		hideWaitDialog();

		IAWizard main = designerFrame;
		main.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
	}

	/**
	 * Blocks wizard navigation while the worker thread is changing the install actions.
	 */
	private void setNavigationEnabled(boolean enabled)
	{
		WizardButtonBar buttonPane = (WizardButtonBar)super.buttonPanel;

		buttonPane.getAdvancedDesignerButton().setEnabled(enabled);
		super.buttonPanel.getBackButton().setEnabled(enabled);
		super.buttonPanel.getNextButton().setEnabled(enabled);
	}

	/**
	 *  Enables or disables the classpath checkbox and changes the tooltip
	 *  appropriately.
	 *
	 *  @param enable
	 */
	private void updateClasspathBox(boolean enable)
	{
		String tooltipProp = "";

		classpathInBox.setEnabled(enable);

		tooltipProp = enable == true ? "alternate" : "default";

		setToolTip(classpathInBox, (String)classpathInBox.getClientProperty(tooltipProp));
	}

	private void addListeners()
	{
		classpathAutoset.addActionListener(this);
		classpathInBox.addItemListener(this);
		fileTree.addTreeSelectionListener(this);
	}

	public void actionPerformed(ActionEvent actionEvent)
	{
		Component clicked = (Component)actionEvent.getSource();

		if (clicked == this.classpathAutoset)
		{
			startAutoSet();
		}else if (clicked == this.cancelButton) {
            // Only reachable while the wait dialog exists, which happens after run() has usually
            // created the finder; if Cancel is pressed before that, getClasspathFinder() returns
            // null here.
            designerFrame.getClasspathFinder().cancel();
        }
	}

	public void itemStateChanged(ItemEvent itemEvent)
	{
		// Consumes the single suppression requested by syncSelection or valueChanged and restores
		// normal handling for the following event.
		if (respondToItemChange == false)
		{
			respondToItemChange = true;
			return;
		}

		// Assumes a FileAction is selected. The checkbox is enabled only by valueChanged for a
		// non-root, non-null selection, so a user event cannot arrive with nothing selected.
		if (classpathInBox.isSelected())
		{
			((FileAction)fileTree.getLastSelectedPathComponent()).addToClasspath();
		}else {
            ((FileAction)fileTree.getLastSelectedPathComponent()).removeFromClasspath();
        }
		// Marks a manual edit so the next syncSelection re-enables the auto-set button even when a
		// ClasspathFinder already exists.
		classpathModified = true;
		updateAutoSetButton(true);
		this.fileTree.repaint();
	}

	public void refreshTree()
	{
		((InstallTreeModel)fileTree.getModel()).reload();
	}

	public void valueChanged(TreeSelectionEvent treeSelectionEvent)
	{
		Object currentSelection = treeSelectionEvent.getPath().getLastPathComponent();

		// The root node and an empty selection cannot carry a classpath flag, so the checkbox is
		// disabled and shows the "select an item first" tooltip.
		if (currentSelection == InstallTreeModel.rootNode || currentSelection == null || fileTree.getLastSelectedPathComponent() == null)
		{
			// The root node or nothing is selected, therefore disable the checkbox
			updateClasspathBox(false);
		}else {
            // Suppresses the item event that setSelected may raise below. If the box already holds
            // this value, no ItemEvent fires, so the flag is restored right after the call.
            respondToItemChange = false;
            updateClasspathBox(true);

            // The cast relies on the tree filter in setupTree, which admits only FileAction nodes
            // below the root.
            classpathInBox.setSelected(((FileAction)currentSelection).isInClasspath());
            respondToItemChange = true;
        }
	}
}
