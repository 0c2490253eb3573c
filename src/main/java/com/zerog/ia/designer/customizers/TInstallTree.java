/*
 * Builds a tabbed designer page that hosts several child customizers (install sets, features,
 * components, modules, module references, solution packages and hosts) and shows one at a time in
 * a card panel. createUI builds each child that the edition enables, then lays out the tabs and
 * cards, builds the rule popup menu, attaches tree and visibility listeners, and finally selects
 * the install sets tab. The field selectedKey holds the tab name of the visible card;
 * getActiveCustomizer maps it back to a child, and both the tab listener and the popup menu act on
 * that child. setObject hands the same Installer to every child, and setup refreshes only the
 * visible ones.
 */
package com.zerog.ia.designer.customizers;

import com.zerog.ia.designer.DesignerHost;
import com.zerog.ia.designer.TaskCustomizer;
import com.zerog.ia.designer.gui.zgbutton.ZGTaskButton;
import com.zerog.ia.designer.update.UpdateFacade;
import com.zerog.ia.installer.GhostDirectory;
import com.zerog.ia.installer.InstallPiece;
import com.zerog.ia.installer.Installer;
import com.zerog.util.IAResourceBundle;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.beans.PropertyChangeListener;
import java.util.Enumeration;

import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.tree.TreePath;

import unnamed.CardPanelLayout;
import unnamed.DesignerColors;
import unnamed.DesignerFonts;
import unnamed.DesignerLookAndFeel;
import unnamed.DesignerPanel;
import unnamed.EditionFeatures;
import unnamed.GridBagDefaults;
import unnamed.DesignerTree;
import unnamed.PlatformInfo;
import unnamed.PopupMenuItem;
import unnamed.TabBarPanel;
import unnamed.TabImages;
import unnamed.TabPainter;

public class TInstallTree extends TaskCustomizer implements ActionListener
{
    private DesignerPanel tabBar;
    private DesignerPanel cardPanel;
    private CardPanelLayout cardLayout;
    private TInstallSets installSets;
    private TBundles features;
    private TComponents components;
    private TProduct modules;
    private TDIMReferences dimReferences;
    private TSolutionInstallPackages solutionPackages;
    private TaskCustomizer hostCustomizer;
    /**
     * Tab name of the card on screen. It starts empty, so getActiveCustomizer matches no tab until
     * showInstallSets or a tab click sets it.
     */
    private String selectedKey = "";
    /**
     * Stays null until buildPopupMenu runs, and showPopup checks for that before using the items
     * below.
     */
    private JPopupMenu popupMenu = null;
    private JMenu cutMenu = null;
    private JMenuItem cutAllItem = null;
    private JMenuItem cutSelectedItem = null;
    private JMenu copyMenu = null;
    private JMenuItem copyAllItem = null;
    private JMenuItem copySelectedItem = null;
    private JMenu pasteMenu = null;
    private JMenuItem appendItem = null;
    private JMenuItem replaceItem = null;
    private JMenu clearMenu = null;
    private JMenuItem clearAllItem = null;
    private JMenuItem clearSelectedItem = null;
    /**
     * Only read here: when non-null, it is un-highlighted before each popup and enabled according
     * to the clicked node.
     */
    private PopupMenuItem extraMenuItem = null;
    private ActionListener menuListener = null;

    public TInstallTree(ZGTaskButton button, DesignerHost host)
    {
        super(button, host);
    }

