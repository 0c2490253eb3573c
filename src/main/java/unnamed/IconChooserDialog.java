/*
 * A dialog for picking the icons of a BindingWin32: a large and a small GIF on a Windows tab, and
 * an ICNS file on a Mac OS X tab when that option is on. It edits the given binding in place. The
 * constructor first copies the binding's six path and name values into a separate snapshot, then
 * builds, lays out and wires the components and fills the fields, in that order. Each choose
 * button writes the picked directory and file name into the binding and calls refreshFields, which
 * mirrors the binding into the read-only fields and reloads the previews. Cancel writes the
 * snapshot back, OK keeps the edits, and callers read isConfirmed once the dialog is hidden.
 */
package unnamed;

import com.zerog.ia.installer.Installer;
import com.zerog.ia.installer.util.BindingWin32;
import com.zerog.util.IAResourceBundle;

import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridLayout;
import java.awt.Image;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.border.TitledBorder;

public class IconChooserDialog
extends BaseDialog
implements ActionListener
{
    private static final GridBagConstraints defaultConstraints = null;

    // Default preview icons, used when the binding has no large and/or
    // small icon of its own. The large icons are 32x32 and the
    // small icons are 16x16.
    private static String smallIconResource;    // 16x16 icon
    private static String largeIconResource;    // 32x32 icon

    /**
     * Each preview ImageIcon is created once in initComponents and shared with its label;
     * updatePreviews swaps the Image inside it rather than making a new icon.
     */
    private ImageIcon largeIconImage;
    private ImageIcon smallIconImage;
    private ImageIcon macOSXIconImage;

    private DialogButton chooseLargeIconButton;
    private DialogButton chooseSmallIconButton;
    private DialogButton chooseMacOSXIconButton;
    private DialogButton okButton;
    private DialogButton cancelButton;

    private GridBagPanel mainPanel;
    private GridBagPanel windowsPanel;
    private GridBagPanel macOSXPanel;
    private GridBagPanel largeIconPanel;
    private GridBagPanel smallIconPanel;
    private GridBagPanel macOSXIconPanel;

    private DialogLabel largeIconLabel;
    private DialogLabel smallIconLabel;
    private DialogLabel macOSXIconLabel;

    private JPanel buttonPanel;

    /**
     * These fields only mirror the binding and are written solely by refreshFields, so the
     * binding, not the field text, is what OK keeps.
     */
    private DialogTextField largeIconPath;
    private DialogTextField largeIconName;
    private DialogTextField smallIconPath;
    private DialogTextField smallIconName;
    private DialogTextField macOSXIconPath;
    private DialogTextField macOSXIconName;

    private JTabbedPane tabbedPane;

    private Container contentPane;
    private Frame owner;

    private Installer installer;
    private BindingWin32 binding;
    /**
     * A separate BindingWin32 built from the binding's values at construction time, so later
     * setter calls on binding leave it unchanged; Cancel copies all six values back from it.
     */
    private BindingWin32 originalBinding;

    /**
     * Static, so one value is shared by every instance of the dialog; it starts at the working
     * directory and is set to the directory of each accepted pick.
     */
    private static String lastDirectory = System.getProperty("user.dir");

    /**
     * Stays false until OK is pressed; Cancel sets it back to false, so a dialog reopened after an
     * earlier OK still reports Cancel correctly.
     */
    private boolean confirmed = false;
    /**
     * Controls only whether the Mac OS X tab is added; the Mac panel and its fields are still
     * built, laid out and refreshed when this is false.
     */
    private boolean macOSXEnabled;

	static {
		// The fallback previews are chosen once per class load from the host platform, so on a Mac
		// the defaults are the Mac images and everywhere else the Windows executable images.
		if (PlatformUtil.isMacOS) {
                    smallIconResource = "com/zerog/ia/designer/images/macIconSmall.png";
                    largeIconResource = "com/zerog/ia/designer/images/macIconLarge.png";
            } else {
                smallIconResource = "com/zerog/ia/designer/images/winExeSmall.png";
                largeIconResource = "com/zerog/ia/designer/images/winExeLarge.png";
            }
	}


    public IconChooserDialog(Frame frame, Installer installer,
                             BindingWin32 bind, boolean macOSXEnabled) {
        super(frame, IAResourceBundle.getValue("Designer.Gui.DialgChooseIcon.chooseIcon"), true);
        // The window's close control does nothing, so in this code the dialog is hidden only
        // through OK or Cancel, and the binding is always either kept or restored.
        this.setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
        this.macOSXEnabled = macOSXEnabled;
        owner = frame;
        this.installer = installer;
        this.binding = bind;
        // The snapshot must be taken before addListeners, because after that any choose button can
        // overwrite the binding.
        originalBinding = new BindingWin32(binding.getLargeIconPath(), binding.getLargeIconName(),
                                         binding.getSmallIconPath(), binding.getSmallIconName(),
                                         binding.getMacOSXIconPath(),
                                         binding.getMacOSXIconName());
        contentPane = this.getContentPane();
        // refreshFields writes into the text fields and preview icons that initComponents creates,
        // so it must run after it; pack comes last so the size fits the filled-in content.
        initComponents();
        layoutComponents();
        addListeners();
        refreshFields();
        pack();
        setResizable(false);
    }
    private void initComponents() {
        mainPanel = new GridBagPanel();

        windowsPanel = new GridBagPanel();
        macOSXPanel = new GridBagPanel();
        largeIconPanel = new GridBagPanel();
        smallIconPanel = new GridBagPanel();
        macOSXIconPanel = new GridBagPanel();
        tabbedPane = new JTabbedPane();
        tabbedPane.add(windowsPanel, IAResourceBundle.getValue("Designer.Customizer.windows"));
        // The Mac tab's title gets three spaces on each side of the resource text, which widens
        // that tab.
        if (macOSXEnabled) {
            tabbedPane.add(macOSXPanel, "   "+IAResourceBundle.getValue("Designer.Customizer.macOSX")+"   ");
        }
        buttonPanel = new JPanel();

        // Set up the border
        TitledBorder b1 = BorderFactory.createTitledBorder(new PanelBorder(),
    			" " + IAResourceBundle.getValue("Designer.Gui.DialgChooseIcon.icon32") + " ",
    			TitledBorder.LEFT,
    			TitledBorder.TOP,
    			DialogFonts.titleFont);
        largeIconPanel.setBorder(b1);
        TitledBorder b2 = BorderFactory.createTitledBorder(new PanelBorder(),
    			" " + IAResourceBundle.getValue("Designer.Gui.DialgChooseIcon.icon16") + " ",
    			TitledBorder.LEFT,
    			TitledBorder.TOP,
    			DialogFonts.titleFont);
        smallIconPanel.setBorder(b2);
        TitledBorder b3 = BorderFactory.createTitledBorder(new PanelBorder(),
    			" " + IAResourceBundle.getValue("Designer.Gui.DialgChooseIcon.macOSXicon") + " ",
    			TitledBorder.LEFT,
    			TitledBorder.TOP,
    			DialogFonts.titleFont);
        macOSXIconPanel.setBorder(b3);

        // The assignment inside the argument makes the label and the field hold the same
        // ImageIcon, which is what lets updatePreviews refresh the label through the field.
        largeIconLabel = new DialogLabel(largeIconImage = new ImageIcon());
        smallIconLabel = new DialogLabel(smallIconImage = new ImageIcon());
        macOSXIconLabel = new DialogLabel(macOSXIconImage = new ImageIcon());
        // Both GIF buttons use the same resource key, so the Windows tab shows one caption twice;
        // the panel borders tell them apart.
        chooseLargeIconButton
            = new DialogButton(
                IAResourceBundle.getValue("Designer.Gui.DialgChooseIcon.chooseGIFfile"));
        chooseSmallIconButton
            = new DialogButton(
                IAResourceBundle.getValue("Designer.Gui.DialgChooseIcon.chooseGIFfile"));
        chooseMacOSXIconButton
            = new DialogButton(
                IAResourceBundle.getValue("Designer.Gui.DialgChooseIcon.chooseICNSfileButton"));

        largeIconPath = new DialogTextField(20);
        largeIconName = new DialogTextField(20);
        smallIconPath = new DialogTextField(20);
        smallIconName = new DialogTextField(20);
        macOSXIconPath = new DialogTextField(20);
        macOSXIconName = new DialogTextField(20);

        // These are read-only because they are set when the icon is set
        largeIconPath.setEditable(false);
        largeIconName.setEditable(false);
        smallIconPath.setEditable(false);
        smallIconName.setEditable(false);
        macOSXIconPath.setEditable(false);
        macOSXIconName.setEditable(false);

        // Set up the buttons
        okButton = new DialogButton(IAResourceBundle.getValue("Designer.Customizer.ok"));
        cancelButton = new DialogButton(IAResourceBundle.getValue("Designer.Customizer.cancel"));
    }
    /**
     * Each Windows icon panel is a three-row grid: preview and choose button in row 0, path in row
     * 1, name in row 2. The Mac panel has no preview, so path and name take rows 0 and 1 and its
     * button row 2.
     */
    private void layoutComponents() {
        int padding = 5;

        String pathLabelText=IAResourceBundle.getValue("Designer.Customizer.path");
        String nameLabelText=IAResourceBundle.getValue("Designer.Customizer.name");

        largeIconPanel.addComponent(largeIconLabel, 0, 0, 1, 1, 0, new Insets(0, 5, 0, 0), 11, 0.0, 0.0);
        largeIconPanel.addComponent(chooseLargeIconButton, 1, 0, 1, 1, 0, new Insets(0, 0, 15, 0), 10, 0.0, 0.0);
        largeIconPanel.addComponent(new DialogLabel(pathLabelText), 0, 1, 1, 1, 0, new Insets(0, 5, 0, 0), 17, 0.0, 0.0);
        largeIconPanel.addComponent(largeIconPath, 1, 1, 0, 1, 2, new Insets(0, 5, 0, 5), 10, 1.0, 0.0);
        largeIconPanel.addComponent(new DialogLabel(nameLabelText), 0, 2, 1, 1, 0, new Insets(5, 5, 5, 0), 17, 0.0, 0.0);
        largeIconPanel.addComponent(largeIconName, 1, 2, 0, 1, 2, new Insets(5, 5, 5, 5), 10, 1.0, 0.0);

        smallIconPanel.addComponent(smallIconLabel, 0, 0, 1, 1, 0, new Insets(0, 5, 0, 0), 11, 0.0, 0.0);
        smallIconPanel.addComponent(chooseSmallIconButton, 1, 0, 1, 1, 0, new Insets(0, 0, 15, 0), 10, 0.0, 0.0);
        smallIconPanel.addComponent(new DialogLabel(pathLabelText), 0, 1, 1, 1, 0, new Insets(0, 5, 0, 0), 17, 0.0, 0.0);
        smallIconPanel.addComponent(smallIconPath, 1, 1, 0, 1, 2, new Insets(0, 5, 0, 5), 10, 1.0, 0.0);
        smallIconPanel.addComponent(new DialogLabel(nameLabelText), 0, 2, 1, 1, 0, new Insets(5, 5, 5, 0), 17, 0.0, 0.0);
        smallIconPanel.addComponent(smallIconName, 1, 2, 0, 1, 2, new Insets(5, 5, 5, 5), 10, 1.0, 0.0);

        macOSXIconPanel.addComponent(new DialogLabel(IAResourceBundle.getValue("Designer.Customizer.path")), 0, 0, 1, 1, 0, new Insets(0, 5, 0, 0), 17, 0.0, 0.0);
        macOSXIconPanel.addComponent(macOSXIconPath, 1, 0, 0, 1, 2, new Insets(0, 5, 0, 5), 10, 1.0, 0.0);
        macOSXIconPanel.addComponent(new DialogLabel(IAResourceBundle.getValue("Designer.Customizer.name")), 0, 1, 1, 1, 0, new Insets(5, 5, 5, 0), 17, 0.0, 0.0);
        macOSXIconPanel.addComponent(macOSXIconName, 1, 1, 0, 1, 2, new Insets(5, 5, 5, 5), 10, 1.0, 0.0);
        macOSXIconPanel.addComponent(chooseMacOSXIconButton, 1, 2, 1, 1, 0, new Insets(0, 0, 15, 5), 13, 0.0, 0.0);
        // An empty label with weight 1.0 in both directions takes up the spare space in the Mac
        // panel, so the rows above it stay together at the top.
        macOSXIconPanel.addComponent(new JLabel(), 1, 3, 1, 1, 1, new Insets(0, 0, 15, 0), 13, 1.0, 1.0);

        // One row, two columns, 5 pixels apart; Cancel is added first and so sits to the left of
        // OK.
        buttonPanel.setLayout(new GridLayout(1, 2, 5, 0));
        buttonPanel.add(cancelButton);
        buttonPanel.add(okButton);

        windowsPanel.addComponent(largeIconPanel, 0, 0, 1, 1, 1, new Insets(3, 3, 0, 3), 10, 1.0, 1.0);
        windowsPanel.addComponent(smallIconPanel, 0, 1, 1, 1, 1, new Insets(3, 3, 0, 3), 10, 1.0, 1.0);

        macOSXPanel.addComponent(macOSXIconPanel, 0, 0, 1, 1, 1, new Insets(3, 3, 0, 3), 11, 1.0, 1.0);

        // Only the tabbed pane has nonzero weights, so extra space goes to the tabs and the button
        // row keeps its preferred size.
        mainPanel.addComponent(tabbedPane, 0, 0, 1, 1, 1, new Insets(3, 3, 0, 3), 10, 1.0, 1.0);
        mainPanel.addComponent(buttonPanel, 0, 1, 1, 1, 0, new Insets(5, 3, 5, 5), 13, 0.0, 0.0);

        contentPane.add(mainPanel);
    }
    /**
     * The name alone decides each branch: when it is null, both path and name fields are blanked,
     * even if the binding still has a path.
     */
    private void refreshFields() {
        if (binding.getLargeIconName() != null) {
            largeIconPath.setText(binding.getLargeIconPath());
            largeIconName.setText(binding.getLargeIconName());
        } else {
            largeIconPath.setText("");
            largeIconName.setText("");
        }

        if (binding.getSmallIconName() != null) {
            smallIconPath.setText(binding.getSmallIconPath());
            smallIconName.setText(binding.getSmallIconName());
        } else {
            smallIconPath.setText("");
            smallIconName.setText("");
        }

        if (binding.getMacOSXIconName() != null) {
            macOSXIconPath.setText(binding.getMacOSXIconPath());
            macOSXIconName.setText(binding.getMacOSXIconName());
        } else {
            macOSXIconPath.setText("");
            macOSXIconName.setText("");
        }
        // Previews are reloaded on every refresh, so a pick, or a pick cleared because the file is
        // missing, shows at once.
        updatePreviews(binding);
    }
    /**
     * Each image comes from the binding's joined path and name when a name is set, or from the
     * default resource otherwise, scaled to 32x32 for large and 16x16 for small. For example, a
     * binding with no small icon name shows smallIconResource at 16x16.
     */
    private void updatePreviews(BindingWin32 iconBinding) {
        Image largeImage;
        if (iconBinding.getLargeIconName() != null) {
            largeImage = ImageUtil.loadScaledImage(PlatformUtil.joinPath(iconBinding.getLargeIconPath(),
                    iconBinding.getLargeIconName()), 32, 32);
        } else {
            largeImage = ImageUtil.loadScaledImage(largeIconResource, 32, 32);
        }
        Image smallImage;
        if (iconBinding.getSmallIconName() != null) {
            smallImage = ImageUtil.loadScaledImage(PlatformUtil.joinPath(iconBinding.getSmallIconPath(),
                    iconBinding.getSmallIconName()), 16, 16);
        } else {
            smallImage = ImageUtil.loadScaledImage(smallIconResource, 16, 16);
        }
        // The labels already hold these icons; setting the icon again and repainting makes each
        // label redraw with the swapped image.
        largeIconImage.setImage(largeImage);
        smallIconImage.setImage(smallImage);
        largeIconLabel.setIcon(largeIconImage);
        smallIconLabel.setIcon(smallIconImage);
        largeIconLabel.repaint();
        smallIconLabel.repaint();
        macOSXIconLabel.repaint();
    }
    /**
     * True only when the dialog was last closed with OK.
     */
    public boolean isConfirmed() {
        return confirmed;
    }

    /**
     * All five buttons share the single actionPerformed handler, which tells them apart by
     * comparing the event source with each field.
     */
    private void addListeners() {
        chooseLargeIconButton.addActionListener(this);
        chooseSmallIconButton.addActionListener(this);
        chooseMacOSXIconButton.addActionListener(this);
        cancelButton.addActionListener(this);
        okButton.addActionListener(this);
    }
    /**
     * Branches are chosen by reference identity with the button fields, so an event whose source
     * is none of these buttons does nothing.
     */
    public void actionPerformed(ActionEvent evt) {
        Component comp = (Component) evt.getSource();

        if (comp == chooseLargeIconButton) {
            // The chooser offers only a .gif filter, and the all-files option is turned off.
            DesignerFileChooser fileChooser
                = new DesignerFileChooser(
                        IAResourceBundle.getValue("Designer.Gui.DialgChooseIcon.chooseGIFimage"), 0);
            fileChooser.addExtensionFilter(".gif",
                                 IAResourceBundle.getValue("Designer.Gui.DialgChooseIcon.gifImageFiles"));
            fileChooser.setAcceptAllFileFilterUsed(false);
            fileChooser.showDialog(owner);
            // The extension is checked again, ignoring case: "LOGO.GIF" passes, while a null name
            // or any other extension leaves the binding untouched.
            if ((fileChooser.getSelectedFileName() != null) && fileChooser.getSelectedFileName().toLowerCase().endsWith(".gif")) {
                String currentDirectory = fileChooser.getSelectedDirectoryPath();
                lastDirectory = currentDirectory;
                String filename = fileChooser.getSelectedFileName();
                if (filename != null) {
                    PlatformFile file = new PlatformFile(currentDirectory, filename);
                    // If the picked file does not exist, path and name both become null. That
                    // clears the large icon, and refreshFields then blanks its fields and falls
                    // back to the default preview.
                    if (!file.exists()) {
                        filename = null;
                        currentDirectory = null;
                    }
                    // Path and name are written as a pair before refreshFields, which reads both
                    // of them.
                    binding.setLargeIconPath(currentDirectory);

                    binding.setLargeIconName(filename);
                    refreshFields();
                }
            }
        } else if (comp == chooseSmallIconButton) {
            // Same flow as the large icon branch, but it writes the binding's small icon path and
            // name.
            DesignerFileChooser fileChooser
                = new DesignerFileChooser(
                        IAResourceBundle.getValue("Designer.Gui.DialgChooseIcon.chooseGIFimage"), 0);
            fileChooser.addExtensionFilter(".gif",
                                 IAResourceBundle.getValue("Designer.Gui.DialgChooseIcon.gifImageFiles"));
            fileChooser.setAcceptAllFileFilterUsed(false);
            fileChooser.showDialog(owner);
            if ((fileChooser.getSelectedFileName() != null) && fileChooser.getSelectedFileName().toLowerCase().endsWith(".gif")) {
                String currentDirectory = fileChooser.getSelectedDirectoryPath();
                lastDirectory = currentDirectory;
                String filename = fileChooser.getSelectedFileName();
                if (filename != null) {
                    PlatformFile file = new PlatformFile(currentDirectory, filename);
                    if (!file.exists()) {
                        filename = null;
                        currentDirectory = null;
                    }
                    binding.setSmallIconPath(currentDirectory);

                    binding.setSmallIconName(filename);
                    refreshFields();
                }
            }
        } else if (comp == chooseMacOSXIconButton) {
            // Same flow as the GIF branches, with an .icns filter and the Mac icon setters.
            DesignerFileChooser fileChooser
                = new DesignerFileChooser(
                        IAResourceBundle.getValue("Designer.Gui.DialgChooseIcon.chooseICNSfile"), 0);
            fileChooser.addExtensionFilter(".icns",
                                 IAResourceBundle.getValue("Designer.Gui.DialgChooseIcon.macOSXiconResources"));
            fileChooser.setAcceptAllFileFilterUsed(false);
            fileChooser.showDialog(owner);
            // Unlike the GIF branches, this test keeps case, so "APP.icns" passes and "APP.ICNS"
            // is left unchanged.
            if ((fileChooser.getSelectedFileName() != null) && fileChooser.getSelectedFileName().endsWith(".icns")) {
                String currentDirectory = fileChooser.getSelectedDirectoryPath();
                lastDirectory = currentDirectory;
                String filename = fileChooser.getSelectedFileName();
                if (filename != null) {
                    PlatformFile file = new PlatformFile(currentDirectory, filename);
                    if (!file.exists()) {
                        filename = null;
                        currentDirectory = null;
                    }
                    binding.setMacOSXIconPath(currentDirectory);

                    binding.setMacOSXIconName(filename);
                    refreshFields();
                }
            }
        } else if (comp == cancelButton) {
            // All six values are restored, including ones that were never changed, so any mix of
            // picks made while the dialog was open is undone.
            binding.setLargeIconPath(originalBinding.getLargeIconPath());
            binding.setLargeIconName(originalBinding.getLargeIconName());
            binding.setSmallIconPath(originalBinding.getSmallIconPath());
            binding.setSmallIconName(originalBinding.getSmallIconName());
            binding.setMacOSXIconPath(originalBinding.getMacOSXIconPath());
            binding.setMacOSXIconName(originalBinding.getMacOSXIconName());
            confirmed = false;
            setVisible(false);
        } else if (comp == okButton) {
            // The binding already holds every pick, so OK only needs to record confirmation and
            // hide the dialog.
            confirmed = true;
            setVisible(false);
        }
    }
}
