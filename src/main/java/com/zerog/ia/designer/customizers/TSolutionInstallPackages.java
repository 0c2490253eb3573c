/*
 * Lets the designer pick the project file for the installer's single solution install package.
 * createUI lays out a label, a read-only path field and a choose button, with a spacer below them
 * that takes the remaining space. The button opens a file chooser through openProjectFileChooser.
 * A confirmed choice is converted by the path manager, stored on the package, shown in the field
 * and marks the installer dirty, while setup only shows the stored path again.
 */
package com.zerog.ia.designer.customizers;

import com.zerog.ia.designer.TaskCustomizer;
import com.zerog.ia.installer.util.ZGPathManager;
import com.zerog.util.IAResourceBundle;

import java.awt.Color;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;

import unnamed.ComponentStyler;
import unnamed.CustomizerStyles;
import unnamed.DesignerButton;
import unnamed.DesignerColors;
import unnamed.DesignerFonts;
import unnamed.DesignerLabel;
import unnamed.DesignerTextField;
import unnamed.FileChooserDialog;
import unnamed.Spacer;
import unnamed.WindowUtils;

public class TSolutionInstallPackages extends TaskCustomizer
{

    private DesignerTextField projectPathField;

    public TSolutionInstallPackages()
    {
    }

    public void createUI()
    {
        applyStyle(CustomizerStyles.standard());
        setForeground(Color.black);
        setBackground(DesignerColors.PANEL_BACKGROUND);
        setFont(DesignerFonts.DEFAULT_FONT);
        final DesignerLabel projectFileLabel = new DesignerLabel(IAResourceBundle.getValue("Designer.Customizer.TSIPackages.ProjectFile.LabelText"));
        this.projectPathField = new DesignerTextField();
        final DesignerButton browseButton = new DesignerButton(IAResourceBundle.getValue("Designer.Customizer.choose"));
        // Read-only, so the stored path changes only through the chooser, which runs the path
        // manager conversion before saving.
        this.projectPathField.setEditable(false);
        addComponent(projectFileLabel, 0, 0, 1, 1, 0, new Insets(10, 10, 0, 0), 17, 0.0D, 0.0D);
        addComponent(this.projectPathField, 1, 0, 1, 1, 2, new Insets(10, 5, 0, 0), 17, 1.0D, 0.0D);
        addComponent(browseButton, 2, 0, 0, 1, 0, new Insets(10, 5, 0, 10), 17, 0.0D, 0.0D);
        // The spacer in row 1 has weight 1.0 in both directions and takes up the extra space, so
        // the row above stays at the top.
        final Spacer spacer = new Spacer();
        final int gridX = 0;
        final int gridY = 1;
        final int gridWidth = 0;
        final int gridHeight = 0;
        final int fill = 1;
        final Insets spacerInsets = new Insets(10, 10, 10, 10);
        final int anchor = 10;
        final double weightX = 1.0D;
        final double weightY = 1.0D;
        addComponent(spacer, gridX, gridY, gridWidth, gridHeight, fill, spacerInsets, anchor, weightX, weightY);
        browseButton.addActionListener(new ActionListener()
        {
            public void actionPerformed(final ActionEvent event)
            {
                if (event.getSource() == browseButton)
                {
                    TSolutionInstallPackages.openProjectFileChooser(TSolutionInstallPackages.this);
                }
            }
        });
    }

    private void refreshProjectPath()
    {
        this.projectPathField.setText(getInstaller().getOnlySolutionInstallPackage().getProjectPath());
    }

    private void chooseProjectFile()
    {
        // The stored path is expanded by the path manager before use. A blank result leaves the
        // chooser with no starting directory and no preselected file.
        String projectPath = getInstaller().getOnlySolutionInstallPackage().getProjectPath();
        projectPath = ZGPathManager.getInstance().getSubstitutedFilePath(projectPath);
        File projectFile = null;
        if (!projectPath.trim().equals(""))
        {
            projectFile = new File(projectPath);
        }
        final FileChooserDialog chooser = new FileChooserDialog(IAResourceBundle.getValue("Designer.Customizer.TSIPackages.ProjectFile.DialogTitle"), 0);
        chooser.addFilter("sa_xml", "SA Project File");
        if (projectFile != null)
        {
            chooser.setDirectory(projectFile.getParent());
            chooser.selectByName(projectFile.getName());
        }
        chooser.showChooser(WindowUtils.findFrame(this));
        String chosenPath;
        // A null selected name means nothing was chosen; then nothing is stored, shown or marked
        // dirty.
        if (chooser.selectedName() != null)
        {
            chosenPath = chooser.currentDirectoryPath();
            // Adds a separator only when the directory lacks one, so "/work/proj" and "app.sa_xml"
            // give "/work/proj/app.sa_xml", and a directory that already ends in "/" gets no
            // second one.
            if (!chosenPath.endsWith(File.separator))
            {
                chosenPath = chosenPath + File.separator;
            }
            final String str = chosenPath + chooser.selectedName();
            // The joined full path is converted by the path manager's createPathBasedOnAccessPath,
            // and that converted form is what the package stores and the field shows.
            chosenPath = ZGPathManager.getInstance().createPathBasedOnAccessPath(str);
            getInstaller().getOnlySolutionInstallPackage().setProjectPath(chosenPath);
            refreshProjectPath();
            getInstaller().setDirtyFlags();
        }
    }

    public void setup()
    {
        refreshProjectPath();
    }

    /**
     * Static entry point used by the button's listener to reach the private chooseProjectFile on
     * the given customizer.
     */
    public static void openProjectFileChooser(final TSolutionInstallPackages customizer)
    {
        customizer.chooseProjectFile();
    }
}