    /**
     * Each child is created and has its own createUI called before layoutCards, because
     * layoutCards only adds the children that are non-null. The menu is built before the tree
     * listeners are attached, since those listeners call showPopup. showInstallSets runs last, so
     * selectedKey names a real tab before any listener reads it. The same tab images and painter
     * objects are shared by every tab button.
     */
    public void createUI()
    {
        this.setBackground(DesignerColors.CUSTOMIZER_BACKGROUND);
        this.cardPanel = new DesignerPanel();
        this.cardLayout = new CardPanelLayout();
        TabImages tabImages = new TabImages(this.getImagePath() + "tabOverMid.png", this.getImagePath() + "tabDownMid.png", this.getImagePath() + "tabUpMid.png", this.getImagePath() + "tabDownMid.png", this.getImagePath() + "tabOverMid.png");
        TabPainter tabPainter = new TabPainter();
        if (EditionFeatures.isEnabled(EditionFeatures.MODULES)) {
            ZGTaskButton button = new ZGTaskButton(IAResourceBundle.getValue("Designer.Customizer.TDIMReferences"), tabImages, tabPainter);
            button.setSelectedStyle(DesignerLookAndFeel.getSelectedTabStyle());
            button.setTabStyle(DesignerLookAndFeel.getTabStyle());
            // Gated by the modules edition feature, as is the module tab created just below.
            this.dimReferences = new TDIMReferences(button, super.host);
            this.dimReferences.createUI();
        }

        if (EditionFeatures.isEnabled(EditionFeatures.MODULES)) {
            ZGTaskButton button = new ZGTaskButton(IAResourceBundle.getValue("Designer.Customizer.TInstaller.modules"), tabImages, tabPainter);
            button.setSelectedStyle(DesignerLookAndFeel.getSelectedTabStyle());
            button.setTabStyle(DesignerLookAndFeel.getTabStyle());
            this.modules = new TProduct(button, super.host);
            this.modules.createUI();
        }

        if (EditionFeatures.isEnabled(EditionFeatures.INSTALL_TREE)) {
            ZGTaskButton button = new ZGTaskButton(IAResourceBundle.getValue("Designer.Customizer.TInstallTree.installSets"), tabImages, tabPainter);
            button.setSelectedStyle(DesignerLookAndFeel.getSelectedTabStyle());
            button.setTabStyle(DesignerLookAndFeel.getTabStyle());
            this.installSets = new TInstallSets(button, super.host);
            this.installSets.createUI();
        }

        if (EditionFeatures.isEnabled(EditionFeatures.INSTALL_TREE)) {
            ZGTaskButton button = new ZGTaskButton(IAResourceBundle.getValue("Designer.Customizer.TInstallTree.features"), tabImages, tabPainter);
            button.setSelectedStyle(DesignerLookAndFeel.getSelectedTabStyle());
            button.setTabStyle(DesignerLookAndFeel.getTabStyle());
            this.features = new TBundles(button, super.host);
            this.features.createUI();
        }

        if (EditionFeatures.isEnabled(EditionFeatures.INSTALL_TREE)) {
            ZGTaskButton button = new ZGTaskButton(IAResourceBundle.getValue("Designer.Customizer.TInstallTree.components"), tabImages, tabPainter);
            button.setSelectedStyle(DesignerLookAndFeel.getSelectedTabStyle());
            button.setTabStyle(DesignerLookAndFeel.getTabStyle());
            this.components = new TComponents(button, super.host);
            this.components.createUI();
        }

        if (EditionFeatures.isEnabled(EditionFeatures.HOSTS)) {
            ZGTaskButton button = new ZGTaskButton(IAResourceBundle.getValue("Designer.Customizer.THost"), tabImages, tabPainter);
            button.setSelectedStyle(DesignerLookAndFeel.getSelectedTabStyle());
            button.setTabStyle(DesignerLookAndFeel.getTabStyle());
            // The host customizer is created by class name through TaskCustomizer.createCustomizer
            // rather than directly.
            this.hostCustomizer = TaskCustomizer.createCustomizer("com.zerog.ia.designer.hosts.InstallHostTaskCustomizer", button, super.host);
            this.hostCustomizer.createUI();
        }

        this.layoutCards();
        this.buildPopupMenu();
        this.addTreeListeners();
        this.addVisibilityListener();
        this.showInstallSets();
    }

