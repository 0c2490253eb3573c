/*
 * Builds the registration preferences panel, where a user either enters contact details and a
 * serial number or selects license-server mode and gives a host and port. The constructor creates
 * the widgets, lays them out, fills them from stored values, styles them, attaches listeners and
 * then syncs the checkbox, and later steps rely on that order. Every text change re-runs
 * areFieldsFilled, caches the answer in fieldsComplete and fires a property change so an outside
 * listener can react. Submission goes through submitSerialNumber, which tokenizes, validates and
 * checks the edition before performRegistration sends a RegistrationRequest and handles its three
 * kinds of outcome. Dialogs are shown on the event thread through SwingUtilities.invokeAndWait, so
 * submission is expected to run on another thread.
 */
package unnamed;

import com.zerog.ia.designer.update.UpdateFacade;
import com.zerog.ia.designer.util.DesignerUtil;
import com.zerog.ia.installer.Installer;
import com.zerog.ia.installer.util.RegistrationInfo;
import com.zerog.util.BuildInfo;
import com.zerog.util.IAResourceBundle;

import java.awt.Component;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.io.FileOutputStream;
import java.util.Enumeration;
import java.util.Vector;

import javax.swing.JSeparator;
import javax.swing.SwingUtilities;

/**
 * Listens to its own widgets. It is the TextChangeListener for the text fields and the
 * ActionListener for the mode checkbox, so both callbacks are on this class.
 */
public class RegistrationPanel extends GridBagPanel implements TextChangeListener, ActionListener {
    /**
     * Falls back to "\n" when the property is missing. Only the header below uses this field;
     * buildRegistrationText reads the property again itself.
     */
    private static final String lineSeparator = System.getProperty("line.separator", "\n");
     /**
      * Written at the top of the text file saved in the save-to-file branch of
      * performRegistration, ahead of the lines from buildRegistrationText.
      */
     public static final String REGISTRATION_HEADER =
        "/* IA REGISTRATION */" + lineSeparator +
        "(send this file to register@registration.example)" + lineSeparator +
        lineSeparator;

    /**
     * Inner grid that holds the instructions, the contact and serial rows and the connection note;
     * layoutComponents places it as one cell of this outer panel.
     */
    private GridBagPanel panel;

    //Text fields
    private DesignerTextField firstNameField;
    private DesignerTextField lastNameField;
    private DesignerTextField companyNameField;
    private DesignerTextField addressField;
    private DesignerTextField suiteAptField;
    private DesignerTextField cityField;
    private DesignerTextField stateField;
    private DesignerTextField zipField;
    private DesignerTextField countryField;
    private DesignerTextField phoneField;
    private DesignerTextField emailField;
    /**
     * Sits in fieldList like the contact fields, but updateEnabledState gives it its own enabling
     * rule, and loadRegistrationInfo fills it from the registered flag, not from stored data.
     */
    private DesignerTextField serialNumberField;

    //Labels
    private DesignerLabel firstNameLabel;
    private DesignerLabel lastNameLabel;
    private DesignerLabel companyNameLabel;
    private DesignerLabel addressLabel;
    private DesignerLabel suiteAptLabel;
    private DesignerLabel cityLabel;
    private DesignerLabel stateLabel;
    private DesignerLabel zipLabel;
    private DesignerLabel countryLabel;
    private DesignerLabel phoneLabel;
    private DesignerLabel emailLabel;
    private DesignerLabel serialNumberLabel;
    /**
     * Shows the version label plus Installer.devStatus, and sits in the bottom-left cell of the
     * outer grid.
     */
    private DesignerLabel devStatusLabel;

    //License server fields
    private GridBagPanel fieldsPanel;
    /**
     * Selected means license-server mode. initOfflineBox copies LicenseState.isLicenseServerMode()
     * into it, selecting it enables host and port, and isManualRegistration returns its negation.
     */
    private DesignerCheckBox offlineCheckBox;
    private DesignerTextField hostField;
    /**
     * Set numeric-only in createComponents. It has no text listener, so editing only the port does
     * not re-run the completeness check.
     */
    private DesignerTextField portField;

    //License server labels
    private DesignerLabel hostLabel;
    private DesignerLabel portLabel;

    //Miscellaneous
    private Vector fieldList;
    /**
     * Replaced by a fresh dialog on each showWaitDialog call, and hideWaitDialog hides and
     * disposes whichever instance is current. It is created once in createComponents so that
     * hideWaitDialog never sees null.
     */
    public WaitDialog waitDialog;
    /**
     * Owner for every dialog and the target of the wait and default cursor changes in
     * performRegistration.
     */
    private Frame parentFrame;

    //Instructions labels
    private MultiLineLabel instructionsLabel;

    private MultiLineLabel connectionLabel;

    /**
     * Supplies the starting host and port, and is told through modeChanged whenever the checkbox
     * is toggled.
     */
    private LicenseServerSettings licenseInfo;

    /**
     * Comes from the constructor and never changes here. It decides the serial field's starting
     * text and whether that field stays enabled. submitSerialNumber and performRegistration
     * declare locals of the same name, and those hide this field.
     */
    private boolean registered;
    /**
     * Cached result of areFieldsFilled, refreshed only in onStateChanged. It stays false from
     * construction until the first text change the panel hears.
     */
    private boolean fieldsComplete = false;

    /**
     * Made on the first error reply and reused afterwards; performRegistration resets its choice
     * to -1 before showing it again.
     */
    public RegistrationErrorDialog choiceDialog = null;

    /**
     * Steps run in this order. The widgets must exist before layout and loading. Listeners are
     * attached only after the fields are filled, so text set while loading never reaches
     * onStateChanged. initOfflineBox runs last because updateEnabledState touches every field.
     */
    public RegistrationPanel(Frame parentFrame0, boolean isRegistered, LicenseServerSettings licenseInfo0){
        super();
        // Any other parent, null included, is swapped for a new Frame, so dialogs and setCursor
        // always have a non-null owner.
        if (parentFrame0 instanceof DesignerFrame) {
            this.parentFrame = parentFrame0;
        } else {
            this.parentFrame = new Frame();
        }
        this.licenseInfo = licenseInfo0;
        registered = isRegistered;
        createComponents();
        layoutComponents();
        loadRegistrationInfo();
        PanelStyler.apply(this);
        addListeners();
        initOfflineBox();
    }

    /**
     * Makes the checkbox match the current licensing mode and applies the matching enabled state.
     * The toggle listener is not involved here.
     */
    private void initOfflineBox(){
        boolean f = LicenseState.isLicenseServerMode();
        offlineCheckBox.setSelected(f);
        updateEnabledState(f);
    }

