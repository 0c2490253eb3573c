/*
 * Lets the Designer edit the text of an AllOrFeaturesActionConsole: its step title, instructions
 * and prompt, plus the descriptions for the choose-all and choose-by-feature options. The
 * constructor creates the components, lays them out in a five-row grid, and registers this object
 * as listener on each editable one, in that order. setup must run before any event, since it
 * stores the target in actionConsole and fills the fields from it. When no title is set, it shows
 * a default title in a placeholder color. actionPerformed then writes back whichever component
 * fired, under the property name that matches its getter.
 */
package com.zerog.ia.designer.customizers;

import com.zerog.ia.installer.actions.AllOrFeaturesActionConsole;
import com.zerog.ia.installer.actions.InstallPanelAction;
import com.zerog.util.IAResourceBundle;

import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.beans.PropertyChangeSupport;

import unnamed.ZeroGActionEvent;
import unnamed.ZeroGActionListener;
import unnamed.ZeroGColors;
import unnamed.ZeroGFonts;
import unnamed.ZeroGLabel;
import unnamed.ZeroGPanelUtil;
import unnamed.ZeroGTextArea;
import unnamed.ZeroGTextField;

/**
 * The Customizer for the AllOrFeaturesActionConsole.
 */
public class AAllOrFeaturesActionConsole extends ActionDashboard implements ZeroGActionListener {

    private ZeroGLabel titleLabel, instructionsLabel, promptLabel, chooseAllLabel, chooseByFeatureLabel;
    private ZeroGTextField titleField, instructionsField, promptField;
    private ZeroGTextArea someDescriptionArea, allDescriptionArea;
    /**
     * Set by setup and read by actionPerformed. Until setup runs it is null, so an earlier event
     * would pass null as the target to setProperty.
     */
    public AllOrFeaturesActionConsole actionConsole;
    private PropertyChangeSupport propertyChangeSupport = null;

    public AAllOrFeaturesActionConsole(String visualName) {
        super(visualName);
        setFont(ZeroGFonts.defaultFont);
        createComponents();
        // layoutComponents and addListeners both use the components built by createComponents, so
        // running either one first would dereference null fields.
        layoutComponents();
        addListeners();
        ZeroGPanelUtil.setupPanel(super.panel);
    }

    public AAllOrFeaturesActionConsole() {
        this(AllOrFeaturesActionConsole.VISUAL_NAME);
    }

  /**
   * The text fields get 35 columns, and the text areas 2 rows by 36 columns, as their preferred
   * sizes. Nothing is filled in until setup runs.
   */
  public void createComponents() {
    this.titleLabel = new ZeroGLabel(IAResourceBundle.getValue("Designer.Customizer.title"));
    this.titleField = new ZeroGTextField(35);
    this.instructionsLabel = new ZeroGLabel(IAResourceBundle.getValue("Designer.Customizer.instructions"));
    this.instructionsField = new ZeroGTextField(35);
    this.promptLabel = new ZeroGLabel(IAResourceBundle.getValue("Designer.Customizer.prompt"));
    this.promptField = new ZeroGTextField(35);

    this.chooseAllLabel = new ZeroGLabel(IAResourceBundle.getValue("Designer.Customizer.AAllOrFeaturesActionConsole.chooseAllText"));
    this.allDescriptionArea = new ZeroGTextArea(2, 36);
    this.chooseByFeatureLabel = new ZeroGLabel(IAResourceBundle.getValue("Designer.Customizer.AAllOrFeaturesActionConsole.chooseByFeatureText"));
    this.someDescriptionArea = new ZeroGTextArea(2, 36);
  }


