/*
 * Presents a designer panel for editing a PowerUpdateClient action: a destination magic-folder
 * chooser, then three read-only rows (Mac, Unix, Windows), each showing a chosen client ZIP path
 * with Choose and Clear buttons. The constructor builds, lays out and wires the components in that
 * order, then finishes the layout of the inherited panel. setup() copies the action's current
 * values into the widgets. Button and chooser events write new values back to the action through
 * setActionProperty. Button handlers then call setup() to redraw and fireSettingsChanged() to
 * report the edit. The action is cached in powerUpdateClient and fetched lazily by each handler if
 * setup() has not run yet.
 */
package com.zerog.ia.designer.customizers;

import com.zerog.ia.installer.actions.PowerUpdateClient;
import com.zerog.ia.installer.util.magicfolders.MagicFolder;
import com.zerog.util.IAResourceBundle;

import java.awt.Component;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.io.File;

import javax.swing.JFileChooser;

import unnamed.ZeroGButton;
import unnamed.ZeroGChooserFactory;
import unnamed.ZeroGColors;
import unnamed.ZeroGFile;
import unnamed.ZeroGFileChooser;
import unnamed.ZeroGFonts;
import unnamed.ZeroGFrames;
import unnamed.ZeroGHeadingLabel;
import unnamed.ZeroGLabel;
import unnamed.ZeroGLayoutUtil;
import unnamed.ZeroGMagicFolderChooser;
import unnamed.ZeroGPaths;
import unnamed.ZeroGSubPanel;
import unnamed.ZeroGTextField;

/**
 * <p>A customizer UI for the PowerUpdateClient action.</p>
 *
 * @see com.zerog.ia.installer.actions.PowerUpdateClient
 */
