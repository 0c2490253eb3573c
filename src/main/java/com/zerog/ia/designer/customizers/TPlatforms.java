/*
 * Builds a tabbed customizer with one card per target platform: Mac OS X, Windows and Unix cards
 * always, plus OS/400 and pure Java cards when their feature flags are enabled. createUI builds
 * each sub-customizer and then calls layoutTabs, which puts every card in a card panel, wires its
 * tab button back to actionPerformed, and preselects the tab for the running platform. setObject
 * hands the installer to each sub-panel and then runs setup, which does nothing until setObject
 * has been called. paintComponent reads the tab bar's bounds, so it needs layoutTabs to have run.
 */
package com.zerog.ia.designer.customizers;

import com.zerog.ia.designer.DesignerHost;
import com.zerog.ia.designer.TaskCustomizer;
import com.zerog.ia.designer.gui.zgbutton.ZGTaskButton;
import com.zerog.util.IAResourceBundle;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyChangeListener;

import unnamed.FeatureSet;
import unnamed.BasePanel;
import unnamed.PlatformInfo;
import unnamed.CardPanelLayout;
import unnamed.TabLook;
import unnamed.ComponentUtil;
import unnamed.TabBarPanel;
import unnamed.TabImageSet;
import unnamed.DesignerColors;
import unnamed.TabButtonUI;

public class TPlatforms extends TaskCustomizer implements ActionListener {

    private BasePanel tabBar;
    private BasePanel cardPanel;
    private CardPanelLayout cardLayout;

    private TWin32 windowsPanel;
    private TSolaris unixPanel;
    private TMacOSX macOSXPanel;
    private TPureJava pureJavaPanel;
    private TOS400 os400Panel;

    // TaskCustomizer doesn't always have an object in it when it is created so
    // we have to keep state to avoid calling a method of a null object.
    private boolean objectSet = false;

    public TPlatforms(ZGTaskButton button, DesignerHost host) {
        super(button, host);
    }

    public void createUI() {

        setBackground(DesignerColors.TAB_BACKGROUND);

        // One image set and one TabButtonUI are shared by all five tab buttons.
        TabImageSet sel = new TabImageSet(getImagePath() + "tabOverMid.png",
					     getImagePath() + "tabDownMid.png",
					     getImagePath() + "tabUpMid.png",
					     getImagePath() + "tabDownMid.png",
					     getImagePath() + "tabOverMid.png");
	TabButtonUI su = new TabButtonUI();

	ZGTaskButton macOSXTab = new ZGTaskButton(IAResourceBundle.getValue("Designer.Customizer.macOSX"), sel, su);
        macOSXTab.setSelectedStyle(TabLook.getSelectedStyle());
        macOSXTab.setUnselectedStyle(TabLook.getUnselectedStyle());

	ZGTaskButton win32Tab = new ZGTaskButton(IAResourceBundle.getValue("Designer.Customizer.windows"), sel, su);
	win32Tab.setSelectedStyle(TabLook.getSelectedStyle());
        win32Tab.setUnselectedStyle(TabLook.getUnselectedStyle());

	ZGTaskButton solarisTab = new ZGTaskButton(IAResourceBundle.getValue("Designer.Customizer.unix"), sel, su);
	solarisTab.setSelectedStyle(TabLook.getSelectedStyle());
        solarisTab.setUnselectedStyle(TabLook.getUnselectedStyle());

        // The OS/400 and pure Java buttons are always built, but they reach the screen only if
        // their panels are created below.
        ZGTaskButton os400Tab = new ZGTaskButton(IAResourceBundle.getValue("Designer.Customizer.os400"), sel, su);
        os400Tab.setSelectedStyle(TabLook.getSelectedStyle());
        os400Tab.setUnselectedStyle(TabLook.getUnselectedStyle());

        ZGTaskButton pureJavaTab = new ZGTaskButton(IAResourceBundle.getValue("Designer.Customizer.pureJava"), sel, su);
        pureJavaTab.setSelectedStyle(TabLook.getSelectedStyle());
        pureJavaTab.setUnselectedStyle(TabLook.getUnselectedStyle());

	macOSXPanel = new TMacOSX(macOSXTab, super.designerHost);
        windowsPanel = new TWin32(win32Tab, super.designerHost);
	unixPanel = new TSolaris(solarisTab, super.designerHost);
        macOSXPanel.createUI();
        windowsPanel.createUI();
	unixPanel.createUI();

        // pureJavaPanel and os400Panel stay null when their feature is off, so every later use is
        // guarded by the same FeatureSet check.
        if (FeatureSet.isEnabled(FeatureSet.PURE_JAVA)){
            pureJavaPanel = new TPureJava(pureJavaTab, super.designerHost);
            pureJavaPanel.createUI();
        }

	if (FeatureSet.isEnabled(FeatureSet.OS400)){
            os400Panel = new TOS400(os400Tab, super.designerHost);
            os400Panel.createUI();
        }

        // layoutTabs reads each panel's task button, so it must run after all panels exist.
        layoutTabs();
        ComponentUtil.applyDefaults(this);
    }

