/*
 * Hosts up to three installer UI customizers as tabs beside a card area: look and feel, billboards
 * and help. Each one is created only when its feature check passes. createUI builds these child
 * customizers, and buildLayout then registers each under its task name in the card layout, adds
 * its button to the tab strip and subscribes this object to its clicks. selectedTabName is the
 * shared state: actionPerformed and showSelectedTab set it, and getSelectedCustomizer maps it back
 * to a customizer. setObject forwards the installer to every existing child and then calls setup,
 * which refreshes only the children that are visible.
 */
package com.zerog.ia.designer.customizers;

import com.zerog.ia.designer.DesignerHost;
import com.zerog.ia.designer.TaskCustomizer;
import com.zerog.ia.designer.gui.zgbutton.ZGTaskButton;
import com.zerog.ia.designer.update.UpdateFacade;
import com.zerog.ia.installer.Installer;
import com.zerog.util.IAResourceBundle;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import unnamed.ZeroGCardLayout;
import unnamed.ZeroGColors;
import unnamed.ZeroGFeatures;
import unnamed.ZeroGPanel;
import unnamed.ZeroGPlatform;
import unnamed.ZeroGTabImages;
import unnamed.ZeroGTabPanel;
import unnamed.ZeroGTabStyle;
import unnamed.ZeroGTheme;

public class TInstallerUI extends TaskCustomizer implements ActionListener {
    private ZeroGPanel tabPanel;
    private ZeroGPanel cardPanel;
    private ZeroGCardLayout cardLayout;
    private TPanelLF lookAndFeelCustomizer;
    private TBillboards billboardsCustomizer;
    private TPanelHelp helpCustomizer;
    /**
     * Starts empty and so matches no task name, which means getSelectedCustomizer returns null
     * until a tab is shown or clicked.
     */
    private String selectedTabName = "";

    public TInstallerUI(final ZGTaskButton zgTaskButton, final DesignerHost designerHost) {
        super(zgTaskButton, designerHost);
    }

    public void createUI() {
        this.setBackground(ZeroGColors.tabbedBackground);
        this.cardPanel = new ZeroGPanel();
        this.cardLayout = new ZeroGCardLayout();
        // One set of tab images and one tab style are built here, and every tab button created
        // below shares them.
        final ZeroGTabImages tabImages = new ZeroGTabImages(new StringBuffer().append(this.getImagePath()).append("tabOverMid.png").toString(), new StringBuffer().append(this.getImagePath()).append("tabDownMid.png").toString(), new StringBuffer().append(this.getImagePath()).append("tabUpMid.png").toString(), new StringBuffer().append(this.getImagePath()).append("tabDownMid.png").toString(), new StringBuffer().append(this.getImagePath()).append("tabOverMid.png").toString());
        final ZeroGTabStyle tabStyle = new ZeroGTabStyle();
        // Look and feel and billboards are gated together by the UI customization feature, while
        // help has its own check. A child whose check fails stays null, and every later method
        // skips it.
        if (ZeroGFeatures.isEnabled(ZeroGFeatures.UI_CUSTOMIZATION)) {
            final ZGTaskButton zgTaskButton = new ZGTaskButton(IAResourceBundle.getValue("Designer.Customizer.TInstallerUI.lookAndFeel"), tabImages, tabStyle);
            zgTaskButton.setSecondaryStyle(ZeroGTheme.getSecondaryStyle());
            zgTaskButton.setPrimaryStyle(ZeroGTheme.getPrimaryStyle());
            (this.lookAndFeelCustomizer = new TPanelLF(zgTaskButton, super.designerHost)).createUI();
            final ZGTaskButton zgTaskButton2 = new ZGTaskButton(IAResourceBundle.getValue("Designer.Customizer.TInstallerUI.billboards"), tabImages, tabStyle);
            zgTaskButton2.setSecondaryStyle(ZeroGTheme.getSecondaryStyle());
            zgTaskButton2.setPrimaryStyle(ZeroGTheme.getPrimaryStyle());
            (this.billboardsCustomizer = new TBillboards(zgTaskButton2, super.designerHost)).createUI();
        }
        if (ZeroGFeatures.isEnabled(20L)) {
            final ZGTaskButton zgTaskButton3 = new ZGTaskButton(IAResourceBundle.getValue("Designer.Customizer.TInstallerUI.help"), tabImages, tabStyle);
            zgTaskButton3.setSecondaryStyle(ZeroGTheme.getSecondaryStyle());
            zgTaskButton3.setPrimaryStyle(ZeroGTheme.getPrimaryStyle());
            (this.helpCustomizer = new TPanelHelp(zgTaskButton3, super.designerHost)).createUI();
        }
        this.buildLayout();
    }

