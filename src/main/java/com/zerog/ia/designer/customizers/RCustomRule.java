/*
 * Edits a CustomRule: the archive holding the rule's code, the fully qualified class name and the
 * rule's dependencies. The constructor builds, lays out and then wires the widgets. setup() reads
 * the rule into them, and every handler writes changes back with changeProperty. For archive
 * changes, the handlers call setup() again so the fields show what the rule now holds. The archive
 * location is kept as two properties, a directory and a file name, that are split from or joined
 * into one displayed path. Dependencies are edited in one DependenciesEditor that is shown in a
 * fresh dialog on demand and stores its changes through a listener.
 */
package com.zerog.ia.designer.customizers;

import com.zerog.ia.installer.rules.CustomRule;
import com.zerog.ia.installer.util.IAStatement;
import com.zerog.util.IAResourceBundle;

import edu.stanford.cs.ejalbert.BrowserLauncher;

import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.io.File;
import java.io.IOException;

import javax.swing.AbstractButton;

import unnamed.DependenciesEditor;
import unnamed.ErrorDialog;
import unnamed.TextColors;
import unnamed.FrameFinder;
import unnamed.FileUtil;
import unnamed.GridBagSubPanel;
import unnamed.GridBagDefaults;
import unnamed.ActionButton;
import unnamed.CaptionLabel;
import unnamed.GridBagPanel;
import unnamed.RuleTitles;
import unnamed.ModalDialog;
import unnamed.NoteLabel;
import unnamed.TextEditListener;
import unnamed.InputTextField;
import unnamed.PanelDecorator;
import unnamed.ArchiveChooser;
import unnamed.DependenciesListener;
import unnamed.TextEditEvent;

public class RCustomRule extends RuleDashboard implements ActionListener, TextEditListener
{
    /**
     * Starts as null and is not assigned in this class, so the listener methods below only act if
     * it is set elsewhere.
     */
    private PropertyChangeSupport changeSupport = null;
    /**
     * Made non-editable below; the browse and clear buttons are the user's way to change the
     * archive.
     */
    private InputTextField archivePathField;
    private InputTextField classNameField;
    private ActionButton browseButton;
    private ActionButton clearButton;
    private ActionButton javadocsButton;
    private ActionButton dependenciesButton;
    /**
     * A single editor instance lives for the panel's lifetime, and each dependencies dialog
     * re-hosts it rather than creating a new one.
     */
    private DependenciesEditor dependenciesPanel;
    private CaptionLabel codeLabel;
    private CaptionLabel pathLabel;
    private CaptionLabel classLabel;
    private NoteLabel fullNameNote;

    public RCustomRule()
    {
        // The title is looked up by rule class rather than from a fixed bundle key.
        super(RuleTitles.getTitle(CustomRule.class));
        this.createWidgets();
        this.layoutComponents();
        this.addListeners();
    }

    private void createWidgets()
    {
        this.codeLabel = new CaptionLabel(IAResourceBundle.getValue("Designer.Customizer.ACustomActionBase.codeAndResources"));
        this.pathLabel = new CaptionLabel(IAResourceBundle.getValue("Designer.Customizer.path"));
        this.classLabel = new CaptionLabel(IAResourceBundle.getValue("Designer.Customizer.class"));
        this.fullNameNote = new NoteLabel(IAResourceBundle.getValue("Designer.Customizer.RCustomRule.fullyQualifiedClassName"));
        this.browseButton = new ActionButton(IAResourceBundle.getValue("Designer.Customizer.ACustomActionBase.chooseJARorZIP"));
        // Spaces padded around the text widen the Clear button.
        this.clearButton = new ActionButton("   " + IAResourceBundle.getValue("Designer.Customizer.clear") + "  ");
        this.javadocsButton = new ActionButton(IAResourceBundle.getValue("Designer.Customizer.ACustomActionBase.openJavadocs"));
        this.dependenciesButton = new ActionButton(IAResourceBundle.getValue("Designer.Customizer.RCustomRule.configDependancies"));
        this.archivePathField = new InputTextField(IAResourceBundle.getValue("Designer.Customizer.ACustomActionBase.noFileSelected"));
        this.archivePathField.setEditable(false);
        this.classNameField = new InputTextField(IAResourceBundle.getValue("Designer.Customizer.ACustomActionBase.noClassSpecified"));
        this.classNameField.setEditable(true);
        this.dependenciesPanel = new DependenciesEditor();
    }

