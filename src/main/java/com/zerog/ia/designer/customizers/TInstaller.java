/*
 * Builds and drives a tabbed editor for the project's installer object: createUI makes one
 * sub-customizer per tab, each owning its own tab button, and layoutTabs adds them to a tab bar
 * and a card panel keyed by tab name. Clicking a tab runs actionPerformed, which refreshes some
 * panels, shows the matching card, records the tab name in selectedButtonName and logs hide and
 * show events. setObject passes the installer from getInstaller() to every sub-customizer and then
 * calls setup. The rule operations read the rules panel's selection and exchange rules with the
 * host's rule clipboard. createUI must run before setObject, setup or any rule operation, since
 * those use operationCustomizer and rulesCustomizer without null checks.
 */
package com.zerog.ia.designer.customizers;

import com.zerog.ia.designer.DesignerHost;
import com.zerog.ia.designer.TaskCustomizer;
import com.zerog.ia.designer.gui.zgbutton.ZGTaskButton;
import com.zerog.ia.designer.update.UpdateFacade;
import com.zerog.ia.installer.GhostDirectory;
import com.zerog.ia.installer.InstallPiece;
import com.zerog.ia.installer.Installer;
import com.zerog.ia.installer.Rule;
import com.zerog.util.IAResourceBundle;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;
import java.beans.PropertyChangeListener;
import java.util.Enumeration;
import java.util.Vector;

import unnamed.ZeroGCardLayout;
import unnamed.ZeroGColors;
import unnamed.ZeroGFeatures;
import unnamed.ZeroGPanel;
import unnamed.ZeroGPlatform;
import unnamed.ZeroGRuleCompatibility;
import unnamed.ZeroGTabBar;
import unnamed.ZeroGTabImageSet;
import unnamed.ZeroGTabRenderer;
import unnamed.ZeroGTheme;

public class TInstaller extends TaskCustomizer implements ActionListener, ComponentListener {

  /**
   * Tab bar holding every sub-customizer's button; paintComponent draws its shadow and highlight
   * lines from its bounds.
   */
  private ZeroGPanel headerBar;

  /**
   * Card panel with one card per sub-customizer, each registered under its button's tab name.
   */
  private ZeroGPanel contentPanel;

  private ZeroGCardLayout cardLayout;

  private TProjInfo projInfoCustomizer;

  private TFileSettings fileSettingsCustomizer;

  private TInstallerInfo installerInfoCustomizer;

  private TPlatforms platformsCustomizer;

  private TMacOSX macOSXCustomizer;

  /**
   * Only created when the LOCALES feature is enabled; otherwise it stays null and each use below
   * is null-guarded.
   */
  private TLanguageKit languageKitCustomizer;

  private TRules rulesCustomizer;

  private TInstallerSettings installerSettingsCustomizer;

  private TOperation operationCustomizer;

  /**
   * Tab name of the card last shown by actionPerformed or showProjectInfo; getCurrentCustomizer
   * matches sub-customizers against it, and it stays empty until one of those two methods runs.
   */
  private String selectedButtonName = "";

  private TAdvanced advancedCustomizer;

  public TInstaller(ZGTaskButton zgTaskButton, DesignerHost designerHost) {
    super(zgTaskButton, designerHost);
  }

