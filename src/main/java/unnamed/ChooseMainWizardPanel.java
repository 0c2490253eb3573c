/*
 * Wizard step where the user picks the main class and the launcher icons for the project's
 * MakeExecutable. initUi creates the widgets. layoutComponents then arranges them and attaches
 * help texts and listeners, so initUi must run first. The auto-find button starts a background
 * thread whose run method performs the template source search. That thread posts populateList and
 * finishSearch back to the event thread, while a progress dialog and a wait cursor hold the
 * navigation buttons disabled. Selecting a list entry or typing in the field writes the main class
 * to the model through fireModelChanged. The icon buttons edit or clear the executable's icon
 * binding, and updateIcons redraws both previews.
 */
package unnamed;

import com.zerog.ia.installer.actions.MakeExecutable;
import com.zerog.ia.installer.util.BindingWin32;
import com.zerog.ia.installer.util.MnemonicString;
import com.zerog.util.IAResourceBundle;

import java.awt.Color;
import java.awt.Component;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.Image;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Enumeration;

import javax.swing.BorderFactory;
import javax.swing.DefaultListModel;
import javax.swing.ImageIcon;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.SwingUtilities;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

public class ChooseMainWizardPanel extends WizardPanel implements Runnable, ActionListener, TextChangeListener, ListSelectionListener {
    /**
     * Backing model of mainClassList. populateList fills it with the distinct search results and
     * clearList empties it.
     */
    private DefaultListModel listModel;

    /**
     * Reused by updateIcons, which swaps the image inside rather than building a new icon, so the
     * labels must be repainted afterwards.
     */
    private ImageIcon largeIcon;

    private ImageIcon smallIcon;

    private WizardButton autoFindButton;

    private WizardButton nextButton;

    private WizardButton changeIconButton;

    private WizardButton resetIconButton;

    private GridBagPanel chooseMainPanel;

    private GridBagPanel listPanel;

    private GridBagPanel fieldsPanel;

    private JLabel mainClassLabel;

    private JLabel largeIconLabel;

    private JLabel smallIconLabel;

    private StatusList mainClassList;

    private JScrollPane listScrollPane;

    private NotifyingTextField mainClassField;

    /**
     * The 32 by 32 and 16 by 16 preview sizes, set in the static block.
     */
    private static final Dimension LARGE_ICON_SIZE;

    private static final Dimension SMALL_ICON_SIZE;

    /**
     * Default image resources, chosen per platform in the static block. updateIcons falls back to
     * them when no icon binding is complete.
     */
    private static String smallIconPath;

    private static String largeIconPath;

    private static final String CHANGE_TEXT = IAResourceBundle.getValue("Designer.Customizer.change");

    private static final String DEFAULT_TEXT = IAResourceBundle.getValue("Designer.Customizer.default");

    private String imagesPath;

    private String imageName = "wChooseMain.png";

    /**
     * Cleared when a search starts and set in finishSearch on the event thread. startSearch checks
     * it before showing the dialog.
     */
    private boolean searchFinished;

    /**
     * Rebuilt by createDialog on every search. It stays null until the first search, which is why
     * showDialog and hideDialog check for null.
     */
    private JDialog searchDialog;

    /**
     * Lives in the search dialog. actionPerformed routes its clicks to cancel on the running
     * template source.
     */
    private WizardButton cancelButton;

    /**
     * Owner frame. It keeps the template source between searches and is the parent of the search
     * dialog.
     */
    private IAWizard wizardFrame;

    public ChooseMainWizardPanel(IAWizard wizardFrame) {
        this.wizardFrame = wizardFrame;
    }

