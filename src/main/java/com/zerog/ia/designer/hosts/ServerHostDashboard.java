/*
 * Builds a Swing form for a server host inside an action dashboard and keeps it in step with the
 * host through a controller. The constructor fills the type list, lays the widgets out either in
 * two tabs or on one panel, and attaches listeners; setup() then wraps the target in a controller
 * and pushes its values into the fields. User edits travel from listener to controller to host,
 * and the controller calls back through the view methods to refresh fields, warnings and the
 * optional tab. The layout helpers share one mutable GridBagConstraints, which each helper changes
 * briefly and then restores.
 */
package com.zerog.ia.designer.hosts;

import com.zerog.ia.designer.customizers.ActionDashboard;
import com.zerog.ia.installer.hosts.ServerHost;
import com.zerog.util.IAResourceBundle;

import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JPanel;

import unnamed.CheckBox;
import unnamed.ComboBox;
import unnamed.ContentPanel;
import unnamed.DashboardUtil;
import unnamed.FieldChangeEvent;
import unnamed.FieldChangeListener;
import unnamed.FieldLabel;
import unnamed.GridBagDefaults;
import unnamed.InputField;
import unnamed.MessageLabel;
import unnamed.TabbedPane;
import unnamed.UIColors;

/**
 * Dashboard for editing a server host's type, path, connection and
 * authentication settings.
 */
public class ServerHostDashboard extends ActionDashboard implements ServerHostView {

    /**
     * These placeholder texts are written into an empty field by the show*Warning methods and
     * drawn in the placeholder colour.
     */
    public static final String pathNotSpecified =
        IAResourceBundle.getValue("Designer.Dashboard.ServerHost.pathNotSpecified");
    public static final String usernameNotSpecified =
        IAResourceBundle.getValue("Designer.Dashboard.ServerHost.usernameNotSpecified");
    public static final String passwordNotSpecified =
        IAResourceBundle.getValue("Designer.Dashboard.ServerHost.passwordNotSpecified");

    /**
     * Shared by every layout helper and created fresh by initLayout, so a layout method must run
     * initLayout before it adds anything.
     */
    public GridBagConstraints constraints;
    /**
     * Stays null until setup() runs, and every listener dereferences it.
     */
    public ServerHostController controller;

    // To build tabbed display
    public TabbedPane tabbedPane = new TabbedPane();
    public ContentPanel generalPanel = new ContentPanel();
    public ContentPanel optionalPanel = new ContentPanel();
    /**
     * Nested inside generalPanel as one row instead of being a tab of its own.
     */
    public ContentPanel connectionPanel = new ContentPanel();
    public FieldLabel serverTypeLabel = new FieldLabel(getLabel("serverType"));
    public ComboBox serverTypeCombo = new ComboBox();
    public FieldLabel serverPathLabel = new FieldLabel(getLabel("serverPath"));
    public FieldLabel serverHostLabel = new FieldLabel(getLabel("serverHost"));
    public InputField serverPathField = new InputField();
    public CheckBox authenticateCheck = new CheckBox(getLabel("authenticateCheck"));
    public FieldLabel authenticateLabel = new FieldLabel(getLabel("authenticateLabel"));
    public FieldLabel usernameLabel = new FieldLabel(getLabel("username"));
    public InputField usernameField = new InputField();
    public FieldLabel passwordLabel = new FieldLabel(getLabel("password"));
    public InputField passwordField = new InputField();
    /**
     * setServerType clears this text for every type except WebSphere.
     */
    public MessageLabel websphereWarningLabel = new MessageLabel(getLabel("websphereWarning"));
    public FieldLabel hostnameLabel = new FieldLabel(getLabel("hostname"));
    public InputField hostnameField = new InputField();
    public FieldLabel portLabel = new FieldLabel(getLabel("port"));
    public InputField portField = new InputField();
    public CheckBox bundleAtBuildCheck = new CheckBox(getLabel("bundleAtBuild"));

    /**
     * Order matters: in a subclass, getServerTypeLabels runs here before the subclass's own field
     * initialisers, so overrides must not read instance fields. Listeners are attached last, after
     * the combo has been filled, and the controller stays null until setup().
     */
    public ServerHostDashboard(String description) {
        super(description);
        configureFields();
        buildLayout();
        addListeners();
        DashboardUtil.finishPanel(super.panel);
    }