    private void layoutComponents()
    {
        // Fill and anchor values follow java.awt.GridBagConstraints.
        GridBagSubPanel buttonRow = new GridBagSubPanel();
        GridBagConstraints constraints = GridBagDefaults.constraints;
        Insets insets = new Insets(0, 0, 0, 0);
        constraints = GridBagDefaults.constraints;
        buttonRow.placeComponent(this.dependenciesButton, 0, 0, 1, 1, 0, insets, 17, 0.0, 0.0);
        constraints = GridBagDefaults.constraints;
        constraints = GridBagDefaults.constraints;
        insets = new Insets(0, 10, 0, 0);
        constraints = GridBagDefaults.constraints;
        buttonRow.placeComponent(this.javadocsButton, 1, 0, 0, 1, 0, insets, 13, 1.0, 0.0);
        // Rows advance in order: 0 for the heading, 1 for the path, 2 for the class, 3 for the
        // note and 4 for the button row.
        int row = 0;
        GridBagPanel panel = super.contentPanel;
        constraints = GridBagDefaults.constraints;
        constraints = GridBagDefaults.constraints;
        insets = new Insets(1, 10, 0, 10);
        constraints = GridBagDefaults.constraints;
        panel.addComponent(this.codeLabel, 0, row, 0, 1, 0, insets, 17, 1.0, 0.0);
        ++row;
        panel = super.contentPanel;
        constraints = GridBagDefaults.constraints;
        insets = new Insets(2, 30, 0, 0);
        constraints = GridBagDefaults.constraints;
        panel.addComponent(this.pathLabel, 0, row, 1, 1, 0, insets, 17, 0.0, 0.0);
        panel = super.contentPanel;
        constraints = GridBagDefaults.constraints;
        insets = new Insets(2, 5, 0, 0);
        constraints = GridBagDefaults.constraints;
        // The path field alone in this row takes extra width (fill 2, weight 1.0), so the two
        // buttons beside it keep their preferred size.
        panel.addComponent(this.archivePathField, 1, row, 1, 1, 2, insets, 17, 1.0, 0.0);
        panel = super.contentPanel;
        constraints = GridBagDefaults.constraints;
        insets = new Insets(2, 5, 0, 0);
        constraints = GridBagDefaults.constraints;
        panel.addComponent(this.browseButton, 2, row, 1, 1, 0, insets, 17, 0.0, 0.0);
        panel = super.contentPanel;
        constraints = GridBagDefaults.constraints;
        constraints = GridBagDefaults.constraints;
        insets = new Insets(2, 5, 0, 10);
        constraints = GridBagDefaults.constraints;
        // A width of 0 is GridBagConstraints.REMAINDER, so the clear button ends the row at the
        // last column.
        panel.addComponent(this.clearButton, 3, row, 0, 1, 0, insets, 13, 0.0, 0.0);
        ++row;
        panel = super.contentPanel;
        constraints = GridBagDefaults.constraints;
        insets = new Insets(2, 30, 0, 0);
        constraints = GridBagDefaults.constraints;
        panel.addComponent(this.classLabel, 0, row, 1, 1, 0, insets, 17, 0.0, 0.0);
        panel = super.contentPanel;
        constraints = GridBagDefaults.constraints;
        constraints = GridBagDefaults.constraints;
        insets = new Insets(2, 5, 0, 10);
        constraints = GridBagDefaults.constraints;
        // The class field spans from column 1 to the end of the row, lining up under the path
        // field.
        panel.addComponent(this.classNameField, 1, row, 0, 1, 2, insets, 17, 1.0, 0.0);
        ++row;
        panel = super.contentPanel;
        constraints = GridBagDefaults.constraints;
        constraints = GridBagDefaults.constraints;
        // The negative top inset pulls the note one pixel up toward the class field above it.
        insets = new Insets(-1, 5, 0, 10);
        constraints = GridBagDefaults.constraints;
        panel.addComponent(this.fullNameNote, 1, row, 0, 1, 2, insets, 17, 1.0, 0.0);
        ++row;
        panel = super.contentPanel;
        constraints = GridBagDefaults.constraints;
        constraints = GridBagDefaults.constraints;
        constraints = GridBagDefaults.constraints;
        insets = new Insets(0, 10, 5, 10);
        constraints = GridBagDefaults.constraints;
        // Weight 1.0 in both directions gives the button row all leftover space, and anchor 16
        // (SOUTHWEST) keeps it at the bottom.
        panel.addComponent(buttonRow, 0, row, 0, 0, 2, insets, 16, 1.0, 1.0);
        // Decoration runs after the final component is added, so it covers the whole layout.
        PanelDecorator.decorate(super.contentPanel);
    }