    public void initUi() {
        super.initUi();
        // Creates every widget that layoutComponents places. The list starts disabled until a
        // search yields results.
        this.imagesPath = getWizardContext().getImagePath();
        setStepImage(GuiUtil.loadImage(this.imagesPath + this.imageName, this));
        setDescription(IAResourceBundle.getValue("Designer.Wizard.WChooseMain.clickToAutoFindMainClasses"));
        this.chooseMainPanel = new GridBagPanel();
        this.listPanel = new GridBagPanel();
        this.fieldsPanel = new GridBagPanel();
        MnemonicString mnemonicstring = new MnemonicString(IAResourceBundle.getValue("Designer.Wizard.WChooseMain.autoFindMainClasses"));
        this.autoFindButton = new WizardButton(mnemonicstring.toString());
        this.autoFindButton.setStandardStyle(true);
        this.autoFindButton.setMnemonic(mnemonicstring.getMnemonicChar());
        this.mainClassList = new StatusList((this.listModel = new DefaultListModel()));
        // Swing constants 22 and 30 give an always visible vertical scroll bar and a horizontal
        // bar shown only when needed.
        this.listScrollPane = new JScrollPane((Component) this.mainClassList, 22, 30);
        this.mainClassLabel = new JLabel(IAResourceBundle.getValue("Designer.Wizard.WChooseMain.mainClass"));
        this.mainClassLabel.setFont(Fonts.labelFont);
        this.mainClassField = new NotifyingTextField();
        // Reuses the navigation bar's Next button, so setLabels and updateNextButton can swap its
        // help text.
        this.nextButton = super.navigation.getNextButton();
        this.setListEnabled(false);
        this.mainClassField.setMargin(new Insets(2, 3, 2, 3));
        // Title alignment 1 and 2 are TitledBorder LEFT and TOP.
        this.chooseMainPanel.setBorder(BorderFactory.createTitledBorder(new PanelBorder(), " " + IAResourceBundle.getValue("Designer.Wizard.WChooseMain.chooseMainClass") + " ", 1, 2, Fonts.titleFont));
    }

    public void layoutComponents() {
        // Left column holds the list above the auto-find button; right column holds the main class
        // field and the icon panel.
        super.layoutComponents();
        this.listPanel.addConstrained(this.listScrollPane, 0, 0, 1, 1, 1, new Insets(0, 0, 0, 0), 10, 1.0, 1.0);
        this.listPanel.addConstrained(this.autoFindButton, 0, 1, 1, 1, 2, new Insets(5, 0, 0, 0), 10, 1.0, 0.0);
        this.fieldsPanel.addConstrained(this.mainClassLabel, 0, 1, 1, 1, 0, new Insets(10, 0, 0, 0), 18, 0.0, 0.0);
        this.fieldsPanel.addConstrained((Component) this.mainClassField, 0, 2, 1, 1, 2, new Insets(0, 0, 0, 0), 18, 1.0, 1.0);
        this.fieldsPanel.addConstrained(createIconPanel(), 0, 3, 1, 1, 2, new Insets(10, 0, 0, 0), 15, 1.0, 1.0);
        this.chooseMainPanel.addConstrained(this.listPanel, 0, 0, 1, 1, 1, new Insets(0, 5, 3, 0), 10, 1.0, 1.0);
        this.chooseMainPanel.addConstrained(this.fieldsPanel, 1, 0, 1, 1, 1, new Insets(0, 10, 0, 5), 10, 1.0, 1.0);
        addConstrained(this.chooseMainPanel, 0, 0, 1, 1, 1, new Insets(0, 0, 0, 0), 10, 1, 1);
        setLabels();
        // Listeners are attached last because createIconPanel, called above, is what creates
        // changeIconButton and resetIconButton.
        addListeners();
    }