    /**
     * The order of the blocks below sets the order of the tabs in the bar: install sets, features,
     * components, modules, references, solution packages, then hosts. This is not the creation
     * order used in createUI. Each card is keyed by its button's tab name, and actionPerformed and
     * showInstallSets later pass that same name to the card layout. This panel registers as every
     * button's tab listener.
     */
    private void layoutCards()
    {
        this.cardPanel.setLayout(this.cardLayout);
        this.tabBar = new TabBarPanel();
        if (this.installSets != null) {
            this.cardPanel.add(this.installSets.getTaskButton().getTabName(), this.installSets);
            this.installSets.getTaskButton().addTabListener(this);
            this.tabBar.add(this.installSets.getTaskButton());
            // The install sets tab starts selected to match the card that showInstallSets displays
            // at the end of createUI.
            this.installSets.getTaskButton().setTabSelected(true);
        }

        if (this.features != null) {
            this.cardPanel.add(this.features.getTaskButton().getTabName(), this.features);
            this.features.getTaskButton().addTabListener(this);
            this.tabBar.add(this.features.getTaskButton());
        }

        if (this.components != null) {
            this.cardPanel.add(this.components.getTaskButton().getTabName(), this.components);
            this.components.getTaskButton().addTabListener(this);
            this.tabBar.add(this.components.getTaskButton());
        }

        if (this.modules != null) {
            this.cardPanel.add(this.modules.getTaskButton().getTabName(), this.modules);
            this.modules.getTaskButton().addTabListener(this);
            this.tabBar.add(this.modules.getTaskButton());
        }

        if (this.dimReferences != null) {
            this.cardPanel.add(this.dimReferences.getTaskButton().getTabName(), this.dimReferences);
            this.dimReferences.getTaskButton().addTabListener(this);
            this.tabBar.add(this.dimReferences.getTaskButton());
        }

        if (this.solutionPackages != null) {
            this.cardPanel.add(this.solutionPackages.getTaskButton().getTabName(), this.solutionPackages);
            this.solutionPackages.getTaskButton().addTabListener(this);
            this.tabBar.add(this.solutionPackages.getTaskButton());
        }

        if (this.hostCustomizer != null) {
            this.cardPanel.add(this.hostCustomizer.getTaskButton().getTabName(), this.hostCustomizer);
            this.hostCustomizer.getTaskButton().addTabListener(this);
            this.tabBar.add(this.hostCustomizer.getTaskButton());
        }

        // The shared constraints are read here only for their static fill and anchor constants
        DesignerPanel component = this.tabBar;
        GridBagConstraints fillConstraints = GridBagDefaults.CONSTRAINTS;
        Insets insets = new Insets(42, 3, 0, 0);
        GridBagConstraints anchorConstraints = GridBagDefaults.CONSTRAINTS;
        // The tab bar is placed first, with a 42-pixel top inset, and the card panel second, with
        // a 12-pixel top inset.
        this.placeComponent(component, 0, 0, 1, 1, 0, insets, 11, 0.0D, 1.0D);
        component = this.cardPanel;
        fillConstraints = GridBagDefaults.CONSTRAINTS;
        insets = new Insets(12, 0, 0, 0);
        anchorConstraints = GridBagDefaults.CONSTRAINTS;
        this.placeComponent(component, 1, 0, 1, 1, 1, insets, 10, 1.0D, 1.0D);
    }

    /**
     * Runs when any tab button is clicked. The clicked child is refreshed first, and only the
     * components, references and host tabs are refreshed here. The tracking call just below runs
     * while selectedKey still names the outgoing tab, so it reports the customizer being left. The
     * card is then switched, selectedKey is updated, the incoming customizer is reported, and the
     * host toolbar and menus are rebuilt because they depend on which child is active.
     */
    public void actionPerformed(ActionEvent event)
    {
        Object source = event.getSource();
        if (source == this.components.getTaskButton()) {
            this.components.setup();
        }

        if (this.dimReferences != null && source == this.dimReferences.getTaskButton()) {
            this.dimReferences.setup();
        }

        if (this.hostCustomizer != null && source == this.hostCustomizer.getTaskButton()) {
            this.hostCustomizer.setup();
        }

        if (this.selectedKey != null) {
            UpdateFacade.getInstance().trackEvent("Task Customizer", "Set Visible", new Integer(3), this.getActiveCustomizer().getClass().getName());
        }

        // The source is cast to ZGTaskButton, since every listener registration in layoutCards is
        // on such a button.
        this.cardLayout.show(this.cardPanel, ((ZGTaskButton)source).getTabName());
        this.selectedKey = ((ZGTaskButton)source).getTabName();
        UpdateFacade.getInstance().trackEvent("Task Customizer", "Set Visible", new Integer(1), this.getActiveCustomizer().getClass().getName());
        super.host.updateToolbar();
        super.host.updateMenus();
    }

