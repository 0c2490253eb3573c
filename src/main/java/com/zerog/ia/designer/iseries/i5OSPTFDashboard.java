/*
 * Builds the designer panel for editing an i5OSPTF action, one grid row each for product ID, PTF
 * ID, release level, a three-choice delay-apply radio group, save and restore parameters, and a
 * target-release chooser. setup() creates an i5OSPTFController around the edited object, and the
 * controller fills the view through the i5OSPTFView setters. Edits then flow back as controller
 * update calls from text, action and release listeners, so setup() must run before the user edits.
 * The strings *YES, *NO and *IMMDLY serve both as radio captions and as stored values.
 * applyProperty is declared by the view interface but not here, so it comes from the superclass
 * side.
 */
package com.zerog.ia.designer.iseries;

import com.zerog.ia.designer.customizers.ActionDashboard;
import com.zerog.ia.installer.iseries.i5OSPTF;
import com.zerog.util.IAResourceBundle;

import java.awt.Container;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

import javax.swing.ButtonGroup;

import unnamed.ZeroGPanel;
import unnamed.ZeroGLabel;
import unnamed.ZeroGRadioButton;
import unnamed.ZeroGFonts;
import unnamed.ZeroGTextChangeListener;
import unnamed.ZeroGTextField;
import unnamed.ZeroGRequiredTextField;
import unnamed.ZeroGTextChangeEvent;