  /**
   * Every tab button shares one image set and one renderer, and each sub-customizer builds its own
   * UI right away. Each is also registered with this class as a component listener, so
   * componentShown runs whenever its card is shown. Creation order here does not set tab order;
   * layoutTabs does.
   */
  public void createUI() {
    setBackground(ZeroGColors.background);
    contentPanel = new ZeroGPanel();
    cardLayout = new ZeroGCardLayout();
    // The same over and down images are passed for two states each, so those tab states look
    // alike.
    ZeroGTabImageSet tabImages = new ZeroGTabImageSet(getImagePath() + "tabOverMid.png", getImagePath() + "tabDownMid.png", getImagePath() + "tabUpMid.png", getImagePath() + "tabDownMid.png", getImagePath() + "tabOverMid.png");
    ZeroGTabRenderer tabRenderer = new ZeroGTabRenderer();
    ZGTaskButton infoButton = new ZGTaskButton(IAResourceBundle.getValue("Designer.Customizer.TInstaller.info"), tabImages, tabRenderer);
    infoButton.setTabStyle(ZeroGTheme.tabStyle());
    infoButton.setSelectedTabStyle(ZeroGTheme.selectedTabStyle());
    projInfoCustomizer = new TProjInfo(infoButton, host);
    projInfoCustomizer.createUI();
    projInfoCustomizer.addComponentListener(this);
    ZGTaskButton fileSettingsButton = new ZGTaskButton(IAResourceBundle.getValue("Designer.Customizer.TInstaller.fileSettings"), tabImages, tabRenderer);
    fileSettingsButton.setTabStyle(ZeroGTheme.tabStyle());
    fileSettingsButton.setSelectedTabStyle(ZeroGTheme.selectedTabStyle());
    fileSettingsCustomizer = new TFileSettings(fileSettingsButton, host);
    fileSettingsCustomizer.createUI();
    fileSettingsCustomizer.addComponentListener(this);
    ZGTaskButton descriptionButton = new ZGTaskButton(IAResourceBundle.getValue("Designer.Customizer.TInstaller.description"), tabImages, tabRenderer);
    descriptionButton.setTabStyle(ZeroGTheme.tabStyle());
    descriptionButton.setSelectedTabStyle(ZeroGTheme.selectedTabStyle());
    installerInfoCustomizer = new TInstallerInfo(descriptionButton, host);
    installerInfoCustomizer.createUI();
    installerInfoCustomizer.addComponentListener(this);
    ZGTaskButton platformsButton = new ZGTaskButton(IAResourceBundle.getValue("Designer.Customizer.TInstaller.platforms"), tabImages, tabRenderer);
    platformsButton.setTabStyle(ZeroGTheme.tabStyle());
    platformsButton.setSelectedTabStyle(ZeroGTheme.selectedTabStyle());
    platformsCustomizer = new TPlatforms(platformsButton, host);
    platformsCustomizer.createUI();
    platformsCustomizer.addComponentListener(this);
    // When the feature is off, no locales tab is made and layoutTabs skips it because the field is
    // null.
    if (ZeroGFeatures.isEnabled(ZeroGFeatures.LOCALES)) {
      ZGTaskButton localesButton = new ZGTaskButton(IAResourceBundle.getValue("Designer.Customizer.TInstaller.locales"), tabImages, tabRenderer);
      localesButton.setTabStyle(ZeroGTheme.tabStyle());
      localesButton.setSelectedTabStyle(ZeroGTheme.selectedTabStyle());
      languageKitCustomizer = new TLanguageKit(localesButton, host);
      languageKitCustomizer.createUI();
      languageKitCustomizer.addComponentListener(this);
    }
    ZGTaskButton rulesButton = new ZGTaskButton(IAResourceBundle.getValue("Designer.Customizer.rules"), tabImages, tabRenderer);
    rulesButton.setTabStyle(ZeroGTheme.tabStyle());
    rulesButton.setSelectedTabStyle(ZeroGTheme.selectedTabStyle());
    rulesCustomizer = new TRules(rulesButton, host);
    rulesCustomizer.createUI();
    rulesCustomizer.addComponentListener(this);
    ZGTaskButton configButton = new ZGTaskButton(IAResourceBundle.getValue("Designer.Customizer.TInstaller.config"), tabImages, tabRenderer);
    configButton.setTabStyle(ZeroGTheme.tabStyle());
    configButton.setSelectedTabStyle(ZeroGTheme.selectedTabStyle());
    installerSettingsCustomizer = new TInstallerSettings(configButton, host);
    installerSettingsCustomizer.createUI();
    installerSettingsCustomizer.addComponentListener(this);
    ZGTaskButton javaButton = new ZGTaskButton(IAResourceBundle.getValue("Designer.Customizer.TInstaller.java"), tabImages, tabRenderer);
    javaButton.setTabStyle(ZeroGTheme.tabStyle());
    javaButton.setSelectedTabStyle(ZeroGTheme.selectedTabStyle());
    operationCustomizer = new TOperation(javaButton, host);
    operationCustomizer.createUI();
    operationCustomizer.addComponentListener(this);
    ZGTaskButton advancedButton = new ZGTaskButton(IAResourceBundle.getValue("Designer.Customizer.TInstaller.advanced"), tabImages, tabRenderer);
    advancedButton.setTabStyle(ZeroGTheme.tabStyle());
    advancedButton.setSelectedTabStyle(ZeroGTheme.selectedTabStyle());
    advancedCustomizer = new TAdvanced(advancedButton, host);
    advancedCustomizer.createUI();
    advancedCustomizer.addComponentListener(this);
    layoutTabs();
  }

