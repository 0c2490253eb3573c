/*
 * Builds a form for the FileFolderPathChk rule. It has a path field, a button that copies the path
 * of the enclosing FileAction, and four tests (exists, file or folder, readable or writeable, in
 * use). Each test has a master checkbox and two options. Every control sends its events to this
 * object, which writes the matching rule property through setProperty. After most changes it calls
 * updateView, which reads every setting back from the rule and resets the selected and enabled
 * state of each control. Construction must create, lay out, then register the components, in that
 * order, and setup fills the form, path included.
 */
package com.zerog.ia.designer.customizers;

import com.zerog.ia.installer.FileAction;
import com.zerog.ia.installer.InstallPiece;
import com.zerog.ia.installer.Rule;
import com.zerog.ia.installer.rules.FileFolderPathChk;
import com.zerog.util.IAResourceBundle;

import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.ButtonGroup;

import unnamed.ZeroGButton;
import unnamed.ZeroGCheckBox;
import unnamed.ZeroGClassInfo;
import unnamed.ZeroGColors;
import unnamed.ZeroGGridBagPanel;
import unnamed.ZeroGLabel;
import unnamed.ZeroGRadioButton;
import unnamed.ZeroGTextChangeEvent;
import unnamed.ZeroGTextChangeListener;
import unnamed.ZeroGTextField;

/**
 * Dashboard for editing the FileFolderPathChk rule.
 */
public class RFileFolderPathChk extends RuleDashboard implements ActionListener, ZeroGTextChangeListener {
    
    public ZeroGLabel fileFolderPathLabel;
    public ZeroGTextField pathField;
    public ZeroGButton thisInstallPathButton;
    
    /**
     * Each test group pairs a master checkbox, which turns the test on, with options that
     * updateView enables only while that test is on.
     */
    public ZeroGCheckBox checkExistsBox;
    public ZeroGRadioButton existsRadio;
    public ZeroGRadioButton doesNotExistRadio;
    public ButtonGroup existsGroup;
    
    public ZeroGCheckBox checkIsFileFolderBox;
    public ZeroGRadioButton isFileRadio;
    public ZeroGRadioButton isFolderRadio;
    public ButtonGroup fileFolderGroup;
    
    private ZeroGCheckBox checkInUseBox;
    private ZeroGRadioButton inUseRadio;
    private ZeroGRadioButton notInUseRadio;
    private ButtonGroup inUseGroup;
    
    public ZeroGCheckBox checkReadWriteBox;
    public ZeroGCheckBox readableBox;
    public ZeroGCheckBox writeableBox;
    
    /**
     * Caches the rule class that class$ loads, so the lookup by name happens only the first time
     * the field is null.
     */
    public static Class folderPathChkClass;
    /**
     * Constructor
     *
     */
    public RFileFolderPathChk() throws Throwable{
        super(ZeroGClassInfo.forClass(folderPathChkClass == null ?
            (folderPathChkClass = class$("com.zerog.ia.installer.rules.FileFolderPathChk")) :
            folderPathChkClass));

        // layoutComponents and registerListeners both use fields that createComponents assigns, so
        // it has to run first.
        createComponents();
        layoutComponents();
        registerListeners();
            
    }
    