  /**
   * Lays out the components row by row and returns the index of the last row.
   */
  public int layoutComponents() {
    // Each row puts a label in column 0 with no fill and no weight. Its editor goes in column 1,
    // spans the remaining columns and has weightx 1, so editors take all the spare width. With
    // five rows, the value returned is 4.
    int y = 0;
    this.panel.addComponent ( this.titleLabel ,
                               0 , y ,
                               1 , 1 ,
                               GridBagConstraints.NONE ,
                               new Insets ( 10 , 10 , 0 , 0 ),
                               GridBagConstraints.WEST ,
                               0 ,
                               0 );
    this.panel.addComponent ( this.titleField ,
                               1 , y ,
                               GridBagConstraints.REMAINDER ,
                               1 ,
                               GridBagConstraints.HORIZONTAL ,
                               new Insets ( 10 , 5 , 0 , 5 ),
                               GridBagConstraints.WEST,
                               1 ,
                               0);
    y++;
    this.panel.addComponent ( this.instructionsLabel ,
                               0 , y ,
                               1 , 1 ,
                               GridBagConstraints.NONE ,
                               new Insets ( 10 , 10 , 0 , 0 ),
                               GridBagConstraints.WEST ,
                               0 ,
                               0 );

    this.panel.addComponent ( this.instructionsField ,
                               1 , y ,
                               GridBagConstraints.REMAINDER ,
                               1 ,
                               GridBagConstraints.HORIZONTAL ,
                               new Insets ( 10 , 5 , 0 , 5 ),
                               GridBagConstraints.WEST,
                               1 ,
                               0);
    y++;
    this.panel.addComponent ( this.promptLabel ,
                               0 , y ,
                               1 , 1 ,
                               GridBagConstraints.NONE ,
                               new Insets ( 10 , 10, 0 , 0 ),
                               GridBagConstraints.WEST ,
                               0 ,
                               0 );
    this.panel.addComponent ( this.promptField ,
                               1 , y ,
                               GridBagConstraints.REMAINDER ,
                               1 ,
                               GridBagConstraints.HORIZONTAL ,
                               new Insets ( 10 , 5 , 0 , 5 ),
                               GridBagConstraints.WEST,
                               1 ,
                               0);
    y++;
    this.panel.addComponent(this.chooseAllLabel,
                 0, y,
                 1, 1,
                 GridBagConstraints.NONE,
                 new Insets(10, 10, 0, 0),
                 GridBagConstraints.WEST ,
                 0,
                 0 );
    // Unlike the single-line fields, the text areas fill BOTH with weighty 1, so they share the
    // panel's spare height.
    this.panel.addComponent(this.allDescriptionArea,
                 1, y,
                 GridBagConstraints.REMAINDER, 1, GridBagConstraints.BOTH,
                 new Insets(10, 5, 0, 5), GridBagConstraints.WEST, 1.0D,
                 1.0D);

  y++;

  this.panel.addComponent(this.chooseByFeatureLabel, 0, y, 1, 1, 0, new Insets(10, 10, 0, 0), GridBagConstraints.WEST, 0.0D, 0.0D);

  // A height of REMAINDER makes this area the last cell in its column, so it extends to the bottom
  // of the grid.
  this.panel.addComponent(this.someDescriptionArea, 1, y, GridBagConstraints.REMAINDER, GridBagConstraints.REMAINDER, GridBagConstraints.BOTH, new Insets(10, 5, 0, 5), GridBagConstraints.WEST, 1.0D, 1.0D);

  return y;
}

  /**
   * Only the five editable components get listeners. Labels are never event sources, so the
   * Component cast in actionPerformed sees only these components.
   */
  public void addListeners() {
        this.titleField.addActionListener(this);
        this.instructionsField.addActionListener(this);
        this.promptField.addActionListener(this);
    this.allDescriptionArea.addActionListener(this);
    this.someDescriptionArea.addActionListener(this);
  }

  public void setup() {
    this.actionConsole = (AllOrFeaturesActionConsole) this.getTarget();

    String stepTitle = actionConsole.getStepTitle();
    // A title counts as set only if it is non-null and not blank after trimming. For example, a
    // title of two spaces falls to the else branch.
    boolean actualStepTitle = false;
    if ((stepTitle != null) && (!stepTitle.trim().equals(""))) {
      actualStepTitle = true;
      }
    if (actualStepTitle) {
        this.titleField.setText(stepTitle);
        this.titleField.setForeground(ZeroGColors.getTextColor());
    } else {
        // With no real title, the field shows the default step title in the placeholder color
        // rather than staying empty. The target's stepTitle is not changed here.
        this.titleField.setText(InstallPanelAction.DEFAULT_STEP_TITLE);
        this.titleField.setForeground(ZeroGColors.getPlaceholderColor());
    }

    this.instructionsField.setText(actionConsole.getInstructions());
    this.promptField.setText(actionConsole.getPrompt());
        this.allDescriptionArea.setText(actionConsole.getAllDescription());
        this.someDescriptionArea.setText(actionConsole.getSomeDescription());
    }


    public void actionPerformed(ZeroGActionEvent e) {
        Component source = (Component) e.getSource();
        // Only the title edit restores the normal text color, clearing the placeholder look, and
        // refreshes the tree. The other properties update without a tree refresh.
        if (source == titleField) {
            setProperty(actionConsole, "stepTitle", null, this.titleField.getText());
            this.titleField.setForeground(ZeroGColors.getTextColor());
            this.refreshTree();
        } else if (source == instructionsField) {
            setProperty(actionConsole, "instructions", null, this.instructionsField.getText());
        } else if (source == promptField) {
            setProperty(actionConsole, "prompt", null, this.promptField.getText());
    } else if (source == this.allDescriptionArea) {
      setProperty(this.actionConsole, "allDescription", null, this.allDescriptionArea.getText());
    } else if (source == this.someDescriptionArea) {
      setProperty(this.actionConsole, "someDescription", null, this.someDescriptionArea.getText());
        }
    }

}
