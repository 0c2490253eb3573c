/*
 * Presents a non-modal picker of installer action classes grouped into tabs, and reports the
 * user's choice to registered listeners. The constructor copies the caller's pieces. sortPieces
 * then places each class into one category vector by its type and its static capability methods.
 * addRequiredActions drops classes the project already contains, and refreshLists loads the
 * vectors into the lists. Add, double-click and close all go through selectCurrent, which records
 * the chosen class or plug-in, fires an action event and refreshes the lists. Dialog size and
 * position live in static fields shared by every instance and are stored in the designer
 * preferences.
 */
package unnamed;

import com.zerog.ia.designer.gui.PlugInCellRenderer;
import com.zerog.ia.installer.InstallPiece;
import com.zerog.ia.installer.Installer;
import com.zerog.ia.installer.hosts.InstallHost;
import com.zerog.ia.installer.uninstall.UninstallHost;
import com.zerog.ia.installer.util.AvailabilityType;
import com.zerog.ia.installer.util.ObservablePreferenceChange;
import com.zerog.ia.installer.util.PlugIn;
import com.zerog.ia.installer.util.Preferences;
import com.zerog.util.IAResourceBundle;

import java.awt.AWTEventMulticaster;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.Point;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.lang.reflect.Method;
import java.util.Enumeration;
import java.util.Observable;
import java.util.Observer;
import java.util.Vector;

import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;

/**
 * The dialog is its own listener for the buttons, list double-clicks, window events and preference
 * changes, so every user path ends in a method of this class.
 */
public class AddActionDialog extends BaseDialog implements ActionListener, MouseListener, WindowListener, Observer {
    private static final GridBagConstraints emptyConstraints = null;
    private JList os400List;
    private JList installList;
    private JList uninstallList;
    private JList panelList;
    private JList consoleList;
    private JList generalList;
    private JList pluginList;
    private JList hostList;
    /**
     * The category vectors hold Class objects, except pluginTypes, which holds PlugIn objects.
     * sortPieces replaces each with a new Vector on every refresh, so a reference kept from
     * outside stops matching the lists after the next refresh.
     */
    public Vector installActions;
    public Vector uninstallActions;
    public Vector panelActions;
    public Vector consoleActions;
    /**
     * Full copy of the pieces passed in. It is never filtered, so each re-sort can start from the
     * complete set even after availablePieces has been cut down.
     */
    public Vector allPieces;
    public Vector generalActions;
    public Vector hostActions;
    public Vector pluginTypes;
    public Vector os400Actions;
    private DialogButton addButton;
    private DialogButton closeButton;
    public JScrollPane os400ScrollPane;
    public JScrollPane installScrollPane;
    public JScrollPane uninstallScrollPane;
    public JScrollPane consoleScrollPane;
    public JScrollPane panelScrollPane;
    public JScrollPane generalScrollPane;
    public JScrollPane pluginScrollPane;
    public JScrollPane hostScrollPane;
    private JTabbedPane tabbedPane;
    private GridBagPanel mainPanel;
    /**
     * Outcome of the last selectCurrent call. selectedActionName and selectedActionClass keep
     * their earlier values when nothing is chosen, so readers must check this flag first.
     */
    public boolean actionSelected = false;
    public String selectedActionName;
    public Class selectedActionClass;
    /**
     * Set only when the choice came from the plug-in tab; choosing an ordinary action leaves the
     * previous plug-in here.
     */
    private PlugIn selectedPlugIn = null;
    /**
     * Head of an AWTEventMulticaster chain of listeners; being transient, it is left out if the
     * dialog is serialized.
     */
    public transient ActionListener actionListeners;
    /**
     * Each title is padded with one space on each side. selectCurrent identifies the current tab
     * by comparing against these exact strings, so a tab must be added under the same constant it
     * is looked up by.
     */
    private static final String actionsTabTitle = " " + IAResourceBundle.getValue("Designer.Customizer.DialogAddDynamic.actions") + " ";
    private static final String generalTabTitle = " " + IAResourceBundle.getValue("Designer.Customizer.DialogAddDynamic.general") + " ";
    private static final String os400TabTitle = " " + IAResourceBundle.getValue("Designer.Customizer.DialogAddDynamic.os400Actions") + " ";
    private static final String installTabTitle = " " + IAResourceBundle.getValue("Designer.Customizer.DialogAddDynamic.install") + " ";
    private static final String uninstallTabTitle = " " + IAResourceBundle.getValue("Designer.Customizer.DialogAddDynamic.uninstall") + " ";
    private static final String panelsTabTitle = " " + IAResourceBundle.getValue("Designer.Customizer.DialogAddDynamic.panels") + " ";
    private static final String consolesTabTitle = " " + IAResourceBundle.getValue("Designer.Customizer.DialogAddDynamic.consoles") + " ";
    private static final String pluginsTabTitle = " " + IAResourceBundle.getValue("Designer.Customizer.DialogAddDynamic.plugins") + " ";
    private static final String hostsTabTitle = " " + IAResourceBundle.getValue("Designer.Customizer.DialogAddDynamic.hosts") + " ";
    /**
     * Smallest size saveSettings will store, and the fallback when no size preference exists yet.
     */
    private static Dimension defaultSize = new Dimension(325, 575);
    /**
     * Shared by every instance. The first applyBounds call loads it from preferences, and
     * saveSettings overwrites it afterwards, so a later dialog opens where the last one was left.
     */
    private static Dimension dialogSize = null;
    private static Point dialogLocation = null;
    /**
     * This is the caller's own vector, not a copy: sortPieces empties it and refills it with the
     * classes the current install host accepts.
     */
    private Vector availablePieces;
    private static Preferences preferences = Preferences.getInstance();
    /**
     * May be null for removeExistingActions, but refreshLists calls it directly whenever the
     * install tab exists.
     */
    private Installer installer = null;
    private boolean projectRollback = false;
    /**
     * Null until setInstallHost is called; while it is null, sortPieces keeps every piece.
     */
    private InstallHost installHost;
    private PlugInSource pluginTypeSource;
    private AvailabilityType availabilityType;
    private GridBagPanel pluginPanel;
    private UninstallHost uninstallHost;
    /**
     * Lazily resolved class handles. Each stays null until the first expression that needs it
     * calls classForName; after that, every instance reuses the cached value.
     */
    public static Class noMoreActionsClass;
    public static Class installPieceClass;
    public static Class installPanelActionClass;
    public static Class os400ActionClass;
    public static Class installConsoleActionClass;
    public static Class installHostClass;
    public static Class uninstallHostClass;
    public static Class executeUninstallActionClass;
    public static Class installUninstallerClass;
    public static Class rebootActionClass;
    public static Class makeExecutableClass;
    public static Class introActionClass;
    public static Class shortcutLocActionClass;
    public static Class installDirActionClass;
    public static Class installSummaryClass;
    public static Class chooseJavaVMActionClass;
    public static Class importantNoteActionClass;
    public static Class installFinishActionClass;
    public static Class installCompleteActionClass;
    public static Class speedRegistryClass;
    public static Class installNTServiceClass;