    private void addListeners()
    {
        this.browseButton.addActionListener(this);
        this.clearButton.addActionListener(this);
        this.javadocsButton.addActionListener(this);
        this.dependenciesButton.addActionListener(this);
        this.classNameField.addTextEditListener(this);
        this.archivePathField.addTextEditListener(this);
        // The identity check ignores events from any editor other than this panel's own.
        this.dependenciesPanel.addListener(new DependenciesListener() {
            public void dependenciesChanged(DependenciesEditor editor)
            {
                if (editor == RCustomRule.this.dependenciesPanel)
                {
                    RCustomRule.this.storeDependencies();
                }
            }
        });
    }

    public void textEdited(TextEditEvent event)
    {
        Component source = (Component)event.getSource();
        // The rule is fetched afresh for each event rather than cached in a field.
        CustomRule rule = (CustomRule)this.getCustomizedObject();
        if (source == this.archivePathField)
        {
            // The displayed path is split back into two properties. For example,
            // "/opt/lib/rules.jar" gives resourcePath "/opt/lib" and resourceName "rules.jar",
            // while a bare "rules.jar" gives a null parent.
            File file = new File(this.archivePathField.getText());
            this.changeProperty(rule, "resourcePath", (Object)null, file.getParent());
            this.changeProperty(rule, "resourceName", (Object)null, file.getName());
        }
        else if (source == this.classNameField)
        {
            // The text is stored untrimmed, and the normal colour replaces the hint colour once
            // the user types.
            this.changeProperty(rule, "clientClassFullName", (Object)null, this.classNameField.getText());
            this.classNameField.setForeground(TextColors.normalColor());
            // the rules list shows the class name: repaint it (the panel's grandparent) when there is one
            if (this.getParent() != null && this.getParent().getParent() != null) {
                this.getParent().getParent().repaint();
            }
        }
    }

    public void actionPerformed(ActionEvent event)
    {
        Component source = (Component)event.getSource();
        CustomRule rule = (CustomRule)this.getCustomizedObject();
        if (source == this.browseButton)
        {
            ArchiveChooser chooser = new ArchiveChooser(IAResourceBundle.getValue("Designer.Customizer.RCustomRule.chooseCodeArchive"), 0);
            chooser.setAcceptArchives(true);
            chooser.showChooser(FrameFinder.findFrame(this));
            String directory = chooser.getDirectory();
            String fileName = chooser.getFileName();
            // A cancelled chooser (null file name) or an archive type the rule rejects leaves both
            // properties unchanged.
            if (fileName != null && rule.isSupportedArchive(fileName))
            {
                this.changeProperty(rule, "resourcePath", (Object)null, directory);
                this.changeProperty(rule, "resourceName", (Object)null, fileName);
            }
            // The chooser is disposed on every path, and setup() then redraws the fields from the
            // rule whether or not it changed.
            chooser.disposeChooser();
            this.setup();
        }
        else if (source == this.clearButton)
        {
            // Both parts are blanked, so the following setup() finds an empty path and shows the
            // no-archive hint.
            this.changeProperty(rule, "resourcePath", (Object)null, "");
            this.changeProperty(rule, "resourceName", (Object)null, "");
            this.setup();
        }
        else if (source == this.javadocsButton)
        {
            this.openJavadocs();
        }
        else if (source == this.dependenciesButton)
        {
            this.showDependencies();
        }
    }

    private void openJavadocs()
    {
        File applicationFile = FileUtil.getApplicationFile();
        String url = "file://" + applicationFile.getParent() + File.separator + "javadoc" + File.separator + "index.html";
        try
        {
            BrowserLauncher.openURL(url);
        }
        catch (IOException exception)
        {
            // The failure is printed to standard error and also reported to the user in a dialog.
            System.err.println(exception);
            IAStatement statement = new IAStatement(IAResourceBundle.getValue("Designer.Customizer.unableToOpenJavaDocsSt"));
            // The attempted URL is substituted for the "#URL@" token so the message shows which
            // path failed.
            statement.replaceToken("#URL@", url);
            new ErrorDialog(FrameFinder.findFrame(this), IAResourceBundle.getValue("Designer.Customizer.RCustomRule.iaAnywhereAdvancedDesigner"), IAResourceBundle.getValue("Designer.Customizer.RCustomRule.errorOpeningIAjavadocs"), statement.toString()).show();
        }
    }

