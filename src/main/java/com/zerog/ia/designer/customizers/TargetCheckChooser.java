/*
 * A drop-down of target-check choices that converts between the selected list position and an
 * integer kind. The list lacks the "respect installer" entry when hideInstallerOption is true;
 * otherwise it adds that entry at index 0 (kind 0) and a separator at index 1. getTargetCheckKind
 * and setTargetCheckKind apply the matching offset for whichever layout the constructor chose.
 */
package com.zerog.ia.designer.customizers;

import com.zerog.util.IAResourceBundle;

import java.util.Vector;

import unnamed.DesignerChoice;

public class TargetCheckChooser extends DesignerChoice {
    public static final String respectInstallerOption = IAResourceBundle.getValue("Designer.Customizer.TargetCheckChooser.respectInstaller");
    public static final String dontCheckOption = IAResourceBundle.getValue("Designer.Customizer.TargetCheckChooser.dontCheck");
    public static final String neverOverwriteOption = IAResourceBundle.getValue("Designer.Customizer.TargetCheckChooser.neverOverwrite");
    public static final String overwriteIfTargetOlderOption = IAResourceBundle.getValue("Designer.Customizer.TargetCheckChooser.overwriteIfTargeOlder");
    public static final String askForTargetNewerOption = IAResourceBundle.getValue("Designer.Customizer.TargetCheckChooser.askForTargetNewer");
    public static final String promptIfTargetOlderOrSameOption = IAResourceBundle.getValue("Designer.Customizer.TargetCheckChooser.promptIfTargetOlderOrSameDontOverwriteTargetNewer");
    public static final String askUserOption = IAResourceBundle.getValue("Designer.Customizer.TargetCheckChooser.askUser");
    
    
    /**
     * Kinds 1 to 6 follow this order; the first entry is kind 1.
     */
    public static String[] targetKindsWithoutSeparator={
        dontCheckOption,
        neverOverwriteOption,
        overwriteIfTargetOlderOption,
        askForTargetNewerOption,
        promptIfTargetOlderOrSameOption,
        askUserOption 
    };
    
    /**
     * Index 1 is a separator that maps to no kind, which shifts kinds 1 to 6 to indexes 2 to 7.
     */
    public static String[] targetKindsWithSeparator={
        respectInstallerOption,
        "------",
        dontCheckOption,
        neverOverwriteOption,
        overwriteIfTargetOlderOption,
        askForTargetNewerOption,
        promptIfTargetOlderOrSameOption,
        askUserOption 
    };
    
    private boolean hideInstallerOption;
    
    public TargetCheckChooser(boolean hideInstallerOption) {
        // The superclass is built with the short list, which is replaced by the full list when the
        // installer option is shown.
        super(targetKindsWithoutSeparator);
        
        this.hideInstallerOption = hideInstallerOption;
        if (hideInstallerOption==false){
            Vector v = new Vector();
            for (int i=0;i<targetKindsWithSeparator.length;i++) v.addElement(targetKindsWithSeparator[i]);
            setItems(v);
        }
    }
    
    
    /**
     * Example: with the separator, index 4 returns kind 3; index 1, or any index past the end,
     * throws instead.
     */
    public int getTargetCheckKind() {
        int selectedIndex = getSelectedIndex();
        if (hideInstallerOption) {
            //first option equals kind 1
            return selectedIndex + 1;
        } else {
            // index 0 is kind 0, index 1 is the separator, later indexes are kind + 1
            if (selectedIndex == 0)
                return 0;
            if (selectedIndex == 1)
                throw new UnsupportedOperationException("tried to set to separator");
            if (selectedIndex > 1 && selectedIndex < targetKindsWithSeparator.length)
                return selectedIndex-1;
            throw new UnsupportedOperationException("tried to choose target kind out of bounds");
        }
    }
    
    /**
     * Inverse of getTargetCheckKind: with the separator, kind 3 selects index 4; without it, kind
     * 3 selects index 2.
     */
    public void setTargetCheckKind(int targetCheckKind) {
        if (hideInstallerOption) {
            setSelectedIndex(targetCheckKind-1);
        } else {
            // kind 0 is index 0, kinds 1 to 6 follow the separator at index 1
            if (targetCheckKind==0)
                setSelectedIndex(0);
            else if (targetCheckKind>=1 && targetCheckKind<=6)
                setSelectedIndex(targetCheckKind+1);
            else throw new UnsupportedOperationException("tried to choose target kind out of bounds");
        }
    }
}
