/*
 * Edits an ExpandFile action in the designer: its source archive and its destination folder and
 * path. The constructor creates the widgets, lays them out on a grid and registers this object as
 * a listener on them. setup copies the action's state into the widgets, and each handler writes an
 * edit back through setProperty and usually calls setup or refreshTree so that the widgets and the
 * tree stay in step. The source is either an archive picked with a file chooser (sourceFileType 0)
 * or a typed existing path (1), and the radio buttons switch between these.
 */
package com.zerog.ia.designer.customizers;

import com.zerog.ia.installer.actions.ExpandFile;
import com.zerog.ia.installer.util.magicfolders.MagicFolder;
import com.zerog.util.IAResourceBundle;

import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.beans.PropertyChangeSupport;
import java.io.File;

import javax.swing.ButtonGroup;

import unnamed.Features;
import unnamed.DesignerColors;
import unnamed.Filler;
import unnamed.WindowUtil;
import unnamed.PathUtil;
import unnamed.GridBagPanel;
import unnamed.DesignerButton;
import unnamed.DesignerLabel;
import unnamed.DesignerRadioButton;
import unnamed.MultiLineLabel;
import unnamed.DesignerFonts;
import unnamed.TextChangeListener;
import unnamed.DesignerTextField;
import unnamed.PanelStyler;
import unnamed.DesignerFileChooser;
import unnamed.MagicFolderChooser;
import unnamed.MagicFolderChoosers;
import unnamed.TextChangeEvent;

public class AExpandFile extends ActionDashboard implements ActionListener, ItemListener, TextChangeListener
{
    private DesignerButton chooseArchiveButton;
    private DesignerLabel sourceLabel;
    private DesignerLabel destinationLabel;
    private DesignerLabel pathLabel;
    private DesignerRadioButton selectedArchiveRadio;
    private DesignerRadioButton existingArchiveRadio;
    private MultiLineLabel supportedFormatsLabel;
    private MagicFolderChooser folderChooser;
    private DesignerTextField sourceField;
    private DesignerTextField destinationField;
    private DesignerTextField existingField;
    /**
     * Groups the two source radios so that selecting one clears the other.
     */
    private ButtonGroup archiveGroup;
    private PropertyChangeSupport changeSupport = null;
    /**
     * The action being edited; setup assigns it, and actionPerformed and itemStateChanged fetch it
     * themselves if an event comes before setup has run.
     */
    private ExpandFile expandFile;

    public AExpandFile()
    {
        super(ExpandFile.DISPLAY_NAME);
        this.setFont(DesignerFonts.DEFAULT_FONT);
        this.initComponents();
        this.layoutComponents();
        this.addListeners();
        PanelStyler.style(super.panel);
    }

    private void initComponents()
    {
        this.sourceLabel = new DesignerLabel(IAResourceBundle.getValue("Designer.Customizer.source"));
        this.archiveGroup = new ButtonGroup();
        this.selectedArchiveRadio = new DesignerRadioButton(IAResourceBundle.getValue("Designer.Customizer.AExpandArchive.selectedArchive"));
        this.existingArchiveRadio = new DesignerRadioButton(IAResourceBundle.getValue("Designer.Customizer.existingArchive"));
        this.archiveGroup.add(this.selectedArchiveRadio);
        this.archiveGroup.add(this.existingArchiveRadio);
        this.destinationLabel = new DesignerLabel(IAResourceBundle.getValue("Designer.Customizer.destination"));
        this.pathLabel = new DesignerLabel(IAResourceBundle.getValue("Designer.Customizer.path"));
        this.supportedFormatsLabel = new MultiLineLabel(IAResourceBundle.getValue("Designer.Customizer.AExpandArchive.supportedFormats"));
        this.folderChooser = MagicFolderChoosers.create();
        this.folderChooser.setFolderFlags(139023);
        this.folderChooser.addFolder(MagicFolder.get(1111));
        this.chooseArchiveButton = new DesignerButton(IAResourceBundle.getValue("Designer.Customizer.AExpandArchive.chooseArchive"));
        this.sourceField = new DesignerTextField();
        this.destinationField = new DesignerTextField();
        this.existingField = new DesignerTextField();
        // The source field is display-only and changes only through the choose-archive button. The
        // destination field is editable here.
        this.sourceField.setEditable(false);
        this.destinationField.setEditable(true);
    }