  /**
   * Tab order follows the order of the checks below, not creation order: project info,
   * description, file settings, platforms, locales, rules, config, java, advanced. Each card is
   * added under the tab name that actionPerformed later passes to cardLayout.show, so the card
   * name and the button name must stay the same.
   */
  private void layoutTabs() {
    contentPanel.setLayout(cardLayout);
    headerBar = new ZeroGTabBar();
    if (projInfoCustomizer != null) {
      contentPanel.add(projInfoCustomizer.getTaskButton().getTabName(), projInfoCustomizer);
      projInfoCustomizer.getTaskButton().addTabListener(this);
      headerBar.add(projInfoCustomizer.getTaskButton());
      // Project info starts highlighted and is the first card, so it shows by default, but
      // selectedButtonName stays empty until a tab is clicked or showProjectInfo runs.
      projInfoCustomizer.getTaskButton().setSelected(true);
    }
    if (installerInfoCustomizer != null) {
      contentPanel.add(installerInfoCustomizer.getTaskButton().getTabName(), installerInfoCustomizer);
      installerInfoCustomizer.getTaskButton().addTabListener(this);
      headerBar.add(installerInfoCustomizer.getTaskButton());
    }
    if (fileSettingsCustomizer != null) {
      contentPanel.add(fileSettingsCustomizer.getTaskButton().getTabName(), fileSettingsCustomizer);
      fileSettingsCustomizer.getTaskButton().addTabListener(this);
      headerBar.add(fileSettingsCustomizer.getTaskButton());
    }
    if (macOSXCustomizer != null) {
      contentPanel.add(macOSXCustomizer.getTaskButton().getTabName(), macOSXCustomizer);
      macOSXCustomizer.getTaskButton().addTabListener(this);
      headerBar.add(macOSXCustomizer.getTaskButton());
    }
    if (platformsCustomizer != null) {
      contentPanel.add(platformsCustomizer.getTaskButton().getTabName(), platformsCustomizer);
      platformsCustomizer.getTaskButton().addTabListener(this);
      headerBar.add(platformsCustomizer.getTaskButton());
    }
    if (languageKitCustomizer != null) {
      contentPanel.add(languageKitCustomizer.getTaskButton().getTabName(), languageKitCustomizer);
      languageKitCustomizer.getTaskButton().addTabListener(this);
      headerBar.add(languageKitCustomizer.getTaskButton());
    }
    if (rulesCustomizer != null) {
      contentPanel.add(rulesCustomizer.getTaskButton().getTabName(), rulesCustomizer);
      rulesCustomizer.getTaskButton().addTabListener(this);
      headerBar.add(rulesCustomizer.getTaskButton());
    }
    if (installerSettingsCustomizer != null) {
      contentPanel.add(installerSettingsCustomizer.getTaskButton().getTabName(), installerSettingsCustomizer);
      installerSettingsCustomizer.getTaskButton().addTabListener(this);
      headerBar.add(installerSettingsCustomizer.getTaskButton());
    }
    if (operationCustomizer != null) {
      contentPanel.add(operationCustomizer.getTaskButton().getTabName(), operationCustomizer);
      operationCustomizer.getTaskButton().addTabListener(this);
      headerBar.add(operationCustomizer.getTaskButton());
    }
    if (advancedCustomizer != null) {
      contentPanel.add(advancedCustomizer.getTaskButton().getTabName(), advancedCustomizer);
      advancedCustomizer.getTaskButton().addTabListener(this);
      headerBar.add(advancedCustomizer.getTaskButton());
    }
    // The header gets a 42-pixel top and 3-pixel left inset, and the content panel gets a 12-pixel
    // top inset.
    addWithConstraints(headerBar, 0, 0, 1, 1, 0, new Insets(42, 3, 0, 0), 11, 0.0, 1.0);
    addWithConstraints(contentPanel, 1, 0, 1, 1, 1, new Insets(12, 0, 0, 0), 10, 1.0, 1.0);
  }

