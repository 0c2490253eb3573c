/*
 * Edits two iSeries installer options: RAIR registration and a LODRUN specification. createUI must
 * run first because it builds the check boxes and button that every later method uses. setup then
 * builds the LODRUN settings dialog once and copies each spec's enabled flag into the controls.
 * User actions go through actionPerformed, which creates a missing spec on the installer and
 * reports an "enabled" property change for it. The installer's RAIRSpec and LodrunSpec are the
 * only state shared with the rest of the designer.
 */
package com.zerog.ia.designer.customizers;

import com.zerog.ia.designer.DesignerHost;
import com.zerog.ia.designer.TaskCustomizer;
import com.zerog.ia.designer.gui.zgbutton.ZGTaskButton;
import com.zerog.ia.installer.Installer;
import com.zerog.ia.installer.iseries.LodrunSpec;
import com.zerog.ia.installer.iseries.RAIRSpec;
import com.zerog.util.IAResourceBundle;

import java.awt.Color;
import java.awt.Component;
import java.awt.Insets;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.beans.PropertyChangeListener;

import javax.swing.BorderFactory;

import unnamed.ZeroGBorder;
import unnamed.ZeroGButton;
import unnamed.ZeroGChangeEvent;
import unnamed.ZeroGChangeListener;
import unnamed.ZeroGCheckBox;
import unnamed.ZeroGColors;
import unnamed.ZeroGComponentStyler;
import unnamed.ZeroGCustomizerInfo;
import unnamed.ZeroGDialog;
import unnamed.ZeroGFonts;
import unnamed.ZeroGGridBagPanel;
import unnamed.ZeroGLabel;
import unnamed.ZeroGPanel;
import unnamed.ZeroGPlatform;
import unnamed.ZeroGWindowUtil;

public class TOS400 extends TaskCustomizer implements ActionListener, ItemListener, ZeroGChangeListener {

    private ZeroGCheckBox lodrunCheckBox;

    private ZeroGButton configureButton;

    /**
     * Null until the first setup call builds it, and the configure branch of actionPerformed uses
     * it directly, so setup must run before that button can be used.
     */
    private ZeroGDialog lodrunDialog;

    private ZeroGCheckBox rairCheckBox;

    /**
     * Created together with lodrunDialog and shown inside it; the configure button hands it the
     * current installer each time before the dialog opens.
     */
    private LodRunSourceCustomizer lodrunSourceCustomizer;

    /**
     * True only while setup copies model state into the controls; both event handlers return at
     * once while it is set.
     */
    private boolean ignoreEvents = false;

    /**
     * Makes setup build the LODRUN dialog only on its first call; later calls only refresh the
     * control state.
     */
    private boolean uiBuilt = false;

    public TOS400(ZGTaskButton zGTaskButton, DesignerHost designerHost) {
        super(zGTaskButton, designerHost);
    }

    /**
     * The components must exist before layoutComponents and addListeners run. The styler runs last
     * so it reaches every component added to this panel.
     */
    public void createUI() {
        setCustomizerInfo(ZeroGCustomizerInfo.iSeriesInfo());
        setForeground(Color.black);
        setBackground(ZeroGColors.alternateBackground);
        setFont(ZeroGFonts.defaultFont);
        this.lodrunCheckBox = new ZeroGCheckBox(IAResourceBundle.getValue("Designer.Customizer.TSystemi.enableLODRUN"));
        this.configureButton = new ZeroGButton(IAResourceBundle.getValue("Designer.Customizer.configure"));
        this.rairCheckBox = new ZeroGCheckBox(IAResourceBundle.getValue("Designer.Customizer.TSystemi.enableRAIR"));
        this.layoutComponents();
        this.addListeners();
        ZeroGComponentStyler.apply(this);
    }