    private void buildLayout() {
        // Each existing child is registered in this fixed order, which sets the tab order. Its
        // card name is its button's task name, the same name that actionPerformed and
        // getSelectedCustomizer later match on.
        this.cardPanel.setLayout(this.cardLayout);
        this.tabPanel = new ZeroGTabPanel();
        if (this.lookAndFeelCustomizer != null) {
            this.cardPanel.add(this.lookAndFeelCustomizer.getTaskButton().getTaskName(), this.lookAndFeelCustomizer);
            this.lookAndFeelCustomizer.getTaskButton().addTaskListener(this);
            this.tabPanel.add(this.lookAndFeelCustomizer.getTaskButton());
        }
        if (this.billboardsCustomizer != null) {
            this.cardPanel.add(this.billboardsCustomizer.getTaskButton().getTaskName(), this.billboardsCustomizer);
            this.billboardsCustomizer.getTaskButton().addTaskListener(this);
            this.tabPanel.add(this.billboardsCustomizer.getTaskButton());
        }
        if (this.helpCustomizer != null) {
            this.cardPanel.add(this.helpCustomizer.getTaskButton().getTaskName(), this.helpCustomizer);
            this.helpCustomizer.getTaskButton().addTaskListener(this);
            this.tabPanel.add(this.helpCustomizer.getTaskButton());
        }
        this.addGridComponent(this.tabPanel, 0, 0, 1, 1, 0, new Insets(42, 3, 0, 0), 11, 0.0, 1.0);
        this.addGridComponent(this.cardPanel, 1, 0, 1, 1, 1, new Insets(12, 0, 0, 0), 10, 1.0, 1.0);
        // Ends by selecting the look and feel tab. Without that child, nothing is selected yet.
        this.showSelectedTab();
    }

    /**
     * Handles tab clicks. Look and feel and help are refreshed on every activation, since setup
     * skips them while they are hidden.
     */
    public void actionPerformed(final ActionEvent actionEvent) {
        final Object source = actionEvent.getSource();
        if (this.lookAndFeelCustomizer != null && source == this.lookAndFeelCustomizer.getTaskButton()) {
            this.lookAndFeelCustomizer.setup();
        }
        if (this.helpCustomizer != null && source == this.helpCustomizer.getTaskButton()) {
            this.helpCustomizer.setup();
        }
        // Skipped until a tab matches, since getSelectedCustomizer returns null before that and
        // getClass would throw.
        if (this.getSelectedCustomizer() != null) {
            // This event is logged with the previously selected customizer, because
            // selectedTabName changes only after this call.
            UpdateFacade.getInstance().logTransactionEvent("Task Customizer", "Set Visible", new Integer(3), this.getSelectedCustomizer().getClass().getName());
        }
        // The source is cast to ZGTaskButton, so this handler expects one of the task buttons
        // registered in buildLayout. The card shown is the one registered under that button's task
        // name.
        this.cardLayout.show(this.cardPanel, ((ZGTaskButton)source).getTaskName());
        this.selectedTabName = ((ZGTaskButton)source).getTaskName();
        // Logged again now that selectedTabName names the clicked tab, so the two events report
        // the old customizer and then the new one.
        UpdateFacade.getInstance().logTransactionEvent("Task Customizer", "Set Visible", new Integer(1), this.getSelectedCustomizer().getClass().getName());
    }

    /**
     * Only refreshes customizers that are visible. Look and feel also needs to be on screen.
     */
    public void setup() {
        if (this.lookAndFeelCustomizer != null && this.lookAndFeelCustomizer.isVisible() && this.lookAndFeelCustomizer.isShowing()) {
            this.lookAndFeelCustomizer.setup();
        }
        if (this.billboardsCustomizer != null && this.billboardsCustomizer.isVisible()) {
            this.billboardsCustomizer.setup();
        }
        if (this.helpCustomizer != null && this.helpCustomizer.isVisible()) {
            this.helpCustomizer.setup();
        }
        // Under the same condition as the first check, the selection is then reset to the look and
        // feel tab, replacing whatever tab was chosen before.
        if (this.lookAndFeelCustomizer != null && this.lookAndFeelCustomizer.isVisible() && this.lookAndFeelCustomizer.isShowing()) {
            this.showSelectedTab();
        }
    }

