/*
 * Supplies a Swing file-chooser look-and-feel delegate that replaces the standard JFileChooser
 * layout with its own component tree. That tree holds a folder combo with navigation buttons, an
 * editable path combo with a Go button, a file list with an accessory area, a name field and
 * filter combo, a new-folder button and a cancel/approve row. Chooser property changes go through
 * one listener, which dispatches to handlers that keep these widgets in step with the chooser.
 * Back and forward history live in two stacks, fed by recordDirectoryChange. Recent paths are
 * loaded from and saved to Preferences. On Mac OS X the folder combo is rebuilt on every directory
 * change and ends in a synthetic "computer" root.
 */
package unnamed;

import com.zerog.ia.designer.util.DesignerUtil;
import com.zerog.ia.installer.util.IAStatement;
import com.zerog.ia.installer.util.MnemonicString;
import com.zerog.ia.installer.util.Preferences;
import com.zerog.util.IAResourceBundle;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.File;
import java.io.IOException;
import java.util.Hashtable;
import java.util.Stack;
import java.util.Vector;

import javax.swing.AbstractAction;
import javax.swing.AbstractListModel;
import javax.swing.Action;
import javax.swing.ComboBoxModel;
import javax.swing.DefaultComboBoxModel;
import javax.swing.DefaultListCellRenderer;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.UIManager;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.filechooser.FileFilter;
import javax.swing.filechooser.FileSystemView;
import javax.swing.plaf.basic.BasicFileChooserUI;
import javax.swing.text.JTextComponent;

/**
 * Several handlers cast getFileChooser() to DesignerFileChooser, so this delegate only works on
 * choosers of that type.
 */
public class DesignerFileChooserUI extends BasicFileChooserUI {
	private DialogButton approveButton;
	private DialogButton cancelButton;

	private JPanel mainPanel;

	public DialogLabel folderLabel;
	/**
	 * One action instance is shared for the life of the delegate, and the directory combo's
	 * setSelectedIndex override toggles its active flag around each index-based selection.
	 */
	private DirectoryComboBoxAction directoryComboAction = new DirectoryComboBoxAction();
	private JComboBox directoryComboBox;
	/**
	 * Holds either a DirectoryComboBoxModel (non-Mac) or a DefaultComboBoxModel that is replaced
	 * on each directory change (Mac); the directoryChanged dispatch picks its handler by testing
	 * this field's type.
	 */
	private AbstractListModel directoryModel;
	public DialogLabel pathLabel;
	/**
	 * Both Mac icons are loaded only when isMacOs is true and stay null otherwise.
	 */
	private static Icon macHardDriveIcon;
	private static Icon macComputerIcon;

	private static Icon upArrowIcon;
	private static Icon leftArrowIcon;
	private static Icon rightArrowIcon;
	private static Icon downArrowIcon;
	private static Icon homeIcon;
	private static Icon favoritesIcon;
	private static Icon goIcon;
	private JComboBox locationComboBox = null;
	/**
	 * Created with the delegate so loadRecentFiles, called during initComponents, can already
	 * suppress it while items are added.
	 */
	private LocationComboBoxAction locationListAction = new LocationComboBoxAction();

	private static final Toolkit toolkit = Toolkit.getDefaultToolkit();
	private static Icon folderIcon;
	public DialogLabel fileNameLabel;
	private JTextField fileNameField;
	public DialogLabel fileTypeLabel;
	private FilterComboBoxModel fileFilterModel;
	private JComboBox fileFilterComboBox;
	private JList fileList;

	private int flags = 0;
	/**
	 * Read once from the resource bundle in the static initializer and shared by all instances.
	 */
	private static final String folderText;

	private int fileNameMnemonic = 0;
	private String fileNameLabelText = null;
	private int filesOfTypeMnemonic = 0;
	private String filesOfTypeLabelText = null;
	private String upFolderToolTip = null;
	private String upFolderAccessibleName = null;
	private String homeToolTip = null;
	private String homeAccessibleName = null;
	private String newFolderToolTip = null;
	private String newFolderAccessibleName = null;
	private String listViewToolTip = null;
	private String listViewAccessibleName = null;
	private String detailsViewToolTip = null;
	private String detailsViewAccessibleName = null;
	/**
	 * Gates whether the input-language label and combo are placed by layoutComponents; they are
	 * always built.
	 */
	private boolean languageVisible = false;
	private JFileChooser chooser;
	/**
	 * Static cache shared by all instances; getDriveRoots fills it on first call and returns the
	 * same array afterwards.
	 */
	private static File[] roots;
	/**
	 * Created lazily by addDirectoryWithParents the first time a directory's parent is "/".
	 */
	private JLabel volumeLabel = null;
	/**
	 * These three flags are one-shot settings consumed by the next recordDirectoryChange, which
	 * resets them to true, false, true; BackAction and ForwardAction set them just before changing
	 * the directory.
	 */
	private boolean trackBack = true;
	private boolean trackForward = false;
	private boolean clearForward = true;
	/**
	 * Directories to return to with Back; forwardStack holds those Forward returns to.
	 */
	private Stack backStack = new Stack();
	private Stack forwardStack = new Stack();
	private DialogButton newFolderButton;
	private DialogCheckBox createFolderCheckBox;
	public ToolButton upButton;
	public ToolButton openFolderButton;
	public ToolButton backButton;
	public ToolButton forwardButton;
	public ToolButton homeButton;
	public ToolButton favoritesButton;
	public ToolButton goButton;
	private ChoiceComboBox languageComboBox;
	private DialogLabel inputLanguageLabel;
	private String extension;
	/**
	 * One static separator shared by every instance: a 3-pixel-high etched rule with a darker line
	 * at row 0 and a brighter one at row 1, both derived from the parent's background.
	 */
	private static final BasicPanel separator = new BasicPanel() {
		public void paintComponent(Graphics g) {
			super.paintComponent(g);
			Dimension d = getSize();
			g.setColor(getParent().getBackground().darker());
			g.drawLine(0, 0, d.width, 0);
			g.setColor(getParent().getBackground().brighter());
			g.drawLine(0, 1, d.width, 1);
		}

		public Dimension getPreferredSize() {
			return limitHeight(super.getPreferredSize());
		}

		public Dimension getMinimumSize() {
			return limitHeight(super.getMinimumSize());
		}

		public Dimension getSize() {
			return limitHeight(super.getSize());
		}

		// Mutates the Dimension it is given, so any size the layout asks for comes back 3 pixels
		// high; a null Dimension passes through unchanged.
		private Dimension limitHeight(Dimension d) {
			if (d != null)
				d.height = 3;
			return d;
		}
	};
	/**
	 * Shared zero margin applied to every toolbar button.
	 */
	private static final Insets zeroInsets = new Insets(0, 0, 0,0);
	private static int preferredWidth = 500;
	private static int preferredHeight = 300;
	/**
	 * Preferred, minimum and accessory sizes are built once in the static block from the
	 * width/height pairs and returned as the same objects each time.
	 */
	private static Dimension preferredSize;
	private static int minimumWidth = 400;
	private static int minimumHeight = 200;
	private static Dimension minimumSize;
	private static int accessoryWidth = 400;
	private static int accessoryHeight = 100;
	private static Dimension accessorySize;
	/**
	 * True only when both the look and feel name and os.name point at Mac OS X; this selects the
	 * Mac folder-combo model, flat rendering and the synthetic computer root.
	 */
	private static final boolean isMacOs;
	static {
		preferredSize = new Dimension(preferredWidth, preferredHeight);
		minimumSize = new Dimension(minimumWidth, minimumHeight);

		accessorySize = new Dimension(accessoryWidth, accessoryHeight);

		// Both tests must pass: for example, a non-Mac look and feel running on Mac OS X yields
		// false, and the non-Mac DirectoryComboBoxModel path is used.
		isMacOs = UIManager.getLookAndFeel().toString().toLowerCase().indexOf(
				"mac") != -1
				&& System.getProperty("os.name").toLowerCase().indexOf(
						"mac os x") != -1;
		if (isMacOs) {
			macHardDriveIcon = UIManager.getIcon("FileView.hardDriveIcon");
			macComputerIcon = new ImageIcon(ResourceLoader
					.loadImage("com/zerog/ia/designer/images/macosx/computer.png"));
		}
		// Navigation, home, favorites and Go icons load on every platform; goIcon is only used
		// when isMacOs is true.
		upArrowIcon = new ImageIcon(ResourceLoader
				.loadImage("com/zerog/ia/designer/images/triArrowUp.png"));
		leftArrowIcon = new ImageIcon(ResourceLoader
				.loadImage("com/zerog/ia/designer/images/triArrowLeft.png"));
		rightArrowIcon = new ImageIcon(ResourceLoader
				.loadImage("com/zerog/ia/designer/images/triArrowRight.png"));
		downArrowIcon = new ImageIcon(ResourceLoader
				.loadImage("com/zerog/ia/designer/images/triArrowDown.png"));

		homeIcon = new ImageIcon(ResourceLoader
				.loadImage("com/zerog/ia/designer/images/home.png"));
		favoritesIcon = new ImageIcon(ResourceLoader
				.loadImage("com/zerog/ia/designer/images/favorites.png"));

		goIcon = new ImageIcon(ResourceLoader
				.loadImage("com/zerog/ia/designer/images/macosx/goText.png"));

		folderIcon = UIManager.getIcon("FileView.directoryIcon");

		folderText = IAResourceBundle.getValue("Designer.Gui.ZGFileChooser.folder");
	}

	/**
	 * Keeps the chooser passed in; most code reaches it through getFileChooser() instead.
	 */
	public DesignerFileChooserUI(JFileChooser b) {
		super(b);
		this.chooser = b;
	}

	public void installUI(JComponent c) {
		super.installUI(c);
	}

	/**
	 * Removes every child of the chooser, which is the whole tree layoutComponents built; a null
	 * chooser is ignored.
	 */
	public void uninstallComponents(JFileChooser fc) {
		if (fc != null)
			fc.removeAll();
	}

	/**
	 * These accessors touch components created in initComponents, so they need installComponents
	 * to have run first.
	 */
	public void setCreateFolderVisible(boolean b) {
		this.createFolderCheckBox.setVisible(b);
	}

	public boolean isCreateFolderVisible() {
		return this.createFolderCheckBox.isVisible();
	}

	public void setCreateFolderSelected(boolean b) {
		this.createFolderCheckBox.setSelected(b);
	}

	public boolean isCreateFolderSelected() {
		return this.createFolderCheckBox.isSelected();
	}

	/**
	 * Hides or shows the name label and field together so the row never shows one without the
	 * other.
	 */
	public void setFileNameVisible(boolean b) {
		this.fileNameField.setVisible(b);
		this.fileNameLabel.setVisible(b);
	}