    /**
     * Returns the first non-null child whose tab name equals selectedKey, checking in this order:
     * install sets, features, components, modules, references, solution packages, host. It returns
     * null when nothing matches. For example, with selectedKey set to the features tab name, the
     * install sets test fails and features is returned.
     */
    public TaskCustomizer getActiveCustomizer()
    {
        return this.installSets != null && this.selectedKey.equals(this.installSets.getTaskButton().getTabName()) ? this.installSets : (this.features != null && this.selectedKey.equals(this.features.getTaskButton().getTabName()) ? this.features : (this.components != null && this.selectedKey.equals(this.components.getTaskButton().getTabName()) ? this.components : (this.modules != null && this.selectedKey.equals(this.modules.getTaskButton().getTabName()) ? this.modules : (this.dimReferences != null && this.selectedKey.equals(this.dimReferences.getTaskButton().getTabName()) ? this.dimReferences : (this.solutionPackages != null && this.selectedKey.equals(this.solutionPackages.getTaskButton().getTabName()) ? this.solutionPackages : (this.hostCustomizer != null && this.selectedKey.equals(this.hostCustomizer.getTaskButton().getTabName()) ? this.hostCustomizer : null))))));
    }

    /**
     * The children do not receive the object passed in. Each one gets the Installer returned by
     * getInstaller after super.setObject has stored that object. Then setup refreshes only the
     * children currently visible.
     */
    public void setObject(Object object)
    {
        super.setObject(object);
        Installer installer = this.getInstaller();
        if (this.installSets != null) {
            this.installSets.setObject(installer);
        }

        if (this.features != null) {
            this.features.setObject(installer);
        }

        if (this.components != null) {
            this.components.setObject(installer);
        }

        if (this.modules != null) {
            this.modules.setObject(installer);
        }

        if (this.dimReferences != null) {
            this.dimReferences.setObject(installer);
        }

        if (this.solutionPackages != null) {
            this.solutionPackages.setObject(installer);
        }

        if (this.hostCustomizer != null) {
            this.hostCustomizer.setObject(installer);
        }

        this.setup();
    }

    /**
     * Registration is ignored: the listener is neither stored nor passed on to the children.
     */
    public void addPropertyChangeListener(PropertyChangeListener listener)
    {
    }

    public void removePropertyChangeListener(PropertyChangeListener listener)
    {
    }

    /**
     * Refreshes only the components, references and host children, and only when visible. Hidden
     * ones are refreshed when their tab is clicked in actionPerformed.
     */
    public void setup()
    {
        if (this.components != null && this.components.isVisible()) {
            this.components.setup();
        }

        if (this.dimReferences != null && this.dimReferences.isVisible()) {
            this.dimReferences.setup();
        }

        if (this.hostCustomizer != null && this.hostCustomizer.isVisible()) {
            this.hostCustomizer.setup();
        }

    }

    /**
     * Selects the install sets tab, shows its card and records its name as selectedKey, so
     * getActiveCustomizer returns installSets afterwards.
     */
    public void showInstallSets()
    {
        this.installSets.getTaskButton().setTabSelected(true);
        this.cardLayout.show(this.cardPanel, this.installSets.getTaskButton().getTabName());
        this.selectedKey = this.installSets.getTaskButton().getTabName();
    }