  /**
   * The event source is cast to ZGTaskButton, so this listener expects only tab button events. The
   * platforms, description and project info panels are refreshed before their cards appear. The
   * log records code 3 for the customizer being left, if any, and then code 1 for the one now
   * shown.
   */
  public void actionPerformed(ActionEvent actionEvent) {
    Object source = actionEvent.getSource();
    if (platformsCustomizer != null && source == platformsCustomizer.getTaskButton()) {
      platformsCustomizer.setup();
    } else if (installerInfoCustomizer != null && source == installerInfoCustomizer.getTaskButton()) {
      installerInfoCustomizer.setup();
    } else if (projInfoCustomizer != null && source == projInfoCustomizer.getTaskButton()) {
      projInfoCustomizer.setup();
    }
    // Skipped on the first switch, because no card has been recorded as current yet.
    if (selectedButtonName != null && selectedButtonName.length() > 0) {
      UpdateFacade.getInstance().logTransactionEvent("Task Customizer", "Set Visible", new Integer(3), getCurrentCustomizer().getClass().getName());
    }
    // Showing the card before updating selectedButtonName is what lets the log call above still
    // resolve the previous customizer.
    cardLayout.show(contentPanel, ((ZGTaskButton) source).getTabName());
    selectedButtonName = ((ZGTaskButton) source).getTabName();
    UpdateFacade.getInstance().logTransactionEvent("Task Customizer", "Set Visible", new Integer(1), getCurrentCustomizer().getClass().getName());
  }

  /**
   * Matches the exact class only; a subclass or any other class returns null, as does a tab that
   * was never created, such as locales with the feature off.
   */
  public TaskCustomizer getCustomizer(Class cls) {
    if (cls == null) {
      return null;
    }
    if (cls == TProjInfo.class) {
      return projInfoCustomizer;
    }
    if (cls == TInstallerInfo.class) {
      return installerInfoCustomizer;
    }
    if (cls == TMacOSX.class) {
      return macOSXCustomizer;
    }
    if (cls == TPlatforms.class) {
      return platformsCustomizer;
    }
    if (cls == TLanguageKit.class) {
      return languageKitCustomizer;
    }
    if (cls == TRules.class) {
      return rulesCustomizer;
    }
    if (cls == TInstallerSettings.class) {
      return installerSettingsCustomizer;
    }
    if (cls == TOperation.class) {
      return operationCustomizer;
    }
    if (cls == TFileSettings.class) {
      return fileSettingsCustomizer;
    }
    if (cls == TAdvanced.class) {
      return advancedCustomizer;
    }
    return null;
  }

