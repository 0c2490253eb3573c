/*
 * Swing editor panel for a RunSQLScriptAction that serves as the view half of
 * RunSQLScriptController. The constructor builds and lays out two parallel sections, install and
 * uninstall. Each section has a radio pair choosing a resource script or an existing file path,
 * two path fields, choose and view buttons, and a delimiter field. User edits and clicks are
 * forwarded to the controller, which setup creates and which calls back into the public select,
 * set, show and clear methods. Layout uses one shared GridBagConstraints object whose row, insets,
 * fill and weights are changed by helper methods in sequence, so the order of helper calls decides
 * the grid.
 */
package com.zerog.ia.designer.db;

import com.zerog.common.java.io.InputStreamUtil;
import com.zerog.ia.designer.customizers.ActionDashboard;
import com.zerog.ia.installer.db.RunSQLScriptAction;
import com.zerog.util.IAResourceBundle;

import java.awt.Component;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.io.File;
import java.io.FileInputStream;

import javax.swing.AbstractButton;
import javax.swing.ButtonGroup;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.WindowConstants;

import unnamed.ZeroGButton;
import unnamed.ZeroGColors;
import unnamed.ZeroGDialog;
import unnamed.ZeroGFileUtil;
import unnamed.ZeroGGridBagPanel;
import unnamed.ZeroGLabel;
import unnamed.ZeroGPanel;
import unnamed.ZeroGPanelUtil;
import unnamed.ZeroGRadioButton;
import unnamed.ZeroGScrollTextArea;
import unnamed.ZeroGTextChangeEvent;
import unnamed.ZeroGTextChangeListener;
import unnamed.ZeroGTextField;
import unnamed.ZeroGWindowUtil;

public class RunSQLScriptDashboard extends ActionDashboard implements RunSQLScriptView {
    /**
     * Placed inside an empty path field as its warning text; loaded once when the class is
     * initialized.
     */
    public static final String scriptNotSpecifiedMessage =
        IAResourceBundle.getValue("Designer.Dashboard.RunSQLScriptAction.scriptNotSpecified");
    public static final String delimiterNotSpecifiedMessage =
        IAResourceBundle.getValue("Designer.Dashboard.RunSQLScriptAction.delimiterNotSpecified");

    /**
     * Single constraints object reused for every add; the helpers put fill, gridwidth and weights
     * back after use, while the row and insets carry over to the next add.
     */
    private GridBagConstraints layoutConstraints = new GridBagConstraints();
    /**
     * Null until setup runs; every listener in addListeners forwards to it.
     */
    private RunSQLScriptController controller;

    private ZeroGLabel installScriptLabel = new ZeroGLabel(localize("installScript"));
    private ButtonGroup installTypeGroup = new ButtonGroup();
    private ZeroGRadioButton installResourceRadio =
        new ZeroGRadioButton(localize("resourceScript"));
    private ZeroGRadioButton installExistingRadio =
        new ZeroGRadioButton(localize("existingScript"));
    /**
     * Read-only; filled by refreshView with directory and file name, and read back by the view
     * button.
     */
    private ZeroGTextField installResourcePathField = new ZeroGTextField();
    /**
     * Edited directly in existing-file mode, and each change is sent to the controller.
     */
    private ZeroGTextField installExistingPathField = new ZeroGTextField();
    private ZeroGButton installChooseButton =
        new ZeroGButton(localize("chooseScript"));
    private ZeroGButton installViewButton =
        new ZeroGButton(localize("viewScript"));
    /**
     * Sub-panel holding the delimiter label, field and hint label on one row, placed full width in
     * the main panel.
     */
    private ZeroGPanel installPanel = new ZeroGPanel();

    private ZeroGLabel installDelimiterLabel =
        new ZeroGLabel(localize("delimiter"));
    /**
     * Holds the delimiter with line breaks written as backslash-n.
     */
    private ZeroGTextField installDelimiterField = new ZeroGTextField();
    private ZeroGLabel installDelimiterLineBreakLabel =
        new ZeroGLabel(localize("delimiterLineBreak"));

    private ZeroGLabel uninstallScriptLabel =
        new ZeroGLabel(localize("uninstallScript"));
    private ButtonGroup uninstallTypeGroup = new ButtonGroup();

