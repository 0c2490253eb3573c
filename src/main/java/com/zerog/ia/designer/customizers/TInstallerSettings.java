/*
 * Builds the designer page for installer-wide runtime settings and keeps it in sync with the
 * installer's BuildSettings. createUI must run first. It creates every label and field, lays them
 * out as titled sections through createDebugOutputPanel, and registers this object as the text
 * listener on each field. setup then copies the current BuildSettings values into the fields, and
 * onFieldChanged writes each edit back under a named property. The remote debugger section and its
 * field exist only when the remoteDebugEnabled preference is set.
 */
package com.zerog.ia.designer.customizers;

import com.zerog.ia.designer.DesignerHost;
import com.zerog.ia.designer.TaskCustomizer;
import com.zerog.ia.designer.build.BuildSettings;
import com.zerog.ia.designer.gui.zgbutton.ZGTaskButton;
import com.zerog.ia.installer.util.Preferences;
import com.zerog.util.IAResourceBundle;

import java.awt.Color;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyChangeListener;

import javax.swing.BorderFactory;

import unnamed.ZeroGBorder;
import unnamed.ZeroGColors;
import unnamed.ZeroGComponentUtil;
import unnamed.ZeroGFonts;
import unnamed.ZeroGGridBagPanel;
import unnamed.ZeroGLabel;
import unnamed.ZeroGMultiLineLabel;
import unnamed.ZeroGPanel;
import unnamed.ZeroGTextEvent;
import unnamed.ZeroGTextField;
import unnamed.ZeroGTextListener;
import unnamed.ZeroGTheme;

public class TInstallerSettings extends TaskCustomizer implements ZeroGTextListener, ActionListener {
    private ZeroGTextField stderrField;
    private ZeroGTextField stdoutField;
    private ZeroGMultiLineLabel debugOutputLabel;
    private ZeroGLabel stderrLabel;
    private ZeroGLabel stdoutLabel;
    private ZeroGMultiLineLabel validVMLabel;
    private ZeroGTextField validVMField;
    private ZeroGLabel validVMListLabel;
    private ZeroGMultiLineLabel vmHeapLabel;
    private ZeroGTextField minHeapField;
    private ZeroGTextField maxHeapField;
    private ZeroGLabel minHeapLabel;
    private ZeroGLabel maxHeapLabel;
    private ZeroGMultiLineLabel argumentsLabel;
    private ZeroGLabel additionalArgumentsLabel;
    private ZeroGTextField argumentsField;
    private ZeroGMultiLineLabel debuggerLabel;
    private ZeroGLabel debuggerLocationLabel;
    private ZeroGTextField debuggerField;
    /**
     * Read once from the designer preferences when the class initializes, with false as the
     * default, so the value stays fixed for the rest of the run. When it is false, the debugger
     * label, the location label and the field stay null, which is why every use of them below is
     * guarded by this flag.
     */
    public static final boolean remoteDebugEnabled = Preferences.getInstance().getBoolean("designer.enable.remote.debug", false);

    public TInstallerSettings(final ZGTaskButton button, final DesignerHost designerHost) {
        super(button, designerHost);
    }