    private void layoutComponents()
    {
        // row counts grid rows downward; each later row is placed relative to it, so the optional
        // existing-archive row shifts everything below it.
        int row = 0;
        // The nested panel keeps the source field and its choose button together in one cell of
        // the main grid.
        GridBagPanel sourcePanel = new GridBagPanel();
        sourcePanel.addConstrained(this.sourceField, 0, 0, 1, 1, 2, new Insets(0, 0, 0, 0), GridBagConstraints.WEST, 1.0, 0.0);
        sourcePanel.addConstrained(this.chooseArchiveButton, 1, 0, 0, 1, 0, new Insets(0, 5, 0, 0), GridBagConstraints.WEST, 0.0, 0.0);
        super.panel.addComponent(this.sourceLabel, 0, row, 0, 1, 2, new Insets(5, 10, 0, 10), GridBagConstraints.WEST, 1.0, 0.0);
        ++row;
        super.panel.addComponent(this.selectedArchiveRadio, 0, row, 1, 1, 0, new Insets(3, 30, 0, 0), GridBagConstraints.WEST, 0.0, 0.0);
        super.panel.addComponent(sourcePanel, 1, row, 0, 1, 2, new Insets(3, 5, 0, 10), GridBagConstraints.WEST, 1.0, 0.0);
        // the existing-archive row is only shown when the feature is available
        if (Features.isEnabled(Features.EXPAND_EXISTING_ARCHIVE))
        {
            ++row;
            super.panel.addComponent(this.existingArchiveRadio, 0, row, 1, 1, 0, new Insets(3, 30, 0, 0), GridBagConstraints.WEST, 0.0, 0.0);
            super.panel.addComponent(this.existingField, 1, row, 0, 1, 2, new Insets(3, 5, 0, 10), GridBagConstraints.WEST, 1.0, 0.0);
        }
        // With the feature on, the formats note lands on row 3, the destination heading on 4, the
        // path row on 5 and the filler on 6; with it off, these are rows 2, 3, 4 and 5.
        ++row;
        super.panel.addComponent(this.supportedFormatsLabel, 1, row, 0, 1, 2, new Insets(-1, 5, 0, 10), GridBagConstraints.WEST, 1.0, 0.0);
        ++row;
        super.panel.addComponent(this.destinationLabel, 0, row, 0, 1, 2, new Insets(10, 10, 0, 10), GridBagConstraints.WEST, 1.0, 0.0);
        ++row;
        super.panel.addComponent(this.pathLabel, 0, row, 1, 1, 0, new Insets(3, 30, 0, 0), GridBagConstraints.WEST, 0.0, 0.0);
        super.panel.addComponent(this.folderChooser, 1, row, 1, 1, 0, new Insets(3, 5, 0, 0), GridBagConstraints.WEST, 0.0, 0.0);
        super.panel.addComponent(this.destinationField, 2, row, 0, 1, 2, new Insets(3, 5, 0, 10), GridBagConstraints.WEST, 1.0, 0.0);
        ++row;
        // The filler fills the last row, below every other component.
        super.panel.addComponent(new Filler(), 0, row, 0, 0, 1, new Insets(10, 0, 0, 0), GridBagConstraints.WEST, 1.0, 1.0);
    }

    private void addListeners()
    {
        // One object listens to all the widgets, so each handler tells them apart by comparing the
        // event source.
        this.folderChooser.addItemListener(this);
        this.chooseArchiveButton.addActionListener(this);
        this.selectedArchiveRadio.addActionListener(this);
        this.existingArchiveRadio.addActionListener(this);
        this.existingField.addTextChangeListener(this);
        this.destinationField.addTextChangeListener(this);
    }

