/*
 * Shows the progress of an update in a fixed-size frame with a title, narrative, status line,
 * progress bar, a disclose button that shows or hides a log, and a button that first cancels and
 * later finishes. The update code pushes state in through setStatusText, appendLog,
 * setProgressValue, setCancelEnabled and markFinished, and user actions go back out through
 * UpdateDriver.cancelDownload or closeAndExit. The finished flag decides whether the button and
 * the window's close box cancel or exit, and the disclosed flag tracks which icon and label the
 * disclose button shows. Showing or hiding the log is deferred with invokeLater to static helpers
 * that swap the log area and its placeholder and repack the frame.
 */
package com.zerog.ia.designer.update;

import com.zerog.ia.installer.util.IAStatement;
import com.zerog.util.IAResourceBundle;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.SwingUtilities;

import unnamed.ConfirmDialog;
import unnamed.ContentPanel;
import unnamed.DesignerLog;
import unnamed.DiscloseButton;
import unnamed.FontPalette;
import unnamed.LogArea;
import unnamed.LogPlaceholder;
import unnamed.ProgressBar;
import unnamed.ProgressBarFactory;
import unnamed.ResourceUtil;
import unnamed.StatusLabel;
import unnamed.ThemeColors;
import unnamed.WrappingLabel;

public class UpdateProgressUI extends JFrame implements ActionListener, WindowListener {
    private int height;
    private int width;
    private UpdateDriver updateDriver;
    private ContentPanel contentPanel;
    private StatusLabel statusLabel;
    private WrappingLabel titleLabel;
    private WrappingLabel narrativeLabel;
    private ProgressBar progressBar;
    private JButton cancelButton;
    private DiscloseButton discloseButton;
    private LogArea logArea;
    private LogPlaceholder logPlaceholder;
    private boolean finished;
    private boolean disclosed;
    private ImageIcon disclosedIcon;
    private ImageIcon undisclosedIcon;

    public UpdateProgressUI(String title, UpdateDriver driver) {
        super(title);
        // These starting sizes are what createComponents uses as the label wrap width and initial
        // frame size; they are replaced by the real size once layout is done.
        this.height = 200;
        this.width = 400;
        this.finished = false;
        this.disclosed = false;
        // Both icons must be loaded before createComponents, which puts the undisclosed icon on
        // the disclose button.
        this.disclosedIcon = new ImageIcon(ResourceUtil.resourceUrl("com/zerog/ia/designer/images/disclosed.png"));
        this.undisclosedIcon = new ImageIcon(ResourceUtil.resourceUrl("com/zerog/ia/designer/images/undisclosed.png"));
        this.updateDriver = driver;
        // The order matters: createComponents builds the fields that layoutComponents adds, and
        // registerListeners needs both buttons to exist.
        this.createComponents();
        this.layoutComponents();
        this.getContentPane().setBackground(ThemeColors.backgroundColor());
        // From here width and height hold the frame's size after layout rather than the 400 by 200
        // defaults.
        this.width = this.getSize().width;
        this.height = this.getSize().height;
        this.registerListeners();
        // 0 is DO_NOTHING_ON_CLOSE, so the close box never closes the frame by itself; only
        // windowClosing decides what happens.
        this.setDefaultCloseOperation(0);
        this.setResizable(false);
        ResourceUtil.centerOnScreen(this);
    }

    public void setStatusText(String text) {
        this.statusLabel.setText(text);
    }

    public void appendLog(String text) {
        // Text appended while the log area is hidden still lands in it, so it is there when the
        // log is disclosed.
        if (this.logArea != null) {
            this.logArea.append(text);
            // Auto-scrolling is skipped while the user drags either scroll bar, so reading older
            // lines is not interrupted.
            if (!this.logArea.getVerticalScrollBar().getValueIsAdjusting() && !this.logArea.getHorizontalScrollBar().getValueIsAdjusting()) {
                // The largest int is passed so the vertical bar moves to its end and the newest
                // line stays in view.
                int bottom = Integer.MAX_VALUE;
                this.logArea.getVerticalScrollBar().setValue(bottom);
            }
        }

        // Every message also goes to the designer log, whether or not the log area exists.
        DesignerLog.log(text);
    }

    public void setProgressValue(int value) {
        // Values outside 0 to 100 are ignored rather than clamped; for example 150 leaves the bar
        // at its previous value.
        if (value <= 100 && value >= 0) {
            this.progressBar.setValue(value);
        }

    }

    public int getProgressValue() {
        return this.progressBar.getValue();
    }

    /**
     * After this the button and window close call closeAndExit instead of asking to cancel.
     */
    public void markFinished() {
        this.finished = true;
        // Only the label changes here; actionPerformed and windowClosing read the finished flag to
        // choose exiting over cancelling.
        this.cancelButton.setText(IAResourceBundle.getValue("Designer.Update.UpdateProgressDialog.finish"));
    }

