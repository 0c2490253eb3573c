/*
 * Edits a RunningModeChk rule in the designer with radio buttons. It offers install, add features
 * and repair when the rule sits outside the uninstaller's action lists, and uninstall and remove
 * features when it sits in them. setup() finds which case applies by searching the uninstaller's
 * pieces for the rule and stores the result in the static mode that every instance shares. It then
 * clears the panel, detaches its listener from the old buttons, rebuilds, lays out and re-listens
 * in that order, and copies the rule's allowed modes onto the buttons. A click turns the clicked
 * button into a single-mode value and writes it as the rule's runningMode property through
 * setProperty.
 */
package com.zerog.ia.designer.customizers;

import com.zerog.ia.installer.InstallPiece;
import com.zerog.ia.installer.Rule;

import com.zerog.ia.installer.rules.RunningModeChk;
import com.zerog.util.IAResourceBundle;

import java.awt.Component;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.ButtonGroup;

import unnamed.RadioButton;
import unnamed.RuleTitles;

/**
 * Serves as the single ActionListener for every button it builds.
 */
public class  RRunningModeChk extends RuleDashboard implements ActionListener {
    /**
     * Install buttons share one group and uninstall buttons another, so a ButtonGroup lets at most
     * one mode per set be selected.
     */
    private ButtonGroup installGroup;
    private ButtonGroup removeGroup;
    private RadioButton installButton;
    private RadioButton addFeaturesButton;
    private RadioButton repairButton;
    private RadioButton uninstallButton;
    private RadioButton removeFeaturesButton;
    /**
     * Shared by all instances because it is static, so setup() on any panel changes it for the
     * others, and a panel built later starts from whatever the last setup stored. Values 1 to 3
     * give the install buttons and 4 to 6 the uninstall ones; any other value, including the
     * initial 0, matches no case, so nothing is built, laid out or listened to.
     */
    public static int mode = 0;
    /**
     * Value of getRunningMode() for a rule with no mode chosen yet; setup() then preselects the
     * base button and sets that mode on the rule.
     */
    private short unsetMode = -1;

    public RRunningModeChk() throws Throwable{
        // The border title is looked up for the RunningModeChk class, which is loaded by name on
        // first use and kept in ruleClass so later panels skip the load.
        super(RuleTitles.titleFor((com.zerog.ia.designer.customizers.RRunningModeChk.ruleClass == null) ? (com.zerog.ia.designer.customizers.RRunningModeChk.ruleClass = com.zerog.ia.designer.customizers.RRunningModeChk.classForName("com.zerog.ia.installer.rules.RunningModeChk")) : com.zerog.ia.designer.customizers.RRunningModeChk.ruleClass));
        // While mode is still 0 these three calls do nothing, so the buttons appear only once
        // setup() has chosen a mode.
        this.buildButtons();
        this.layoutButtons();
        this.addListeners();
    }
    
