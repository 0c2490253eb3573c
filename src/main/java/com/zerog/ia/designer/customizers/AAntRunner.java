/*
 * Builds and drives a Swing settings panel for an AntRunner action in the designer. It covers the
 * build script source, an optional build properties file with variable substitution, the default
 * or a named target, an optional indeterminate dialog message and a property list. The constructor
 * creates the widgets, places them on the inherited panel's grid and wires listeners. setup()
 * fetches the action with getAction() and copies its values into the widgets through the refresh
 * methods. User edits flow back through listener callbacks that call setProperty with a property
 * name, old value and new value, or call setters on the AntRunner directly. Most handlers read the
 * cached antRunner field, so setup() must run before the user interacts with the panel.
 */
package com.zerog.ia.designer.customizers;

import com.zerog.common.java.io.InputStreamUtil;
import com.zerog.ia.designer.TaskCustomizer;
import com.zerog.ia.installer.actions.AntRunner;
import com.zerog.util.IAResourceBundle;

import java.awt.Component;
import java.awt.FileDialog;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.io.File;
import java.io.FileInputStream;

import javax.swing.AbstractButton;
import javax.swing.ButtonGroup;
import javax.swing.JDialog;
import javax.swing.ScrollPaneConstants;

import unnamed.ZeroGButton;
import unnamed.ZeroGCheckBox;
import unnamed.ZeroGColors;
import unnamed.ZeroGComponentSupport;
import unnamed.ZeroGDialog;
import unnamed.ZeroGFieldChangeEvent;
import unnamed.ZeroGFieldChangeListener;
import unnamed.ZeroGFileChooser;
import unnamed.ZeroGFonts;
import unnamed.ZeroGFrameUtil;
import unnamed.ZeroGGridBagPanel;
import unnamed.ZeroGLabel;
import unnamed.ZeroGPathUtil;
import unnamed.ZeroGPropertyListEditor;
import unnamed.ZeroGPropertyListListener;
import unnamed.ZeroGRadioButton;
import unnamed.ZeroGScrollTextArea;
import unnamed.ZeroGTextField;

/**
 * Besides its own button listeners, the panel receives text field edits through onFieldChanged and
 * property list edits through onPropertyListChanged.
 */