  /**
   * Compares each created sub-customizer's tab name with selectedButtonName in a fixed order and
   * returns the first match. It returns null while selectedButtonName matches no tab, for example
   * before any tab switch.
   */
  public TaskCustomizer getCurrentCustomizer() {
    if (projInfoCustomizer != null && selectedButtonName.equals(projInfoCustomizer.getTaskButton().getTabName())) {
      return projInfoCustomizer;
    }
    if (installerInfoCustomizer != null && selectedButtonName.equals(installerInfoCustomizer.getTaskButton().getTabName())) {
      return installerInfoCustomizer;
    }
    if (macOSXCustomizer != null && selectedButtonName.equals(macOSXCustomizer.getTaskButton().getTabName())) {
      return macOSXCustomizer;
    }
    if (platformsCustomizer != null && selectedButtonName.equals(platformsCustomizer.getTaskButton().getTabName())) {
      return platformsCustomizer;
    }
    if (languageKitCustomizer != null && selectedButtonName.equals(languageKitCustomizer.getTaskButton().getTabName())) {
      return languageKitCustomizer;
    }
    if (rulesCustomizer != null && selectedButtonName.equals(rulesCustomizer.getTaskButton().getTabName())) {
      return rulesCustomizer;
    }
    if (installerSettingsCustomizer != null && selectedButtonName.equals(installerSettingsCustomizer.getTaskButton().getTabName())) {
      return installerSettingsCustomizer;
    }
    if (operationCustomizer != null && selectedButtonName.equals(operationCustomizer.getTaskButton().getTabName())) {
      return operationCustomizer;
    }
    if (advancedCustomizer != null && selectedButtonName.equals(advancedCustomizer.getTaskButton().getTabName())) {
      return advancedCustomizer;
    }
    if (fileSettingsCustomizer != null && selectedButtonName.equals(fileSettingsCustomizer.getTaskButton().getTabName())) {
      return fileSettingsCustomizer;
    }
    return null;
  }

  /**
   * Every sub-customizer is bound to the installer from getInstaller(), not to the raw object
   * passed in. The method then calls setup, so the visible panel and the rules panel reflect the
   * new installer.
   */
  public void setObject(Object object) {
    super.setObject(object);
    Installer installer = getInstaller();
    operationCustomizer.setObject(installer);
    if (projInfoCustomizer != null) {
      projInfoCustomizer.setObject(installer);
    }
    if (installerInfoCustomizer != null) {
      installerInfoCustomizer.setObject(installer);
    }
    if (macOSXCustomizer != null) {
      macOSXCustomizer.setObject(installer);
    }
    if (platformsCustomizer != null) {
      platformsCustomizer.setObject(installer);
    }
    if (languageKitCustomizer != null) {
      languageKitCustomizer.setObject(installer);
    }
    if (rulesCustomizer != null) {
      rulesCustomizer.setObject(installer);
    }
    if (installerSettingsCustomizer != null) {
      installerSettingsCustomizer.setObject(installer);
    }
    if (operationCustomizer != null) {
      operationCustomizer.setObject(installer);
    }
    if (fileSettingsCustomizer != null) {
      fileSettingsCustomizer.setObject(installer);
    }
    if (advancedCustomizer != null) {
      advancedCustomizer.setObject(installer);
    }
    setup();
  }

  /**
   * Registrations are ignored; this class sends no property change events through these methods.
   */
  public void addPropertyChangeListener(PropertyChangeListener propertyChangeListener) {
  }

  public void removePropertyChangeListener(PropertyChangeListener propertyChangeListener) {
  }

  public void setup() {
    // Only the first visible one of platforms, description or project info is refreshed (the tabs
    // actionPerformed refreshes too). The rules panel is always rebound to the current installer
    // afterwards.
    if (platformsCustomizer != null && platformsCustomizer.isVisible()) {
      platformsCustomizer.setup();
    } else if (installerInfoCustomizer != null && installerInfoCustomizer.isVisible()) {
      installerInfoCustomizer.setup();
    } else if (projInfoCustomizer != null && projInfoCustomizer.isVisible()) {
      projInfoCustomizer.setup();
    }
    rulesCustomizer.getRulesPanel().setInstallPiece(getInstaller());
  }

  /**
   * Selects the project info tab without actionPerformed, so no setup call and no logging happen.
   * It also asks the platforms panel to select a platform, then updates selectedButtonName so
   * getCurrentCustomizer returns project info.
   */
  public void showProjectInfo() {
    projInfoCustomizer.getTaskButton().setSelected(true);
    if (platformsCustomizer != null) {
      platformsCustomizer.selectPlatform();
    }
    cardLayout.show(contentPanel, projInfoCustomizer.getTaskButton().getTabName());
    selectedButtonName = projInfoCustomizer.getTaskButton().getTabName();
  }