    public void configureFields() {
        String[] serverTypes = getServerTypeLabels();
        for (int i = 0; i < serverTypes.length; i++)
            serverTypeCombo.addItem(serverTypes[i]);
        // A non-editable combo lets only the listed labels be chosen, so labelToType always
        // receives one of them.
        serverTypeCombo.setEditable(false);
        serverTypeCombo.setEnabled(true);
        // Credentials start read-only and disabled; setAuthenticate(true) enables both later.
        usernameField.setEditable(false);
        usernameField.setEnabled(false);
        passwordField.setEditable(false);
        passwordField.setEnabled(false);
    }

    /**
     * Hook for subclasses; the empty default leaves the type combo with no entries.
     */
    public String[] getServerTypeLabels() {
        return new String[0];
    }

    /**
     * Hook for subclasses; setRemoteMode receives its result for the host's stored type, so the
     * default false always shows the connection panel.
     */
    public boolean isSupportedType(String type) {
        return false;
    }

    private void buildLayout() {
        if (usesTabs())
            layoutTabbed();
        else
            layoutSingle();
    }

    /**
     * The first tab holds type and path on one row with the WebSphere warning below, then the
     * connection panel (hostname, port, bundle checkbox) as its last full-width row. The second
     * tab holds the authenticate checkbox with indented username and password rows, and each panel
     * ends in a spacer row.
     */
    public void layoutTabbed() {
        initLayout(0, 3, true);
        nextRow(5, 0, generalPanel);
        addComponent(serverTypeLabel, generalPanel);
        addComponent(serverPathLabel, generalPanel);
        nextRow(5, 0, generalPanel);
        addHorizontal(serverTypeCombo, 5, 5, generalPanel);
        addLastInRow(serverPathField, generalPanel);
        nextRow(5, 0, generalPanel);
        addLastInRow(websphereWarningLabel, generalPanel);
        nextRow(5, 0, connectionPanel);
        addComponent(hostnameLabel, connectionPanel);
        addLastInRow(hostnameField, connectionPanel);
        nextRow(5, 0, connectionPanel);
        addComponent(portLabel, connectionPanel);
        addLastInRow(portField, connectionPanel);
        nextRow(5, 0, connectionPanel);
        addLastInRow(bundleAtBuildCheck, connectionPanel);
        addSpacerRow(connectionPanel);
        // The connection panel goes in as one cell spanning the rest of the row, so setRemoteMode
        // can hide hostname, port and bundle options together.
        addLastInRow(connectionPanel, generalPanel);
        onLayoutComplete(super.panel);
        addSpacerRow(generalPanel);
        nextRow(5, 0, optionalPanel);
        addComponent(authenticateCheck, optionalPanel);
        nextRow(5, 0, optionalPanel);
        // A left inset of 30 indents username and password under the authenticate checkbox.
        addComponentWithInsets(usernameLabel, 30, 5, optionalPanel);
        addLastInRow(usernameField, optionalPanel);
        nextRow(5, 0, optionalPanel);
        addComponentWithInsets(passwordLabel, 30, 5, optionalPanel);
        addLastInRow(passwordField, optionalPanel);
        nextRow(5, 0, optionalPanel);
        onLayoutComplete(super.panel);
        addSpacerRow(optionalPanel);
    }

    /**
     * Puts everything on super.panel: the type and host labels, then the combo beside a path field
     * that takes the spare width, then the authenticate label and indented credentials. Hostname,
     * port and bundle widgets are not placed here, though the view setters still write to them.
     */
    public void layoutSingle() {
        initLayout(0, 3, false);
        nextRow(0, 0, super.panel);
        addComponent(serverTypeLabel, super.panel);
        addComponent(serverHostLabel, super.panel);
        nextRow(0, 0, super.panel);
        addHorizontal(serverTypeCombo, 5, 5, super.panel);
        // With weightx 100 against the combo's 0, the path field's column receives all the extra
        // width.
        addExpanding(serverPathField, super.panel);
        nextRow(5, 0, super.panel);
        addComponent(authenticateLabel, super.panel);
        nextRow(0, 0, super.panel);
        addComponentWithInsets(usernameLabel, 30, 5, super.panel);
        addLastInRow(usernameField, super.panel);
        nextRow(3, 0, super.panel);
        addComponentWithInsets(passwordLabel, 30, 5, super.panel);
        addLastInRow(passwordField, super.panel);
        onLayoutComplete(super.panel);
        addSpacerRow(super.panel);
    }

    /**
     * Empty hook called after the rows are placed and before the closing spacer; layoutTabbed
     * calls it twice, with super.panel both times.
     */
    public void onLayoutComplete(ContentPanel panel) {
    }

    /**
     * Returning false selects layoutSingle.
     */
    public boolean usesTabs() {
        return true;
    }