public class i5OSPTFDashboard extends ActionDashboard implements
        i5OSPTFView, i5OSTargetReleaseListener {

    private static String productIdText;

    private static String ptfIdText;

    private static String targetReleaseText;

    private static String releaseLvlText;

    private static String delayApplyText;

    private static String saveParmsText;

    private static String restoreParmsText;

    /**
     * Empty-field message for the product ID; the PTF ID field takes its message from
     * i5OSPTF.PTF_ID_EMPTY_ERROR instead.
     */
    private static String productIdEmptyErrorText;

    /**
     * The static initializer sets these to literal strings that are both the radio button captions
     * and the values sent to the controller.
     */
    private static String yesValue;

    private static String noValue;

    private static String immDlyValue;

    private ZeroGLabel productIdLabel;

    private ZeroGLabel ptfIdLabel;

    private ZeroGLabel targetReleaseLabel;

    private ZeroGLabel releaseLvlLabel;

    private ZeroGLabel delayApplyLabel;

    private ZeroGLabel saveParmsLabel;

    private ZeroGLabel restoreParmsLabel;

    private ZeroGPanel delayPanel;

    private ZeroGRadioButton yesRadio;

    private ZeroGRadioButton noRadio;

    private ZeroGRadioButton immDlyRadio;

    /**
     * Groups the three radio buttons so that selecting one deselects the others.
     */
    private ButtonGroup delayGroup;

    private ZeroGRequiredTextField productIdField;

    private ZeroGRequiredTextField ptfIdField;

    private ZeroGTextField releaseLvlField;

    private ZeroGTextField saveParmsField;

    private ZeroGTextField restoreParmsField;

    /**
     * Next grid row for addRow; it is 7 once layoutComponents has added its rows.
     */
    private int rowIndex = 0;

    /**
     * Null until setup(); the listeners use it without a check, so events before setup throw
     * NullPointerException.
     */
    private i5OSPTFController controller;

    private i5OSTargetReleaseUI targetRelease;

    public i5OSPTFDashboard() {
        super(i5OSPTF.DISPLAY_NAME);
        this.createComponents();
        this.layoutComponents();
        this.addListeners();
    }

    private void createComponents() {
        this.targetRelease = new i5OSTargetReleaseUI();
        this.releaseLvlLabel = new ZeroGLabel(releaseLvlText);
        this.releaseLvlField = new ZeroGTextField();
        this.releaseLvlLabel.setLabeledComponent(this.releaseLvlField);
        this.delayApplyLabel = new ZeroGLabel(delayApplyText);
        this.delayPanel = new ZeroGPanel();
        this.delayGroup = new ButtonGroup();
        this.yesRadio = new ZeroGRadioButton(yesValue);
        this.noRadio = new ZeroGRadioButton(noValue);
        this.immDlyRadio = new ZeroGRadioButton(immDlyValue);
        this.delayGroup.add(this.yesRadio);
        this.delayGroup.add(this.noRadio);
        this.delayGroup.add(this.immDlyRadio);
        // The label is linked to the panel that holds the radio buttons rather than to any single
        // button.
        this.delayApplyLabel.setLabeledComponent(this.delayPanel);
        this.productIdField = new ZeroGRequiredTextField();
        // This field accepts at most 7 characters for the product ID.
        this.productIdField.setMaxLength(7);
        this.productIdField.setEmptyErrorMessage(productIdEmptyErrorText);
        this.productIdLabel = new ZeroGLabel(productIdText);
        this.productIdLabel.setLabeledComponent(this.productIdField);
        this.ptfIdLabel = new ZeroGLabel(ptfIdText);
        this.ptfIdField = new ZeroGRequiredTextField();
        this.ptfIdField.setEmptyErrorMessage(i5OSPTF.PTF_ID_EMPTY_ERROR);
        this.ptfIdLabel.setLabeledComponent(this.ptfIdField);
        this.targetReleaseLabel = new ZeroGLabel(targetReleaseText);

        this.saveParmsLabel = new ZeroGLabel(saveParmsText);
        this.saveParmsField = new ZeroGTextField();
        this.saveParmsLabel.setLabeledComponent(this.saveParmsField);
        this.restoreParmsLabel = new ZeroGLabel(restoreParmsText);
        this.restoreParmsField = new ZeroGTextField();
        this.restoreParmsLabel.setLabeledComponent(this.restoreParmsField);
    }

    /**
     * Delay options go into their panel before the panel is added as row 3. Rows run product ID 0,
     * PTF ID 1, release level 2, delay apply 3, save 4, restore 5, target release 6.
     */
    private void layoutComponents() {
        setFont(ZeroGFonts.defaultFont);
        this.configureGrid();
        this.layoutDelayOptions();
        this.addRow(this.productIdLabel, this.productIdField);
        this.addRow(this.ptfIdLabel, this.ptfIdField);
        this.addRow(this.releaseLvlLabel, this.releaseLvlField);
        this.addRow(this.delayApplyLabel, this.delayPanel);
        this.addRow(this.saveParmsLabel, this.saveParmsField);
        this.addRow(this.restoreParmsLabel, this.restoreParmsField);
        this.addRow(this.targetReleaseLabel, this.targetRelease);
    }

    /**
     * Lays the buttons out in one row in the order No, Yes, *IMMDLY, which differs from the order
     * they were added to the group.
     */
    private void layoutDelayOptions() {
        this.delayPanel.addWithConstraints(this.noRadio, 0, 0, 1, 1, 0, new Insets(0, 0, 0,
                0), 17, 0.0D, 0.0D);
        this.delayPanel.addWithConstraints(this.yesRadio, 1, 0, 1, 1, 0, new Insets(0, 5, 0,
                0), 17, 0.0D, 0.0D);
        this.delayPanel.addWithConstraints(this.immDlyRadio, 2, 0, 1, 1, 0, new Insets(0, 5,
                0, 0), 17, 0.1D, 0.0D);
    }

    private void configureGrid() {
        GridBagLayout layout = (GridBagLayout) super.panel.getLayout();
        // Ten weights cover seven used rows. Rows 0 to 8 get no spare height and row 9 takes all
        // of it at 0.1, so rows 7 and 8 stay empty with 7-pixel minimum heights.
        layout.rowWeights = new double[] { 0.0D, 0.0D, 0.0D, 0.0D, 0.0D, 0.0D,
                0.0D, 0.0D, 0.0D, 0.1D };

        layout.rowHeights = new int[] { 7, 7, 7, 7, 7, 7, 7, 7, 7, 7 };
        layout.columnWeights = new double[] { 0.1D, 0.1D };
        layout.columnWidths = new int[] { 7, 7 };
    }

    /**
     * Puts the label and its component on the same row index, then advances rowIndex for the next
     * pair.
     */
    private void addRow(ZeroGLabel label, Container component) {
        this.panel.addWithConstraints(label, 0, this.rowIndex, 1, 1, 0, new Insets(5, 10, 0,
                10), 17, 0.0D, 0.0D);

        this.panel.addWithConstraints(component, 1, this.rowIndex, 0, 1, 2, new Insets(5, 5, 0, 10),
                13, 1.0D, 0.0D);

        ++this.rowIndex;
    }

    /**
     * The cast throws ClassCastException if the edited object is not an i5OSPTF. populateView then
     * fills every field and selects a radio button.
     */
    public void setup() {
        this.controller = new i5OSPTFController((i5OSPTF) getEditedObject(), this);
        this.controller.populateView();
    }

    public void setProductId(String text) {
        this.productIdField.setText(text);
    }

    public void setReleaseLvl(String text) {
        this.releaseLvlField.setText(text);
    }

    /**
     * Maps the stored value to a button by exact, case-sensitive match. "*YES" selects Yes and
     * "*IMMDLY" selects the immediate-delay button, while null, empty or anything else, such as
     * "*yes", selects No.
     */
    public void setDelayApply(String value) {
        if (value != null && value.equals(yesValue))
            this.yesRadio.setSelected(true);
        else if (value != null && value.equals(immDlyValue))
            this.immDlyRadio.setSelected(true);
        else
            this.noRadio.setSelected(true);
    }

    public void setPtfId(String text) {
        this.ptfIdField.setText(text);
    }

    private void addListeners() {
        this.ptfIdField.addTextChangeListener(new ZeroGTextChangeListener() {

            public void textChanged(ZeroGTextChangeEvent event) {
                i5OSPTFDashboard.this.controller.updatePtfId(i5OSPTFDashboard.this.ptfIdField.getText());
            }

        });

        // Losing focus on the PTF ID or product ID field passes null to selectObject, the same
        // call onReleaseCleared makes.
        this.ptfIdField.addFocusListener(new FocusAdapter() {

            public void focusLost(FocusEvent event) {
                i5OSPTFDashboard.this.selectObject((Object) null);
            }
        });

        this.productIdField.addTextChangeListener(new ZeroGTextChangeListener() {

            public void textChanged(ZeroGTextChangeEvent event) {
                i5OSPTFDashboard.this.controller.updateProductId(i5OSPTFDashboard.this.productIdField.getText());
            }

        });

        this.productIdField.addFocusListener(new FocusAdapter() {

            public void focusLost(FocusEvent event) {
                i5OSPTFDashboard.this.selectObject((Object) null);
            }
        });

        this.releaseLvlField.addTextChangeListener(new ZeroGTextChangeListener() {

            public void textChanged(ZeroGTextChangeEvent event) {
                i5OSPTFDashboard.this.controller.updateReleaseLvl(i5OSPTFDashboard.this.releaseLvlField.getText());
            }

        });

        // Each radio button sends its own constant, and the controller's uppercasing leaves these
        // already uppercase strings unchanged.
        this.noRadio.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent event) {
                i5OSPTFDashboard.this.controller.updateDelayApply(i5OSPTFDashboard.noValue);
            }
        });

        this.yesRadio.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent event) {
                i5OSPTFDashboard.this.controller.updateDelayApply(i5OSPTFDashboard.yesValue);
            }
        });

        this.immDlyRadio.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent event) {
                i5OSPTFDashboard.this.controller.updateDelayApply(i5OSPTFDashboard.immDlyValue);
            }
        });

        this.saveParmsField.addTextChangeListener(new ZeroGTextChangeListener() {

            public void textChanged(ZeroGTextChangeEvent event) {
                i5OSPTFDashboard.this.controller.updateAdditionalSaveParms(i5OSPTFDashboard.this.saveParmsField.getText());
            }
        });

        this.restoreParmsField.addTextChangeListener(new ZeroGTextChangeListener() {

            public void textChanged(ZeroGTextChangeEvent event) {
                i5OSPTFDashboard.this.controller.updateAdditionalRestoreParms(i5OSPTFDashboard.this.restoreParmsField.getText());
            }

        });
        // Registers this dashboard for the chooser's release selections and clears.
        targetRelease.setListener(this);
    }

    public void setTargetRelease(String releaseString) {
        targetRelease.setTargetRelease(releaseString);
    }

    /**
     * The controller uppercases a non-empty release string before applying it.
     */
    public void onReleaseSelected(String releaseString) {
        controller.updateTargetRelease(releaseString);
    }

    /**
     * A cleared release is not sent to the controller; only selectObject(null) runs.
     */
    public void onReleaseCleared() {
        selectObject(null);
    }

    public void setAdditionalRestoreParms(String additionalRestoreParms) {
        this.restoreParmsField.setText(additionalRestoreParms);
    }

    public void setAdditionalSaveParms(String additionalSaveParms) {
        this.saveParmsField.setText(additionalSaveParms);
    }

    static {
        // Runs once at class load, before any constructor, so the labels and radio captions exist
        // when createComponents uses them.
        productIdText = IAResourceBundle.getValue("Designer.Dashboard.iseries.I5OSPTFView.productId");
        ptfIdText = IAResourceBundle.getValue("Designer.Dashboard.iseries.I5OSPTFView.ptfID");
        targetReleaseText = IAResourceBundle.getValue("Designer.Dashboard.iseries.I5OSPTFView.targetRelease");
        releaseLvlText = IAResourceBundle.getValue("Designer.Dashboard.iseries.I5OSPTFView.releaseLvl");
        delayApplyText = IAResourceBundle.getValue("Designer.Dashboard.iseries.I5OSPTFView.delayApply");
        saveParmsText = IAResourceBundle.getValue("Designer.Dashboard.iseries.I5OSPTFView.additionalSaveParms");
        restoreParmsText = IAResourceBundle.getValue("Designer.Dashboard.iseries.I5OSPTFView.additionalRestoreParms");
        productIdEmptyErrorText = IAResourceBundle.getValue("Designer.Dashboard.iseries.I5OSPTFView.productIdEmptyError");
        yesValue = "*YES";
        noValue = "*NO";
        immDlyValue = "*IMMDLY";
    }
}