    public void createUI() {
        // Style, colors and font are set on this customizer first because each section panel built
        // later copies getBackground for its own background.
        this.setPanelStyle(ZeroGTheme.getPrimaryStyle());
        this.setForeground(Color.black);
        this.setBackground(ZeroGColors.settingsBackground);
        this.setFont(ZeroGFonts.plainFont);
        new ZeroGGridBagPanel();
        (this.debugOutputLabel = new ZeroGMultiLineLabel(IAResourceBundle.getValue("Designer.Customizer.TInstallerSettings.installersCanOutputDebugInfo"))).setFont(ZeroGFonts.plainFont);
        this.stderrLabel = new ZeroGLabel(IAResourceBundle.getValue("Designer.Customizer.TInstallerSettings.sendStderrTo"));
        this.stdoutLabel = new ZeroGLabel(IAResourceBundle.getValue("Designer.Customizer.TInstallerSettings.sendStdoutTo"));
        this.stderrField = new ZeroGTextField();
        this.stdoutField = new ZeroGTextField();
        (this.validVMLabel = new ZeroGMultiLineLabel(IAResourceBundle.getValue("Designer.Customizer.TInstallerSettings.youCanSpecifyJavaVM"))).setFont(ZeroGFonts.plainFont);
        this.validVMListLabel = new ZeroGLabel(IAResourceBundle.getValue("Designer.Customizer.TInstallerSettings.validVMlist"));
        this.validVMField = new ZeroGTextField();
        (this.vmHeapLabel = new ZeroGMultiLineLabel(IAResourceBundle.getValue("Designer.Customizer.TInstallerSettings.youCanDoIt"))).setFont(ZeroGFonts.plainFont);
        this.minHeapLabel = new ZeroGLabel(IAResourceBundle.getValue("Designer.Customizer.TInstallerSettings.minimumHeapSize"));
        // Both heap fields are switched to numeric-only mode below, and their text still reaches
        // BuildSettings as a plain string in onFieldChanged.
        this.maxHeapLabel = new ZeroGLabel(IAResourceBundle.getValue("Designer.Customizer.TInstallerSettings.maximumHeapSize"));
        (this.minHeapField = new ZeroGTextField()).setNumericOnly(true);
        (this.maxHeapField = new ZeroGTextField()).setNumericOnly(true);
        this.argumentsLabel = new ZeroGMultiLineLabel(IAResourceBundle.getValue("Designer.Customizer.TInstallerSettings.youCanSetAdditionCommandLineArguments"));
        this.argumentsField = new ZeroGTextField();
        this.additionalArgumentsLabel = new ZeroGLabel(IAResourceBundle.getValue("Designer.Customizer.TInstallerSettings.additionalArguments"));
        if (TInstallerSettings.remoteDebugEnabled) {
            this.debuggerLabel = new ZeroGMultiLineLabel(IAResourceBundle.getValue("Designer.Customizer.TInstallerSettings.youCanSpecifyDebugger"));
            this.debuggerLocationLabel = new ZeroGLabel(IAResourceBundle.getValue("Designer.Customizer.TInstallerSettings.location"));
            this.debuggerField = new ZeroGTextField();
        }
        // Every component is created before these two calls because both dereference the fields.
        // Moving them earlier would throw a NullPointerException on the first null label or field.
        this.createDebugOutputPanel();
        this.addListeners();
        ZeroGComponentUtil.initialize(this);
    }