    private void showDependencies()
    {
        // A new dialog is built on each click, and the shared dependenciesPanel is placed into it.
        final ModalDialog dialog = new ModalDialog(FrameFinder.findFrame(this), IAResourceBundle.getValue("Designer.Customizer.RCustomRule.customRuleDependancies"));
        GridBagPanel panel = new GridBagPanel();
        AbstractButton okButton = new ActionButton(IAResourceBundle.getValue("Designer.Customizer.ok"));
        okButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent event)
            {
                // OK only closes the dialog, because edits have already been stored through the
                // dependencies listener.
                dialog.setVisible(false);
                dialog.dispose();
            }
        });
        dialog.getContentPane().add(panel);
        GridBagConstraints constraints = GridBagDefaults.constraints;
        constraints = GridBagDefaults.constraints;
        Insets insets = new Insets(10, 10, 0, 10);
        constraints = GridBagDefaults.constraints;
        // Fill 1 (BOTH) and weight 1.0 let the editor take the dialog's extra space, and anchor 11
        // (NORTH) keeps it at the top.
        panel.addComponent(this.dependenciesPanel, 0, 0, 0, 1, 1, insets, 11, 1.0, 1.0);
        constraints = GridBagDefaults.constraints;
        insets = new Insets(10, 10, 10, 10);
        constraints = GridBagDefaults.constraints;
        panel.addComponent(okButton, 0, 1, 1, 1, 0, insets, 13, 0.0, 0.0);
        // Fixed size of 600 by 250 pixels, set before the dialog is shown.
        dialog.setSize(600, 250);
        dialog.show();
    }

    private void storeDependencies()
    {
        // The editor's whole current dependency list is written on every change, not just the
        // entry that changed.
        this.changeProperty(this.getCustomizedObject(), "dependencies", (Object)null, this.dependenciesPanel.getDependencies());
    }

    public void setup()
    {
        CustomRule rule = (CustomRule)this.getCustomizedObject();
        String resourcePath = rule.getResourcePath();
        String resourceName = rule.getResourceName();
        String clientClassFullName = rule.getClientClassFullName();
        // Only the directory is tested, so a blank resourcePath shows the hint even when
        // resourceName is set.
        if (resourcePath == null || resourcePath.trim().equals(""))
        {
            this.archivePathField.setText(IAResourceBundle.getValue("Designer.Customizer.ACustomActionBase.noCustomCodeArchiveSelected"));
            this.archivePathField.setForeground(TextColors.hintColor());
        }
        else
        {
            // The two parts are joined with the platform separator before display. For example,
            // "/opt/rules" and "check.jar" become "/opt/rules/check.jar", which is then passed to
            // FileUtil.toDisplayPath.
            StringBuffer buffer = new StringBuffer(resourcePath);
            buffer.append(File.separator);
            buffer.append(resourceName);
            this.archivePathField.setText(FileUtil.toDisplayPath(buffer.toString()));
            this.archivePathField.setForeground(TextColors.normalColor());
        }
        // A null or whitespace-only class name shows the CustomRule placeholder in the hint
        // colour.
        if (clientClassFullName == null || clientClassFullName.trim().equals(""))
        {
            this.classNameField.setText(CustomRule.NO_CLASS_SPECIFIED);
            this.classNameField.setForeground(TextColors.hintColor());
        }
        else
        {
            this.classNameField.setText(clientClassFullName);
            this.classNameField.setForeground(TextColors.normalColor());
        }
        // Refreshes the shared editor so that a later dependencies dialog shows the rule's current
        // list.
        this.dependenciesPanel.setDependencies(rule.getDependencies());
    }

    public void addPropertyChangeListener(PropertyChangeListener listener)
    {
        // Registration is forwarded only when changeSupport is non-null; otherwise the listener is
        // ignored.
        if (this.changeSupport != null)
        {
            this.changeSupport.addPropertyChangeListener(listener);
        }
    }

    public void removePropertyChangeListener(PropertyChangeListener listener)
    {
        // Mirrors addPropertyChangeListener and does nothing while changeSupport is null.
        if (this.changeSupport != null)
        {
            this.changeSupport.removePropertyChangeListener(listener);
        }
    }
}