    /**
     * Turns super.panel into a GridBagLayout container; with tabs, the tabbed pane fills it, and
     * the general and optional panels copy its background and font before becoming tabs 0 and 1.
     * setRemoteMode relies on optional settings being tab index 1. constraints restarts at gridy
     * 0, so each layout's first nextRow lands on row 1.
     */
    private void initLayout(int topMargin, int bottomMargin, boolean useTabs) {
        remove(super.panel);
        ContentPanel contentPanel = super.panel;
        GridBagConstraints gridBagConstraints = GridBagDefaults.constraints;
        GridBagConstraints gridbagconstraints1 = GridBagDefaults.constraints;
        GridBagConstraints gridbagconstraints2 = GridBagDefaults.constraints;
        Insets insets = new Insets(0, 0, 0, 0);
        GridBagConstraints gridbagconstraints3 = GridBagDefaults.constraints;
        addConstrained(contentPanel, 0, 0, 0, 0, 1, insets, 10, 1.0D, 1.0D);
        super.panel.setLayout(new GridBagLayout());
        if (useTabs){
            ContentPanel tabContainer = super.panel;
            TabbedPane tabbedPane = this.tabbedPane;
            GridBagConstraints gridBagConstraints4 = GridBagDefaults.constraints;
            GridBagConstraints gridBagConstraints5 = GridBagDefaults.constraints;
            GridBagConstraints gridBagConstraints6 = GridBagDefaults.constraints;
            Insets insets1 = new Insets(0, 0, 0, 0);
            GridBagConstraints gridBagConstraints7 = GridBagDefaults.constraints;
            tabContainer.addWithConstraints(tabbedPane, 0, 0, 0, 0, 1, insets1, 10, 1.0D, 1.0D);
            this.generalPanel.setLayout(new GridBagLayout());
            this.generalPanel.setBackground(this.panel.getBackground());
            this.generalPanel.setFont(this.panel.getFont());
            this.optionalPanel.setLayout(new GridBagLayout());
            this.optionalPanel.setBackground(this.panel.getBackground());
            this.optionalPanel.setFont(this.panel.getFont());
            this.connectionPanel.setLayout(new GridBagLayout());
            this.connectionPanel.setBackground(this.panel.getBackground());
            this.connectionPanel.setFont(this.panel.getFont());
            this.tabbedPane.setBackground(this.panel.getBackground());
            this.tabbedPane.setFont(this.panel.getFont());
            this.tabbedPane.addTab(getLabel("generalSettings"), this.generalPanel);
            this.tabbedPane.addTab(getLabel("optionalSettings"), this.optionalPanel);
        }
        constraints = new GridBagConstraints();
        constraints.gridy = 0;
        // The helpers below restore these defaults after each temporary change.
        constraints.anchor = GridBagConstraints.WEST;
        constraints.fill = GridBagConstraints.VERTICAL;
        constraints.insets = new Insets(topMargin, 0, bottomMargin, 0);
    }

    /**
     * Default cell: 5 px left inset and no right inset, with top and bottom taken from the current
     * row.
     */
    public void addComponent(Component component, ContentPanel panel) {
        addComponentWithInsets(component, 5, 0, panel);
    }

    /**
     * Only left and right change; top and bottom keep what the last nextRow set, so vertical
     * spacing comes from nextRow alone.
     */
    public void addComponentWithInsets(Component component, int left, int right, ContentPanel panel) {
        constraints.insets = new Insets(constraints.insets.top, left, constraints.insets.bottom, right);
        panel.add(component, constraints);
    }

    /**
     * Places a component at an explicit cell, then restores gridx and gridy so relative placement
     * carries on as before. For example, with gridy 3, addComponentAt(c, 5, 0, p, 2, 7) puts c at
     * column 2, row 7 and leaves gridy at 3.
     */
    public void addComponentAt(Component component, int left, int right, ContentPanel panel, int x, int y) {
        int gridx = constraints.gridx;
        int gridy = constraints.gridy;
        constraints.gridx = x;
        constraints.gridy = y;
        addComponentWithInsets(component, left, right, panel);
        constraints.gridx = gridx;
        constraints.gridy = gridy;
    }

    private void addHorizontalDefault(Component component, ContentPanel panel) {
        addHorizontal(component, 5, 0, panel);
    }

    /**
     * Same save-and-restore as addComponentAt, but the component is stretched to fill its cell.
     */
    public void addHorizontalAt(Component component, int left, int right, ContentPanel panel, int x, int y) {
        int gridx = constraints.gridx;
        int gridy = constraints.gridy;
        constraints.gridx = x;
        constraints.gridy = y;
        addHorizontal(component, left, right, panel);
        constraints.gridx = gridx;
        constraints.gridy = gridy;
    }

