/*
 * Designer customizer panel that edits an installer's file settings: how installed files'
 * modification timestamps are set, whether in-use files are replaced after a restart, and the
 * default target-check kind picked in a TargetCheckChooser. createUI builds the widgets, lays them
 * out and attaches listeners. setup then copies the installer's current values into them, so
 * createUI must run first. After that, each user action is written back to the installer through
 * changeProperty, under the names fileModificationTimestampBehavior, fileModificationTimestamp,
 * neverReboots and defaultTargetCheckKind.
 */
package com.zerog.ia.designer.customizers;

import com.zerog.ia.designer.DesignerHost;
import com.zerog.ia.designer.TaskCustomizer;
import com.zerog.ia.designer.gui.zgbutton.ZGTaskButton;
import com.zerog.ia.installer.Installer;
import com.zerog.util.IAResourceBundle;

import java.awt.Color;
import java.awt.Component;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;

import unnamed.ZeroGBorder;
import unnamed.ZeroGCheckBox;
import unnamed.ZeroGColors;
import unnamed.ZeroGCustomizerDefaults;
import unnamed.ZeroGCustomizerUtils;
import unnamed.ZeroGDateTimeChooser;
import unnamed.ZeroGFiller;
import unnamed.ZeroGFonts;
import unnamed.ZeroGGridBagPanel;
import unnamed.ZeroGLabel;
import unnamed.ZeroGRadioButton;

public class TFileSettings extends TaskCustomizer implements ActionListener, ItemListener {
    /**
     * Created in the constructor, before createUI runs, so the three timestamp radios can be added
     * to it and stay mutually exclusive.
     */
    private ButtonGroup timestampGroup;
    private ZeroGRadioButton installTimeRadio;
    private ZeroGRadioButton preserveTimeRadio;
    private ZeroGRadioButton specifyTimeRadio;
    /**
     * Enabled only while the specify-time radio is chosen; its changes are written straight to the
     * installer's fileModificationTimestamp.
     */
    private ZeroGDateTimeChooser timestampPicker;
    private ZeroGLabel timestampLabel;
    private ZeroGCheckBox replaceInUseCheck;
    public ZeroGLabel overwriteLabel;
    private TargetCheckChooser targetCheckChooser;
    private SimpleDateFormat dateFormat;

    public TFileSettings(ZGTaskButton button, DesignerHost host) {
        super(button, host);
        this.timestampGroup = new ButtonGroup();
        this.dateFormat = new SimpleDateFormat("yyyy-MM-dd kk:mm:ss");
    }

    public void setup() {
        // Behavior codes map to radios: 0 is install time, 1 is preserve and 2 is specify. Any
        // other value leaves every radio and the picker as they were.
        switch(this.getInstaller().getFileModificationTimestampBehavior()) {
        case 0:
            this.installTimeRadio.setSelected(true);
            this.timestampPicker.setEnabled(false);
            break;
        case 1:
            this.preserveTimeRadio.setSelected(true);
            this.timestampPicker.setEnabled(false);
            break;
        case 2:
            this.specifyTimeRadio.setSelected(true);
            this.timestampPicker.setEnabled(true);
            // Only in case 2 is the stored millisecond timestamp loaded into the picker; for 0 and
            // 1 the picker keeps whatever it already showed.
            long timestamp = ((Installer)this.getCustomizedObject()).getFileModificationTimestamp();
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(new Date(timestamp));
            this.timestampPicker.setCalendar(calendar);
        }

        // The checkbox shows the inverse of neverReboots: when neverReboots is false, the box is
        // ticked.
        this.replaceInUseCheck.setSelected(!this.getInstaller().getNeverReboots());
        this.targetCheckChooser.setTargetCheckKind(this.getInstaller().getDefaultTargetCheckKind());
    }