    // The two resulting components of tab layout are stored so you can
    // check their bounds to draw the line that connects the selected
    // tab to the card panel.
    // Also, the TabBar buttons talk to the card panel to perform
    // the swaps.

    private void layoutTabs() {
        cardPanel = new BasePanel();
        cardLayout = new CardPanelLayout();
        cardPanel.setLayout(cardLayout);

	// Each card is keyed by its own tab button's card name; selectPlatform shows cards by that
	// same name.
	cardPanel.add(macOSXPanel.getTaskButton().getCardName(), macOSXPanel);
        cardPanel.add(windowsPanel.getTaskButton().getCardName(), windowsPanel);
	cardPanel.add(unixPanel.getTaskButton().getCardName(), unixPanel);

	macOSXPanel.getTaskButton().addTabListener(this);
        windowsPanel.getTaskButton().addTabListener(this);
	unixPanel.getTaskButton().addTabListener(this);

	tabBar = new TabBarPanel();
	tabBar.add(macOSXPanel.getTaskButton());
	tabBar.add(windowsPanel.getTaskButton());
	tabBar.add(unixPanel.getTaskButton());

        // OS/400 is added to the tab bar before pure Java, although the panels are created in the
        // opposite order.
        if (FeatureSet.isEnabled(FeatureSet.OS400)) {
            cardPanel.add(os400Panel.getTaskButton().getCardName(), os400Panel);
            os400Panel.getTaskButton().addTabListener(this);
            tabBar.add(os400Panel.getTaskButton());
        }

        if (FeatureSet.isEnabled(FeatureSet.PURE_JAVA)) {
            cardPanel.add(pureJavaPanel.getTaskButton().getCardName(), pureJavaPanel);
            pureJavaPanel.getTaskButton().addTabListener(this);
            tabBar.add(pureJavaPanel.getTaskButton());
        }

	// The tab bar sits in the first column, anchored north under a 42-pixel top inset; the card
	// panel is given a horizontal weight of 1.0 where the tab bar has 0.0.
	addComponent(tabBar, 0, 0, 1, 1, 0,
	  new Insets(42, 3, 0, 0), GridBagConstraints.NORTH, 0.0, 1.0d);

	addComponent(cardPanel, 1, 0, 1, 1, 1,
	  new Insets(12, 0, 0, 0), GridBagConstraints.CENTER, 1.0, 1.0d);

        // Runs last, because it shows a card through cardLayout and needs the cards already added.
        selectPlatform();
    }

    /**
     * The three fixed panels and any enabled optional panels all receive the same getInstaller()
     * result; then setup refreshes them.
     */
    public void setObject(Object obj) {
        super.setObject(obj);
        objectSet = true;
        this.macOSXPanel.setObject(getInstaller());
	this.windowsPanel.setObject(getInstaller());
	this.unixPanel.setObject(getInstaller());
        if (FeatureSet.isEnabled(FeatureSet.PURE_JAVA))
            this.pureJavaPanel.setObject(getInstaller());
        if (FeatureSet.isEnabled(FeatureSet.OS400))
            this.os400Panel.setObject(getInstaller());
        setup();
    }

