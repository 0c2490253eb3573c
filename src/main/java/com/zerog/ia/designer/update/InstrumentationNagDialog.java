package com.zerog.ia.designer.update;

import com.zerog.ia.installer.util.Preferences;
import com.zerog.util.IAResourceBundle;

import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import unnamed.MessageDialog;

public class InstrumentationNagDialog extends MessageDialog{

   /**
    * These strings are looked up once, when the class loads, so a later locale change does not
    * affect this dialog.
    */
   private static final String titleText = IAResourceBundle.getValue("Designer.Update.InstrumentationNagDialog.title");
   private static final String labelText = IAResourceBundle.getValue("Designer.Update.InstrumentationNagDialog.label");
   private static final String messageText = IAResourceBundle.getValue("Designer.Update.Instrumentation.ceipText")+"\n\n"+
                                             IAResourceBundle.getValue("Designer.Update.InstrumentationNagDialog.optOutText");
   private static final String yesLabel = IAResourceBundle.getValue("Designer.Customizer.yes");
   private static final String noLabel = IAResourceBundle.getValue("Designer.Customizer.no");
   private static final String dontAskAgainLabel = IAResourceBundle.getValue("Designer.Update.InstrumentationNagDialog.dontAskAgain");

   public InstrumentationNagDialog(Frame parent){
      super(parent, titleText, labelText, messageText, 1, false);
      final Preferences preferences = Preferences.getInstance();
      setAlertLevel(3);
      setDefaultButtonLabel(yesLabel);
      setCancelButtonVisible(true);
      setCancelButtonLabel(noLabel);
      setCheckboxLabel(dontAskAgainLabel);
      setDetailsButtonVisible(false);
      setCheckboxVisible(true);
      setCheckboxSelected(false);

      addActionListener(new ActionListener(){
         public void actionPerformed(ActionEvent e){
            //keep showing the nag unless "don't ask again" is ticked
            boolean show = !isCheckboxSelected();
            hide();
            preferences.setBoolean("designer.show.instrumentation.nag", show);
            //update last dialog time
            preferences.setString("designer.last.instrumentation.nag", String.valueOf(System.currentTimeMillis()));
            //determine opt-in: button 1 is yes, button 2 is no
            if(getLastButtonPressed() == 1){
               preferences.setBoolean("designer.update.ceipoptin", true);
            }else if(getLastButtonPressed() == 2){
               preferences.setBoolean("designer.update.ceipoptin", false);
            }
            // Nothing is written to disk until save(), so every choice above is stored together.
            preferences.save();
         }
      });
   }

   /**
    * Returns true if it's been 2 weeks or more since
    * the last nag.  On the first call the current time is
    * recorded as the last nag.
    * @return true if it's been 2 weeks or more since the last nag.  Returns
    * false if this is the first nag.
    */
   private static boolean isNagIntervalElapsed(){
      Preferences preferences = Preferences.getInstance();
      final String last = preferences.getString("designer.last.instrumentation.nag", null);
      //first nag: record the time and wait two weeks from now
      if(last != null){
         //two weeks in millis:
         //1000(millis)*60(secs)*60(mins)*24(hours)*14(days) = 1,209,600,000 millis
         final long l = Long.parseLong(last);
         final long now = System.currentTimeMillis();
         // A stored time later than now (clock set back) never counts as elapsed. A non-numeric
         // stored value makes parseLong throw NumberFormatException out to shouldShowNag.
         return now > l && now - l >= 1209600000l ? true : false;
      }else{
         preferences.setString("designer.last.instrumentation.nag", String.valueOf(System.currentTimeMillis()));
         preferences.save();
         return false;
      }
   }

   public static boolean shouldShowNag(){
      //consult preferences here to see if we should show!
      final Preferences preferences = Preferences.getInstance();
      //false once they tick "don't ask again"
      final boolean b = preferences.getBoolean("designer.show.instrumentation.nag", true);
      //check if they're already opted-in
      final boolean ceip = preferences.getBoolean("designer.update.ceipoptin", false);
      //check how long it's been since the last nag
      final boolean nag = isNagIntervalElapsed();
      // Shown only when the nag is still enabled, the user is not opted in, and at least two weeks
      // have passed.
      return b && !ceip && nag;
   }

}