	/**
	 * Builds every widget without placing it or wiring listeners. It reads fileNameLabelText,
	 * filesOfTypeLabelText and homeToolTip, so installStrings must have set them before it runs.
	 */
	private void initComponents(JFileChooser fc) {
		// When the static folder text is null or empty, the same bundle key is read again here.
		this.folderLabel = new DialogLabel(folderText != null
				&& !"".equals(folderText) ? folderText
				: IAResourceBundle.getValue("Designer.Gui.ZGFileChooser.folder"));

		// The override clears the action's active flag only while super.setSelectedIndex runs.
		// DirectoryComboBoxAction navigates only while the flag is false, so selections made by
		// index change the directory. Models calling setSelectedItem themselves do not.
		this.directoryComboBox = new JComboBox() {
			public void setSelectedIndex(int index) {
				getDirectoryComboAction(DesignerFileChooserUI.this).setActive(false);
				super.setSelectedIndex(index);
				getDirectoryComboAction(DesignerFileChooserUI.this).setActive(true);
			}
		};
		this.directoryComboBox.putClientProperty(
				"JComboBox.lightweightKeyboardNavigation", "Lightweight");
		this.directoryComboBox.setRenderer(createDirectoryCellRenderer(fc));
		// The Mac model starts empty and is filled by onDirectoryModelChanged on the first
		// directoryChanged event.
		if (isMacOs) {
			this.directoryModel = new DefaultComboBoxModel();
		} else {
			this.directoryModel = createDirectoryComboModel(fc);
		}
		this.directoryComboBox.setModel((ComboBoxModel) this.directoryModel);

		this.upButton = new ToolButton(upArrowIcon);
		this.upButton.setToolTipText(IAResourceBundle
				.getValue("Designer.Gui.ZGFileChooser.upOneFolder"));
		this.upButton.setMargin(zeroInsets);

		this.openFolderButton = new ToolButton(downArrowIcon);
		this.openFolderButton
				.setToolTipText(IAResourceBundle
						.getValue("Designer.Gui.ZGFileChooser.openSelectedFolder"));
		this.openFolderButton.setMargin(zeroInsets);

		this.backButton = new ToolButton(leftArrowIcon);
		this.backButton.setToolTipText(IAResourceBundle
				.getValue("Designer.Gui.ZGFileChooser.goBack"));
		this.backButton.setMargin(zeroInsets);

		this.forwardButton = new ToolButton(rightArrowIcon);
		this.forwardButton.setToolTipText(IAResourceBundle
				.getValue("Designer.Gui.ZGFileChooser.goForward"));
		this.forwardButton.setMargin(zeroInsets);

		// Uses the tooltip set by installStrings and falls back to the bundle key when it is null
		// or empty.
		this.homeButton = new ToolButton(homeIcon);
		this.homeButton
				.setToolTipText(homeToolTip != null && !"".equals(homeToolTip) ? homeToolTip
						: IAResourceBundle
								.getValue("Designer.Gui.ZGFileChooser.home"));
		this.homeButton.setMargin(zeroInsets);

		this.favoritesButton = new ToolButton(favoritesIcon);
		this.favoritesButton.setToolTipText(IAResourceBundle
				.getValue("Designer.Gui.ZGFileChooser.favorites"));
		this.favoritesButton.setMargin(zeroInsets);

		this.pathLabel = new DialogLabel(IAResourceBundle
				.getValue("Designer.Customizer.path"));

		// keeps only the most recently added action listener
		this.locationComboBox = new JComboBox() {
			private ActionListener listener = null;

			public void addActionListener(ActionListener a) {
				if (listener != null)
					removeActionListener(listener);
				listener = a;
				super.addActionListener(a);
			}
		};

		this.locationComboBox.putClientProperty(
				"JComboBox.lightweightKeyboardNavigation", "Lightweight");

		this.locationComboBox.setEditable(true);
		// Passing null to super leaves the default text blank and only applies colors and borders;
		// the text is chosen below. An item that does not contain the selected text is drawn as
		// plain text.
		this.locationComboBox.setRenderer(new DefaultListCellRenderer() {
			public Component getListCellRendererComponent(JList list,
					Object value, int index, boolean isSelected,
					boolean cellHasFocus) {
				super.getListCellRendererComponent(list, null, index,
						isSelected, cellHasFocus);
				Object selectedItem = locationComboBox.getSelectedItem();
				String str = String.valueOf(value);
				// While recordDirectoryChange moves the only entry to the top, nothing is selected.
				if (value == null || selectedItem == null) {
					setText(value == null ? "" : str);
					return this;
				}
				String selected = selectedItem.toString();
				// A bare drive such as "C:" is matched as "C:\" so that it lines up with full
				// paths like "C:\proj".
				if (selected.endsWith(":")) {
					selected += "\\";
				}
				// Position of the selected text inside this item. For example, with "C:\proj"
				// selected, the item "C:\proj\src" gives 0 and is drawn as a single middle label.
				int ix = str.indexOf(selected);
				if (ix < 0) {
					setText(str);
					return this;
				}
				// For a match the cell becomes a panel of up to three labels in grid columns 0, 1
				// and 2: a bold part before the match, the matched part, and the rest. The panel
				// is returned instead of this renderer.
				JPanel panel = new JPanel();

				panel.setOpaque(false);
				panel.setLayout(new GridBagLayout());
				if (isSelected) {
					panel.setBackground(getBackground());
				} else {
					panel.setBackground(list.getBackground());
				}
				String str1 = null;
				String str2 = null;
				String str3 = null;
				if (ix == 0) {
					str2 = str;
				} else {
					ix--;
					if (ix < 0) {
						str3 = str;
					} else {
						str1 = str.substring(0, ix);
						str2 = str.substring(ix, ix + selected.length());
						str3 = str.substring(ix + selected.length(), str
								.length());
					}
					if (str1 != null && !"".equals(str1)) {

						JLabel label = new JLabel(str1);
						if (isSelected) {
							label.setForeground(getForeground());
						} else {
							label.setForeground(list.getForeground());
						}
						addToLayout(panel, label, 0, 0, 0, 1, 0, zeroInsets,
								GridBagConstraints.EAST,
								GridBagConstraints.HORIZONTAL, 0);
						label.setFont(new Font("Dialog", Font.BOLD, 12));
					}
				}
				JLabel label = new JLabel(str2);
				if (isSelected) {
					label.setForeground(getForeground());
				} else {
					label.setForeground(list.getForeground());
				}
				addToLayout(panel, label, 1, 0, 0, 1, 0, zeroInsets,
						GridBagConstraints.EAST,
						GridBagConstraints.HORIZONTAL, 1);
				if (str3 != null && !"".equals(str3)) {
					label = new JLabel(str3);
					if (isSelected) {
						label.setForeground(getForeground());
					} else {
						label.setForeground(list.getForeground());
					}
					addToLayout(panel, label, 2, 0, 1, 1, 0, zeroInsets,
							GridBagConstraints.EAST,
							GridBagConstraints.HORIZONTAL, 1);
				}
				if (isSelected)
					panel.setBackground(Color.red);
				return panel;
			}
		});

		((JTextComponent) this.locationComboBox.getEditor()
				.getEditorComponent()).getDocument().addDocumentListener(
				new DocumentListener() {
					// Any change to the editable text, whether typed or set in code, closes the
					// popup list.
					public void changedUpdate(DocumentEvent e) {
						getLocationComboBox(DesignerFileChooserUI.this).hidePopup();
					}

					public void insertUpdate(DocumentEvent e) {
						getLocationComboBox(DesignerFileChooserUI.this).hidePopup();
					}

					public void removeUpdate(DocumentEvent e) {
						getLocationComboBox(DesignerFileChooserUI.this).hidePopup();
					}
				});

		// Fills the combo from saved preferences; the location action is suppressed inside, so
		// selecting the first entry does not change directory.
		loadRecentFiles(Preferences.getInstance());

		// On Mac the Go button is icon-only. Elsewhere it shows the bundle text, with its mnemonic
		// character parsed out by MnemonicString.
		if (isMacOs) {
			this.goButton = new ToolButton(goIcon);

		} else {
			this.goButton = new ToolButton();
			MnemonicString locationButtonString = new MnemonicString(
					IAResourceBundle.getValue("Designer.Gui.ZGFileChooser.go"));
			this.goButton.setLabel(locationButtonString.toString());
			this.goButton.setMnemonic(locationButtonString.getMnemonicChar());
		}
		this.goButton.setToolTipText(IAResourceBundle
				.getValue("Designer.Gui.ZGFileChooser.goToSpecifiedDirectory"));
		this.goButton.setMargin(zeroInsets);

		this.fileNameLabel = new DialogLabel(fileNameLabelText);

		this.fileNameField = new DesignerTextField();

		this.fileTypeLabel = new DialogLabel(filesOfTypeLabelText);

		this.fileFilterModel = createFileFilterModel();
		this.fileFilterComboBox = new JComboBox(this.fileFilterModel);
		this.fileFilterComboBox.setRenderer(createFileFilterRenderer());
		
		// Both approve and cancel buttons receive the same pair of labels and have uniform sizing
		// turned on.
		String[] buttonLabels = new String[2];
		buttonLabels[0] = getApproveButtonText(fc);
		buttonLabels[1] = this.cancelButtonText;

		MnemonicString newFolderButtonString = new MnemonicString(
				IAResourceBundle.getValue("Designer.Gui.ZGFileChooser.new"));
		this.newFolderButton = new DialogButton(newFolderButtonString
				.toString(), UIManager.getIcon("FileView.directoryIcon"));
		this.newFolderButton.setMnemonic(newFolderButtonString
				.getMnemonicChar());
		this.newFolderButton.setHorizontalTextPosition(SwingConstants.LEFT);

		this.newFolderButton.setToolTipText(IAResourceBundle
				.getValue("Designer.Gui.ZGFileChooser.createNewFolder"));
		this.createFolderCheckBox = new DialogCheckBox(
				IAResourceBundle
						.getValue("Designer.Customizer.ZGFileChooserUI.createEnclosingFolder"));
		// The checkbox state defaults to true and is pushed into the chooser's preview setting at
		// once, so checkbox and chooser agree from the start.
		boolean createFolder = Preferences.getInstance().getBoolean(
					"designer.newproject.dialog.create.folder", true);
		this.createFolderCheckBox.setSelected(createFolder);
		((DesignerFileChooser) fc).setPreviewEnabled(createFolder);
		// MnemonicString separates the display text from its mnemonic character before the button
		// is built.
		MnemonicString approveString = new MnemonicString(
				getApproveButtonText(fc));
		this.approveButton = new DialogButton(approveString
				.toString(), buttonLabels);
		this.approveButton.setMnemonic(approveString
				.getMnemonicChar());
		this.approveButton.setUniformSize(true);
		this.approveButton.setToolTipText(getApproveButtonToolTipText(fc));
		this.cancelButton = new DialogButton(this.cancelButtonText,
				buttonLabels);
		this.cancelButton.setUniformSize(true);
		this.cancelButton.setToolTipText(this.cancelButtonToolTipText);
		MnemonicString cancelString = new MnemonicString(
				this.cancelButtonText);
		this.cancelButton.setText(cancelString.toString());
		this.cancelButton.setMnemonic(cancelString.getMnemonicChar());
		
		// Lists every designer locale by display name and preselects the current designer locale.
		this.languageComboBox = new ChoiceComboBox();
		LocaleEntry[] locales = DesignerLocales.getLocales();
		for (int i = 0; i < locales.length; i++) {
			this.languageComboBox.addItem(locales[i].getDisplayName());
		}
		this.languageComboBox.selectItem(IAResourceBundle.getDesignerLocale()
				.getDisplayName());
		this.inputLanguageLabel = new DialogLabel(IAResourceBundle
				.getValue("Designer.Gui.ZGFileChooser.inputLanguage"));
		
		
	}