  /**
   * The background is read before super paints, and the line colors are derived from it. With a
   * themed look and flat borders, the shadow is two steps darker and the highlight equals the
   * background. With deep shadows the highlight is one step brighter, and otherwise both are one
   * step from the background. For a header at (3,42) sized 100x300, the shadow runs along y=41
   * from x=3 to 103 and the highlight along y=342.
   */
  public void paintComponent(Graphics graphics) {
    Color background = getBackground();
    super.paintComponent(graphics);
    Color shadowColor = null;
    Color highlightColor = null;
    if ((ZeroGPlatform.flatBorders || ZeroGPlatform.deepShadows) && ZeroGTheme.isThemed()) {
      shadowColor = background.darker().darker();
      if (ZeroGPlatform.flatBorders) {
        highlightColor = background;
      } else {
        highlightColor = background.brighter();
      }
    } else {
      shadowColor = background.darker();
      highlightColor = background.brighter();
    }
    graphics.setColor(shadowColor);
    graphics.drawLine(headerBar.getLocation().x, headerBar.getLocation().y - 1, headerBar.getLocation().x + headerBar.getSize().width, headerBar.getLocation().y - 1);
    graphics.setColor(highlightColor);
    graphics.drawLine(headerBar.getLocation().x, headerBar.getLocation().y + headerBar.getSize().height, headerBar.getLocation().x + headerBar.getSize().width, headerBar.getLocation().y + headerBar.getSize().height);
  }

  public void componentHidden(ComponentEvent componentEvent) {
  }

  public void componentMoved(ComponentEvent componentEvent) {
  }

  public void componentResized(ComponentEvent componentEvent) {
  }

  /**
   * Fires for any sub-customizer whose card becomes visible. The rules card refreshes its own
   * content, and every other card makes the container view refresh instead.
   */
  public void componentShown(ComponentEvent componentEvent) {
    if (componentEvent.getSource() == rulesCustomizer) {
      rulesCustomizer.setup();
    } else {
      getContainerView().refresh();
    }
  }

  /**
   * After the clipboard is filled, the rules panel is refreshed; copying leaves the rules
   * unchanged.
   */
  public void copySelectedRules() {
    copyOrCutRule(false);
    rulesCustomizer.setup();
  }

  public void cutSelectedRules() {
    copyOrCutRule(true);
    rulesCustomizer.setup();
  }

  /**
   * Does nothing when there is no installer, when it is a GhostDirectory or when no rule is
   * selected, and the clipboard keeps its old contents in those cases. A cut puts the rule object
   * itself on the clipboard, while a copy puts a duplicate there. Either way the clipboard is
   * replaced by a one-element Vector.
   */
  private void copyOrCutRule(boolean cut) {
    InstallPiece installPiece = getInstaller();
    if (installPiece == null || installPiece instanceof GhostDirectory) {
      return;
    }
    Rule rule = rulesCustomizer.getRulesPanel().getSelectedRule();
    if (rule == null) {
      return;
    }
    Rule clipboardRule;
    if (cut) {
      clipboardRule = rule;
    } else {
      // Detach temporarily so the copy does not carry the container along.
      InstallPiece piece = rule.getContainer();
      rule.setContainer(null);
      clipboardRule = (Rule) rule.getCopy();
      rule.setContainer(piece);
    }
    // The clipboard entry never keeps a container, whether it is the cut rule or a fresh copy.
    clipboardRule.setContainer(null);
    Vector vector = new Vector();
    vector.addElement(clipboardRule);
    host.setRuleClipboard(vector);
    if (cut) {
      // Removal comes after the clipboard is set, so the cut rule is already held by the host
      // before the installer drops it.
      installPiece.removeRule(rule);
    }
    host.updateClipboardState();
  }

  public void copyAllRules() {
    copyOrCutAllRules(false);
  }