    /**
     * The field assignments must come before initPieces, because the sort it triggers reads
     * availablePieces, pluginTypeSource and availabilityType. installer must also be set before
     * refreshLists runs at the end.
     */
    public AddActionDialog(Frame frame, String title, Vector pieces, InstallPiece piece, Installer installer, AvailabilityType availabilityType, PlugInSource pluginTypeSource, boolean projectRollback) {
        super(frame, title, false);
        this.projectRollback = projectRollback;
        this.initialize(true);
        this.installer = installer;
        this.availablePieces = pieces;
        this.pluginTypeSource = pluginTypeSource;
        this.availabilityType = availabilityType;
        // Sizes and places the window from the shared bounds before any content exists.
        this.applyBounds(frame);
        this.setForeground(Color.black);
        this.addWindowListener(this);
        // Builds allPieces and the category vectors, which decide which tabs are created below.
        this.initPieces();
        this.tabbedPane = new JTabbedPane();
        // A tab is created only for a category that is non-empty at this point, and refreshLists
        // never adds one later. A category that is empty at construction keeps a null list and
        // stays hidden for the dialog's whole life.
        if (installActions != null && installActions.size() != 0) {
            this.installList = new JList(installActions);
            this.installList.setCellRenderer(new PieceCellRenderer());
            // Mode 0 is single selection, which selectCurrent relies on when it reads one selected
            // index. Scroll-bar policies 31 and 20 keep the horizontal bar off and show the
            // vertical bar only when needed.
            this.installList.setSelectionMode(0);
            // Registers for clicks so that mouseClicked can treat a double-click as Add.
            this.installList.addMouseListener(this);
            this.installList.setVisibleRowCount(16);
            this.installScrollPane = new JScrollPane(this.installList);
            this.installScrollPane.setHorizontalScrollBarPolicy(31);
            this.installScrollPane.setVerticalScrollBarPolicy(20);
            GridBagPanel installTab = new GridBagPanel();
            installTab.addComponent(this.installScrollPane, 0, 0, 0, 0, 1, new Insets(5, 5, 5, 5), 10, 1.0D, 1.0D);
            this.tabbedPane.add(installTabTitle, installTab);
        }

        if (uninstallActions != null && uninstallActions.size() != 0) {
            this.uninstallList = new JList(uninstallActions);
            this.uninstallList.setCellRenderer(new PieceCellRenderer());
            this.uninstallList.setSelectionMode(0);
            this.uninstallList.addMouseListener(this);
            this.uninstallList.setVisibleRowCount(16);
            this.uninstallScrollPane = new JScrollPane(this.uninstallList);
            this.uninstallScrollPane.setHorizontalScrollBarPolicy(31);
            this.uninstallScrollPane.setVerticalScrollBarPolicy(20);
            GridBagPanel uninstallTab = new GridBagPanel();
            uninstallTab.addComponent(this.uninstallScrollPane, 0, 0, 0, 0, 1, new Insets(5, 5, 5, 5), 10, 1.0D, 1.0D);
            this.tabbedPane.add(uninstallTabTitle, uninstallTab);
        }

        if (generalActions != null && generalActions.size() != 0) {
            this.generalList = new JList(generalActions);
            this.generalList.setCellRenderer(new PieceCellRenderer());
            this.generalList.setSelectionMode(0);
            this.generalList.addMouseListener(this);
            this.generalList.setVisibleRowCount(16);
            this.generalScrollPane = new JScrollPane(this.generalList);
            this.generalScrollPane.setHorizontalScrollBarPolicy(31);
            this.generalScrollPane.setVerticalScrollBarPolicy(20);
            GridBagPanel generalTab = new GridBagPanel();
            generalTab.addComponent(this.generalScrollPane, 0, 0, 0, 0, 1, new Insets(5, 5, 5, 5), 10, 1.0D, 1.0D);
            this.tabbedPane.add(generalTabTitle, generalTab);
        }

        if (panelActions != null && panelActions.size() != 0) {
            this.panelList = new JList(panelActions);
            this.panelList.setCellRenderer(new PieceCellRenderer());
            this.panelList.setSelectionMode(0);
            this.panelList.addMouseListener(this);
            this.panelList.setVisibleRowCount(16);
            this.panelScrollPane = new JScrollPane(this.panelList);
            this.panelScrollPane.setHorizontalScrollBarPolicy(31);
            this.panelScrollPane.setVerticalScrollBarPolicy(20);
            GridBagPanel panelsTab = new GridBagPanel();
            panelsTab.addComponent(this.panelScrollPane, 0, 0, 0, 0, 1, new Insets(5, 5, 5, 5), 10, 1.0D, 1.0D);
            this.tabbedPane.add(panelsTabTitle, panelsTab);
        }

        if (consoleActions != null && consoleActions.size() != 0) {
            this.consoleList = new JList(consoleActions);
            this.consoleList.setCellRenderer(new PieceCellRenderer());
            this.consoleList.setSelectionMode(0);
            this.consoleList.addMouseListener(this);
            this.consoleList.setVisibleRowCount(16);
            this.consoleScrollPane = new JScrollPane(this.consoleList);
            this.consoleScrollPane.setHorizontalScrollBarPolicy(31);
            this.consoleScrollPane.setVerticalScrollBarPolicy(20);
            GridBagPanel consolesTab = new GridBagPanel();
            consolesTab.addComponent(this.consoleScrollPane, 0, 0, 0, 0, 1, new Insets(5, 5, 5, 5), 10, 1.0D, 1.0D);
            this.tabbedPane.add(consolesTabTitle, consolesTab);
        }

        if (os400Actions != null && os400Actions.size() != 0) {
            this.os400List = new JList(os400Actions);
            this.os400List.setCellRenderer(new PieceCellRenderer());
            this.os400List.setSelectionMode(0);
            this.os400List.addMouseListener(this);
            this.os400List.setVisibleRowCount(16);
            this.os400ScrollPane = new JScrollPane(this.os400List);
            this.os400ScrollPane.setHorizontalScrollBarPolicy(31);
            this.os400ScrollPane.setVerticalScrollBarPolicy(20);
            GridBagPanel os400Tab = new GridBagPanel();
            os400Tab.addComponent(this.os400ScrollPane, 0, 0, 0, 0, 1, new Insets(5, 5, 5, 5), 10, 1.0D, 1.0D);
            this.tabbedPane.add(os400TabTitle, os400Tab);
        }

        // The plug-in list is built even when empty, so refreshLists can show its tab once
        // plug-ins appear. pluginTypes is used here without a null check, so getPlugIns must
        // return a vector.
        this.pluginList = new JList(pluginTypes);
        // Entries here are PlugIn objects rather than classes, hence the separate renderer.
        this.pluginList.setCellRenderer(new PlugInCellRenderer());
        this.pluginList.setSelectionMode(0);
        this.pluginList.addMouseListener(this);
        this.pluginList.setVisibleRowCount(16);
        this.pluginScrollPane = new JScrollPane(this.pluginList);
        this.pluginScrollPane.setHorizontalScrollBarPolicy(31);
        this.pluginScrollPane.setVerticalScrollBarPolicy(20);
        this.pluginPanel = new GridBagPanel();
        this.pluginPanel.addComponent(this.pluginScrollPane, 0, 0, 0, 0, 1, new Insets(5, 5, 5, 5), 10, 1.0D, 1.0D);
        if (pluginTypes.size() != 0) {
            this.tabbedPane.add(pluginsTabTitle, this.pluginPanel);
        }

        if (hostActions != null && hostActions.size() != 0) {
            this.hostList = new JList(hostActions);
            this.hostList.setCellRenderer(new PieceCellRenderer());
            this.hostList.setSelectionMode(0);
            this.hostList.addMouseListener(this);
            this.hostList.setVisibleRowCount(16);
            this.hostScrollPane = new JScrollPane(this.hostList);
            this.hostScrollPane.setHorizontalScrollBarPolicy(31);
            this.hostScrollPane.setVerticalScrollBarPolicy(20);
            GridBagPanel hostsTab = new GridBagPanel();
            hostsTab.addComponent(this.hostScrollPane, 0, 0, 0, 0, 1, new Insets(5, 5, 5, 5), 10, 1.0D, 1.0D);
            this.tabbedPane.add(hostsTabTitle, hostsTab);
        }

        // The listeners are attached before layout. actionPerformed tells the two buttons apart by
        // comparing the event source with these fields.
        closeButton = new DialogButton(IAResourceBundle.getValue("Designer.Customizer.close"));
        closeButton.addActionListener(this);
        this.addButton = new DialogButton(IAResourceBundle.getValue("Designer.Customizer.add"));
        this.addButton.addActionListener(this);
        this.mainPanel = new GridBagPanel();
        JPanel buttonPanel = new JPanel();
        // One row of two equal cells with a 10-pixel gap gives Close and Add the same width.
        buttonPanel.setLayout(new GridLayout(1, 2, 10, 0));
        buttonPanel.add(closeButton);
        buttonPanel.add(this.addButton);
        this.mainPanel.addComponent(this.tabbedPane, 0, 1, 1, 3, 1, new Insets(5, 5, 0, 5), 10, 1.0D, 1.0D);
        this.mainPanel.addComponent(buttonPanel, 0, 4, 1, 1, 0, new Insets(5, 0, 5, 5), 13, 0.0D, 0.0D);
        this.setContentPane(this.mainPanel);
        // 1 means hide on close. windowClosing still saves the bounds, reports no selection and
        // disposes the dialog.
        this.setDefaultCloseOperation(1);
        // The first refresh applies addRequiredActions and the rollback filter, which the lists
        // built above have not had yet. It also registers the preference observer.
        this.refreshLists();
    }

