/*
 * Builds the console-mode variant of the shortcut-location editing panel, which has only a Unix
 * title field and a Unix prompt field, followed by a filler and a note. The constructor creates
 * the components, lays them out and then registers listeners, so each step relies on the fields
 * the first one assigns. setup() loads the fields from the ShortcutLocActionConsole, showing
 * DEFAULT_TITLE in the placeholder colour when the stored title is blank. Edits are written back
 * to the action as "unixTitle" or "unixPrompt", and refreshTree() follows.
 */
package com.zerog.ia.designer.customizers;

import com.zerog.ia.installer.actions.InstallConsoleAction;
import com.zerog.ia.installer.actions.ShortcutLocActionConsole;
import com.zerog.ia.installer.util.IAStatement;
import com.zerog.util.IAResourceBundle;

import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;

import unnamed.ZeroGColors;
import unnamed.ZeroGFiller;
import unnamed.ZeroGLabel;
import unnamed.ZeroGFonts;
import unnamed.ZeroGFieldListener;
import unnamed.ZeroGTextField;
import unnamed.ZeroGPanelUtil;
import unnamed.ZeroGFieldEvent;

public class AShortcutLocActionConsole extends ActionDashboard implements ZeroGFieldListener {

  /*  unixLabel
   *    For denoting a section of the customizer
   *     pertaining to UNIX settings
   */
  private ZeroGLabel unixLabel;

  /*  noteLabel
   *    Note shown below the fields
   */
  private ZeroGLabel noteLabel;

  /*  titleLabel
   *    Label for the shortcut title field
   */
  private ZeroGLabel titleLabel;

  /*  promptLabel
   *    Label for the shortcut prompt field
   */
  private ZeroGLabel promptLabel;

  /*  unixTitleField
   *    For editing unix shortcut titles
   */
  private ZeroGTextField unixTitleField;

  /*  unixPromptField
   *    For editing unix shortcut prompts
   */
  private ZeroGTextField unixPromptField;

  private PropertyChangeSupport changeSupport = null;

  /**
   * Assigned in setup() by casting getAction(); null before that.
   */
  private ShortcutLocActionConsole shortcutAction;

  /**
   * The string is passed unchanged to the ActionDashboard constructor; the no-argument constructor
   * below supplies ShortcutLocActionConsole.ACTION_NAME.
   */
  public AShortcutLocActionConsole(String uninstallerMode) {
    super(uninstallerMode);
    this.setFont(ZeroGFonts.defaultFont);
    createComponents();
    layoutComponents();
    addListeners();
    ZeroGPanelUtil.completePanel(super.panel);
  }

  public AShortcutLocActionConsole() {
    this(ShortcutLocActionConsole.ACTION_NAME);
  }

  private void createComponents() {
    unixLabel = new ZeroGLabel(IAResourceBundle.getValue("Designer.Customizer.AShortcutLocAction.unixLinks"));
    titleLabel = new ZeroGLabel(IAResourceBundle.getValue("Designer.Customizer.title"));
    // Both fields are created 35 columns wide.
    unixTitleField = new ZeroGTextField(35);
    promptLabel = new ZeroGLabel(IAResourceBundle.getValue("Designer.Customizer.prompt"));
    unixPromptField = new ZeroGTextField(35);

    IAResourceBundle.getValue("Designer.Wizard.WProjInfo.shortcut");
    // The word is fixed to "link" whatever platform the designer runs on.
    String shortcutLabel = "link";

    String taskName = IAResourceBundle.getValue("Designer.Customizer.AShortcutLocAction.platformsTask");
    IAStatement stmt = new IAStatement(IAResourceBundle.getValue("Designer.Customizer.AShortcutLocAction.noteSetShortcutLabel"));
    stmt.substitute("#SHORTCUT_LABEL#", shortcutLabel);
    stmt.substitute("#TASK_NAME#", taskName);
    noteLabel = new ZeroGLabel(stmt.toString());
    // The note that ends up shown comes from the noteDefault template with #shortcutLbl# filled
    // with "link", taken through getResolvedText().
    stmt = new IAStatement(IAResourceBundle.getValue("Designer.Customizer.AShortcutLocAction.noteDefault"));
    stmt.substitute("#shortcutLbl#", shortcutLabel);
    noteLabel = new ZeroGLabel(stmt.getResolvedText());
  }

