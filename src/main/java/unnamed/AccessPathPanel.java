/*
 * Builds the preferences page where designer access paths (source path name to folder pairs) are
 * edited, plus a master switch and three built-in source path checkboxes. The constructor creates
 * the widgets, fills the editor from the shared path manager and the checkboxes from stored
 * preferences, then lays everything out. The master checkbox enables or disables the editor and
 * the built-in checkboxes together. On save, the checkbox states are written to preferences, the
 * designer frame is asked to refresh when the master switch changed, and the path manager is
 * marked dirty.
 */
package unnamed;

import com.zerog.ia.designer.util.ZGDesignTimePathManager;
import com.zerog.ia.installer.util.AccessPathData;
import com.zerog.ia.installer.util.Preferences;
import com.zerog.ia.installer.util.ZGPathManager;
import com.zerog.util.IAResourceBundle;

import java.awt.Frame;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

import javax.swing.BorderFactory;

public class AccessPathPanel extends PreferencesPanel {

    /**
     * Shared by all instances; it supplies the initial path pairs and receives pairs passed to
     * setAccessPaths.
     */
    private static ZGPathManager pathManager = ZGPathManager.getInstance();
    private ListEditorPanel accessPathEditor;
    /**
     * Holds the pairs read in loadAccessPaths; the constructor hands it to the editor, and later
     * reads go through the editor's items.
     */
    private Vector accessPaths = new Vector();
    private GridBagPanel sourcePathsPanel;
    private MultiLineLabel descriptionArea;
    private CheckBox featureCheckBox;
    private CheckBox userHomeCheckBox;
    private CheckBox projectDirCheckBox;
    private CheckBox iaHomeCheckBox;

    public AccessPathPanel() {
        // Widgets must exist before loading, because loadAccessPaths ends by setting the
        // checkboxes from preferences.
        initComponents();
        loadAccessPaths();
        this.accessPathEditor.setItems(accessPaths);
        layoutComponents();
    }

    public void initComponents() {

        // description area
        this.descriptionArea = new MultiLineLabel(IAResourceBundle.getValue("Designer.Preferences.AccessPathPanel.sourcePathsAreVariables"));
        descriptionArea.setFont(DesignerFonts.labelFont);

        // access path editor
        this.accessPathEditor = new ListEditorPanel(AccessPathData.class);
        // The editor builds new rows from this prototype and shows the two messages for rows with
        // an empty name or a duplicate.
        accessPathEditor.getItemEditor().setPrototype((ListEditorItem) new AccessPathData());
        accessPathEditor.getItemEditor().setEmptyNameMessage(
                IAResourceBundle.getValue("Designer.Preferences.AccessPathPanel.mustEnterSourcePathName"));
        accessPathEditor.getItemEditor().setUniquenessMessage(
                IAResourceBundle.getValue("Designer.Preferences.AccessPathPanel.sourcePathAndFolderOneToOne"));

        // feature check box
        this.featureCheckBox = new CheckBox(IAResourceBundle.getValue("Designer.Preferences.AccessPathPanel.enableSourcePaths"));
        featureCheckBox.setFont(DesignerFonts.labelFont);

        // default source paths
        this.userHomeCheckBox = new CheckBox("$USER_HOME$: \""
                + ZGPathManager.getInstance().getSubstitutedFilePath("$USER_HOME$") + "\"");
        userHomeCheckBox.setFont(DesignerFonts.labelFont);

        String userDir = ZGPathManager.getInstance().getSubstitutedFilePath("$IA_PROJECT_DIR$");
        String userDirStr = "";
        // When the project directory cannot be substituted, the result is compared with the text
        // "null", and a localized message takes the place of the quoted path.
        if ("null".equals(userDir)) {
            userDirStr = IAResourceBundle.getValue("Designer.Preferences.AccessPathPanel.pathDoesNotResolveUntilProjectOpened");
        } else {
            userDirStr = "\"" + userDir + "\"";
        }

        this.projectDirCheckBox = new CheckBox("$IA_PROJECT_DIR$: " + userDirStr);
        this.iaHomeCheckBox = new CheckBox("$IA_HOME$: \"" + ZGPathManager.getInstance().getSubstitutedFilePath("$IA_HOME$") + "\"");
        this.projectDirCheckBox.setFont(DesignerFonts.labelFont);
        this.iaHomeCheckBox.setFont(DesignerFonts.labelFont);

        this.sourcePathsPanel = new GridBagPanel();
    }