    /**
     * The background color is read before the superclass paints. A shadow line is then drawn one
     * pixel above the tab bar and a highlight line along its bottom edge, both spanning its width.
     * On Mac OS X with the native look, the shadow is two steps darker and the highlight equals
     * the background, so the lower line blends in. On other platforms, and on a Mac without the
     * native look, the shadow is one step darker and the highlight one step brighter.
     */
    public void paintComponent(Graphics graphics)
    {
        Color background = this.getBackground();
        super.paintComponent(graphics);
        Color shadow;
        Color highlight;
        if (PlatformInfo.IS_MAC_OS_X || PlatformInfo.IS_MAC) {
            if (DesignerLookAndFeel.isNativeLook()) {
                shadow = background.darker().darker();
                if (PlatformInfo.IS_MAC_OS_X) {
                    highlight = background;
                } else {
                    highlight = background.brighter();
                }
            } else {
                shadow = background.darker();
                highlight = background.brighter();
            }
        } else {
            shadow = background.darker();
            highlight = background.brighter();
        }

        graphics.setColor(shadow);
        graphics.drawLine(this.tabBar.getLocation().x, this.tabBar.getLocation().y - 1, this.tabBar.getLocation().x + this.tabBar.getSize().width, this.tabBar.getLocation().y - 1);
        graphics.setColor(highlight);
        graphics.drawLine(this.tabBar.getLocation().x, this.tabBar.getLocation().y + this.tabBar.getSize().height, this.tabBar.getLocation().x + this.tabBar.getSize().width, this.tabBar.getLocation().y + this.tabBar.getSize().height);
    }

    /**
     * Unlike setup, this refreshes every non-null child except install sets, whether visible or
     * not.
     */
    public void setupAll()
    {
        if (this.features != null) {
            this.features.setup();
        }

        if (this.components != null) {
            this.components.setup();
        }

        if (this.modules != null) {
            this.modules.setup();
        }

        if (this.dimReferences != null) {
            this.dimReferences.setup();
        }

        if (this.solutionPackages != null) {
            this.solutionPackages.setup();
        }

        if (this.hostCustomizer != null) {
            this.hostCustomizer.setup();
        }

    }

    /**
     * One listener instance is shared by the install sets, features and components trees. It
     * always asks getActiveCustomizer for the tree, which works because only the visible tab's
     * tree can receive clicks.
     */
    public void addTreeListeners()
    {
        // Opens the rule popup menu on a popup trigger over a tree node
        MouseAdapter popupListener = new MouseAdapter() {
            public void mouseReleased(MouseEvent event)
            {
                // The release is routed through the press handler, so the popup trigger is tested
                // on both events, since Swing platforms differ on which of the two carries it.
                this.mousePressed(event);
            }

            public void mousePressed(MouseEvent event)
            {
                int row = TInstallTree.this.getActiveCustomizer().getTree().getRowForLocation(event.getX(), event.getY());
                TreePath path = TInstallTree.this.getActiveCustomizer().getTree().getPathForLocation(event.getX(), event.getY());
                // Clicks below or beside every row give no path, and nothing happens.
                if (path == null) {
                    return;
                }

                Object node = null;
                boolean onNode = false;

                try {
                    node = path.getLastPathComponent();
                } catch (Exception ignored) {
                }

                // onNode ends up true only for a popup trigger with a resolved node. That node is
                // selected in the tree first, so the rule actions apply to it. Otherwise the
                // tree's current selection is used, and the menu items that need a node are
                // disabled.
                if (event.isPopupTrigger()) {
                    onNode = true;
                    if (node != null) {
                        ((DesignerTree) TInstallTree.this.getActiveCustomizer().getTree()).selectObject(node);
                    } else {
                        onNode = false;
                        node = ((DesignerTree) TInstallTree.this.getActiveCustomizer().getTree()).getSelectedObject();
                    }

                    // Only install pieces carry rules, so other node types get no menu.
                    if (node instanceof InstallPiece) {
                        if (TInstallTree.this.extraMenuItem != null) {
                            TInstallTree.this.extraMenuItem.setHighlighted(false);
                        }

                        TInstallTree.this.showPopup(onNode, (InstallPiece)node, event.getX(), event.getY());
                    }
                }

            }
        };
        this.installSets.getTree().addMouseListener(popupListener);
        this.features.getTree().addMouseListener(popupListener);
        this.components.getTree().addMouseListener(popupListener);
    }