    private GridBagPanel createIconPanel() {
        // Creates largeIcon, smallIcon, their labels and both icon buttons, so it must run before
        // addListeners and updateIcons use them. Setting size, minimum, maximum and preferred size
        // to the same Dimension pins the labels at exactly 32x32 and 16x16. The first images shown
        // are the platform defaults.
        GridBagPanel iconPanel = new GridBagPanel();
        GridBagPanel iconLabelPanel = new GridBagPanel();
        this.largeIcon = new ImageIcon(GuiUtil.getImage(largeIconPath));
        this.largeIconLabel = new JLabel(this.largeIcon);
        this.largeIconLabel.setSize(LARGE_ICON_SIZE);
        this.largeIconLabel.setMaximumSize(LARGE_ICON_SIZE);
        this.largeIconLabel.setMinimumSize(LARGE_ICON_SIZE);
        this.largeIconLabel.setPreferredSize(LARGE_ICON_SIZE);
        this.smallIcon = new ImageIcon(GuiUtil.getImage(smallIconPath));
        this.smallIconLabel = new JLabel(this.smallIcon);
        this.smallIconLabel.setSize(SMALL_ICON_SIZE);
        this.smallIconLabel.setMaximumSize(SMALL_ICON_SIZE);
        this.smallIconLabel.setMinimumSize(SMALL_ICON_SIZE);
        this.smallIconLabel.setPreferredSize(SMALL_ICON_SIZE);
        MnemonicString mnemonicstring = new MnemonicString(CHANGE_TEXT);
        MnemonicString mnemonicstring1 = new MnemonicString(DEFAULT_TEXT);
        this.changeIconButton = new WizardButton(mnemonicstring.toString());
        this.changeIconButton.setStandardStyle(true);
        this.changeIconButton.setMnemonic(mnemonicstring.getMnemonicChar());
        this.resetIconButton = new WizardButton(mnemonicstring1.toString());
        this.resetIconButton.setStandardStyle(true);
        this.resetIconButton.setMnemonic(mnemonicstring1.getMnemonicChar());
        JPanel jpanel = new JPanel();
        // Two rows, one column and a 5 pixel vertical gap put Change above Default.
        jpanel.setLayout(new GridLayout(2, 1, 0, 5));
        jpanel.add((Component) this.changeIconButton);
        jpanel.add((Component) this.resetIconButton);
        iconPanel.setBorder(BorderFactory.createTitledBorder(new PanelBorder(), " " + IAResourceBundle.getValue("Designer.Wizard.WChooseMain.launchAnywhereIcon") + " ", 1, 2, Fonts.titleFont));
        iconLabelPanel.addConstrained((Component) this.largeIconLabel, 0, 0, 1, 1, 0, new Insets(0, 0, 0, 0), 10, 0.0, 0.0);
        iconLabelPanel.addConstrained((Component) this.smallIconLabel, 1, 0, 1, 1, 0, new Insets(0, 5, 0, 0), 11, 1.0, 0.0);
        iconPanel.addConstrained((Component) iconLabelPanel, 0, 0, 1, 0, 0, new Insets(0, 0, 0, 0), 10, 1.0, 0.0);
        iconPanel.addConstrained((Component) jpanel, 1, 0, 1, 1, 0, new Insets(0, 0, 3, 0), 10, 1.0, 0.0);
        return iconPanel;
    }

    public void setLabels() {
        setHelpText((Component) this.mainClassList, IAResourceBundle.getValue("Designer.Wizard.WChooseMain.displaysAutoFoundMainClasses"));
        setHelpText((Component) this.autoFindButton, IAResourceBundle.getValue("Designer.Wizard.WChooseMain.clickToAutoFiind"));
        setHelpText((Component) this.mainClassField, IAResourceBundle.getValue("Designer.Wizard.WChooseMain.topeNameOfProject"));
        setHelpText((Component) this.largeIconLabel, IAResourceBundle.getValue("Designer.Wizard.WChooseMain.launchIcon32"));
        setHelpText((Component) this.smallIconLabel, IAResourceBundle.getValue("Designer.Wizard.WChooseMain.launchIcon16"));
        setHelpText(this.changeIconButton, IAResourceBundle.getValue("Designer.Wizard.WChooseMain.clickToChangeIcon"));
        setHelpText(this.resetIconButton, IAResourceBundle.getValue("Designer.Wizard.WChooseMain.clickToResetIconToDefault"));
        // The Next button carries two help texts as client properties. updateNextButton picks
        // between them, and the "default" one is shown first.
        this.nextButton.putClientProperty("default", IAResourceBundle.getValue("Designer.Wizard.WChooseMain.chickToGoToBuildInstaller"));
        this.nextButton.putClientProperty("alternate", IAResourceBundle.getValue("Designer.Wizard.WChooseMain.clickToGoToSetClasspath"));
        setHelpText((Component) super.navigation.getBackButton(), IAResourceBundle.getValue("Designer.Wizard.WChooseMain.clickToGoToAddFile"));
        setHelpText(this.nextButton, (String) this.nextButton.getClientProperty("default"));
    }

    public void clearList() {
        // Disabling before emptying leaves the list blank and greyed until the next populateList.
        this.setListEnabled(false);
        this.listModel.removeAllElements();
    }