public class APowerUpdateClient extends ActionDashboard
                          implements ActionListener, ItemListener {

    /**
     * All three Choose buttons share one ActionListener, this object, and actionPerformed tells
     * them apart by comparing the event source by identity, so each must stay a distinct instance.
     */
    private ZeroGButton windowsChooseButton;
    private ZeroGButton unixChooseButton;
    private ZeroGButton macChooseButton;

    private ZeroGButton clearWindowsButton;
    private ZeroGButton clearUnixButton;
    private ZeroGButton clearMacButton;

    private ZeroGLabel windowsLabel;
    private ZeroGLabel unixLabel;
    private ZeroGLabel macLabel;

    private ZeroGLabel destinationLabel;

    /**
     * The chooser's selection mirrors the action's destinationFolder; itemStateChanged writes user
     * changes back to the action.
     */
    private ZeroGMagicFolderChooser destinationChooser;

    /**
     * These fields only display values filled in by setup(); they change only when a Choose or
     * Clear button updates the action and setup() runs again.
     */
    private ZeroGTextField windowsPathField;
    private ZeroGTextField unixPathField;
    private ZeroGTextField macPathField;
    private ZeroGTextField destinationPathField;

    private ZeroGHeadingLabel warningLabel;

    private PropertyChangeSupport propertyChangeSupport = null;
	/**
	 * Set by setup(), or lazily by a handler when an event arrives before setup() has run.
	 */
	private PowerUpdateClient powerUpdateClient;

    public APowerUpdateClient() {
        // Call the superclass constructor.
        super(PowerUpdateClient.ACTION_NAME);

        // Set our font.
        setFont(ZeroGFonts.DEFAULT);

        // Create the components.
        initComponents();

        // Layout the components.
        layoutComponents();

        // Listen to the events.
        addListeners();

        // Must come last, after layoutComponents has added every cell to panel.
        ZeroGLayoutUtil.finishLayout(panel);
    }

    /**
     * Create all of the components for our UI.
     */
    private void initComponents() {
		warningLabel = new ZeroGHeadingLabel(IAResourceBundle.getValue("Designer.Customizer.APowerUpdateClient.warningNotSupported"));

		// Keeps the label's existing style bits, ORs in bold, and uses the default size plus two;
		// for example, a 12-point plain default gives a 14-point bold warning.
		warningLabel.setFont(new Font(ZeroGFonts.DEFAULT.getName(),
			warningLabel.getFont().getStyle() | Font.BOLD,
			ZeroGFonts.DEFAULT.getSize() + 2));

        windowsLabel = new ZeroGLabel(IAResourceBundle.getValue("Designer.Customizer.APowerUpdateClient.windowsClientZip"));
        unixLabel = new ZeroGLabel(IAResourceBundle.getValue("Designer.Customizer.APowerUpdateClient.unixClientZip"));
        macLabel = new ZeroGLabel(IAResourceBundle.getValue("Designer.Customizer.APowerUpdateClient.maxOSXclientZip"));

        destinationLabel = new ZeroGLabel(IAResourceBundle.getValue("Designer.Customizer.destination"));

        destinationChooser = ZeroGChooserFactory.createMagicFolderChooser();
        destinationChooser.setFilter(139023);

        destinationChooser.addFolder(MagicFolder.get(1111));

        windowsChooseButton = new ZeroGButton(IAResourceBundle.getValue("Designer.Customizer.APowerUpdateClient.chooseZip"));
        unixChooseButton = new ZeroGButton(IAResourceBundle.getValue("Designer.Customizer.APowerUpdateClient.chooseZip"));
        macChooseButton = new ZeroGButton(IAResourceBundle.getValue("Designer.Customizer.APowerUpdateClient.chooseZip"));

        clearWindowsButton = new ZeroGButton("   Clear   ");
        clearUnixButton = new ZeroGButton("   Clear   ");
        clearMacButton = new ZeroGButton("   Clear   ");

        windowsPathField = new ZeroGTextField();
        unixPathField = new ZeroGTextField();
        macPathField = new ZeroGTextField();
        destinationPathField = new ZeroGTextField();

        // Users cannot type paths here; the fields are set only through the file chooser, and
        // setup() also writes hint messages into them when a value is empty.
        windowsPathField.setEditable(false);
        unixPathField.setEditable(false);
        macPathField.setEditable(false);
        destinationPathField.setEditable(false);
    }

    /**
     * Layout our components.
     */
    private void layoutComponents() {
        ZeroGSubPanel tempPanel;
        tempPanel = new ZeroGSubPanel();
        // The inner sub-panel puts the chooser in column 0 at its natural size and the path field
        // in column 1 with weightx 1, so only the path field grows.
        tempPanel.addCell(destinationChooser, 0, 0, 1, GridBagConstraints.REMAINDER, GridBagConstraints.NONE, new Insets(0,0,0,0), GridBagConstraints.WEST, 0, 0);
        tempPanel.addCell(destinationPathField, 1, 0, GridBagConstraints.REMAINDER, GridBagConstraints.REMAINDER, GridBagConstraints.HORIZONTAL, new Insets(0,5,0,0), GridBagConstraints.WEST, 1, 0);

		// gridy counts main-panel rows and is bumped after each row, stacking warning,
		// destination, sources heading, then the Mac, Unix and Windows rows at y 0 to 5.
		int gridy = 0;
		// indentWidth (30) indents the platform labels under the sources heading; indentWidth1
		// (10) is the outer left and right margin.
		int indentWidth = 30;
		int indentWidth1 = 10;

		// The warning spans four columns, matching the label, path, Choose and Clear columns of
		// the platform rows below.
		panel.addConstrained(warningLabel, 0, gridy, 4, 1, GridBagConstraints.HORIZONTAL, new Insets(indentWidth1,indentWidth1,0,0), GridBagConstraints.NORTHWEST, 0, 0);
        gridy++;

		panel.addConstrained(destinationLabel, 0, gridy, 1, 1, GridBagConstraints.NONE, new Insets(indentWidth1,indentWidth1,0,0), GridBagConstraints.WEST, 0, 0);
        panel.addConstrained(tempPanel, 1, gridy, GridBagConstraints.REMAINDER, 1, GridBagConstraints.HORIZONTAL, new Insets(10,5,0,indentWidth1), GridBagConstraints.WEST, 1, 0);
        gridy++;

        panel.addConstrained(new ZeroGLabel(IAResourceBundle.getValue("Designer.Customizer.APowerUpdateClient.sources")), 0, gridy, GridBagConstraints.REMAINDER, 1, GridBagConstraints.HORIZONTAL, new Insets(20,indentWidth1,0,indentWidth1), GridBagConstraints.WEST, 1, 0);
        gridy++;

		int gap = 5;
        // Each platform row uses the same four columns; the path field has the only weightx of 1,
        // so it takes all extra width, and the Clear button spans the remainder with the right
        // margin.
        panel.addConstrained(macLabel, 0, gridy, 1, 1, GridBagConstraints.NONE, new Insets(gap,indentWidth,0,0), GridBagConstraints.WEST, 0, 0);
        panel.addConstrained(macPathField, 1, gridy, 1, 1, GridBagConstraints.HORIZONTAL, new Insets(gap,gap,0,0), GridBagConstraints.WEST, 1, 0);
        panel.addConstrained(macChooseButton, 2, gridy, 1, 1, GridBagConstraints.HORIZONTAL, new Insets(gap,gap,0,0), GridBagConstraints.WEST, 0, 0);
        panel.addConstrained(clearMacButton, 3, gridy, GridBagConstraints.REMAINDER, 1, GridBagConstraints.HORIZONTAL, new Insets(gap,gap,0,indentWidth1), GridBagConstraints.WEST, 0, 0);
        gridy++;

        panel.addConstrained(unixLabel, 0, gridy, 1, 1, GridBagConstraints.NONE, new Insets(gap,indentWidth,0,0), GridBagConstraints.WEST, 0, 0);
        panel.addConstrained(unixPathField, 1, gridy, 1, 1, GridBagConstraints.HORIZONTAL, new Insets(gap,gap,0,0), GridBagConstraints.WEST, 1, 0);
        panel.addConstrained(unixChooseButton, 2, gridy, 1, 1, GridBagConstraints.HORIZONTAL, new Insets(gap,gap,0,0), GridBagConstraints.WEST, 0, 0);
        panel.addConstrained(clearUnixButton, 3, gridy, GridBagConstraints.REMAINDER, 1, GridBagConstraints.HORIZONTAL, new Insets(gap,gap,0,indentWidth1), GridBagConstraints.WEST, 0, 0);
        gridy++;

        panel.addConstrained(windowsLabel, 0, gridy, 1, 1, GridBagConstraints.NONE, new Insets(gap,indentWidth,0,0), GridBagConstraints.NORTHWEST, 0, 0);
        panel.addConstrained(windowsPathField, 1, gridy, 1, 1, GridBagConstraints.HORIZONTAL, new Insets(gap,gap,0,0), GridBagConstraints.NORTHWEST, 1, 0);
        panel.addConstrained(windowsChooseButton, 2, gridy, 1, 1, GridBagConstraints.HORIZONTAL, new Insets(gap,gap,0,0), GridBagConstraints.NORTHWEST, 0, 0);
        // The Windows row is last and its Clear cell is the only one with weighty 1, so extra
        // height gathers in the bottom row; its NORTHWEST anchors keep that row's widgets at the
        // top of the row.
        panel.addConstrained(clearWindowsButton, 3, gridy, GridBagConstraints.REMAINDER, 1, GridBagConstraints.HORIZONTAL, new Insets(gap,gap,0,indentWidth1), GridBagConstraints.NORTHWEST, 0, 1);
	}

    /**
     * Sets up our component listeners.
     */
    private void addListeners() {
        // Item events from the chooser go to itemStateChanged; clicks on all six buttons go to
        // actionPerformed.
        destinationChooser.addItemListener(this);
        windowsChooseButton.addActionListener(this);
        unixChooseButton.addActionListener(this);
        macChooseButton.addActionListener(this);

        clearWindowsButton.addActionListener(this);
        clearUnixButton.addActionListener(this);
        clearMacButton.addActionListener(this);
    }

    /**
     * <p>Loads the action's current values into the UI.</p>
     */
    public void setup() {
        // The cast requires the action bound to this customizer to be a PowerUpdateClient.
        powerUpdateClient = (PowerUpdateClient) getAction();

        destinationChooser.setSelectedFolder(powerUpdateClient.getDestinationFolder());
        destinationPathField.setText(powerUpdateClient.getDestinationPath());

        // A null or whitespace-only name shows a localized hint in the hint color; otherwise path,
        // File.separator and name are joined and then normalized, e.g. "/opt/clients" and
        // "unix.zip" give "/opt/clients/unix.zip" before ZeroGPaths.normalize runs.
        String temp = powerUpdateClient.getWindowsSourceName();
        if (temp == null || temp.trim().equals("")) {
        	windowsPathField.setText(IAResourceBundle.getValue("Designer.Customizer.APowerUpdateClient.noWindowsPowUpdateClient"));
            windowsPathField.setForeground(ZeroGColors.getHintColor());
        }
        else {
            windowsPathField.setText(ZeroGPaths.normalize(powerUpdateClient.getWindowsSourcePath() +
                                           File.separator +
                                           temp));
            windowsPathField.setForeground(ZeroGColors.getTextColor());
        }

        // Same empty-or-joined rule as the Windows row, using the Unix source path and name.
        temp = powerUpdateClient.getUnixSourceName();
        if (temp == null || temp.trim().equals("")) {
        	unixPathField.setText(IAResourceBundle.getValue("Designer.Customizer.APowerUpdateClient.noUnixPowUpdateClient"));
            unixPathField.setForeground(ZeroGColors.getHintColor());
        }
        else {
        	unixPathField.setText(ZeroGPaths.normalize(powerUpdateClient.getUnixSourcePath() +
                                           File.separator +
                                           temp));
            unixPathField.setForeground(ZeroGColors.getTextColor());
        }

        // Same rule again for the Mac source.
        temp = powerUpdateClient.getMacSourceName();
        if (temp == null || temp.trim().equals("")) {
        	macPathField.setText(IAResourceBundle.getValue("Designer.Customizer.APowerUpdateClient.noMacOSXpowUpdateClient"));
            macPathField.setForeground(ZeroGColors.getHintColor());
        }
        else {
            macPathField.setText(ZeroGPaths.normalize(powerUpdateClient.getMacSourcePath() +
                                           File.separator +
                                           temp));
            macPathField.setForeground(ZeroGColors.getTextColor());
        }
    }

    public void actionPerformed(ActionEvent e) {
        Component source = (Component) e.getSource();

        // The handler can fire before setup(), so the action is fetched here to give
        // setActionProperty a target.
        if (powerUpdateClient == null) {
            powerUpdateClient = (PowerUpdateClient) getAction();
        }

        // One dialog serves all three Choose buttons; which pair of properties gets written is
        // decided after the dialog closes, again by event source.
        if (source == windowsChooseButton || source == unixChooseButton || source == macChooseButton) {
            ZeroGFileChooser chooser = new ZeroGFileChooser(IAResourceBundle.getValue("Designer.Customizer.APowerUpdateClient.choosePowUpdateClient"), JFileChooser.FILES_ONLY);

            chooser.addFileFilter(".zip", IAResourceBundle.getValue("Designer.Customizer.APowerUpdateClient.powUpdateClientZIPFiles"));
            // With the accept-all filter off, the ZIP filter is the only one offered.
            chooser.setAcceptAllFileFilterUsed(false);
            chooser.showChooser(ZeroGFrames.getFrameFor(this));

            // A cancelled dialog (null name) or a name that does not end in .zip changes nothing;
            // the lowercase check also accepts names such as "CLIENT.ZIP".
            if (chooser.getSelectedFileName() != null &&
                chooser.getSelectedFileName().toLowerCase().endsWith(".zip")) {
                if (source == windowsChooseButton) {
                    // Directory and file name are stored as separate properties; setup() joins
                    // them again for display.
                    setActionProperty(powerUpdateClient,
                                        "windowsSourcePath", null,
                                        chooser.getSelectedDirectory());
                    setActionProperty(powerUpdateClient,
                                        "windowsSourceName", null,
                                        chooser.getSelectedFileName());
                    new ZeroGFile(powerUpdateClient.getWindowsArchivePath());
                }

                if (source == unixChooseButton) {
                    setActionProperty(powerUpdateClient,
                                        "unixSourcePath", null,
                                        chooser.getSelectedDirectory());
                    setActionProperty(powerUpdateClient,
                                        "unixSourceName", null,
                                        chooser.getSelectedFileName());
                    new ZeroGFile(powerUpdateClient.getUnixArchivePath());
                }

                if (source == macChooseButton) {
                    setActionProperty(powerUpdateClient,
                                        "macSourcePath", null,
                                        chooser.getSelectedDirectory());
                    setActionProperty(powerUpdateClient,
                                        "macSourceName", null,
                                        chooser.getSelectedFileName());
                    // Only the Mac branch records an archive size. It reads the path from the
                    // action after both properties are set, so this must follow them;
                    // File.length() yields 0 for a missing file.
                    File selectedFile = new ZeroGFile(powerUpdateClient.getMacArchivePath());
                    powerUpdateClient.setSizeOfMacArchive(selectedFile.length());
                }
            }

            // Runs whether or not a file was accepted, so the dialog is released on cancel too,
            // and the display is refreshed and a settings change fired in either case.
            chooser.disposeDialog();

            setup();
            fireSettingsChanged();
        }
        else if (source == clearWindowsButton) {
            // Clearing sets both path and name to empty strings; setup() then sees a blank name
            // and shows the hint message.
            setActionProperty(powerUpdateClient,
                                "windowsSourcePath", null,
                                "");
            setActionProperty(powerUpdateClient,
                                "windowsSourceName", null,
                                "");

            setup();
            fireSettingsChanged();
        }
        else if (source == clearUnixButton) {
            setActionProperty(powerUpdateClient,
                                "unixSourcePath", null,
                                "");
            setActionProperty(powerUpdateClient,
                                "unixSourceName", null,
                                "");

            setup();
            fireSettingsChanged();
        }
        else if (source == clearMacButton) {
            setActionProperty(powerUpdateClient,
                                "macSourcePath", null,
                                "");
            setActionProperty(powerUpdateClient,
                                "macSourceName", null,
                                "");

            setup();
            fireSettingsChanged();
        }
    }

	public void itemStateChanged(ItemEvent e) {
        Component source = (Component) e.getSource();

        // Fetches the action if no earlier call has; a settings change is fired only on this first
        // fetch.
        if (powerUpdateClient == null) {
            powerUpdateClient = (PowerUpdateClient) getAction();
            
            fireSettingsChanged();
        }

        if (source == destinationChooser) {
            // oldDest holds the chooser's current selection. It is stored only when non-null and a
            // different object from the action's current folder, compared by reference, so
            // reselecting the same folder writes nothing.
            MagicFolder oldDest = destinationChooser.getSelectedFolder();
            
            if ((oldDest != null) && (oldDest != powerUpdateClient.getDestinationFolder())) {
           		setActionProperty(powerUpdateClient, "destinationFolder", null, oldDest);
            	
            	// Called only after a new destination has been stored.
            	refresh((Object) null);
            }
        }
    }

    public void addPropertyChangeListener(PropertyChangeListener listener) {
        if (propertyChangeSupport != null) {
            propertyChangeSupport.addPropertyChangeListener(listener);
        }
    }

    public void removePropertyChangeListener(PropertyChangeListener listener) {
        if (propertyChangeSupport != null) {
            propertyChangeSupport.removePropertyChangeListener(listener);
        }
    }

    public void propertyChange(PropertyChangeEvent evt) {
    }

}