    private void createComponents() {
        
        // File/folder path input
        fileFolderPathLabel = new ZeroGLabel(IAResourceBundle.getValue("Designer.Customizer.RFileFolderPathChk.fileFolderPath") );
        pathField = new ZeroGTextField();
        thisInstallPathButton = new ZeroGButton(IAResourceBundle.getValue("Designer.Customizer.RFileFolderPathChk.thisInstallPath"));
        
        // The File/Folder exists checkboxes
        checkExistsBox = new ZeroGCheckBox(IAResourceBundle.getValue("Designer.Customizer.RFileFolderPathChk.installOnlyIfTheFileFolder"));
        existsRadio = new ZeroGRadioButton(IAResourceBundle.getValue("Designer.Customizer.RFileFolderPathChk.a;readtExists"));
        doesNotExistRadio = new ZeroGRadioButton(IAResourceBundle.getValue("Designer.Customizer.RFileFolderPathChk.doesntAlreadyExist"));
        // Each radio pair shares a ButtonGroup, so only one option of the pair can be selected;
        // the readable and writeable boxes are plain checkboxes and can both be on.
        existsGroup = new ButtonGroup();
        existsGroup.add(existsRadio);
        existsGroup.add(doesNotExistRadio);
        
        // The "Is a file/folder" checkboxes
        checkIsFileFolderBox = new ZeroGCheckBox(IAResourceBundle.getValue("Designer.Customizer.RFileFolderPathChk.installOnlyIfFileFoldIsA"));
        isFileRadio = new ZeroGRadioButton(IAResourceBundle.getValue("Designer.Customizer.file"));
        isFolderRadio = new ZeroGRadioButton(IAResourceBundle.getValue("Designer.Customizer.folder"));
        fileFolderGroup = new ButtonGroup();
        fileFolderGroup.add(isFileRadio);
        fileFolderGroup.add(isFolderRadio);
                
        // Readability/writeability checkboxes
        checkReadWriteBox = new ZeroGCheckBox(IAResourceBundle.getValue("Designer.Customizer.RFileFolderPathChk.installOnlyIfTheFFis"));
        readableBox = new ZeroGCheckBox(IAResourceBundle.getValue("Designer.Customizer.RFileFolderPathChk.readable"));
        writeableBox = new ZeroGCheckBox(IAResourceBundle.getValue("Designer.Customizer.RFileFolderPathChk.writeable"));
        
        // In use checkboxes
        checkInUseBox = new ZeroGCheckBox(IAResourceBundle.getValue("Designer.Customizer.RFileFolderPathChk.installOnlyIfTheFFis2"));
        inUseRadio = new ZeroGRadioButton(IAResourceBundle.getValue("Designer.Customizer.RFileFolderPathChk.inUse"));
        notInUseRadio = new ZeroGRadioButton(IAResourceBundle.getValue("Designer.Customizer.RFileFolderPathChk.notInUse"));
        inUseGroup = new ButtonGroup();
        inUseGroup.add(inUseRadio);
        inUseGroup.add(notInUseRadio);
        
    }
    