    /**
     * Makes fresh groups on each call, so buttons from an earlier setup() stay out of the new
     * groups. Only the set chosen by mode is created; the fields of the other set keep whatever
     * they held before.
     */
    private void buildButtons(){
        this.installGroup = new ButtonGroup();
        this.removeGroup = new ButtonGroup();
        // Cases 1, 2 and 3 build the same three install buttons, and cases 4, 5 and 6 build the
        // same two uninstall buttons.
        switch(mode) {
            case 1 : this.installButton = new RadioButton(
            IAResourceBundle.getValue("Designer.Customizer.RRunningModeChk.installation"));
            this.installGroup.add(this.installButton);
            this.addFeaturesButton = new RadioButton(
            IAResourceBundle.getValue("Designer.Customizer.RRunningModeChk.addFeatures"));
            this.installGroup.add(this.addFeaturesButton);
            this.repairButton = new RadioButton(
            IAResourceBundle.getValue("Designer.Customizer.RRunningModeChk.repairInstallation"));
            this.installGroup.add(this.repairButton);
            break;
            case  2: this.installButton = new RadioButton(
            IAResourceBundle.getValue("Designer.Customizer.RRunningModeChk.installation"));
            this.installGroup.add(this.installButton);
            this.addFeaturesButton = new RadioButton(
            IAResourceBundle.getValue("Designer.Customizer.RRunningModeChk.addFeatures"));
            this.installGroup.add(this.addFeaturesButton);
            this.repairButton = new RadioButton(
            IAResourceBundle.getValue("Designer.Customizer.RRunningModeChk.repairInstallation"));
            this.installGroup.add(this.repairButton);
            break;
            case  3: this.installButton = new RadioButton(
            IAResourceBundle.getValue("Designer.Customizer.RRunningModeChk.installation"));
            this.installGroup.add(this.installButton);
            this.addFeaturesButton = new RadioButton(
            IAResourceBundle.getValue("Designer.Customizer.RRunningModeChk.addFeatures"));
            this.installGroup.add(this.addFeaturesButton);
            this.repairButton = new RadioButton(
            IAResourceBundle.getValue("Designer.Customizer.RRunningModeChk.repairInstallation"));
            this.installGroup.add(this.repairButton);
            break;
            case 4:
            this.uninstallButton = new RadioButton(
            IAResourceBundle.getValue("Designer.Customizer.RRunningModeChk.uninstallation"));
            this.removeGroup.add(this.uninstallButton);
            this.removeFeaturesButton = new RadioButton(
            IAResourceBundle.getValue("Designer.Customizer.RRunningModeChk.removeFeatures"));
            this.removeGroup.add(this.removeFeaturesButton);
            break;
            case 5:
            this.uninstallButton = new RadioButton(
            IAResourceBundle.getValue("Designer.Customizer.RRunningModeChk.uninstallation"));
            this.removeGroup.add(this.uninstallButton);
            this.removeFeaturesButton = new RadioButton(
            IAResourceBundle.getValue("Designer.Customizer.RRunningModeChk.removeFeatures"));
            this.removeGroup.add(this.removeFeaturesButton);
            break;
            case 6:
            this.uninstallButton = new RadioButton(
            IAResourceBundle.getValue("Designer.Customizer.RRunningModeChk.uninstallation"));
            this.removeGroup.add(this.uninstallButton);
            this.removeFeaturesButton = new RadioButton(
            IAResourceBundle.getValue("Designer.Customizer.RRunningModeChk.removeFeatures"));
            this.removeGroup.add(this.removeFeaturesButton);
            break;
        }
   }
   /**
    * Stacks the current set one button per row, starting at row 0 in column 0 of contentPanel, in
    * the order buildButtons() made them. It must run after buildButtons() because it reads the
    * fields that method sets.
    */
   private void layoutButtons(){
        int row = 0;
        switch(mode){
            case  1: this.contentPanel.addComponent(this.installButton, 0, row, 0, 1, 2, new Insets(0, 0, 0, 0), 17, 1, 0);
            row++;
            this.contentPanel.addComponent(this.addFeaturesButton, 0, row, 0, 1, 2, new Insets(0, 0, 0, 0), 17, 1, 0);
            row++;
            this.contentPanel.addComponent(this.repairButton, 0, row, 0, 1, 2, new Insets(0, 0, 0, 0), 16, 1, 0);
            break;
            case  2: this.contentPanel.addComponent(this.installButton, 0, row, 0, 1, 2, new Insets(0, 0, 0, 0), 17, 1, 0);
            row++;
            this.contentPanel.addComponent(this.addFeaturesButton, 0, row, 0, 1, 2, new Insets(0, 0, 0, 0), 17, 1, 0);
            row++;
            this.contentPanel.addComponent(this.repairButton, 0, row, 0, 1, 2, new Insets(0, 0, 0, 0), 16, 1, 0);
            break;
            case  3: this.contentPanel.addComponent(this.installButton, 0, row, 0, 1, 2, new Insets(0, 0, 0, 0), 17, 1, 0);
            row++;
            this.contentPanel.addComponent(this.addFeaturesButton, 0, row, 0, 1, 2, new Insets(0, 0, 0, 0), 17, 1, 0);
            row++;
            this.contentPanel.addComponent(this.repairButton, 0, row, 0, 1, 2, new Insets(0, 0, 0, 0), 16, 1, 0);
            break;
            case  4: this.contentPanel.addComponent(this.uninstallButton, 0, row, 0, 1, 2, new Insets(0, 0, 0, 0), 17, 1, 0);
            row++;
            this.contentPanel.addComponent(this.removeFeaturesButton, 0, row, 0, 1, 2, new Insets(0, 0, 0, 0), 17, 1, 0);
            break;
            case 5:
            this.contentPanel.addComponent(this.uninstallButton, 0, row, 0, 1, 2, new Insets(0, 0, 0, 0), 17, 1, 0);
            row++;
            this.contentPanel.addComponent(this.removeFeaturesButton, 0, row, 0, 1, 2, new Insets(0, 0, 0, 0), 17, 1, 0);
            break;
            case 6:
            this.contentPanel.addComponent(this.uninstallButton, 0, row, 0, 1, 2, new Insets(0, 0, 0, 0), 17, 1, 0);
            row++;
            this.contentPanel.addComponent(this.removeFeaturesButton, 0, row, 0, 1, 2, new Insets(0, 0, 0, 0), 17, 1, 0);
            break;
        }
   }
   /**
    * Registers this panel on the current set only. setup() removes it from the previous buttons
    * first, so replaced buttons no longer call actionPerformed.
    */
   private void addListeners(){
        switch(mode){
            case 1: this.installButton.addActionListener(this);
            this.addFeaturesButton.addActionListener(this);
            this.repairButton.addActionListener(this);
            break;
            case 2: this.installButton.addActionListener(this);
            this.addFeaturesButton.addActionListener(this);
            this.repairButton.addActionListener(this);
            break;
            case 3: this.installButton.addActionListener(this);
            this.addFeaturesButton.addActionListener(this);
            this.repairButton.addActionListener(this);
            break;
            case 4: this.uninstallButton.addActionListener(this);
            this.removeFeaturesButton.addActionListener(this);
            break;
            case 5:
            this.uninstallButton.addActionListener(this);
            this.removeFeaturesButton.addActionListener(this);
            break;
            case 6:
            this.uninstallButton.addActionListener(this);
            this.removeFeaturesButton.addActionListener(this);
            break;            
        }
   }
   /** Whether a piece of the uninstaller's action lists (or of their groups) has the rule. */
   private static boolean isUninstallRule(Rule rule) {
        // A rule with no installer counts as an install rule and so gets mode 1.
        com.zerog.ia.installer.Installer installer = rule.getInstaller();
        return installer != null && holdsRule(installer.getAllUninstallActions(), rule);
   }

