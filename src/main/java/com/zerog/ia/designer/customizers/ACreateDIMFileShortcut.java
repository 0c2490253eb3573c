/*
 * Designer panel for a DIM file shortcut action that swaps ACreateShortcut's target section for a
 * read-only installed-file path and a Choose Target button. Clicking the button opens an action
 * chooser over the installer; when a file action is picked, its classpath becomes the "filePath"
 * property and its destination name, minus any ".exe", becomes "destinationName". After that,
 * setup and refreshTree redraw the panel and the tree. updateSelection here only refreshes the
 * path field.
 */
package com.zerog.ia.designer.customizers;

import com.zerog.ia.installer.FileAction;
import com.zerog.ia.installer.GhostDirectory;
import com.zerog.ia.installer.actions.Comment;
import com.zerog.ia.installer.actions.CreateDIMFileShortcut;
import com.zerog.ia.installer.actions.InstallFile;
import com.zerog.ia.installer.dim.DIMReference;
import com.zerog.util.IAResourceBundle;

import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.awt.event.ActionEvent;

import unnamed.ActionChooserDialog;
import unnamed.ChangeTextField;
import unnamed.DesignerButton;
import unnamed.DesignerColors;
import unnamed.DesignerLabel;
import unnamed.GridBagPanel;
import unnamed.ObjectFilter;
import unnamed.WindowUtil;
import unnamed.ZeroGGridBagPanel;

public class ACreateDIMFileShortcut extends ACreateShortcut {
    private ChangeTextField filePathField;
    private DesignerLabel installedFileLabel;
    private DesignerButton chooseTargetButton;

    public ACreateDIMFileShortcut() {
        super(CreateDIMFileShortcut.VISUAL_NAME);
    }

    @Override
    public ZeroGGridBagPanel createTargetPanel() {
        // The field sits inside a nested grid so it can stretch while the button keeps its own
        // size at the right, 5 pixels away.
        GridBagPanel alinkInstalledFileNestedPanel = new GridBagPanel();
        ZeroGGridBagPanel alinkInstalledFilePanel = new ZeroGGridBagPanel();

        filePathField = new ChangeTextField();

        installedFileLabel = new DesignerLabel(IAResourceBundle.getValue("Designer.Customizer.installedFile"));

        // Read-only, so the filePath property is changed only through the chooser.
        filePathField.setEditable(false);

        chooseTargetButton = new DesignerButton(IAResourceBundle.getValue("Designer.Customizer.chooseTarget"));

        alinkInstalledFileNestedPanel.addComponent(filePathField,
            0, 0,
            1, 1,
            GridBagConstraints.HORIZONTAL,
            new Insets(0,0,0,0),
            GridBagConstraints.WEST,
            1.0, 0.0
            );
        alinkInstalledFileNestedPanel.addComponent(chooseTargetButton,
            1, 0,
            0, 1,
            GridBagConstraints.NONE,
            new Insets(0,5,0,0),
            GridBagConstraints.EAST,
            0.0, 0.0
            );
        alinkInstalledFilePanel.addComponent(installedFileLabel,
            0, 0,
            1, 1,
            GridBagConstraints.NONE,
            new Insets(0,0,0,0),
            GridBagConstraints.WEST,
            0.0, 0.0
            );
        // The left inset works out to 5*6+3 = 33 pixels between the label and the nested row,
        // which takes the rest of the line and all extra width.
        alinkInstalledFilePanel.addComponent(alinkInstalledFileNestedPanel,
            1, 0,
            0, 1,
            GridBagConstraints.HORIZONTAL,
            new Insets(0,5*6+3,0,0),
            GridBagConstraints.WEST,
            1.0, 0.0
            );

        return alinkInstalledFilePanel;
    }

    @Override
    public void addTargetListeners() {
        // Only the button is wired here; its clicks are routed in actionPerformed below.
        chooseTargetButton.addActionListener(this);
    }

    /** The DIM shortcut has only the file path row, in place of ACreateShortcut's target radios. */
    @Override
    public void updateSelection() {
        updateFilePathField();
    }

    public void actionPerformed(ActionEvent ae) {
        if (ae.getSource() == chooseTargetButton) {
            chooseTarget();
        } else {
            // Any other source goes to ACreateShortcut's own handling.
            super.actionPerformed(ae);
        }
    }

    /**
     * Reads the path from the current action on each call, so it reflects the latest
     * changeProperty.
     */
    public void updateFilePathField() {
        String str = ((CreateDIMFileShortcut) getAction()).getFilePath();

        // Only a null or zero-length path shows the "no target" hint; a path made of spaces is
        // displayed as is.
        if (str == null || str.length() == 0) {
            filePathField.setText(IAResourceBundle.getValue("Designer.Customizer.noTargetSelected"));
            filePathField.setForeground(DesignerColors.getHintTextColor());
        } else {
            filePathField.setText(str);
            filePathField.setForeground( DesignerColors.getTextColor() );
        }
    }

    /**
     * The suffix check is case-sensitive: "setup.exe" becomes "setup", while "SETUP.EXE" and null
     * are returned unchanged.
     */
    private String stripExeExtension(String str) {
        if ( str != null && str.endsWith (".exe") ) {
            return str.substring(0, str.length() - 4);
        } else {
            return str;
        }
    }

    private void chooseTarget() {
        ObjectFilter filter =
            new ObjectFilter() {
            public boolean accept(Object object) {
                // The filter admits four kinds of object, and addShownClass below adds DIM
                // references and comments to the displayed classes.
                return (object instanceof DIMReference) ||
                (object instanceof InstallFile) ||
                (object instanceof GhostDirectory) ||
                (object instanceof Comment);
            }
        };

        ActionChooserDialog filePathChooser =
            new ActionChooserDialog (
                    WindowUtil.getFrame (ACreateDIMFileShortcut.this),
                    getInstaller(), filter, null, true
            );
        filePathChooser.setTitle (
                IAResourceBundle.getValue ("Designer.Customizer.ACreateShortcut." +
                    "chooseAliasLinkShortcutTarget")
        );
        filePathChooser.addShownClass (DIMReference.class);
        filePathChooser.addShownClass (Comment.class);


        // The selection is read right after this call; a null result or one that is not a
        // FileAction leaves newAction null, and nothing is changed.
        filePathChooser.setVisible(true);

        // Comments and DIM references are listed to show where the files are; only a file is kept.
        Object chosen = filePathChooser.getSelectedAction();
        FileAction newAction = chosen instanceof FileAction ? (FileAction) chosen : null;

        if (newAction != null) {
            // The stored path is the chosen action's classpath, not its destination name.
            changeProperty(
                    getAction(),
                    "filePath",
                    null,
                    newAction.getClasspath()
            );
            changeProperty(
                    getAction(),
                    "destinationName",
                    null,
                    stripExeExtension(newAction.getDestinationName())
            );
            // setup runs after both properties are written, so the panel shows the new path and
            // name together.
            setup();
            refreshTree();
        }
    }
}
