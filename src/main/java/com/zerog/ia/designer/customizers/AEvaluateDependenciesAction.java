/*
 * Shows fixed help text for an EvaluateDependenciesAction: five localized paragraphs in one
 * read-only text area that fills the panel. Nothing is read from or written to the edited action.
 */
package com.zerog.ia.designer.customizers;

import com.zerog.ia.installer.actions.EvaluateDependenciesAction;
import com.zerog.util.IAResourceBundle;

import java.awt.GridBagConstraints;
import java.awt.Insets;

import unnamed.ZeroGColors;
import unnamed.ZeroGFonts;
import unnamed.ZeroGTextArea;

public class AEvaluateDependenciesAction extends ActionDashboard {
   private ZeroGTextArea description;

   public AEvaluateDependenciesAction() {
      super(EvaluateDependenciesAction.dashboardTitle);
      this.createDescription();
      this.layoutComponents();
   }

   /**
    * Empty because the panel shows no values from the edited action.
    */
   public void setup() {
   }

   /**
    * Each resource string is followed by two newlines, so the paragraphs are separated by blank
    * lines and the text also ends with one.
    */
   private void createDescription() {
      StringBuffer text = new StringBuffer();
      text.append(new StringBuffer().append(IAResourceBundle.getValue("Designer.AEvaluateDependenciesAction.text.1")).append("\n\n").toString());
      text.append(new StringBuffer().append(IAResourceBundle.getValue("Designer.AEvaluateDependenciesAction.text.2")).append("\n\n").toString());
      text.append(new StringBuffer().append(IAResourceBundle.getValue("Designer.AEvaluateDependenciesAction.text.3")).append("\n\n").toString());
      text.append(new StringBuffer().append(IAResourceBundle.getValue("Designer.AEvaluateDependenciesAction.text.4")).append("\n\n").toString());
      text.append(new StringBuffer().append(IAResourceBundle.getValue("Designer.AEvaluateDependenciesAction.text.5")).append("\n\n").toString());
      this.description = new ZeroGTextArea(text.toString());
      this.description.setForeground(ZeroGColors.getTextColor());
      this.description.setFont(ZeroGFonts.textFont);
      // help text to read, not a setting
      this.description.setEditable(false);
   }

   private void layoutComponents() {
      // The text area is the only component, so its weights of 1.0 and fill in both directions let
      // it take the whole panel.
      super.panel
         .addComponent(
            this.description,
            0,
            0,
            0,
            0,
            GridBagConstraints.BOTH,
            new Insets(5, 5, 5, 5),
            GridBagConstraints.CENTER,
            1.0,
            1.0
         );
   }
}