    /**
     * Only a change to the plug-in resource path preference triggers a rebuild. Other preference
     * names and other observables are ignored.
     */
    public void update(Observable observable, Object arg) {
        if (Preferences.getInstance().isPreferenceObservable(observable) && arg != null && arg instanceof ObservablePreferenceChange) {
            String name = ((ObservablePreferenceChange)arg).getName();
            if (name != null && name.equals("designer.resource.paths.plugin")) {
                this.refreshLists();
            }
        }

    }

    /**
     * Copies the caller's pieces into allPieces before sortPieces empties availablePieces. Without
     * this copy, the first filtered sort would lose pieces for good.
     */
    private void initPieces() {
        allPieces = new Vector(availablePieces.size());

        for(int index = 0; index < availablePieces.size(); ++index) {
            allPieces.addElement(availablePieces.elementAt(index));
        }

        this.sortPieces();
    }

    /**
     * Re-sorts from allPieces, drops actions already in the project, then reloads each list that
     * exists, trying to keep the user's selection by value. A category left empty shows a single
     * NoMoreActionsPiece class instead, which selectCurrent refuses. Only lists created by the
     * constructor are refreshed.
     */
    public void refreshLists() {
        // Stop observing while the lists are rebuilt, then observe again at the end.
        Preferences.getInstance().removePreferenceObserver(this);
        this.sortPieces();
        this.addRequiredActions();
        // One shared placeholder vector serves every empty category in this pass.
        Vector placeholder = new Vector();
        placeholder.addElement(noMoreActionsClass == null ? (noMoreActionsClass = classForName("com.zerog.ia.designer.util.NoMoreActionsPiece")) : noMoreActionsClass);
        Object selection;
        if (this.installList != null) {
            // If rollback is not enabled for the project, the first TriggerRollbackAction entry,
            // matched by name ignoring case, is taken out. The loop stops right after the removal,
            // before the enumeration is read again.
            if (!this.installer.isRollbackEnabledProject()) {
                for(Enumeration actions = installActions.elements(); actions.hasMoreElements(); ) {
                    Class actionClass = (Class)actions.nextElement();
                    if (actionClass.getName().equalsIgnoreCase("com.zerog.ia.installer.actions.TriggerRollbackAction")) {
                        installActions.remove(actionClass);
                        break;
                    }
                }
            }

            // The selection is read before setListData replaces the model and is restored
            // afterwards by value, so an entry that moved to a new position stays selected.
            selection = this.installList.getSelectedValue();
            if (installActions.size() != 0) {
                // setListData with a Vector shows that vector's elements in order. The list's
                // selected index therefore equals the index into installActions, which
                // selectCurrent depends on.
                this.installList.setListData(installActions);
            } else {
                this.installList.setListData(placeholder);
            }

            this.installScrollPane.setViewportView(this.installList);
            this.installList.setSelectedValue(selection, true);
        }

        if (this.uninstallList != null) {
            selection = this.uninstallList.getSelectedValue();
            if (uninstallActions.size() != 0) {
                this.uninstallList.setListData(uninstallActions);
            } else {
                this.uninstallList.setListData(placeholder);
            }

            this.uninstallScrollPane.setViewportView(this.uninstallList);
            this.uninstallList.setSelectedValue(selection, true);
        }

        if (this.os400List != null) {
            selection = this.os400List.getSelectedValue();
            if (os400Actions.size() != 0) {
                this.os400List.setListData(os400Actions);
            } else {
                this.os400List.setListData(placeholder);
            }

            this.os400ScrollPane.setViewportView(this.os400List);
            this.os400List.setSelectedValue(selection, true);
        }

        if (this.panelList != null) {
            selection = this.panelList.getSelectedValue();
            if (panelActions.size() != 0) {
                this.panelList.setListData(panelActions);
            } else {
                this.panelList.setListData(placeholder);
            }

            this.panelScrollPane.setViewportView(this.panelList);
            this.panelList.setSelectedValue(selection, true);
        }

        if (this.consoleList != null) {
            selection = this.consoleList.getSelectedValue();
            if (consoleActions.size() != 0) {
                this.consoleList.setListData(consoleActions);
            } else {
                this.consoleList.setListData(placeholder);
            }

            this.consoleScrollPane.setViewportView(this.consoleList);
            this.consoleList.setSelectedValue(selection, true);
        }

        if (this.generalList != null) {
            selection = this.generalList.getSelectedValue();
            if (this.generalActions.size() != 0) {
                this.generalList.setListData(this.generalActions);
            } else {
                this.generalList.setListData(placeholder);
            }

            this.generalScrollPane.setViewportView(this.generalList);
            this.generalList.setSelectedValue(selection, true);
        }

        // Unlike the other categories, the plug-in tab is added or removed to match whether any
        // plug-ins exist, and no placeholder is used, so an empty plug-in list is simply hidden.
        if (this.pluginList != null) {
            int pluginCount = pluginTypes.size();
            if (pluginCount != 0) {
                if (this.tabbedPane.indexOfComponent(this.pluginPanel) < 0) {
                    this.tabbedPane.add(pluginsTabTitle, this.pluginPanel);
                }
            } else if (pluginCount == 0 && this.tabbedPane.indexOfComponent(this.pluginPanel) >= 0) {
                this.tabbedPane.remove(this.pluginPanel);
            }

            Object pluginSelection = this.pluginList.getSelectedValue();
            this.pluginList.setListData(pluginTypes);
            this.pluginScrollPane.setViewportView(this.pluginList);
            // setListData clears the selection, so the previous plug-in is re-selected only if it
            // is still offered; otherwise nothing stays selected.
            if (pluginTypes.contains(pluginSelection)) {
                this.pluginList.setSelectedValue(pluginSelection, true);
            }
        }

        if (this.hostList != null) {
            selection = this.hostList.getSelectedValue();
            if (hostActions.size() != 0) {
                this.hostList.setListData(hostActions);
            } else {
                this.hostList.setListData(placeholder);
            }

            this.hostScrollPane.setViewportView(this.hostList);
            this.hostList.setSelectedValue(selection, true);
        }

        Preferences.getInstance().addPreferenceObserver(this);
    }

