/*
 * Gives InstallIFSAction a dashboard that reuses every input and handler of AAbstractIFSChooser.
 * Its own layout places only the step title, the instructions text area with a hint line under it,
 * and the prompt.
 */
package com.zerog.ia.designer.iseries;

import com.zerog.ia.installer.iseries.InstallIFSAction;
import com.zerog.util.IAResourceBundle;

import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class AInstallIFSAction
  extends AAbstractIFSChooser
  implements ActionListener
{
  public String titleText2 = IAResourceBundle.getValue("Designer.Customizer.title");
  public String promptText2 = IAResourceBundle.getValue("Designer.Customizer.prompt");

  public String instructionsText2 = IAResourceBundle.getValue("Designer.Customizer.instructions");

  public AInstallIFSAction() {
    super(InstallIFSAction.displayName);
  }

  /**
   * super must run first so that the inherited components exist before the constructor calls
   * addTabs.
   */
  public void createPanels() {
    super.createPanels();
    IAResourceBundle.getValue("Designer.Customizer.platforms");
  }

  /**
   * Runs inside the superclass constructor, before this class's field initialisers, so fields such
   * as titleText2 are still null here and only inherited components can be used.
   */
  public void addTabs(){

    int row=0;
    //Row 1 Installation Step Name
    super.panel.addComponent(super.titleLabel, 0, row, 1, 1,
                  GridBagConstraints.NONE,
                  new Insets(10,10,0,0),
                  GridBagConstraints.WEST,
                  0.0, 0.0);

    super.panel.addComponent(super.stepTitleField, 1, row, 0, 1, GridBagConstraints.HORIZONTAL,
              new Insets(10,5,0,10), GridBagConstraints.WEST, 1.0, 0.0);
    //row 2 Instructions
    ++row;
    super.panel.addComponent(super.instructionsLabel, 0, row, 1, 1,
                  GridBagConstraints.NONE,
                  new Insets(2,10,0,0),
                  GridBagConstraints.NORTHWEST,
                  0.0, 0.0);

    super.panel.addComponent(super.additionalTextArea, 1, row, 0, 1, GridBagConstraints.BOTH,
              new Insets(2,5,0,10), GridBagConstraints.WEST, 1.0, 1.0);
    ++row;
    // A top inset of -1 pulls the hint one pixel up against the text area above it, in the same
    // field column.
    super.panel.addComponent(super.hideTextLabel, 1, row, 0, 1, GridBagConstraints.HORIZONTAL,
              new Insets(-1,5,0,10), GridBagConstraints.WEST, 1.0, 0.0);

    ++row;

    //Row 4 Prompt
    super.panel.addComponent(super.promptLabel, 0, row, 1, 1,
                  GridBagConstraints.NONE,
                  new Insets(2,10,0,0),
                  GridBagConstraints.WEST,
                  0.0, 0.0);

    super.panel.addComponent(super.promptField, 1, row, 0, 1, GridBagConstraints.HORIZONTAL,
              new Insets(2,5,0,10), GridBagConstraints.WEST, 1.0, 0.0);
    ++row;

  }

  public void setup() {
    super.setup();
  }

  public void updateTabState(){
     super.updateTabState();
   }

  /**
   * The cast requires an InstallIFSAction and throws ClassCastException for any other action; the
   * superclass then handles the manual entry checkbox.
   */
  public void actionPerformed(ActionEvent ae) {
    Component source = (Component)ae.getSource();
    if (action == null) {
      action = (InstallIFSAction)getAction();
    }
    super.actionPerformed(ae);
  }
}