    public void createComponents(){
        this.panel = new GridBagPanel();

        // The development status is appended after a space only when it is non-null, for example a
        // version label "X" with status "beta" gives "X beta".
        devStatusLabel = new DesignerLabel(DesignerInfo.getVersionLabel() + ((Installer.devStatus != null)?" " + Installer.devStatus : ""));

        // Made up front so that hideWaitDialog, which every failure path calls, always has a
        // dialog to hide, even if showWaitDialog never ran.
        waitDialog = new WaitDialog(this.parentFrame, IAResourceBundle.getValue("Designer.Preferences.RegistrationPanel.registering"), IAResourceBundle.getValue("Designer.Preferences.RegistrationPanel.registeringIA"), true);
        instructionsLabel = new MultiLineLabel(IAResourceBundle.getValue("Designer.Preferences.RegistrationPanel.pleaseFilOutFieldsAccurately"));
        instructionsLabel.setFont(DesignerFonts.SMALL);
        this.fieldList = new Vector();
        connectionLabel = new MultiLineLabel(IAResourceBundle.getValue("Designer.Preferences.RegistrationPanel.pleaseMaleSureYouAreConnected"));
        connectionLabel.setFont(DesignerFonts.SMALL);
        //Labels
        firstNameLabel = new DesignerLabel(IAResourceBundle.getValue("Designer.Preferences.RegistrationPanel.firstName"));
        lastNameLabel = new DesignerLabel(IAResourceBundle.getValue("Designer.Preferences.RegistrationPanel.lastName"));
        companyNameLabel = new DesignerLabel(IAResourceBundle.getValue("Designer.Preferences.RegistrationPanel.companyName"));
        addressLabel = new DesignerLabel(IAResourceBundle.getValue("Designer.Preferences.RegistrationPanel.address"));
        suiteAptLabel = new DesignerLabel(IAResourceBundle.getValue("Designer.Preferences.RegistrationPanel.suiteApt"));
        cityLabel = new DesignerLabel(IAResourceBundle.getValue("Designer.Preferences.RegistrationPanel.city"));
        stateLabel = new DesignerLabel(IAResourceBundle.getValue("Designer.Preferences.RegistrationPanel.state"));
        zipLabel = new DesignerLabel(IAResourceBundle.getValue("Designer.Preferences.RegistrationPanel.zip"));
        countryLabel = new DesignerLabel(IAResourceBundle.getValue("Designer.Preferences.RegistrationPanel.country"));
        phoneLabel = new DesignerLabel(IAResourceBundle.getValue("Designer.Preferences.RegistrationPanel.phone"));
        emailLabel = new DesignerLabel(IAResourceBundle.getValue("Designer.Preferences.RegistrationPanel.email"));
        serialNumberLabel = new DesignerLabel(IAResourceBundle.getValue("Designer.Preferences.RegistrationPanel.serailNumber"));

        // Text fields
        int widthInChars = 20;
        firstNameField = new DesignerTextField(widthInChars);
        lastNameField = new DesignerTextField(widthInChars);
        companyNameField = new DesignerTextField(widthInChars);
        addressField = new DesignerTextField(widthInChars);
        // The fixed-width subclass keeps this field at exactly 10 'W' widths whatever space the
        // grid offers. Zip and phone get the same treatment.
        suiteAptField = new FixedWidthTextField(10);
        cityField = new DesignerTextField(widthInChars);
        stateField = new DesignerTextField(widthInChars);
        zipField = new FixedWidthTextField(10);
        countryField = new DesignerTextField(widthInChars);
        phoneField = new FixedWidthTextField(10);
        emailField = new DesignerTextField(widthInChars);
        serialNumberField = new DesignerTextField(widthInChars);

        fieldsPanel = new GridBagPanel();
        //check box
        offlineCheckBox = new DesignerCheckBox("<html>" + buildLicenseServerText("info") + "</html>");
        offlineCheckBox.setFont(DesignerFonts.SMALL);

        hostLabel = new DesignerLabel(buildLicenseServerText("host"));
        portLabel = new DesignerLabel(buildLicenseServerText("port"));

        hostField = new DesignerTextField(25);
        portField = new DesignerTextField(5);
        // Only digits can be typed, so getPort returns a trimmed digit string or an empty one.
        portField.setNumericOnly(true);

        // On the Mac versions that isModernMacOs matches, every label and field switches to the
        // small font. layoutComponents also tightens the insets for the same test.
        if (isModernMacOs()) {
            firstNameLabel.setFont(DesignerFonts.SMALL);
            firstNameField.setFont(DesignerFonts.SMALL);
            lastNameLabel.setFont(DesignerFonts.SMALL);
            lastNameField.setFont(DesignerFonts.SMALL);
            companyNameLabel.setFont(DesignerFonts.SMALL);
            companyNameField.setFont(DesignerFonts.SMALL);
            addressLabel.setFont(DesignerFonts.SMALL);
            addressField.setFont(DesignerFonts.SMALL);
            suiteAptLabel.setFont(DesignerFonts.SMALL);
            suiteAptField.setFont(DesignerFonts.SMALL);
            cityLabel.setFont(DesignerFonts.SMALL);
            cityField.setFont(DesignerFonts.SMALL);
            stateLabel.setFont(DesignerFonts.SMALL);
            stateField.setFont(DesignerFonts.SMALL);
            zipLabel.setFont(DesignerFonts.SMALL);
            zipField.setFont(DesignerFonts.SMALL);
            countryLabel.setFont(DesignerFonts.SMALL);
            countryField.setFont(DesignerFonts.SMALL);
            phoneLabel.setFont(DesignerFonts.SMALL);
            phoneField.setFont(DesignerFonts.SMALL);
            emailLabel.setFont(DesignerFonts.SMALL);
            emailField.setFont(DesignerFonts.SMALL);
            serialNumberLabel.setFont(DesignerFonts.SMALL);
            serialNumberField.setFont(DesignerFonts.SMALL);
            hostLabel.setFont(DesignerFonts.SMALL);
            portLabel.setFont(DesignerFonts.SMALL);
            hostField.setFont(DesignerFonts.SMALL);
            portField.setFont(DesignerFonts.SMALL);
        }

        // Suite/apt and state are optional and not checked for completeness
        fieldList.addElement(firstNameField);
        fieldList.addElement(lastNameField);
        fieldList.addElement(companyNameField);
        fieldList.addElement(addressField);
        fieldList.addElement(cityField);
        fieldList.addElement(zipField);
        fieldList.addElement(countryField);
        fieldList.addElement(phoneField);
        fieldList.addElement(emailField);
        fieldList.addElement(serialNumberField);
    }