    public void setup()
    {
        this.expandFile = (ExpandFile) this.getAction();
        this.folderChooser.setSelectedFolder(this.expandFile.getDestinationFolder());
        this.destinationField.setText(this.expandFile.getDestinationPath());
        // A sourceFileType of 1 means the existing-archive path is used; any other value selects
        // the chosen archive.
        boolean existingSelected = this.expandFile.getSourceFileType() == 1;
        this.existingArchiveRadio.setSelected(existingSelected);
        // Only the widgets of the selected source mode are enabled: the existing field for mode 1,
        // the source field and choose button otherwise.
        this.existingField.setEnabled(existingSelected);
        this.selectedArchiveRadio.setSelected(!existingSelected);
        this.sourceField.setEnabled(!existingSelected);
        // Editing stays off even when the field is enabled, since the source only changes through
        // the chooser.
        this.sourceField.setEditable(false);
        this.chooseArchiveButton.setEnabled(!existingSelected);
        String sourceName = this.expandFile.getSourceName();
        // A name that is null or only whitespace counts as no archive.
        if (sourceName != null && !sourceName.trim().equals(""))
        {
            // The path is sourcePath plus the platform separator plus sourceName, then formatted;
            // for example "/tmp/a" and "b.zip" become "/tmp/a/b.zip" on a system whose separator
            // is "/".
            this.sourceField.setText(PathUtil.formatPath(this.expandFile.getSourcePath() + File.separator + sourceName));
            this.sourceField.setForeground(DesignerColors.getTextColor());
        }
        else
        {
            // With no archive, the field shows a placeholder text in the inactive colour.
            this.sourceField.setText(IAResourceBundle.getValue("Designer.Action.ExpandArchive.noArchiveSpecified"));
            this.sourceField.setForeground(DesignerColors.getInactiveTextColor());
        }
        // The existing-archive path follows the same rule: a null or blank value shows the greyed
        // placeholder instead.
        String existingFilePath = this.expandFile.getExistingFilePath();
        if (existingFilePath != null && !"".equals(existingFilePath.trim()))
        {
            this.existingField.setText(PathUtil.formatPath(existingFilePath));
            this.existingField.setForeground(DesignerColors.getTextColor());
        }
        else
        {
            this.existingField.setText(IAResourceBundle.getValue("Designer.Action.ExpandArchive.noArchiveSpecified"));
            this.existingField.setForeground(DesignerColors.getInactiveTextColor());
        }
    }

    public void onExistingFieldChanged(TextChangeEvent event)
    {
        if ((Component) event.getSource() == this.existingField)
        {
            // The typed text is stored as existingFilePath and the colour is set back to normal,
            // since the field may still carry the inactive placeholder colour.
            this.setProperty(this.getAction(), "existingFilePath", null, this.existingField.getText());
            this.existingField.setForeground(DesignerColors.getTextColor());
            this.refreshTree();
        }
        else if ((Component) event.getSource() == this.destinationField)
        {
            // Destination path edits are stored without refreshing the tree.
            this.setProperty(this.getAction(), "destinationPath", null, this.destinationField.getText());
        }
    }

    public void actionPerformed(ActionEvent event)
    {
        Component source = (Component) event.getSource();
        if (this.expandFile == null)
        {
            this.expandFile = (ExpandFile) this.getAction();
        }
        // Events from either radio go to the else branch; any other source is handled only if it
        // is the choose-archive button.
        if (source != this.selectedArchiveRadio && source != this.existingArchiveRadio)
        {
            if (source == this.chooseArchiveButton)
            {
                DesignerFileChooser chooser = new DesignerFileChooser(IAResourceBundle.getValue("Designer.Customizer.AExpandArchive.chooseAnArchive"), 0);
                // Only archives with these six extensions are offered, and the all-files filter is
                // removed below.
                chooser.setExtensions(new String[]
                      {
                            ".zip", ".jar", ".bin", ".sit", ".war", ".ear"
                }, IAResourceBundle.getValue("Designer.Customizer.AExpandArchive.supportedArchiveFormats"));
                chooser.setAcceptAllFileFilterUsed(false);
                chooser.open(WindowUtil.getParentFrame(this));
                // A null file name means the dialog closed without a choice, so the action is left
                // unchanged.
                if (chooser.getSelectedFileName() != null)
                {
                    // Directory and file name are stored separately; setup then joins them again
                    // to show the full path.
                    this.setProperty(this.expandFile, "sourcePath", null, chooser.getSelectedDirectory());
                    this.setProperty(this.expandFile, "sourceName", null, chooser.getSelectedFileName());
                    this.setup();
                    this.refreshTree();
                }
                // The chooser is disposed whether or not a file was chosen.
                chooser.dispose();
            }
        }
        else
        {
            // The group has already moved the selection, so the checked radio decides the new
            // mode: 1 for existing, 0 for selected.
            boolean existingSelected = this.existingArchiveRadio.isSelected();
            this.setProperty(this.getAction(), "sourceFileType", null, new Integer(existingSelected ? 1 : 0));
            this.refreshTree();
            // setup runs after the property change so that the enabled widgets match the new mode.
            this.setup();
        }
    }

    public void itemStateChanged(ItemEvent event)
    {
        Component source = (Component) event.getSource();
        if (this.expandFile == null)
        {
            this.expandFile = (ExpandFile) this.getAction();
            this.refreshTree();
        }
        if (source == this.folderChooser)
        {
            MagicFolder folder = this.folderChooser.getSelectedFolder();
            // A new folder is written only when it is non-null and a different object from the
            // stored one, so re-selecting the same folder writes nothing.
            if (folder != null && folder != this.expandFile.getDestinationFolder())
            {
                this.setProperty(this.expandFile, "destinationFolder", null, folder);
                this.selectObject((Object) null);
            }
        }
    }
}