    private void updateIcons() {
        Image image;
        Image image1;
        // Bound icon files are used only when the binding exists and both large and small names
        // are set. If either name is null, both previews fall back to the platform defaults. For
        // example, a binding with only a large icon name still shows the default image for both
        // sizes.
        BindingWin32 executableicon = getProject().getWizardME().getExecutableIcon();
        if (executableicon == null || executableicon.getLargeIconName() == null || executableicon.getSmallIconName() == null) {
            image = GuiUtil.getScaledImage(largeIconPath, 32, 32);
            image1 = GuiUtil.getScaledImage(smallIconPath, 16, 16);
        } else {
            image = GuiUtil.getScaledImage(SystemUtil.joinPath(executableicon.getLargeIconPath(), executableicon.getLargeIconName()), 32, 32);
            image1 = GuiUtil.getScaledImage(SystemUtil.joinPath(executableicon.getSmallIconPath(), executableicon.getSmallIconName()), 16, 16);
        }
        // Images are scaled to 32 and 16 pixels and put into the existing ImageIcon objects, so
        // the labels are repainted explicitly below.
        this.largeIcon.setImage(image);
        this.smallIcon.setImage(image1);
        this.largeIconLabel.setIcon(this.largeIcon);
        this.smallIconLabel.setIcon(this.smallIcon);
        this.largeIconLabel.repaint();
        this.smallIconLabel.repaint();
    }

    public void refresh() {
        this.updateView();
    }

    public void updateView() {
        super.updateView();
        // reset the list once the previous search results are no longer up to date
        if (this.wizardFrame.getTemplateSource() != null) {
            boolean flag = this.wizardFrame.getTemplateSource().isUpToDate();
            if (!flag && this.mainClassList.getStatus() != 0) {
                this.mainClassList.setStatus(1);
                this.setListEnabled(false);
            }
        } else if (this.mainClassList.getStatus() != 0) {
            this.mainClassList.setStatus(1);
            this.setListEnabled(false);
        }
        // The field is reloaded from the model and its text is pushed back through
        // fireModelChanged before the Next help text and the icon previews are refreshed.
        this.mainClassField.setText(getProject().getWizardME().getMainClass());
        fireModelChanged(getProject().getWizardME(), "mainClass", (Object) null, this.mainClassField.getText());
        this.updateNextButton();
        this.updateIcons();
    }

    private void updateNextButton() {
        String s = getProject().getWizardME().getMainClass();
        // A null, empty or whitespace-only main class selects the "default" help text. Anything
        // else, e.g. " com.a.Main ", selects "alternate".
        if (s == null || s.trim().equals("")) {
            setHelpText(this.nextButton, (String) this.nextButton.getClientProperty("default"));
        } else {
            setHelpText(this.nextButton, (String) this.nextButton.getClientProperty("alternate"));
        }
    }

    private void populateList() {
        // Entries already in the model are skipped, so a result returned twice is listed once.
        if (!this.listModel.isEmpty()) {
            this.listModel.removeAllElements();
        }
        Enumeration enumeration = this.wizardFrame.getTemplateSource().getResults().elements();
        if (!enumeration.hasMoreElements()) {
            // No results set status 2 and keep the list disabled. Any result sets status 0 and
            // enables it.
            this.mainClassList.setStatus(2);
            this.setListEnabled(false);
        } else {
            this.mainClassList.setStatus(0);
            this.setListEnabled(true);
            while (enumeration.hasMoreElements()) {
                Object obj = enumeration.nextElement();
                if (!this.listModel.contains(obj)) {
                    this.listModel.addElement(obj);
                }
            }
            // With exactly one entry it is selected automatically, which fires valueChanged and
            // copies it into the main class field.
            if (this.listModel.getSize() == 1) {
                this.mainClassList.setSelectedIndex(0);
            }
        }
    }

    private void setListEnabled(boolean flag) {
        this.mainClassList.setEnabled(flag);
        // An enabled list gets a white background. A disabled one takes the panel's background so
        // it looks inactive.
        this.mainClassList.setBackground(flag ? Color.white : this.getBackground());
        this.mainClassList.repaint();
    }

    private void showDialog() {
        if (this.searchDialog != null) {
            this.searchDialog.setVisible(true);
        }
    }

    private void hideDialog() {
        if (this.searchDialog != null) {
            this.searchDialog.setVisible(false);
        }
    }