	/**
	 * Places components on a GridBagLayout, where a gridwidth of 0 means REMAINDER (to the end of
	 * the row). Rows are the location panel at 0, the file list with accessory at 1, name and
	 * filter fields at 2 with the new-folder button beside them, the separator at 3, and the
	 * button row at 6. Rows 4 and 5 hold nothing and take no height.
	 */
	private void layoutComponents(JFileChooser f) {
		f.setLayout(new GridBagLayout());
		int y = 0;
		Container buttonContainer = new BasicPanel();
		// A 1×4 grid with 10-pixel gaps gives the up, back, forward and open buttons equal widths.
		buttonContainer.setLayout(new GridLayout(1, 4, 10, 0));
		buttonContainer.add(this.upButton);
		buttonContainer.add(this.backButton);
		buttonContainer.add(this.forwardButton);
		buttonContainer.add(this.openFolderButton);

		// Two rows. The first holds the folder label, folder combo, navigation buttons, a spacer,
		// home and favorites. The second holds the path label, the location combo spanning columns
		// 1–4, and the Go button.
		GridBagPanel locationLayout = new GridBagPanel();
		locationLayout.addComponent(this.folderLabel, 0, 0, 1, 1,
				GridBagConstraints.BOTH, new Insets(0, 0, 0, 0),
				GridBagConstraints.WEST, 0.0, 0.0);
		locationLayout.addComponent(this.directoryComboBox, 1, 0, 1, 1,
				GridBagConstraints.HORIZONTAL, new Insets(0, 5, 0, 0),
				GridBagConstraints.WEST, 1.0, 0.0);
		locationLayout.addComponent(buttonContainer, 2, 0, 1, 1,
				GridBagConstraints.NONE, new Insets(0, 10, 0, 0),
				GridBagConstraints.WEST, 0.0, 0.0);
		BasicPanel spacer = new BasicPanel();
		locationLayout.addComponent(spacer, 3, 0, 1, 1,
				GridBagConstraints.HORIZONTAL, new Insets(0, 10, 0, 0),
				GridBagConstraints.WEST, 0.0, 0.0);
		locationLayout.addComponent(this.homeButton, 4, 0, 1, 1,
				GridBagConstraints.NONE, new Insets(0, 10, 0, 0),
				GridBagConstraints.WEST, 0.0, 0.0);
		locationLayout.addComponent(this.favoritesButton, 5, 0, 0, 1,
				GridBagConstraints.NONE, new Insets(0, 10, 0, 0),
				GridBagConstraints.WEST, 0.0, 0.0);

		locationLayout.addComponent(this.pathLabel, 0, 1, 1, 1,
				GridBagConstraints.NONE, new Insets(10, 0, 0, 0),
				GridBagConstraints.WEST, 0.0, 0.0);
		locationLayout.addComponent(this.locationComboBox, 1, 1, 4, 1,
				GridBagConstraints.HORIZONTAL, new Insets(10, 5, 0, 0),
				GridBagConstraints.WEST, 1.0, 0.0);
		locationLayout.addComponent(this.goButton, 5, 1, 0, 1,
				GridBagConstraints.BOTH, new Insets(10, 10, 0, 0),
				GridBagConstraints.WEST, 0.0, 0.0);

		addToLayout(f, locationLayout, 0, y++, 0, 1,
				GridBagConstraints.HORIZONTAL, new Insets(10, 10, 0, 10),
				GridBagConstraints.WEST, 1, 0);

		this.mainPanel = new JPanel(new BorderLayout());
		// The file list panel's minimum size is the 400×100 accessory size, and any accessory
		// panel sits to its east.
		JPanel fileListPanel = createFileListPanel(f);
		fileListPanel.setMinimumSize(accessorySize);
		this.mainPanel.add(fileListPanel, BorderLayout.CENTER);

		// An accessory already set on the chooser is added now; later replacements arrive through
		// onAccessoryChanged.
		this.mainPanel.add(getAccessoryPanel(), BorderLayout.EAST);
		JComponent accessory = f.getAccessory();
		if (accessory != null)
			getAccessoryPanel().add(accessory);

		addToLayout(f, this.mainPanel, 0, y++, 0, 1,
				GridBagConstraints.BOTH, new Insets(10, 10, 0, 10),
				GridBagConstraints.WEST, 1, 1);

		GridBagPanel fileLayout = new GridBagPanel();
		fileLayout.addComponent(this.fileNameLabel, 0, 0, 1, 1,
				GridBagConstraints.NONE, new Insets(0, 0, 10, 0),
				GridBagConstraints.WEST, 0.0, 0.0);
		fileLayout.addComponent(this.fileNameField, 1, 0, 0, 1,
				GridBagConstraints.HORIZONTAL, new Insets(0, 5, 10, 0),
				GridBagConstraints.WEST, 1.0, 0.0);
		fileLayout.addComponent(this.fileTypeLabel, 0, 1, 1, 1,
				GridBagConstraints.NONE, new Insets(0, 0, 0, 0),
				GridBagConstraints.WEST, 0.0, 0.0);
		fileLayout.addComponent(this.fileFilterComboBox, 1, 1, 0, 1,
				GridBagConstraints.HORIZONTAL, new Insets(0, 5, 0, 0),
				GridBagConstraints.WEST, 1.0, 0.0);
		if (this.languageVisible) {
			fileLayout.addComponent(this.inputLanguageLabel, 0, 2, 1, 1,
					GridBagConstraints.NONE, new Insets(5, 0, 0, 0),
					GridBagConstraints.WEST, 0.0, 0.0);
			fileLayout.addComponent(this.languageComboBox, 1, 2, 1, 1,
					GridBagConstraints.NONE, new Insets(5, 5, 0, 0),
					GridBagConstraints.WEST, 1.0, 0.0);
		}
		// The name/filter panel takes only column 0 of row 2 (width 1) so the new-folder button
		// can share that row in column 1, addressed as y - 1.
		addToLayout(f, fileLayout, 0, y++, 1, 1,
				GridBagConstraints.HORIZONTAL, new Insets(10, 10, 0, 0),
				GridBagConstraints.WEST, 1, 0);
		addToLayout(f, this.newFolderButton, 1, y - 1, 0, 1,
				GridBagConstraints.NONE, new Insets(10, 30, 0, 10),
				GridBagConstraints.NORTHEAST, 0, 0);

		GridBagPanel buttonLayout = new GridBagPanel();
		buttonLayout.addComponent(this.createFolderCheckBox, 0, 0, 1, 1,
				GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0),
				GridBagConstraints.WEST, 0.0, 0.0);
		// The checkbox takes its place in the layout but starts hidden; setCreateFolderVisible
		// shows it.
		this.createFolderCheckBox.setVisible(false);
		// This empty panel carries weightx 1 and soaks up spare width, pushing cancel and approve
		// to the right edge.
		buttonLayout.addComponent(new BasicPanel(), 1, 0, 1, 1,
				GridBagConstraints.NONE, new Insets(0, 0, 0, 0),
				GridBagConstraints.WEST, 1.0, 0.0);

		buttonLayout.addComponent(this.cancelButton, 2, 0, 1, 1,
				GridBagConstraints.NONE, new Insets(0, 10, 0, 0),
				GridBagConstraints.EAST, 0.0, 0.0);
		
		buttonLayout.addComponent(this.approveButton, 3, 0, 0, 1,
				GridBagConstraints.NONE, new Insets(0, 10, 0, 0),
				GridBagConstraints.EAST, 0.0, 0.0);
		
		// Trace of y: it is 3 after the name row, becomes 4 here so the separator lands on row 3,
		// then becomes 5, while the button row uses the fixed row 6.
		y++;

		addToLayout(f, separator, 0, y - 1, 0, 1,
				GridBagConstraints.HORIZONTAL, new Insets(10, 10, 0, 10),
				GridBagConstraints.WEST, 1, 0);