    /**
     * Only rairPanel and a trailing empty label are added to this panel; the empty label, given
     * non-zero weights, takes the space left below the RAIR panel.
     */
    private void layoutComponents() {
        ZeroGGridBagPanel rairPanel = new ZeroGGridBagPanel();
        rairPanel.setBackground(this.getBackground());
        rairPanel.setBorder(BorderFactory.createTitledBorder(new ZeroGBorder(), " " + IAResourceBundle.getValue("Designer.Customizer.TSystemi.enableRAIRregistration") + " ", 1, 2, ZeroGFonts.borderTitleFont));
        rairPanel.addComponent(this.rairCheckBox, 0, 1, 1, 1, 0, new Insets(0, 10, 10, 0), 17, 1.0, 1.0);
        ZeroGGridBagPanel lodrunPanel = new ZeroGGridBagPanel();
        lodrunPanel.setBackground(this.getBackground());
        lodrunPanel.setBorder(BorderFactory.createTitledBorder(new ZeroGBorder(), " " + IAResourceBundle.getValue("Designer.Customizer.TSystemi.LODRUNSpecification") + " ", 1, 2, ZeroGFonts.borderTitleFont));
        lodrunPanel.addComponent(this.lodrunCheckBox, 0, 0, 1, 1, 0, new Insets(0, 10, 10, 0), 17, 0.0, 0.0);
        lodrunPanel.addComponent(this.configureButton, 1, 0, 0, 1, 0, new Insets(0, 10, 10, 10), 17, 1.0, 0.0);
        int n = 0;
        // n is the grid row, so the filler label goes in the row after rairPanel.
        this.addComponent(rairPanel, 0, n, 1, 1, 2, new Insets(10, 10, 0, 10), 11, 1.0, 0.0);
        ++n;
        this.addComponent(new ZeroGLabel(), 0, n, 0, 0, 1, new Insets(0, 0, 0, 0), 11, 1.0, 1.0);
    }

    private void addListeners() {
        this.lodrunCheckBox.addActionListener(this);
        this.configureButton.addActionListener(this);
        this.rairCheckBox.addActionListener(this);
    }