    public void addHorizontal(Component component, int left, int right, ContentPanel panel) {
        // fill is reset to VERTICAL afterwards so the next component is not stretched.
        constraints.fill = GridBagConstraints.BOTH;
        addComponentWithInsets(component, left, right, panel);
        constraints.fill = GridBagConstraints.VERTICAL;
    }

    public void addLastInRowWithInsets(Component component, int left, int right, ContentPanel panel) {
        // REMAINDER ends the row. gridwidth returns to 1 afterwards.
        constraints.gridwidth = GridBagConstraints.REMAINDER;
        addHorizontal(component, left, right, panel);
        constraints.gridwidth = 1;
    }

    /**
     * Same as addLastInRowWithInsets with the default insets of 5 left and 0 right.
     */
    public void addLastInRow(Component component, ContentPanel panel) {
        constraints.gridwidth = GridBagConstraints.REMAINDER;
        addHorizontalDefault(component, panel);
        constraints.gridwidth = 1;
    }

    /**
     * weightx 100 claims extra width for this column; afterwards weightx becomes 1, not its
     * initial 0, so later cells also share spare width until addFullRow sets it to 0.
     */
    public void addExpanding(Component component, ContentPanel panel) {
        constraints.weightx = 100D;
        addHorizontalDefault(component, panel);
        constraints.weightx = 1D;
    }

    /**
     * A cell spanning the whole row and growing both ways; weighty 1 makes it absorb vertical
     * slack. Every constraint changed here is reset afterwards, with weightx and weighty going to
     * 0.
     */
    private void addFullRow(Component component, ContentPanel panel) {
        constraints.gridwidth = GridBagConstraints.REMAINDER;
        constraints.fill = GridBagConstraints.BOTH;
        constraints.weightx = 1D;
        constraints.weighty = 1D;
        addComponent(component, panel);
        constraints.gridwidth = 1;
        constraints.fill = GridBagConstraints.VERTICAL;
        constraints.weightx = 0.0D;
        constraints.weighty = 0.0D;
    }

    /**
     * Advances gridy and replaces only the top and bottom insets, keeping left and right from the
     * previous cell; after nextRow(5, 0, p) the next cell sits one row down with 5 px above it.
     */
    public void nextRow(int top, int bottom, ContentPanel panel) {
        constraints.gridy++;
        constraints.insets = new Insets(top, constraints.insets.left, bottom, constraints.insets.right);
    }

    /**
     * The spacer takes the leftover height, which keeps the earlier rows at the top of the panel.
     */
    private void addSpacerRow(ContentPanel panel) {
        nextRow(0, 0, panel);
        addFullRow(createSpacer(), panel);
    }

    /**
     * The spacer uses the dashboard's background so it does not stand out.
     */
    private Component createSpacer() {
        JPanel panel = new JPanel();
        panel.setBackground(getBackground());
        return panel;
    }