    /**
     * Rebuilds every category vector from allPieces. A class is first kept only if the install
     * host, when one is set, can host it. Then only classes whose static canBeDisplayed() returns
     * true are placed, each into at most one vector, with the first matching rule below deciding.
     */
    private void sortPieces() {
        panelActions = new Vector();
        installActions = new Vector();
        os400Actions = new Vector();
        consoleActions = new Vector();
        this.generalActions = new Vector();
        hostActions = new Vector();
        uninstallActions = new Vector();
        // Plug-ins are fetched afresh for the availability type on every sort rather than derived
        // from the pieces.
        pluginTypes = this.pluginTypeSource.getPlugIns(this.availabilityType);
        // Empties the caller's vector in place; after this, allPieces is the only full record.
        availablePieces.removeAllElements();

        for(int index = 0; index < allPieces.size(); ++index) {
            if (this.installHost == null || this.installHost.canHostClass((Class)allPieces.elementAt(index))) {
                availablePieces.addElement(allPieces.elementAt(index));
            }
        }

        Enumeration pieces = availablePieces.elements();
        Method displayMethod = null;
        Method preActionMethod = null;
        Method postActionMethod = null;
        Method preUninstallMethod = null;
        Method postUninstallMethod = null;
        Class[] parameterTypes = new Class[]{installPieceClass == null ? (installPieceClass = classForName("com.zerog.ia.installer.InstallPiece")) : installPieceClass};

        while(true) {
            while(pieces.hasMoreElements()) {
                Class pieceClass = (Class)pieces.nextElement();

                try {
                    try {
                        // canBeDisplayed is looked up as a public no-argument method. A class
                        // without it is reported on stderr and left out of every tab.
                        displayMethod = pieceClass.getMethod("canBeDisplayed");
                    } catch (Exception e) {
                        displayMethod = null;
                        System.err.println(pieceClass + " does not implement canBeDisplayed");
                    }

                    // The method is invoked with a null receiver, so it must be static.
                    // Boolean.TRUE.equals treats a false or null result the same way, leaving the
                    // class out. An exception from invoke lands in the outer catch, which logs it
                    // and moves on to the next class.
                    if (displayMethod != null && Boolean.TRUE.equals(displayMethod.invoke((Object)null))) {
                        // Panel actions are checked first, then console actions, so a class of
                        // both types counts as a panel action. Within each check, an OS400Action
                        // subtype goes to the OS/400 list instead. For example, a class assignable
                        // to both InstallPanelAction and OS400Action ends up only in os400Actions.
                        if ((installPanelActionClass == null ? (installPanelActionClass = classForName("com.zerog.ia.installer.actions.InstallPanelAction")) : installPanelActionClass).isAssignableFrom(pieceClass)) {
                            if ((os400ActionClass == null ? (os400ActionClass = classForName("com.zerog.ia.installer.iseries.OS400Action")) : os400ActionClass).isAssignableFrom(pieceClass)) {
                                os400Actions.addElement(pieceClass);
                            } else {
                                if (panelActions == null) {
                                    panelActions = new Vector();
                                }

                                panelActions.addElement(pieceClass);
                            }
                        } else if ((installConsoleActionClass == null ? (installConsoleActionClass = classForName("com.zerog.ia.installer.actions.InstallConsoleAction")) : installConsoleActionClass).isAssignableFrom(pieceClass)) {
                            if ((os400ActionClass == null ? (os400ActionClass = classForName("com.zerog.ia.installer.iseries.OS400Action")) : os400ActionClass).isAssignableFrom(pieceClass)) {
                                os400Actions.addElement(pieceClass);
                            } else {
                                if (consoleActions == null) {
                                    consoleActions = new Vector();
                                }

                                consoleActions.addElement(pieceClass);
                            }
                        } else if ((installHostClass == null ? (installHostClass = classForName("com.zerog.ia.installer.hosts.InstallHost")) : installHostClass).isAssignableFrom(pieceClass)) {
                            if (hostActions == null) {
                                hostActions = new Vector();
                            }

                            hostActions.addElement(pieceClass);
                        } else if ((uninstallHostClass == null ? (uninstallHostClass = classForName("com.zerog.ia.installer.uninstall.UninstallHost")) : uninstallHostClass).isAssignableFrom(pieceClass) || (executeUninstallActionClass == null ? (executeUninstallActionClass = classForName("com.zerog.ia.installer.actions.ExecuteUninstallAction")) : executeUninstallActionClass).isAssignableFrom(pieceClass)) {
                            if (uninstallActions == null) {
                                uninstallActions = new Vector();
                            }

                            uninstallActions.addElement(pieceClass);
                        } else {
                            // Reset for each class, so methods found on an earlier class are never
                            // consulted for this one.
                            preActionMethod = null;
                            postActionMethod = null;
                            preUninstallMethod = null;
                            postUninstallMethod = null;

                            // The four lookups run in order and stop at the first one that is
                            // missing. The catch clears only the pre- and post-action methods, so
                            // a class lacking only canBePostUninstallAction is judged by its
                            // pre-uninstall result alone. A class lacking an earlier method can
                            // reach the general tab only through isNtServiceOrRegistry.
                            try {
                                preActionMethod = pieceClass.getMethod("canBePreAction");
                                postActionMethod = pieceClass.getMethod("canBePostAction");
                                preUninstallMethod = pieceClass.getMethod("canBePreUninstallAction");
                                postUninstallMethod = pieceClass.getMethod("canBePostUninstallAction");
                            } catch (Exception e) {
                                preActionMethod = null;
                                postActionMethod = null;
                                System.err.println(pieceClass + " does not implement canBePreAction() or canBePostAction()");
                            }

                            // A class usable before or after install or uninstall, or one of the
                            // two registry and service classes, goes to general, or to OS/400 if
                            // it is an OS400Action. The pre/post install test needs both methods
                            // present but accepts either returning true. Every other displayable
                            // class falls through to the install tab.
                            if (preActionMethod != null && postActionMethod != null && (Boolean.TRUE.equals(preActionMethod.invoke((Object)null)) || Boolean.TRUE.equals(postActionMethod.invoke((Object)null))) || preUninstallMethod != null && Boolean.TRUE.equals(preUninstallMethod.invoke((Object)null)) || postUninstallMethod != null && Boolean.TRUE.equals(postUninstallMethod.invoke((Object)null)) || this.isNtServiceOrRegistry(pieceClass)) {
                                if ((os400ActionClass == null ? (os400ActionClass = classForName("com.zerog.ia.installer.iseries.OS400Action")) : os400ActionClass).isAssignableFrom(pieceClass)) {
                                    os400Actions.addElement(pieceClass);
                                } else {
                                    if (this.generalActions == null) {
                                        this.generalActions = new Vector();
                                    }

                                    this.generalActions.addElement(pieceClass);
                                }
                            } else if ((os400ActionClass == null ? (os400ActionClass = classForName("com.zerog.ia.installer.iseries.OS400Action")) : os400ActionClass).isAssignableFrom(pieceClass)) {
                                os400Actions.addElement(pieceClass);
                            } else {
                                if (installActions == null) {
                                    installActions = new Vector();
                                }

                                installActions.addElement(pieceClass);
                            }
                        }
                    }
                } catch (Exception e) {
                    System.err.println(e);
                    e.printStackTrace();
                }
            }

            return;
        }
    }