    /**
     * Builds a modal dialog owned by the frame that contains this customizer, holding the LODRUN
     * source customizer and an OK button. Width is fixed at 530. Height is the smaller of the
     * screen height minus 20 and 680 for resizable dialogs, or 580 otherwise. For example, a
     * 1080-pixel screen with resizable dialogs gives min(1060, 680) = 680; a 600-pixel screen
     * gives min(580, 680) = 580.
     */
    private void createLodrunDialog() {
        this.lodrunDialog = new ZeroGDialog(ZeroGWindowUtil.findParentFrame(this));
        this.lodrunDialog.setModal(true);
        this.lodrunSourceCustomizer = new LodRunSourceCustomizer();
        ZeroGButton okButton = new ZeroGButton(IAResourceBundle.getValue("Designer.Customizer.ok"), new String[]{IAResourceBundle.getValue("Designer.Customizer.ok"), IAResourceBundle.getValue("Designer.Customizer.cancel")});
        okButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent actionEvent) {
                // Hiding the modal dialog lets the blocked setVisible(true) call in
                // actionPerformed return. The edited script is then applied through the source
                // customizer.
                TOS400.this.lodrunDialog.setVisible(false);
                TOS400.this.lodrunSourceCustomizer.applyScriptChanges();
            }
        });
        ZeroGPanel settingsPanel = new ZeroGPanel();
        settingsPanel.setBorder(BorderFactory.createTitledBorder(new ZeroGBorder(), " " + IAResourceBundle.getValue("Designer.Customizer.TSystemi.LODRUNSpecificationSettings") + " ", 1, 2, ZeroGFonts.borderTitleFont));
        settingsPanel.addComponent(this.lodrunSourceCustomizer, 0, 0, 0, 0, 1, new Insets(0, 10, 10, 10), 10, 1.0, 1.0);
        ZeroGPanel contentPanel = new ZeroGPanel();
        contentPanel.addComponent(settingsPanel, 0, 0, 0, 1, 1, new Insets(5, 10, 0, 10), 10, 1.0, 1.0);
        contentPanel.addComponent(okButton, 0, 1, 0, 0, 0, new Insets(10, 10, 10, 10), 13, 1.0, 0.0);
        this.lodrunDialog.getContentPane().add(contentPanel);
        this.lodrunDialog.pack();
        this.lodrunDialog.setSize(530, Math.min(Toolkit.getDefaultToolkit().getScreenSize().height - 20, ZeroGPlatform.resizableDialogs && !ZeroGPlatform.fixedSizeDialogs ? 680 : 580));
        this.lodrunDialog.setResizable(ZeroGPlatform.resizableDialogs && !ZeroGPlatform.fixedSizeDialogs);
    }

    public void handleChange(ZeroGChangeEvent event) {
        Component component = (Component) event.getSource();
    }

    /**
     * Handles all three controls by comparing the event source. Every change is reported with a
     * null old value, so it is never treated as equal to the previous state.
     */
    public void actionPerformed(ActionEvent actionEvent) {
        if (this.ignoreEvents) {
            return;
        }
        Installer installer = this.getInstaller();
        RAIRSpec rairSpec = installer.getRAIRSpec();
        LodrunSpec lodrunSpec = installer.getLodrunSpec();
        Component component = (Component) actionEvent.getSource();
        if (component == this.lodrunCheckBox) {
            // The first LODRUN click with no spec creates one named after the installer's product
            // and stores it on the installer, so later clicks reuse it.
            if (lodrunSpec == null) {
                lodrunSpec = new LodrunSpec();
                lodrunSpec.setProductName(installer.getInstallerInfoData().getProductName());
                LodrunSpec.setTargetRelease(LodrunSpec.getTargetRelease());
                installer.setLodrunSpec(lodrunSpec);
            }
            lodrunSpec.getScript();
            this.firePropertyChange(lodrunSpec, "enabled", null, new Boolean(this.lodrunCheckBox.isSelected()));
            // Configure is usable only while LODRUN is selected, matching the state that setup
            // restores.
            this.configureButton.setEnabled(this.lodrunCheckBox.isSelected());
        } else if (component == this.configureButton) {
            // Points the source customizer at the current installer before the modal dialog opens,
            // so it edits that installer's LODRUN data.
            this.lodrunSourceCustomizer.setInstaller(installer);
            this.lodrunDialog.setVisible(true);
        } else if (component == this.rairCheckBox) {
            // A new RAIRSpec is stored on the installer, added as both a visual child and an
            // install child, and marked to be uninstalled. setInstaller below runs on every click,
            // for new and existing specs alike.
            if (rairSpec == null) {
                rairSpec = new RAIRSpec();
                installer.setRAIRSpec(rairSpec);
                installer.addVisualChild(rairSpec);
                installer.addInstallChild(rairSpec);
                rairSpec.setShouldUninstall(true);
            }
            rairSpec.setInstaller(installer);
            this.firePropertyChange(rairSpec, "enabled", null, new Boolean(this.rairCheckBox.isSelected()));
        }
    }

    public void itemStateChanged(ItemEvent itemEvent) {
        if (this.ignoreEvents) {
            return;
        }
        Component component = (Component) itemEvent.getSource();
    }

    public void addPropertyChangeListener(PropertyChangeListener propertyChangeListener) {
    }

    public void removePropertyChangeListener(PropertyChangeListener propertyChangeListener) {
    }

    /**
     * A missing spec counts as disabled, so a new project shows both boxes unchecked and Configure
     * greyed out. The ignoreEvents flag brackets the whole update so the handlers skip anything
     * these setSelected calls trigger.
     */
    public synchronized void setup() {
        this.ignoreEvents = true;
        if (!this.uiBuilt) {
            this.uiBuilt = true;
            this.createLodrunDialog();
        }
        RAIRSpec rairSpec = this.getInstaller().getRAIRSpec();
        boolean b = rairSpec != null && rairSpec.getEnabled();
        LodrunSpec lodrunSpec = this.getInstaller().getLodrunSpec();
        boolean b2 = lodrunSpec != null && lodrunSpec.getEnabled();
        this.lodrunCheckBox.setSelected(b2);
        this.configureButton.setEnabled(b2);
        this.rairCheckBox.setSelected(b);
        this.ignoreEvents = false;
    }

    public static class LocalizedStaticStringPair {

        private String value;

        public String toString() {
            return this.value;
        }
    }
}