    private void createDialog() {
        // JDialog(Frame, String) builds a modeless dialog, so showing it does not block
        // startSearch.
        this.searchDialog = new JDialog(this.wizardFrame, IAResourceBundle.getValue("Designer.Wizard.WChooseMain.findingMainClasses"));
        GridBagPanel dialogPanel = new GridBagPanel();
        JLabel jlabel = new JLabel(IAResourceBundle.getValue("Designer.Wizard.WChooseMain.findinfMainClasses"));
        JLabel jlabel1 = new JLabel(IAResourceBundle.getValue("Designer.Wizard.WChooseMain.pleaseWait"));
        Component jprogressbar = (Component) ProgressBarFactory.create(0);
        this.cancelButton = new WizardButton(IAResourceBundle.getValue("Designer.Customizer.cancel"));
        this.cancelButton.setStandardStyle(true);
        this.cancelButton.addActionListener(this);
        dialogPanel.addConstrained((Component) jlabel, 0, 0, 1, 1, 0, new Insets(5, 5, 0, 5), 10, 0.0, 0.0);
        dialogPanel.addConstrained((Component) jlabel1, 0, 1, 1, 1, 0, new Insets(5, 5, 0, 5), 10, 0.0, 0.0);
        dialogPanel.addConstrained(jprogressbar, 0, 2, 1, 1, 0, new Insets(5, 5, 0, 5), 10, 0.0, 0.0);
        dialogPanel.addConstrained((Component) this.cancelButton, 0, 3, 1, 1, 0, new Insets(5, 5, 5, 5), 10, 0.0, 0.0);
        this.searchDialog.getContentPane().add((Component) dialogPanel);
        this.searchDialog.pack();
        GuiUtil.centerOn(this.searchDialog, this.wizardFrame);
        // Close operation 0 is DO_NOTHING_ON_CLOSE, so the window closes only through hideDialog.
        // The cancel button is the user's way to stop a search.
        this.searchDialog.setDefaultCloseOperation(0);
    }

    private void startSearch() {
        this.searchFinished = false;
        // Cursor 3 is the wait cursor. Together with the disabled controls it marks the panel busy
        // until finishSearch restores it.
        this.wizardFrame.setCursor(Cursor.getPredefinedCursor(3));
        this.createDialog();
        this.setControlsEnabled(false);
        Thread thread = new Thread(this);
        // the search thread runs one priority step below the calling thread
        int thdPriority = Thread.currentThread().getPriority();
        // Example: a caller at priority 5 gives the search thread 4. A caller at the minimum 1 is
        // raised to 2 and the search thread gets 1, so the search stays one step lower.
        if (thdPriority <= 1) {
            Thread.currentThread().setPriority(thdPriority + 1);
            thread.setPriority(thdPriority);
        } else {
            thread.setPriority(thdPriority - 1);
        }
        thread.start();
        // finishSearch is queued on the event thread by the search thread, so it runs only after the
        // dialog has been shown here.
        if (!this.searchFinished) {
            this.showDialog();
        }
    }