    /**
     * Each listener forwards its widget's current text, or the click, to the matching controller
     * method; none of them touch the host directly.
     */
    public void addListeners() {
        serverPathField.addFieldChangeListener(new FieldChangeListener() {
            public void fieldChanged(FieldChangeEvent event) {
                controller.updateServerPath(serverPathField.getText());
            }
        });
        authenticateCheck.addActionListener (new ActionListener () {
            public void actionPerformed (ActionEvent e) {
                controller.toggleAuthenticate();
            }
        });
        usernameField.addFieldChangeListener(new FieldChangeListener() {
            public void fieldChanged(FieldChangeEvent event) {
                controller.updateUsername(usernameField.getText());
            }
        });
        passwordField.addFieldChangeListener(new FieldChangeListener() {
            public void fieldChanged(FieldChangeEvent event) {
                controller.updatePassword(passwordField.getText());
            }
        });
        serverTypeCombo.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent event) {
                // Passes the selected label; setServerType detaches this listener while it sets
                // the selection itself.
                controller.updateServerType(serverTypeCombo.getSelectedText());
            }
        });
        hostnameField.addFieldChangeListener(new FieldChangeListener() {
            public void fieldChanged(FieldChangeEvent event) {
                controller.updateHostname(hostnameField.getText());
            }
        });
        portField.addFieldChangeListener(new FieldChangeListener() {
            public void fieldChanged(FieldChangeEvent event) {
                controller.updatePort(portField.getText());
            }
        });
        bundleAtBuildCheck.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent event) {
                controller.toggleBundleAtBuild();
            }
        });
    }

    @Override
    public void setup() {
        // The target must be a ServerHost, or the cast in getServerHost throws ClassCastException;
        // updateView then fills every field from the host.
        controller = createController(getServerHost(), this);
        controller.updateView();
    }

    private ServerHost getServerHost() {
        return (ServerHost) getTarget();
    }

    /**
     * Overridable factory, so a subclass can supply its own controller for this view.
     */
    public ServerHostController createController(ServerHost host, ServerHostView view) {
        return new ServerHostController(host, view);
    }

    /**
     * A supported type counts as remote: the connection panel is hidden and tab 1 (optional
     * settings) removed; otherwise the panel is shown and the optional tab re-added. Checking the
     * tab count first means repeated calls never remove the general tab or add the optional tab
     * twice.
     */
    public void setRemoteMode(boolean isRemote) {
        connectionPanel.setVisible(!isRemote);
        if (isRemote) {
            if (tabbedPane.getTabCount() > 1)
                tabbedPane.removeTabAt(1);
        }
        else if (tabbedPane.getTabCount() == 1)
            tabbedPane.addTab(getLabel("optionalSettings"), optionalPanel);
    }

    public void setServerType(String serverType) {
        // Remove action listeners so we don't accidentally trigger updateServerType()
        ActionListener listeners[] = serverTypeCombo.getActionListeners();
        for (int i = 0; i < listeners.length; i++)
            serverTypeCombo.removeActionListener(listeners[i]);
        // If the listeners stayed attached, this selection would call updateServerType, which
        // calls updateView, which calls this method again.
        serverTypeCombo.setSelectedText(serverType);
        for (int i = 0; i < listeners.length; i++)
            serverTypeCombo.addActionListener(listeners[i]);

        // Compares against the display label, because the controller passes host.typeToLabel(...).
        // For WebSphere, resetHostname changes only the model, and the hostname field is filled
        // later by updateView.
        if (serverType.equals("WebSphere 6.1")) {
            websphereWarningLabel.setText(getLabel("websphereWarning"));
            controller.resetHostname();
            hostnameField.setEnabled(false);
            bundleAtBuildCheck.setEnabled(false);
        }
        else {
            // Make sure the hostname/bundle at build fields stay enabled
            // if the user switches away from websphere
            websphereWarningLabel.setText("");
            hostnameField.setEnabled(true);
            bundleAtBuildCheck.setEnabled(true);
        }
    }

    public void setServerPath(String serverPath) {
        serverPathField.setText(serverPath);
    }

    /**
     * Credentials are editable only while authentication is on; toggleAuthenticate reaches here
     * through updateView.
     */
    public void setAuthenticate(boolean authenticate) {
        authenticateCheck.setSelected(authenticate);
        usernameField.setEditable(authenticate);
        usernameField.setEnabled(authenticate);
        passwordField.setEditable(authenticate);
        passwordField.setEnabled(authenticate);
    }

    public void setUsername(String username) {
        usernameField.setText(username);
    }

    public void setPassword(String password) {
        passwordField.setText(password);
    }

    public void setHostname(String hostname) {
        hostnameField.setText(hostname);
    }

    public void setPort(String port) {
        portField.setText(port);
    }

    public void setBundleAtBuild(boolean bundleAtBuild) {
        bundleAtBuildCheck.setSelected(bundleAtBuild);
    }

    /**
     * Every label shares one key prefix; for example, getLabel("port") looks up
     * "Designer.Dashboard.ServerHost.port".
     */
    private String getLabel(String key) {
        return IAResourceBundle.getValue("Designer.Dashboard.ServerHost." + key);
    }

     /**
      * The placeholder becomes the field's actual text, marked only by its colour.
      */
     public void setFieldValue(InputField field, String value) {
        field.setText(value);
        field.setForeground(UIColors.getPlaceholderColor());
    }

    /**
     * Changes the colour only; whatever text is in the field stays.
     */
    public void resetFieldColor(InputField field) {
        field.setForeground(UIColors.getDefaultTextColor());
    }

    public void showPathWarning() {
        setFieldValue(serverPathField, pathNotSpecified);
    }

    /**
     * Called after a non-empty path is typed or loaded; that text is already in the field, so only
     * the colour needs resetting.
     */
    public void clearPathWarning() {
        resetFieldColor(serverPathField);
    }

    public void showUsernameWarning() {
        setFieldValue(usernameField, usernameNotSpecified);
    }

    public void clearUsernameWarning() {
        resetFieldColor(usernameField);
    }

    public void showPasswordWarning() {
        setFieldValue(passwordField, passwordNotSpecified);
    }

    public void clearPasswordWarning() {
        resetFieldColor(passwordField);
    }

}