    private ZeroGRadioButton uninstallResourceRadio =
        new ZeroGRadioButton(localize("resourceScript"));
    private ZeroGRadioButton uninstallExistingRadio =
        new ZeroGRadioButton(localize("existingScript"));
    private ZeroGTextField uninstallResourcePathField = new ZeroGTextField();
    private ZeroGTextField uninstallExistingPathField = new ZeroGTextField();
    private ZeroGButton uninstallChooseButton =
        new ZeroGButton(localize("chooseScript"));
    private ZeroGButton uninstallViewButton =
        new ZeroGButton(localize("viewScript"));
    private ZeroGPanel uninstallPanel = new ZeroGPanel();

    private ZeroGLabel uninstallDelimiterLabel =
        new ZeroGLabel(localize("delimiter"));
    private ZeroGTextField uninstallDelimiterField = new ZeroGTextField();
    private ZeroGLabel uninstallDelimiterLineBreakLabel =
        new ZeroGLabel(localize("delimiterLineBreak"));

    /**
     * Looks a label up under the Run SQL Script dashboard prefix, so key delimiter reads
     * Designer.Dashboard.RunSQLScriptAction.delimiter; the field initializers above call it before
     * the constructor body runs.
     */
    public String localize( String key ) {
        return IAResourceBundle.getValue("Designer.Dashboard.RunSQLScriptAction." + key);
    }
    /**
     * Controls are grouped and disabled, then laid out, and listeners are attached last; the
     * action's values only arrive later through setup.
     */
    public RunSQLScriptDashboard() {
        super(RunSQLScriptAction.ACTION_TYPE);
        configureControls();
        buildLayout();
        addListeners();
        ZeroGPanelUtil.prepare(panel);
    }

    /**
     * Each ButtonGroup allows one selected radio per section; all path fields start disabled and
     * read-only until a select...Mode method enables the active one.
     */
    private void configureControls() {
        installTypeGroup.add(installResourceRadio);
        installTypeGroup.add(installExistingRadio);
        installResourcePathField.setEditable(false);
        installResourcePathField.setEnabled(false);
        installExistingPathField.setEditable(false);
        installExistingPathField.setEnabled(false);

        uninstallTypeGroup.add(uninstallResourceRadio);
        uninstallTypeGroup.add(uninstallExistingRadio);
        uninstallResourcePathField.setEditable(false);
        uninstallResourcePathField.setEnabled(false);
        uninstallExistingPathField.setEditable(false);
        uninstallExistingPathField.setEnabled(false);
    }
    public void setInstallExistingPath( String newValue ) {
        installExistingPathField.setText( newValue );
    }
    /**
     * Receives the directory and file name that refreshView joins with a separator.
     */
    public void setInstallResourcePath( String newValue ) {
        installResourcePathField.setText( newValue );
    }
    public String getInstallResourcePath() {
        return installResourcePathField.getText();
    }
    public void setInstallDelimiter( String newValue ) {
        installDelimiterField.setText( newValue );
        // Validating the enclosing sub-panel makes its grid bag layout recompute sizes for the new
        // text.
        installDelimiterField.getParent().validate();
    }
    public void setUninstallExistingPath( String newValue ) {
        uninstallExistingPathField.setText( newValue );
    }
    public void setUninstallResourcePath( String newValue ) {
        uninstallResourcePathField.setText( newValue );
    }
    public String getUninstallResourcePath() {
        return uninstallResourcePathField.getText();
    }
    public void setUninstallDelimiter( String newValue ) {
        uninstallDelimiterField.setText( newValue );
        uninstallDelimiterField.getParent().validate();
    }