    /**
     * Lays out the sections from top to bottom. Each section is a grid panel with a titled border,
     * a wrapping description on its first row and label and field pairs below it. Each is then
     * added to this customizer with its own row index as the second grid coordinate, from 0
     * upward.
     */
    private void createDebugOutputPanel() {
        final ZeroGGridBagPanel zeroGfv = new ZeroGGridBagPanel();
        zeroGfv.setBackground(this.getBackground());
        // The border title gets one space of padding on each side. The arguments 1 and 2 are the
        // TitledBorder LEFT justification and TOP position constants, and the same values are used
        // for every section.
        zeroGfv.setBorder(BorderFactory.createTitledBorder(new ZeroGBorder(), " " + IAResourceBundle.getValue("Designer.Customizer.TInstallerSettings.installerDebugOutput") + " ", 1, 2, ZeroGFonts.titleFont));
        zeroGfv.addComponent(this.debugOutputLabel, 0, 0, 0, 1, 2, new Insets(0, 10, 0, 10), 17, 1.0, 0.0);
        zeroGfv.addComponent(this.stderrLabel, 0, 1, 1, 1, 0, new Insets(5, 10, 0, 0), 17, 0.0, 0.0);
        zeroGfv.addComponent(this.stderrField, 1, 1, 0, 1, 2, new Insets(5, 5, 0, 10), 17, 1.0, 0.0);
        zeroGfv.addComponent(this.stdoutLabel, 0, 2, 1, 1, 0, new Insets(5, 10, 10, 0), 17, 0.0, 0.0);
        zeroGfv.addComponent(this.stdoutField, 1, 2, 0, 1, 2, new Insets(5, 5, 10, 10), 17, 1.0, 0.0);
        this.addGridComponent(zeroGfv, 0, 0, 0, 1, 2, new Insets(5, 10, 0, 5), 17, 1.0, 0.0);
        final ZeroGGridBagPanel zeroGfv2 = new ZeroGGridBagPanel();
        zeroGfv2.setBackground(this.getBackground());
        zeroGfv2.setBorder(BorderFactory.createTitledBorder(new ZeroGBorder(), " " + IAResourceBundle.getValue("Designer.Customizer.TInstallerSettings.installerValidVMlist") + " ", 1, 2, ZeroGFonts.titleFont));
        zeroGfv2.addComponent(this.validVMLabel, 0, 0, 0, 1, 2, new Insets(0, 10, 0, 10), 17, 1.0, 0.0);
        zeroGfv2.addComponent(this.validVMListLabel, 0, 1, 1, 1, 0, new Insets(5, 10, 10, 0), 17, 0.0, 0.0);
        zeroGfv2.addComponent(this.validVMField, 1, 1, 0, 1, 2, new Insets(5, 5, 10, 10), 17, 1.0, 0.0);
        this.addGridComponent(zeroGfv2, 0, 1, 0, 1, 2, new Insets(5, 10, 0, 5), 17, 1.0, 0.0);
        final ZeroGGridBagPanel zeroGfv3 = new ZeroGGridBagPanel();
        zeroGfv3.setBackground(this.getBackground());
        zeroGfv3.setBorder(BorderFactory.createTitledBorder(new ZeroGBorder(), " " + IAResourceBundle.getValue("Designer.Customizer.TInstallerSettings.installerVMheapSize") + " ", 1, 2, ZeroGFonts.titleFont));
        zeroGfv3.addComponent(this.vmHeapLabel, 0, 0, 0, 1, 2, new Insets(0, 10, 0, 10), 17, 1.0, 0.0);
        zeroGfv3.addComponent(this.minHeapLabel, 0, 1, 1, 1, 0, new Insets(5, 10, 0, 0), 17, 0.0, 0.0);
        zeroGfv3.addComponent(this.minHeapField, 1, 1, 0, 1, 2, new Insets(5, 5, 0, 10), 17, 1.0, 0.0);
        zeroGfv3.addComponent(this.maxHeapLabel, 0, 2, 1, 1, 0, new Insets(5, 10, 10, 0), 17, 0.0, 0.0);
        zeroGfv3.addComponent(this.maxHeapField, 1, 2, 0, 1, 2, new Insets(5, 5, 10, 10), 17, 1.0, 0.0);
        this.addGridComponent(zeroGfv3, 0, 2, 0, 1, 2, new Insets(5, 10, 0, 5), 17, 1.0, 0.0);
        final ZeroGGridBagPanel zeroGfv4 = new ZeroGGridBagPanel();
        zeroGfv4.setBackground(this.getBackground());
        zeroGfv4.setBorder(BorderFactory.createTitledBorder(new ZeroGBorder(), " " + IAResourceBundle.getValue("Designer.Customizer.TInstallerSettings.optionalInstallerArguments") + " ", 1, 2, ZeroGFonts.titleFont));
        zeroGfv4.addComponent(this.argumentsLabel, 0, 0, 0, 1, 2, new Insets(5, 10, 5, 5), 17, 1.0, 1.0);
        zeroGfv4.addComponent(this.additionalArgumentsLabel, 0, 1, 1, 1, 0, new Insets(5, 10, 10, 0), 17, 0.0, 0.0);
        zeroGfv4.addComponent(this.argumentsField, 1, 1, 1, 1, 2, new Insets(5, 10, 10, 5), 17, 1.0, 1.0);
        this.addGridComponent(zeroGfv4, 0, 3, 0, 1, 2, new Insets(5, 10, 0, 5), 17, 1.0, 0.0);
        // n is the next free row. It is 4 after the four fixed sections, and becomes 5 when the
        // remote debugging section takes row 4.
        int n = 4;
        if (TInstallerSettings.remoteDebugEnabled) {
            final ZeroGGridBagPanel zeroGfv5 = new ZeroGGridBagPanel();
            zeroGfv5.setBackground(this.getBackground());
            zeroGfv5.setBorder(BorderFactory.createTitledBorder(new ZeroGBorder(), " " + IAResourceBundle.getValue("Designer.Customizer.TInstallerSettings.remoteInstallerDebugging") + " ", 1, 2, ZeroGFonts.titleFont));
            zeroGfv5.addComponent(this.debuggerLabel, 0, 0, 0, 1, 2, new Insets(10, 10, 5, 10), 17, 1.0, 1.0);
            zeroGfv5.addComponent(this.debuggerLocationLabel, 0, 1, 1, 1, 0, new Insets(5, 10, 10, 0), 17, 0.0, 0.0);
            zeroGfv5.addComponent(this.debuggerField, 1, 1, 1, 1, 2, new Insets(5, 10, 10, 10), 17, 1.0, 1.0);
            this.addGridComponent(zeroGfv5, 0, n, 0, 1, 2, new Insets(10, 10, 0, 10), 17, 1.0, 0.0);
            ++n;
        }
        // An empty panel is added in row n, after every section, so it always sits below the last
        // one. It passes 1.0 as its final argument where each section passes 0.0.
        this.addGridComponent(new ZeroGPanel(), 0, n, 0, 0, 1, new Insets(10, 0, 10, 0), 17, 1.0, 1.0);
    }