    /**
     * Also sets the serial field. updateEnabledState therefore sets the serial field again
     * afterwards, so that field ends up following its own rule.
     */
    public void setFieldsEnabled(boolean flag) {
        firstNameField.setEnabled(flag);
        lastNameField.setEnabled(flag);
        companyNameField.setEnabled(flag);
        addressField.setEnabled(flag);
        suiteAptField.setEnabled(flag);
        cityField.setEnabled(flag);
        stateField.setEnabled(flag);
        zipField.setEnabled(flag);
        countryField.setEnabled(flag);
        phoneField.setEnabled(flag);
        emailField.setEnabled(flag);
        serialNumberField.setEnabled(flag);
    }

    /**
     * Host and port are toggled together. Their enabled state comes only from the server-mode flag
     * passed to updateEnabledState.
     */
    public void setServerFieldsEnabled(boolean flag) {
        hostField.setEnabled(flag);
        portField.setEnabled(flag);
    }

    /**
     * With serverMode true, host and port turn on and all contact and serial fields turn off. With
     * it false, contact fields are enabled when the stored mode is license-server or the product
     * is unlicensed. For example, licensed, not in stored server mode and registered false leaves
     * contact and serial disabled, while registered true enables only the serial field.
     */
    public void updateEnabledState(boolean serverMode) {
        setServerFieldsEnabled(serverMode);
        setFieldsEnabled(!serverMode && (LicenseState.isLicenseServerMode() || !LicenseState.isLicensed()));
        // Has to come after setFieldsEnabled, which has just set the serial field by the contact
        // rule; this line replaces that with a rule that also admits the registered flag.
        serialNumberField.setEnabled(!serverMode && (LicenseState.isLicenseServerMode() || !LicenseState.isLicensed() || registered));
    }

    /**
     * Builds the resource key by appending the suffix; "info", "host" and "port" are the suffixes
     * used.
     */
    private String buildLicenseServerText(String suffix) {
        return IAResourceBundle.getValue("Designer.Preferences.RegistrationPanel.LicenseServer." + suffix);
    }

