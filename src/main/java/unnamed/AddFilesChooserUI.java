/*
 * Supplies the look of a Swing file chooser that gathers a list of files to add: a browsable
 * folder listing sits above a "files to add" list, with Add, Add All and Remove buttons between
 * them and Cancel/Approve at the bottom, and Approve is enabled only while that list has entries.
 * Navigation runs through a folder combo of the current folder's ancestors, an editable path combo
 * whose recent entries persist in Preferences, back/forward stacks, Up, Home and a favorites menu,
 * each ending in a call to the chooser's setCurrentDirectory. The chooser's directoryChanged
 * property then refreshes the folder combo, while directoryChanged(previous, new) records history
 * and moves the path to the top of the recent list. Platform flags computed once at class load
 * choose icons, labels and a Computer pseudo-folder for Mac and Motif looks. Add, Add All, Remove
 * and non-folder double clicks cast the chooser to AddFilesFileChooser, so this UI works only on
 * that chooser type.
 */
package unnamed;

import com.apple.mrj.MRJFileUtils;
import com.zerog.ia.installer.util.MnemonicString;
import com.zerog.ia.installer.util.Preferences;
import com.zerog.util.IAResourceBundle;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.File;
import java.io.IOException;
import java.util.Enumeration;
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
import javax.swing.ListModel;
import javax.swing.UIManager;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.event.ListDataEvent;
import javax.swing.event.ListDataListener;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.plaf.basic.BasicComboBoxRenderer;
import javax.swing.plaf.basic.BasicFileChooserUI;
import javax.swing.text.JTextComponent;

/**
 * Builds on BasicFileChooserUI, whose installUI runs installDefaults (icons and strings), creates
 * the directory model and then calls installComponents and installListeners, so getModel(),
 * cancelButtonText and the inherited icon fields are already set when the overrides below read
 * them. The folder listing shows that inherited directory model; the files-to-add list uses the
 * separate FileListModel.
 */
public class AddFilesChooserUI extends BasicFileChooserUI {
    public TextLabel folderLabel;
    private JComboBox directoryComboBox;
    private ComboBoxModel directoryModel;
    private DirectoryComboBoxAction directoryComboAction = new DirectoryComboBoxAction();
    public TextLabel pathLabel;
    public IconButton goButton;
    private JComboBox pathComboBox = null;
    private LocationComboBoxAction locationComboAction = new LocationComboBoxAction();
    private boolean populatingDirectoryModel = false;
    private boolean updatingDirectoryModel = false;
    private JLabel rootLabel;
    private static boolean isMacDesktop;
    private static boolean isMacOsX;
    private static boolean isMotif;
    private static boolean isMac;
    private static boolean isWindows9x;
    private static boolean isWindows;
    private static Icon macHardDriveIcon;
    private static Icon macDesktopIcon;
    private static Icon macOsXHardDriveIcon;
    private static Icon macComputerIcon;
    private static Icon goTextIcon;
    private static Icon folderGhostIcon;
    private static Icon fileGrayIcon;
    private static Icon motifComputerIcon;
    private static Icon triArrowUpIcon;
    private static Icon triArrowDownIcon;
    private static Icon triArrowLeftIcon;
    private static Icon triArrowRightIcon;
    private static Icon homeIcon;
    private static Icon favoritesIcon;
    private static Icon defaultDirectoryIcon;
    private JTextField fileNameField;
    private JList directoryList;
    public FileListModel fileListModel;
    public JList fileList;
    private DialogButton approveButton;
    private DialogButton cancelButton;
    private DialogButton addButton;
    private DialogButton addAllButton;
    private DialogButton removeButton;
    private IconButton openFolderButton;
    private IconButton upButton;
    private IconButton backButton;
    private IconButton forwardButton;
    private IconButton homeButton;
    private IconButton favoritesButton;
    /**
     * Folders to revisit: BackAction pops backStack and ForwardAction pops forwardStack, and
     * directoryChanged pushes the folder being left onto one of them as the three flags below
     * direct.
     */
    private Stack backStack = new Stack();
    private Stack forwardStack = new Stack();
    private JPanel directoryPanel;
    private JLabel listLabel;
    private JPanel filePanel;
    private static final Insets noMargin;
    private static int preferredWidth;
    private static int preferredHeight;
    private static Dimension preferredSize;
    private static int minimumWidth;
    private static int minimumHeight;
    private static Dimension minimumSize;
    private static int filePanelWidth;
    private static int filePanelHeight;
    private static Dimension filePanelMinimumSize;
    private static final String folderLabelText;
    private static final String pathLabelText;
    private static final String upOneFolderText;
    private static final String upOneFolderToolTip;
    private static final String openFolderText;
    private static final String openFolderToolTip;
    private static final String homeText;
    private static final String homeToolTip;
    /**
     * Label the folder combo renderer shows for the root entry "/" when isMacDesktop holds.
     */
    private String desktopName = IAResourceBundle.getValue("Designer.Gui.ZGAddFilesChooserUI.desktop");
    private static String localFilesystemText;
    private static String filesToAddText;
    private static String addText;
    private static String addToolTip;
    private static String addAllText;
    private static String addAllToolTip;
    private static String removeText;
    private static String removeToolTip;
    private Action approveAction = new ApproveAction();
    private Action addAction = new AddAction();
    private Action addAllAction = new AddAllAction();
    private Action removeAction = new RemoveAction();
    private Action upOneLevelAction = new GoUpAction();
    private Action homeAction = new HomeAction();
    public Action openSelectedFolderAction = null;
    public Action backAction = new BackAction();
    public Action forwardAction = new ForwardAction();
    public Action favoritesAction = null;
    private Toolkit toolkit = Toolkit.getDefaultToolkit();
    /**
     * One-shot switches read by directoryChanged, which resets them to these defaults after every
     * call: ordinary navigation pushes onto the back stack and clears forward history, BackAction
     * flips them so the folder left goes onto the forward stack instead, and ForwardAction keeps
     * forward history intact.
     */
    private boolean recordBackHistory = true;
    private boolean recordForwardHistory = false;
    private boolean clearForwardHistory = true;
    public static final GridBagConstraints gridBagConstraints;

    static {
        // Platform flags are fixed at class load from the look and feel installed at that moment;
        // for example, a look-and-feel description containing "Mac" on Mac OS makes isMacDesktop
        // true, while a "Motif" one makes isMotif true on any system. Switching look and feel
        // later does not recompute them, and the icons below are loaded only for the matching
        // flags, so the other static icons stay null.
        isMacDesktop = (UIManager.getLookAndFeel().toString().toLowerCase().indexOf("mac") != -1 && PlatformInfo.isMacOS);
        isMacOsX = (UIManager.getLookAndFeel().toString().toLowerCase().indexOf("mac") != -1 && PlatformInfo.isMacOSX);
        isMotif = (UIManager.getLookAndFeel().toString().toLowerCase().indexOf("motif") != -1);
        isMac = PlatformInfo.isMacOS;
        isWindows9x = (System.getProperty("os.name").toLowerCase().indexOf("windows 9") != -1);
        isWindows = (UIManager.getLookAndFeel().toString().toLowerCase().indexOf("windows") != -1);
        if (AddFilesChooserUI.isMacDesktop) {
            AddFilesChooserUI.macDesktopIcon = new ImageIcon(ResourceLoader.getResource("com/zerog/ia/designer/images/mac/Desktop.gif"));
            AddFilesChooserUI.macHardDriveIcon = new ImageIcon(ResourceLoader.getResource("com/zerog/ia/designer/images/mac/HardDrive.gif"));
        }
        if (AddFilesChooserUI.isMacOsX) {
            AddFilesChooserUI.macOsXHardDriveIcon = UIManager.getIcon("FileView.hardDriveIcon");
            AddFilesChooserUI.macComputerIcon = new ImageIcon(ResourceLoader.getResource("com/zerog/ia/designer/images/macosx/computer.png"));
            AddFilesChooserUI.goTextIcon = new ImageIcon(ResourceLoader.getResource("com/zerog/ia/designer/images/macosx/goText.png"));
        } else if (AddFilesChooserUI.isMotif) {
            AddFilesChooserUI.folderGhostIcon = new ImageIcon(ResourceLoader.getResource("com/zerog/ia/designer/images/folderGhost.png"));
            AddFilesChooserUI.fileGrayIcon = new ImageIcon(ResourceLoader.getResource("com/zerog/ia/installer/images/FileGrayIcon.png"));
            AddFilesChooserUI.motifComputerIcon = new ImageIcon(ResourceLoader.getResource("com/zerog/ia/designer/images/motif/computer.png"));
        }
        AddFilesChooserUI.triArrowUpIcon = new ImageIcon(ResourceLoader.getResource("com/zerog/ia/designer/images/triArrowUp.png"));
        AddFilesChooserUI.triArrowDownIcon = new ImageIcon(ResourceLoader.getResource("com/zerog/ia/designer/images/triArrowDown.png"));
        AddFilesChooserUI.triArrowLeftIcon = new ImageIcon(ResourceLoader.getResource("com/zerog/ia/designer/images/triArrowLeft.png"));
        AddFilesChooserUI.triArrowRightIcon = new ImageIcon(ResourceLoader.getResource("com/zerog/ia/designer/images/triArrowRight.png"));
        AddFilesChooserUI.homeIcon = new ImageIcon(ResourceLoader.getResource("com/zerog/ia/designer/images/home.png"));
        AddFilesChooserUI.favoritesIcon = new ImageIcon(ResourceLoader.getResource("com/zerog/ia/designer/images/favorites.png"));
        AddFilesChooserUI.defaultDirectoryIcon = UIManager.getIcon("FileView.directoryIcon");
        // Fixed sizes reported by getPreferredSize and getMinimumSize (500 by 400 and 400 by 400),
        // and by both list panels as their minimum (400 by 100).
        noMargin = new Insets(0, 0, 0, 0);
        AddFilesChooserUI.preferredWidth = 500;
        AddFilesChooserUI.preferredHeight = 400;
        AddFilesChooserUI.preferredSize = new Dimension(AddFilesChooserUI.preferredWidth, AddFilesChooserUI.preferredHeight);
        AddFilesChooserUI.minimumWidth = 400;
        AddFilesChooserUI.minimumHeight = 400;
        AddFilesChooserUI.minimumSize = new Dimension(AddFilesChooserUI.minimumWidth, AddFilesChooserUI.minimumHeight);
        AddFilesChooserUI.filePanelWidth = 400;
        AddFilesChooserUI.filePanelHeight = 100;
        AddFilesChooserUI.filePanelMinimumSize = new Dimension(AddFilesChooserUI.filePanelWidth, AddFilesChooserUI.filePanelHeight);
        folderLabelText = IAResourceBundle.getValue("Designer.Customizer.folder");
        pathLabelText = IAResourceBundle.getValue("Designer.Customizer.path");
        upOneFolderText = IAResourceBundle.getValue("Designer.Gui.ZGAddFilesChooserUI.upOneFolder");
        upOneFolderToolTip = IAResourceBundle.getValue("Designer.Gui.ZGAddFilesChooserUI.upOneFolder");
        openFolderText = IAResourceBundle.getValue("Designer.Gui.ZGAddFilesChooserUI.openSelectedFolder");
        openFolderToolTip = IAResourceBundle.getValue("Designer.Gui.ZGAddFilesChooserUI.openSelectedFolder");
        homeText = IAResourceBundle.getValue("Designer.Gui.ZGAddFilesChooserUI.home");
        homeToolTip = IAResourceBundle.getValue("Designer.Gui.ZGAddFilesChooserUI.home");
        AddFilesChooserUI.localFilesystemText = IAResourceBundle.getValue("Designer.Gui.ZGAddFilesChooserUI.localFilesystemView");
        AddFilesChooserUI.filesToAddText = IAResourceBundle.getValue("Designer.Gui.ZGAddFilesChooserUI.filesToAdd");
        AddFilesChooserUI.addText = IAResourceBundle.getValue("Designer.Customizer.add");
        AddFilesChooserUI.addToolTip = IAResourceBundle.getValue("Designer.Gui.ZGAddFilesChooserUI.addSelectedFileToList");
        AddFilesChooserUI.addAllText = IAResourceBundle.getValue("Designer.Gui.ZGAddFilesChooserUI.addAll");
        AddFilesChooserUI.addAllToolTip = IAResourceBundle.getValue("Designer.Gui.ZGAddFilesChooserUI.addAllFilesToList");
        AddFilesChooserUI.removeText = IAResourceBundle.getValue("Designer.Customizer.remove");
        AddFilesChooserUI.removeToolTip = IAResourceBundle.getValue("Designer.Gui.ZGAddFilesChooserUI.removeSelectedFileFromList");
        gridBagConstraints = new GridBagConstraints();
    }

