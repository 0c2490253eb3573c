/*
 * Shows two titled sections, each a description label above a text field, one for plugin paths and
 * one for VM pack paths. The constructor creates the controls, lays them out and fills both fields
 * from the shared Preferences instance, with an absent key giving a blank field. On save, plugin
 * paths are written directly under their key. The VM pack text is passed with the caller's
 * Preferences to ChooseBundledVMs.storeVMPackResourcePaths.
 */
package unnamed;

import com.zerog.ia.designer.util.ChooseBundledVMs;
import com.zerog.ia.installer.util.Preferences;
import com.zerog.util.IAResourceBundle;

import java.awt.GridBagConstraints;
import java.awt.Insets;

import javax.swing.BorderFactory;
import javax.swing.border.TitledBorder;

public class ResourcesPreferencesPanel extends GridBagPanel {
    private TextLabel pluginPathsLabel;
    private InputField pluginPathsField;

    private TextLabel vmPackPathsLabel;
    private InputField vmPackPathsField;

    /**
     * loadPreferences calls setText on the fields, so it must run after createComponents has
     * assigned them.
     */
    public ResourcesPreferencesPanel() {
        createComponents();
        layoutComponents();
        loadPreferences();
    }

    private void createComponents() {
        pluginPathsLabel = new TextLabel(IAResourceBundle.getValue("Designer.Preferences.ResourcesPanel.pluginPathsDescription"));
        pluginPathsLabel.setFont(Fonts.CONTROL);
        pluginPathsField = new InputField(20);

        vmPackPathsLabel = new TextLabel(IAResourceBundle.getValue("Designer.Preferences.ResourcesPanel.vmPackPathsDescription"));
        vmPackPathsLabel.setFont(Fonts.CONTROL);
        vmPackPathsField = new InputField(20);

    }

    /**
     * Each section puts its label on row 0 and its field in column 1 of row 1. The two sections
     * stack on rows 0 and 1 of this panel, and the filler sits on row 2 to take the spare height.
     */
    private void layoutComponents() {
        int row = 0;

        GridBagPanel pluginPathsPanel = new GridBagPanel();
        pluginPathsPanel.setBorder(BorderFactory.createTitledBorder(
                new SectionBorder(),
                " " + IAResourceBundle.getValue("Designer.Preferences.ResourcesPanel.pluginPaths") + " ",
                TitledBorder.LEFT,
                TitledBorder.TOP,
                Fonts.BORDER_TITLE));

        pluginPathsPanel.addComponent(pluginPathsLabel,
                0,
                0,
                0,
                1,
                GridBagConstraints.HORIZONTAL,
                new Insets(0, 10, 0, 10),
                GridBagConstraints.WEST,
                1.0,
                0.0);

        // The field is the only control in its section with horizontal weight 1.0 and horizontal
        // fill, so it widens with the panel.
        pluginPathsPanel.addComponent(pluginPathsField,
                1,
                1,
                0,
                1,
                GridBagConstraints.HORIZONTAL,
                new Insets(3, 10, 5, 10),
                GridBagConstraints.WEST,
                1.0,
                0.0);

        addComponent(pluginPathsPanel,
                0,
                row,
                0,
                1,
                GridBagConstraints.HORIZONTAL,
                new Insets(5, 10, 0, 10),
                GridBagConstraints.WEST,
                1.0,
                0.0);

        GridBagPanel vmPackPathsPanel = new GridBagPanel();
        vmPackPathsPanel.setBorder(BorderFactory.createTitledBorder(
                new SectionBorder(),
                " " + IAResourceBundle.getValue("Designer.Preferences.ResourcesPanel.vmPackPaths") + " ",
                TitledBorder.LEFT,
                TitledBorder.TOP,
                Fonts.BORDER_TITLE));

        vmPackPathsPanel.addComponent(vmPackPathsLabel,
                0,
                0,
                0,
                1,
                GridBagConstraints.HORIZONTAL,
                new Insets(0, 10, 0, 10),
                GridBagConstraints.WEST,
                1.0,
                0.0);

        vmPackPathsPanel.addComponent(vmPackPathsField,
                1,
                1,
                0,
                1,
                GridBagConstraints.HORIZONTAL,
                new Insets(3, 10, 5, 10),
                GridBagConstraints.WEST,
                1.0,
                0.0);
        row++;

        addComponent(vmPackPathsPanel,
                0,
                row,
                0,
                1,
                GridBagConstraints.HORIZONTAL,
                new Insets(5, 10, 0, 10),
                GridBagConstraints.WEST,
                1.0,
                0.0);
        row++;
        EmptyPanel filler = new EmptyPanel();
        addComponent(filler,
                0,
                row,
                0,
                0,
                1,
                new Insets(10, 0, 0, 0),
                GridBagConstraints.WEST,
                1.0,
                1.0);
    }

    /**
     * Stored text is copied into the fields as it is; no splitting or checking of the path lists
     * happens here.
     */
    private void loadPreferences() {
        Preferences preferences = Preferences.getInstance();
        String pluginPaths = preferences.getString("designer.resource.paths.plugin", "");
        pluginPathsField.setText(pluginPaths);

        String vmPackPaths = preferences.getString("designer.resource.paths.vmpack", "");
        vmPackPathsField.setText(vmPackPaths);

    }

    /**
     * Saves whatever text the fields hold at call time. Only the plugin value is set under a key
     * here; the VM pack value goes to ChooseBundledVMs along with the same Preferences object.
     */
    public void savePreferences(Preferences preferences) {
        preferences.setString("designer.resource.paths.plugin", pluginPathsField.getText());
        ChooseBundledVMs.storeVMPackResourcePaths(vmPackPathsField.getText(), preferences);
    }
}