public class AAntRunner extends ActionDashboard
 implements ZeroGFieldChangeListener, ZeroGPropertyListListener {
  
  /**
   * Extension list passed to the script chooser's addFileFilter in browseScript, so only .xml
   * files are offered.
   */
  private static String [] xmlExt = {".xml"};
  
  private ZeroGLabel buildScriptLabel;
  private ZeroGLabel targetLabel;
  /**
   * Placed in column 1 of the row under the existing-script row, so it lines up with the path
   * fields rather than the radios.
   */
  private ZeroGLabel commandExplanationLabel;

  private ZeroGButton viewScriptButton;
  private ZeroGButton browseScriptButton;  
  private ZeroGButton browsePropertiesButton;  

  private ZeroGTextField resourcePathField;
  private ZeroGTextField existingScriptPathField;
  private ZeroGTextField buildPropertiesField;
  private ZeroGTextField specifiedTargetField;
  
  private ZeroGCheckBox buildPropertiesCheckBox;
  private ZeroGCheckBox substituteVariablesCheckBox;
  private ZeroGRadioButton specifyScriptRadio;
  private ZeroGRadioButton existingScriptRadio;
  private ZeroGRadioButton defaultTargetRadio;
  private ZeroGRadioButton specifiedTargetRadio;  
  /**
   * Public, unlike the other widgets; the checkbox below decides whether this field is enabled.
   */
  public ZeroGTextField indeterminateDialogTextField;
  public ZeroGCheckBox showIndeterminateCheckBox;  
  
  /**
   * The two groups make each radio pair mutually exclusive, so handlers can read a single
   * isSelected() to know the whole pair's state.
   */
  private ButtonGroup scriptTypeGroup;
  private ButtonGroup targetGroup;
    
  private ZeroGPropertyListEditor propertyListEditor;
  
  private PropertyChangeSupport propertyChangeSupport = null;
  /**
   * The action being edited, cached by setup() and, if still null, by onFieldChanged; every
   * refresh method and most handlers dereference it.
   */
  private AntRunner antRunner;
  /**
   * Becomes true the first time setup() finds a TActions parent customizer and is never reset.
   */
  private boolean initialized=false;
  
  /**
   * The order matters: widgets must exist before layoutComponents places them and before
   * addListeners attaches to them, and the install call comes after the panel has all its
   * children.
   */
  public AAntRunner() {
    super(AntRunner.ACTION_TITLE);
    setFont(ZeroGFonts.defaultFont);    
    initComponents();
    layoutComponents();
    addListeners();
    
    ZeroGComponentSupport.install(panel);
  }
  
  /**
   * The same two-label array is handed to all three buttons; the browse buttons show its first
   * label and the view button its second.
   */
  private void initComponents(){
    String [] buttons = {IAResourceBundle.getValue("Designer.Customizer.chooseFile"), IAResourceBundle.getValue("Designer.Customizer.AAntRunner.viewScriptButton")};

    commandExplanationLabel = new ZeroGLabel(IAResourceBundle.getValue("Designer.Customizer.AAntRunner.commandExplanation"));
    buildScriptLabel = new ZeroGLabel(IAResourceBundle.getValue("Designer.Customizer.AAntRunner.aNTBuildScript"));
    
    specifyScriptRadio = new ZeroGRadioButton(IAResourceBundle.getValue("Designer.Customizer.AAntRunner.specifyBuildScript"), false);
    existingScriptRadio = new ZeroGRadioButton(IAResourceBundle.getValue("Designer.Customizer.AAntRunner.useExistingScript"), false);
    
    browseScriptButton = new ZeroGButton(buttons[0], buttons);
    viewScriptButton = new ZeroGButton(buttons[1], buttons);
    
    resourcePathField = new ZeroGTextField();
    existingScriptPathField = new ZeroGTextField();
    
    buildPropertiesCheckBox = new ZeroGCheckBox(IAResourceBundle.getValue("Designer.Customizer.AAntRunner.specifyBuildProperties"),false);
    buildPropertiesField = new ZeroGTextField();
    browsePropertiesButton = new ZeroGButton(buttons[0], buttons);
    
    substituteVariablesCheckBox = new ZeroGCheckBox(IAResourceBundle.getValue("Designer.Customizer.AAntRunner.subIAVariables"), false);

    targetLabel = new ZeroGLabel(IAResourceBundle.getValue("Designer.Customizer.AAntRunner.aNTTarget"));

    defaultTargetRadio = new ZeroGRadioButton(IAResourceBundle.getValue("Designer.Customizer.AAntRunner.useDefaultTarget"), false);
    specifiedTargetRadio = new ZeroGRadioButton(IAResourceBundle.getValue("Designer.Customizer.AAntRunner.useSpecifiedTarge"), false);
    specifiedTargetField = new ZeroGTextField();
    
    indeterminateDialogTextField = new ZeroGTextField();
    showIndeterminateCheckBox = new ZeroGCheckBox(IAResourceBundle.getValue("Designer.Customizer.AAntRunner.showIndeterminate"));    
    propertyListEditor = new ZeroGPropertyListEditor();

    // Radios start unselected and only get a selection when setup() calls the refresh methods.
    scriptTypeGroup = new ButtonGroup();
    scriptTypeGroup.add(specifyScriptRadio);
    scriptTypeGroup.add(existingScriptRadio);
    
    targetGroup = new ButtonGroup();
    targetGroup.add(defaultTargetRadio);
    targetGroup.add(specifiedTargetRadio);
  }

  /**
   * Builds two helper sub-panels, then fills the inherited panel row by row with y as the row
   * counter: 0 heading, 1 specify radio with path and buttons, 2 existing radio with path, 3
   * explanation, 4 properties checkbox with field and browse, 5 substitute checkbox, 6 target row,
   * 7 indeterminate row, 8 property list editor.
   */
  private void layoutComponents() {  
    ZeroGGridBagPanel scriptPanelPnlBPath = new ZeroGGridBagPanel();
    // Only the path field has weightx 1, so it absorbs extra width while the two buttons keep
    // their natural size.
    scriptPanelPnlBPath.addComponent(resourcePathField, 0, 0, 1, 1, GridBagConstraints.HORIZONTAL, new Insets(0,0,0,0), GridBagConstraints.WEST, 1D, 0D);
    scriptPanelPnlBPath.addComponent(browseScriptButton, 1, 0, 1, 1, GridBagConstraints.NONE, new Insets(0,5,0,0), GridBagConstraints.WEST, 0D, 0D);
    scriptPanelPnlBPath.addComponent(viewScriptButton, 2, 0, GridBagConstraints.REMAINDER, 1, GridBagConstraints.NONE, new Insets(0,5,0,0), GridBagConstraints.WEST, 0D, 0D);

    ZeroGGridBagPanel ruleDependenciesPanel = new ZeroGGridBagPanel();
    ruleDependenciesPanel.addComponent(targetLabel, 0, 0, 1, 1, GridBagConstraints.NONE, new Insets(0,0,0,20), GridBagConstraints.WEST, 0D, 0D);
    ruleDependenciesPanel.addComponent(defaultTargetRadio, 1, 0, 1, 1, GridBagConstraints.NONE, new Insets(0,0,0,0), GridBagConstraints.WEST, 0D, 0D);
    ruleDependenciesPanel.addComponent(specifiedTargetRadio, 2, 0, 1, 1, GridBagConstraints.NONE, new Insets(0,20,0,0), GridBagConstraints.WEST, 0D, 0D);
    // The specified target field takes the rest of the target row with weight 1, so the label and
    // radios stay compact on the left.
    ruleDependenciesPanel.addComponent(specifiedTargetField, 3, 0, GridBagConstraints.REMAINDER, 1, GridBagConstraints.HORIZONTAL, new Insets(0,5,0,0), GridBagConstraints.WEST, 1D, 0D);
    
    int y = 0;
    panel.addComponent(buildScriptLabel,0, y, GridBagConstraints.REMAINDER,1, GridBagConstraints.HORIZONTAL,new Insets(0,10,0,10), GridBagConstraints.WEST, 1D,0D);
    y++;
    panel.addComponent(specifyScriptRadio,    0, y, 1,1, GridBagConstraints.NONE,new Insets(3,30, 0, 0), GridBagConstraints.WEST, 0D, 0D);
    panel.addComponent(scriptPanelPnlBPath,   1, y, GridBagConstraints.REMAINDER, 1, GridBagConstraints.HORIZONTAL, new Insets(3,5, 0,10), GridBagConstraints.WEST, 1D, 0D);
    y++;
    panel.addComponent(existingScriptRadio,   0, y, 1,1, GridBagConstraints.NONE				, new Insets(5,30, 0, 0), GridBagConstraints.WEST, 0D, 0D);
    panel.addComponent(existingScriptPathField, 1, y, GridBagConstraints.REMAINDER, 1, GridBagConstraints.HORIZONTAL, new Insets(5,5, 0,10), GridBagConstraints.WEST, 1D, 0D);
   
    y++;
    panel.addComponent(commandExplanationLabel,   1, y, GridBagConstraints.REMAINDER,1, GridBagConstraints.HORIZONTAL, new Insets(0,5, 0,10), GridBagConstraints.WEST, 1D,0D);
    y++;
    panel.addComponent(buildPropertiesCheckBox,    0, y, 1,1, GridBagConstraints.NONE,new Insets(5,10, 0, 0), GridBagConstraints.WEST, 0D, 0D);
    // The properties field spans columns 1 and 2, leaving column 3 onward for the browse button.
    panel.addComponent(buildPropertiesField, 1, y, 2,1, GridBagConstraints.HORIZONTAL, new Insets(5,5, 0,0), GridBagConstraints.WEST, 1D, 0D);
    panel.addComponent(browsePropertiesButton, 3,y,GridBagConstraints.REMAINDER,1, GridBagConstraints.HORIZONTAL, new Insets(5,5, 0,10), GridBagConstraints.WEST, 0D,0D);
    y++;

    panel.addComponent(substituteVariablesCheckBox,    0, y, GridBagConstraints.REMAINDER,1, GridBagConstraints.HORIZONTAL, new Insets(3, 30, 0, 10), GridBagConstraints.WEST, 1D, 0D);

    y++;
    panel.addComponent(ruleDependenciesPanel,0, y, GridBagConstraints.REMAINDER,1, GridBagConstraints.HORIZONTAL,new Insets(3,10, 0,10), GridBagConstraints.WEST, 1D,0D);
    
    y++;
    panel.addComponent(showIndeterminateCheckBox, 0, y, 1,1,GridBagConstraints.NONE, new Insets(5,10,0,20), GridBagConstraints.WEST,0D,0D);
    panel.addComponent(indeterminateDialogTextField, 1, y, GridBagConstraints.REMAINDER, 1, GridBagConstraints.HORIZONTAL, new Insets(5,5,0,10), GridBagConstraints.WEST,1D, 0D);
    
    y++;
    // REMAINDER in both directions with BOTH fill and weighty 1 lets the property list editor take
    // all leftover vertical space.
    panel.addComponent(propertyListEditor,0, y, GridBagConstraints.REMAINDER, GridBagConstraints.REMAINDER, GridBagConstraints.BOTH, new Insets(0,10,5,10), GridBagConstraints.WEST, 1D, 1D);
    
  } // end layoutComponents()

  /**
   * Button and radio listeners call a public static helper with AAntRunner.this, which forwards to
   * a private handler. Each radio pair shares one listener, so clicking either radio reruns the
   * same handler, which reads the current selection.
   */
  private void addListeners() {
    // Only the editable text fields register for field changes; the resource path and build
    // properties fields are kept non-editable and change only through the choosers.
    existingScriptPathField.addFieldChangeListener(this); 
    viewScriptButton.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent ev) {
        AAntRunner.openScriptPreview(AAntRunner.this);
      }
    });
    
        substituteVariablesCheckBox.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent ev) {
        AAntRunner.toggleSubstitute(AAntRunner.this);
      }
    });
      
    ActionListener targetToggleAL = new ActionListener() {
      public void actionPerformed(ActionEvent ev) {
        AAntRunner.toggleDefaultTarget(AAntRunner.this);
      }
    };
    
    defaultTargetRadio.addActionListener(targetToggleAL);
    specifiedTargetRadio.addActionListener(targetToggleAL);       

    specifiedTargetField.addFieldChangeListener(this);

    propertyListEditor.addListener(this);
    
    browseScriptButton.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent ev) {
        AAntRunner.browseScriptFile(AAntRunner.this);
      }
    });

    ActionListener scriptRadioChangedAL = new ActionListener() {
      public void actionPerformed(ActionEvent ev) {
        AAntRunner.scriptTypeChanged(AAntRunner.this);
      }
    };

    specifyScriptRadio.addActionListener(scriptRadioChangedAL);
    existingScriptRadio.addActionListener(scriptRadioChangedAL);
    buildPropertiesCheckBox.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent ev) {
        AAntRunner.buildPropertiesToggled(AAntRunner.this);
      }
    });
    browsePropertiesButton.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent ev) {
        AAntRunner.browsePropertiesFile(AAntRunner.this);
      }
    });
    
    indeterminateDialogTextField.addFieldChangeListener(this);
    
    // Unlike the other controls, this writes straight to the AntRunner setter rather than through
    // setProperty, and it enables the message field only while the box is checked.
    showIndeterminateCheckBox.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent ev) {
        AAntRunner.getAntRunner(AAntRunner.this).setShowIndeterminateDialog(showIndeterminateCheckBox.isSelected());
        indeterminateDialogTextField.setEnabled(showIndeterminateCheckBox.isSelected());
      }
    });    
  }

  /**
   * Copies the action's state into every widget; all refresh methods run on each call. The
   * invalidate, validate and repaint step runs once at most: refreshing is true only while
   * initialized is still false, and initialized flips only when the parent customizer is a
   * TActions. With any other parent the step is skipped and initialized stays false.
   */
  public void setup() {
    antRunner=(AntRunner)getAction();
    boolean refreshing;
    if (!initialized) {
        refreshing = true;
    } else refreshing = false;
    
    if (initialized || (TaskCustomizer.getParentCustomizer(this) instanceof TActions)) {
        
      initialized=true;
      
      if (refreshing) {
        invalidate();
        validate();
        repaint();
      }
    }
    // The script paths are refreshed first; that method also sets the script radios, which
    // refreshScriptFields relies on.
    refreshScriptPaths();
    refreshBuildProperties();
    refreshTargetFields();
    refreshSubstitute();    
    refreshIndeterminate();        
    refreshPropertyList();
  }

  /**
   * Dispatches on the event source. The target and existing-script fields pass null as the old
   * value, while the dialog text field passes the value currently stored on the AntRunner. The
   * foreground is reset to text color because the refresh methods may have painted the field in
   * placeholder color.
   */
  public void onFieldChanged(ZeroGFieldChangeEvent ve){
    Component source=(Component)ve.getSource();
    if (antRunner == null) {
        antRunner=(AntRunner)getAction();
    }
    if (source == specifiedTargetField) {
      setProperty(super.action,"specifiedTarget",null,specifiedTargetField.getText());
      specifiedTargetField.setForeground(ZeroGColors.getTextColor());
    }else if (source == existingScriptPathField) {
      setProperty(super.action,"existingBuildScriptPath",null,existingScriptPathField.getText());
      existingScriptPathField.setForeground(ZeroGColors.getTextColor());      
      // Only the existing script path change triggers a tree refresh here; the target and message
      // edits do not.
      refreshTree();
    }
    else if (source == indeterminateDialogTextField) {
      setProperty(antRunner,"indeterminateDialogText",antRunner.getIndeterminateDialogText(),indeterminateDialogTextField.getText());      
    }
  }
  
  /**
   * The editor's whole list is read back as one string from getDependencies and stored as
   * propertyList with a null old value.
   */
  public void onPropertyListChanged(ZeroGPropertyListEditor propertyListEditor){
    String newValue=propertyListEditor.getDependencies();
    String oldValue = null;
    setProperty(antRunner,"propertyList",oldValue,newValue);
  }

  /**
   * Maps the radio choice to a numeric file type: specify gives 0, existing gives 1. For example,
   * clicking the existing radio makes resource false, so 1 is stored; refreshScriptPaths reads 0
   * back as the specify choice. refreshScriptFields runs first because it depends only on the
   * radios and stored paths, not on the stored type.
   */
  private void onScriptTypeChanged() {
    boolean resource = specifyScriptRadio.isSelected();
    refreshScriptFields();
    Integer newValue = new Integer(!resource ? 1 : 0);
    setProperty(getAction(),"buildScriptFileType",null,newValue);
    refreshTree();
  }
  
  /**
   * Enabling the properties field still leaves it non-editable, so its text can change only
   * through the browse button. Its color follows the stored path alone: an empty path gives
   * placeholder color even if a name is stored.
   */
  private void onBuildPropertiesToggled() {
    boolean checked = buildPropertiesCheckBox.isSelected();
    Boolean newValue = new Boolean(checked);
    
    setProperty(getAction(),"useBuildProperties",null,newValue);
    browsePropertiesButton.setEnabled(checked);
    buildPropertiesField.setEnabled(checked);
    buildPropertiesField.setEditable(false);
    substituteVariablesCheckBox.setEnabled(checked);
    buildPropertiesField.setForeground(antRunner.getBuildPropertiesPath().equals("") ? ZeroGColors.getPlaceholderColor() : ZeroGColors.getTextColor());         
    substituteVariablesCheckBox.setEnabled(checked);
  }
  
  /**
   * The target field is enabled only while the specified radio is selected. When no target is
   * stored, the field is filled with a localized placeholder in placeholder color.
   */
  private void onDefaultTargetToggled(){
    boolean defaultChecked = defaultTargetRadio.isSelected();
    specifiedTargetField.setEnabled(!defaultChecked);
    
    setProperty(getAction(), "useDefaultTarget", null, new Boolean(defaultChecked));
    if (antRunner.getSpecifiedTarget().equals("")) {
      specifiedTargetField.setText(IAResourceBundle.getValue("Designer.Customizer.noDependancySpecified"));
      specifiedTargetField.setForeground(ZeroGColors.getPlaceholderColor());      
    } else {
      specifiedTargetField.setForeground(ZeroGColors.getTextColor());
    }
  }
  
  private void onSubstituteToggled() {
    boolean checked = substituteVariablesCheckBox.isSelected();
    setProperty(getAction(), "substituteIAVariables", null, new Boolean(checked));
  }
  
  /**
   * Offers only .properties files. When getSelectedName returns null, nothing is stored; otherwise
   * path and name are stored as separate properties and refreshBuildProperties redraws the field.
   * release() runs in both cases.
   */
  private void browseBuildProperties(){
    ZeroGFileChooser fCh = new ZeroGFileChooser(IAResourceBundle.getValue("Designer.Customizer.AAntRunner.chooseANTBuildProperties"), FileDialog.LOAD);
    fCh.addFileFilter(".properties", "Properties Files");    
   	fCh.showDialog(ZeroGFrameUtil.getFrame(this));
    String newPath = fCh.getSelectedPath(), newName = fCh.getSelectedName();
    if (newName != null) {  
      setProperty(antRunner,"buildPropertiesPath",null,newPath);
      setProperty(antRunner,"buildPropertiesName",null,newName);
      refreshBuildProperties();
    }
    fCh.release();
  }
  
  /**
   * Same flow as browseBuildProperties but for the script: XML filter, stored as resourcePath and
   * resourceName, then refreshScriptPaths redraws the field and radios.
   */
  private void browseScript() {
    String newPath, newName;
    ZeroGFileChooser fCh = new ZeroGFileChooser(IAResourceBundle.getValue("Designer.Customizer.AAntRunner.chooseXMLANTScript"), FileDialog.LOAD);
    fCh.addFileFilter(xmlExt, IAResourceBundle.getValue("Designer.Customizer.AAntRunner.xmlFiles"));
   	fCh.showDialog(ZeroGFrameUtil.getFrame(this));
    newPath = fCh.getSelectedPath();
    newName = fCh.getSelectedName();
    if (newName != null) {  
      setProperty(antRunner,"resourcePath",null,newPath);
      setProperty(antRunner,"resourceName",null,newName);
      refreshScriptPaths();
    }
    fCh.release();
  }
  
  /**
   * Joins the stored resource path and name, then shows the file's full text read-only in a
   * monospaced scroll area inside a dialog. A missing path or a directory gives the cannot-find
   * message, and a read failure shows the localized message followed by the exception text and a
   * closing ">".
   */
  private void showScriptPreview() {
    String antScriptPath = ZeroGPathUtil.joinPath(antRunner.getResourcePath(), antRunner.getResourceName()); 
    File scriptFile = new File(antScriptPath);
    final ZeroGDialog dlg = new ZeroGDialog
      (ZeroGFrameUtil.getFrame(this), true);
    dlg.setTitle(IAResourceBundle.getValue("Designer.Customizer.AAntRunner.antBuildScriptPreview"));
    dlg.setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
    ZeroGScrollTextArea scriptContentsTA = new ZeroGScrollTextArea();
    scriptContentsTA.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED);
    scriptContentsTA.setFont(new Font("Courier", Font.PLAIN, 12));
    scriptContentsTA.setEditable(false);
    
    if ((!scriptFile.exists()) || (!scriptFile.isFile())) {
      scriptContentsTA.setText(IAResourceBundle.getValue("Designer.Customizer.AAntRunner.cannotFindScript"));
    } else {
      try {
        scriptContentsTA.setText(
          InputStreamUtil.getStringFromStream(new FileInputStream(scriptFile)));
      } catch (Exception e) {
        scriptContentsTA.setText(
          IAResourceBundle.getValue("Designer.Customizer.AAntRunner.unableToPreviewScript") +
          e +
          ">");
        e.printStackTrace();
      }
    }
    AbstractButton button = null;
    // Only an OK button is created; its listener hides and disposes the dialog, matching the
    // DISPOSE_ON_CLOSE setting on the window's close box.
    String [] strings = {IAResourceBundle.getValue("Designer.Customizer.ok"), IAResourceBundle.getValue("Designer.Customizer.cancel")};
    button = new ZeroGButton(IAResourceBundle.getValue("Designer.Customizer.ok"), strings);
    button.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e1) {
        dlg.setVisible(false);
        dlg.dispose();
      }
    });

    ZeroGGridBagPanel dialogLayout = new ZeroGGridBagPanel();
    // A gridwidth of 0 is the value of GridBagConstraints.REMAINDER, so each component spans the
    // full row.
    dialogLayout.addComponent(scriptContentsTA, 0, 0, 0,1, GridBagConstraints.BOTH, new Insets(10, 10, 0,10), GridBagConstraints.WEST, 1D, 1D);
    dialogLayout.addComponent(button, 0, 1, 0,1, GridBagConstraints.NONE, new Insets(10, 10, 10, 10), GridBagConstraints.EAST, 1D, 0D);
    dlg.getContentPane().add(dialogLayout);
    dlg.pack();
    // setSize after pack fixes the window at 640 by 480 whatever the script's length; the scroll
    // area handles overflow.
    dlg.setSize(640, 480);
    dlg.setVisible(true);
  }
  
  /**
   * Path and name are concatenated with no separator added, unlike the script path. For example,
   * "/cfg/" plus "ant.properties" shows "/cfg/ant.properties". An all-blank result shows
   * NO_PROPERTIES_SPECIFIED, and enablement of the checkbox-dependent widgets follows the stored
   * useBuildProperties flag.
   */
  private void refreshBuildProperties(){
      boolean useBuildProperties = antRunner.getUseBuildProperties();
      String buildPropertyPathAndName = antRunner.getBuildPropertiesPath()+antRunner.getBuildPropertiesName();
      if (buildPropertyPathAndName.trim().equals("")) {
          buildPropertyPathAndName=AntRunner.NO_PROPERTIES_SPECIFIED;
          buildPropertiesField.setForeground(ZeroGColors.getPlaceholderColor());
      } else {
          buildPropertiesField.setForeground(ZeroGColors.getTextColor());          
      }
      buildPropertiesField.setText(buildPropertyPathAndName);
      buildPropertiesCheckBox.setSelected(useBuildProperties);
      substituteVariablesCheckBox.setEnabled(useBuildProperties);
      browsePropertiesButton.setEnabled(useBuildProperties);
      buildPropertiesField.setEnabled(useBuildProperties);  
      buildPropertiesField.setEditable(false);
      substituteVariablesCheckBox.setSelected(antRunner.getSubstituteIAVariables());  

      // This later color choice overrides the earlier one and depends on the path alone, matching
      // onBuildPropertiesToggled.
      buildPropertiesField.setForeground(antRunner.getBuildPropertiesPath().equals("") ? ZeroGColors.getPlaceholderColor() : ZeroGColors.getTextColor());         

      substituteVariablesCheckBox.setSelected(antRunner.getSubstituteIAVariables());
      
  } // end refreshBuildProperties()
  
  /**
   * Type 0 selects the specify radio; any other value selects the existing radio.
   * refreshScriptFields runs before the texts are set, so the texts set here replace any it wrote.
   */
  private void refreshScriptPaths() {
    boolean resourceIsScript = antRunner.getBuildScriptFileType() == 0;

    specifyScriptRadio.setSelected(resourceIsScript);
    existingScriptRadio.setSelected(!resourceIsScript);

    refreshScriptFields();
    String resourceString = "";
    // A separator is inserted only when the path lacks a trailing one. For example, "/scripts" and
    // "build.xml" become "/scripts" + File.separator + "build.xml", while "/scripts/" gets no
    // extra separator. A null or blank path leaves the string empty, which leads to the
    // placeholder below.
    if (antRunner.getResourcePath() != null && !"".equals(antRunner.getResourcePath().trim())) {
      resourceString = antRunner.getResourcePath() + 
        (antRunner.getResourcePath().endsWith(File.separator) ? "" : File.separator) +
        antRunner.getResourceName();
    }
    resourcePathField.setEditable(false);
    if (resourceString.trim().equals("")) {
      resourceString = AntRunner.NO_SCRIPT_SPECIFIED;
      resourcePathField.setForeground(ZeroGColors.getPlaceholderColor());
    } else {
      resourcePathField.setForeground(ZeroGColors.getTextColor());
    }
    resourcePathField.setText(resourceString);
    // The stored existing path is trimmed only for the emptiness test; non-blank text is shown
    // exactly as stored.
    String existingScriptString = antRunner.getExistingBuildScriptPath();
    if (existingScriptString.trim().equals("")) {
      existingScriptString = AntRunner.NO_SCRIPT_SPECIFIED;
      existingScriptPathField.setForeground(ZeroGColors.getPlaceholderColor());
    } else {
      existingScriptPathField.setForeground(ZeroGColors.getTextColor());
    }
    existingScriptPathField.setText(existingScriptString);
  } // end refreshScriptPaths()

  /**
   *  Enables the path field that matches the selected script source, shows
   *  placeholder text in empty path fields and enables the script buttons
   *  only when a build script is specified.
   */
  private void refreshScriptFields() {
    // Enablement follows the specify radio alone: the resource path field and both script buttons
    // are on when it is selected, and the existing path field when it is not.
    boolean using = specifyScriptRadio.isSelected();
    resourcePathField.setEnabled(using);
    
    // An empty resource name shows the placeholder even when a path is stored.
    if (antRunner.getResourceName().equals("")) {
      resourcePathField.setForeground(ZeroGColors.getPlaceholderColor());
      resourcePathField.setText(AntRunner.NO_SCRIPT_SPECIFIED);
    } else {
      resourcePathField.setForeground(ZeroGColors.getTextColor());
    }
          

    existingScriptPathField.setEnabled(!using);
    if (antRunner.getExistingBuildScriptPath().equals("")) {
      existingScriptPathField.setForeground(ZeroGColors.getPlaceholderColor());
      existingScriptPathField.setText(AntRunner.NO_SCRIPT_SPECIFIED);      
    } else {
      existingScriptPathField.setForeground(ZeroGColors.getTextColor());        
    }
    
    browseScriptButton.setEnabled(using);
    viewScriptButton.setEnabled(using);
  }

  /**
   *  This method adjusts the field and target radio selections for the target
   *  portion of the customizer.
   */
  private void refreshTargetFields() {
    // The radios mirror the stored useDefaultTarget flag, and the field is enabled only for a
    // specified target.
    boolean defaultTarget = antRunner.getUseDefaultTarget();
    defaultTargetRadio.setSelected(defaultTarget);
    specifiedTargetRadio.setSelected(!defaultTarget);
    specifiedTargetField.setEnabled(!defaultTarget);
    specifiedTargetField.setForeground(antRunner.getSpecifiedTarget().equals("") ? ZeroGColors.getPlaceholderColor() : ZeroGColors.getTextColor());

    // A null target is treated as empty and others are trimmed before display. For example, a
    // target of "  " trims to "", so the placeholder text and color are shown. The color set at
    // the end of the method overrides the one set above.
    String text = antRunner.getSpecifiedTarget();
    if (text == null) 
      text = "";
    else
      text = text.trim();
    
    specifiedTargetField.setText(text.equals("") ? IAResourceBundle.getValue("Designer.Customizer.noTargetSpecified"):text);
    specifiedTargetField.setForeground(text.equals("")?ZeroGColors.getPlaceholderColor(): ZeroGColors.getTextColor());        
  }
  
  /**
   * The message field is enabled exactly when the stored show flag is true, the same rule the
   * checkbox listener applies on clicks.
   */
  private void refreshIndeterminate() {
    showIndeterminateCheckBox.setSelected(antRunner.getShowIndeterminateDialog());
    indeterminateDialogTextField.setText(antRunner.getIndeterminateDialogText());
    indeterminateDialogTextField.setEnabled(antRunner.getShowIndeterminateDialog());
  }
  
  private void refreshPropertyList() {
    propertyListEditor.setDependencies(antRunner.getPropertyList());
  }
  
  private void refreshSubstitute(){
    substituteVariablesCheckBox.setSelected(antRunner.getSubstituteIAVariables());    
  }

  /**
   * Listeners are forwarded only when a PropertyChangeSupport instance exists.
   */
  public void addPropertyChangeListener(PropertyChangeListener l) {
    if (propertyChangeSupport != null)
      propertyChangeSupport.addPropertyChangeListener(l);
  }

  public void removePropertyChangeListener(PropertyChangeListener l) {
    if (propertyChangeSupport != null)
      propertyChangeSupport.removePropertyChangeListener(l);
  }
  
  public void propertyChange(PropertyChangeEvent pce) {

  }

  /**
   * These static helpers let the anonymous listeners in addListeners reach the private handlers.
   * Each one forwards to a single instance method of the given panel.
   */
  public static void openScriptPreview(AAntRunner panel) {
    panel.showScriptPreview();
  }
  
  public static void toggleSubstitute(AAntRunner panel) {
    panel.onSubstituteToggled();
  }
  
  public static void toggleDefaultTarget(AAntRunner panel) {
    panel.onDefaultTargetToggled();
  }

  public static void browseScriptFile(AAntRunner panel) {
    panel.browseScript();
  }
  
  public static void scriptTypeChanged(AAntRunner panel) {
    panel.onScriptTypeChanged();
  }
  
  public static void buildPropertiesToggled(AAntRunner panel) {
    panel.onBuildPropertiesToggled();
  }
  
  public static void browsePropertiesFile(AAntRunner panel) {
    panel.browseBuildProperties();
  }
  
  /**
   * Returns the cached action, which is null until setup() or onFieldChanged has stored it.
   */
  public static AntRunner getAntRunner(AAntRunner panel) {
    return panel.antRunner;
  }

}