    /**
     * Rebuilds the Mac-style folder combo from scratch: a new DefaultComboBoxModel is filled with
     * the current folder and its ancestors, then swapped into the combo in one call, so the combo
     * never shows a half-filled model. The property listener calls this on each directory change
     * when the combo uses a DefaultComboBoxModel.
     */
    public void populateDirectoryModel() {
        this.directoryModel = new DefaultComboBoxModel();
        final File currentDirectory = this.getFileChooser().getCurrentDirectory();
        this.populatingDirectoryModel = true;
        this.addDirectoryHierarchy(currentDirectory);
        this.populatingDirectoryModel = false;
        this.directoryComboBox.setModel(this.directoryModel);
    }

    // Adds the directory and all its ancestors to the directory combo box model.
    public void addDirectoryHierarchy(File file) {
        // On a Mac desktop look, a folder whose path ends with the desktop folder's name is listed
        // as "/" instead; if the desktop folder lookup throws, the folder is kept as given.
        if (AddFilesChooserUI.isMacDesktop && file != null) {
            try {
                final String name = MRJFileUtils.findFolder(MRJFileUtils.kDesktopFolderType).getName();
                if (file.toString().endsWith(name)) {
                    file = new File("/");
                }
            } catch (Exception ex) {
            }
        }
        ((DefaultComboBoxModel) this.directoryModel).addElement(file);
        String s = file.getParent();
        // On Mac OS X a parent of "/Volumes" counts as no parent, so /Volumes/Disk2 ends the chain
        // itself and gets the Computer pseudo-folder right after it, the same way the boot volume
        // "/" does.
        if (AddFilesChooserUI.isMacOsX && s != null && s.equalsIgnoreCase("/Volumes")) {
            s = null;
        }
        // When no parent remains on Mac OS X, a ComputerFile entry is appended last unless this
        // folder already is one, so the list tops out at Computer.
        if (s != null) {
            this.addDirectoryHierarchy(new File(s));
            if (s.equals("/")) {
                if (this.rootLabel == null && AddFilesChooserUI.isMotif) {
                    this.rootLabel = new JLabel(AddFilesChooserUI.motifComputerIcon);
                } else if (this.rootLabel == null) {
                    this.rootLabel = new JLabel(AddFilesChooserUI.macDesktopIcon);
                }
                this.rootLabel.setText(file.toString().substring(1));
            }
        } else if (AddFilesChooserUI.isMacOsX && !(file instanceof ComputerFile)) {
            ((DefaultComboBoxModel) this.directoryModel).addElement(new ComputerFile("Computer"));
        }
    }

    public AddFilesChooserUI(final JFileChooser fileChooser) {
        super(fileChooser);
    }

    /**
     * Order matters: createComponents builds the directory list that addListeners hands to
     * OpenSelectedFolderAction, layoutComponents needs every component to exist, and
     * updateButtonStates needs all the buttons, so the button states are correct before any event
     * arrives.
     */
    public void installComponents(final JFileChooser fileChooser) {
        this.createComponents(fileChooser);
        this.layoutComponents(fileChooser);
        this.addListeners(fileChooser);
        this.updateButtonStates();
    }