    /**
     * Each time this page is shown, the host's rule menu items are enabled only if the active
     * tree's selected piece has at least one rule. Menus and toolbar are then rebuilt for the
     * active child.
     */
    private void addVisibilityListener()
    {
        this.addComponentListener(new ComponentAdapter() {
            public void componentShown(ComponentEvent event)
            {
                DesignerTree tree = (DesignerTree) TInstallTree.this.getActiveCustomizer().getTree();
                Object selected = tree == null ? null : tree.getSelectedObject();
                if (selected != null) {
                    // The selection is cast to InstallPiece, matching the pieces that the popup
                    // listener works on.
                    Enumeration rules = ((InstallPiece)selected).getRules();
                    TInstallTree.this.host.setRuleItemsEnabled(rules != null && rules.hasMoreElements());
                }

                TInstallTree.this.host.updateMenus();
                TInstallTree.this.host.updateToolbar();
            }
        });
    }

    /**
     * If buildPopupMenu has not run, only a message goes to standard error and no menu appears.
     * Cut, copy and clear need a clicked node with at least one rule. Paste needs a clicked node
     * and a non-empty rule clipboard on the host. For example, a node with no rules while the
     * clipboard holds 2 rules enables only Paste and its two items. The extra item is enabled on
     * any clicked node except a GhostDirectory.
     */
    public void showPopup(boolean onNode, InstallPiece piece, int x, int y)
    {
        if (this.popupMenu == null) {
            System.err.println("InstallTreeCustomizer: popup menu is null!");
            System.err.println("    make sure to call buildPopupMenu() prior to adding the right-click listener");
        } else {
            Enumeration rules = piece.getRules();
            boolean hasRules = onNode && rules != null && rules.hasMoreElements();
            boolean canCut = hasRules;
            boolean canClear = hasRules;
            boolean canPaste = onNode && super.host.getRuleClipboard() != null && super.host.getRuleClipboard().size() > 0;
            this.cutMenu.setEnabled(canCut);
            this.cutAllItem.setEnabled(canCut);
            this.cutSelectedItem.setEnabled(canCut);
            this.copyMenu.setEnabled(hasRules);
            this.copyAllItem.setEnabled(hasRules);
            this.copySelectedItem.setEnabled(hasRules);
            this.pasteMenu.setEnabled(canPaste);
            this.appendItem.setEnabled(canPaste);
            this.replaceItem.setEnabled(canPaste);
            this.clearMenu.setEnabled(canClear);
            this.clearAllItem.setEnabled(canClear);
            this.clearSelectedItem.setEnabled(canClear);
            if (this.extraMenuItem != null) {
                this.extraMenuItem.setEnabled(onNode && !(piece instanceof GhostDirectory));
            }

            // The coordinates come from the mouse event on the active tree, so the menu is
            // anchored to that same tree.
            this.popupMenu.show(this.getActiveCustomizer().getTree(), x, y);
        }
    }

