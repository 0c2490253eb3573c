/*
 * Shows a label and two radio buttons that let the user set the FileChk rule's
 * trueIfFileExistsOnTarget flag. The constructor looks up the rule class through class$ and builds
 * the controls. setup copies the flag into the buttons, and actionPerformed writes it back
 * whenever either button fires.
 */
package com.zerog.ia.designer.customizers;

import com.zerog.ia.installer.rules.FileChk;
import com.zerog.util.IAResourceBundle;

import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.ButtonGroup;

import unnamed.ZeroGClassInfo;
import unnamed.ZeroGLabel;
import unnamed.ZeroGPanelUtil;
import unnamed.ZeroGRadioButton;
import unnamed.ZeroGSpacer;

/**
 * Dashboard for editing the FileChk rule.
 */
public class RFileChk extends RuleDashboard implements ActionListener
{
    
    
    /**
     * Both radio buttons belong to this group, so selecting one clears the other and exactly one
     * stays selected after setup.
     */
    public ButtonGroup group;
    public ZeroGRadioButton alreadyButton;
    public ZeroGRadioButton notAlreadyButton;
    
    /**
     * Caches the FileChk class that class$ loads, so the lookup by name happens only while this
     * field is still null.
     */
    public static Class fileChkClass;
    /**
     * Constructor
     *
     */
    public RFileChk() throws Throwable{
        // The first construction loads FileChk by name and stores it in fileChkClass; later
        // constructions reuse the cached class.
        super(ZeroGClassInfo.forClass(fileChkClass == null ?
            (fileChkClass = class$("com.zerog.ia.installer.rules.FileChk")) :
            fileChkClass));
        
        group = new ButtonGroup();
        alreadyButton = new ZeroGRadioButton(IAResourceBundle.getValue("Designer.Customizer.RFileChk.alreadyOnUsersSystem"));      
        notAlreadyButton = new ZeroGRadioButton(IAResourceBundle.getValue("Designer.Customizer.RFileChk.notAlreadyOnUsersSystem"));
        
        group.add(alreadyButton);
        group.add(notAlreadyButton);
        
        int y = 0;
        
        ZeroGLabel introLabel = new ZeroGLabel(IAResourceBundle.getValue("Designer.Customizer.RFileChk.installFileFolderOnlyIf"));
        // Rows are added one below another, starting at y = 0. In these calls 2 is
        // GridBagConstraints.HORIZONTAL and 17 is WEST, and a width of 0 equals REMAINDER, so each
        // row spans the full width.
        super.contentPanel.addComponent(introLabel, 0, y, 0, 1, 2, new Insets(5, 10, 0, 10), 17, 1.0, 0.0);
        y++;
        
        super.contentPanel.addComponent(notAlreadyButton, 0, y, 0, 1, 2, new Insets(5, 30, 0, 10), 17, 1.0, 0.0);
        y++;
        
        super.contentPanel.addComponent(alreadyButton, 0, y, 0, 1, 2, new Insets(3, 30, 0, 10), 17, 1.0, 0.0);
        y++;
        
        // The spacer has vertical weight 1.0 and fill 1 (BOTH), so it takes all spare height and
        // keeps the label and buttons at the top.
        super.contentPanel.addComponent(new ZeroGSpacer(), 0, y, 0, 0, 1, new Insets(10, 0, 0, 0), 17, 1.0, 1.0);
        
        alreadyButton.addActionListener(this);
        notAlreadyButton.addActionListener(this);
        
        ZeroGPanelUtil.finishPanel(super.contentPanel);
            
    }
    
    /**
     * Handle button action events
     * @param event ActionEvent 
     */
    public void actionPerformed(ActionEvent event)
    {
        // Both buttons call this method, but the value comes from alreadyButton alone. Clicking
        // notAlreadyButton clears alreadyButton through the group, so the flag is written as
        // false.
        setProperty(customizedObject, "trueIfFileExistsOnTarget", null, new Boolean(alreadyButton.isSelected()));
        
    }
    
    /**
     * Selects the radio buttons from the rule's current setting.
     */
    public void setup()
    {
        boolean trueIfFileExistsOnTarget = ((FileChk)customizedObject).getTrueIfFileExistsOnTarget();
        notAlreadyButton.setSelected(!trueIfFileExistsOnTarget);
        alreadyButton.setSelected(trueIfFileExistsOnTarget);
    }
    
    /**
     * Turns a ClassNotFoundException into a NoClassDefFoundError that carries the original
     * exception as its cause.
     */
    public static Class class$(String s) throws Throwable{
        
            try{
            
                return Class.forName(s);
            }
            catch(ClassNotFoundException _ex){
            
                NoClassDefFoundError noclassdeffounderror = new NoClassDefFoundError();
                noclassdeffounderror.initCause(_ex);
                throw noclassdeffounderror;
            }
        }
    
    
}