    private void createComponents(final JFileChooser fileChooser) {
        this.folderLabel = new TextLabel(AddFilesChooserUI.folderLabelText);
        // Folder combo whose setSelectedIndex clears the combo action's suppressed flag for the
        // duration of the selection change and sets it again afterwards, leaving it true between
        // calls.
        this.directoryComboBox = new JComboBox() {
            @Override
            public void setSelectedIndex(final int selectedIndex) {
                AddFilesChooserUI.this.directoryComboAction.setSuppressed(false);
                super.setSelectedIndex(selectedIndex);
                AddFilesChooserUI.this.directoryComboAction.setSuppressed(true);
            }
        };
        this.directoryComboBox.putClientProperty("JComboBox.lightweightKeyboardNavigation", "Lightweight");
        // Only non-Mac looks get DirectoryComboBoxModel (drives, file system roots and inserted
        // ancestors). Mac looks start with an empty DefaultComboBoxModel that
        // populateDirectoryModel refills on each directory change, and the property listener tells
        // the two apart by this type.
        if (!AddFilesChooserUI.isMacDesktop && !AddFilesChooserUI.isMacOsX) {
            this.directoryModel = this.createDirectoryComboBoxModel(fileChooser);
        } else {
            this.directoryModel = new DefaultComboBoxModel();
        }
        this.directoryComboBox.setModel(this.directoryModel);
        this.directoryComboBox.addActionListener(this.directoryComboAction);
        this.directoryComboBox.setRenderer(this.createDirectoryComboBoxRenderer(fileChooser));
        this.directoryComboBox.setAlignmentX(0.0f);
        this.directoryComboBox.setAlignmentY(0.5f);
        this.upButton = new IconButton(new ImageIcon(ResourceLoader.getResource("com/zerog/ia/designer/images/triArrowUp.png")));
        this.upButton.setToolTipText(IAResourceBundle.getValue("Designer.Gui.ZGAddFilesChooserUI.upOneFolder"));
        this.upButton.setMargin(AddFilesChooserUI.noMargin);
        this.openFolderButton = new IconButton(new ImageIcon(ResourceLoader.getResource("com/zerog/ia/designer/images/triArrowDown.png")));
        this.openFolderButton.setToolTipText(IAResourceBundle.getValue("Designer.Gui.ZGAddFilesChooserUI.openSelectedFolder"));
        this.openFolderButton.setMargin(AddFilesChooserUI.noMargin);
        this.backButton = new IconButton(new ImageIcon(ResourceLoader.getResource("com/zerog/ia/designer/images/triArrowLeft.png")));
        this.backButton.setToolTipText(IAResourceBundle.getValue("Designer.Gui.ZGAddFilesChooserUI.goBack"));
        this.backButton.setMargin(AddFilesChooserUI.noMargin);
        this.forwardButton = new IconButton(new ImageIcon(ResourceLoader.getResource("com/zerog/ia/designer/images/triArrowRight.png")));
        this.forwardButton.setToolTipText(IAResourceBundle.getValue("Designer.Gui.ZGAddFilesChooserUI.goForward"));
        this.forwardButton.setMargin(AddFilesChooserUI.noMargin);
        this.homeButton = new IconButton(new ImageIcon(ResourceLoader.getResource("com/zerog/ia/designer/images/home.png")));
        this.homeButton.setToolTipText((AddFilesChooserUI.homeText == null || "".equals(AddFilesChooserUI.homeText)) ? IAResourceBundle.getValue("Designer.Gui.ZGAddFilesChooserUI.home") : AddFilesChooserUI.homeText);
        this.homeButton.setMargin(AddFilesChooserUI.noMargin);
        this.favoritesButton = new IconButton(new ImageIcon(ResourceLoader.getResource("com/zerog/ia/designer/images/favorites.png")));
        this.favoritesButton.setToolTipText(IAResourceBundle.getValue("Designer.FolderConstants.win32FavoritesName"));
        this.favoritesButton.setMargin(AddFilesChooserUI.noMargin);
        this.pathLabel = new TextLabel(AddFilesChooserUI.pathLabelText);
        // Editable combo holding recent folder paths; the user can type a path or pick one, and Go
        // or the combo's action event hands the text to setDirectoryFromPath.
        this.pathComboBox = new JComboBox() {
            private ActionListener lastListener = null;

            // Keeps only the most recently added action listener.
            @Override
            public void addActionListener(final ActionListener lastListener) {
                if (this.lastListener != null) {
                    this.removeActionListener(this.lastListener);
                }
                this.lastListener = lastListener;
                super.addActionListener(lastListener);
            }
        };
        this.pathComboBox.putClientProperty("JComboBox.lightweightKeyboardNavigation", "Lightweight");
        this.pathComboBox.setEditable(true);
        // Draws each path with '/' as separator, so C:\Temp appears as C:/Temp on Windows.
        this.pathComboBox.setRenderer(new BasicComboBoxRenderer() {
            @Override
            public Component getListCellRendererComponent(final JList list, final Object value, final int index, final boolean isSelected, final boolean cellHasFocus) {
                super.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);
                if (value instanceof String) {
                    String s = ((String) value).replace(File.separatorChar, '/');
                    if (AddFilesChooserUI.isMacDesktop) {
                        try {
                            final String absolutePath = new File(s).getCanonicalPath();
                            final String desktopFolderName = MRJFileUtils.findFolder(MRJFileUtils.kDesktopFolderType).getName();
                            if (absolutePath.startsWith(desktopFolderName) && desktopFolderName.length() != 0) {
                                s = absolutePath.replace(desktopFolderName.charAt(0), '/');
                            }
                        } catch (Throwable t) {
                            // If canonicalizing or the desktop lookup throws, the plain
                            // separator-swapped text is used.
                            s = ((String) value).replace(File.separatorChar, '/');
                        }
                    }
                    // An empty entry is drawn as "/" so no row renders blank.
                    if (s.length() != 0) {
                        this.setText(s);
                    } else {
                        this.setText("/");
                    }
                }
                return this;
            }
        });
        ((JTextComponent) this.pathComboBox.getEditor().getEditorComponent()).getDocument().addDocumentListener(new DocumentListener() {
            // Any edit of the typed text hides the path combo's popup, so the recent list does not
            // cover the field while the user types.
            @Override
            public void changedUpdate(final DocumentEvent documentEvent) {
                AddFilesChooserUI.this.pathComboBox.hidePopup();
            }

            @Override
            public void insertUpdate(final DocumentEvent documentEvent) {
                AddFilesChooserUI.this.pathComboBox.hidePopup();
            }

            @Override
            public void removeUpdate(final DocumentEvent documentEvent) {
                AddFilesChooserUI.this.pathComboBox.hidePopup();
            }
        });
        // Runs before addListeners attaches locationComboAction to this combo.
        this.loadRecentDirectories(Preferences.getInstance());
        // On Mac OS X the Go button shows an image; elsewhere its label and mnemonic come from a
        // MnemonicString built on the localized text.
        if (AddFilesChooserUI.isMacOsX) {
            this.goButton = new IconButton(new ImageIcon(ResourceLoader.getResource("com/zerog/ia/designer/images/macosx/goText.png")));
        } else {
            this.goButton = new IconButton();
            final MnemonicString mnemonicString = new MnemonicString(IAResourceBundle.getValue("Designer.Gui.ZGAddFilesChooserUI.go"));
            this.goButton.setLabel(mnemonicString.toString());
            this.goButton.setMnemonic(mnemonicString.getMnemonicChar());
        }
        this.goButton.setToolTipText(IAResourceBundle.getValue("Designer.Gui.ZGAddFilesChooserUI.goToSpecifiedDirectory"));
        this.goButton.setMargin(AddFilesChooserUI.noMargin);
        // Both list panels answer getMinimumSize with the shared 400 by 100 size whatever
        // setMinimumSize was given, so GridBagLayout cannot shrink either of them below it.
        this.directoryPanel = new JPanel(new BorderLayout()) {
            @Override
            public Dimension getMinimumSize() {
                return AddFilesChooserUI.filePanelMinimumSize;
            }
        };
        this.directoryPanel.setMinimumSize(AddFilesChooserUI.filePanelMinimumSize);
        final JPanel directoryPanel = this.createDirectoryPanel(fileChooser);
        this.directoryPanel.add(directoryPanel, "Center");
        final MnemonicString mnemonicString2 = new MnemonicString(AddFilesChooserUI.addText);
        this.addButton = new DialogButton(mnemonicString2.toString());
        this.addButton.setDialogStyle(true);
        this.addButton.setToolTipText(AddFilesChooserUI.addToolTip);
        this.addButton.setMnemonic(mnemonicString2.getMnemonicChar());
        final MnemonicString mnemonicString3 = new MnemonicString(AddFilesChooserUI.addAllText);
        this.addAllButton = new DialogButton(mnemonicString3.toString());
        this.addAllButton.setDialogStyle(true);
        this.addAllButton.setToolTipText(AddFilesChooserUI.addAllToolTip);
        this.addAllButton.setMnemonic(mnemonicString3.getMnemonicChar());
        final MnemonicString mnemonicString4 = new MnemonicString(AddFilesChooserUI.removeText);
        this.removeButton = new DialogButton(mnemonicString4.toString());
        this.removeButton.setDialogStyle(true);
        this.removeButton.setToolTipText(AddFilesChooserUI.removeToolTip);
        this.removeButton.setMnemonic(mnemonicString4.getMnemonicChar());
        this.listLabel = new JLabel(AddFilesChooserUI.filesToAddText);
        this.filePanel = new JPanel(new BorderLayout()) {
            @Override
            public Dimension getMinimumSize() {
                return AddFilesChooserUI.filePanelMinimumSize;
            }
        };
        // The files-to-add list has its own model; its selection changes refresh Remove and
        // Approve through updateButtonStates.
        this.fileListModel = new FileListModel(fileChooser);
        this.fileList = new JList(this.fileListModel);
        this.fileList.setCellRenderer(new FileListCellRenderer());
        // Mode 0 is ListSelectionModel.SINGLE_SELECTION, so Remove acts on at most one file.
        this.fileList.setSelectionMode(0);
        this.fileList.addListSelectionListener(new ListSelectionListener() {
            public void valueChanged(final ListSelectionEvent listSelectionEvent) {
                AddFilesChooserUI.this.updateButtonStates();
            }
        });
        final JScrollPane scrollPane = new JScrollPane(this.fileList);
        this.filePanel.add(scrollPane, "Center");
        this.filePanel.setMinimumSize(AddFilesChooserUI.filePanelMinimumSize);
        // cancelButtonText and cancelButtonToolTipText are inherited fields set by installStrings,
        // which BasicFileChooserUI runs before installComponents.
        final MnemonicString mnemonicString5 = new MnemonicString(cancelButtonText);
        this.cancelButton = new DialogButton(mnemonicString5.toString());
        this.cancelButton.setMnemonic(mnemonicString5.getMnemonicChar());
        this.cancelButton.setDialogStyle(true);
        this.cancelButton.setToolTipText(cancelButtonToolTipText);
        // Approve text, tooltip and mnemonic come from the chooser's dialog type or custom text;
        // the property listener updates the text and tooltip later when either changes.
        this.approveButton = new DialogButton(this.getApproveButtonText(fileChooser));
        this.approveButton.setDialogStyle(true);
        this.approveButton.setToolTipText(this.getApproveButtonToolTipText(fileChooser));
        this.approveButton.setMnemonic(this.getApproveButtonMnemonic(fileChooser));
    }

    private void layoutComponents(final JFileChooser fileChooser) {
        // The chooser becomes a single-column GridBagLayout. In addToLayout, fill 2 is HORIZONTAL,
        // 1 is BOTH and 0 is NONE, anchor 17 is WEST, 13 is EAST and 10 is CENTER, and grid width
        // 0 means REMAINDER.
        fileChooser.setLayout(new GridBagLayout());
        final LayoutPanel navigationButtons = new LayoutPanel();
        navigationButtons.setLayout(new GridLayout(1, 4, 10, 0));
        navigationButtons.add(this.upButton);
        navigationButtons.add(this.backButton);
        navigationButtons.add(this.forwardButton);
        navigationButtons.add(this.openFolderButton);
        final GridBagPanel topPanel = new GridBagPanel();
        topPanel.addComponent(this.folderLabel, 0, 0, 1, 1, 1, new Insets(0, 0, 0, 0), 17, 0.0, 0.0);
        topPanel.addComponent(this.directoryComboBox, 1, 0, 1, 1, 2, new Insets(0, 5, 0, 0), 17, 1.0, 0.0);
        topPanel.addComponent(navigationButtons, 2, 0, 1, 1, 0, new Insets(0, 10, 0, 0), 17, 0.0, 0.0);
        topPanel.addComponent(new LayoutPanel(), 3, 0, 1, 1, 2, new Insets(0, 10, 0, 0), 17, 0.0, 0.0);
        topPanel.addComponent(this.homeButton, 4, 0, 1, 1, 0, new Insets(0, 10, 0, 0), 17, 0.0, 0.0);
        topPanel.addComponent(this.favoritesButton, 5, 0, 0, 1, 0, new Insets(0, 10, 0, 0), 17, 0.0, 0.0);
        topPanel.addComponent(this.pathLabel, 0, 1, 1, 1, 0, new Insets(10, 0, 0, 0), 17, 0.0, 0.0);
        topPanel.addComponent(this.pathComboBox, 1, 1, 4, 1, 2, new Insets(10, 5, 0, 0), 17, 1.0, 0.0);
        topPanel.addComponent(this.goButton, 5, 1, 0, 1, 1, new Insets(10, 10, 0, 0), 17, 0.0, 0.0);
        // Rows in order: navigation bar, folder listing, Add/Add All/Remove, list caption,
        // files-to-add list, Cancel/Approve. Only the two list rows have weight y 1, so they share
        // any extra height.
        int row = 0;
        addToLayout(fileChooser, topPanel, 0, row++, 0, 1, 2, new Insets(10, 10, 0, 10), 17, 1, 0);
        addToLayout(fileChooser, this.directoryPanel, 0, row++, 0, 1, 1, new Insets(10, 10, 0, 10), 17, 1, 1);
        final LayoutPanel listButtons = new LayoutPanel();
        listButtons.setLayout(new GridLayout(1, 3, 10, 0));
        listButtons.add(this.addButton);
        listButtons.add(this.addAllButton);
        listButtons.add(this.removeButton);
        addToLayout(fileChooser, listButtons, 0, row++, 0, 1, 0, new Insets(10, 10, 0, 10), 10, 1, 0);
        addToLayout(fileChooser, this.listLabel, 0, row++, 0, 1, 2, new Insets(3, 10, 0, 10), 17, 1, 0);
        addToLayout(fileChooser, this.filePanel, 0, row++, 0, 1, 1, new Insets(0, 10, 0, 10), 17, 1, 1);
        final ButtonBar buttonBar = new ButtonBar();
        int column = 0;
        final LayoutPanel dialogButtons = new LayoutPanel();
        dialogButtons.setLayout(new GridLayout(1, 2, 10, 0));
        dialogButtons.add(this.cancelButton);
        dialogButtons.add(this.approveButton);
        // column stays 0, so the button group gets weight x 1, and anchor 13 pushes it to the east
        // edge.
        buttonBar.addComponent(dialogButtons, column, 0, 0, 0, 0, new Insets(0, 0, 0, 0), 13, column == 0 ? 1 : 0, 0.0);
        addToLayout(fileChooser, buttonBar, 0, row++, 0, 1, 2, new Insets(10, 10, 10, 10), 13, 1, 0);
    }

    private void addListeners(final JFileChooser fileChooser) {
        // Runs after createComponents, so directoryList already exists when the open-folder action
        // captures it, and the favorites menu is built here from the favorites known at this
        // moment.
        this.upButton.addActionListener(this.getChangeToParentDirectoryAction());
        this.openFolderButton.addActionListener(this.getOpenSelectedFolderAction(this.directoryList));
        this.backButton.addActionListener(this.getBackAction());
        this.forwardButton.addActionListener(this.getForwardAction());
        this.homeButton.addActionListener(this.getHomeAction());
        this.favoritesButton.addActionListener(this.getFavoritesAction(this.favoritesButton));
        this.pathComboBox.addActionListener(this.locationComboAction);
        // Go sends the combo's selected item, cast to String, to setDirectoryFromPath, which beeps
        // on a path that is not an existing folder.
        this.goButton.addActionListener(new ActionListener() {
            public void actionPerformed(final ActionEvent actionEvent) {
                AddFilesChooserUI.this.setDirectoryFromPath((String) AddFilesChooserUI.this.pathComboBox.getSelectedItem());
            }
        });
        this.addButton.addActionListener(this.getAddAction());
        this.addAllButton.addActionListener(this.getAddAllAction());
        this.removeButton.addActionListener(this.getRemoveAction());
        this.cancelButton.addActionListener(this.getCancelSelectionAction());
        this.approveButton.addActionListener(this.getApproveAction());
    }

    public void saveRecentDirectories(final Preferences preferences) {
        // Writes at most the first 15 entries, under keys designer.addfiles.dialog.recent.0 to
        // .14; with 20 entries, entries 15 to 19 are not stored.
        final int min = Math.min(this.pathComboBox.getItemCount(), 15);
        for (int i = 0; i < min; ++i) {
            preferences.setValue("designer.addfiles.dialog.recent." + i, (String) this.pathComboBox.getItemAt(i));
        }
    }

    public void loadRecentDirectories(final Preferences preferences) {
        // Reads the same 15 keys in order, skipping keys with no value and paths that no longer
        // exist, so gaps close up: saved entries 0 and 2, with the folder of entry 1 deleted, load
        // as positions 0 and 1. The action is suppressed while the first entry is selected, so
        // loading never navigates.
        this.pathComboBox.removeAllItems();
        if (this.locationComboAction != null) {
            this.locationComboAction.setSuppressed(true);
        }
        for (int i = 0; i < 15; ++i) {
            final String path = preferences.getValue("designer.addfiles.dialog.recent." + i, null);
            if (path != null) {
                if (new File(path).exists()) {
                    this.pathComboBox.addItem(path);
                }
            }
        }
        if (this.pathComboBox.getItemCount() != 0) {
            this.pathComboBox.setSelectedIndex(0);
        }
        if (this.locationComboAction != null) {
            this.locationComboAction.setSuppressed(false);
        }
    }

    /**
     * Sets the icon fields inherited from BasicFileChooserUI. Motif uses the ghost folder and gray
     * file images loaded in the static block, Mac OS X swaps in its own computer image, and every
     * other look takes the UIManager defaults.
     */
    public void installIcons(final JFileChooser fileChooser) {
        if (AddFilesChooserUI.isMotif) {
            directoryIcon = AddFilesChooserUI.folderGhostIcon;
            fileIcon = AddFilesChooserUI.fileGrayIcon;
            computerIcon = AddFilesChooserUI.motifComputerIcon;
        } else if (AddFilesChooserUI.isMacDesktop) {
            directoryIcon = UIManager.getIcon("FileView.directoryIcon");
            fileIcon = UIManager.getIcon("FileView.fileIcon");
            computerIcon = UIManager.getIcon("FileView.computerIcon");
            hardDriveIcon = UIManager.getIcon("FileView.hardDriveIcon");
            floppyDriveIcon = UIManager.getIcon("FileView.floppyDriveIcon");
        } else if (AddFilesChooserUI.isMacOsX) {
            directoryIcon = UIManager.getIcon("FileView.directoryIcon");
            fileIcon = UIManager.getIcon("FileView.fileIcon");
            hardDriveIcon = UIManager.getIcon("FileView.hardDriveIcon");
            floppyDriveIcon = UIManager.getIcon("FileView.floppyDriveIcon");
            computerIcon = AddFilesChooserUI.macComputerIcon;
        } else {
            directoryIcon = UIManager.getIcon("FileView.directoryIcon");
            fileIcon = UIManager.getIcon("FileView.fileIcon");
            computerIcon = UIManager.getIcon("FileView.computerIcon");
            hardDriveIcon = UIManager.getIcon("FileView.hardDriveIcon");
            floppyDriveIcon = UIManager.getIcon("FileView.floppyDriveIcon");
        }
    }

    public FileListModel getFileListModel() {
        return this.fileListModel;
    }

    public JList getDirectoryList() {
        return this.directoryList;
    }

    public JList getFileList() {
        return this.fileList;
    }

    public Action getApproveAction() {
        return this.approveAction;
    }

    public Action getAddAction() {
        return this.addAction;
    }

    public Action getAddAllAction() {
        return this.addAllAction;
    }

    public Action getRemoveAction() {
        return this.removeAction;
    }

    public Action getChangeToParentDirectoryAction() {
        return this.upOneLevelAction;
    }

    public Action getHomeAction() {
        return this.homeAction;
    }

    /** The icon the UI shows files with (as installIcons picks it). */
    public static Icon getFileIcon() {
        return AddFilesChooserUI.isMotif ? AddFilesChooserUI.fileGrayIcon : UIManager.getIcon("FileView.fileIcon");
    }

    /**
     * Created once: the list passed on the first call is the one kept, and later calls return the
     * same action whatever list they pass. getFavoritesAction follows the same pattern with its
     * button.
     */
    public Action getOpenSelectedFolderAction(final JList list) {
        if (this.openSelectedFolderAction == null) {
            this.openSelectedFolderAction = new OpenSelectedFolderAction(list);
        }
        return this.openSelectedFolderAction;
    }

    public Action getBackAction() {
        return this.backAction;
    }

    public Action getForwardAction() {
        return this.forwardAction;
    }

    public Action getFavoritesAction(final JButton button) {
        if (this.favoritesAction == null) {
            this.favoritesAction = new FavoritesAction(button);
        }
        return this.favoritesAction;
    }

    /**
     * Recomputes every button's enabled state from the two lists, the current folder and the
     * history stacks; it runs after list selections, listing content changes, clicks, and add or
     * remove actions.
     */
    public void updateButtonStates() {
        if (this.fileList != null) {
            if (this.fileList.getModel().getSize() == 0) {
                this.approveButton.setEnabled(false);
            } else {
                this.approveButton.setEnabled(true);
            }
            // Remove needs a selected row whose value is non-null; FileListModel returns non-null
            // only for an index inside its vector.
            if (this.fileList.getSelectedIndex() >= 0 && this.fileList.getSelectedValue() != null) {
                this.removeButton.setEnabled(true);
            } else {
                this.removeButton.setEnabled(false);
            }
        } else {
            this.approveButton.setEnabled(false);
            this.removeButton.setEnabled(false);
        }
        // Folder listing rules: an empty listing disables Add, Add All and Open Folder; with no
        // selection only Add All is on; a selected File enables Add, and enables Open Folder only
        // when it is a directory.
        if (this.directoryList != null) {
            if (this.directoryList.getModel().getSize() == 0) {
                this.addButton.setEnabled(false);
                this.addAllButton.setEnabled(false);
                this.openFolderButton.setEnabled(false);
            } else if (this.directoryList.getSelectedIndex() < 0) {
                this.addButton.setEnabled(false);
                this.addAllButton.setEnabled(true);
                this.openFolderButton.setEnabled(false);
            } else {
                File file = null;
                boolean castFailed = false;
                // A selected value that is not a File still counts as selected: Add and Add All
                // turn on, and Open Folder is enabled without a directory check.
                try {
                    file = (File) this.directoryList.getSelectedValue();
                } catch (Throwable t) {
                    castFailed = true;
                }
                if (!castFailed && file == null) {
                    this.addButton.setEnabled(false);
                    this.addAllButton.setEnabled(true);
                    this.openFolderButton.setEnabled(false);
                } else {
                    this.addButton.setEnabled(true);
                    this.addAllButton.setEnabled(true);
                    this.openFolderButton.setEnabled(castFailed || file.isDirectory());
                }
            }
        } else {
            this.addButton.setEnabled(false);
            this.addAllButton.setEnabled(false);
        }
        final File currentDirectory = this.getFileChooser().getCurrentDirectory();
        // Up is enabled when the folder has a parent, or, when PlatformInfo.isMacOSX holds,
        // whenever the folder combo's selection is not the Computer pseudo-folder; for example, at
        // "/" on Mac OS X Up stays enabled.
        this.upButton.setEnabled(currentDirectory != null && (currentDirectory.getParent() != null || (PlatformInfo.isMacOSX && !(this.directoryModel.getSelectedItem() instanceof ComputerFile))));
        this.backButton.setEnabled(!this.backStack.empty());
        this.forwardButton.setEnabled(!this.forwardStack.empty());
        // A button that is disabled while focused passes focus on, so keyboard focus never rests
        // on a control that cannot act.
        if (!this.upButton.isEnabled() && this.upButton.hasFocus()) {
            this.upButton.transferFocus();
        }
        if (!this.openFolderButton.isEnabled() && this.openFolderButton.hasFocus()) {
            this.openFolderButton.transferFocus();
        }
        if (!this.forwardButton.isEnabled() && this.forwardButton.hasFocus()) {
            this.forwardButton.transferFocus();
        }
        if (!this.backButton.isEnabled() && this.backButton.hasFocus()) {
            this.backButton.transferFocus();
        }
    }

    public void installStrings(final JFileChooser fileChooser) {
        super.installStrings(fileChooser);
    }

    public JPanel createDirectoryPanel(final JFileChooser fileChooser) {
        // The folder listing shows the inherited directory model, which exists before
        // installComponents runs. Its contentsChanged event fires when a folder's listing is
        // reloaded, so the buttons are rechecked once the new files arrive.
        final JPanel panel = new JPanel(new BorderLayout());
        (this.directoryList = new JList()).setCellRenderer(new DirectoryListCellRenderer());
        this.directoryList.setModel(this.getModel());
        this.directoryList.addListSelectionListener(new ListSelectionListener() {
            public void valueChanged(final ListSelectionEvent listSelectionEvent) {
                AddFilesChooserUI.this.updateButtonStates();
            }
        });
        this.directoryList.getModel().addListDataListener(new ListDataListener() {
            public void intervalAdded(final ListDataEvent listDataEvent) {
            }

            public void intervalRemoved(final ListDataEvent listDataEvent) {
            }

            public void contentsChanged(final ListDataEvent listDataEvent) {
                AddFilesChooserUI.this.updateButtonStates();
            }
        });
        // Both click listeners sit on the same list; a double click first delivers a click count
        // of 1 to both of them and then a count of 2.
        this.directoryList.addMouseListener(this.createSingleClickListener(fileChooser, this.directoryList));
        this.directoryList.addMouseListener(this.createDoubleClickListener(fileChooser, this.directoryList));
        panel.add(new JScrollPane(this.directoryList), "Center");
        return panel;
    }

    /**
     * Removes the listeners that addListeners attached to the five dialog and list buttons before
     * the base class uninstalls its own state; the navigation buttons keep theirs.
     */
    public void uninstallUI(final JComponent component) {
        this.cancelButton.removeActionListener(this.getCancelSelectionAction());
        this.approveButton.removeActionListener(this.getApproveAction());
        this.addButton.removeActionListener(this.getAddAction());
        this.addAllButton.removeActionListener(this.getAddAllAction());
        this.removeButton.removeActionListener(this.getRemoveAction());
        super.uninstallUI(component);
    }

    /**
     * Fixed 500 by 400 preferred size and 400 by 400 minimum, with no maximum limit.
     */
    public Dimension getPreferredSize(final JComponent component) {
        return AddFilesChooserUI.preferredSize;
    }

    public Dimension getMinimumSize(final JComponent component) {
        return AddFilesChooserUI.minimumSize;
    }

    public Dimension getMaximumSize(final JComponent component) {
        return new Dimension(Integer.MAX_VALUE, Integer.MAX_VALUE);
    }

    public MouseListener createSingleClickListener(final JFileChooser fileChooser, final JList list) {
        return new DirectorySingleClickListener(list);
    }

    public MouseListener createDoubleClickListener(final JFileChooser fileChooser, final JList list) {
        return new DirectoryDoubleClickListener(list);
    }

    /**
     * The base class installs the returned listener on the chooser; each property name selects one
     * refresh.
     */
    public PropertyChangeListener createPropertyChangeListener(final JFileChooser fileChooser) {
        return new PropertyChangeListener() {
            public void propertyChange(final PropertyChangeEvent propertyChangeEvent) {
                final String propertyName = propertyChangeEvent.getPropertyName();
                // A newly selected file is selected and scrolled into view in the folder listing
                // when the listing holds it; a null selection leaves the list as it is.
                if (propertyName.equals("SelectedFileChangedProperty")) {
                    final File file = (File) propertyChangeEvent.getNewValue();
                    if (file != null) {
                        AddFilesChooserUI.this.setFileName(AddFilesChooserUI.this.getFileChooser().getName(file));
                        if (AddFilesChooserUI.this.getModel().contains(file)) {
                            AddFilesChooserUI.this.directoryList.setSelectedIndex(AddFilesChooserUI.this.getModel().indexOf(propertyChangeEvent.getNewValue()));
                            AddFilesChooserUI.this.directoryList.ensureIndexIsVisible(AddFilesChooserUI.this.directoryList.getSelectedIndex());
                        }
                    }
                } else if (propertyName.equals("directoryChanged")) {
                    // On a folder change the icon cache and listing selection are cleared. The
                    // folder combo is then rebuilt in Mac style, or it has the new folder's
                    // ancestors re-inserted when it is a DirectoryComboBoxModel.
                    AddFilesChooserUI.this.clearIconCache();
                    AddFilesChooserUI.this.directoryList.clearSelection();
                    if (AddFilesChooserUI.this.directoryModel instanceof DefaultComboBoxModel) {
                        AddFilesChooserUI.this.updatingDirectoryModel = true;
                        AddFilesChooserUI.this.populateDirectoryModel();
                        AddFilesChooserUI.this.updatingDirectoryModel = false;
                    } else {
                        final File currentDirectory = AddFilesChooserUI.this.getFileChooser().getCurrentDirectory();
                        if (currentDirectory != null) {
                            ((DirectoryComboBoxModel) AddFilesChooserUI.this.directoryModel).insertParentItems(currentDirectory);
                        }
                    }
                } else if (propertyName.equals("fileSelectionChanged")) {
                    // "fileSelectionChanged" is the chooser's file-selection-mode property; a mode
                    // change clears the icon cache and the listing selection.
                    AddFilesChooserUI.this.clearIconCache();
                    AddFilesChooserUI.this.directoryList.clearSelection();
                } else if (propertyName == "AccessoryChangedProperty") {
                    // Swaps the old accessory component for the new one in the inherited accessory
                    // panel, when such a panel exists.
                    if (AddFilesChooserUI.this.getAccessoryPanel() != null) {
                        if (propertyChangeEvent.getOldValue() != null) {
                            AddFilesChooserUI.this.getAccessoryPanel().remove((JComponent) propertyChangeEvent.getOldValue());
                        }
                        final JComponent component = (JComponent) propertyChangeEvent.getNewValue();
                        if (component != null) {
                            AddFilesChooserUI.this.getAccessoryPanel().add(component, "Center");
                        }
                    }
                } else if (propertyName == "ApproveButtonTextChangedProperty" || propertyName == "DialogTypeChangedProperty") {
                    // When the dialog type or the custom approve text changes, the approve
                    // button's text and tooltip are recomputed.
                    final JFileChooser fileChooser = AddFilesChooserUI.this.getFileChooser();
                    AddFilesChooserUI.this.approveButton.setText(AddFilesChooserUI.this.getApproveButtonText(fileChooser));
                    AddFilesChooserUI.this.approveButton.setToolTipText(AddFilesChooserUI.this.getApproveButtonToolTipText(fileChooser));
                } else if (propertyName.equals("ApproveButtonMnemonicChangedProperty")) {
                }
            }
        };
    }

    /**
     * Scrolls the listing so the file is visible; does nothing if the file is not in the current
     * listing.
     */
    public void ensureFileIsVisible(final JFileChooser fileChooser, final File file) {
        if (this.getModel().contains(file)) {
            this.directoryList.ensureIndexIsVisible(this.getModel().indexOf(file));
        }
    }

    /**
     * Dropping and then rebuilding the inherited model's file cache rereads the current folder;
     * FileListModel triggers this through the chooser after each add or remove.
     */
    public void rescanCurrentDirectory(final JFileChooser fileChooser) {
        this.getModel().invalidateFileCache();
        this.getModel().validateFileCache();
    }

    public String getFileName() {
        if (this.fileNameField != null) {
            return this.fileNameField.getText();
        }
        return null;
    }

    public void setFileName(final String text) {
        if (this.fileNameField != null) {
            this.fileNameField.setText(text);
        }
    }

    public String getDirectoryName() {
        return null;
    }

    public void setDirectoryName(final String s) {
    }

    public DirectoryComboBoxRenderer createDirectoryComboBoxRenderer(final JFileChooser fileChooser) {
        return new DirectoryComboBoxRenderer();
    }

    public DirectoryComboBoxModel createDirectoryComboBoxModel(final JFileChooser fileChooser) {
        return new DirectoryComboBoxModel();
    }

    /**
     * Navigates to a typed or chosen path: an existing directory becomes the current folder, and
     * anything else only beeps. The location action is suppressed meanwhile, so path-combo
     * selection changes during the switch are ignored instead of re-entering here. A null path
     * does nothing.
     */
    private void setDirectoryFromPath(String s) {
        if (s != null) {
            this.locationComboAction.setSuppressed(true);
            // A bare drive such as "C:" needs a trailing separator to name the drive root.
            if (PlatformInfo.isWindows && s.endsWith(":")) {
                s = s + '\\';
            }
            final File file = new File(s);
            // For example, an existing "/tmp" changes the folder, while "/tmp/notes.txt" or a
            // mistyped folder beeps and leaves the folder as it was.
            if (file.exists() && file.isDirectory()) {
                this.getFileChooser().setCurrentDirectory(file);
            } else {
                this.toolkit.beep();
            }
            this.locationComboAction.setSuppressed(false);
        }
    }

    /**
     * Empties both history stacks; Back and Forward enablement changes only on the next
     * updateButtonStates or directoryChanged call.
     */
    public void clearNavigationStacks() {
        this.backStack.removeAllElements();
        this.forwardStack.removeAllElements();
    }

    // Records navigation history and moves the new directory to the top of the recent-path list.
    public synchronized void directoryChanged(File previousDirectory, final File newDirectory) {
        // A change to the same folder is treated as having no previous folder, so neither stack
        // grows.
        if (newDirectory.equals(previousDirectory)) {
            previousDirectory = null;
        }
        // Trace with folders A then B: going from A to B pushes A onto back and clears forward;
        // Back pops A and, with recordForwardHistory set, pushes B onto forward; Forward pops B
        // and pushes A onto back, and clearForwardHistory being false keeps the rest of the
        // forward stack.
        if (previousDirectory != null && this.recordBackHistory) {
            this.backStack.push(previousDirectory);
            if (this.clearForwardHistory) {
                this.forwardStack.removeAllElements();
            }
        }
        this.backButton.setEnabled(!this.backStack.empty());
        if (previousDirectory != null && this.recordForwardHistory) {
            this.forwardStack.push(previousDirectory);
        }
        this.forwardButton.setEnabled(!this.forwardStack.empty());
        if (!this.forwardButton.isEnabled() && this.forwardButton.hasFocus()) {
            this.forwardButton.transferFocus();
        }
        if (!this.backButton.isEnabled() && this.backButton.hasFocus()) {
            this.backButton.transferFocus();
        }
        // The new folder's path moves to the top of the recent list without duplicates: [X, Y, Z]
        // becomes [Y, X, Z] on visiting Y. Suppression keeps this reselection from navigating
        // again.
        final String path = FileUtil.getPathString(newDirectory);
        this.locationComboAction.setSuppressed(true);
        this.pathComboBox.removeItem(path);
        this.pathComboBox.insertItemAt(path, 0);
        this.pathComboBox.setSelectedIndex(0);
        this.locationComboAction.setSuppressed(false);
        // The flags return to ordinary navigation, so only the single move started by Back or
        // Forward uses their settings.
        this.recordBackHistory = true;
        this.recordForwardHistory = false;
        this.clearForwardHistory = true;
    }

    public JButton getApproveButton(final JFileChooser fileChooser) {
        return this.approveButton;
    }

    /**
     * Passes GridBagConstraints-style values through to GridBagHelper.add; the weights are ints
     * here, so each row gets either all (1) or none (0) of the spare space.
     */
    public static void addToLayout(final Container container, final Component component, final int gridX, final int gridY, final int gridWidth, final int gridHeight, final int fill, final Insets insets, final int anchor, final int weightX, final int weightY) {
        GridBagHelper.add(container, component, gridX, gridY, gridWidth, gridHeight, fill, insets, anchor, weightX, weightY);
    }

    // Pseudo-folder standing for the machine root above all mounted volumes.
    class ComputerFile extends File {
        /**
         * Name shown for the pseudo-folder. Its underlying File path is "/", which toString
         * reports, while getPath reports "//" plus the name, e.g. "//Computer", and the canonical
         * and absolute paths both report "/".
         */
        public String name = "";

        public ComputerFile(final String name) {
            super("/");
            this.name = name;
        }

        @Override
        public String getPath() {
            return "//" + this.name;
        }

        @Override
        public String getCanonicalPath() {
            return "/";
        }

        @Override
        public String getAbsolutePath() {
            return "/";
        }

        @Override
        public String toString() {
            return super.getPath();
        }

        @Override
        public String getName() {
            return this.name;
        }

        /**
         * Reports itself as an existing directory with no parent, so navigation treats it as a top
         * folder; GoUpAction and addDirectoryHierarchy create it as the level above volumes on Mac
         * OS X.
         */
        @Override
        public boolean isDirectory() {
            return true;
        }

        @Override
        public boolean isFile() {
            return false;
        }

        @Override
        public boolean exists() {
            return true;
        }

        /**
         * On Mac OS X the listing is the boot root "/" followed by each entry of /Volumes: mounted
         * Disk1 and Disk2 give ["/", "/Volumes/Disk1", "/Volumes/Disk2"]. Elsewhere it returns
         * null, the value File.list uses for a folder that cannot be listed.
         */
        @Override
        public String[] list() {
            if (AddFilesChooserUI.isMacOsX) {
                final String[] list = new File("/Volumes").list();
                final String[] array = new String[list.length + 1];
                array[0] = "/";
                for (int i = 0; i < list.length; ++i) {
                    array[i + 1] = "/Volumes/" + list[i];
                }
                return array;
            }
            return null;
        }

        @Override
        public String getParent() {
            return null;
        }
    }

    public class FileListCellRenderer extends DefaultListCellRenderer {

        public FileListCellRenderer() {
            super();
        }

        /**
         * Shows each file to add as its name, then " -- ", then its canonical path, e.g. "a.txt --
         * /Users/me/a.txt"; if the canonical path cannot be computed, only the name is shown.
         */
        public Component getListCellRendererComponent(final JList list, final Object value, final int index, final boolean isSelected, final boolean cellHasFocus) {
            super.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);
            Icon icon = null;
            final File file = (File) value;
            String s = file.getParent();
            if (s == null) {
                s = "";
            }
            String text;
            try {
                String name = file.getName();
                // On Mac OS X a file with no parent is the root, whose name is empty, so the boot
                // volume name is used instead.
                if (AddFilesChooserUI.isMacOsX && s.equals("")) {
                    name = PlatformInfo.getBootVolumeName();
                }
                text = name + " -- " + file.getCanonicalPath();
            } catch (Exception ex) {
                text = file.getName();
            }
            if (text == null) {
                text = "";
            }
            this.setText(text);
            // Icon choice: a child of "/" on a Mac desktop look shows the hard drive image, Mac OS
            // X roots and volumes use the chooser's own icon, Motif uses the ghost folder or the
            // gray file, and other looks ask the chooser.
            if (AddFilesChooserUI.isMacDesktop && s.trim().equals("/")) {
                icon = AddFilesChooserUI.macHardDriveIcon;
            } else if (AddFilesChooserUI.isMacOsX && file.isDirectory() && (s.equals("") || s.trim().equalsIgnoreCase("/Volumes"))) {
                icon = AddFilesChooserUI.this.getFileChooser().getIcon(file);
            } else if (AddFilesChooserUI.isMotif) {
                if (file.isDirectory()) {
                    icon = AddFilesChooserUI.folderGhostIcon;
                } else {
                    icon = AddFilesChooserUI.fileGrayIcon;
                }
            } else {
                icon = AddFilesChooserUI.this.getFileChooser().getIcon(file);
            }
            this.setIcon(icon);
            return this;
        }
    }

    /**
     * Files chosen so far, kept in insertion order in a Vector. Listeners registered by the JList
     * are told of each add or remove, and each change also asks the chooser to rescan so the
     * folder listing updates.
     */
    public class FileListModel implements ListModel {
        public Vector files;
        public Vector listDataListeners;
        public JFileChooser chooser;

        public FileListModel(final JFileChooser chooser) {
            this.chooser = chooser;
            this.files = new Vector();
            this.listDataListeners = new Vector();
        }

        public void addListDataListener(final ListDataListener listDataListener) {
            this.listDataListeners.addElement(listDataListener);
        }

        public void removeListDataListener(final ListDataListener listDataListener) {
            this.listDataListeners.removeElement(listDataListener);
        }

        public Enumeration getElements() {
            return this.files.elements();
        }

        /**
         * Returns a new array, so callers can change it without touching the model.
         */
        public File[] getFiles() {
            final File[] array = new File[this.files.size()];
            this.files.copyInto(array);
            return array;
        }

        /**
         * A file counts as present if either its own path or its canonical path is stored: with
         * /a/b stored, /a/./b is found through its canonical form. If canonicalizing throws, only
         * the given path is checked.
         */
        public boolean containsFile(final File file) {
            File canonicalFile = file;
            try {
                canonicalFile = new File(file.getCanonicalPath());
            } catch (Exception ex) {
            }
            return this.files.contains(file) || this.files.contains(canonicalFile);
        }

        /**
         * Files already present are skipped and only new ones are appended, in order; when none
         * are new, no event is fired and no rescan happens.
         */
        public void addFiles(final Vector vector) {
            final Vector<File> newFiles = new Vector<File>();
            final Enumeration<File> elements = vector.elements();
            while (elements.hasMoreElements()) {
                final File file = elements.nextElement();
                if (!this.containsFile(file)) {
                    newFiles.addElement(file);
                }
            }
            if (newFiles.size() > 0) {
                this.files.addAll(newFiles);
                final int index = this.files.indexOf(this.files.firstElement());
                final int index2 = this.files.indexOf(this.files.lastElement());
                // Type 1 is ListDataEvent.INTERVAL_ADDED.
                final ListDataEvent listDataEvent = new ListDataEvent(this, 1, index, index2);
                final Enumeration<ListDataListener> elements2 = this.listDataListeners.elements();
                while (elements2.hasMoreElements()) {
                    elements2.nextElement().intervalAdded(listDataEvent);
                }
                // The rescan lets the folder listing, and through its contentsChanged listener the
                // buttons, refresh after the list changes.
                this.chooser.rescanCurrentDirectory();
                this.chooser.invalidate();
            }
        }

        /**
         * Removes the first matching element and fires ListDataEvent.INTERVAL_REMOVED (type 2) for
         * the index that element held before removal.
         */
        public void removeFile(final File file) {
            final int index = this.files.indexOf(file);
            this.files.removeElement(file);
            final ListDataEvent listDataEvent = new ListDataEvent(this, 2, index, index);
            final Enumeration<ListDataListener> elements = this.listDataListeners.elements();
            while (elements.hasMoreElements()) {
                elements.nextElement().intervalRemoved(listDataEvent);
            }
            this.chooser.rescanCurrentDirectory();
        }

        /**
         * Out-of-range indexes are ignored, so a stale selection index cannot throw here.
         */
        public void removeFileAt(final int index) {
            if (index >= 0 && index < this.files.size()) {
                this.removeFile((File) this.files.elementAt(index));
            }
        }

        /**
         * Out-of-range indexes give null instead of throwing; updateButtonStates checks for that
         * null before enabling Remove.
         */
        public Object getElementAt(final int index) {
            if (index >= 0 && index < this.files.size()) {
                return this.files.elementAt(index);
            }
            return null;
        }

        public int getSize() {
            return this.files.size();
        }
    }

    /**
     * Action for the path combo; the suppressed flag lets code change the combo's selection
     * without navigating.
     */
    protected class LocationComboBoxAction extends AbstractAction {
        private boolean suppressed = false;
        private JList list = null;

        public LocationComboBoxAction() {
            super("LocationComboBoxAction");
        }

        public void setList(final JList list) {
            this.list = list;
        }

        /**
         * The optional list's selected value wins when the list is set and the value is non-null;
         * otherwise the combo's selected item is used, cast to String.
         */
        public void actionPerformed(final ActionEvent actionEvent) {
            if (!this.suppressed) {
                String s = null;
                if (this.list != null) {
                    s = (String) this.list.getSelectedValue();
                }
                if (s == null) {
                    s = (String) AddFilesChooserUI.this.pathComboBox.getSelectedItem();
                }
                AddFilesChooserUI.this.setDirectoryFromPath(s);
            }
        }

        public void setSuppressed(final boolean suppressed) {
            this.suppressed = suppressed;
        }
    }

    protected class DirectoryComboBoxAction extends AbstractAction {
        public boolean suppressed = true;

        public DirectoryComboBoxAction() {
            super("DirectoryComboBoxAction");
        }

        /**
         * Picking an entry closes the popup and makes that File the chooser's folder; the
         * resulting directoryChanged event then rebuilds or re-anchors the combo.
         */
        public void actionPerformed(final ActionEvent actionEvent) {
            AddFilesChooserUI.this.directoryComboBox.hidePopup();
            AddFilesChooserUI.this.getFileChooser().setCurrentDirectory((File) AddFilesChooserUI.this.directoryComboBox.getSelectedItem());
        }

        public void setSuppressed(final boolean suppressed) {
            this.suppressed = suppressed;
        }
    }

    /**
     * Combo model for non-Mac looks: a fixed base of drives followed by file system roots, with
     * the current folder's ancestors spliced in just below the entry they hang from, and that
     * splice replaced on each folder change.
     */
    protected class DirectoryComboBoxModel extends AbstractListModel implements ComboBoxModel {
        public Vector items = new Vector();
        public int insertedIndex = -1;
        public int insertedCount = 0;
        public File selectedItem = null;

        public DirectoryComboBoxModel() {
            super();
            final File[] drives = DriveUtil.listDrives();
            for (int i = 0; i < drives.length; ++i) {
                this.items.addElement(drives[i]);
            }
            final File[] roots = AddFilesChooserUI.this.getFileChooser().getFileSystemView().getRoots();
            for (int i = 0; i < roots.length; ++i) {
                this.items.addElement(roots[i]);
            }
            this.insertParentItems(AddFilesChooserUI.this.getFileChooser().getCurrentDirectory());
        }

        /**
         * Removes the insertedCount entries that follow insertedIndex, which is the last splice,
         * and resets the bookkeeping so the next insertParentItems starts from the base list.
         */
        private void removeInsertedItems() {
            if (this.insertedIndex >= 0) {
                for (int i = this.insertedIndex; i < this.insertedIndex + this.insertedCount; ++i) {
                    this.items.removeElementAt(this.insertedIndex + 1);
                }
            }
            this.insertedIndex = -1;
            this.insertedCount = 0;
            this.selectedItem = null;
        }

        // Inserts the ancestors of the directory below its root entry and selects the directory.
        private void insertParentItems(final File file) {
            if (file == null) {
                return;
            }
            if (this.selectedItem != null) {
                this.removeInsertedItems();
            }
            File fileObject = null;
            try {
                fileObject = AddFilesChooserUI.this.getFileChooser().getFileSystemView().createFileObject(file.getCanonicalPath());
            } catch (IOException ex) {
            }
            File file2 = fileObject;
            final Vector<File> elements = new Vector<File>(10);
            // Walks upward from the canonical folder, stopping at a folder with no parent or one
            // FileUtil.isRoot accepts; folders already in the base list set insertedIndex, and the
            // others are collected deepest first.
            for (; file2.getParent() != null && !FileUtil.isRoot(file2); file2 = AddFilesChooserUI.this.getFileChooser().getFileSystemView().createFileObject(file2.getParent())) {
                if (this.items.contains(file2)) {
                    this.insertedIndex = this.items.indexOf(file2);
                } else {
                    elements.addElement(file2);
                }
            }
            this.insertedCount = elements.size();
            // If no walked folder was in the base list, the entry where the walk stopped becomes
            // the anchor.
            if (this.insertedIndex < 0 && this.items.contains(file2)) {
                this.insertedIndex = this.items.indexOf(file2);
            }
            // Each collected folder is inserted right after the anchor, so the deepest one, added
            // first, ends up last: for C:\a\b under C:\, collecting C:\a\b and then C:\a gives
            // C:\, C:\a, C:\a\b.
            for (int i = 0; i < elements.size(); ++i) {
                this.items.insertElementAt(elements.elementAt(i), this.insertedIndex + 1);
            }
            this.setSelectedItem(fileObject);
        }

        /**
         * fireContentsChanged with -1, -1 tells the combo that the selection changed rather than
         * any particular row.
         */
        public void setSelectedItem(final Object item) {
            this.selectedItem = (File) item;
            this.fireContentsChanged(this, -1, -1);
        }

        public Object getSelectedItem() {
            return this.selectedItem;
        }

        public int getSize() {
            return this.items.size();
        }

        public Object getElementAt(final int index) {
            return this.items.elementAt(index);
        }
    }

    // Draws the wrapped icon shifted right by ten pixels per indent level.
    class IndentIcon implements Icon {
        public Icon baseIcon;
        public int indent;

        public IndentIcon() {
            this.baseIcon = null;
            this.indent = 0;
        }

        public void paintIcon(final Component component, final Graphics graphics, final int x, final int y) {
            this.baseIcon.paintIcon(component, graphics, x + this.indent * 10, y);
        }

        /**
         * For example, a 16-pixel icon at indent 2 reports a width of 36 and is painted 20 pixels
         * in.
         */
        public int getIconWidth() {
            return this.baseIcon.getIconWidth() + this.indent * 10;
        }

        public int getIconHeight() {
            return this.baseIcon.getIconHeight();
        }
    }

    class DirectoryComboBoxRenderer extends DefaultListCellRenderer {
        public IndentIcon indentedIcon;

        public DirectoryComboBoxRenderer() {
            super();
            this.indentedIcon = new IndentIcon();
        }

        /**
         * Renders folder combo entries: the text and icon depend on the platform flags, and the
         * icon is wrapped in one shared IndentIcon whose indent shows depth.
         */
        public Component getListCellRendererComponent(final JList list, final Object value, final int index, final boolean isSelected, final boolean cellHasFocus) {
            super.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);
            final File file = (File) value;
            if (file == null) {
                this.setText("");
                return this;
            }
            final String name = AddFilesChooserUI.this.getFileChooser().getName(file);
            String s = file.getParent();
            if (s == null) {
                s = "";
            }
            boolean isDesktop = false;
            // On Mac desktop looks the root "/" appears as the desktop; on Mac OS X, entries
            // without a parent read "Computer" for the pseudo-folder and the boot volume name
            // otherwise.
            if (AddFilesChooserUI.isMacDesktop && name.trim().equals("/")) {
                this.setText(AddFilesChooserUI.this.desktopName);
                isDesktop = true;
            } else if (AddFilesChooserUI.isMacOsX && s.trim().equals("")) {
                if (file instanceof ComputerFile) {
                    this.setText("Computer");
                } else {
                    this.setText(PlatformInfo.getBootVolumeName());
                }
            } else {
                this.setText(name);
            }
            // Depth counts the parents up to the top, so C:\a\b gives 2 and a 20-pixel indent. Mac
            // looks never indent, and index -1, the closed combo's own display, stays unindented.
            int depth = 0;
            if (!AddFilesChooserUI.isMacDesktop && !AddFilesChooserUI.isMacOsX && index != -1) {
                for (File file2 = file; file2.getParent() != null; file2 = AddFilesChooserUI.this.getFileChooser().getFileSystemView().createFileObject(file2.getParent())) {
                    ++depth;
                }
            }
            Icon icon = null;
            if (AddFilesChooserUI.isMacDesktop) {
                if (isDesktop) {
                    icon = AddFilesChooserUI.macDesktopIcon;
                } else if (s.trim().equals("/")) {
                    icon = AddFilesChooserUI.macHardDriveIcon;
                } else {
                    icon = AddFilesChooserUI.this.getFileChooser().getIcon(file);
                }
            } else if (AddFilesChooserUI.isMacOsX && file.isDirectory() && (s.trim().equals("") || s.trim().equalsIgnoreCase("/Volumes"))) {
                if (file instanceof ComputerFile) {
                    icon = AddFilesChooserUI.macComputerIcon;
                } else {
                    icon = AddFilesChooserUI.this.getFileChooser().getIcon(file);
                }
            } else if (AddFilesChooserUI.isMotif) {
                if (name.trim().equals("/")) {
                    icon = AddFilesChooserUI.motifComputerIcon;
                } else {
                    icon = AddFilesChooserUI.folderGhostIcon;
                }
            } else {
                icon = AddFilesChooserUI.this.getFileChooser().getIcon(file);
            }
            // A single IndentIcon is reused for every row, which works because each row is painted
            // before the next renderer call changes it.
            this.indentedIcon.baseIcon = icon;
            this.indentedIcon.indent = depth;
            this.setIcon(this.indentedIcon);
            return this;
        }
    }

    protected class DirectoryDoubleClickListener extends MouseAdapter {
        public JList list;

        public DirectoryDoubleClickListener(final JList list) {
            super();
            this.list = list;
        }

        /**
         * A double click on a folder the chooser can traverse opens it; on any other entry
         * addSelectedFiles is called on the chooser. Button states are refreshed after every
         * click, double or not.
         */
        public void mouseClicked(final MouseEvent mouseEvent) {
            if (mouseEvent.getClickCount() == 2) {
                final int locationToIndex = this.list.locationToIndex(mouseEvent.getPoint());
                if (locationToIndex >= 0) {
                    final File file = (File) this.list.getModel().getElementAt(locationToIndex);
                    if (AddFilesChooserUI.this.getFileChooser().isTraversable(file)) {
                        // On Mac OS X a parentless entry is entered through /Volumes first, before
                        // the chooser moves to the entry itself.
                        if (AddFilesChooserUI.isMacOsX && file.getParent() == null) {
                            AddFilesChooserUI.this.getFileChooser().setCurrentDirectory(new File("/Volumes"));
                        }
                        this.list.clearSelection();
                        AddFilesChooserUI.this.getFileChooser().setCurrentDirectory(file);
                    } else {
                        ((AddFilesFileChooser) AddFilesChooserUI.this.getFileChooser()).addSelectedFiles();
                    }
                }
            }
            AddFilesChooserUI.this.updateButtonStates();
        }
    }

    protected class DirectorySingleClickListener extends MouseAdapter {
        public JList list;

        public DirectorySingleClickListener(final JList list) {
            super();
            this.list = list;
        }

        /**
         * A single click only refreshes the button states for the new selection.
         */
        public void mouseClicked(final MouseEvent mouseEvent) {
            if (mouseEvent.getClickCount() == 1) {
                this.list.locationToIndex(mouseEvent.getPoint());
                AddFilesChooserUI.this.updateButtonStates();
            }
        }
    }

    protected class DirectoryListCellRenderer extends DefaultListCellRenderer {

        public DirectoryListCellRenderer() {
            super();
        }

        public Component getListCellRendererComponent(final JList list, final Object value, final int index, final boolean isSelected, final boolean cellHasFocus) {
            super.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);
            final File file = (File) value;
            Icon icon = null;
            final String name = AddFilesChooserUI.this.getFileChooser().getName(file);
            String s = file.getParent();
            if (s == null) {
                s = "";
            }
            this.setText(name);
            // Children of "/" get the hard drive image on Mac desktop looks; on Mac OS X the root
            // "/" is labeled with the boot volume name.
            if (AddFilesChooserUI.isMacDesktop && file.isDirectory() && s.trim().equals("/")) {
                icon = AddFilesChooserUI.macHardDriveIcon;
            } else if (AddFilesChooserUI.isMacOsX && file.isDirectory() && (s.trim().equals("") || s.trim().equalsIgnoreCase("/Volumes"))) {
                icon = AddFilesChooserUI.this.getFileChooser().getIcon(file);
                if (name.equals("/")) {
                    this.setText(PlatformInfo.getBootVolumeName());
                }
            } else {
                icon = AddFilesChooserUI.this.getFileChooser().getIcon(file);
            }
            this.setIcon(icon);
            return this;
        }
    }

    protected class RemoveAction extends AbstractAction {

        public RemoveAction() {
            super();
        }

        /**
         * The chooser's updateSelectionAfterRemove does the work; the buttons are then refreshed,
         * since the list may have changed or emptied.
         */
        public void actionPerformed(final ActionEvent actionEvent) {
            ((AddFilesFileChooser) AddFilesChooserUI.this.getFileChooser()).updateSelectionAfterRemove();
            AddFilesChooserUI.this.updateButtonStates();
        }
    }

    protected class AddAllAction extends AbstractAction {

        public AddAllAction() {
            super();
        }

        /**
         * Adds through the chooser's addCurrentDirectoryFiles, then refreshes the buttons for the
         * new list contents.
         */
        public void actionPerformed(final ActionEvent actionEvent) {
            ((AddFilesFileChooser) AddFilesChooserUI.this.getFileChooser()).addCurrentDirectoryFiles();
            AddFilesChooserUI.this.updateButtonStates();
        }
    }

    protected class AddAction extends AbstractAction {

        public AddAction() {
            super();
        }

        /**
         * Adds through the chooser's addSelectedFiles, then refreshes the buttons.
         */
        public void actionPerformed(final ActionEvent actionEvent) {
            ((AddFilesFileChooser) AddFilesChooserUI.this.getFileChooser()).addSelectedFiles();
            AddFilesChooserUI.this.updateButtonStates();
        }
    }

    protected class ApproveAction extends AbstractAction {

        public ApproveAction() {
            super();
        }

        /**
         * Approve goes straight to the chooser; updateButtonStates enables the button only while
         * the files-to-add list is not empty.
         */
        public void actionPerformed(final ActionEvent actionEvent) {
            AddFilesChooserUI.this.getFileChooser().approveSelection();
        }
    }

    protected class GoUpAction extends AbstractAction {

        public GoUpAction() {
            super("Go Up");
        }

        /**
         * On Mac OS X, going up from the root or from a folder directly under /Volumes leads to
         * the Computer pseudo-folder. Otherwise the chooser moves to the parent only when the
         * folder has a non-blank name and a parent, so a drive root such as C:\, whose name is
         * empty, stays put.
         */
        public void actionPerformed(final ActionEvent actionEvent) {
            if (AddFilesChooserUI.isMacOsX && AddFilesChooserUI.this.getFileChooser().getCurrentDirectory().getParent() == null) {
                AddFilesChooserUI.this.getFileChooser().setCurrentDirectory(new ComputerFile("Computer"));
            } else if (AddFilesChooserUI.isMacOsX && AddFilesChooserUI.this.getFileChooser().getCurrentDirectory().getParent().equalsIgnoreCase("/Volumes")) {
                AddFilesChooserUI.this.getFileChooser().setCurrentDirectory(new ComputerFile("Computer"));
            } else if (!AddFilesChooserUI.this.getFileChooser().getCurrentDirectory().getName().trim().equals("") && AddFilesChooserUI.this.getFileChooser().getCurrentDirectory().getParent() != null) {
                AddFilesChooserUI.this.getFileChooser().changeToParentDirectory();
            }
        }
    }

    protected class HomeAction extends AbstractAction {
        public File homeDirectory = null;

        /**
         * The home folder is chosen once, when the action is made. On Windows it is the
         * lax.nl.env.USERPROFILE system property, then user.home, then "/"; on Mac OS it is "/";
         * elsewhere it is user.home, or "/" when that property is missing.
         */
        public HomeAction() {
            super();
            String s;
            if (PlatformInfo.isWindows) {
                s = System.getProperty("lax.nl.env.USERPROFILE");
                if (s == null) {
                    s = System.getProperty("user.home");
                    if (s == null) {
                        s = "/";
                    }
                }
                // A bare drive such as "D:" becomes "D:\" so that it names the drive root.
                if (s.endsWith(":")) {
                    s += "\\";
                }
            } else if (PlatformInfo.isMacOS) {
                s = "/";
            } else {
                s = System.getProperty("user.home");
            }
            if (s != null) {
                this.homeDirectory = new File(s);
            } else {
                this.homeDirectory = new File("/");
            }
        }

        public void actionPerformed(final ActionEvent actionEvent) {
            AddFilesChooserUI.this.getFileChooser().setCurrentDirectory(this.homeDirectory);
        }
    }

    protected class FavoritesAction extends AbstractAction {
        public JButton button;
        public JPopupMenu menu;
        public Hashtable itemTargets;
        public ActionListener itemListener;

        /**
         * The menu is built here and rebuilt after a folder is added to favorites, so it lists the
         * favorites known at those moments.
         */
        public FavoritesAction(final JButton button) {
            super();
            this.button = button;
            this.buildMenu();
        }

        /**
         * Shows the menu just below the button's lower edge.
         */
        public void actionPerformed(final ActionEvent actionEvent) {
            if (this.menu == null) {
                this.buildMenu();
            }
            this.menu.show(this.button, 0, this.button.getSize().height);
        }

        private void buildMenu() {
            this.menu = new JPopupMenu();
            // One listener serves every item: itemTargets maps each item to its File, or to the
            // "ADD_FOLDER_TO_FAVORITES" marker, which adds the current folder and rebuilds the
            // menu.
            this.itemListener = new ActionListener() {
                public void actionPerformed(final ActionEvent actionEvent) {
                    final Object source = actionEvent.getSource();
                    final Object value = FavoritesAction.this.itemTargets.get(source);
                    if (value instanceof File) {
                        AddFilesChooserUI.this.getFileChooser().setCurrentDirectory((File) value);
                    } else if (value instanceof String && "ADD_FOLDER_TO_FAVORITES".equals((String) value)) {
                        Favorites.getInstance().addFavorite(AddFilesChooserUI.this.getFileChooser().getCurrentDirectory());
                        FavoritesAction.this.buildMenu();
                    }
                }
            };
            this.itemTargets = new Hashtable();
            final File[] favorites = Favorites.getInstance().getFavorites();
            final File[] systemFavorites = Favorites.getInstance().getSystemFavorites();
            // User favorites come first. The placeholder "no favorites" item appears only when
            // both lists are null, and it has no listener, so picking it does nothing.
            if (favorites != null) {
                for (int i = 0; i < favorites.length; ++i) {
                    final JMenuItem menuItem = new JMenuItem(favorites[i].getName());
                    menuItem.addActionListener(this.itemListener);
                    menuItem.setFont(UIFonts.menuFont);
                    this.menu.add(menuItem);
                    this.itemTargets.put(menuItem, favorites[i]);
                }
            } else if (systemFavorites == null) {
                final JMenuItem menuItem2 = new JMenuItem(IAResourceBundle.getValue("Designer.Gui.ZGAddFilesChooserUI.noFavoritesSpecified"));
                menuItem2.setFont(UIFonts.menuFont);
                this.menu.add(menuItem2);
            }
            // System favorites follow, separated from the user favorites by a separator only when
            // both lists exist.
            if (systemFavorites != null) {
                if (favorites != null) {
                    this.menu.addSeparator();
                }
                for (int j = 0; j < systemFavorites.length; ++j) {
                    final JMenuItem menuItem3 = new JMenuItem(systemFavorites[j].getName());
                    menuItem3.addActionListener(this.itemListener);
                    menuItem3.setFont(UIFonts.menuFont);
                    this.menu.add(menuItem3);
                    this.itemTargets.put(menuItem3, systemFavorites[j]);
                }
            }
            // The add-current-folder item always comes last, after its own separator.
            this.menu.addSeparator();
            final JMenuItem menuItem4 = new JMenuItem(IAResourceBundle.getValue("Designer.Gui.ZGAddFilesChooserUI.addFolderToFavorites"));
            menuItem4.addActionListener(this.itemListener);
            menuItem4.setFont(UIFonts.menuFont);
            this.menu.add(menuItem4);
            this.itemTargets.put(menuItem4, "ADD_FOLDER_TO_FAVORITES");
        }
    }

    protected class ForwardAction extends AbstractAction {

        public ForwardAction() {
            super();
        }

        /**
         * Moves forward one step: the history flags are set so the folder being left goes onto the
         * back stack while the forward stack keeps its remaining entries; with an empty stack
         * nothing happens.
         */
        public void actionPerformed(final ActionEvent actionEvent) {
            if (!AddFilesChooserUI.this.forwardStack.empty()) {
                AddFilesChooserUI.this.recordBackHistory = true;
                AddFilesChooserUI.this.recordForwardHistory = false;
                AddFilesChooserUI.this.clearForwardHistory = false;
                AddFilesChooserUI.this.getFileChooser().setCurrentDirectory((File) AddFilesChooserUI.this.forwardStack.pop());
            }
        }
    }

    protected class BackAction extends AbstractAction {

        public BackAction() {
            super();
        }

        /**
         * Moves back one step: the folder being left goes onto the forward stack instead of the
         * back stack.
         */
        public void actionPerformed(final ActionEvent actionEvent) {
            if (!AddFilesChooserUI.this.backStack.empty()) {
                AddFilesChooserUI.this.recordBackHistory = false;
                AddFilesChooserUI.this.recordForwardHistory = true;
                AddFilesChooserUI.this.getFileChooser().setCurrentDirectory((File) AddFilesChooserUI.this.backStack.pop());
            }
        }
    }

    protected class OpenSelectedFolderAction extends AbstractAction {
        public JList list;

        public OpenSelectedFolderAction(final JList list) {
            super();
            this.list = list;
        }

        /**
         * Opens the first selected entry of the folder listing if the chooser can traverse it;
         * does nothing when there is no list, no selection, or a plain file.
         */
        public void actionPerformed(final ActionEvent actionEvent) {
            if (this.list == null) {
                return;
            }
            final int minSelectionIndex = AddFilesChooserUI.this.directoryList.getMinSelectionIndex();
            if (minSelectionIndex >= 0) {
                final File file = (File) AddFilesChooserUI.this.directoryList.getModel().getElementAt(minSelectionIndex);
                if (AddFilesChooserUI.this.getFileChooser().isTraversable(file)) {
                    // As with double clicks, a parentless Mac OS X entry is entered through
                    // /Volumes first.
                    if (AddFilesChooserUI.isMacOsX && file.getParent() == null) {
                        AddFilesChooserUI.this.getFileChooser().setCurrentDirectory(new File("/Volumes"));
                    }
                    AddFilesChooserUI.this.directoryList.clearSelection();
                    AddFilesChooserUI.this.getFileChooser().setCurrentDirectory(file);
                }
            }
        }
    }
}