    /**
     * A single listener serves all eight items and matches the event source by identity. It
     * resolves getActiveCustomizer at click time, so the one menu acts on whichever tab's tree is
     * showing. Each submenu is added to the popup before its items are created. The popup starts
     * with a separator, which sits above the cut submenu.
     */
    public void buildPopupMenu()
    {
        this.menuListener = new ActionListener() {
            public void actionPerformed(ActionEvent event)
            {
                Object source = event.getSource();
                if (source == TInstallTree.this.cutAllItem) {
                    TInstallTree.this.getActiveCustomizer().cutAllRules();
                } else if (source == TInstallTree.this.cutSelectedItem) {
                    TInstallTree.this.getActiveCustomizer().cutSelectedRules();
                } else if (source == TInstallTree.this.copyAllItem) {
                    TInstallTree.this.getActiveCustomizer().copyAllRules();
                } else if (source == TInstallTree.this.copySelectedItem) {
                    TInstallTree.this.getActiveCustomizer().copySelectedRules();
                } else if (source == TInstallTree.this.appendItem) {
                    TInstallTree.this.getActiveCustomizer().pasteAppendRules();
                } else if (source == TInstallTree.this.replaceItem) {
                    TInstallTree.this.getActiveCustomizer().pasteReplaceRules();
                } else if (source == TInstallTree.this.clearAllItem) {
                    TInstallTree.this.getActiveCustomizer().clearAllRules();
                } else if (source == TInstallTree.this.clearSelectedItem) {
                    TInstallTree.this.getActiveCustomizer().clearSelectedRules();
                }

            }
        };
        // The string passed here is the popup's label, and it is not looked up in the resource
        // bundle like the item texts.
        this.popupMenu = new JPopupMenu("popup");
        // Lightweight popups are drawn inside the window itself rather than in a separate native
        // window.
        this.popupMenu.setLightWeightPopupEnabled(true);
        this.popupMenu.setFont(DesignerFonts.PLAIN);
        this.popupMenu.addSeparator();
        this.cutMenu = new JMenu(IAResourceBundle.getValue("Designer.Customizer.InstallTreeCustomizer.cutRule"));
        this.cutMenu.setFont(DesignerFonts.PLAIN);
        this.popupMenu.add(this.cutMenu);
        this.cutAllItem = new JMenuItem(IAResourceBundle.getValue("Designer.Customizer.all"));
        this.cutAllItem.addActionListener(this.menuListener);
        this.cutAllItem.setFont(DesignerFonts.PLAIN);
        this.cutMenu.add(this.cutAllItem);
        this.cutSelectedItem = new JMenuItem(IAResourceBundle.getValue("Designer.Customizer.DesignerGUI.selected"));
        this.cutSelectedItem.addActionListener(this.menuListener);
        this.cutSelectedItem.setFont(DesignerFonts.PLAIN);
        this.cutMenu.add(this.cutSelectedItem);
        this.copyMenu = new JMenu(IAResourceBundle.getValue("Designer.Customizer.InstallTreeCustomizer.copyRule"));
        this.copyMenu.setFont(DesignerFonts.PLAIN);
        this.popupMenu.add(this.copyMenu);
        this.copyAllItem = new JMenuItem(IAResourceBundle.getValue("Designer.Customizer.all"));
        this.copyAllItem.addActionListener(this.menuListener);
        this.copyAllItem.setFont(DesignerFonts.PLAIN);
        this.copyMenu.add(this.copyAllItem);
        this.copySelectedItem = new JMenuItem(IAResourceBundle.getValue("Designer.Customizer.DesignerGUI.selected"));
        this.copySelectedItem.addActionListener(this.menuListener);
        this.copySelectedItem.setFont(DesignerFonts.PLAIN);
        this.copyMenu.add(this.copySelectedItem);
        this.pasteMenu = new JMenu(IAResourceBundle.getValue("Designer.Customizer.InstallTreeCustomizer.pasteRule"));
        this.pasteMenu.setFont(DesignerFonts.PLAIN);
        this.popupMenu.add(this.pasteMenu);
        // Append and replace map to pasteAppendRules and pasteReplaceRules on the active
        // customizer, and both are gated by the same clipboard check in showPopup.
        this.appendItem = new JMenuItem(IAResourceBundle.getValue("Designer.Customizer.append"));
        this.appendItem.addActionListener(this.menuListener);
        this.appendItem.setFont(DesignerFonts.PLAIN);
        this.pasteMenu.add(this.appendItem);
        this.replaceItem = new JMenuItem(IAResourceBundle.getValue("Designer.Customizer.replace"));
        this.replaceItem.addActionListener(this.menuListener);
        this.replaceItem.setFont(DesignerFonts.PLAIN);
        this.pasteMenu.add(this.replaceItem);
        this.clearMenu = new JMenu(IAResourceBundle.getValue("Designer.Customizer.InstallTreeCustomizer.clearRule"));
        this.clearMenu.setFont(DesignerFonts.PLAIN);
        this.popupMenu.add(this.clearMenu);
        this.clearAllItem = new JMenuItem(IAResourceBundle.getValue("Designer.Customizer.all"));
        this.clearAllItem.addActionListener(this.menuListener);
        this.clearAllItem.setFont(DesignerFonts.PLAIN);
        this.clearMenu.add(this.clearAllItem);
        this.clearSelectedItem = new JMenuItem(IAResourceBundle.getValue("Designer.Customizer.selected"));
        this.clearSelectedItem.addActionListener(this.menuListener);
        this.clearSelectedItem.setFont(DesignerFonts.PLAIN);
        this.clearMenu.add(this.clearSelectedItem);
    }
}
