/*
 * Mediates between an i5OSProgram and its i5OSProgramView. refreshView copies the name, library,
 * parameter list and target release into the view, and shows a hint in place of an empty name or
 * library. The focus methods remove that hint when the user enters the field. The set methods
 * write edits back through applyProperty, uppercasing everything except the target release.
 */
package com.zerog.ia.designer.iseries;

import com.zerog.ia.installer.iseries.i5OSProgram;
import com.zerog.util.IAResourceBundle;

import unnamed.ZeroGColors;

public class i5OSProgramController {

    /**
     * Hint texts shown in place of an empty program name or library, loaded once by the static
     * initializer.
     */
    public static String noProgramName;

    public static String noProgramLib;

    private i5OSProgram program;

    private i5OSProgramView view;

    public i5OSProgramController(i5OSProgram program, i5OSProgramView view) {
        this.program = program;
        this.view = view;
    }

    /**
     * Only the empty branches change a foreground, and that hint color stays until the matching
     * focus method resets it. A null name or library throws NullPointerException at equals.
     */
    public void refreshView() {
        // An empty value is shown as a hint message in the hint color.
        if (this.program.getPgmName().equals("")) {
            this.view.setProgramNameForeground(ZeroGColors.getHintTextColor());
            this.view.setProgramName(noProgramName);
        } else {
            this.view.setProgramName(this.program.getPgmName());
        }

        if (this.program.getPgmLib().equals("")) {
            this.view.setProgramLibForeground(ZeroGColors.getHintTextColor());
            this.view.setProgramLib(noProgramLib);
        } else {
            this.view.setProgramLib(this.program.getPgmLib());
        }

        this.view.setParmList(this.program.getParmList());
        this.view.setTargetRelease(this.program.getTargetRelease());
    }

    public void setProgramName(String value) {
        this.view.applyProperty(this.program, i5OSProgram.PGM_NAME_PROPERTY, null, value.toUpperCase());
    }

    public void setProgramLib(String value) {
        this.view.applyProperty(this.program, i5OSProgram.PGM_LIB_PROPERTY, null, value.toUpperCase());
    }

    /**
     * The whole parameter list is uppercased, so "'abc' x" is stored as "'ABC' X".
     */
    public void setParmList(String value) {
        this.view.applyProperty(this.program, i5OSProgram.PARM_LIST_PROPERTY, null, value.toUpperCase());
    }

    /**
     * Unlike the other setters, this one keeps the target release's case.
     */
    public void setTargetRelease(String value) {
        this.view.applyProperty(this.program, i5OSProgram.TARGET_RELEASE_PROPERTY, null, value);
    }

    // Removes the hint message and restores the normal text color.
    public void programNameFocused() {
        // Acts only while the stored name is empty, which is when the field shows the hint; an
        // entered name is left untouched.
        if (this.program.getPgmName().equals("")) {
            this.view.setProgramName("");
            this.view.setProgramNameForeground(ZeroGColors.getTextColor());
        }
    }

    public void programLibFocused() {
        if (this.program.getPgmLib().equals("")) {
            this.view.setProgramLib("");
            this.view.setProgramLibForeground(ZeroGColors.getTextColor());
        }
    }

    static {
        noProgramName = IAResourceBundle.getValue("Designer.Dashboard.iseries.i5OSProgramController.noProgramName");
        noProgramLib = IAResourceBundle.getValue("Designer.Dashboard.iseries.i5OSProgramController.noProgramLib");
    }
}