    public void createUI() {
        this.applyLayout(ZeroGCustomizerDefaults.createLayout());
        this.setForeground(Color.black);
        this.setBackground(ZeroGColors.background);
        this.setFont(ZeroGFonts.defaultFont);
        this.installTimeRadio = new ZeroGRadioButton(IAResourceBundle.getValue("Designer.Customizer.TFileSettings.installTimeTimestamp"));
        this.preserveTimeRadio = new ZeroGRadioButton(IAResourceBundle.getValue("Designer.Customizer.TFileSettings.preserveTimestamp"));
        this.specifyTimeRadio = new ZeroGRadioButton(IAResourceBundle.getValue("Designer.Customizer.TFileSettings.specifyTimestamp"));
        this.timestampPicker = new ZeroGDateTimeChooser();
        this.timestampPicker.setBackground(this.getBackground());
        this.timestampLabel = new ZeroGLabel("How should timestamps on files be handled:");
        this.timestampGroup.add(this.installTimeRadio);
        this.timestampGroup.add(this.preserveTimeRadio);
        this.timestampGroup.add(this.specifyTimeRadio);
        this.replaceInUseCheck = new ZeroGCheckBox(IAResourceBundle.getValue("Designer.Customizer.TFileSettings.replaceInuseFilesAfterRestart"));
        this.overwriteLabel = new ZeroGLabel(IAResourceBundle.getValue("Designer.Customizer.TFileSettings.ifFileAlreadyExists"));
        this.targetCheckChooser = new TargetCheckChooser(true);
        // Layout and listeners come after all widgets are created, since both use them.
        this.buildLayout();
        this.addListeners();
        ZeroGCustomizerUtils.prepare(this);
    }

    /**
     * Stacks three titled panels (timestamp, in-use and overwrite) in rows 0 to 2 of this
     * customizer. A filler in row 3 is given weight in both directions, below them.
     */
    public void buildLayout() {
        int row = 0;
        ZeroGGridBagPanel panel = new ZeroGGridBagPanel();
        panel.setBorder(BorderFactory.createTitledBorder(new ZeroGBorder(), " " + IAResourceBundle.getValue("Designer.Customizer.TFileSettings.fileModificationBehavior") + " ", 1, 2, ZeroGFonts.borderTitleFont));
        // Preserve is placed above install time in the panel, although its behavior code is 1 and
        // install time's is 0.
        panel.addComponent(this.preserveTimeRadio, 0, 0, 0, 1, 0, new Insets(0, 10, 0, 0), 17, 0.0D, 0.0D);
        panel.addComponent(this.installTimeRadio, 0, 1, 0, 1, 0, new Insets(5, 10, 0, 0), 17, 0.0D, 0.0D);
        panel.addComponent(this.specifyTimeRadio, 0, 2, 1, 0, 0, new Insets(5, 10, 10, 0), 18, 0.0D, 1.0D);
        panel.addComponent(this.timestampPicker, 1, 2, 0, 0, 0, new Insets(10, 5, 10, 10), 18, 1.0D, 1.0D);
        this.addComponent(panel, 0, row++, 0, 1, 2, new Insets(10, 10, 0, 10), 18, 1.0D, 0.0D);
        panel = new ZeroGGridBagPanel();
        panel.setBorder(BorderFactory.createTitledBorder(new ZeroGBorder(), " " + IAResourceBundle.getValue("Designer.Customizer.TFileSettings.inUseFileBehavior") + " ", 1, 2, ZeroGFonts.borderTitleFont));
        panel.addComponent(this.replaceInUseCheck, 0, 0, 1, 1, 0, new Insets(0, 10, 5, 0), 17, 1.0D, 0.0D);
        this.addComponent(panel, 0, row++, 0, 1, 2, new Insets(5, 10, 0, 10), 18, 1.0D, 0.0D);
        panel = new ZeroGGridBagPanel();
        panel.setBorder(BorderFactory.createTitledBorder(new ZeroGBorder(), " " + IAResourceBundle.getValue("Designer.Customizer.TFileSettings.defaultFileOverwriteBehavior") + " ", 1, 2, ZeroGFonts.borderTitleFont));
        panel.addComponent(this.overwriteLabel, 0, 0, 1, 1, 0, new Insets(0, 10, 0, 0), 17, 0.0D, 0.0D);
        panel.addComponent(this.targetCheckChooser, 0, 1, 1, 1, 0, new Insets(5, 10, 5, 0), 17, 1.0D, 0.0D);
        this.addComponent(panel, 0, row++, 1, 1, 2, new Insets(5, 10, 5, 10), 18, 1.0D, 0.0D);
        ZeroGFiller filler = new ZeroGFiller();
        this.addComponent(filler, 0, row, 0, 0, 1, new Insets(10, 10, 10, 10), 10, 1.0D, 1.0D);
    }