    /**
     * Hides entries the project already contains. InstallUninstaller is checked every time, among
     * the installer's children of that type. RebootAction, MakeExecutable and the panel actions
     * are checked only when their feature flag is off. ImportantNoteAction is checked against both
     * the pre-install and the post-install lists.
     */
    private void addRequiredActions() {
        this.removeExistingActions(installActions, installUninstallerClass == null ? (installUninstallerClass = classForName("com.zerog.ia.installer.actions.InstallUninstaller")) : installUninstallerClass, 1);
        // With the reboot flag set, RebootAction stays offered even when one is already among the
        // post-install actions.
        if (!FeatureFlags.isSet(FeatureFlags.rebootFlag)) {
            this.removeExistingActions(installActions, rebootActionClass == null ? (rebootActionClass = classForName("com.zerog.ia.installer.actions.RebootAction")) : rebootActionClass, 2);
        }

        if (!FeatureFlags.isSet(FeatureFlags.makeExecutableFlag)) {
            this.removeExistingActions(installActions, makeExecutableClass == null ? (makeExecutableClass = classForName("com.zerog.ia.installer.actions.MakeExecutable")) : makeExecutableClass, 1);
        }

        if (!FeatureFlags.isSet(FeatureFlags.panelActionsFlag)) {
            this.removeExistingActions(panelActions, introActionClass == null ? (introActionClass = classForName("com.zerog.ia.installer.actions.IntroAction")) : introActionClass, 0);
            this.removeExistingActions(panelActions, shortcutLocActionClass == null ? (shortcutLocActionClass = classForName("com.zerog.ia.installer.actions.ShortcutLocAction")) : shortcutLocActionClass, 0);
            this.removeExistingActions(panelActions, installDirActionClass == null ? (installDirActionClass = classForName("com.zerog.ia.installer.actions.InstallDirAction")) : installDirActionClass, 0);
            this.removeExistingActions(panelActions, installSummaryClass == null ? (installSummaryClass = classForName("com.zerog.ia.installer.actions.InstallSummary")) : installSummaryClass, 0);
            this.removeExistingActions(panelActions, chooseJavaVMActionClass == null ? (chooseJavaVMActionClass = classForName("com.zerog.ia.installer.actions.ChooseJavaVMAction")) : chooseJavaVMActionClass, 0);
            this.removeExistingActions(panelActions, importantNoteActionClass == null ? (importantNoteActionClass = classForName("com.zerog.ia.installer.actions.ImportantNoteAction")) : importantNoteActionClass, 0);
            this.removeExistingActions(panelActions, importantNoteActionClass == null ? (importantNoteActionClass = classForName("com.zerog.ia.installer.actions.ImportantNoteAction")) : importantNoteActionClass, 2);
            this.removeExistingActions(panelActions, installFinishActionClass == null ? (installFinishActionClass = classForName("com.zerog.ia.installer.actions.InstallFinishAction")) : installFinishActionClass, 2);
            this.removeExistingActions(panelActions, installCompleteActionClass == null ? (installCompleteActionClass = classForName("com.zerog.ia.installer.actions.InstallCompleteAction")) : installCompleteActionClass, 2);
        }

    }