    public void setCancelEnabled(boolean enabled) {
        this.cancelButton.setEnabled(enabled);
    }

    public void actionPerformed(ActionEvent event) {
        // Once finished, the same button exits through the driver instead of asking for
        // confirmation.
        if (event.getSource() == this.cancelButton) {
            if (!this.finished) {
                // Cancel is disabled after a confirmed cancel so cancelDownload is requested at most
                // once from the button.
                if (this.confirmCancel()) {
                    this.updateDriver.cancelDownload();
                    this.setCancelEnabled(false);
                }
            } else {
                this.updateDriver.closeAndExit();
            }
        } else if (event.getSource() == this.discloseButton) {
            // The flag, icon and label change at once, but the panel swap runs later on the event
            // thread.
            if (this.disclosed) {
                this.disclosed = false;
                this.discloseButton.setIcon(this.undisclosedIcon);
                // The pressed icon is always the opposite state, so pressing the button shows the
                // state it will switch to.
                this.discloseButton.setPressedIcon(this.disclosedIcon);
                // The Thread subclass is only used as a Runnable for invokeLater; it is never
                // started as a separate thread.
                SwingUtilities.invokeLater(new Thread() {
                    public void run() {
                        UpdateProgressUI.hideLogOnEventThread(UpdateProgressUI.this);
                    }
                });
                this.discloseButton.setText(IAResourceBundle.getValue("Designer.Update.UpdateProgressDialog.disclose"));
            } else {
                this.disclosed = true;
                this.discloseButton.setIcon(this.disclosedIcon);
                this.discloseButton.setPressedIcon(this.undisclosedIcon);
                SwingUtilities.invokeLater(new Thread() {
                    public void run() {
                        UpdateProgressUI.showLogOnEventThread(UpdateProgressUI.this);
                    }
                });
                this.discloseButton.setText(IAResourceBundle.getValue("Designer.Update.UpdateProgressDialog.hide"));
            }
        }

    }

    private boolean confirmCancel() {
        // The dialog's answer is read as soon as setVisible returns, and the method returns true
        // only when it reports button code 1.
        ConfirmDialog dialog = new ConfirmDialog(this, IAResourceBundle.getValue("Designer.Customizer.installAnywhere"), IAResourceBundle.getValue("Designer.Update.UpdateProgressDialog.cancelUpdate"), IAResourceBundle.getValue("Designer.Update.UpdateProgressDialog.clickYesToCancel"), 3);
        dialog.setDefaultButtonLabel(IAResourceBundle.getValue("Designer.Customizer.yes"));
        dialog.setCancelButtonLabel(IAResourceBundle.getValue("Designer.Customizer.no"));
        dialog.setCancelButtonVisible(true);
        dialog.setVisible(true);
        int pressed = dialog.getLastButtonPressed();
        return pressed == 1;
    }

    private void showLogPanel() {
        // The log area and the placeholder sit in separate rows and only one is shown at a time;
        // pack then resizes the frame to fit whichever is visible.
        this.logArea.setVisible(true);
        this.logPlaceholder.setVisible(false);
        this.pack();
    }

    private void hideLogPanel() {
        this.logArea.setVisible(false);
        this.logPlaceholder.setVisible(true);
        this.pack();
    }