    public void addListeners() {
        this.installTimeRadio.addActionListener(this);
        this.preserveTimeRadio.addActionListener(this);
        this.specifyTimeRadio.addActionListener(this);
        // Every property change from the picker is cast to a Calendar and stored as the timestamp,
        // with null giving -1. The cast assumes the event's new value is a Calendar or null.
        this.timestampPicker.addPropertyChangeListener(new PropertyChangeListener() {
            public void propertyChange(PropertyChangeEvent event) {
                TFileSettings.applyModificationTimestamp(TFileSettings.this, (Calendar)event.getNewValue());
            }
        });
        this.replaceInUseCheck.addActionListener(this);
        this.targetCheckChooser.addItemListener(this);
    }

    /**
     * Dispatches on the event's source; events from any other component change nothing.
     */
    public void actionPerformed(ActionEvent event) {
        Component source = (Component)event.getSource();
        if (source == this.replaceInUseCheck) {
            this.changeProperty(this.getInstaller(), "neverReboots", null, new Boolean(!this.replaceInUseCheck.isSelected()));
        } else if (source == this.installTimeRadio) {
            // A deselection event still disables the picker, but only a selected radio writes
            // behavior 0 and clears the timestamp to -1.
            if (this.installTimeRadio.isSelected()) {
                this.changeProperty(this.getInstaller(), "fileModificationTimestampBehavior", null, new Integer(0));
                this.setModificationTimestamp((Calendar)null);
            }

            this.timestampPicker.setEnabled(false);
        } else if (source == this.preserveTimeRadio) {
            if (this.preserveTimeRadio.isSelected()) {
                this.changeProperty(this.getInstaller(), "fileModificationTimestampBehavior", null, new Integer(1));
                this.setModificationTimestamp((Calendar)null);
            }

            this.timestampPicker.setEnabled(false);
        } else if (source == this.specifyTimeRadio && this.specifyTimeRadio.isSelected()) {
            this.changeProperty(this.getInstaller(), "fileModificationTimestampBehavior", null, new Integer(2));
            // Choosing specify resets the picker to the current time and stores that, so any
            // previously stored timestamp is replaced rather than restored.
            this.timestampPicker.setCalendar(GregorianCalendar.getInstance());
            this.setModificationTimestamp(this.timestampPicker.getCalendar());
            this.timestampPicker.setEnabled(true);
        }

    }

    /**
     * Converts the calendar to milliseconds since the epoch and records it as an installer
     * property change. For example, a calendar one second after the epoch gives 1000, and null
     * gives -1.
     */
    private void setModificationTimestamp(Calendar calendar) {
        // -1 is stored when no explicit timestamp is given
        long timestamp = -1L;
        if (calendar != null) {
            timestamp = calendar.getTime().getTime();
        }

        this.changeProperty(this.getInstaller(), "fileModificationTimestamp", null, new Long(timestamp));
    }

    /**
     * Any item event from the chooser, including a deselection, rewrites the kind the chooser
     * currently reports.
     */
    public void itemStateChanged(ItemEvent event) {
        this.changeProperty(this.getInstaller(), "defaultTargetCheckKind", null, new Integer(this.targetCheckChooser.getTargetCheckKind()));
    }

    /**
     * Static bridge used by the picker's anonymous listener to call the private
     * setModificationTimestamp on the given instance.
     */
    public static void applyModificationTimestamp(TFileSettings settings, Calendar calendar) {
        settings.setModificationTimestamp(calendar);
    }
}