		y++;
		addToLayout(f, buttonLayout, 0, 6, 0, 1,
				GridBagConstraints.HORIZONTAL, new Insets(10, 10, 10, 10),
				GridBagConstraints.EAST, 1, 0);
	}
	/**
	 * Must run after layoutComponents, because fileList is only created there in
	 * createFileListPanel and is handed to OpenSelectedFolderAction. getOpenSelectedAction binds
	 * the first list it receives and keeps it.
	 */
	private void addListeners(JFileChooser fc) {
		this.directoryComboBox.addActionListener(this.directoryComboAction);
		
		this.upButton.addActionListener(getChangeToParentDirectoryAction());
		this.openFolderButton.addActionListener(getOpenSelectedAction(this.fileList));
		this.backButton.addActionListener(getBackAction());
		this.forwardButton.addActionListener(getForwardAction());
		this.homeButton.addActionListener(getGoHomeAction());
		this.favoritesButton.addActionListener(getFavoritesAction(this.favoritesButton));
		
		
		
		// Because of the location combo's override, this becomes the only listener it holds that
		// was added through addActionListener.
		this.locationComboBox.addActionListener(this.locationListAction);
		this.goButton.addActionListener(getGoToLocationAction());
		
		this.fileNameField.addActionListener(getApproveSelectionAction());
		// Focusing the name field clears the list selection; in multi-selection mode that also
		// makes the list listener push an empty array into setSelectedFiles.
		this.fileNameField.addFocusListener(new FocusAdapter() {
			public void focusGained(FocusEvent e) {
				getFileList(DesignerFileChooserUI.this).clearSelection();
			}
		});
		
		// The filter model refreshes its filter array from the chooser's choosable-filter change
		// events; uninstallUI removes it again.
		fc.addPropertyChangeListener(this.fileFilterModel);
		
		this.newFolderButton.addActionListener(getNewFolderAction());
		this.createFolderCheckBox.addActionListener(getCreateFolderToggleAction());
		this.approveButton.addActionListener(getApproveAction());
		this.cancelButton.addActionListener(getCancelSelectionAction());
	}

	/**
	 * Order matters: initComponents creates the widgets, layoutComponents places them and creates
	 * fileList, and addListeners needs both.
	 */
	public void installComponents(JFileChooser fc) {
		initComponents(fc);
		layoutComponents(fc);
		addListeners(fc);

	}

	/**
	 * Slots 0 to 14 map to preference keys designer.addfiles.dialog.recent.0 through .14.
	 */
	private static final int RECENT_FILES_MAX_COUNT = 15;
	/**
	 * Does nothing before the location combo exists. Otherwise it empties the combo and reloads
	 * slots in index order, skipping unset keys and paths that no longer exist on disk. For
	 * example, if slots 0 and 2 are set and slot 0's folder was deleted, only slot 2's path is
	 * listed and selected. Suppression stops that selection from navigating.
	 */
	public void loadRecentFiles(Preferences newPref) {
		if (this.locationComboBox == null)
			return;
		this.locationComboBox.removeAllItems();
		if (this.locationListAction != null) {
			this.locationListAction.setSuppressed(true);
		}
		for (int i = 0; i < RECENT_FILES_MAX_COUNT; i++) {
			String aRecent = newPref
					.getString("designer.addfiles.dialog.recent." + i, null);
			if (aRecent == null)
				continue;
			if (!new File(aRecent).exists())
				continue;

			this.locationComboBox.addItem(aRecent);
		}
		if (this.locationComboBox.getItemCount() != 0)
			this.locationComboBox.setSelectedIndex(0);
		if (this.locationListAction != null) {
			this.locationListAction.setSuppressed(false);
		}
	}

	/**
	 * Writes the first min(itemCount, 15) combo items back to keys 0 upward; keys at or above that
	 * count are not touched. It needs installComponents to have created the combo.
	 */
	public void saveRecentFiles(Preferences pref) {
		int count = Math.min(this.locationComboBox.getItemCount(),
				RECENT_FILES_MAX_COUNT);
		for (int i = 0; i < count; i++) {
			pref.setString("designer.addfiles.dialog.recent." + i,
					(String) this.locationComboBox.getItemAt(i));
		}
	}

	/**
	 * Reads label texts, mnemonics, tooltips and accessible names from UIManager; only the home
	 * tooltip comes from the designer resource bundle.
	 */
	public void installStrings(JFileChooser fc) {
		super.installStrings(fc);

		this.fileNameMnemonic = UIManager
				.getInt("FileChooser.fileNameLabelMnemonic");
		this.fileNameLabelText = UIManager
				.getString("FileChooser.fileNameLabelText");
		this.filesOfTypeMnemonic = UIManager
				.getInt("FileChooser.filesOfTypeLabelMnemonic");
		this.filesOfTypeLabelText = UIManager
				.getString("FileChooser.filesOfTypeLabelText");
		this.upFolderToolTip = UIManager
				.getString("FileChooser.upFolderToolTipText");
		this.upFolderAccessibleName = UIManager
				.getString("FileChooser.upFolderAccessibleName");
		this.homeToolTip = IAResourceBundle
				.getValue("Designer.Gui.ZGFileChooser.home");
		this.homeAccessibleName = UIManager
				.getString("FileChooser.homeFolderAccessibleName");
		this.newFolderToolTip = UIManager
				.getString("FileChooser.newFolderToolTipText");
		this.newFolderAccessibleName = UIManager
				.getString("FileChooser.newFolderAccessibleName");
		this.listViewToolTip = UIManager
				.getString("FileChooser.listViewButtonToolTipText");
		this.listViewAccessibleName = UIManager
				.getString("FileChooser.listViewButtonAccessibleName");
		this.detailsViewToolTip = UIManager
				.getString("FileChooser.detailsViewButtonToolTipText");
		this.detailsViewAccessibleName = UIManager
				.getString("FileChooser.detailsViewButtonAccessibleName");
	}

	/**
	 * Builds the file list on the base class's directory model. Selection modes 2 and 0 are
	 * ListSelectionModel's MULTIPLE_INTERVAL_SELECTION and SINGLE_SELECTION, matching the
	 * chooser's multi-selection setting.
	 */
	public JPanel createFileListPanel(JFileChooser fc) {
		JPanel fileListPanel = new JPanel(new BorderLayout());

		this.fileList = new JList();
		this.fileList.setCellRenderer(new FileCellRenderer());

		if (fc.isMultiSelectionEnabled()) {
			this.fileList.setSelectionMode(2);
		} else {
			this.fileList.setSelectionMode(0);
		}
		this.fileList.setModel(getModel());

		this.fileList.addListSelectionListener(new ListSelectionListener() {
			public void valueChanged(ListSelectionEvent e) {

				// Adjusting events during a drag are ignored. When something is selected,
				// setSelectedFile runs with DesignerFileChooser's updating-directory flag on, and
				// the flag is turned off right after.
				if (!e.getValueIsAdjusting()) {
					JFileChooser fc = getFileChooser();
					JList list = (JList) e.getSource();
					File f = (File) list.getSelectedValue();
					if (f != null) {
						((DesignerFileChooser) fc)
								.setUpdatingDirectory(true);
						fc.setSelectedFile(f);
						((DesignerFileChooser) fc)
								.setUpdatingDirectory(false);
					}

					// In multi-selection mode every selected value is copied into a File array;
					// three selected rows, for example, replace the chooser's selection with a
					// three-element array.
					if (fc.isMultiSelectionEnabled()) {
						Object objs[] = list.getSelectedValues();
						if (objs != null) {
							File[] files = new File[objs.length];

							for (int i = 0; i < objs.length; i++) {
								files[i] = (File) objs[i];
							}
							fc.setSelectedFiles(files);
						}

					}
				}
			}
		});
		// The base class's double-click listener handles opening folders and approving files on
		// double click.
		this.fileList.addMouseListener(createDoubleClickListener(fc,
				this.fileList));

		// The open-folder button is enabled only when the first selected value is a directory.
		// mouseReleased repeats the check so the state follows drag selections. A disabled button
		// that has focus passes it on.
		this.fileList.addMouseListener(new MouseAdapter() {
			public void mouseClicked(MouseEvent e) {
				File f = (File) getFileList(DesignerFileChooserUI.this).getSelectedValue();
				if (f == null)
					openFolderButton.setEnabled(false);
				else
					openFolderButton.setEnabled(f.isDirectory());
				if (!openFolderButton.isEnabled() && openFolderButton.hasFocus())
					openFolderButton.transferFocus();
			}

			public void mouseReleased(MouseEvent e) {
				mouseClicked(e);
			}
		});

		JScrollPane scroller = new JScrollPane(this.fileList);
		fileListPanel.add(scroller, BorderLayout.CENTER);

		return fileListPanel;

	}

	/**
	 * Detaches this delegate's listeners from its own components before the base class uninstalls
	 * the rest.
	 */
	public void uninstallUI(JComponent c) {

		c.removePropertyChangeListener(this.fileFilterModel);

		this.cancelButton.removeActionListener(getCancelSelectionAction());
		this.approveButton.removeActionListener(getApproveSelectionAction());
		this.fileNameField.removeActionListener(getApproveSelectionAction());

		this.directoryComboBox.removeActionListener(this.directoryComboAction);
		this.locationComboBox.removeActionListener(this.locationListAction);
		this.upButton.removeActionListener(getChangeToParentDirectoryAction());
		this.openFolderButton
				.removeActionListener(getOpenSelectedAction(this.fileList));
		this.backButton.removeActionListener(getBackAction());
		this.forwardButton.removeActionListener(getForwardAction());
		this.homeButton.removeActionListener(getGoHomeAction());
		this.favoritesButton
				.removeActionListener(getFavoritesAction(this.favoritesButton));
		this.goButton.removeActionListener(getGoToLocationAction());

		this.newFolderButton.removeActionListener(getNewFolderAction());

		super.uninstallUI(c);
	}

	/**
	 * Returns the shared static Dimension objects built in the static block rather than new ones.
	 */
	public Dimension getPreferredSize(JComponent c) {
		return preferredSize;
	}


	public Dimension getMinimumSize(JComponent c) {
		return minimumSize;
	}


	/**
	 * 2147483647 is Integer.MAX_VALUE in both directions, so the chooser has no maximum size.
	 */
	public Dimension getMaximumSize(JComponent c) {
		return new Dimension(2147483647,2147483647);
	}

	/**
	 * Mirrors the chooser's selected file into the list. If the file is in the current listing it
	 * is selected, scrolled into view, and the open button follows whether it is a directory.
	 * Otherwise the list selection is cleared and the button is disabled.
	 */
	public void updateSelection() {
		JFileChooser fc = getFileChooser();
		File f = fc.getSelectedFile();
		if (f != null && getModel().contains(f)) {
			this.openFolderButton.setEnabled(f.isDirectory());
			this.fileList.setSelectedIndex(getModel().indexOf(f));
			this.fileList.ensureIndexIsVisible(this.fileList.getSelectedIndex());
		} else {
			this.openFolderButton.setEnabled(false);

			this.fileList.clearSelection();
		}

		if (!this.openFolderButton.isEnabled() && this.openFolderButton.hasFocus())
			this.openFolderButton.transferFocus();
	}

	/**
	 * Only save dialogs copy a newly selected non-directory's name into the name field; a null
	 * selection clears the field in any dialog type.
	 */
	private void onSelectedFileChanged(PropertyChangeEvent evt) {
		File f = (File) evt.getNewValue();
		JFileChooser fc = getFileChooser();
		if (f != null) {
			if (fc.getDialogType() == JFileChooser.SAVE_DIALOG && !f.isDirectory())
				setFileName(getFileChooser().getName(f));
		} else
			setFileName(null);
		updateSelection();
	}

	/**
	 * The non-Mac path for directory changes. The combo model swaps its previous ancestor entries
	 * for those of the new directory. Up is enabled only when a parent exists, so a root such as
	 * "C:\" leaves it disabled.
	 */
	private void onDirectoryChanged(PropertyChangeEvent evt) {
		clearIconCache();
		this.fileList.clearSelection();
		JFileChooser fc = getFileChooser();
		File currentDirectory = fc.getCurrentDirectory();
		this.openFolderButton.setEnabled(false);
		if (currentDirectory != null) {
			((DirectoryComboBoxModel) this.directoryModel).addDirectory((DirectoryComboBoxModel) this.directoryModel,
					currentDirectory);
			if (currentDirectory.getParent() != null)
				this.upButton.setEnabled(true);
			else {
				this.upButton.setEnabled(false);
			}
		}
		if (!this.openFolderButton.isEnabled() && this.openFolderButton.hasFocus())
			this.openFolderButton.transferFocus();
		if (!this.upButton.isEnabled() && this.upButton.hasFocus())
			this.upButton.transferFocus();
	}

	/**
	 * The Mac path: a fresh DefaultComboBoxModel is filled each time, starting with the current
	 * directory. DefaultComboBoxModel selects the first element added, so the current directory
	 * shows as selected. Up is disabled once that is the computer root.
	 */
	private void onDirectoryModelChanged(PropertyChangeEvent evt) {
		clearIconCache();
		this.fileList.clearSelection();
		JFileChooser fc = getFileChooser();
		File currentDirectory = fc.getCurrentDirectory();
		this.openFolderButton.setEnabled(false);

		this.directoryModel = new DefaultComboBoxModel();

		addDirectoryWithParents(currentDirectory);

		this.directoryComboBox.setModel((ComboBoxModel) this.directoryModel);
		this.upButton.setEnabled((!(((DefaultComboBoxModel) this.directoryModel)
				.getSelectedItem() instanceof ComputerRoot)));
		if (!this.openFolderButton.isEnabled() && this.openFolderButton.hasFocus())
			this.openFolderButton.transferFocus();
		if (!this.upButton.isEnabled() && this.upButton.hasFocus())
			this.upButton.transferFocus();
	}

	/**
	 * Both filter and selection changes drop the icon cache and clear the list selection.
	 */
	private void onFileFilterChanged(PropertyChangeEvent evt) {
		clearIconCache();
		this.fileList.clearSelection();
	}

	private void onFileSelectionChanged(PropertyChangeEvent evt) {
		clearIconCache();
		this.fileList.clearSelection();
	}

	/**
	 * Switching multi-selection off also clears both the list selection and the chooser's
	 * selected-files array.
	 */
	private void onMultiSelectionChanged(PropertyChangeEvent evt) {
		JFileChooser fc = getFileChooser();
		if (fc.isMultiSelectionEnabled())
			this.fileList.setSelectionMode(2);
		else {
			this.fileList.setSelectionMode(0);
			this.fileList.clearSelection();
			fc.setSelectedFiles(null);
		}
	}

	/**
	 * Removes the previous accessory, if any, and centers the new one; nothing happens before the
	 * accessory panel exists.
	 */
	private void onAccessoryChanged(PropertyChangeEvent evt) {
		if (getAccessoryPanel() != null) {
			if (evt.getOldValue() != null) {
				getAccessoryPanel().remove((JComponent) evt.getOldValue());
			}
			JComponent accessory = (JComponent) evt.getNewValue();
			if (accessory != null)
				getAccessoryPanel().add(accessory, BorderLayout.CENTER);
		}
	}

	/**
	 * Text, tooltip and mnemonic are all refreshed because each can depend on the dialog type and
	 * the approve text.
	 */
	private void onApproveTextChanged(PropertyChangeEvent evt) {
		JFileChooser fc = getFileChooser();
		this.approveButton.setText(getApproveButtonText(fc));
		this.approveButton.setToolTipText(getApproveButtonToolTipText(fc));
		this.approveButton
				.setMnemonic(getApproveButtonMnemonic(fc));
	}

	private void onDialogTypeChanged(PropertyChangeEvent evt) {
		JFileChooser fc = getFileChooser();
		this.approveButton.setText(getApproveButtonText(fc));
		this.approveButton.setToolTipText(getApproveButtonToolTipText(fc));
		this.approveButton
				.setMnemonic(getApproveButtonMnemonic(fc));
	}

	private void onApproveMnemonicChanged(PropertyChangeEvent evt) {
		this.approveButton.setMnemonic(getApproveButtonMnemonic(getFileChooser()));
	}

	/**
	 * Routes each chooser property change by name to one of the handlers above; unknown names are
	 * ignored.
	 */
	public PropertyChangeListener createPropertyChangeListener(
			JFileChooser fc) {
		return new PropertyChangeListener() {
			public void propertyChange(PropertyChangeEvent evt) {
				String prop = evt.getPropertyName();
				if (prop.equals("SelectedFileChangedProperty"))
					onSelectedFileChanged(evt);
				else if (prop.equals("directoryChanged")) {
					// The model type tells the platform apart: a DirectoryComboBoxModel is updated
					// in place, while the Mac DefaultComboBoxModel is rebuilt.
					if (getDirectoryModel(DesignerFileChooserUI.this) instanceof DirectoryComboBoxModel) {
						onDirectoryChanged(evt);
					} else
						onDirectoryModelChanged(evt);
				} else if (prop.equals("fileFilterChanged"))
					onFileFilterChanged(evt);
				else if (prop.equals("fileSelectionChanged"))
					onFileSelectionChanged(evt);
				else if (prop.equals("MultiSelectionEnabledChangedProperty"))
					onMultiSelectionChanged(evt);
				else if (prop.equals("AccessoryChangedProperty"))
					onAccessoryChanged(evt);
				else if (prop.equals("ApproveButtonTextChangedProperty"))
					onApproveTextChanged(evt);
				else if (prop.equals("DialogTypeChangedProperty"))
					onDialogTypeChanged(evt);
				else if (prop.equals("ApproveButtonMnemonicChangedProperty"))
					onApproveMnemonicChanged(evt);
			}
		};
	}

	public void ensureFileIsVisible(JFileChooser fc, File f) {
		if (getModel().contains(f)) {
			this.fileList.ensureIndexIsVisible(getModel().indexOf(f));
		}
	}

	/**
	 * Invalidating and then validating the file cache forces the current directory listing to be
	 * reread.
	 */
	public void rescanCurrentDirectory(JFileChooser fc) {
		getModel().invalidateFileCache();
		getModel().validateFileCache();
	}

	/**
	 * Returns null before installComponents has created the field; setFileName is likewise a no-op
	 * then.
	 */
	public String getFileName() {
		if (this.fileNameField != null)
			return this.fileNameField.getText();
		return null;
	}

	public void setFileName(String filename) {
		if (this.fileNameField != null)
			this.fileNameField.setText(filename);
	}

	public String getDirectoryName() {
		return null;
	}

	public void setDirectoryName(String dirname) {
	}

	public DirectoryCellRenderer createDirectoryCellRenderer(JFileChooser fc) {
		return new DirectoryCellRenderer();
	}

	public DirectoryComboBoxModel createDirectoryComboModel(JFileChooser fc) {
		return new DirectoryComboBoxModel();
	}

	/** Icon drawn with a left indent of ten pixels per level. */
	class IndentIcon implements Icon {
		public Icon icon;
		public int indent;

		public IndentIcon() {
			this.icon = null;
			this.indent = 0;
		}

		/**
		 * Assumes icon has been set; DirectoryCellRenderer assigns it before every use.
		 */
		public void paintIcon(Component c, Graphics g, int x, int y) {
			this.icon.paintIcon(c, g, x + this.indent * 10, y);
		}

		public int getIconWidth() {
			return this.icon.getIconWidth() + this.indent * 10;
		}

		public int getIconHeight() {
			return this.icon.getIconHeight();
		}
	}

	/** Pseudo directory standing for the whole computer on Mac OS X. */
	class ComputerRoot extends File {
		public String displayName = "";

		public ComputerRoot(String pDisplayName) {
			super("/");
			this.displayName = pDisplayName;
		}

		public String getPath() {
			return "//" + this.displayName;
		}

		public String getCanonicalPath() {
			return "/";
		}

		public String getAbsolutePath() {
			return "/";
		}

		public String toString() {
			return super.getPath();
		}

		public String getName() {
			return this.displayName;
		}

		public boolean isDirectory() {
			return true;
		}

		public boolean isFile() {
			return false;
		}

		public boolean exists() {
			return true;
		}

		/**
		 * On Mac the children are "/" followed by each /Volumes entry. Volumes A and B, for
		 * example, give ["/", "/Volumes/A", "/Volumes/B"]. Other platforms get null.
		 */
		public String[] list() {
			if (isMacOs()) {
				File volumesFile = new File("/Volumes");
				String[] volumes = volumesFile.list();
				String[] paths = new String[volumes.length + 1];
				paths[0] = "/";
				for (int i = 0; i < volumes.length; i++) {
					paths[i + 1] = "/Volumes/" + volumes[i];
				}
				return paths;
			}
			return null;
		}

		public String getParent() {
			return null;
		}
	}

	/**
	 * Renders folder-combo entries with the chooser's name and icon, indented by depth on non-Mac
	 * platforms.
	 */
	class DirectoryCellRenderer extends DefaultListCellRenderer {
		public DesignerFileChooserUI.IndentIcon indentedIcon;

		public DirectoryCellRenderer() {
			this.indentedIcon = new IndentIcon();
		}

		public Component getListCellRendererComponent(JList list, Object value,
				int index, boolean isSelected, boolean cellHasFocus) {
			super.getListCellRendererComponent(list, value, index, isSelected,
					cellHasFocus);

			File currentDirectory = (File) value;

			int level = 0;

			// On Mac isTopLevel is true, which skips the depth count below, so Mac entries are
			// never indented.
			boolean isTopLevel = isMacOs;

			if (currentDirectory == null) {
				setText("");
				return this;
			}
			String name = DesignerFileChooserUI.this.getFileChooser().getName(
					currentDirectory);

			String parentDir = currentDirectory.getParent();
			if (parentDir == null)
				parentDir = "";
			// On Mac an entry with no parent is labelled either as the computer (for ComputerRoot)
			// or with the root volume's name.
			if (isMacOs && parentDir.trim().equals("")) {
				if (currentDirectory instanceof ComputerRoot) {
					setText(IAResourceBundle
							.getValue("Designer.Gui.ZGFileChooser.computer"));
				} else {
					setText(Platform.getRootVolumeName());
				}
			} else {
				setText(name);
			}

			// Index -1 is the closed combo's own display, which stays unindented. In the popup,
			// "C:\a\b" walks up through "C:\a" to "C:\" and gets level 2.
			if (!isTopLevel && index != -1) {
				for (File dirObj = currentDirectory; dirObj.getParent() != null; dirObj = DesignerFileChooserUI.this
						.getFileChooser().getFileSystemView().createFileObject(
								dirObj.getParent())) {
					level++;
				}
			}

			Icon icon;
			// Mac top-level folders and direct /Volumes children use the computer icon for
			// ComputerRoot and the chooser's icon for the rest.
			if (isMacOs && currentDirectory.isDirectory()
					&& (parentDir.trim().equals("") || parentDir.trim().equalsIgnoreCase("/Volumes"))) {
				if (currentDirectory instanceof DesignerFileChooserUI.ComputerRoot) {
					icon = getComputerIcon();
				} else {
					icon = DesignerFileChooserUI.this.getFileChooser().getIcon(
							currentDirectory);
				}
			} else {
				icon = DesignerFileChooserUI.this.getFileChooser().getIcon(currentDirectory);
			}

			this.indentedIcon.icon = icon;
			this.indentedIcon.indent = level;
			setIcon(this.indentedIcon);
			return this;
		}
	}

	/**
	 * Lists permanent entries (drive roots, then file-system roots) plus a temporary run of
	 * ancestors for the current directory, which is replaced whenever another directory is added.
	 */
	protected class DirectoryComboBoxModel extends AbstractListModel implements ComboBoxModel {
		public Vector entries = new Vector();
		public int insertIndex = -1;
		public int insertCount = 0;
		public File selected = null;

		public DirectoryComboBoxModel() {
			File[] baseFolders = DesignerFileChooserUI.getDriveRoots();
			for (int i = 0; i < baseFolders.length; ++i) {
				this.entries.addElement(baseFolders[i]);
			}

			baseFolders = DesignerFileChooserUI.this.getFileChooser().getFileSystemView()
					.getRoots();
			for (int i = 0; i < baseFolders.length; ++i) {
				this.entries.addElement(baseFolders[i]);
			}

			File currentDir = DesignerFileChooserUI.this.getFileChooser()
					.getCurrentDirectory();
			if (currentDir != null) {
				addDirectoryEntries(currentDir);
			}
		}

		/**
		 * Removes insertCount elements, each time at insertIndex + 1 as the vector shifts left,
		 * then resets the bookkeeping and selection.
		 */
		private void clearTemporaryEntries() {
			if (this.insertIndex >= 0) {
				for (int i = this.insertIndex; i < this.insertIndex
						+ this.insertCount; ++i) {
					this.entries.removeElementAt(this.insertIndex + 1);
				}
			}
			this.insertIndex = -1;
			this.insertCount = 0;
			this.selected = null;
		}

		/**
		 * Example: entries [C:\] and dir C:\a\b. The walk collects C:\a\b and C:\a and stops at
		 * root C:\, found at index 0. Each is inserted at index 1, giving [C:\, C:\a, C:\a\b],
		 * with insertCount 2 and C:\a\b selected. An IOException from canonicalising leaves the
		 * model unchanged.
		 */
		private void addDirectoryEntries(File dir) {
			if (dir == null)
				return;

			if (this.selected != null) {
				clearTemporaryEntries();
			}

			Object directory = null;
			try {
				directory = DesignerFileChooserUI.this.getFileChooser().getFileSystemView()
						.createFileObject(dir.getCanonicalPath());
			} catch (IOException e) {
				return;
			}

			File parentFolder = (File) directory;
			Vector entriesToAdd = new Vector(10);
			// The walk stops at a file with no parent or one FileUtil reports as root. An ancestor
			// already listed moves insertIndex; the highest such ancestor wins.
			while ((parentFolder.getParent() != null)
					&& (!(FileUtil.isRoot(parentFolder)))) {
				if (this.entries.contains(parentFolder))
					this.insertIndex = this.entries.indexOf(parentFolder);
				else
					entriesToAdd.addElement(parentFolder);
				parentFolder = DesignerFileChooserUI.this.getFileChooser()
						.getFileSystemView().createFileObject(
								parentFolder.getParent());
			}
			this.insertCount = entriesToAdd.size();
			// If no ancestor was listed during the walk, the root it stopped on anchors the
			// insert; failing that, insertIndex stays -1 and the entries go at the front.
			if ((this.insertIndex < 0) && (this.entries.contains(parentFolder))) {
				this.insertIndex = this.entries.indexOf(parentFolder);
			}

			// Entries are collected deepest first and each goes in at the same position, so they
			// end up ordered from shallowest to deepest below the anchor.
			for (int i = 0; i < entriesToAdd.size(); ++i) {
				this.entries.insertElementAt(entriesToAdd.elementAt(i),
						this.insertIndex + 1);
			}
			setSelectedItem(directory);
		}

		/**
		 * Only records the selection and repaints with range -1,-1; it never changes the chooser's
		 * directory.
		 */
		public void setSelectedItem(Object selectedDirectory) {
			this.selected = ((File) selectedDirectory);
			fireContentsChanged(this, -1, -1);
		}

		public Object getSelectedItem() {
			return this.selected;
		}

		public int getSize() {
			return this.entries.size();
		}

		public Object getElementAt(int index) {
			return this.entries.elementAt(index);
		}

		public void fireContentsChanged(Object source, int index0, int index1) {
			super.fireContentsChanged(source, index0, index1);
		}

		public void addDirectory(DesignerFileChooserUI.DirectoryComboBoxModel model, File dir) {
			model.addDirectoryEntries(dir);
		}
	}

	/**
	 * Lazily fills the static roots cache. Only on Windows with a Java version string starting
	 * "1.5" are drive letters probed; every other platform gets an empty array, so the folder
	 * combo then starts with file-system roots alone.
	 */
	public static File[] getDriveRoots() {
		if (roots == null)
			if ((Platform.IS_WINDOWS)
					&& (System.getProperty("java.version").startsWith("1.5"))) {
				Vector reportRoots = new Vector();

				StringBuffer driveRoot = new StringBuffer();
				// Tries "a:\" up to "y:\" (the loop stops before 'z') and keeps those for which
				// exists() is true.
				for (char c = 'a'; c < 'z'; c += 1) {
					driveRoot.delete(0, driveRoot.length());
					driveRoot.append(c).append(':').append('\\');

					File tempRoot = new File(driveRoot.toString());
					if (tempRoot.exists()) {
						reportRoots.addElement(tempRoot);
					}
				}
				roots = new File[reportRoots.size()];
				for (int i = 0; i < reportRoots.size(); i++)
					roots[i] = ((File) reportRoots.elementAt(i));
			} else {
				roots = new File[0];
			}
		return roots;
	}

	/**
	 * Adds dir and then its ancestors, deepest first. On Mac, /Users/x gives [/Users/x, /Users, /,
	 * computer root], while /Volumes/Disk stops at the /Volumes parent and gives [/Volumes/Disk,
	 * computer root].
	 */
	private void addDirectoryWithParents(File dir) {
		((DefaultComboBoxModel) this.directoryModel).addElement(dir);
		String s = dir.getParent();
		if (isMacOs) {
			if (s != null && s.equalsIgnoreCase("/Volumes"))
				s = null;
		}
		if (s != null) {
			addDirectoryWithParents(new File(s));
			// Reaching a parent of "/" also creates the volume label if needed and sets its text.
			if (s.equals("/")) {
				if (this.volumeLabel == null)
					this.volumeLabel = new JLabel();
				this.volumeLabel.setText(IAResourceBundle
						.getValue("Designer.Gui.ZGFileChooser.zgVolumeLabel"));

			}
		} else if (isMacOs && !(dir instanceof ComputerRoot)) {
			((DefaultComboBoxModel) this.directoryModel)
					.addElement(new ComputerRoot(IAResourceBundle
							.getValue("Designer.Gui.ZGFileChooser.computer")));

		}
	}

	public FilterCellRenderer createFileFilterRenderer() {
		return new FilterCellRenderer();
	}

	public FilterComboBoxModel createFileFilterModel() {
		return new FilterComboBoxModel();
	}

	public JButton getApproveButton(JFileChooser fc) {
		return this.approveButton;
	}

	/**
	 * Shows each filter's description; a null value keeps whatever default text super set.
	 */
	public class FilterCellRenderer extends DefaultListCellRenderer {
		public FilterCellRenderer() {
		}

		public Component getListCellRendererComponent(JList list, Object value,
				int index, boolean isSelected, boolean cellHasFocus) {
			super.getListCellRendererComponent(list, value, index, isSelected,
					cellHasFocus);
			FileFilter filter = (FileFilter) value;
			if (filter != null) {
				setText(filter.getDescription());
			}
			return this;
		}
	}

	/**
	 * Exposes the chooser's choosable filters as combo items, while the selected filter itself
	 * lives in the chooser; propertyChange swaps in the new filter array and repaints.
	 */
	protected class FilterComboBoxModel extends AbstractListModel implements ComboBoxModel,
			PropertyChangeListener {
		public FileFilter[] filters;

		public FilterComboBoxModel() {
			this.filters = DesignerFileChooserUI.this.getFileChooser()
					.getChoosableFileFilters();
		}

		public void propertyChange(PropertyChangeEvent e) {
			String prop = e.getPropertyName();
			if (prop == "ChoosableFileFilterChangedProperty") {
				this.filters = ((FileFilter[]) (FileFilter[]) e.getNewValue());
				fireContentsChanged(this, -1, -1);
			}
		}

		/**
		 * Selecting a filter sets it on the chooser; a null selection is ignored.
		 */
		public void setSelectedItem(Object filter) {
			if (filter != null) {
				DesignerFileChooserUI.this.getFileChooser()
						.setFileFilter((FileFilter) filter);
				fireContentsChanged(this, -1, -1);
			}
		}

		/**
		 * Has a side effect: a current filter that is not among the choosable filters is added to
		 * them before the current filter is returned.
		 */
		public Object getSelectedItem() {
			FileFilter currentFilter = DesignerFileChooserUI.this.getFileChooser()
					.getFileFilter();
			boolean found = false;
			if (currentFilter != null) {
				for (int i = 0; i < this.filters.length; i++) {
					if (this.filters[i] == currentFilter) {
						found = true;
					}
				}
				if (found == false) {
					DesignerFileChooserUI.this.getFileChooser().addChoosableFileFilter(
							currentFilter);
				}
			}
			return DesignerFileChooserUI.this.getFileChooser().getFileFilter();
		}

		public int getSize() {
			if (this.filters != null) {
				return this.filters.length;
			}
			return 0;
		}

		/**
		 * An index past the end returns the chooser's current filter instead of failing; a null
		 * filter array yields null.
		 */
		public Object getElementAt(int index) {
			if (index > getSize() - 1) {
				return DesignerFileChooserUI.this.getFileChooser().getFileFilter();
			}
			if (this.filters != null) {
				return this.filters[index];
			}
			return null;
		}
	}

	/**
	 * Passes false for cellHasFocus so list cells never draw a focus border, and shows the
	 * chooser's name and icon for each file.
	 */
	protected class FileCellRenderer extends DefaultListCellRenderer {
		public FileCellRenderer() {
		}

		public Component getListCellRendererComponent(JList list, Object value,
				int index, boolean isSelected, boolean cellHasFocus) {
			super.getListCellRendererComponent(list, value, index, isSelected,
					false);
			File file = (File) value;
			String fileName = DesignerFileChooserUI.this.getFileChooser().getName(file);
            // On Mac the parentless "/" directory is labelled with the root volume name instead of
            // "/".
            if (isMacOs && file.isDirectory() && file.getParent()== null && "/".equals(fileName)) {
            	setText(Platform.getRootVolumeName());
            	}
            else
				setText(fileName);
			setIcon(DesignerFileChooserUI.this.getFileChooser().getIcon(file));
			return this;
		}
	}

	/**
	 * Navigates to a typed or picked path. On Windows a bare drive such as "D:" becomes "D:\". A
	 * path that is not an existing directory only beeps. The location action is suppressed
	 * throughout so the resulting combo updates do not navigate again. A null path does nothing.
	 */
	private void changeDirectoryByPath(String path) {
		if (path != null) {
			this.locationListAction.setSuppressed(true);
			if (Platform.IS_WINDOWS) {
				if (path.endsWith(":"))
					path += '\\';
			}
			File dir = new File(path);
			if (dir.exists() && dir.isDirectory()) {
				getFileChooser().setCurrentDirectory(dir);
			} else {
				toolkit.beep();
			}
			this.locationListAction.setSuppressed(false);
		}
	}

	/**
	 * Empties both stacks without touching the back and forward buttons; their enabled state is
	 * next updated by recordDirectoryChange.
	 */
	public void clearHistory() {
		this.backStack.removeAllElements();
		this.forwardStack.removeAllElements();
	}

	/**
	 * Example: visiting A, B, C leaves back=[A, B]. Back pops B with trackForward set, so the next
	 * call pushes C onto forward. Forward then pops C with clearForward off, so B is pushed back
	 * without clearing forward. A move to the same directory records nothing.
	 */
	public synchronized void recordDirectoryChange(File oldDir, File newDir) {
		if (newDir.equals(oldDir))
			oldDir = null;
		if ((oldDir != null) && (this.trackBack)) {
			this.backStack.push(oldDir);
			if (this.clearForward) {
				this.forwardStack.removeAllElements();
			}
		}
		this.backButton.setEnabled(!this.backStack.empty());

		if ((oldDir != null) && (this.trackForward)) {
			this.forwardStack.push(oldDir);
		}
		this.forwardButton.setEnabled(!this.forwardStack.empty());
		if (!this.forwardButton.isEnabled() && this.forwardButton.hasFocus())
			this.forwardButton.transferFocus();
		if (!this.backButton.isEnabled() && this.backButton.hasFocus())
			this.backButton.transferFocus();

		// The new directory's display path is moved to the top of the recent list: any existing
		// copy is removed first, so the list holds no duplicates.
		String currItem = FileUtil
				.toDisplayPath(newDir);

		this.locationListAction.setSuppressed(true);

		this.locationComboBox.removeItem(currItem);
		this.locationComboBox.insertItemAt(currItem, 0);
		this.locationComboBox.setSelectedIndex(0);

		this.locationListAction.setSuppressed(false);

		this.trackBack = true;
		this.trackForward = false;
		this.clearForward = true;
	}

	public Action getGoToLocationAction() {
		return this.goToLocationAction;
	}

	public Action getNewFolderAction() {
		return this.newFolderAction;
	}

	/**
	 * Created on first call and bound to the list given then; later calls return the same action
	 * whatever list they pass.
	 */
	public Action getOpenSelectedAction(JList list) {
		if (this.openSelectedAction == null) {
			this.openSelectedAction = new OpenSelectedFolderAction(list);
		}
		return this.openSelectedAction;
	}

	public Action getBackAction() {
		return this.backAction;
	}

	public Action getForwardAction() {
		return this.forwardAction;
	}

	public Action getGoHomeAction() {
		return this.goHomeAction;
	}

	/**
	 * Also lazy: the menu is built when the action is first created for a button, and later calls
	 * reuse it.
	 */
	public Action getFavoritesAction(JButton button) {
		if (this.favoritesAction == null) {
			this.favoritesAction = new FavoritesAction(button);
		}
		return this.favoritesAction;
	}

	public Action getCreateFolderToggleAction() {
		return this.createFolderToggleAction;
	}

	public Action getApproveAction() {
		return this.approveAction;
	}

	public Action getChangeToParentDirectoryAction() {
		return this.parentDirectoryAction;
	}

	/**
	 * Each delegate owns its own action instances, so adding and removing listeners in
	 * addListeners and uninstallUI refers to the same objects.
	 */
	public Action goToLocationAction = new GoToLocationAction();

	public Action newFolderAction = new NewFolderDialogAction();

	public Action openSelectedAction = null;

	public Action backAction = new BackAction();

	public Action forwardAction = new ForwardAction();

	public Action goHomeAction = new HomeDirectoryAction();

	public Action favoritesAction = null;

	public Action createFolderToggleAction = new CreateFolderToggleAction();

	public Action approveAction = new ApproveAction();

	public Action parentDirectoryAction = new ParentFolderAction();

	public static final GridBagConstraints constraints = new GridBagConstraints();

	/**
	 * Thin wrapper over GridBagUtil.addComponent with the same argument order; a gridwidth of 0
	 * means REMAINDER.
	 */
	public static void addToLayout(Container container,
			Component component, int gridx, int gridy, int gridwidth, int gridheight,
			int fill, Insets insets, int anchor, int weightx, int weighty) {

		GridBagUtil.addComponent(container, component, gridx, gridy, gridwidth, gridheight, fill,
				insets, anchor, weightx, weighty);

	}

	/**
	 * On Mac, a directory with no parent or one whose parent is /Volumes moves up to a fresh
	 * computer root. Elsewhere the parent is used only when the current directory has a non-blank
	 * name and a parent, so roots do nothing.
	 */
	protected class ParentFolderAction extends AbstractAction {
		public ParentFolderAction() {
			super();
		}

		public void actionPerformed(ActionEvent e) {
			if (isMacOs && getFileChooser().getCurrentDirectory().getParent() == null) {
				getFileChooser().setCurrentDirectory(new ComputerRoot(IAResourceBundle.getValue("Designer.Gui.ZGFileChooser.computer")));
			} else if (isMacOs && getFileChooser().getCurrentDirectory().getParent().equalsIgnoreCase("/Volumes")) {
				getFileChooser().setCurrentDirectory(new ComputerRoot(IAResourceBundle.getValue("Designer.Gui.ZGFileChooser.computer")));

			}
			else if (!getFileChooser().getCurrentDirectory().getName().trim().equals("")
					&& getFileChooser().getCurrentDirectory().getParent() != null)
				getFileChooser().changeToParentDirectory();
		}
	}

	/**
	 * Resolves the file to approve. In save dialogs it takes the name field; otherwise it takes
	 * the selected list item's name, and a blank name does nothing. When the chooser is ready, it
	 * first creates a project folder for that name under the current directory. It then navigates
	 * into folders, rejects kinds the chooser does not allow, confirms overwrites, and approves.
	 */
	protected class ApproveAction extends AbstractAction {
		public ApproveAction() {
			super();
		}

		public void actionPerformed(ActionEvent e) {
			DesignerFileChooser fc = (DesignerFileChooser) getFileChooser();
			File currentDirectory = fc.getCurrentDirectory();
			FileSystemView fsv = fc.getFileSystemView();
			String filename = null;
			if (fc.getDialogType() == JFileChooser.SAVE_DIALOG) {
				filename = getFileName();
			} else {
				File selectedFile = (File) getFileList(DesignerFileChooserUI.this)
						.getSelectedValue();
				if (selectedFile != null) {
					filename = selectedFile.getName();
				}
			}

			if (filename == null || filename.trim().equals(""))
				return;
			filename = filename.trim();
			// With extension ".iap", for example, "proj" becomes "proj.iap", while "proj.iap" is
			// left alone; a null or blank extension adds nothing.
			if (getExtension(DesignerFileChooserUI.this) != null
					&& !getExtension(DesignerFileChooserUI.this).trim().equals("")
					&& !filename.endsWith(getExtension(DesignerFileChooserUI.this))) {
				filename = filename + getExtension(DesignerFileChooserUI.this);
			}
			// currentDirectory is replaced by a folder named from the formatted filename. If that
			// path is an existing file, an error is shown; if it is missing and mkdirs fails, a
			// permission error is shown. Either case stops the approval.
			if (fc.isReady()) {
				currentDirectory = new File(currentDirectory, DesignerUtil.formatProjectFilename(filename));
				if (currentDirectory.exists()) {
					if (!currentDirectory.isDirectory()) {
						MessageDialog myMessage = new MessageDialog(fc.getDialog(),					
						IAResourceBundle.getValue("Designer.Customizer.iaDesigner"),
						IAResourceBundle.getValue("Designer.Customizer.path"),
						IAResourceBundle.getValue("Designer.Gui.ZGFileChooser.badFolderAlreadyExists"),
						1,
						true);
						myMessage.setVisible(true);
						return;
					} 
				} else if (!currentDirectory.mkdirs()) {
					MessageDialog myMessage = new MessageDialog(fc.getDialog(),					
					IAResourceBundle.getValue("Designer.Customizer.iaDesigner"),
					IAResourceBundle.getValue("Designer.Customizer.path"),
					IAResourceBundle.getValue("Designer.Gui.ZGFileChooser.badFolderNoPerm"),
					1,
					true);
					myMessage.setVisible(true);
					return;
				}
			}
			fsv.createFileObject(filename);
			File selectedFile = fsv.createFileObject(currentDirectory, filename);
			boolean isDirectory = selectedFile.isDirectory();

			boolean isTraversable = fc.isTraversable(selectedFile);

			boolean isDirectorySelectionEnabled = fc
					.isDirectorySelectionEnabled();
			boolean isFileSelectionEnabled = fc.isFileSelectionEnabled();

			// A traversable directory with directory selection off is entered rather than chosen.
			// A directory or file whose kind is not selectable stops silently.
			if (isDirectory && isTraversable && !isDirectorySelectionEnabled) {
				fc.setCurrentDirectory(selectedFile);
				return;
			} else if (isDirectory && !isDirectorySelectionEnabled
					|| !isDirectory && !isFileSelectionEnabled) {
				return;
			}

			// In save dialogs an existing directory of that name is refused. An existing file asks
			// before replacing, and last button 2 cancels the approval.
			if (fc.getDialogType() == JFileChooser.SAVE_DIALOG) {
				if (!selectedFile.exists())
					;
				else if (selectedFile.isDirectory()) {
					MessageDialog replaceDialog = new MessageDialog(fc.getDialog(),					
							IAResourceBundle.getValue("Designer.Customizer.iaDesigner"),
							IAResourceBundle.getValue("Designer.Gui.ZGFileChooser.cannotReplaceFolderWithFileSameName"),
							IAResourceBundle.getValue("Designer.Gui.ZGFileChooser.cannotDuplicateFolderName"),
							1,
							true);
					replaceDialog.setVisible(true);
					return;
				} else {
					IAStatement fileAlreadyExists = new IAStatement(IAResourceBundle.getValue("Designer.Gui.ZGFileChooser.fileAlreadyExists"));
					IAStatement fileAlreadyExistsInDir = new IAStatement(IAResourceBundle.getValue("Designer.Gui.ZGFileChooser.fileAlreadyExistsInDir"));
					fileAlreadyExists.replaceToken("#FILENAME#", filename);
					fileAlreadyExistsInDir.replaceToken("#FILENAME#", filename);
					fileAlreadyExistsInDir.replaceToken("#DIRECTORY#", currentDirectory
							.toString());
					MessageDialog replaceDialog = new MessageDialog(fc.getDialog(),					
							IAResourceBundle.getValue("Designer.Customizer.iaDesigner"),
							fileAlreadyExists.toString(),
							fileAlreadyExistsInDir.toString()
							+ IAResourceBundle.getValue("Designer.Gui.ZGFileChooser.qShouldIAReplaceExistingFile"),
							0,
							true);
					replaceDialog.setCancelButtonVisible(true);
					replaceDialog.setVisible(true);
					if (replaceDialog.getLastButtonPressed() == 2)
						return;
				}

			}

			fc.setSelectedFile(selectedFile);
			fc.approveSelection();
		}
	}

	/**
	 * Pushes the checkbox state into the chooser's preview setting and saves it to Preferences at
	 * once, so the next dialog starts with the same choice.
	 */
	protected class CreateFolderToggleAction extends AbstractAction {
		public CreateFolderToggleAction() {
			super();
		}

		public void actionPerformed(ActionEvent e) {
			((DesignerFileChooser) getFileChooser())
					.setPreviewEnabled(DesignerFileChooserUI.this.createFolderCheckBox
							.isSelected());
			Preferences.getInstance().setBoolean("designer.newproject.dialog.create.folder",
					DesignerFileChooserUI.this.createFolderCheckBox.isSelected());
			Preferences.getInstance().save();
		}
	}

	/**
	 * Shows a popup under the favorites button. itemMap maps each menu item either to a favorite
	 * folder, which it navigates to, or to the add-current-folder marker string.
	 */
	protected class FavoritesAction extends AbstractAction {
		public JButton button;
		public JPopupMenu menu;
		public Hashtable itemMap;
		public ActionListener itemListener;
		private final DesignerFileChooserUI owner;

		public FavoritesAction(JButton pbutton) {
			super();
			this.owner = DesignerFileChooserUI.this;
			this.button = pbutton;
			buildMenu();
		}

		public void actionPerformed(ActionEvent e) {
			if (this.menu == null) {
				buildMenu();
			}
			this.menu.show(this.button, 0, this.button.getSize().height);
		}

		private void buildMenu() {
			this.menu = new JPopupMenu();
			// A menu item missing from itemMap, such as the no-favorites placeholder, maps to null
			// and is ignored. Adding the current folder rebuilds the whole menu so the new
			// favorite appears.
			this.itemListener = new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					Object item = FavoritesAction.this.itemMap.get(e
							.getSource());
					if (item instanceof File) {
						FavoritesAction.this.getOwner(FavoritesAction.this).getFileChooser()
								.setCurrentDirectory((File) item);
					} else if (item instanceof String) {
						if ("ADD_FOLDER_TO_FAVORITES".equals((String) item)) {
							FavoritesManager.getInstance().addFavorite(
									FavoritesAction.this.getOwner(FavoritesAction.this).getFileChooser()
											.getCurrentDirectory());
							FavoritesAction.this.rebuildMenu(FavoritesAction.this);
						}
					}
				}
			};
			JMenuItem item;
			this.itemMap = new Hashtable();
			File[] predefinedFavorites = null;
			File[] savedFavorites = null;
			predefinedFavorites = FavoritesManager.getInstance()
					.getPredefinedFavorites();
			savedFavorites = FavoritesManager.getInstance().getSavedFavorites();

			// Predefined favorites come first, then a separator and saved favorites. The
			// no-favorites placeholder appears only when both lists are null, and it has no
			// listener.
			if (predefinedFavorites != null) {
				for (int i = 0; i < predefinedFavorites.length; i++) {
					item = new JMenuItem(predefinedFavorites[i].getName());
					item.addActionListener(this.itemListener);
					item.setFont(Fonts.DEFAULT_FONT);
					this.menu.add(item);
					this.itemMap.put(item, predefinedFavorites[i]);
				}
			} else if (savedFavorites == null) {
				item = new JMenuItem(IAResourceBundle
						.getValue("Designer.Gui.ZGFileChooser.noFavoritesSpecified"));

				item.setFont(Fonts.DEFAULT_FONT);
				this.menu.add(item);
			}

			if (savedFavorites != null) {
				if (predefinedFavorites != null) {
					this.menu.addSeparator();
				}
				for (int i = 0; i < savedFavorites.length; i++) {
					item = new JMenuItem(savedFavorites[i].getName());
					item.addActionListener(this.itemListener);
					item.setFont(Fonts.DEFAULT_FONT);
					this.menu.add(item);
					this.itemMap.put(item, savedFavorites[i]);
				}
			}

			// Every menu ends with a separator and the add-current-folder item, whatever favorites
			// exist.
			this.menu.addSeparator();

			item = new JMenuItem(IAResourceBundle
					.getValue("Designer.Gui.ZGFileChooser.addToFavorites"));
			item.addActionListener(this.itemListener);
			item.setFont(Fonts.DEFAULT_FONT);
			this.menu.add(item);
			this.itemMap.put(item, "ADD_FOLDER_TO_FAVORITES");
		}

		/**
		 * Static-style helpers that let the item listener reach the owning delegate and rebuild
		 * this action's menu.
		 */
		public DesignerFileChooserUI getOwner(
				DesignerFileChooserUI.FavoritesAction p) {
			return p.owner;
		}

		public void rebuildMenu(
				DesignerFileChooserUI.FavoritesAction p) {
			p.buildMenu();
		}
	}

	/**
	 * Works out home once when the action is created. On Windows it uses the
	 * lax.nl.env.USERPROFILE system property, then user.home, then "/", and a bare drive such as
	 * "C:" becomes "C:\". HOME_IS_ROOT gives "/". Elsewhere user.home is used, with "/" if that is
	 * null.
	 */
	protected class HomeDirectoryAction extends AbstractAction {
		public File homeDirectory = null;

		public HomeDirectoryAction() {
			super();

			String home = null;
			if (Platform.IS_WINDOWS) {
				home = System.getProperty("lax.nl.env.USERPROFILE");
				if (home == null) {
					home = System.getProperty("user.home");
					if (home == null)
						home = "/";
				}
				if (home.endsWith(":")) {
					home = home.concat("\\");
				}
			} else if (Platform.HOME_IS_ROOT) {
				home = "/";
			} else {
				home = System.getProperty("user.home");
			}

			if (home != null)
				this.homeDirectory = new File(home);
			else
				this.homeDirectory = new File("/");
		}

		public void actionPerformed(ActionEvent e) {
			getFileChooser().setCurrentDirectory(this.homeDirectory);
		}
	}

	/**
	 * Sets the history flags so the directory being left goes back onto the back stack without
	 * clearing the forward stack, then pops the forward target.
	 */
	protected class ForwardAction extends AbstractAction {
		public ForwardAction() {
			super();
		}

		public void actionPerformed(ActionEvent e) {
			if (!DesignerFileChooserUI.getForwardStack(DesignerFileChooserUI.this).empty()) {
				DesignerFileChooserUI.setTrackBack(DesignerFileChooserUI.this,
						true);
				DesignerFileChooserUI.setTrackForward(
						DesignerFileChooserUI.this, false);

				DesignerFileChooserUI.setClearForward(DesignerFileChooserUI.this,
						false);
				getFileChooser().setCurrentDirectory(
						(File) DesignerFileChooserUI.getForwardStack(
								DesignerFileChooserUI.this).pop());
			}
		}
	}

	/**
	 * Sets the history flags so the directory being left is pushed onto the forward stack instead
	 * of the back stack, then pops the back target.
	 */
	protected class BackAction extends AbstractAction {
		public BackAction() {
			super();
		}

		public void actionPerformed(ActionEvent e) {
			if (!DesignerFileChooserUI.getBackStack(DesignerFileChooserUI.this).empty()) {
				DesignerFileChooserUI.setTrackBack(DesignerFileChooserUI.this,
						false);
				DesignerFileChooserUI.setTrackForward(
						DesignerFileChooserUI.this, true);

				getFileChooser().setCurrentDirectory(
						(File) DesignerFileChooserUI.getBackStack(DesignerFileChooserUI.this)
								.pop());
			}
		}
	}

	/**
	 * Opens the lowest selected list entry when the chooser can traverse it, clearing the list
	 * selection first; a null bound list or empty selection does nothing.
	 */
	protected class OpenSelectedFolderAction extends AbstractAction {
		public JList list;

		public OpenSelectedFolderAction(JList list) {
			super();
			this.list = list;
		}

		public void actionPerformed(ActionEvent e) {
			if (this.list == null) {
				return;
			}
			int index = DesignerFileChooserUI.getFileList(DesignerFileChooserUI.this)
					.getMinSelectionIndex();
			if (index >= 0) {
				File file = (File) DesignerFileChooserUI.getFileList(DesignerFileChooserUI.this).getModel()
						.getElementAt(index);
				if (getFileChooser().isTraversable(file)) {

					// On Mac a parentless entry first moves the chooser to /Volumes before the
					// entry itself is opened.
					if (isMacOs) {
						if (file.getParent() == null) {
							getFileChooser().setCurrentDirectory(new File("/Volumes"));
						}
					}
					DesignerFileChooserUI.getFileList(DesignerFileChooserUI.this)
							.clearSelection();
					getFileChooser().setCurrentDirectory(file);
				}
			}
		}
	}

	/**
	 * Asks for a folder name in a message dialog and creates it under the current directory. On
	 * success the chooser enters the new folder and rescans. An existing name shows an error and
	 * asks again.
	 */
	protected class NewFolderDialogAction extends AbstractAction {

		public boolean confirmed = false;

		public NewFolderDialogAction() {
			super();
		}

		public void setConfirmed(boolean b) {
			this.confirmed = b;
		}

		public void actionPerformed(ActionEvent e) {
			DesignerFileChooser fc = (DesignerFileChooser) getFileChooser();
			MessageDialog myDialog = new MessageDialog(
					fc.getDialog(),
					IAResourceBundle.getValue("Designer.Customizer.iaDesigner"),
					IAResourceBundle
							.getValue("Designer.Gui.ZGFileChooser.createNewFolder"),
					IAResourceBundle
							.getValue("Designer.Gui.ZGFileChooser.enterFolderName"),
					3,
					true);
			myDialog.setCancelButtonVisible(true);

			final DesignerTextField folderName = new DesignerTextField();

			folderName.setText(IAResourceBundle
					.getValue("Designer.Gui.ZGFileChooser.newFolder"));

			// The default button is enabled only while the typed name is non-blank.
			folderName.addTextChangeListener(new TextChangeListener() {
				public void textChanged(TextChangeEvent e) {
					myDialog.setDefaultButtonEnabled((!folderName.getText().trim()
							.equals("")));
				}
			});
			// Pressing Enter in the field counts as confirmation and closes the dialog.
			folderName.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					NewFolderDialogAction.this.setConfirmed(true);
					myDialog.setVisible(false);
					myDialog.dispose();
				}
			});
			// The dialog's message area is emptied and holds only the name field.
			Container myContentPane = myDialog.getMessagePanel();
			myContentPane.removeAll();
			myContentPane.add(folderName);
			myDialog.addWindowListener(new WindowAdapter() {
				public void windowOpened(WindowEvent e) {
					folderName.requestFocus();
				}
			});
			// Resizing is enabled only while packing, so the dialog can size to the field, and is
			// then turned off.
			myDialog.setResizable(true);
			myDialog.pack();
			myDialog.getContentPane().invalidate();
			myDialog.invalidate();
			myDialog.validate();
			myDialog.setResizable(false);
			// Reset before showing; the outcome is read after setVisible returns, when either
			// Enter or last button 1 counts as confirmation.
			this.confirmed = false;
			myDialog.setVisible(true);
			if (this.confirmed
					|| myDialog.getLastButtonPressed() == 1) {
				File currentFolder = fc.getCurrentDirectory();

				File newFolder = new File(currentFolder, folderName.getText());

				// Success is judged by checking the folder afterwards, not by the return value of
				// mkdirs; a failure shows the permission message with the folder name filled in.
				if (!newFolder.exists()) {
					newFolder.mkdirs();
					if (!newFolder.exists() || !newFolder.isDirectory()) {
						IAStatement folderNamePerm = new IAStatement(IAResourceBundle
								.getValue("Designer.Gui.ZGFileChooser.folderNamePermSt"));
						folderNamePerm.replaceToken("#FOLDER_NAME#", folderName
								.getText());
						MessageDialog permissionDialog = new MessageDialog(fc.getDialog(),					
								IAResourceBundle.getValue("Designer.Customizer.iaDesigner"),
								IAResourceBundle.getValue("Designer.Gui.ZGFileChooser.unableToCreateDesiredFolder"),
								folderNamePerm.toString(),
								1,
								 true);
						permissionDialog.setVisible(true);
					} else {
						fc.setCurrentDirectory(newFolder);
						fc.rescanCurrentDirectory();
					}
				} else {
					IAStatement folderNameExists = new IAStatement(IAResourceBundle
							.getValue("Designer.Gui.ZGFileChooser.folderNameAlreadyExistsSt"));
					folderNameExists.replaceToken("#FOLDER_NAME#", folderName
							.getText());
					MessageDialog alreadyExistsDialog = new MessageDialog(
							fc.getDialog(),
							IAResourceBundle.getValue("Designer.Customizer.iaDesigner"),
							IAResourceBundle
									.getValue("Designer.Gui.ZGFileChooser.unableToCreateDesiredFolder"),
							folderNameExists.toString(),
							1,
							true);
					alreadyExistsDialog.setVisible(true);
					// After the already-exists message, the action runs again so the user can
					// enter another name.
					actionPerformed(e);
				}
			}
		}
	}

	/**
	 * Navigates to the location combo's current selected item as a path string.
	 */
	protected class GoToLocationAction extends AbstractAction {

		public GoToLocationAction() {
			super();
		}

		public void actionPerformed(ActionEvent e) {
			changeDirectoryByPath((String) getLocationComboBox(
					DesignerFileChooserUI.this).getSelectedItem());
		}
	}

	/**
	 * Changes the chooser's directory to the combo's selection only while active is false, which
	 * happens only inside the combo's setSelectedIndex override.
	 */
	protected class DirectoryComboBoxAction extends AbstractAction {

		public boolean active = true;

		public DirectoryComboBoxAction() {
			super("DirectoryComboBoxAction");
		}

		public void actionPerformed(ActionEvent e) {

			if (!this.active) {
				getFileChooser().setCurrentDirectory(
						(File) getDirectoryComboBox(
								DesignerFileChooserUI.this).getSelectedItem());
			}
		}

		public void setActive(boolean active) {
			this.active = active;
		}

	}

	/**
	 * Navigates to a chosen location unless suppressed. It takes a list's selection when one was
	 * bound through setList and falls back to the combo's selected item.
	 */
	protected class LocationComboBoxAction extends AbstractAction {

		private boolean suppressed = false;
		private JList list = null;

		public LocationComboBoxAction() {
			super("LocationComboBoxAction");
		}

		public void setList(JList list) {
			this.list = list;
		}

		public void actionPerformed(ActionEvent e) {
			if (!this.suppressed) {
				String selectedItem = null;
				if (this.list != null) {
					selectedItem = (String) this.list.getSelectedValue();
				}
				if (selectedItem == null) {
					selectedItem = (String) getLocationComboBox(
							DesignerFileChooserUI.this).getSelectedItem();
				}
				changeDirectoryByPath(selectedItem);
			}
		}

		public void setSuppressed(boolean suppress) {
			this.suppressed = suppress;
		}
	}

	/**
	 * Read by ApproveAction, which appends it to names lacking it; null or blank turns that off.
	 */
	public void setExtension(String s) {
		this.extension = s;
	}

	/**
	 * Static accessors exposing private state and handlers, each taking the delegate instance
	 * explicitly.
	 */
	public static DesignerFileChooserUI.DirectoryComboBoxAction getDirectoryComboAction(DesignerFileChooserUI p) {
		return p.directoryComboAction;
	}

	public static DesignerFileChooserUI.LocationComboBoxAction getLocationListAction(DesignerFileChooserUI p) {
		return p.locationListAction;
	}

	public static Icon getDirectoryIcon() {
		return folderIcon;
	}

	public static JComboBox getLocationComboBox(DesignerFileChooserUI p) {
		return p.locationComboBox;
	}

	public static JList getFileList(DesignerFileChooserUI p) {
		return p.fileList;
	}

	public static boolean isMacOs() {
		return isMacOs;
	}

	public static void onSelectedFileChanged(DesignerFileChooserUI p,
			PropertyChangeEvent e) {
		p.onSelectedFileChanged(e);
	}

	public static AbstractListModel getDirectoryModel(DesignerFileChooserUI p) {
		return p.directoryModel;
	}

	public static void onDirectoryChanged(DesignerFileChooserUI p,
			PropertyChangeEvent e) {
		p.onDirectoryChanged(e);
	}

	public static void onDirectoryModelChanged(DesignerFileChooserUI p,
			PropertyChangeEvent e) {
		p.onDirectoryModelChanged(e);
	}

	public static void onFileFilterChanged(DesignerFileChooserUI p,
			PropertyChangeEvent e) {
		p.onFileFilterChanged(e);
	}

	public static void onFileSelectionChanged(DesignerFileChooserUI p,
			PropertyChangeEvent e) {
		p.onFileSelectionChanged(e);
	}

	public static void onMultiSelectionChanged(DesignerFileChooserUI p,
			PropertyChangeEvent e) {
		p.onMultiSelectionChanged(e);
	}

	public static void onAccessoryChanged(DesignerFileChooserUI p,
			PropertyChangeEvent e) {
		p.onAccessoryChanged(e);
	}

	public static void onApproveTextChanged(DesignerFileChooserUI p,
			PropertyChangeEvent e) {
		p.onApproveTextChanged(e);
	}

	public static void onDialogTypeChanged(DesignerFileChooserUI p,
			PropertyChangeEvent e) {
		p.onDialogTypeChanged(e);
	}

	public static void onApproveMnemonicChanged(DesignerFileChooserUI p,
			PropertyChangeEvent e) {
		p.onApproveMnemonicChanged(e);
	}

	public static Icon getComputerIcon() {
		return macComputerIcon;
	}

	public static void changeDirectoryByPath(DesignerFileChooserUI p, String path) {
		p.changeDirectoryByPath(path);
	}

	public static JComboBox getDirectoryComboBox(DesignerFileChooserUI p) {
		return p.directoryComboBox;
	}

	public static Stack getBackStack(DesignerFileChooserUI p) {
		return p.backStack;
	}

	/**
	 * The history setters return the value they assign.
	 */
	public static boolean setTrackBack(DesignerFileChooserUI p, boolean b) {
		return p.trackBack = b;
	}

	public static boolean setTrackForward(DesignerFileChooserUI p, boolean b) {
		return p.trackForward = b;
	}

	public static Stack getForwardStack(DesignerFileChooserUI p) {
		return p.forwardStack;
	}

	public static boolean setClearForward(DesignerFileChooserUI p, boolean b) {
		return p.clearForward = b;
	}

	public static DialogCheckBox getCreateFolderCheckBox(DesignerFileChooserUI p) {
		return p.createFolderCheckBox;
	}

	public static String getExtension(DesignerFileChooserUI p) {
		return p.extension;
	}
}