    public void run() {
        // Runs on the search thread. The stored template source is reused only while it reports
        // being up to date; otherwise a new MainClassSearch replaces it.
        this.searchFinished = false;
        if (this.wizardFrame.getTemplateSource() == null || !this.wizardFrame.getTemplateSource().isUpToDate()) {
            this.wizardFrame.setTemplateSource(new MainClassSearch(this.getProject()));
        }
        final boolean found = this.wizardFrame.getTemplateSource().search();
        // Swing widgets are touched only inside this event-thread block. finishSearch runs whether
        // search returned true or false, so the controls come back after an empty or cancelled
        // search. populateList runs only on true.
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                if (found) {
                    ChooseMainWizardPanel.this.populateList();
                }
                ChooseMainWizardPanel.this.finishSearch();
            }
        });
    }

    private void finishSearch() {
        // Undoes startSearch: re-enables the controls, hides the dialog and restores cursor 0, the
        // default cursor.
        this.searchFinished = true;
        this.setControlsEnabled(true);
        this.hideDialog();
        this.wizardFrame.setCursor(Cursor.getPredefinedCursor(0));
    }

    private void setControlsEnabled(boolean flag) {
        ((WizardButtonBar) super.navigation).getCancelButton().setEnabled(flag);
        super.navigation.getBackButton().setEnabled(flag);
        super.navigation.getNextButton().setEnabled(flag);
        this.autoFindButton.setEnabled(flag);
    }

    private void addListeners() {
        this.autoFindButton.addActionListener(this);
        this.changeIconButton.addActionListener(this);
        this.resetIconButton.addActionListener(this);
        this.mainClassField.addTextChangeListener(this);
        this.mainClassList.addListSelectionListener(this);
    }

    public void actionPerformed(ActionEvent actionevent) {
        // One listener serves auto-find, cancel and both icon buttons, so the event source picks
        // the branch.
        Component component = (Component) actionevent.getSource();
        if (component == this.autoFindButton) {
            this.startSearch();
            // Focus moves to Next once the search is running.
            super.navigation.getNextButton().requestFocus();
        } else if (component == this.cancelButton) {
            this.wizardFrame.getTemplateSource().cancel();
        } else if (component == this.changeIconButton) {
            // The wizard model must be a MakeExecutable; the cast throws otherwise.
            MakeExecutable executable = (MakeExecutable) getProject().getWizardME();
            BindingWin32 bindingwin32 = executable.getExecutableIcon();
            if (bindingwin32 == null) {
                // An empty binding gives the icon dialog an object to fill when the executable has
                // no icon yet.
                bindingwin32 = new BindingWin32((String) null, (String) null, (String) null, (String) null, (String) null, (String) null);
            }
            IconChooserDialog customizergetIconFile = new IconChooserDialog(GuiUtil.getParentFrame(this), executable.getInstaller(), bindingwin32, true);
            customizergetIconFile.setDefaultCloseOperation(2);
            customizergetIconFile.setVisible(true);
            if (customizergetIconFile.isConfirmed()) {
                fireModelChanged(executable, (String) null, (Object) null, (Object) null);
                // The binding is attached only if the executable had none and the dialog set at
                // least one of the large, small or Mac OS X names. An already attached binding is
                // the same object that was handed to the dialog.
                if (executable.getExecutableIcon() == null && (bindingwin32.getLargeIconName() != null || bindingwin32.getSmallIconName() != null || bindingwin32.getMacOSXIconName() != null)) {
                    executable.setExecutableIcon(bindingwin32);
                }
            }
            // The previews refresh even when the dialog was not confirmed.
            this.updateIcons();
            customizergetIconFile.dispose();
        } else if (component == this.resetIconButton) {
            MakeExecutable executable = (MakeExecutable) getProject().getWizardME();
            fireModelChanged(executable, (String) null, (Object) null, (Object) null);
            // Clearing the binding makes updateIcons fall back to the platform defaults.
            executable.setExecutableIcon((BindingWin32) null);
            this.updateIcons();
        }
    }

    public void textChanged(TextChangeEvent event) {
        // Every edit pushes the whole field text as the new main class and re-evaluates the Next
        // help text.
        fireModelChanged(getProject().getWizardME(), "mainClass", (Object) null, this.mainClassField.getText());
        this.updateNextButton();
    }

    public void valueChanged(ListSelectionEvent listselectionevent) {
        // Intermediate adjusting events are ignored, and an empty selection leaves the field
        // unchanged.
        if (listselectionevent.getValueIsAdjusting()) {
            return;
        }
        if (!this.mainClassList.isSelectionEmpty()) {
            this.mainClassField.setText((String) this.mainClassList.getSelectedValue());
            fireModelChanged(getProject().getWizardME(), "mainClass", (Object) null, this.mainClassField.getText());
            this.updateNextButton();
        }
    }

    static {
        SMALL_ICON_SIZE = new Dimension(16, 16);
        LARGE_ICON_SIZE = new Dimension(32, 32);
        // Mac hosts use the Mac icon images as defaults; every other platform uses the Windows
        // executable images.
        if (SystemUtil.isMac) {
            smallIconPath = "com/zerog/ia/designer/images/macIconSmall.png";
            largeIconPath = "com/zerog/ia/designer/images/macIconLarge.png";
        } else {
            smallIconPath = "com/zerog/ia/designer/images/winExeSmall.png";
            largeIconPath = "com/zerog/ia/designer/images/winExeLarge.png";
        }
    }
}