    /**
     * The inner grid uses column 0 for labels and column 1 for fields, and the address and state
     * rows also use columns 2 and 3 for a second label and field. A width of 0 equals
     * GridBagConstraints.REMAINDER, so those components take the rest of their row.
     */
    public void layoutComponents(){
        int n = 0;
        // On the matching Mac versions rows get no top inset and gaps are 5 pixels; elsewhere
        // insets are 3 and gaps 10.
        int verticalInset = isModernMacOs() ? 0 : 3;
        int hGap = isModernMacOs() ? 5 : 10;
        GridBagPanel o = panel;
        // Instructions span the whole row with a bottom gap of hGap, which is 10 or 5 pixels,
        // before the first field.
        o.addComponent(instructionsLabel, 0, // x
                          n, // y
                          0, // width
                          1, // height
                          GridBagConstraints.HORIZONTAL, // fill
                          new Insets(0, 0, hGap, 0), // Insets
                          GridBagConstraints.CENTER, // Anchor
                          1.0, // x weight
                          0.0); // y weight
        // The row counter n moves down one grid row after each label and field pair.
        n++;

        panel.addComponent(firstNameLabel, 0, // x
                          n, // y
                          1, // width
                          1, // height
                          GridBagConstraints.NONE, // fill
                          new Insets(verticalInset, 0, 0, 0), // Insets
                          GridBagConstraints.WEST, // Anchor
                          0.0, // x weight
                          0.0); // y weight

        panel.addComponent(firstNameField, 1, // x
                          n, // y
                          0, // width
                          1, // height
                          GridBagConstraints.HORIZONTAL, // fill
                          new Insets(verticalInset, hGap, 0, 0), // Insets
                          GridBagConstraints.WEST, // Anchor
                          1.0, // x weight
                          0.0); // y weight
        n++;

        panel.addComponent(lastNameLabel, 0, // x
                          n, // y
                          1, // width
                          1, // height
                          GridBagConstraints.NONE, // fill
                          new Insets(verticalInset, 0, 0, 0), // Insets
                          GridBagConstraints.WEST, // Anchor
                          0.0, // x weight
                          0.0); // y weight

        panel.addComponent(lastNameField, 1, // x
                          n, // y
                          0, // width
                          1, // height
                          GridBagConstraints.HORIZONTAL, // fill
                          new Insets(verticalInset, hGap, 0, 0), // Insets
                          GridBagConstraints.WEST, // Anchor
                          1.0, // x weight
                          0.0); // y weight

        n++;

        panel.addComponent(companyNameLabel, 0, // x
                          n, // y
                          1, // width
                          1, // height
                          GridBagConstraints.NONE, // fill
                          new Insets(verticalInset, 0, 0, 0), // Insets
                          GridBagConstraints.WEST, // Anchor
                          0.0, // x weight
                          0.0); // y weight

        panel.addComponent(companyNameField, 1, // x
                          n, // y
                          0, // width
                          1, // height
                          GridBagConstraints.HORIZONTAL, // fill
                          new Insets(verticalInset, hGap, 0, 0), // Insets
                          GridBagConstraints.WEST, // Anchor
                          1.0, // x weight
                          0.0); // y weight
        n++;

        panel.addComponent(addressLabel, 0, // x
                          n, // y
                          1, // width
                          1, // height
                          GridBagConstraints.NONE, // fill
                          new Insets(verticalInset, 0, 0, 0), // Insets
                          GridBagConstraints.WEST, // Anchor
                          0.0, // x weight
                          0.0); // y weight
        // Width 1, unlike the other wide fields, leaves columns 2 and 3 of this row free for the
        // suite label and field.
        panel.addComponent(addressField, 1, // x
                          n, // y
                          1, // width
                          1, // height
                          GridBagConstraints.HORIZONTAL, // fill
                          new Insets(verticalInset, hGap, 0, 0), // Insets
                          GridBagConstraints.WEST, // Anchor
                          1.0, // x weight
                          0.0); // y weight

        // Anchored EAST, so the label hugs the suite field instead of the address field.
        panel.addComponent(suiteAptLabel, 2, // x
                          n, // y
                          1, // width
                          1, // height
                          GridBagConstraints.NONE, // fill
                          new Insets(verticalInset, hGap, 0, 0), // Insets
                          GridBagConstraints.EAST, // Anchor
                          0.0, // x weight
                          0.0); // y weight
        panel.addComponent(suiteAptField, 3, // x
                          n, // y
                          1, // width
                          1, // height
                          GridBagConstraints.NONE, // fill
                          new Insets(verticalInset, hGap, 0, 0), // Insets
                          GridBagConstraints.WEST, // Anchor
                          0.0, // x weight
                          0.0); // y weight
        n++;

        panel.addComponent(cityLabel, 0, // x
                          n, // y
                          1, // width
                          1, // height
                          GridBagConstraints.NONE, // fill
                          new Insets(verticalInset, 0, 0, 0), // Insets
                          GridBagConstraints.WEST, // Anchor
                          0.0, // x weight
                          0.0); // y weight
        panel.addComponent(cityField, 1, // x
                          n, // y
                          0, // width
                          1, // height
                          GridBagConstraints.HORIZONTAL, // fill
                          new Insets(verticalInset, hGap, 0, 0), // Insets
                          GridBagConstraints.WEST, // Anchor
                          1.0, // x weight
                          0.0); // y weight
        n++;

        panel.addComponent(stateLabel, 0, // x
                          n, // y
                          1, // width
                          1, // height
                          GridBagConstraints.NONE, // fill
                          new Insets(verticalInset, 0, 0, 0), // Insets
                          GridBagConstraints.WEST, // Anchor
                          0.0, // x weight
                          0.0); // y weight
        // Width 1 again, so zip can take columns 2 and 3 of the state row.
        panel.addComponent(stateField, 1, // x
                          n, // y
                          1, // width
                          1, // height
                          GridBagConstraints.HORIZONTAL, // fill
                          new Insets(verticalInset, hGap, 0, 0), // Insets
                          GridBagConstraints.WEST, // Anchor
                          1.0, // x weight
                          0.0); // y weight
        panel.addComponent(zipLabel, 2, // x
                          n, // y
                          1, // width
                          1, // height
                          GridBagConstraints.NONE, // fill
                          new Insets(verticalInset, hGap, 0, 0), // Insets
                          GridBagConstraints.WEST, // Anchor
                          0.0, // x weight
                          0.0); // y weight
        panel.addComponent(zipField, 3, // x
                          n, // y
                          1, // width
                          1, // height
                          GridBagConstraints.NONE, // fill
                          new Insets(verticalInset, hGap, 0, 0), // Insets
                          GridBagConstraints.WEST, // Anchor
                          0.0, // x weight
                          0.0); // y weight
        n++;

        panel.addComponent(countryLabel, 0, // x
                          n, // y
                          1, // width
                          1, // height
                          GridBagConstraints.NONE, // fill
                          new Insets(verticalInset, 0, 0, 0), // Insets
                          GridBagConstraints.WEST, // Anchor
                          0.0, // x weight
                          0.0); // y weight
        panel.addComponent(countryField, 1, // x
                          n, // y
                          0, // width
                          1, // height
                          GridBagConstraints.HORIZONTAL, // fill
                          new Insets(verticalInset, hGap, 0, 0), // Insets
                          GridBagConstraints.WEST, // Anchor
                          1.0, // x weight
                          0.0); // y weight
        n++;

        panel.addComponent(phoneLabel, 0, // x
                          n, // y
                          1, // width
                          1, // height
                          GridBagConstraints.NONE, // fill
                          new Insets(verticalInset, 0, 0, 0), // Insets
                          GridBagConstraints.WEST, // Anchor
                          0.0, // x weight
                          0.0); // y weight
        // Fill NONE, so the grid never stretches the fixed-width phone field even though its x
        // weight is 1.
        panel.addComponent(phoneField, 1, // x
                          n, // y
                          0, // width
                          1, // height
                          GridBagConstraints.NONE, // fill
                          new Insets(verticalInset, hGap, 0, 0), // Insets
                          GridBagConstraints.WEST, // Anchor
                          1.0, // x weight
                          0.0); // y weight
        n++;

        panel.addComponent(emailLabel, 0, // x
                          n, // y
                          1, // width
                          1, // height
                          GridBagConstraints.NONE, // fill
                          new Insets(verticalInset, 0, 0, 0), // Insets
                          GridBagConstraints.WEST, // Anchor
                          0.0, // x weight
                          0.0); // y weight
        panel.addComponent(emailField, 1, // x
                          n, // y
                          0, // width
                          1, // height
                          GridBagConstraints.HORIZONTAL, // fill
                          new Insets(verticalInset, hGap, 0, 0), // Insets
                          GridBagConstraints.WEST, // Anchor
                          1.0, // x weight
                          0.0); // y weight
        n++;

        // The top inset of hGap * 2, which is 20 or 10 pixels, sets the serial row apart from the
        // contact rows.
        panel.addComponent(serialNumberLabel, 0, // x
                          n, // y
                          1, // width
                          1, // height
                          GridBagConstraints.NONE, // fill
                          new Insets(hGap * 2, 0, verticalInset, 0), // Insets
                          GridBagConstraints.WEST, // Anchor
                          0.0, // x weight
                          0.0); // y weight
        panel.addComponent(serialNumberField, 1, // x
                          n, // y
                          0, // width
                          1, // height
                          GridBagConstraints.HORIZONTAL, // fill
                          new Insets(hGap * 2, hGap, verticalInset, 0), // Insets
                          GridBagConstraints.WEST, // Anchor
                          1.0, // x weight
                          0.0); // y weight
        n++;

        // The connection note spans the row below the serial field with the same doubled top gap.
        panel.addComponent(connectionLabel, 0, // x
                          n, // y
                          0, // width
                          1, // height
                          GridBagConstraints.HORIZONTAL, // fill
                          new Insets(hGap * 2, 0, 0, 0), // Insets
                          GridBagConstraints.WEST, // Anchor
                          1.0, // x weight
                          0.0); // y weight
        n++;

        // The Spacer has a y weight of 1 and fill BOTH, so it takes any spare height and keeps the
        // rows packed at the top.
        panel.addComponent(new Spacer(), 0, // x
                          n, // y
                          0, // width
                          0, // height
                          GridBagConstraints.BOTH, // fill
                          new Insets(hGap * 2, 0, 0, 0),
                          GridBagConstraints.CENTER, // Anchor
                          1.0, // x weight
                          1.0); // y weight

        // The separator is added only off the matching Mac versions, so the checkbox lands in row
        // 1 there and in row 0 on those Macs.
        int y = 0;
        if (!isModernMacOs()) {
            fieldsPanel.addComponent(new JSeparator(), 0, y, 0, 1, GridBagConstraints.HORIZONTAL, new Insets(0, 0, hGap, 0), GridBagConstraints.CENTER, 1.0, 0.0);
            y++;
        }
        fieldsPanel.addComponent(offlineCheckBox, 0, y, 0, 1, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 5, 0), GridBagConstraints.CENTER, 1.0, 0.0);
        y++;
        fieldsPanel.addComponent(hostLabel, 0, y, 1, 1, GridBagConstraints.NONE, new Insets(verticalInset, 5, 0, 0), GridBagConstraints.WEST, 0.0, 0.0);
        fieldsPanel.addComponent(hostField, 1, y, 1, 1, GridBagConstraints.NONE, new Insets(verticalInset, hGap, 0, 0), GridBagConstraints.WEST, 0.0, 0.0);
        fieldsPanel.addComponent(portLabel, 2, y, 1, 1, GridBagConstraints.NONE, new Insets(verticalInset, hGap, 0, 0), GridBagConstraints.WEST, 0.0, 0.0);
        fieldsPanel.addComponent(portField, 3, y, 1, 1, GridBagConstraints.NONE, new Insets(verticalInset, hGap, 0, 0), GridBagConstraints.WEST, 0.0, 0.0);
        // This Spacer in column 4 takes the spare width, so host and port stay packed to the left
        // at their natural sizes.
        fieldsPanel.addComponent(new Spacer(), 4, y, 0, 1, GridBagConstraints.BOTH, new Insets(hGap * 2, 0, 0, 0), GridBagConstraints.EAST, 1.0, 1.0);