    private void layoutComponents() {
        
        int y = 0;
        // labelEntryGap sets the top spacing of rows, groupGap sets the side margins of the group
        // panels, and spaceGap separates the items inside a row.
        int labelEntryGap = 5;
        int groupGap = 10;
        int spaceGap = 5;
        
        // Build the File/Folder exists panel
        ZeroGGridBagPanel existsPanel = new ZeroGGridBagPanel();
        // Each group panel is one row: the master checkbox, then its two options. Only the last
        // option has a horizontal weight (1.0), so it takes the spare width and the row stays
        // packed to the left.
        existsPanel.addComponent(checkExistsBox,   0, 0, 1, 1, 0,
                      new Insets(0, 0, 0, 0), GridBagConstraints.WEST, 0, 0);
        existsPanel.addComponent(existsRadio,      1, 0, 1, 1, 0,
                      new Insets(0, spaceGap, 0, 0), GridBagConstraints.WEST, 0, 0);
            existsPanel.addComponent(doesNotExistRadio,   2, 0, 1, 1, 0,
                      new Insets(0, spaceGap, 0, 0), GridBagConstraints.WEST, 1.0, 0);
        
        // Build the "Is a File/Folder" panel
        ZeroGGridBagPanel fileFolderPanel = new ZeroGGridBagPanel();
        fileFolderPanel.addComponent(checkIsFileFolderBox, 0, 0, 1, 1, 0,
                      new Insets(0, 0, 0, 0), GridBagConstraints.WEST, 0, 0);
        fileFolderPanel.addComponent(isFileRadio,      1, 0, 1, 1, 0,
                      new Insets(0, spaceGap, 0, 0), GridBagConstraints.WEST, 0, 0);
        fileFolderPanel.addComponent(isFolderRadio,   2, 0, 1, 1, 0,
                      new Insets(0, spaceGap, 0, 0), GridBagConstraints.WEST, 1.0, 0);
        
        // Build the File/Folder readability/writeability panel
        ZeroGGridBagPanel readWritePanel = new ZeroGGridBagPanel();
        readWritePanel.addComponent(checkReadWriteBox, 0, 0, 1, 1, 0,
                      new Insets(0, 0, 0, 0), GridBagConstraints.WEST, 0, 0);
        readWritePanel.addComponent(readableBox, 1, 0, 1, 1, 0,
                      new Insets(0, spaceGap, 0, 0), GridBagConstraints.WEST, 0, 0);
        readWritePanel.addComponent(writeableBox, 2, 0, 1, 1, 0,
                      new Insets(0, spaceGap, 0, 0), GridBagConstraints.WEST, 1.0, 0);
        
        // Build the In Use panel
        ZeroGGridBagPanel inUsePanel = new ZeroGGridBagPanel();
        inUsePanel.addComponent(checkInUseBox, 0, 0, 1, 1, 0,
                      new Insets(0, 0, 0, 0), GridBagConstraints.WEST, 0, 0);
        inUsePanel.addComponent(inUseRadio, 1, 0, 1, 1, 0,
                      new Insets(0, spaceGap, 0, 0), GridBagConstraints.WEST, 0, 0);
        inUsePanel.addComponent(notInUseRadio, 2, 0, 1, 1, 0,
                      new Insets(0, spaceGap, 0, 0), GridBagConstraints.WEST, 1.0, 0);
        
        // Lay out the input fields
        int x = 0;
        // The path row goes on row 0 of contentPanel, and the group panels go on the rows below
        // it.
        y = 0;
        super.contentPanel.addComponent(fileFolderPathLabel,
                      x, y, 1, 1, 0, new Insets(5, 10, 0, 0), GridBagConstraints.WEST, 0, 0);
        // The text field alone has weight 1, so it stretches with the dialog. The button's width
        // of 0 (REMAINDER) ends the row, with a right margin of 10.
        super.contentPanel.addComponent(pathField,
                      x + 1, y, 1, 1, GridBagConstraints.HORIZONTAL,
                      new Insets(labelEntryGap, 5, 0, 0), GridBagConstraints.WEST, 1, 0);
        super.contentPanel.addComponent(thisInstallPathButton,
                      x + 2, y, 0, 1, 0,
                      new Insets(labelEntryGap, spaceGap, 0, 10), GridBagConstraints.WEST, 0, 0);

        // Now add the panels to the content panel
        y++;
        super.contentPanel.addComponent(existsPanel,        0, y, 0, 1, GridBagConstraints.HORIZONTAL,
                      new Insets(labelEntryGap, groupGap, 0, groupGap),
                      GridBagConstraints.WEST, 1.0, 0);
        y++;
        // A left inset of groupGap * 3 (30) against the exists row's 10 indents the file-or-folder
        // row beneath it, which matches updateView enabling it only inside a positive exists test.
        super.contentPanel.addComponent(fileFolderPanel,   0, y, 0, 1, GridBagConstraints.HORIZONTAL,
                      new Insets(labelEntryGap, groupGap * 3, 0, groupGap),
                      GridBagConstraints.WEST, 1.0, 0);
        y++;
        super.contentPanel.addComponent(readWritePanel,      0, y, 0, 1, GridBagConstraints.HORIZONTAL,
                      new Insets(0, 0, 0, 0),
                      GridBagConstraints.WEST, 1.0, 0);
        y++;
        // The last row is anchored SOUTHWEST; with zero insets it sits flush left, like the
        // read/write row above it.
        super.contentPanel.addComponent(inUsePanel,      0, y, 0, 1, GridBagConstraints.HORIZONTAL,
                      new Insets(0, 0, 0, 0),
                      GridBagConstraints.SOUTHWEST, 1.0, 0);
    }
    
