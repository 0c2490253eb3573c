package com.zerog.ia.designer.customizers;

import com.zerog.ia.installer.actions.DumpDebugInfo;
import com.zerog.util.IAResourceBundle;

import java.awt.Component;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.util.Arrays;
import java.util.Vector;

import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import unnamed.DesignerLabel;
import unnamed.DesignerList;
import unnamed.DesignerCheckBox;
import unnamed.DesignerFonts;
import unnamed.FieldChangeListener;
import unnamed.DesignerTextField;
import unnamed.DashboardLayout;
import unnamed.FieldChangeEvent;

/**
 * Dashboard for a debug-dump action: picks which modules to output and whether to write to the
 * console, a file, or both.
 */
public class ADumpDebugInfo extends ActionDashboard implements ActionListener, FieldChangeListener, ListSelectionListener{
    private static int smallGap = 10;
    private static int indentWidth = 30;
    private static String selectDataText = IAResourceBundle.getValue("Designer.Customizer.ADumpDebugInfo.selectDataToOutput");
    private static String outputDestinationText = IAResourceBundle.getValue("Designer.Customizer.ADumpDebugInfo.outputDestination");
    private static String consoleOutputText = IAResourceBundle.getValue("Designer.Customizer.ADumpDebugInfo.outputToConsole");
    private static String fileOutputText = IAResourceBundle.getValue("Designer.Customizer.ADumpDebugInfo.outputToFile");
    private static String pathText = IAResourceBundle.getValue("Designer.Customizer.path");
    private static String exampleText = IAResourceBundle.getValue("Designer.Customizer.ADumpDebugInfo.example");
    private static int rowGap = 5;
    /**
     * Localized strings and spacing are read once per class load and shared by every instance.
     */
    private static boolean showAllOutput = true;

    private DumpDebugInfo action = null;

    private PropertyChangeSupport propertyChangeSupport = null;

    /** Vector of names of the modules */
    private Vector moduleNames;

    /** Set true when the module names have been initialized */
    public boolean initialized = false;

    private DesignerList moduleList;
    private DesignerCheckBox consoleCheckBox;
    private DesignerCheckBox fileCheckBox;
    private DesignerTextField outputPathField;
    private DesignerLabel pathLabel,
        exampleLabel,
        outputDestinationLabel,
        selectDataLabel;

    public ADumpDebugInfo() {
        super(DumpDebugInfo.DISPLAY_NAME);
        setFont(DesignerFonts.defaultFont);
        createComponents();
        layoutComponents();
        addListeners();
        DashboardLayout.finishLayout(panel);
    }

    private void createComponents(){
        selectDataLabel = new DesignerLabel(selectDataText);
        moduleList = new DesignerList();
            // Several modules, not necessarily adjacent, can be selected at once.
            moduleList.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
        outputDestinationLabel = new DesignerLabel(outputDestinationText);
        consoleCheckBox = new DesignerCheckBox(consoleOutputText);
        fileCheckBox = new DesignerCheckBox(fileOutputText);
        pathLabel = new DesignerLabel(pathText);
        outputPathField = new DesignerTextField();
        exampleLabel = new DesignerLabel(exampleText);
    }/*createComponents*/

    private void layoutComponents(){
        int row=0;
        panel.addComponent(selectDataLabel, 0, row, 0, 1, 2, new Insets(rowGap, smallGap, 0, smallGap), 17, 1.0, 0.0);
        row++;
        panel.addComponent(moduleList, 0, row, 0, 1, 1, new Insets(0, smallGap, 0, smallGap), 17, 1.0, 1.0);
        row++;
        panel.addComponent(outputDestinationLabel, 0, row, 0, 1, 0, new Insets(smallGap, smallGap, 0, smallGap), 17, 1.0, 0.0);
        row++;
        panel.addComponent(consoleCheckBox, 0, row, 0, 1, 0, new Insets(rowGap, indentWidth, 0, smallGap), 17, 1.0, 0.0);
        row++;
        panel.addComponent(fileCheckBox, 0, row, 0, 1, 0, new Insets(rowGap, indentWidth, 0, smallGap), 17, 1.0, 0.0);
        row++;
        // The extra 20 pixels indent the path row past the check boxes above it, showing that it
        // belongs to the file option.
        panel.addComponent(pathLabel, 0, row, 1, 1, 0, new Insets(rowGap, indentWidth + 20, 0, 0), 17, 0, 0);
        panel.addComponent(outputPathField, 1, row, 0, 1, 2, new Insets(rowGap, rowGap, 0,smallGap ), 17, 1.0, 0.0);
        row++;
        panel.addComponent(exampleLabel, 1, row, 0, 0, 0, new Insets(-1, rowGap, smallGap , smallGap), 18, 1.0, 0.0);
    }/*layoutComponents*/