  /**
   * Removes the selected rule without touching the clipboard. It returns early on no installer, a
   * GhostDirectory or no selection.
   */
  public void clearSelectedRules() {
    InstallPiece installPiece = getInstaller();
    if (installPiece == null || installPiece instanceof GhostDirectory) {
      return;
    }
    Rule rule = rulesCustomizer.getRulesPanel().getSelectedRule();
    if (rule == null) {
      return;
    }
    installPiece.removeRule(rule);
    rulesCustomizer.setup();
  }

  /**
   * Empties the installer's rules without touching the clipboard, then refreshes the rules panel.
   */
  public void clearAllRules() {
    InstallPiece installPiece = getInstaller();
    if (installPiece == null || installPiece instanceof GhostDirectory) {
      return;
    }
    installPiece.removeAllRules();
    rulesCustomizer.setup();
  }

  public void cutAllRules() {
    copyOrCutAllRules(true);
  }

  /**
   * Collects every rule into a new Vector before anything is removed, so the enumeration is fully
   * read first. For a copy, each rule is detached, duplicated and reattached, exactly as in
   * copyOrCutRule. With no rules, the clipboard becomes an empty Vector, which replaces anything
   * copied before.
   */
  private void copyOrCutAllRules(boolean cut) {
    InstallPiece installPiece = getInstaller();
    if (installPiece == null || installPiece instanceof GhostDirectory) {
      return;
    }
    Enumeration rules = installPiece.getRules();
    Vector vector = new Vector();
    while (rules.hasMoreElements()) {
      Rule rule;
      if (cut) {
        rule = (Rule) rules.nextElement();
      } else {
        Rule original = (Rule) rules.nextElement();
        InstallPiece piece = original.getContainer();
        original.setContainer(null);
        rule = (Rule) original.getCopy();
        original.setContainer(piece);
      }
      rule.setContainer(null);
      vector.addElement(rule);
    }
    // Only a cut changes the installer, so only a cut needs the rules panel refreshed.
    if (cut) {
      installPiece.removeAllRules();
      rulesCustomizer.setup();
    }
    host.setRuleClipboard(vector);
    host.updateClipboardState();
  }

  public void pasteReplaceRules() {
    pasteRulesFromClipboard(true);
  }

  public void pasteAppendRules() {
    pasteRulesFromClipboard(false);
  }

  /**
   * Does nothing when the clipboard or the installer is null, or when the installer is a
   * GhostDirectory. The clipboard keeps its rules, so the same rules can be pasted again.
   */
  private void pasteRulesFromClipboard(boolean replace) {
    Vector vector = host.getRuleClipboard();
    InstallPiece installPiece = getInstaller();
    if (vector == null || installPiece == null || installPiece instanceof GhostDirectory) {
      return;
    }
    Enumeration enumeration = vector.elements();
    boolean incompatibleFound = false;
    int incompatibleCount = 0;
    // Replacing clears the current rules before compatibility is checked. If every clipboard rule
    // is incompatible, the installer ends up with no rules.
    if (replace) {
      installPiece.removeAllRules();
    }
    // Rules that do not fit this piece are skipped and counted.
    while (enumeration.hasMoreElements()) {
      Rule rule = (Rule) enumeration.nextElement();
      if (ZeroGRuleCompatibility.isCompatible(rule.getClass(), installPiece)) {
        // Each clipboard rule is copied before it is added, so pasting twice adds separate
        // instances.
        installPiece.addRule((Rule) rule.getCopy());
      } else {
        System.err.println(new StringBuffer().append("is not compatible:").append(installPiece).append(" with rule").append(rule).toString());
        incompatibleFound = true;
        incompatibleCount++;
      }
    }
    // Reports how many rules were added. For example, 5 clipboard rules with 2 incompatible give a
    // count of 3. When all rules fit, no message is shown.
    if (incompatibleFound) {
      host.showPartialPasteMessage(vector.size() - incompatibleCount);
    }
    rulesCustomizer.setup();
  }
}
