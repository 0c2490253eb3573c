/*
 * Builds the designer dashboard for an i5OSLibraryOverrideConsole action, with inputs for step
 * title, instructions text, prompt and library override names. The constructor creates the inputs,
 * lays them out in five rows on the inherited panel and registers this object as text listener.
 * setup fills the inputs from the action, and refreshDisplay then sets the title and, when a
 * resource name exists, the override field. Every text edit goes through handleChange to
 * setActionProperty, which uses the shared console field.
 */
package com.zerog.ia.designer.iseries;

import com.zerog.ia.designer.customizers.ActionDashboard;
import com.zerog.ia.installer.actions.InstallPanelAction;
import com.zerog.ia.installer.iseries.i5OSLibraryOverrideConsole;
import com.zerog.util.IAResourceBundle;

import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyChangeSupport;
import java.io.File;

import unnamed.ComponentStyler;
import unnamed.DesignerColors;
import unnamed.DesignerFonts;
import unnamed.GridBagPanel;
import unnamed.InputTextArea;
import unnamed.InputTextField;
import unnamed.PathUtil;
import unnamed.TextChangeEvent;
import unnamed.TextChangeListener;
import unnamed.TextLabel;

public class Ai5OSLibraryOverrideConsoleDash
  extends ActionDashboard
  implements ActionListener, TextChangeListener
{
  private TextLabel titleLabel;
  private TextLabel instructionsLabel;
  private TextLabel promptLabel;
  private TextLabel libOverridesLabel;

  private InputTextField stepTitleField;
  private InputTextField promptField;
  private InputTextField libraryOverrideNamesField;
  private InputTextArea additionalTextArea;

  private PropertyChangeSupport propertyChangeSupport = null;

  /**
   * Cached action: setup and refreshDisplay reassign it from getAction, and handleChange does so
   * when it is still null.
   */
  private i5OSLibraryOverrideConsole console;

  public Ai5OSLibraryOverrideConsoleDash() {
    super( i5OSLibraryOverrideConsole.displayName );

    this.setFont(DesignerFonts.defaultFont);

    // The components must exist before initLayout places them and addListeners registers on them.
    initComponents();
    initLayout();
    addListeners();

    ComponentStyler.applyStyle(super.panel);
  }

  private void initComponents() {
    titleLabel = new TextLabel(IAResourceBundle.getValue("Designer.Customizer.title"));
    promptLabel = new TextLabel(IAResourceBundle.getValue("Designer.Customizer.prompt"));
    libOverridesLabel = new TextLabel(IAResourceBundle.getValue("Designer.Dashboard.iseries.i5OSLibraryOverrideConsoleDash.libOverrides"));
    instructionsLabel = new TextLabel(IAResourceBundle.getValue("Designer.Customizer.instructions"));

    stepTitleField = new InputTextField();
    promptField = new InputTextField();
    libraryOverrideNamesField = new InputTextField();
    libraryOverrideNamesField.setEditable(true);
    additionalTextArea = new InputTextArea();
  }

  private void initLayout() {
    // Wrapper that holds only the overrides label, so row 4 can place it as one unit with a left
    // inset of 30.
    GridBagPanel libOverridesTemp = new GridBagPanel();
    libOverridesTemp.addComponent(libOverridesLabel, 0, 0, 1, 1, GridBagConstraints.NONE,
                  new Insets(0,0,0,0),
                  GridBagConstraints.WEST,
                  0.0, 0.0);

    int row=0;
    //Row 1 Installation Step Name
    super.panel.addComponent(titleLabel, 0, row, 1, 1,
                  GridBagConstraints.NONE,
                  new Insets(10,10,0,0),
                  GridBagConstraints.WEST,
                  0.0, 0.0);

    super.panel.addComponent(stepTitleField, 1, row, 0, 1, GridBagConstraints.HORIZONTAL,
              new Insets(10,5,0,10), GridBagConstraints.WEST, 1.0, 0.0);

    //Row 2 Text
    ++row;
    super.panel.addComponent(instructionsLabel, 0, row, 1, 1,
                  GridBagConstraints.NONE,
                  new Insets(3,10,0,0),
                  GridBagConstraints.NORTHWEST,
                  0.0, 0.0);

    super.panel.addComponent(additionalTextArea, 1, row, 0, 1, GridBagConstraints.BOTH,
              new Insets(3,5,0,10), GridBagConstraints.WEST, 1.0, 1.0);

    //Row 3 Prompt
    ++row;
    super.panel.addComponent(promptLabel, 0, row, 1, 1,
                  GridBagConstraints.NONE,
                  new Insets(3,10,0,0),
                  GridBagConstraints.WEST,
                  0.0, 0.0);

    super.panel.addComponent(promptField, 1, row, 0, 1, GridBagConstraints.HORIZONTAL,
              new Insets(3,5,0,10), GridBagConstraints.WEST, 1.0, 0.0);

    ++row;
    //Row 4 Panel with the library overrides label
    super.panel.addComponent(libOverridesTemp, 0, row, 0, 1, GridBagConstraints.HORIZONTAL,
                  new Insets(1,30,0,10),
                  GridBagConstraints.WEST, 1.0, 0.0);

    //Row 5 Library Override Names
    ++row;
    // Unlike the fields above, this one has no right inset and spans a single column.
    super.panel.addComponent(libraryOverrideNamesField, 1, row, 1, 1, GridBagConstraints.HORIZONTAL,
              new Insets(5,5,0,0), GridBagConstraints.WEST, 1.0, 0.0);

  }

  private void addListeners() {
    stepTitleField.addTextChangeListener(this);
    promptField.addTextChangeListener(this);
    additionalTextArea.addTextChangeListener(this);
    libraryOverrideNamesField.addTextChangeListener(this);
  }

  /**
   * Text, prompt and override names are copied first; refreshDisplay then sets the title and may
   * replace the override text with a path built from the resource.
   */
  public void setup() {
    console = (i5OSLibraryOverrideConsole)getAction();

    additionalTextArea.setText(
      console.getAdditionalText());

    promptField.setText(
      console.getPrompt());

    libraryOverrideNamesField.setText(
      console.getLibraryOverrideNamesAsText());

    refreshDisplay();
  }

  /**
   * Re-reads the action on each call; a null or blank title shows the default step title in
   * placeholder colour.
   */
  public void refreshDisplay() {
    console = (i5OSLibraryOverrideConsole)getAction();
    String t = console.getStepTitle();
    if ((t != null) && !t.trim().equals("")) {
      stepTitleField.setText(t);
      stepTitleField.setForeground(DesignerColors.getTextColor());
    } else {
      stepTitleField.setText(InstallPanelAction.defaultStepTitle);
      stepTitleField.setForeground(DesignerColors.getPlaceholderColor());
    }
    // When the resource name is null or blank, the override field keeps what setup put there;
    // otherwise it shows PathUtil.normalizePath applied to resource path, File.separator and name
    // joined in that order.
    String c = console.getResourceName();
    if (c != null && !"".equals(c.trim())) {
      libraryOverrideNamesField.setText(
        PathUtil.normalizePath(console.getResourcePath() +
        File.separator + c));
      libraryOverrideNamesField.setForeground(DesignerColors.getTextColor());
    }
  }

  /**
   * Maps each input to its action property; the override field's raw text goes to
   * libraryOverrideNamesAsText, the same text form that setup reads.
   */
  public void handleChange(TextChangeEvent la){
    Component source = (Component)la.getSource();
    if (console == null) {
      console = (i5OSLibraryOverrideConsole)getAction();
    }
    if (source == stepTitleField) {
      setActionProperty(console, "stepTitle", null, stepTitleField.getText());
      stepTitleField.setForeground(DesignerColors.getTextColor());
      // Only a step title edit refreshes the tree.
      refreshTree();
    } else if (source == promptField) {
      setActionProperty(console, "prompt", null, promptField.getText());
    } else if (source == libraryOverrideNamesField) {
      setActionProperty(console, "libraryOverrideNamesAsText", null, libraryOverrideNamesField.getText());
    } else if (source == additionalTextArea) {
      setActionProperty(console, "additionalText", null, additionalTextArea.getText());
    }
  }

  /**
   * Reacts only to an event from promptField and writes the same prompt property as handleChange,
   * using the console already cached by setup or handleChange.
   */
  public void actionPerformed(ActionEvent e) {
    Component source = (Component)e.getSource();

    if (source == promptField) {
      setActionProperty(console, "prompt", null, promptField.getText());
    }
  }

}