    /**
     * The installer is fetched after super.setObject and passed to every child that exists. setup
     * then refreshes only the visible ones, so a hidden look and feel or help tab is refreshed the
     * next time it is clicked.
     */
    public void setObject(final Object o) {
        super.setObject(o);
        final Installer installer = this.getInstaller();
        if (this.lookAndFeelCustomizer != null) {
            this.lookAndFeelCustomizer.setObject(installer);
        }
        if (this.billboardsCustomizer != null) {
            this.billboardsCustomizer.setObject(installer);
        }
        if (this.helpCustomizer != null) {
            this.helpCustomizer.setObject(installer);
        }
        this.setup();
    }

    /**
     * Checks the children in tab order against selectedTabName and returns the first whose task
     * name matches. It returns null when none match, as with the initial empty name.
     */
    public TaskCustomizer getSelectedCustomizer() {
        if (this.lookAndFeelCustomizer != null && this.selectedTabName.equals(this.lookAndFeelCustomizer.getTaskButton().getTaskName())) {
            return this.lookAndFeelCustomizer;
        }
        if (this.billboardsCustomizer != null && this.selectedTabName.equals(this.billboardsCustomizer.getTaskButton().getTaskName())) {
            return this.billboardsCustomizer;
        }
        if (this.helpCustomizer != null && this.selectedTabName.equals(this.helpCustomizer.getTaskButton().getTaskName())) {
            return this.helpCustomizer;
        }
        return null;
    }

    /**
     * Does nothing when look and feel is absent, leaving selectedTabName and the visible card
     * unchanged.
     */
    public void showSelectedTab() {
        if (this.lookAndFeelCustomizer != null) {
            this.lookAndFeelCustomizer.getTaskButton().setActive(true);
            this.cardLayout.show(this.cardPanel, this.lookAndFeelCustomizer.getTaskButton().getTaskName());
            this.selectedTabName = this.lookAndFeelCustomizer.getTaskButton().getTaskName();
        }
    }

    @Override
    public void paintComponent(final Graphics graphics) {
        // The background is captured before super.paintComponent so that both lines derive from
        // this component's own background color.
        final Color color = this.getBackground();
        super.paintComponent(graphics);
        Color topColor;
        Color bottomColor;
        // Plain darker and brighter shades are used unless the theme is styled and the platform
        // sets noBottomHighlight or deepTopShadow. In that case the top line is darkened twice,
        // and the bottom line keeps the background itself when noBottomHighlight is set. For a
        // channel of 200, darker gives 140, darker again gives 98, and brighter clamps at 255.
        if ((!ZeroGPlatform.noBottomHighlight && !ZeroGPlatform.deepTopShadow) || !ZeroGTheme.isStyled()) {
            topColor = color.darker();
            bottomColor = color.brighter();
        }
        else {
            topColor = color.darker().darker();
            if (ZeroGPlatform.noBottomHighlight) {
                bottomColor = color;
            }
            else {
                bottomColor = color.brighter();
            }
        }
        graphics.setColor(topColor);
        // Draws a line in the top color one pixel above the tab panel's top edge, spanning the
        // panel's full width.
        graphics.drawLine(this.tabPanel.getLocation().x, this.tabPanel.getLocation().y - 1, this.tabPanel.getLocation().x + this.tabPanel.getSize().width, this.tabPanel.getLocation().y - 1);
        graphics.setColor(bottomColor);
        // The second line, in the bottom color, lies at the tab panel's top y plus its height,
        // which is the first row below the panel.
        graphics.drawLine(this.tabPanel.getLocation().x, this.tabPanel.getLocation().y + this.tabPanel.getSize().height, this.tabPanel.getLocation().x + this.tabPanel.getSize().width, this.tabPanel.getLocation().y + this.tabPanel.getSize().height);
    }
}
