/*
 * Builds the editor for a DeployJEEArchiveAction as two tabs, general settings and optional
 * deployment-plan settings, and acts as the view that DeployJEEArchiveController drives. The
 * constructor lays out fields and wires listeners, but the controller exists only after setup,
 * which also loads the action's values through refreshView. Each user event goes straight to a
 * controller method, and the controller calls back into the show, set and clear methods here to
 * switch modes and display values. Layout rests on one shared GridBagConstraints that the add
 * helpers change and then restore.
 */
package com.zerog.ia.designer.jee;

import com.zerog.ia.designer.customizers.ActionDashboard;
import com.zerog.ia.installer.jee.DeployJEEArchiveAction;
import com.zerog.util.IAResourceBundle;

import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.ButtonGroup;
import javax.swing.JPanel;

import unnamed.CheckBox;
import unnamed.Colors;
import unnamed.FormPanel;
import unnamed.PanelStyler;
import unnamed.PushButton;
import unnamed.RadioButton;
import unnamed.TabbedPanel;
import unnamed.TextChangeEvent;
import unnamed.TextChangeListener;
import unnamed.TextField;
import unnamed.TextLabel;

public class DeployJEEArchiveDashboard extends ActionDashboard implements DeployJEEArchiveView {
    /**
     * Assigned in setup, but the listeners from addListeners use it, so no event may arrive before
     * setup runs.
     */
    private DeployJEEArchiveController controller;

    /**
     * Shared by every add helper across both tab panels. gridy counts rows and keeps rising from
     * the general tab into the optional tab. After each use the helpers reset gridwidth to 1, fill
     * to VERTICAL and the weights to 0.
     */
    private GridBagConstraints constraints;
    
    private TabbedPanel tabbedPane = new TabbedPanel();
    private FormPanel optionalPanel = new FormPanel();
    private TextField planPathField = new TextField();
    private PushButton planBrowseButton = new PushButton(getString("browse"));
    private FormPanel generalPanel = new FormPanel();

    private TextLabel displayNameLabel = new TextLabel(getString("displayName"));
    private TextField displayNameField = new TextField();
    
    private TextLabel sourceLabel = new TextLabel(getString("source"));
    private ButtonGroup sourceGroup = new ButtonGroup();
    private RadioButton sourcePathRadio = new RadioButton(getString("sourcePath"));
    private TextField sourcePathField = new TextField();
    private PushButton sourceBrowseButton = new PushButton(getString("browse"));
    private RadioButton existingPathRadio = new RadioButton(getString("existingPath"));
    private TextField existingPathField = new TextField();
    
    private CheckBox undeployCheckBox = new CheckBox(getString("undeployOnUninstall"));
    
    private TextLabel deploymentPlanLabel = new TextLabel(getString("deploymentPlan"));
    private ButtonGroup planGroup = new ButtonGroup();
    private RadioButton planPathRadio = new RadioButton(getString("sourcePath"));
    private RadioButton existingPlanRadio = new RadioButton(getString("existingPath"));
    private TextField existingPlanField = new TextField();

    public DeployJEEArchiveDashboard() {
        super(com.zerog.ia.installer.jee.DeployJEEArchiveAction.ACTION_NAME);

        configureButtonGroups();
        layoutPanels();
        addListeners();

        PanelStyler.applyStyle(panel);
    }

    private void configureButtonGroups() {
        sourceGroup.add(sourcePathRadio);
        sourceGroup.add(existingPathRadio);
        planGroup.add(planPathRadio);
        planGroup.add(existingPlanRadio);

        // All four path fields start disabled and read-only; the show...Mode methods later enable
        // the pair for the active mode.
        sourcePathField.setEditable(false);
        sourcePathField.setEnabled(false);
        existingPathField.setEditable(false);
        existingPathField.setEnabled(false);
        planPathField.setEditable(false);
        planPathField.setEnabled(false);
        existingPlanField.setEditable(false);
        existingPlanField.setEnabled(false);
    }

    private void layoutPanels() {
        // Initialize layout
        initMainLayout(0, 3);
        
        // General panel
        addSpacingRow(5, 0, generalPanel);
        // Each addSpacingRow starts a new row, and components added before the next one share that
        // row from left to right.
        addComponent(displayNameLabel, generalPanel);
        addEndOfRow(displayNameField, generalPanel);
        
        addSpacingRow(5, 0, generalPanel);
        addComponent(sourceLabel, generalPanel);
        addSpacingRow(5, 0, generalPanel);
        // Source-path row: the radio is indented 30 pixels with 5 on its right, then a field that
        // takes the spare width, then the browse button.
        addComponentWithInsets(sourcePathRadio, 30, 5, generalPanel);
        addWeightedComponent(sourcePathField, generalPanel);
        addComponentWithInsets(sourceBrowseButton, 5, 0, generalPanel);
        addSpacingRow(5, 0, generalPanel);
        addComponentWithInsets(existingPathRadio, 30, 5, generalPanel);
        addEndOfRow(existingPathField, generalPanel);

        addSpacingRow(5, 0, generalPanel);
        addComponent(undeployCheckBox, generalPanel);
        
        // A filler row with vertical weight keeps the rows above at the top of the tab.
        addSpacer(generalPanel);
        
        // Optional panel
        addSpacingRow(5, 0, optionalPanel);
        addComponent(deploymentPlanLabel, optionalPanel);
        addSpacingRow(5, 0, optionalPanel);
        addComponentWithInsets(planPathRadio, 30, 5, optionalPanel);
        addWeightedComponent(planPathField, optionalPanel);
        addComponentWithInsets(planBrowseButton, 5, 0, optionalPanel);
        // addSpacingRow uses only the shared constraints, so this still starts the next
        // optional-tab row.
        addSpacingRow(5, 0, generalPanel);
        addComponentWithInsets(existingPlanRadio, 30, 5, optionalPanel);
        addEndOfRow(existingPlanField, optionalPanel);
        
        addSpacingRow(5, 0, optionalPanel);
        
        addSpacer(optionalPanel);
    }