    private void registerListeners() {
                   
        // Every control reports to this object, and actionPerformed and textChanged tell the
        // controls apart by the event source.
        pathField.addTextChangeListener(this);
        thisInstallPathButton.addActionListener(this);
        
        checkExistsBox.addActionListener(this);
        existsRadio.addActionListener(this);
        doesNotExistRadio.addActionListener(this);
        
        checkIsFileFolderBox.addActionListener(this);
        isFileRadio.addActionListener(this);
        isFolderRadio.addActionListener(this);
        
        checkReadWriteBox.addActionListener(this);
        readableBox.addActionListener(this);
        writeableBox.addActionListener(this);
        
        inUseRadio.addActionListener(this);
        notInUseRadio.addActionListener(this);
        checkInUseBox.addActionListener(this);
    
    }
    
    /**
     * Fills all controls, including the path field, from the rule.
     */
    public void setup()
    {
        // Passing true also loads the rule's path into the text field, or the placeholder text
        // when the rule has no path.
        updateView(true);
    }
    
    /**
     * Reads every setting from the rule and sets each control's selected and enabled state. When
     * updatePathField is false the text field is left alone, so event handlers that call with
     * false never replace text the user is editing.
     */
    public void updateView(boolean updatePathField)
    {
        FileFolderPathChk rule = (FileFolderPathChk)customizedObject;
        
        // If we are not in a FileAction, then the "this install path"
        // button must be disabled.
        if (!(rule.getContainer() instanceof FileAction)) {
            thisInstallPathButton.setEnabled(false);
        }
        
        // Set up the testing values.
        boolean checkExists      = rule.getCheckExists();
        boolean checkIsFileFolder = rule.getCheckIsFileFolder();
        boolean checkReadWrite   = rule.getCheckReadWrite();
        boolean checkInUse       = rule.getCheckInUse();
        boolean checkInUseVal    = rule.getChecksInUseNotNotInUse();

        if (updatePathField) {
            String path = rule.getPath();
            // A null path, or one that is blank after trimming (for example "   "), shows the
            // placeholder message in the placeholder colour. Any other path is shown in the normal
            // text colour.
            if (path != null && !path.trim().equals("") ) {
                pathField.setText(rule.getPath());
                pathField.setForeground(ZeroGColors.textColor());
            } else {
                pathField.setText(IAResourceBundle.getValue("Designer.Customizer.RFileFolderPathChk.noFilePathIndicated"));
                pathField.setForeground(ZeroGColors.placeholderTextColor());
            }
        }
        
        // Update the File/Folder exists stuff
        checkExistsBox.setSelected(checkExists);
        existsRadio.setSelected(rule.getExists());
        doesNotExistRadio.setSelected(!rule.getExists());
        existsRadio.setEnabled(checkExists);
        doesNotExistRadio.setEnabled(checkExists);
        
        // Update the "Is a file/folder" stuff
        checkIsFileFolderBox.setSelected(checkIsFileFolder);
        isFileRadio.setSelected(rule.getIsFile());
        isFolderRadio.setSelected(!rule.getIsFile());
        // The type test applies only to a path that is required to exist. With checkExists true
        // but exists false, the master box is disabled. Its radios also need checkIsFileFolder, so
        // all three values must be true for them to be enabled.
        checkIsFileFolderBox.setEnabled(checkExists && rule.getExists());
        isFileRadio.setEnabled(checkExists && checkIsFileFolder && rule.getExists());
        isFolderRadio.setEnabled(checkExists && checkIsFileFolder && rule.getExists());
        
        // Update the readability/writeability stuff
        checkReadWriteBox.setSelected(checkReadWrite);
        readableBox.setSelected(rule.getIsReadable());
        writeableBox.setSelected(rule.getIsWriteable());
        readableBox.setEnabled(checkReadWrite);
        writeableBox.setEnabled(checkReadWrite);
        
        // Update the "checks in use" stuff
        checkInUseBox.setSelected(checkInUse);
        inUseRadio.setSelected(checkInUseVal);
        notInUseRadio.setSelected(!checkInUseVal);
        // checkInUseBox was just set from checkInUse, so this reads the same value as the rule's
        // setting.
        inUseRadio.setEnabled(checkInUseBox.isSelected());
        notInUseRadio.setEnabled(checkInUseBox.isSelected());
    
    }
    
