/*
 * Links an i5OSCommand to its i5OSCommandView. populateView copies the command's name, parameters
 * and additional text into the view, and shows a placeholder in the inactive color when the name
 * is empty. The setters upper-case the edited text and store it on the command through
 * view.setParameter. resetCommandName clears the placeholder so real input starts from an empty
 * field in the normal color.
 */
package com.zerog.ia.designer.iseries;

import com.zerog.ia.installer.iseries.i5OSCommand;
import com.zerog.util.IAResourceBundle;

import unnamed.DesignerColors;

public class i5OSCommandController
{

   private i5OSCommand command;
   private i5OSCommandView view;
   /**
    * Placeholder text shown in place of an empty command name.
    */
   public static String noCommandNameText = IAResourceBundle.getValue("Designer.Dashboard.iseries.I5OSCommandView.noCommandName");

   public i5OSCommandController(i5OSCommand command, i5OSCommandView view)
   {
      this.command = command;
      this.view = view;
   }

   /**
    * Fills the view with the command name, parameters and additional text
    * stored in the command. Without a command name a placeholder is shown.
    */
   public void populateView()
   {
      // Only an empty name gets the placeholder and inactive color; any other name is shown as
      // stored.
      if(command.getCommandName().equals(""))
      {
         view.setCommandNameForeground(DesignerColors.inactiveTextColor());
         view.setCommandName(noCommandNameText);
      }
      else
      {
      view.setCommandName(command.getCommandName());
      }


      view.setCommandParms(command.getCommandParm());
      view.setAdditionalText(command.getAdditionalText());
   }

   public void setCommandName(String value)
   {
      // The value is upper-cased before it is stored; for example, "crtlib" becomes "CRTLIB".
      view.setParameter(command, i5OSCommand.COMMAND_NAME, null, value.toUpperCase());
   }

   public void setCommandParms(String value)
   {
      view.setParameter(command, i5OSCommand.COMMAND_PARM, null, value.toUpperCase());
   }

   public void setAdditionalText(String value)
   {
      view.setParameter(command, i5OSCommand.ADDITIONAL_TEXT, null, value.toUpperCase());
   }

   // Clears the placeholder while no command name is set
   public void resetCommandName()
   {
      // Acts only while the stored name is empty, so a real command name already in the view is
      // kept.
      if(command.getCommandName().equals(""))
      {
         view.setCommandName("");
         view.setCommandNameForeground(DesignerColors.textColor());
      }
   }
}