    /**
     * Uses exact class equality, not assignability, so subclasses of these two classes do not
     * match.
     */
    private boolean isNtServiceOrRegistry(Class pieceClass) {
        return pieceClass.equals(speedRegistryClass == null ? (speedRegistryClass = classForName("com.zerog.ia.installer.actions.SpeedRegistry")) : speedRegistryClass) || pieceClass.equals(installNTServiceClass == null ? (installNTServiceClass = classForName("com.zerog.ia.installer.actions.InstallNTService")) : installNTServiceClass);
    }

    // Removes actionClass from the list when the project already contains such an action.
    // source: 0 = pre-install actions, 1 = children of that type, 2 = post-install actions.
    private void removeExistingActions(Vector actions, Class actionClass, int source) {
        // Does nothing without an installer or a target list. An unknown source value returns
        // before any lookup is made.
        if (this.installer != null && actions != null) {
            Enumeration existing;
            switch (source) {
                case 0:
                    existing = this.installer.getPreInstallActions().elements();
                    break;
                case 1:
                    existing = this.installer.getChildrenOfType(actionClass);
                    break;
                case 2:
                    existing = this.installer.getPostInstallActions().elements();
                    break;
                default:
                    return;
            }

            // Walks the project's existing actions; a null enumeration ends the loop at once.
            while(existing != null) {
                if (!existing.hasMoreElements()) {
                    break;
                }

                // Matching compares getClass exactly, so an existing subclass of actionClass does
                // not hide actionClass from the list.
                Class existingClass = existing.nextElement().getClass();
                if (actionClass.equals(existingClass)) {
                    for(int index = 0; index < actions.size(); ++index) {
                        if (((Class)actions.elementAt(index)).equals(actionClass)) {
                            actions.removeElementAt(index);
                        }
                    }
                }
            }

        }
    }