    /**
     * Handle button action events
     * @param event ActionEvent 
     */
    public void actionPerformed(ActionEvent event)
    {
        // Every registered control is a Component, so the cast holds. The branches below compare
        // object identity to find which field fired.
        Component button = (Component)event.getSource();

        // Branches that change a master checkbox or the exists choice call updateView(false),
        // because those values decide which other controls are enabled.
        if ( button == checkExistsBox) {
            setProperty(customizedObject, "checkExists", null, new Boolean(checkExistsBox.isSelected()));
            updateView(false);
        } else if ( button == existsRadio ) {
            setProperty(customizedObject, "exists", null, new Boolean(existsRadio.isSelected()));
            updateView(false);
        } else if ( button == doesNotExistRadio ) {
            // The radios in a pair write the same property with opposite meaning. Selecting
            // doesNotExistRadio writes exists = false, and selecting existsRadio writes exists =
            // true.
            setProperty(customizedObject, "exists", null, new Boolean(!doesNotExistRadio.isSelected()));
            updateView(false);
        } else if ( button == checkIsFileFolderBox ) {
            setProperty(customizedObject, "checkIsFileFolder", null, new Boolean(checkIsFileFolderBox.isSelected()));
            updateView(false);
        } else if ( button == isFileRadio ) {
            // No enabled state depends on isFile, isReadable or isWriteable, so these branches
            // write the property and skip updateView.
            setProperty(customizedObject, "isFile", null, new Boolean(isFileRadio.isSelected()));
        } else if ( button == isFolderRadio ) {
            setProperty(customizedObject, "isFile", null, new Boolean(!isFolderRadio.isSelected()));
        } else if ( button == checkReadWriteBox ) {
            setProperty(customizedObject, "checkReadWrite", null, new Boolean(checkReadWriteBox.isSelected()));
            updateView(false);
        } else if ( button == readableBox ) {
            setProperty(customizedObject, "isReadable", null, new Boolean(readableBox.isSelected()));
        } else if ( button == writeableBox ) {
            setProperty(customizedObject, "isWriteable", null, new Boolean(writeableBox.isSelected()));
        } else if ( button == inUseRadio || button == notInUseRadio) {
            // Both in-use radios share this branch and read only inUseRadio: choosing
            // notInUseRadio clears it, so false is written.
            setProperty(customizedObject, "checksInUseNotNotInUse", null, new Boolean(inUseRadio.isSelected()));
            updateView(false);
        } else if ( button == checkInUseBox ) {
            setProperty(customizedObject, "checkInUse", null, new Boolean(checkInUseBox.isSelected()));
            inUseRadio.setEnabled(checkInUseBox.isSelected());
            notInUseRadio.setEnabled(checkInUseBox.isSelected());
            updateView(false);
        } else if ( button == thisInstallPathButton ) {
            // The path is copied only when the rule sits in a FileAction; otherwise the click does
            // nothing. updateView(true) then shows the new path in the text field.
            FileAction fileAction = null;
            InstallPiece container = ((Rule)customizedObject).getContainer();
            if (container instanceof FileAction) fileAction = (FileAction)container;

            if (fileAction != null) {
                String osPath = fileAction.getClasspath(true);
                setProperty(customizedObject, "path", null, osPath);
                updateView(true);
            }
        }
    }
    
    /**
     * Handle text field changes 
     * @param event ZeroGTextChangeEvent 
     */
    public void textChanged(ZeroGTextChangeEvent event)
    {
        // Each text change writes the field's whole current text as the path and restores the
        // normal colour, replacing the placeholder colour.
        Component pathFieldComponent = (Component)event.getSource();

        if (pathFieldComponent == pathField ) {
            setProperty(customizedObject, "path", null, pathField.getText());
            pathField.setForeground(ZeroGColors.textColor());
        }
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