    private void buildLayout() {
        // Starts at row 0 with top inset 0 and bottom inset 3; each addSpacer below moves to the
        // next row and sets that row's top and bottom insets.
        resetLayout( 0 , 3 );
        

        addSpacer( 5 , 0 , panel );
        addComponent( installScriptLabel , panel );

        addSpacer( 5 , 0 , panel );
        // After the spacer the insets are 5 top, 30 left, 0 bottom and 5 right, so the radio sits
        // 25 pixels further in than the heading label added with left 5.
        addComponentWithInsets( installResourceRadio , 30 , 5 , panel );
        // Only this field gets horizontal weight, so in this row it takes the extra width while
        // the buttons keep their preferred size.
        addWeightedComponent( installResourcePathField , panel );
        addComponentWithInsets( installChooseButton , 5 , 0 , panel );
        addComponentWithInsets( installViewButton , 5 , 0 , panel );

        addSpacer( 5 , 0 , panel );
        addComponentWithInsets( installExistingRadio , 30 , 5 , panel );
        // Spans the remaining columns, covering the width of the resource field and both buttons
        // in the row above.
        addFullWidthComponent( installExistingPathField , panel );

        addSpacer( 5 , 0 , panel );
        // Delimiter controls go into installPanel rather than panel, so their columns are sized
        // apart from the path rows above.
        addComponentWithInsets( installDelimiterLabel , 30 , 5 , installPanel );
        addComponentWithInsets( installDelimiterField , 5 , 0 , installPanel );
        addComponentWithInsets( installDelimiterLineBreakLabel , 5 , 5 , installPanel );
        addFullWidthComponent( installPanel , panel );
        // Adds a stretching filler on a new row of installPanel; gridy is shared with panel's
        // rows, and grid bag layout only uses the relative order of rows.
        addBottomFiller( installPanel );

        // A 20-pixel top inset separates the uninstall section from the install section.
        addSpacer( 20 , 0 , panel );
        addComponent( uninstallScriptLabel , panel );

        addSpacer( 5 , 0 , panel );
        addComponentWithInsets( uninstallResourceRadio , 30 , 5 , panel );
        addWeightedComponent( uninstallResourcePathField , panel );
        addComponentWithInsets( uninstallChooseButton , 5 , 0 , panel );
        addComponentWithInsets( uninstallViewButton , 5 , 0 , panel );

        addSpacer( 5 , 0 , panel );
        addComponentWithInsets( uninstallExistingRadio , 30 , 5 , panel );
        addFullWidthComponent( uninstallExistingPathField , panel );

        addSpacer( 5 , 0 , panel );
        addComponentWithInsets( uninstallDelimiterLabel, 30 , 5 , uninstallPanel );
        // Unlike installDelimiterField, this field is added with fill BOTH, so it stretches to the
        // size of its cell.
        addFillComponentWithInsets( uninstallDelimiterField , 5 , 0 , uninstallPanel );
        addComponentWithInsets( uninstallDelimiterLineBreakLabel , 5 , 5 , uninstallPanel );
        addFullWidthComponent( uninstallPanel , panel );
        addBottomFiller( uninstallPanel );

        // The last filler takes all remaining vertical space, which keeps both sections at the top
        // of the panel.
        addBottomFiller( panel );
    }
    /**
     * Removes panel before adding it again so repeated calls never leave it in the dashboard
     * twice, then starts fresh constraints at row 0, anchored west with vertical fill, and gives
     * both sub-panels a grid bag layout plus panel's font and background.
     */
    private void resetLayout( int topInset , int bottomInset ) {
        remove( panel );
        addToGrid( panel , 0 , 0 , 0 , 0 , 2 , new Insets( 0 , 0 , 0 , 0 ) ,
            11 , 1.0 , 1.0 );

        panel.setLayout( new GridBagLayout() );
        layoutConstraints = new GridBagConstraints();
        layoutConstraints.gridy = 0;
        layoutConstraints.anchor = GridBagConstraints.WEST;
        layoutConstraints.fill = GridBagConstraints.VERTICAL;
        layoutConstraints.insets = new Insets( topInset , 0 , bottomInset , 0 );

        installPanel.setLayout( new GridBagLayout() );
        installPanel.setFont( panel.getFont() );
        installPanel.setBackground( panel.getBackground() );
        uninstallPanel.setLayout( new GridBagLayout() );
        uninstallPanel.setFont( panel.getFont() );
        uninstallPanel.setBackground( panel.getBackground() );
    }
    private void addComponent( Component component , ZeroGPanel panel ) {
        addComponentWithInsets( component , 5 , 0 , panel );
    }
    /**
     * Keeps the top and bottom insets set by the last addSpacer and replaces only left and right.
     */
    private void addComponentWithInsets( Component component , int left ,
                                         int right , ZeroGPanel panel ) {
        layoutConstraints.insets =
            new Insets( layoutConstraints.insets.top, left,
                layoutConstraints.insets.bottom, right );
        panel.add( component , layoutConstraints );
    }
    private void addFillComponent( Component component , ZeroGPanel panel ) {
        addFillComponentWithInsets( component , 5 , 0 , panel );
    }
    /**
     * Sets VERTICAL back afterwards because every other add relies on that value from resetLayout.
     */
    private void addFillComponentWithInsets( Component component , int left ,
                                             int right , ZeroGPanel panel ) {
        layoutConstraints.fill = GridBagConstraints.BOTH;
        addComponentWithInsets( component , left , right , panel );
        layoutConstraints.fill = GridBagConstraints.VERTICAL;
    }
    /**
     * REMAINDER makes the component the last one on its row; gridwidth goes back to 1 for later
     * adds.
     */
    private void addFullWidthComponent( Component component , ZeroGPanel panel ) {
        layoutConstraints.gridwidth = GridBagConstraints.REMAINDER;
        addFillComponent( component , panel );
        layoutConstraints.gridwidth = 1;
    }
    private void addWeightedComponent( Component component , ZeroGPanel panel ) {
        layoutConstraints.weightx = 1.0;
        addFillComponent( component , panel );
        layoutConstraints.weightx = 0.0;
    }
    /**
     * Spans the rest of the row with weight in both directions, then resets all four settings to
     * the values used by the other helpers.
     */
    private void addExpandingComponent( Component component , ZeroGPanel panel ) {
        layoutConstraints.gridwidth = GridBagConstraints.REMAINDER;
        layoutConstraints.fill = GridBagConstraints.BOTH;
        layoutConstraints.weightx = 1.0;
        layoutConstraints.weighty = 1.0;
        addComponent( component , panel );
        layoutConstraints.gridwidth = 1;
        layoutConstraints.fill = GridBagConstraints.VERTICAL;
        layoutConstraints.weightx = 0.0;
        layoutConstraints.weighty = 0.0;
    }
    /**
     * Starts a new row by advancing gridy and setting the top and bottom insets that the following
     * adds on that row will use.
     */
    private void addSpacer( int top , int bottom , ZeroGPanel panel ) {
        layoutConstraints.gridy = layoutConstraints.gridy + 1;
        layoutConstraints.insets =
            new Insets( top, layoutConstraints.insets.left,
                bottom , layoutConstraints.insets.right );
    }
    private void addBottomFiller( ZeroGPanel panel ) {
        addSpacer( 0 , 0 , panel );
        addExpandingComponent( createFillerPanel() , panel );
    }
    /**
     * Empty panel painted in the dashboard's background colour so the stretched area matches its
     * surroundings.
     */
    private Component createFillerPanel() {
        JPanel filler = new JPanel();
        filler.setBackground( getBackground() );
        return filler;
    }
    public void showInstallExistingPathWarning() {
        showWarning( installExistingPathField, scriptNotSpecifiedMessage );
    }
    public void clearInstallExistingPathWarning() {
        clearWarning( installExistingPathField );
    }
    public void showInstallResourcePathWarning() {
        showWarning( installResourcePathField, scriptNotSpecifiedMessage );
    }
    public void clearInstallResourcePathWarning() {
        clearWarning( installResourcePathField );
    }
    public void showInstallDelimiterWarning() {
        showWarning( installDelimiterField, delimiterNotSpecifiedMessage );
        // The message changes the field's text, so the sub-panel is validated as in
        // setInstallDelimiter.
        installDelimiterField.getParent().validate();
    }
    public void clearInstallDelimiterWarning() {
        clearWarning( installDelimiterField );
    }
    public void showUninstallExistingPathWarning() {
        showWarning( uninstallExistingPathField, scriptNotSpecifiedMessage );
    }
    public void clearUninstallExistingPathWarning() {
        clearWarning( uninstallExistingPathField );
    }
    public void showUninstallResourcePathWarning() {
        showWarning( uninstallResourcePathField, scriptNotSpecifiedMessage );
    }
    public void clearUninstallResourcePathWarning() {
        clearWarning( uninstallResourcePathField );
    }
    public void showUninstallDelimiterWarning() {
        showWarning( uninstallDelimiterField, delimiterNotSpecifiedMessage );
        uninstallDelimiterField.getParent().validate();
    }
    public void clearUninstallDelimiterWarning() {
        clearWarning( uninstallDelimiterField );
    }
    /**
     * Warnings replace the field's text with the message and color it; clearWarning only restores
     * the color, so the message stays until a setter writes new text.
     */
    private void showWarning( ZeroGTextField field, String message ) {
        field.setText( message );
        field.setForeground( ZeroGColors.getWarningColor() );
    }
    private void clearWarning( ZeroGTextField field ) {
        field.setForeground( ZeroGColors.getNormalColor() );
    }