   /**
    * Searches depth-first. Each InstallPiece is checked for the rule among its own rules, then its
    * visual children are searched the same way, so a rule on a piece nested two levels inside
    * groups is still found. Entries that are not InstallPiece are skipped, and a null vector acts
    * like an empty one and yields false.
    */
   private static boolean holdsRule(java.util.Vector pieces, Rule rule) {
        for (int i = 0; pieces != null && i < pieces.size(); i++) {
            Object piece = pieces.elementAt(i);
            if (piece instanceof InstallPiece) {
                InstallPiece p = (InstallPiece) piece;
                if (p.getRulesVector().contains(rule) || holdsRule(p.getVisualChildrenVector(), rule)) {
                    return true;
                }
            }
        }
        return false;
   }

   /**
    * Call after this.rule is set. mode is chosen first because buildButtons, layoutButtons and
    * addListeners all switch on it, and the old listeners are dropped before the fields are
    * replaced, since the old buttons can no longer be reached after that.
    */
   public void setup(){
        RunningModeChk rule = (RunningModeChk) this.rule;
        // The task screens never set the mode: it follows from where the rule is (a piece of the
        // uninstaller's action lists gets the uninstall choices, any other the install ones).
        if (rule != null) {
            // Only 1 or 4 is ever chosen here; with no rule, mode keeps its previous value.
            mode = isUninstallRule(rule) ? 4 : 1;
        }
        if(this.contentPanel != null){
            // Removes the buttons of the previous setup, including those of the other set when the
            // mode changed.
            this.contentPanel.removeAll();
        }
        if(this.installButton != null){
            this.installButton.removeActionListener(this);
        }
        if(this.addFeaturesButton != null){
            this.addFeaturesButton.removeActionListener(this);
        }
        if(this.repairButton != null){
            this.repairButton.removeActionListener(this);
        }
        if(this.uninstallButton != null){
            this.uninstallButton.removeActionListener(this);
        }        
        if(this.removeFeaturesButton != null){
            this.removeFeaturesButton.removeActionListener(this);
        }
        this.buildButtons();
        this.layoutButtons();
        this.addListeners();
        if (rule !=  null){
            switch(mode){
                case 1: 
                // A rule whose mode is unset (-1) gets install preselected and allowed directly on
                // the rule, without going through setProperty; the lines after it then set each
                // button from the rule's flags.
                if (rule.getRunningMode() == this.unsetMode){
                    this.installButton.setSelected(true);
                    rule.allowInstall(true);
                }
                // Each button mirrors its flag on the rule and overrides the preselection above
                // when the two differ.
                this.installButton.setSelected(rule.allowsInstall());
                this.addFeaturesButton.setSelected(rule.allowsAddFeatures());
                this.repairButton.setSelected(rule.allowsRepair());
                // When baseModesOnly() is true, only the base install choice stays enabled.
                if(rule.baseModesOnly() == true){
                    this.addFeaturesButton.setEnabled(false);
                    this.repairButton.setEnabled(false);
                }else{
                    this.addFeaturesButton.setEnabled(true);
                    this.repairButton.setEnabled(true);
                }
                break;
                // Modes 2 and 3 repeat case 1 step for step.
                case 2:
                if(rule.getRunningMode() == this.unsetMode){
                    this.installButton.setSelected(true);
                    rule.allowInstall(true);
                }
                this.installButton.setSelected(rule.allowsInstall());
                this.addFeaturesButton.setSelected(rule.allowsAddFeatures());
                this.repairButton.setSelected(rule.allowsRepair());
                if(rule.baseModesOnly() == true){
                    this.addFeaturesButton.setEnabled(false);
                    this.repairButton.setEnabled(false); 
                }else{
                    this.addFeaturesButton.setEnabled(true);
                    this.repairButton.setEnabled(true);
                }
                break;
               case 3:
                if(rule.getRunningMode() == this.unsetMode){
                    this.installButton.setSelected(true);
                    rule.allowInstall(true);
                }
                this.installButton.setSelected(rule.allowsInstall());
                this.addFeaturesButton.setSelected(rule.allowsAddFeatures());
                this.repairButton.setSelected(rule.allowsRepair());
                if(rule.baseModesOnly() == true){
                    this.addFeaturesButton.setEnabled(false);
                    this.repairButton.setEnabled(false); 
                }else{
                    this.addFeaturesButton.setEnabled(true);
                    this.repairButton.setEnabled(true);
                }
                break;
                // The uninstall set follows the same steps: an unset rule gets uninstall
                // preselected and allowed directly on the rule, then both buttons mirror the
                // rule's flags.
                case 4:
                if(rule.getRunningMode() == this.unsetMode){
                    this.uninstallButton.setSelected(true);
                    rule.allowUninstall(true);
                }
                this.uninstallButton.setSelected(rule.allowsUninstall());
                this.removeFeaturesButton.setSelected(rule.allowsRemoveFeatures());
                // When baseModesOnly() is true, only the base uninstall choice stays enabled.
                if(rule.baseModesOnly() == true){
                    this.removeFeaturesButton.setEnabled(false);
                }else{
                    this.removeFeaturesButton.setEnabled(true); 
                }
                break;
                // Modes 5 and 6 repeat case 4 step for step.
                case 5:
                if(rule.getRunningMode() == this.unsetMode){
                    this.uninstallButton.setSelected(true);
                    rule.allowUninstall(true);
                }
                this.uninstallButton.setSelected(rule.allowsUninstall());
                this.removeFeaturesButton.setSelected(rule.allowsRemoveFeatures());
                if(rule.baseModesOnly() == true){
                    this.removeFeaturesButton.setEnabled(false);
                }else{
                    this.removeFeaturesButton.setEnabled(true); 
                }
                break;
                case 6:
                if(rule.getRunningMode() == this.unsetMode){
                    this.uninstallButton.setSelected(true);
                    rule.allowUninstall(true);
                }
                this.uninstallButton.setSelected(rule.allowsUninstall());
                this.removeFeaturesButton.setSelected(rule.allowsRemoveFeatures());
                if(rule.baseModesOnly() == true){
                    this.removeFeaturesButton.setEnabled(false);
                }else{
                    this.removeFeaturesButton.setEnabled(true); 
                }
                break;                
            }
        }
   }
    /**
     * The chosen button's mode becomes the rule's only mode; the new value is written through the
     * project's PropertyChangeManager (so the project is marked changed).
     */
    public void actionPerformed(ActionEvent evt){
        Component target = (Component)evt.getSource();
        RunningModeChk rule = (RunningModeChk) this.rule;
        // With no rule there is nothing to write.
        if (rule == null) {
            return;
        }
        // Read before anything changes, so setProperty receives the value as it was before the
        // click.
        short old = rule.getRunningMode();
        // A throwaway rule holds only the clicked button's flag, and its getRunningMode() supplies
        // the new value. The edited rule itself changes only through setProperty.
        RunningModeChk scratch = new RunningModeChk();
        if (target == this.installButton){
            // isSelected() is read after the click, so the flag reflects the button's new state.
            scratch.allowInstall(this.installButton.isSelected());
        }else if (target == this.addFeaturesButton){
            scratch.allowAddFeatures(this.addFeaturesButton.isSelected());
        }else if (target == this.repairButton){
            scratch.allowRepair(this.repairButton.isSelected());
        }else if (target == this.uninstallButton){
            scratch.allowUninstall(this.uninstallButton.isSelected());
        }else if(target == this.removeFeaturesButton){
            scratch.allowRemoveFeatures(this.removeFeaturesButton.isSelected());
        }else{
            // An event from any source other than these five buttons leaves the rule unchanged.
            return;
        }
        setProperty(rule, "runningMode", new Short(old), new Short(scratch.getRunningMode()));
    }
    /**
     * Caches the loaded RunningModeChk class for the constructor's title lookup; it stays null
     * until the first panel is made.
     */
    public static Class ruleClass;
    public static Class classForName(final String s) throws Throwable {
        try {
            return Class.forName(s);
        }
        catch (ClassNotFoundException ex) {
            // A missing class becomes a NoClassDefFoundError with the original exception as its
            // cause. Because initCause returns Throwable, this method and the constructor declare
            // throws Throwable.
            throw new NoClassDefFoundError().initCause(ex);
        }
    }
}