    /**
     * Get the action to display
     */
    public void setObject(Object object) {
        // Get the action
        action = (DumpDebugInfo) object;

        // Initialize the module names and the corresponding list entries, and again whenever
        // the action needs a different module set
        Vector names;
        // Actions in pre-install, post-install or uninstall phases get their own module set;
        // the rest get the main one.
        if (action.getInstaller().isThisActionPresentInPrePostOrUninstallPhase(action)) {
            names = action.getPrePostUninstallModuleNames();
        } else {
            names = action.getModuleNames();
        }
        if (!initialized || !names.equals(moduleNames)) {
            // Kept false while the list is rebuilt, so selection events from it are ignored.
            initialized = false;
            moduleList.removeAllItems();
            moduleNames = names;

            for (int i = 0; i < moduleNames.size(); i++) {
                // Each list entry is a localized label, while moduleNames keeps the raw IDs at the
                // same index, so list indices map directly to IDs.
                moduleList.addItem(IAResourceBundle.getValue(DumpDebugInfo.MODULE_KEY_PREFIX + ((String) moduleNames.elementAt(i))));
            }/*loop*/

            initialized = true;
        }/*if*/

        // The list must be filled before the superclass call, because setup reads moduleNames and
        // the list item count.
        super.setObject(object);

    }/*setObject*/

    /** Adds listeners to the list, the check boxes and the text field */
    private void addListeners(){
        moduleList.addListSelectionListener((ListSelectionListener) this);
        consoleCheckBox.addActionListener(this);
        fileCheckBox.addActionListener(this);
        outputPathField.addFieldChangeListener(this);
    }/*addListeners*/

    /** Sets up the components in the panel according to the selected action */
    public void setup(){

        consoleCheckBox.setSelected(action.getPrintingToConsole());
        fileCheckBox.setSelected(action.getPrintingToFile());
        outputPathField.setText(action.getOutputPath());

        // The path field, its label and the example are only usable while file output is checked.
        setOutputFieldsEnabled(fileCheckBox.isSelected());

        // Number of modules in the list
        int len = moduleList.getItemCount();

        // Get the vector of selected modules
        Vector selected = action.getSelectedModulesVector();
        // Sized to the number of stored selections; only the filled part is used below.
        int[] selection = new int[selected.size()];

        int count = 0; // number of selected modules
        // Index i matches moduleNames, so a stored ID selects the list row with the same index.
        for (int i = 0; i < len; i++) {
            // Check if this module is selected
            if (selected.contains(moduleNames.elementAt(i))) {
                // Select the list element
                selection[count++] = i;
            }
        }/*loop*/

        for (int i=0; i<selected.size(); i++){
        }/*loop*/
        moduleList.setSelectedIndices(Arrays.copyOf(selection, count));

    }/*setup*/

    /** Enables or disables the output path components */
    public void setOutputFieldsEnabled(boolean state){
        outputPathField.setEnabled(state);
        pathLabel.setEnabled(state);
        exampleLabel.setEnabled(state);
    }/*setOutputFieldsEnabled*/

    public void fieldChanged(FieldChangeEvent e) {
        Component source = (Component)e.getSource();
        if (source == outputPathField){
            doSetProperty(action, "outputPath", null, outputPathField.getText());
        }
    }/*fieldChanged*/

    public void valueChanged(ListSelectionEvent e){
        Component source = (Component)e.getSource();
        if (source == moduleList && initialized){
            // Every selection change replaces the whole stored set with the current selection,
            // converted from list indices back to module IDs.
            int[] ints = moduleList.getSelectedIndices();

            String[] moduleID = new String[ints.length];

            for (int i=0; i<ints.length; i++){
                moduleID[i] = (String)moduleNames.elementAt(ints[i]);
            }/*loop*/

            doSetProperty(action, "selectedModulesVector", null, toVector(moduleID));

        }/*if*/
    }/*valueChanged*/

    /**
     * Handles the check boxes and the output path field; each change is passed
     * on with a doSetProperty() call, using a Boolean object for the check boxes
     */
    public void actionPerformed(ActionEvent e) {
        Component source = (Component)e.getSource();

        // Checks for the path field as a fallback; its edits normally reach the action through
        // fieldChanged.
        if (source == outputPathField){
            doSetProperty(action, "outputPath", null, outputPathField.getText());
        } else if (source == consoleCheckBox){
            doSetProperty(action, "printingToConsole", null, new Boolean(consoleCheckBox.isSelected()));
        } else if (source == fileCheckBox){
            doSetProperty(action, "printingToFile", null, new Boolean(fileCheckBox.isSelected()));
            // Toggling file output enables or disables the path inputs at the same time.
            setOutputFieldsEnabled(fileCheckBox.isSelected());
        }/*if*/

    }/*actionPerformed*/

    //---------------------------------------------------------------
    //
    //  PropertyChangeSupport stuff for notifying Modifier objects about property changes.
    //
    //---------------------------------------------------------------
    public void addPropertyChangeListener(PropertyChangeListener listener){
        // propertyChangeSupport is never assigned, so registering a listener has no effect while
        // it stays null.
        if (propertyChangeSupport!=null) {
            propertyChangeSupport.addPropertyChangeListener(listener);
        }/*if*/
    }/*addPropertyChangeListener*/

    public void removePropertyChangeListener(PropertyChangeListener listener){
        if (propertyChangeSupport!=null) {
            propertyChangeSupport.removePropertyChangeListener(listener);
        }/*if*/
    }/*removePropertyChangeListener*/

    public void propertyChange(PropertyChangeEvent event){
    }/*propertyChange*/

    /** Converts a String[] array to a Vector */
    private Vector toVector(String[] strings){
        // Keeps the array order; an empty array gives an empty Vector.
        Vector vec = new Vector();
        for (int i=0; i<strings.length; i++){
            vec.addElement(strings[i]);
        }/*loop*/
        return vec;
    }/*toVector*/

}/*ADumpDebugInfo*/