    private void layoutComponents() {

        int y = 0;

        // add the description area
        addConstrained(this.descriptionArea, 0, y, 0, 1, 2, new Insets(10, 10, 0, 10), 11, 1.0D, 0.D);
        y++;

        // add the feature checkbox
        addConstrained(this.featureCheckBox, 0, y, 0, 1, 2, new Insets(10, 10, 0, 10), 11, 1.0D, 0.D);
        y++;

        // add the access path editor
        addConstrained(this.accessPathEditor, 0, y, 0, 1, 1, new Insets(10, 10, 0, 10), 11, 1.0D, 1.D);
        y++;

        // add the default source paths panel
        addConstrained(createSourcePathsPanel(), 0, y, 0, 1, 2, new Insets(10, 10, 10, 10), 17, 1.D, 0.D);

        // Selection is set before the listener is attached, so updateEnabledStates is called
        // directly here to match the editor and checkboxes to the stored switch.
        this.featureCheckBox.setSelected(Preferences.getInstance().getBoolean("designer.path.manager.feature.enabled", true));
        updateEnabledStates();
        this.featureCheckBox.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent event) {
                AccessPathPanel.this.updateEnabledStates();
            }
        });
    }

    /**
     * Fills the panel created in initComponents rather than a new one, so updateEnabledStates
     * toggles the same object that is laid out.
     */
    private GridBagPanel createSourcePathsPanel() {
        this.sourcePathsPanel.setBorder(BorderFactory.createTitledBorder(new GroupBorder(), " "
                + IAResourceBundle.getValue("Designer.Preferences.AccessPathPanel.defaultSourcePaths") + " ", 1, 2,
                DesignerFonts.titleFont));
        int y = 0;
        this.sourcePathsPanel.addComponent(this.projectDirCheckBox, 0, y, 0, 1, 2, new Insets(0, 10, 0, 10), 17, 1.D, 0.D);
        y++;
        this.sourcePathsPanel.addComponent(this.iaHomeCheckBox, 0, y, 0, 1, 2, new Insets(10, 10, 0, 10), 17, 1.D, 0.D);
        y++;
        this.sourcePathsPanel
                .addComponent(this.userHomeCheckBox, 0, y, 0, 1, 2, new Insets(10, 10, 10, 10), 17, 1.D, 0.D);

        return sourcePathsPanel;
    }

    public void loadAccessPaths() {

        // load the access paths from the path manager
        String[][] stringedAccessPaths = pathManager.getAccessPaths();

        // for each of the path strings, create a access path object and load it
        // into the access paths array
        for (int i = 0, j = stringedAccessPaths.length; i < j; i++) {
            // Each entry is read as a two-element row: index 0 is passed as the first and index 1
            // as the second AccessPathData argument.
            if (stringedAccessPaths[i][0] != "" && stringedAccessPaths[i][1] != "") {
                this.accessPaths.addElement(new AccessPathData(stringedAccessPaths[i][0], stringedAccessPaths[i][1]));
            }
        }

        // load the preferences
        loadPreferences();
    }

    /**
     * Returns the editor's current items, so it includes unsaved user edits and not only the pairs
     * loaded at construction.
     */
    public Vector getAccessPaths() {
        return this.accessPathEditor.getItems();
    }

    /**
     * Goes straight to the shared path manager and does not update the editor's list.
     */
    public void setAccessPaths(String[][] paths) {
        pathManager.setAccessPaths(paths);
    }

    /**
     * True only while the editor reports no errors, such as an empty name or a broken one-to-one
     * pairing.
     */
    public boolean hasValidAccessPaths() {
        return !this.accessPathEditor.hasErrors();
    }

    public void savePreferences() {
        Preferences prefs = Preferences.getInstance();
        // The old value is read before it is overwritten so a toggle can be detected, for example
        // stored true and box now cleared.
        boolean hadEnabled = prefs.getBoolean("designer.path.manager.feature.enabled", true);
        prefs.setBoolean("designer.path.manager.feature.enabled", this.featureCheckBox.isSelected());
        prefs.setBoolean("designer.path.manager.ia.home.enabled", this.iaHomeCheckBox.isSelected());
        prefs.setBoolean("designer.path.manager.ia.project.enabled", this.projectDirCheckBox.isSelected());
        prefs.setBoolean("designer.path.manager.user.home.enabled", this.userHomeCheckBox.isSelected());
        // The frame refresh runs only when the master switch flipped and the window holding this
        // panel is a DesignerFrame.
        if (hadEnabled != this.featureCheckBox.isSelected()) {
            Frame frame = ComponentUtil.getFrame(this);
            if (frame instanceof DesignerFrame) {
                ((DesignerFrame) frame).refreshAccessPaths();
            }
        }
        ((ZGDesignTimePathManager) ZGPathManager.getInstance()).flagsAccessPathsAsDirty();
    }

    private void loadPreferences() {
        Preferences prefs = Preferences.getInstance();
        // Every preference defaults to true, so a missing key leaves its box checked.
        this.featureCheckBox.setSelected(prefs.getBoolean("designer.path.manager.feature.enabled", true));
        this.iaHomeCheckBox.setSelected(prefs.getBoolean("designer.path.manager.ia.home.enabled", true));
        this.projectDirCheckBox.setSelected(prefs.getBoolean("designer.path.manager.ia.project.enabled", true));
        this.userHomeCheckBox.setSelected(prefs.getBoolean("designer.path.manager.user.home.enabled", true));
    }

    private void updateEnabledStates() {
        boolean on = this.featureCheckBox.isSelected();
        this.accessPathEditor.setEnabled(on);
        this.projectDirCheckBox.setEnabled(on);
        this.iaHomeCheckBox.setEnabled(on);
        this.userHomeCheckBox.setEnabled(on);
        this.sourcePathsPanel.setEnabled(on);
    }
}