    /**
     * Listener registration is ignored in both directions.
     */
    public void addPropertyChangeListener(PropertyChangeListener pcl) {}

    public void removePropertyChangeListener(PropertyChangeListener pcl) {}

    /**
     * macOSX, Unix and Windows are set up in that order, and then the enabled optional panels.
     */
    public void setup() {
        if (objectSet) {
	    macOSXPanel.setup();
	    unixPanel.setup();
	    windowsPanel.setup();
            if (FeatureSet.isEnabled(FeatureSet.PURE_JAVA)) {
                pureJavaPanel.setup();
            }
            if (FeatureSet.isEnabled(FeatureSet.OS400)) {
                os400Panel.setup();
            }
        }
    }

    /**
     * Platforms are tested in the order Windows, Mac OS X, Unix, OS/400; the first match selects
     * its tab and shows its card, and Mac OS X is the default when none match.
     */
    public void selectPlatform() {
	if (PlatformInfo.isWindows){
            windowsPanel.getTaskButton().setTabSelected(true);
	    cardLayout.show(cardPanel, windowsPanel.getTaskButton().getCardName());
	} else if (PlatformInfo.isMacOSX){
            macOSXPanel.getTaskButton().setTabSelected(true);
            cardLayout.show(cardPanel, macOSXPanel.getTaskButton().getCardName());
        } else if (PlatformInfo.isUnix) {
	    unixPanel.getTaskButton().setTabSelected(true);
            cardLayout.show(cardPanel, unixPanel.getTaskButton().getCardName());
        } else if (PlatformInfo.isOS400) {
	    os400Panel.getTaskButton().setTabSelected(true);
	    cardLayout.show(cardPanel, os400Panel.getTaskButton().getCardName());
        } else {
            macOSXPanel.getTaskButton().setTabSelected(true);
            cardLayout.show(cardPanel, macOSXPanel.getTaskButton().getCardName());
        }
    }

    /**
     * The action command is used directly as the card name to show; events from any source other
     * than a ZGTaskButton are ignored.
     */
    public void actionPerformed(ActionEvent ae) {
        if ((Component) ae.getSource() instanceof ZGTaskButton) {
            cardLayout.show(cardPanel, ae.getActionCommand());
        }
    }

    /**
     * Draws a shadow line one pixel above the tab bar and a highlight line along its bottom edge;
     * for a bar at (3, 42) that is 100 wide and 200 high, the shadow runs from x 3 to 103 at y 41
     * and the highlight at y 242.
     */
    public void paintComponent(Graphics g) {
        Dimension dim = getSize();

        Color base = getBackground();
        Color hilite = null;
        Color shadow = null;

	super.paintComponent(g);

	// && binds tighter than ||, so the plain one-step colors are used when the look is not native,
	// or when the platform is neither Mac OS X nor themed.
	if (!PlatformInfo.isMacOSX && !PlatformInfo.isThemedPlatform || !TabLook.isNativeLook()){
	    shadow = base.darker();
	    hilite = base.brighter();
	} else {
	    // Otherwise the shadow is two steps darker; on Mac OS X the highlight is the background
	    // itself, so it blends in.
	    shadow = base.darker().darker();
            if (PlatformInfo.isMacOSX) {
                hilite = base;
            } else {
                hilite = base.brighter();
            }
	}

	if (base != null){
	    g.setColor(shadow);
            g.drawLine(tabBar.getLocation().x, tabBar.getLocation().y - 1,
		       tabBar.getLocation().x + tabBar.getSize().width, tabBar.getLocation().y - 1);
	    g.setColor(hilite);
            g.drawLine(tabBar.getLocation().x, tabBar.getLocation().y + tabBar.getSize().height,
		       tabBar.getLocation().x+tabBar.getSize().width, tabBar.getLocation().y + tabBar.getSize().height);
	}
    }
}