        // The outer panel starts at row 1, and nothing in this method uses row 0. The inner grid
        // goes in row 1, the server block in row 2 when enabled, and the status label in the next
        // free row, either 2 or 3.
        y = 1;

        addComponent(panel, 0, y, 2, 1, GridBagConstraints.BOTH, new Insets(hGap, hGap, 0, hGap),
          GridBagConstraints.NORTH, 1.0, 1.0);
        y++;

        // The server block is added only when this feature check passes; without it the checkbox
        // and host and port fields are never placed.
        if(Features.isEnabled(20)){
            addComponent(fieldsPanel, 0, y, 2, 1, GridBagConstraints.HORIZONTAL, new Insets(hGap, hGap, 0, hGap),
                GridBagConstraints.NORTH, 1.0, 1.0);
            y++;
        }
        // The integer division hGap/2 gives 5 when hGap is 10 and 2 when hGap is 5, for example.
        addComponent(devStatusLabel, 0, y, 0, 1, GridBagConstraints.NONE, new Insets(hGap/2, hGap, hGap, hGap/2),
          GridBagConstraints.SOUTHWEST, 0.0, 0.0);
    }

    /**
     * Text listeners go on the serial field and every fieldList entry, plus the host field, so
     * server-mode completeness also updates while typing. The checkbox gets an action listener
     * instead.
     */
    private void addListeners(){
        serialNumberField.addTextChangeListener(this);
        Enumeration elements = fieldList.elements();
        // The null check guards the loop; with no elements nothing is registered.
        if(elements != null){
            while(elements.hasMoreElements()){
                ((DesignerTextField)elements.nextElement()).addTextChangeListener(this);
            }
        }
        hostField.addTextChangeListener(this);
        offlineCheckBox.addActionListener(this);
    }

    /**
     * Recomputes completeness on every keystroke-level change. Firing with a blank name and null
     * old and new values always gets delivered, because property-change support only drops events
     * whose old and new values are equal and non-null. Listeners must therefore call
     * isFieldsComplete to learn the state.
     */
    public void onStateChanged(TextChangeEvent isevent){
        Component component = (Component)isevent.getSource();
        if(this.areFieldsFilled())
            setFieldsComplete(true);
        else
            setFieldsComplete(false);
        firePropertyChange("", null, null);
    }

    public void setFieldsComplete(boolean b){
        this.fieldsComplete = b;
    }

    public boolean isFieldsComplete(){
        return this.fieldsComplete;
    }

    /**
     * Contact values come from a fresh RegistrationInfo, the same class saveRegistrationInfo
     * writes through. The serial field is left empty when the registered flag is true and gets the
     * resource text otherwise.
     */
    private void loadRegistrationInfo(){
        RegistrationInfo ri = new RegistrationInfo();
        this.firstNameField.setText(ri.getFirstName());
        this.lastNameField.setText(ri.getLastName());
        this.companyNameField.setText(ri.getCompanyName());
        this.addressField.setText(ri.getAddress0());
        this.suiteAptField.setText(ri.getAddress1());
        this.cityField.setText(ri.getCity());
        this.stateField.setText(ri.getState());
        this.zipField.setText(ri.getZipCode());
        this.countryField.setText(ri.getCountry());
        this.phoneField.setText(ri.getPhone());
        this.emailField.setText(ri.getEMail());
        if (registered) {
            this.serialNumberField.setText("");
        }
        else {
            this.serialNumberField.setText(IAResourceBundle.getValue("Designer.Preferences.RegistrationPanel.licensed"));
        }
        // Host and port come from the license settings object, not from RegistrationInfo.
        this.hostField.setText(licenseInfo.getHost());
        this.portField.setText(licenseInfo.getPort());
    }

    /**
     * Each call builds and centers a new dialog and stores it in waitDialog, so a later
     * hideWaitDialog closes this instance.
     */
    public void showWaitDialog() {
        waitDialog = new WaitDialog(parentFrame, IAResourceBundle.getValue("Designer.Preferences.RegistrationPanel.registering"), IAResourceBundle.getValue("Designer.Preferences.RegistrationPanel.registeringIA"), true);
        WindowUtil.centerOnScreen(waitDialog);
        waitDialog.setVisible(true);
    }

    /**
     * In server mode (checkbox selected) only the host matters. For example, a host of "  " gives
     * false. Otherwise every fieldList entry must have non-whitespace text, so a first name of "
     * " makes the result false even when all other fields are filled.
     */
    public boolean areFieldsFilled() {
        boolean b = true;
        if (offlineCheckBox.isSelected()) {
            b = !"".equals(hostField.getText().trim());
        }
        else {
            Enumeration en = fieldList.elements();
            if(en == null) {
                b = false;
            }
            else {
                while ( en.hasMoreElements() ) {
                    String text = new String(((DesignerTextField)en.nextElement()).getText());
                    // A blank field sets b to false, but the loop keeps going; the result is the
                    // same, since b is never set back to true.
                    if (text == null || (text.trim()).equals("")) {
                        b = false;
                    }
                }
            }
        }
        return b;
    }

    /**
     * Writes the contact fields through a new RegistrationInfo and its save. The serial number,
     * host and port are not part of what is saved here.
     */
    public void saveRegistrationInfo() {
        RegistrationInfo ri = new RegistrationInfo();
        ri.setFirstName(this.firstNameField.getText());
        ri.setLastName(this.lastNameField.getText());
        ri.setCompanyName(this.companyNameField.getText());
        ri.setAddress0(this.addressField.getText());
        ri.setAddress1(this.suiteAptField.getText());
        ri.setCity(this.cityField.getText());
        ri.setState(this.stateField.getText());
        ri.setZipCode(this.zipField.getText());
        ri.setCountry(this.countryField.getText());
        ri.setPhone(this.phoneField.getText());
        ri.setEMail(this.emailField.getText());
        ri.save();
    }

    /**
     * Checks run in order: tokenizing, a format error giving the failure alert, the validity test
     * giving the unrecognized alert, then the edition test. Each failure hides the wait dialog
     * first and returns false. Only input that passes all checks reaches performRegistration,
     * which reads the serial field again instead of using s0.
     */
    public boolean submitSerialNumber(String s0) {
        boolean registered = false;
        String tokenedSerialNumber = null;
        try {
             tokenedSerialNumber =  SerialNumbers.tokenize(s0);
        } catch (SerialNumberFormatException ex) {
            hideWaitDialog();
            showRegistrationFailure();
            return registered;
        }
        if (!isValidSerial(tokenedSerialNumber)) {
            hideWaitDialog();
            showUnrecognizedSerialError();
            return registered;
        }

      // Edition code 2 is rejected with the wrong-edition dialog, and any other code falls through
      // to registration.
      switch (SerialNumbers.getEdition()) {
        case 2:
          hideWaitDialog();
          showWrongEditionError();
          return false;
      }
      return performRegistration();
    }

    public String getSerialNumber(){
        return (this.serialNumberField.getText());
    }

    /**
     * Shows the invalid-serial title with the wrong-edition body at alert level 1.
     */
    public void showInvalidSerialError() {
        showAlert(IAResourceBundle.getValue("Designer.Preferences.RegistrationPanel.invalidSerialNumber"), IAResourceBundle.getValue("Designer.Preferences.RegistrationPanel.serialNumberForWrongEdition"), 1);
    }

    /**
     * Sends the typed details and the normalized serial to the registration service. The result
     * returned and the flag used at the end come from which of the three reply branches ran. After
     * the branches, a true result shuts the application down and a false one resets SerialNumbers,
     * and LicenseState is refreshed in either case.
     */
    public boolean performRegistration(){
        boolean registered = false;
        parentFrame.setCursor(Cursor.WAIT_CURSOR);
        String serialNumber = SerialNumbers.normalize(serialNumberField.getText());
        String firstName = firstNameField.getText();
        String lastName = lastNameField.getText();
        String companyName = companyNameField.getText();
        String streetAddress = addressField.getText();
        String suiteAptNum = suiteAptField.getText();
        String city = cityField.getText();
        String state = stateField.getText();
        String zipCode = zipField.getText();
        String country = countryField.getText();
        String phoneNumber = phoneField.getText();
        String emailAddress = emailField.getText();

        // collect runs before the request is built, because the request's last argument is the
        // summary that this collection produces.
        SystemProfile.collect();

        RegistrationRequest registrationPacket = new RegistrationRequest(firstName,
                                                lastName,
                                                companyName,
                                                streetAddress,
                                                suiteAptNum,
                                                city,
                                                state,
                                                zipCode,
                                                country,
                                                phoneNumber,
                                                emailAddress,
                                                serialNumber,
                                                "",
                                                "",
                                                SystemProfile.getSummary());
        // submit returns a RegistrationResponse, and the three branches below check isNotLicensed
        // and hasError to pick the path.
        RegistrationResponse ria = registrationPacket.submit();
        // In this branch the local result becomes true and the update facade is synced. The alert
        // uses the reply's two messages, with level 0 when the reply also reports licensed and 2
        // otherwise.
        if (ria.isNotLicensed()) {
            parentFrame.setCursor(Cursor.DEFAULT_CURSOR);
            hideWaitDialog();
            registered = true;
            UpdateFacade.getInstance().syncRegistration();
            String [] messages = ria.getMessages();
            int type = ria.isLicensed()?0:2;
            showAlert(messages[0], messages[1], type);
        } else if (!ria.isNotLicensed() && ! ria.hasError()) {
            parentFrame.setCursor(Cursor.DEFAULT_CURSOR);
            hideWaitDialog();
            File key = new File(DesignerPaths.getInstallDirectory(), File.separator + "info" + File.separator + "IAKey.class");
            try {
                // File.delete reports a missing file by returning false, so the catch only matters
                // for exceptions such as a SecurityException.
                key.delete();
            } catch (Exception ex) {
                //let it go
            }
            registered = false;
            String [] messages = ria.getMessages();
            showAlert(messages[0], messages[1], 1);
        } else if (ria.hasError()) {
            parentFrame.setCursor(Cursor.DEFAULT_CURSOR);
            hideWaitDialog();
            if (choiceDialog == null) {
                choiceDialog = new RegistrationErrorDialog (parentFrame, true);
            }
            else {
                // Reusing the dialog needs its choice reset to -1, or a choice left from an
                // earlier error would be read as the new one.
                choiceDialog.setChoice(-1);
            }
            showChoiceDialog();
            try {
                Thread.sleep(100);
            } catch(Exception ex) {}
            // Choice 0 retries, 1 saves the details to a file, and 3 or any other value ends with
            // a false result. After a retry this call still returns false, and it resets
            // SerialNumbers and refreshes LicenseState once showWaitDialog returns, even though
            // the new attempt may still be running.
            switch (choiceDialog.getChoice()) {
                case 0 :
                    // Retry in the background while the wait dialog is shown
                    Thread resubmitThread = new Thread(){
                        public void run() {
                            // The retry thread runs the whole submit path off the event thread,
                            // which suits the invokeAndWait calls used by the dialogs it may show.
                            submitSerialNumber(getSerialNumber());
                        }
                    };
                    resubmitThread.start();
                    showWaitDialog();
                    break;
                case 1 :
                    // Keep asking for a location until the registration file is written
                    while (!registered) {
                        try {
                            FileChooserDialog saveDialog = new FileChooserDialog(IAResourceBundle.getValue("Designer.Preferences.RegistrationPanel.saveRegistragionInfo"), 1);
                            saveDialog.selectByName("IAReg.txt");
                            showSaveDialog(saveDialog, this);
                            String outputText = REGISTRATION_HEADER + buildRegistrationText();
                            if (saveDialog.currentDirectoryPath() != null && saveDialog.selectedName() != null) {
                                FileOutputStream outStream = new FileOutputStream(saveDialog.currentDirectoryPath() + saveDialog.selectedName());
                                // getBytes uses the platform default charset. The field values
                                // were already passed through convertToEscapedUnicode in
                                // buildRegistrationText.
                                outStream.write(outputText.getBytes());
                                outStream.flush();
                                outStream.close();
                                registered = true;
                                showInfoDialog(saveDialog.currentDirectoryPath(), saveDialog.selectedName());
                                // After the file is written, the panel shows where it went and
                                // then a success alert at level 2, and the local result becomes
                                // true.
                                showAlert(RegistrationResponse.successMessages[0], RegistrationResponse.successMessages[1], 2);
                            }
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }
                    break;
                case 3 :
                    registered = false;
                    break;
                default:
                    break;
            }
        }
        // A true result, from a not-licensed reply or a saved file, calls shutdownIA. Every other
        // outcome clears the serial state through SerialNumbers.reset.
        if (registered) {
            DesignerUtil.shutdownIA();
        } else {
            SerialNumbers.reset();
        }
        // Runs on every path that reaches this point. The early returns in submitSerialNumber
        // never get here.
        LicenseState.refresh();
        return registered;
    }

    /**
     * Shows which directory and file name were written, and blocks the caller until the dialog's
     * setVisible call returns on the event thread.
     */
    private void showInfoDialog(final String path, final String fileName){
        final SavedFileDialog infoDialog = new SavedFileDialog(parentFrame, true);
        infoDialog.setFile(path, fileName);
        Runnable runnable = new Runnable() {
            public void run(){
                infoDialog.setVisible(true);
            }
        };
        try {
            SwingUtilities.invokeAndWait(runnable);
        } catch(Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Shows the choice dialog on the event thread and waits, so performRegistration reads
     * getChoice only after setVisible has returned.
     */
    private void showChoiceDialog(){
        Runnable runnable = new Runnable() {
            public void run(){
                choiceDialog.setVisible(true);
            }
        };
        try {
            SwingUtilities.invokeAndWait(runnable);
        } catch(Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Opens the chooser on the event thread with this panel as its parent and waits. The caller
     * then reads the directory and name the chooser holds.
     */
    private void showSaveDialog(final FileChooserDialog saveDialog, final Component c) {
        Runnable runnable = new Runnable() {
            public void run(){
                saveDialog.showChooser((Component)c);
            }
        };
        try {
            SwingUtilities.invokeAndWait(runnable);
        } catch(Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Edition code '9' accepts any serial, and null or blank input also passes. Otherwise a
     * one-element list goes to SerialNumberChecker, a result of 1 rejects, and every other result
     * accepts. For example, "" returns true without the checker ever running.
     */
    public static boolean isValidSerial(String serialNumber) {
        if (BuildInfo.getEditionCode() == '9') {
            return true;
        }
        if ((serialNumber != null) && (!serialNumber.trim().equals(""))){
             Vector serialNumbers = new Vector(1);
             serialNumbers.addElement(serialNumber);
             SerialNumberChecker checker = new SerialNumberChecker(serialNumbers);
             checker.check();
             switch (checker.getResult()) {
                case 1 :
                   return false;
                default: return true;
             }
        }
        return true;
    }

    /**
     * Shows the wrong-edition error at alert level 1 on the event thread and waits. Unlike
     * showAlert, it does not center the dialog on the parent first.
     */
    public void showWrongEditionError(){
        final AlertDialog dialog = new AlertDialog(WindowUtil.getFrame(this), IAResourceBundle.getValue("Designer.Preferences.RegistrationPanel.iaRegistrationManager"), IAResourceBundle.getValue("Designer.Preferences.RegistrationPanel.registrationError"), IAResourceBundle.getValue("Designer.Preferences.RegistrationPanel.iaUnableToCompleteProcessError2"));
        dialog.setAlertLevel(1);
        Runnable runnable = new Runnable() {
            public void run(){
                dialog.setVisible(true);
            }
        };
        try {
            SwingUtilities.invokeAndWait(runnable);
        } catch(Exception ex) {
            ex.printStackTrace();
        }
    }

    /*
     * One line per field: [serialNumber],reg,[fieldName],[fieldValue]
     */
    public String buildRegistrationText() {
        // The serial is taken raw from the field, without normalizing or escaping. The tag names
        // come from RegistrationFields.TAG_NAMES, and eleven lines are produced, one per contact
        // field, with suite and state included even though they are optional.
        String comma = ",";
        String newline = System.getProperty("line.separator", "\n");
        String registrationText = "";
        String serialNumber = this.serialNumberField.getText();
        String method = "reg";
        String serNum = "";
        String fName = "";
        String lName = "";
        String compName = "";
        String streetAdd0 = "";
        String streetAdd1 = "";
        String city = "";
        String state = "";
        String zip = "";
        String country = "";
        String phone = "";
        String email = "";

        String regFirstName = com.zerog.common.java.lang.StringUtil.convertToEscapedUnicode(this.firstNameField.getText());
        String regLastName = com.zerog.common.java.lang.StringUtil.convertToEscapedUnicode(this.lastNameField.getText());
        String regCompanyName = com.zerog.common.java.lang.StringUtil.convertToEscapedUnicode(this.companyNameField.getText());
        String regAddress0 = com.zerog.common.java.lang.StringUtil.convertToEscapedUnicode(this.addressField.getText());
        String regAddress1 = com.zerog.common.java.lang.StringUtil.convertToEscapedUnicode(this.suiteAptField.getText());
        String regCity = com.zerog.common.java.lang.StringUtil.convertToEscapedUnicode(this.cityField.getText());
        String regState = com.zerog.common.java.lang.StringUtil.convertToEscapedUnicode(this.stateField.getText());
        String regZipCode = com.zerog.common.java.lang.StringUtil.convertToEscapedUnicode(this.zipField.getText());
        String regCountry = com.zerog.common.java.lang.StringUtil.convertToEscapedUnicode(this.countryField.getText());
        String regPhone = com.zerog.common.java.lang.StringUtil.convertToEscapedUnicode(this.phoneField.getText());
        String regEMail = com.zerog.common.java.lang.StringUtil.convertToEscapedUnicode(this.emailField.getText());

        Object [][] tags = {
            {RegistrationFields.TAG_NAMES[RegistrationFields.FIRST_NAME], regFirstName},
            {RegistrationFields.TAG_NAMES[RegistrationFields.LAST_NAME], regLastName},
            {RegistrationFields.TAG_NAMES[RegistrationFields.COMPANY_NAME], regCompanyName},
            {RegistrationFields.TAG_NAMES[RegistrationFields.ADDRESS0], regAddress0},
            {RegistrationFields.TAG_NAMES[RegistrationFields.ADDRESS1], regAddress1},
            {RegistrationFields.TAG_NAMES[RegistrationFields.CITY], regCity},
            {RegistrationFields.TAG_NAMES[RegistrationFields.STATE], regState},
            {RegistrationFields.TAG_NAMES[RegistrationFields.ZIP_CODE], regZipCode},
            {RegistrationFields.TAG_NAMES[RegistrationFields.COUNTRY], regCountry},
            {RegistrationFields.TAG_NAMES[RegistrationFields.PHONE], regPhone},
            {RegistrationFields.TAG_NAMES[RegistrationFields.EMAIL], regEMail},
        };
        // A null or whitespace-only value becomes "blank", so every line keeps four
        // comma-separated parts. An empty state, for example, gives "<serial>,reg,<state
        // tag>,blank".
        for (int i = 0; i < tags.length; i++) {
            if (tags[i][1] == null || ((String)tags[i][1]).trim().equals("")) {
                tags[i][1] = "blank";
            }
        }

        // Each line ends with the platform line separator, read from the same property with the
        // same "\n" fallback as the file header.
        for (int i = 0; i < tags.length; i++) {
            registrationText = registrationText + serialNumber + comma + method + comma +
                                tags[i][0] + comma + tags[i][1] + newline;
        }
        return registrationText;
    }

    /**
     * Every failure path calls this and pays a fixed 1000 ms pause before the dialog is hidden and
     * disposed. waitDialog is never null here, because createComponents already made one.
     */
    public void hideWaitDialog(){
        try{
            Thread.sleep(1000);
        } catch(Exception ex) {}
        waitDialog.setVisible(false);
        waitDialog.dispose();
    }

    /**
     * Shows the message for a serial that isValidSerial rejected, at alert level 0.
     */
    private void showUnrecognizedSerialError() {
      String title = IAResourceBundle.getValue("Designer.Preferences.RegistrationPanel.invalidSerialNumber");
      String body = IAResourceBundle.getValue("Designer.Preferences.RegistrationPanel.iaDetectedSerialNumberIssue");
      showAlert(title, body, 0);
    }

    /**
     * The dialog title is always the registration-manager resource text, with title0 and message0
     * as its heading and body. iconType goes straight to setAlertLevel, and callers here pass 0, 1
     * or 2. The caller waits until setVisible returns on the event thread.
     */
    public void showAlert(String title0, String message0, int iconType){
        final AlertDialog dialog = new AlertDialog(WindowUtil.getFrame(this), IAResourceBundle.getValue("Designer.Preferences.RegistrationPanel.iaRegistrationManager"), title0, message0);
        dialog.setAlertLevel(iconType);
        WindowUtil.centerOnParent(dialog);
        Runnable runnable = new Runnable() {
            public void run(){
                dialog.setVisible(true);
            }
        };
        try {
            SwingUtilities.invokeAndWait(runnable);
        } catch(Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Shows the reply class's fixed invalid-serial messages at level 1; submitSerialNumber uses
     * this when tokenizing fails.
     */
    public void showRegistrationFailure() {
        showAlert(RegistrationResponse.invalidSerialMessages[0], RegistrationResponse.invalidSerialMessages[1], 1);
    }

    /**
     * Only the checkbox is handled: it switches which fields are enabled, then notifies the
     * license settings. fieldsComplete is not recomputed here, so it changes only on the next text
     * change.
     */
    public void actionPerformed(ActionEvent ae) {
        if (ae.getSource() == offlineCheckBox) {
            updateEnabledState(offlineCheckBox.isSelected());
            licenseInfo.modeChanged();
        }
    }

    /**
     * Keeps a field at widthInChars widths of 'W' in the current font. With a 'W' of 9 pixels and
     * 10 characters, for example, it is 90 pixels wide. Once that width is cached, the minimum,
     * maximum and current sizes all report it, so the grid can neither stretch nor squeeze the
     * field.
     */
    private class FixedWidthTextField extends DesignerTextField {
        public int widthInChars = 0;
        public Dimension cachedSize;
        public FixedWidthTextField(int w) {
            super();
            widthInChars = w;
        }
        public Dimension getPreferredSize() {
            // The width is recomputed until the cached width reaches 30 pixels, which covers a
            // first call made before the font gives usable metrics. The same Dimension object is
            // returned on each call.
            if (cachedSize == null || cachedSize.width < 30) {
                cachedSize = super.getPreferredSize();
                cachedSize.width = getFontMetrics(getFont()).charWidth('W') * widthInChars;
            }
            return cachedSize;
        }

        /**
         * Before getPreferredSize has run, the current size, the minimum and the maximum all fall
         * back to the component's current size.
         */
        public Dimension getSize() {
            return cachedSize == null ? super.getSize() : cachedSize;
        }
        public Dimension getMinimumSize() {
            return cachedSize == null ? super.getSize() : cachedSize;
        }

        public Dimension getMaximumSize() {
            return cachedSize == null ? super.getSize() : cachedSize;
        }
    }

    /**
     * The host is trimmed, so "  example  " is returned as "example", and a blank host becomes an
     * empty string.
     */
    public String getHostName(){
        return hostField.getText().trim();
    }

    public String getPort() {
        return portField.getText().trim();
    }

    /**
     * True when the server-mode checkbox is clear, meaning registration uses the typed contact
     * details and serial number.
     */
    public boolean isManualRegistration() {
        return !offlineCheckBox.isSelected();
    }

    /**
     * Only os.version is read, not the OS name. The string must start with "10." and have a fourth
     * character of '5' or higher, so "10.6.8" matches and "10.4.11" does not.
     */
    private boolean isModernMacOs(){
        String version = System.getProperty("os.version");
        return version != null && version.startsWith("10.") && version.charAt(3) >= '5';
    }
}