    /**
     * Loads the shared size and location from preferences on the first call only. After that,
     * every instance reuses the static values, including any that saveSettings has updated.
     */
    public void applyBounds(Frame frame) {
        int width;
        int height;
        if (dialogSize == null) {
            width = preferences.getInt("designer.dialog.action.size.width", defaultSize.width);
            height = preferences.getInt("designer.dialog.action.size.height", defaultSize.height);
            dialogSize = new Dimension(width, height);
        }

        if (dialogLocation == null) {
            Point frameLocation = frame.getLocation();
            Dimension frameSize = frame.getSize();
            // The default position sits 10 pixels to the right of the owner frame, level with its
            // top edge.
            int storedX = preferences.getInt("designer.dialog.action.location.x", frameLocation.x + frameSize.width + 10);
            int storedY = preferences.getInt("designer.dialog.action.location.y", frameLocation.y);
            // The bottom margin is 35 pixels instead of 10 when PlatformInfo.tallMargin is set.
            int bottomMargin = PlatformInfo.tallMargin ? 35 : 10;
            Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
            // Clamps so the dialog fits on screen. For example, with a frame at x=100 and width
            // 800, the default x is 910; on a 1280-wide screen with a 325-wide dialog, the limit
            // is 1280-325-10=945, so x stays 910. With a frame at y=50 on an 800-high screen, the
            // limit is 800-575-10=215, so y stays 50.
            int x = Math.min(storedX, screenSize.width - dialogSize.width - 10);
            int y = Math.min(storedY, screenSize.height - dialogSize.height - bottomMargin);
            // A negative result, such as on a screen narrower than the dialog plus its margin or
            // from a negative stored coordinate, falls back to 20.
            if (x < 0) {
                x = 20;
            }

            if (y < 0) {
                y = 20;
            }

            dialogLocation = WindowPlacement.placeAt(this, x, y);
        }

        // Applied on every call, so each new instance opens at the shared bounds.
        this.setLocation(dialogLocation);
        this.setSize(dialogSize);
    }

    /**
     * Chains listeners through AWTEventMulticaster, so with no listeners yet the given one becomes
     * the head. The method is synchronized so that concurrent additions cannot overwrite each
     * other.
     */
    public synchronized void addListener(ActionListener listener) {
        this.actionListeners = AWTEventMulticaster.add(this.actionListeners, listener);
    }

    /**
     * Sends one ACTION_PERFORMED event (id 1001) with this dialog as source and an empty command.
     * Listeners learn the result from isActionSelected and the getters, not from the event. The
     * refresh afterwards re-runs addRequiredActions, so any action it tracks that is now in the
     * project drops out of the lists.
     */
    public void fireActionPerformed() {
        if (this.actionListeners != null) {
            this.actionListeners.actionPerformed(new ActionEvent(this, 1001, ""));
        } else {
            System.err.println("Listeners == null");
            System.err.flush();
        }

        this.refreshLists();
    }