    private void createComponents() {
        this.setIconImage(ResourceUtil.loadImage("com/zerog/ia/designer/images/IAIconSmall.png", this));
        this.progressBar = ProgressBarFactory.create(1);
        // The narrative text has #UPDATE_TITLE# replaced with the frame title, which the
        // constructor has already set through super(title).
        IAStatement statement = new IAStatement(IAResourceBundle.getValue("Designer.Update.UpdateProgressDialog.narrative"));
        statement.substitute("#UPDATE_TITLE#", this.getTitle());
        this.titleLabel = new WrappingLabel(IAResourceBundle.getValue("Designer.Update.UpdateProgressDialog.title"));
        // The wrap width here is still the initial 400, because the constructor replaces width
        // only after layout.
        this.titleLabel.setWrapWidth(this.width);
        this.titleLabel.setFont(FontPalette.titleFont);
        this.narrativeLabel = new WrappingLabel(statement.toString());
        this.narrativeLabel.setWrapWidth(this.width);
        this.narrativeLabel.setFont(FontPalette.bodyFont);
        // The status label starts with a single space rather than no text.
        this.statusLabel = new StatusLabel(" ");
        this.statusLabel.setSize(this.width, this.statusLabel.getHeight());
        this.statusLabel.setFont(FontPalette.bodyFont);
        this.cancelButton = new JButton(IAResourceBundle.getValue("Designer.Update.UpdateProgressDialog.cancel"));
        this.cancelButton.setOpaque(false);
        this.logArea = new LogArea(5, 20);
        this.logArea.setFont(new Font("Courier", 0, 11));
        this.logArea.setEditable(false);
        this.logArea.setWrapEnabled(false);
        this.logArea.setBackground(Color.white);
        this.logArea.setForeground(Color.black);
        this.logArea.setVerticalScrollBarPolicy(22);
        this.logArea.setHorizontalScrollBarPolicy(32);
        this.discloseButton = new DiscloseButton(IAResourceBundle.getValue("Designer.Update.UpdateProgressDialog.disclose"));
        this.discloseButton.setFont(FontPalette.bodyFont);
        this.discloseButton.setMargin(new Insets(0, 0, 0, 0));
        // The button starts in the collapsed state to match disclosed being false and the log area
        // being hidden in layoutComponents.
        this.discloseButton.setIcon(this.undisclosedIcon);
        this.discloseButton.setPressedIcon(this.disclosedIcon);
        this.discloseButton.setBorderPainted(false);
        this.discloseButton.setFocusPainted(false);
        this.discloseButton.setContentAreaFilled(false);
        this.discloseButton.setOpaque(false);
        this.logPlaceholder = new LogPlaceholder();
        this.contentPanel = new ContentPanel();
        // The frame gets the default 400 by 200 size before layout; the constructor later reads
        // the resulting size back into width and height.
        this.setSize(this.width, this.height);
        this.validate();
    }

    private void layoutComponents() {
        GridBagLayout layout = new GridBagLayout();
        this.contentPanel.setLayout(layout);
        // Components are added top to bottom in this order: title, narrative, status, progress
        // bar, disclose button, log area, placeholder and cancel button.
        this.contentPanel.addComponent(this.titleLabel, 0, 0, 0, 1, 2, new Insets(5, 5, 5, 5), 18, 1.0D, 0.0D);
        this.contentPanel.addComponent(this.narrativeLabel, 0, 1, 0, 1, 2, new Insets(5, 10, 5, 10), 18, 1.0D, 0.0D);
        this.contentPanel.addComponent(this.statusLabel, 0, 2, 0, 1, 2, new Insets(5, 10, 5, 10), 18, 1.0D, 0.0D);
        this.contentPanel.addComponent((Component) this.progressBar, 0, 3, 0, 1, 2, new Insets(0, 10, 5, 10), 10, 1.0D, 0.0D);
        this.contentPanel.addComponent(this.discloseButton, 0, 4, 0, 1, 0, new Insets(0, 0, 5, 10), 18, 1.0D, 0.0D);
        this.contentPanel.addComponent(this.logArea, 0, 5, 0, 1, 1, new Insets(0, 10, 5, 10), 18, 1.0D, 1.0D);
        this.contentPanel.addComponent(this.logPlaceholder, 0, 6, 0, 1, 1, new Insets(0, 10, 5, 10), 18, 1.0D, 1.0D);
        this.contentPanel.addComponent(this.cancelButton, 0, 7, 1, 1, 0, new Insets(5, 0, 10, 10), 13, 1.0D, 0.0D);
        this.getContentPane().add(this.contentPanel);
        // The log starts hidden so the placeholder holds its space, matching the collapsed
        // disclose button.
        this.logArea.setVisible(false);
    }

    private void registerListeners() {
        this.cancelButton.addActionListener(this);
        this.discloseButton.addActionListener(this);
        this.addWindowListener(this);
    }

    public void windowOpened(WindowEvent event) {
    }

    public void windowClosing(WindowEvent event) {
        // This mirrors the cancel button, with one extra check: if the button is disabled, for
        // example after a confirmed cancel, closing the window before the update finishes does
        // nothing.
        if (this.finished) {
            this.updateDriver.closeAndExit();
        } else if (this.cancelButton.isEnabled() && this.confirmCancel()) {
            this.updateDriver.cancelDownload();
            this.setCancelEnabled(false);
        }

    }

    public void windowClosed(WindowEvent event) {
    }

    public void windowIconified(WindowEvent event) {
    }

    public void windowDeiconified(WindowEvent event) {
    }

    public void windowActivated(WindowEvent event) {
    }

    public void windowDeactivated(WindowEvent event) {
    }

    /**
     * These static helpers run on the event thread from the invokeLater callbacks in
     * actionPerformed and give them a way to call the private show and hide methods.
     */
    public static void hideLogOnEventThread(UpdateProgressUI ui) {
        ui.hideLogPanel();
    }

    public static void showLogOnEventThread(UpdateProgressUI ui) {
        ui.showLogPanel();
    }
}