  /**
   * gridY is incremented before the first component, so row 0 stays empty: Unix label row 1, title
   * pair row 2, prompt pair row 3, filler row 4, note row 5.
   */
  private void layoutComponents() {
    int n = 1;
    int gridY = 0;
    gridY++;

    super.panel.addComponent(unixLabel, 0, gridY++, 0, 1, 2,
        new Insets(3, 10, 0, 10), GridBagConstraints.WEST, 0D, 0D);
    super.panel.addComponent(titleLabel, 0, gridY, 1, 1, GridBagConstraints.REMAINDER,
        new Insets(1, 30, 0, 0),
        GridBagConstraints.WEST, 0D, 0D);
    super.panel.addComponent(unixTitleField, 1, gridY++, 0, 1, GridBagConstraints.HORIZONTAL,
        new Insets(1, 5, 0, 10),
        GridBagConstraints.WEST, 1.0, 0D);
    super.panel.addComponent(promptLabel, 0, gridY, 1, 1, GridBagConstraints.REMAINDER,
        new Insets(1, 30, 0, 0),
        GridBagConstraints.WEST, 0D, 0D);
    super.panel.addComponent(unixPromptField, 1, gridY++, 0, 1, GridBagConstraints.HORIZONTAL,
        new Insets(1, 5, 0, 10),
        GridBagConstraints.WEST, 1.0, 0D);

    //   filler
    super.panel.addComponent(new ZeroGFiller(), 0, gridY++, 0, 1, 1,
        new Insets(0, 0, 0, 0),
        GridBagConstraints.WEST, 1.0, 1.0);

    // The note has no vertical weight, so the filler above it, weighted 1.0 both ways, takes the
    // spare height and keeps the note at the bottom.
    super.panel.addComponent(noteLabel, 0, gridY++, 0, 0, 2,
        new Insets(3, 10, 10, 10), GridBagConstraints.WEST, 1.0, 0D);
  }

  private void addListeners() {
    unixTitleField.addFieldListener(this);
    unixPromptField.addFieldListener(this);
  }

  /**
   * Throws ClassCastException if the action is not a ShortcutLocActionConsole.
   */
  public void setup() {
    shortcutAction = (ShortcutLocActionConsole) getAction();

    String value = shortcutAction.getUnixTitle();
    // A null or whitespace-only title is displayed as DEFAULT_TITLE in the placeholder colour,
    // without writing anything back to the action.
    if (value == null || value.trim().equals("")) {
      unixTitleField.setText(InstallConsoleAction.DEFAULT_TITLE);
      unixTitleField.setForeground(ZeroGColors.getPlaceholderColor());
    } else {
      unixTitleField.setText(value);
      unixTitleField.setForeground(ZeroGColors.getTextColor());
    }

    // don't use default values for prompts
    value = shortcutAction.getUnixPrompt();
    unixPromptField.setText(value);

  }

  /**
   * Only the two Unix fields are recognised; the title field's colour is reset to normal text so a
   * replaced placeholder no longer looks like one, and refreshTree() runs after every event.
   */
  public void handleEvent(ZeroGFieldEvent event) {
    Component comp = (Component) event.getSource();
    if (comp == unixTitleField) {
      setActionProperty(super.action, "unixTitle", null, unixTitleField.getText());
      unixTitleField.setForeground(ZeroGColors.getTextColor());
    } else if (comp == unixPromptField) {
      setActionProperty(super.action, "unixPrompt", null, unixPromptField.getText());
    }

    refreshTree();
  }

  /**
   * Registers the listener with the change support, if there is one.
   */
  public void addPropertyChangeListener(PropertyChangeListener listener) {
    if (changeSupport != null) {
      changeSupport.addPropertyChangeListener(listener);
    }
  }

  /**
   * Unregisters the listener from the change support, if there is one.
   */
  public void removePropertyChangeListener(PropertyChangeListener listener) {
    if (changeSupport != null) {
      changeSupport.removePropertyChangeListener(listener);
    }
  }

  /**
   * Does nothing
   */
  public void propertyChange(PropertyChangeEvent evt) {
  }
}