    /**
     * Existing-path and delimiter fields report every text change; the resource path fields are
     * read-only and change only through the chooser and refreshView.
     */
    private void addListeners() {
        installExistingPathField.addTextChangeListener(new ZeroGTextChangeListener() {
            public void textChanged(ZeroGTextChangeEvent e) {
                controller.onInstallExistingFileChanged( installExistingPathField.getText() );
            }
        });
        installDelimiterField.addTextChangeListener(new ZeroGTextChangeListener() {
            public void textChanged(ZeroGTextChangeEvent e) {
                controller.onInstallDelimiterChanged( installDelimiterField.getText() );
            }
        });
        uninstallExistingPathField.addTextChangeListener(new ZeroGTextChangeListener() {
            public void textChanged(ZeroGTextChangeEvent e) {
                controller.onUninstallExistingFileChanged( uninstallExistingPathField.getText() );
            }
        });
        uninstallDelimiterField.addTextChangeListener(new ZeroGTextChangeListener() {
            public void textChanged(ZeroGTextChangeEvent e) {
                controller.onUninstallDelimiterChanged( uninstallDelimiterField.getText() );
            }
        });
        // Radios send 0 for the resource script and 1 for an existing file, matching the
        // controller's test against 0.
        installResourceRadio.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                controller.onInstallTypeChanged( 0 );
            }
        });
        installExistingRadio.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                controller.onInstallTypeChanged( 1 );
            }
        });
        uninstallResourceRadio.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                controller.onUninstallTypeChanged( 0 );
            }
        });
        uninstallExistingRadio.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                controller.onUninstallTypeChanged( 1 );
            }
        });
        // Revalidating on focus loss lets the sub-panel lay itself out again once the user leaves
        // the delimiter field.
        installDelimiterField.addFocusListener(new FocusListener() {
            public void focusGained(FocusEvent e) {
            }
            public void focusLost(FocusEvent e) {
                installDelimiterField.getParent().validate();
            }
        });
        uninstallDelimiterField.addFocusListener(new FocusListener() {
            public void focusGained(FocusEvent e) {
            }
            public void focusLost(FocusEvent e) {
                uninstallDelimiterField.getParent().validate();
            }
        });
        installChooseButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                controller.chooseInstallScriptFile();
            }
        });
        uninstallChooseButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                controller.chooseUninstallScriptFile();
            }
        });
        // Previews whatever text the resource field shows at that moment, which refreshView sets
        // to the directory and file name joined by a separator.
        installViewButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                showScriptPreview( getInstallResourcePath() );
            }
        });
        uninstallViewButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                showScriptPreview( getUninstallResourcePath() );
            }
        });
    }


    /**
     * Creates the controller around the action from getAction, which must be a RunSQLScriptAction
     * for the cast, then fills every control from it; the listeners use controller, so this has to
     * run before user input arrives.
     */
    @Override
    public void setup() {
        controller = new RunSQLScriptController((RunSQLScriptAction) getAction(), this);
        controller.refreshView();
    }

    /**
     * Resource mode enables the path field for display only plus both buttons, and disables the
     * existing-path field while resetting its color so a warning from the inactive option is not
     * shown in warning color.
     */
    public void selectInstallResourceMode() {
        installResourceRadio.setSelected(true);
        installResourcePathField.setEnabled(true);
        installResourcePathField.setEditable(false);
        installChooseButton.setEnabled(true);
        installViewButton.setEnabled(true);
        installExistingPathField.setEnabled(false);
        installExistingPathField.setForeground(ZeroGColors.getNormalColor());
    }

    /**
     * Existing-file mode makes its path field editable and disables the chooser and view buttons
     * along with the resource field.
     */
    public void selectInstallExistingMode() {
        installExistingRadio.setSelected(true);
        installExistingPathField.setEnabled(true);
        installExistingPathField.setEditable(true);
        installChooseButton.setEnabled(false);
        installViewButton.setEnabled(false);
        installResourcePathField.setEnabled(false);
        installResourcePathField.setForeground(ZeroGColors.getNormalColor());
    }

    public void selectUninstallResourceMode() {
        uninstallResourceRadio.setSelected(true);
        uninstallResourcePathField.setEnabled(true);
        uninstallResourcePathField.setEditable(false);
        uninstallChooseButton.setEnabled(true);
        uninstallViewButton.setEnabled(true);
        uninstallExistingPathField.setEnabled(false);
        uninstallExistingPathField.setForeground(ZeroGColors.getNormalColor());
    }

    public void selectUninstallExistingMode() {
        uninstallExistingRadio.setSelected(true);
        uninstallExistingPathField.setEnabled(true);
        uninstallExistingPathField.setEditable(true);
        uninstallChooseButton.setEnabled(false);
        uninstallViewButton.setEnabled(false);
        uninstallResourcePathField.setEnabled(false);
        uninstallResourcePathField.setForeground(ZeroGColors.getNormalColor());
    }
    /**
     * Splits the displayed path into parent and name, resolves them with ZeroGFileUtil, and shows
     * the resulting file's text read-only in a dialog.
     */
    private void showScriptPreview( String scriptPath ) {
        // Load the script text
        File script = new File(scriptPath);
        String absoluteScriptPath = ZeroGFileUtil.resolvePath(script.getParent(), script.getName());
        script = new File(absoluteScriptPath);
        // The dialog's owner frame is found from this dashboard.
        final ZeroGDialog dialog = new ZeroGDialog( ZeroGWindowUtil.getFrame(this), true);
        dialog.setTitle(IAResourceBundle.getValue( "Designer.Dashboard.RunSQLScriptAction.previewTitle"));
        dialog.setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);

        ZeroGScrollTextArea scriptTextArea = new ZeroGScrollTextArea();
        scriptTextArea.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
        // A fixed-width font keeps columns in the SQL text aligned.
        scriptTextArea.setFont(new Font("Courier", 0, 12));
        scriptTextArea.setEditable(false);
        // Only a path that exists and is a regular file is read; a directory or a missing path
        // shows the cannot-find text instead.
        if (script.exists() && script.isFile()) {
            try {
                scriptTextArea.setText(
                    InputStreamUtil.getStringFromStream(new FileInputStream(script)));
            } catch (Exception ex) {
                // Any read failure is shown in the text area as the error text followed by the
                // exception, and the stack trace is printed.
                scriptTextArea.setText(
                    IAResourceBundle.getValue( "Designer.Dashboard.RunSQLScriptAction.errorLoadingScript")
                        + ex + ">");
                ex.printStackTrace();
            }
        } else {
            scriptTextArea.setText(
                IAResourceBundle.getValue( "Designer.Dashboard.RunSQLScriptAction.cannotFindScript"));
        }
        AbstractButton ok = new ZeroGButton(IAResourceBundle.getValue( "Designer.Customizer.ok"),
            new String[] {IAResourceBundle.getValue( "Designer.Customizer.ok"),
                IAResourceBundle.getValue( "Designer.Customizer.cancel")});
        // The button hides and disposes the dialog, the same end result as closing it with
        // DISPOSE_ON_CLOSE.
        ok.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                dialog.setVisible(false);
                dialog.dispose();
            }
        });

        ZeroGGridBagPanel scriptPane = new ZeroGGridBagPanel();
        // The text area on row 0 has vertical weight 1 and the button row has 0, so resizing the
        // dialog only grows the text area.
        scriptPane.addWithConstraints(scriptTextArea, 0, 0, 0, 1, 1, new Insets(10, 10, 0, 10),
            17, 1.0D, 1.0D);
        scriptPane.addWithConstraints(ok, 0, 1, 0, 1, 0, new Insets(10, 10, 10, 10),
            13, 1.0D, 0.0D);
        dialog.getContentPane().add(scriptPane);
        // Pack lays out the components first, then setSize fixes the dialog at 640 by 480.
        dialog.pack();
        dialog.setSize( 640, 480 );
        dialog.setVisible(true);
    }
}