    /**
     * Finds the list for the current tab by its title and records the choice. It then always
     * notifies listeners, even when accept is false, so closing reports no selection. The
     * placeholder entry, an empty selection or an unmatched title all leave actionSelected false.
     */
    private void selectCurrent(boolean accept) {
        JList list = null;
        Vector classes = null;
        if (!this.tabbedPane.getTitleAt(this.tabbedPane.getSelectedIndex()).equals(installTabTitle) && !this.tabbedPane.getTitleAt(this.tabbedPane.getSelectedIndex()).equals(actionsTabTitle)) {
            if (!this.tabbedPane.getTitleAt(this.tabbedPane.getSelectedIndex()).equals(uninstallTabTitle) && !this.tabbedPane.getTitleAt(this.tabbedPane.getSelectedIndex()).equals(actionsTabTitle)) {
                if (this.tabbedPane.getTitleAt(this.tabbedPane.getSelectedIndex()).equals(os400TabTitle)) {
                    list = this.os400List;
                    classes = os400Actions;
                } else if (this.tabbedPane.getTitleAt(this.tabbedPane.getSelectedIndex()).equals(panelsTabTitle)) {
                    list = this.panelList;
                    classes = panelActions;
                } else if (this.tabbedPane.getTitleAt(this.tabbedPane.getSelectedIndex()).equals(consolesTabTitle)) {
                    list = this.consoleList;
                    classes = consoleActions;
                } else if (this.tabbedPane.getTitleAt(this.tabbedPane.getSelectedIndex()).equals(generalTabTitle)) {
                    list = this.generalList;
                    classes = this.generalActions;
                } else if (this.tabbedPane.getTitleAt(this.tabbedPane.getSelectedIndex()).equals(pluginsTabTitle)) {
                    list = this.pluginList;
                    classes = pluginTypes;
                } else if (this.tabbedPane.getTitleAt(this.tabbedPane.getSelectedIndex()).equals(hostsTabTitle)) {
                    list = this.hostList;
                    classes = hostActions;
                }
            } else {
                list = this.uninstallList;
                classes = uninstallActions;
            }
        } else {
            list = this.installList;
            classes = installActions;
        }

        // The order of the checks matters: the null and index checks run before getSelectedValue
        // is dereferenced, and the placeholder class is rejected here.
        this.actionSelected = accept && list != null && list.getSelectedIndex() >= 0 && !list.getSelectedValue().equals(noMoreActionsClass == null ? (noMoreActionsClass = classForName("com.zerog.ia.designer.util.NoMoreActionsPiece")) : noMoreActionsClass);
        if (this.actionSelected) {
            // Plug-in entries are PlugIn objects, so the piece class comes from the plug-in's type
            // and depends on whether the project uses rollback.
            if (list == this.pluginList) {
                int pluginIndex = list.getSelectedIndex();
                this.selectedPlugIn = (PlugIn)this.pluginList.getModel().getElementAt(pluginIndex);
                this.selectedActionClass = this.selectedPlugIn.getType().getPieceClass(this.projectRollback);
                this.selectedActionName = this.selectedActionClass.getName();
            } else {
                int selectedIndex = list.getSelectedIndex();
                if (selectedIndex >= 0) {
                    // Indexing the vector is valid because the list shows its classes in the same
                    // order. The placeholder, the one case where the two differ, was rejected
                    // above.
                    this.selectedActionClass = (Class)classes.elementAt(selectedIndex);
                    this.selectedActionName = this.selectedActionClass.getName();
                } else {
                    this.actionSelected = false;
                }
            }
        }

        this.fireActionPerformed();
    }

    /**
     * Casts the source to Component, so only component-sourced events may reach here. Close saves
     * the bounds while the window's size and location can still be read, reports no selection,
     * then hides and disposes the dialog.
     */
    public void actionPerformed(ActionEvent event) {
        Component source = (Component)event.getSource();
        if (source == this.addButton) {
            this.selectCurrent(true);
        } else if (source == closeButton) {
            this.saveSettings();
            this.selectCurrent(false);
            this.setVisible(false);
            this.dispose();
        }

    }

    /**
     * Closes without notifying listeners, unlike the Close button and the window close box, which
     * both run selectCurrent(false).
     */
    public void close() {
        this.saveSettings();
        super.setVisible(false);
        this.dispose();
    }

    /**
     * A double-click on any list adds the current tab's selection, exactly as the Add button does.
     */
    public void mouseClicked(MouseEvent event) {
        if (event.getClickCount() == 2) {
            this.selectCurrent(true);
        }

    }

    public void mouseEntered(MouseEvent event) {
    }

    public void mouseExited(MouseEvent event) {
    }

    public void mousePressed(MouseEvent event) {
    }

    public void mouseReleased(MouseEvent event) {
    }

    /**
     * Reapplies the shared size and location each time the dialog is activated, so bounds saved by
     * another instance take effect here as well.
     */
    public void windowActivated(WindowEvent event) {
        this.setSize(dialogSize);
        this.setLocation(dialogLocation);
        this.invalidate();
        this.validate();
    }

    /**
     * Saving on every deactivation keeps the stored bounds current even when the dialog is later
     * closed through close().
     */
    public void windowDeactivated(WindowEvent event) {
        this.saveSettings();
    }

    /**
     * Same steps as the Close button except setVisible(false); hide-on-close and dispose remove
     * the window.
     */
    public void windowClosing(WindowEvent event) {
        this.saveSettings();
        this.selectCurrent(false);
        this.dispose();
    }

    public void windowClosed(WindowEvent event) {
    }

    public void windowDeiconified(WindowEvent event) {
    }

    public void windowIconified(WindowEvent event) {
    }

    public void windowOpened(WindowEvent event) {
    }

    /**
     * Changes the shared static Dimension in place, which must already exist from applyBounds.
     * Sizes below the default are raised: a 300 by 600 window is stored as 325 by 600. The
     * position goes through WindowPlacement before it is stored, and then the preferences are
     * saved.
     */
    public void saveSettings() {
        dialogSize.width = Math.max(this.getSize().width, defaultSize.width);
        dialogSize.height = Math.max(this.getSize().height, defaultSize.height);
        preferences.setInt("designer.dialog.action.size.width", dialogSize.width);
        preferences.setInt("designer.dialog.action.size.height", dialogSize.height);
        dialogLocation = WindowPlacement.locationOf(this, this.getLocation());
        preferences.setInt("designer.dialog.action.location.x", dialogLocation.x);
        preferences.setInt("designer.dialog.action.location.y", dialogLocation.y);
        preferences.save();
    }

    public boolean isActionSelected() {
        return this.actionSelected;
    }

    public String getSelectedActionName() {
        return this.selectedActionName;
    }

    public PlugIn getSelectedPlugIn() {
        return this.selectedPlugIn;
    }

    /**
     * Takes effect only at the next refreshLists, which re-filters the pieces through
     * canHostClass.
     */
    public void setInstallHost(InstallHost installHost) {
        this.installHost = installHost;
    }

    public void setUninstallHost(UninstallHost uninstallHost) {
        this.uninstallHost = uninstallHost;
    }

    /**
     * Turns a missing class into an unchecked NoClassDefFoundError that carries the original
     * exception as its cause. This lets the lazy class lookups run inside expressions without try
     * blocks.
     */
    public static Class classForName(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(e);
        }
    }
}