    private void initMainLayout(int topInset, int bottomInset) {
        // Init main layout/panel
        remove(panel);

        addToGrid(panel, 0, 0, GridBagConstraints.REMAINDER, GridBagConstraints.REMAINDER, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), GridBagConstraints.CENTER, 1.0, 1.0);
        
        panel.setLayout(new GridBagLayout());
        panel.addToGrid(tabbedPane, 0, 0, GridBagConstraints.REMAINDER, GridBagConstraints.REMAINDER, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), GridBagConstraints.CENTER, 1.0, 1.0);

        generalPanel.setLayout(new GridBagLayout());
        generalPanel.setBackground(panel.getBackground());
        generalPanel.setFont(panel.getFont());

        optionalPanel.setLayout(new GridBagLayout());
        optionalPanel.setBackground(panel.getBackground());
        optionalPanel.setFont(panel.getFont());
        
        tabbedPane.setBackground(panel.getBackground());
        tabbedPane.setFont(panel.getFont());
        
        tabbedPane.addTab(getString("generalSettings"), generalPanel);
        tabbedPane.addTab(getString("optionalSettings"), optionalPanel);
        
        constraints = new GridBagConstraints();
        constraints.gridy = 0;
        constraints.anchor = GridBagConstraints.WEST;
        constraints.fill = GridBagConstraints.VERTICAL;
        // These top and bottom insets last only until the first addSpacingRow replaces them.
        // initMainLayout(0, 3) sets (0, 0, 3, 0), and the first addSpacingRow(5, 0) turns that
        // into (5, 0, 0, 0) at gridy 1.
        constraints.insets = new Insets(topInset, 0, bottomInset, 0);

        return;
    }
    
    private void addComponent(Component component, FormPanel panel) {
        addComponentWithInsets(component, 5, 0, panel);
    }
    
    private void addComponentWithInsets(Component component, int left, int right, FormPanel panel) {
        // Keeps the row's top and bottom insets and replaces only left and right.
        constraints.insets = new Insets(constraints.insets.top, left, constraints.insets.bottom, right);
        panel.add(component, constraints);
    }

    private void addFillComponent(Component component, FormPanel panel) {
        addFillComponentWithInsets(component, 5, 0, panel);
    }
    
    private void addFillComponentWithInsets(Component component, int left, int right, FormPanel panel) {
        // Fill is switched to BOTH for this one component and then set back to VERTICAL.
        constraints.fill = GridBagConstraints.BOTH;
        addComponentWithInsets(component, left, right, panel);
        constraints.fill = GridBagConstraints.VERTICAL;
    }

    private void addEndOfRow(Component component, FormPanel panel) {
        // Takes the rest of the row; gridwidth returns to 1 so the next row starts with single
        // cells.
        constraints.gridwidth = GridBagConstraints.REMAINDER;
        addFillComponent(component, panel);
        constraints.gridwidth = 1;
    }

    private void addWeightedComponent(Component component, FormPanel panel) {
        // Weight 1 lets this field take the row's spare width; it returns to 0 so later cells keep
        // their preferred width.
        constraints.weightx = 1;
        addFillComponent(component, panel);
        constraints.weightx = 0;
    }

    private void addFinalComponent(Component component, FormPanel panel) {
        // Spans the rest of the row and takes spare space in both directions, then every changed
        // constraint is restored.
        constraints.gridwidth = GridBagConstraints.REMAINDER;
        constraints.fill = GridBagConstraints.BOTH;
        constraints.weightx = 1;
        constraints.weighty = 1;
        addComponent(component, panel);
        constraints.gridwidth = 1;
        constraints.fill = GridBagConstraints.VERTICAL;
        constraints.weightx = 0;
        constraints.weighty = 0;
    }

    private void addSpacingRow(int top, int bottom, FormPanel panel) {
        // The panel argument is not used. Only gridy and the top and bottom insets change; left
        // and right are kept.
        constraints.gridy++;
        constraints.insets = new Insets(top, constraints.insets.left, bottom, constraints.insets.right);
    }

    private void addSpacer(FormPanel panel) {
        addSpacingRow(0, 0, panel);
        addFinalComponent(createSpacerPanel(), panel);
    }

    private Component createSpacerPanel() {
        JPanel spacerPanel = new JPanel();
        // Uses the dashboard's background so the filler does not show as a separate block.
        spacerPanel.setBackground(getBackground());

        return spacerPanel;
    }

    private void addListeners() {
        existingPathField.addChangeListener(new TextChangeListener() {
            // Each text change goes to the controller, which also fires a property change and
            // refreshes the tree.
            public void onChange(TextChangeEvent event) {
                controller.setExistingPath(existingPathField.getText());
            }
        });

        sourcePathRadio.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent event) {
                // 0 selects the browsed-archive mode and 1 the existing-path mode, the same values
                // the controller compares against.
                controller.setSourceType(0);
            }
        });
        
        existingPathRadio.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent event) {
                controller.setSourceType(1);
            }
        });
        
        sourceBrowseButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent event) {
                controller.chooseSourceArchive();
            }
        });
        
        undeployCheckBox.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent event) {
                controller.toggleUndeployOnUninstall();
            }
        });
        
        existingPlanField.addChangeListener(new TextChangeListener() {
            public void onChange(TextChangeEvent event) {
                controller.setExistingPlanPath(existingPlanField.getText());
            }
        });
        
        planPathRadio.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent event) {
                controller.setPlanType(0);
            }
        });
        
        existingPlanRadio.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent event) {
                controller.setPlanType(1);
            }
        });
        
        planBrowseButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent event) {
                controller.choosePlanArchive();
            }
        });
        
        displayNameField.addChangeListener(new TextChangeListener() {
            public void onChange(TextChangeEvent event) {
                controller.setDisplayName(displayNameField.getText());
            }
        });
    }

    @Override
    public void setup() {
        // The controller is created here from the edited action, and refreshView then fills every
        // field from that action.
        controller = new DeployJEEArchiveController(getAction(), this);
        controller.refreshView();
    }
    
    public DeployJEEArchiveAction getAction() {
        return (DeployJEEArchiveAction) getEditedAction();
    }

    public void setDisplayName(String name) {
        displayNameField.setText(name);
    }

    public void setSourcePath(String path) {
        sourcePathField.setText(path);
    }

    public void setExistingPath(String path) {
        existingPathField.setText(path);
    }

    public void setUndeployOnUninstall(boolean undeploy) {
        undeployCheckBox.setSelected(undeploy);
    }

    public String getString(String key) {
        // Every label key gets the same bundle prefix, so "browse" reads
        // Designer.Dashboard.DeployJEEArchiveAction.browse.
        return IAResourceBundle.getValue("Designer.Dashboard.DeployJEEArchiveAction." + key);
    }

    public void showSourcePathMode() {
        sourcePathRadio.setSelected(true);
        // The source field is enabled but not editable, so its value changes only through the
        // browse button. The existing-path field is disabled and gets the normal text color back,
        // so an error hint does not stay red there.
        sourcePathField.setEnabled(true);
        sourcePathField.setEditable(false);
        sourceBrowseButton.setEnabled(true);
        existingPathField.setEnabled(false);
        existingPathField.setForeground(Colors.getTextColor());
    }

    public void showExistingPathMode() {
        existingPathRadio.setSelected(true);
        existingPathField.setEnabled(true);
        existingPathField.setEditable(true);
        // Here the typed path is editable and browsing is off.
        sourceBrowseButton.setEnabled(false);
        sourcePathField.setEnabled(false);
        sourcePathField.setForeground(Colors.getTextColor());        
    }

    public void clearSourcePath() {
        showHint(sourcePathField);
    }

    public void clearExistingPath() {
        showHint(existingPathField);
    }

    public void resetExistingPathColor() {
        clearHint(existingPathField);
    }

    private void showHint(TextField field) {
        // An empty path is shown as the action's placeholder text in the error color.
        field.setText(DeployJEEArchiveAction.EMPTY_PATH_TEXT);
        field.setForeground(Colors.getErrorColor());
    }

    private void clearHint(TextField field) {
        // Only the color is reset; the field's text stays as typed.
        field.setForeground(Colors.getTextColor());
    }

    public void setPlanPath(String planPath) {
        planPathField.setText(planPath);
    }

    public void setExistingPlanPath(String existingPlanPath) {
        existingPlanField.setText(existingPlanPath);
    }

    public void showPlanPathMode() {
        planPathRadio.setSelected(true);
        planPathField.setEnabled(true);
        // Mirrors the source-mode switching for the deployment plan.
        planPathField.setEditable(false);
        planBrowseButton.setEnabled(true);
        existingPlanField.setEnabled(false);
        existingPlanField.setForeground(Colors.getTextColor());
    }

    public void showExistingPlanMode() {
        existingPlanRadio.setSelected(true);
        existingPlanField.setEnabled(true);
        existingPlanField.setEditable(true);
        planBrowseButton.setEnabled(false);
        planPathField.setEnabled(false);
        planPathField.setForeground(Colors.getTextColor());
    }

    public void clearPlanPath() {
        showHint(planPathField);
    }

    public void clearExistingPlanPath() {
        showHint(existingPlanField);
    }

    public void resetExistingPlanColor() {
        clearHint(existingPlanField);
    }
}