    /**
     * Registers this object for text events on every field that onFieldChanged handles. The
     * debugger field is skipped when the flag kept it from being created.
     */
    private void addListeners() {
        this.stderrField.addTextListener(this);
        this.stdoutField.addTextListener(this);
        this.validVMField.addTextListener(this);
        this.minHeapField.addTextListener(this);
        this.maxHeapField.addTextListener(this);
        this.argumentsField.addTextListener(this);
        if (TInstallerSettings.remoteDebugEnabled) {
            this.debuggerField.addTextListener(this);
        }
    }

    /**
     * Copies the current BuildSettings values into the fields, one getter per field, and needs
     * createUI to have run because the fields are null before that. The cast throws
     * ClassCastException if getBuildSettings returns anything other than a BuildSettings.
     */
    public void setup() {
        final BuildSettings buildSettings = (BuildSettings)this.getInstaller().getBuildSettings();
        this.stderrField.setText(buildSettings.getStderrRedirect());
        this.stdoutField.setText(buildSettings.getStdoutRedirect());
        this.validVMField.setText(buildSettings.getValidVMList());
        this.minHeapField.setText(buildSettings.getMinHeapSize());
        this.maxHeapField.setText(buildSettings.getMaxHeapSize());
        this.argumentsField.setText(buildSettings.getOptionalInstallerArguments());
        if (TInstallerSettings.remoteDebugEnabled) {
            this.debuggerField.setText(buildSettings.getInstallerRemoteDebugger());
        }
    }

    /**
     * Finds which field fired by reference comparison and passes that field's full current text to
     * changeProperty under its property name, always with null as the third argument. An event
     * from any other source falls through every branch and changes nothing.
     */
    public void onFieldChanged(final ZeroGTextEvent textEvent) {
        final Object source = textEvent.getSource();
        final BuildSettings buildSettings = (BuildSettings)this.getInstaller().getBuildSettings();
        if (source == this.stderrField) {
            this.changeProperty(buildSettings, "stderrRedirect", null, this.stderrField.getText());
        }
        else if (source == this.stdoutField) {
            this.changeProperty(buildSettings, "stdoutRedirect", null, this.stdoutField.getText());
        }
        else if (source == this.validVMField) {
            this.changeProperty(buildSettings, "validVMList", null, this.validVMField.getText());
        }
        else if (source == this.minHeapField) {
            this.changeProperty(buildSettings, "minHeapSize", null, this.minHeapField.getText());
        }
        else if (source == this.maxHeapField) {
            this.changeProperty(buildSettings, "maxHeapSize", null, this.maxHeapField.getText());
        }
        else if (source == this.argumentsField) {
            this.changeProperty(buildSettings, "optionalInstallerArguments", null, this.argumentsField.getText());
        }
        else if (TInstallerSettings.remoteDebugEnabled && source == this.debuggerField) {
            this.changeProperty(buildSettings, "installerRemoteDebugger", null, this.debuggerField.getText());
        }
    }

    /**
     * Left empty, so any listener passed here or to removePropertyChangeListener is neither stored
     * nor notified by this class.
     */
    public void addPropertyChangeListener(final PropertyChangeListener listener) {
    }

    public void removePropertyChangeListener(final PropertyChangeListener listener) {
    }

    /**
     * Required by ActionListener but does nothing here, because the fields report edits through
     * onFieldChanged instead.
     */
    public void actionPerformed(final ActionEvent actionEvent) {
    }
}
