/*
 * A wizard page where the user builds the file and folder hierarchy to install, shown as a tree
 * whose root is a ghost directory taken from the OS host. createComponents must run before
 * layoutComponents or any other method, because it creates every widget and wires the listeners.
 * Files reach addFiles in two ways: through the Add button's dialog, or by a file drop onto the
 * tree through FileDropHandler. After either, the tree model is reloaded, the designer is
 * refreshed and updateNavigation decides whether Next is enabled. Selection changes in the tree
 * only toggle the Remove button and its help text.
 */
package unnamed;

import com.zerog.ia.installer.FileAction;
import com.zerog.ia.installer.GhostDirectory;
import com.zerog.ia.installer.InstallPiece;
import com.zerog.ia.installer.actions.ActionContainer;
import com.zerog.ia.installer.actions.Comment;
import com.zerog.ia.installer.actions.InstallUninstaller;
import com.zerog.ia.installer.util.MnemonicString;
import com.zerog.ia.installer.util.magicfolders.MagicFolder;
import com.zerog.util.IAResourceBundle;

import java.awt.Component;
import java.awt.Cursor;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.Image;
import java.awt.Insets;
import java.awt.Point;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.io.IOException;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.tree.TreePath;

public class AddFilesPanel extends WizardPanel
implements ActionListener, TreeSelectionListener
{
    /**
     * Tree of install pieces; valueChanged compares the selection with this tree's model root.
     */
    private InstallTree fileTree;

    private WizardButton addButton;

    private WizardButton removeButton;

    private GridBagPanel filesPanel;

    private JPanel buttonPanel;

    private JScrollPane scrollPane;

    /**
     * Image folder read from the resources in createComponents; imageName is appended to it to
     * load the page image.
     */
    private String baseDir;

    private String imageName = "wAddFiles.png";

    private IAWizard wizard;

    /**
     * Only stores the wizard; every widget field stays null until createComponents runs.
     */
    public AddFilesPanel(IAWizard wizard)
    {
        this.wizard = wizard;
    }

    public void createComponents()
    {
        super.createComponents();
        baseDir = getResources().getImageDir();
        Image image = GuiUtil.loadImage(baseDir + imageName, this);
        setImage(image);
        setInstructions(IAResourceBundle.getValue("Designer.Wizard.WAddFiles.clickButtonToAddFiles"));
        filesPanel = new GridBagPanel();
        buttonPanel = new JPanel();
        MnemonicString mnemonicstring = new MnemonicString(IAResourceBundle.getValue("Designer.Wizard.WAddFiles.addFiles"));
        MnemonicString mnemonicstring1 = new MnemonicString(IAResourceBundle.getValue("Designer.Wizard.WAddFiles.remove"));
        addButton = new WizardButton(mnemonicstring.toString());
        addButton.setStandardSize(true);
        addButton.setMnemonic(mnemonicstring.getMnemonicChar());
        removeButton = new WizardButton(mnemonicstring1.toString());
        removeButton.setStandardSize(true);
        removeButton.setMnemonic(mnemonicstring1.getMnemonicChar());
        fileTree = new InstallTree();
        // Drops on the tree go through FileDropHandler, which adds files the same way the Add
        // button does.
        fileTree.setDropHandler(new FileDropHandler());
        fileTree.setRootVisible(true);
        fileTree.setOpaque(false);
        // 22 and 32 are the Swing constants for an always-visible vertical and an always-visible
        // horizontal scroll bar.
        scrollPane = new JScrollPane(22, 32);
        TreeViewport viewport = new TreeViewport(scrollPane);
        viewport.setBackground(DesignerColors.PANEL_BACKGROUND);
        viewport.setRowHeight(24);
        viewport.setView(fileTree);
        scrollPane.setViewport(viewport);
        // Justification 1 and position 2 are the TitledBorder LEFT and TOP constants.
        filesPanel.setBorder(BorderFactory.createTitledBorder(new PanelBorder(), " " + IAResourceBundle.getValue("Designer.Wizard.WAddFiles.fileFolderHierarchy") + " ", 1, 2, DesignerFonts.TITLE));
        // Listeners and labels reference the buttons and tree, so they can only be set once those
        // exist.
        addListeners();
        setLabels();
    }

    public void layoutComponents()
    {
        super.layoutComponents();
        // Two rows and one column with a 10-pixel vertical gap stack Add above Remove.
        buttonPanel.setLayout(new GridLayout(2, 1, 0, 10));
        buttonPanel.add(addButton);
        buttonPanel.add(removeButton);
        filesPanel.addComponent(scrollPane, 0, 0, 1, 1, 1, new Insets(0, 5, 5, 0), 10, 1.0D, 1.0D);
        filesPanel.addComponent(buttonPanel, 1, 0, 1, 1, 0, new Insets(0, 10, 0, 10), 10, 0.0D, 0.0D);
        addComponent(filesPanel, 0, 0, 1, 1, 1, new Insets(0, 0, 0, 0), 10, 1, 1);
    }

    public void setLabels()
    {
        // Both help texts are kept on the button, and setRemoveEnabled picks "default" when
        // enabled and "alternate" when disabled.
        removeButton.putClientProperty("default", IAResourceBundle.getValue("Designer.Wizard.WAddFiles.clickToRemove"));
        removeButton.putClientProperty("alternate", IAResourceBundle.getValue("Designer.Wizard.WAddFiles.mustSelectItemToRemove"));
        setHelpText(fileTree, IAResourceBundle.getValue("Designer.Wizard.WAddFiles.displaysFilesAsWillBeInstalled"));
        setHelpText(addButton, IAResourceBundle.getValue("Designer.Wizard.WAddFiles.clickToAddFiles"));
        setHelpText(removeButton, (String)removeButton.getClientProperty("default"));
        setHelpText(super.navigation.getBackButton(), IAResourceBundle.getValue("Designer.Wizard.WAddFiles.clickToGoBackToSetInfo"));
        setHelpText(super.navigation.getNextButton(), IAResourceBundle.getValue("Designer.Wizard.WAddFiles.clickToGoForwardToChooseMain"));
    }

    public void enterPanel()
    {
        // A synthetic empty event makes the Remove button match the current selection;
        // valueChanged ignores the event and reads the tree's selection itself.
        valueChanged(new TreeSelectionEvent(this, null, false, null, null));
        super.enterPanel();
    }

    public void populateTree()
    {
        // getTargetParent falls back to this same ghost directory when nothing is selected.
        InstallPiece installpiece0 = getInstaller().getOSHost().getGhostDirectory(MagicFolder.get(155));
        // Hides the wizard itself, comments, uninstallers and containers that hold only those
        fileTree.setRootPiece(installpiece0, new PieceFilter() {
            public boolean accept(Object obj)
            {
                boolean flag = true;
                InstallPiece installpiece = (InstallPiece)obj;
                Vector vector = installpiece.getVisualChildrenVector();
                if(installpiece.getInstaller().getWizardME() == installpiece)
                    flag = false;
                else
                if(installpiece instanceof Comment)
                    flag = false;
                else
                if(installpiece instanceof InstallUninstaller)
                    flag = false;
                else
                if(vector != null && vector.size() > 0)
                {
                    // The piece starts hidden and becomes shown at the first child that is neither
                    // an uninstaller nor a comment. For example, children [Comment, file] show it
                    // at the second child, and [InstallUninstaller] keeps it hidden. An empty or
                    // null vector leaves it shown.
                    flag = false;
                    int i = vector.size();
                    for(int j = 0; j < i; j++)
                    {
                        if(vector.elementAt(j) instanceof InstallUninstaller)
                            continue;
                        if(vector.elementAt(j) instanceof Comment)
                            continue;
                        flag = true;
                        break;
                    }

                }
                return flag;
            }

        }
);
    }

    public WizardButton getAddButton()
    {
        return addButton;
    }

    public void updateNavigation()
    {
        // Only the root's first child is checked. If its visual name equals the localized noFiles
        // text, the tree holds just the placeholder and Next is disabled; any other first child
        // enables Next.
        Object obj = fileTree.getModel().getRoot();
        InstallPiece installpiece = (InstallPiece)fileTree.getModel().getChild(obj, 0);
        if(installpiece.getVisualName().equals(IAResourceBundle.getValue("Designer.customizer.noFiles")))
            super.navigation.getNextButton().setEnabled(false);
        else
            super.navigation.getNextButton().setEnabled(true);
    }

    private void setRemoveEnabled(boolean flag)
    {
        // The help text switches with the state, so a disabled button explains that an item must
        // be selected.
        removeButton.setEnabled(flag);
        setHelpText(removeButton, (String)removeButton.getClientProperty(flag ? "default" : "alternate"));
    }

    private void addListeners()
    {
        addButton.addActionListener(this);
        removeButton.addActionListener(this);
        fileTree.addTreeSelectionListener(this);
    }

    public void actionPerformed(ActionEvent actionevent)
    {
        // Both button paths end with updateNavigation, so Next always reflects the tree after an
        // add or remove.
        Component component = (Component)actionevent.getSource();
        if(component == addButton)
        {
            // A non-null result means the dialog was approved and at least one piece was created.
            // The customizer is cleared before the model reloads.
            if(showFileChooser() != null)
            {
                wizard.setCustomizer((PieceCustomizer)null);
                ((InstallTreeModel)fileTree.getModel()).reload();
                wizard.getDesigner().refresh();
                super.navigation.getNextButton().requestFocus();
            }
        } else
        if(component == removeButton)
        {
            // getSelectedPiece returns null for the noFiles placeholder, so selecting it removes
            // nothing; ghost directories are never removed either.
            InstallPiece installpiece = getSelectedPiece();
            if(installpiece == null)
                return;
            if(installpiece instanceof GhostDirectory)
            {
                return;
            } else
            {
                wizard.setCustomizer((PieceCustomizer)null);
                installpiece.getVisualParent();
                installpiece.removeFromTrees();
                ((InstallTreeModel)fileTree.getModel()).reload();
                wizard.getDesigner().refresh();
            }
        }
        updateNavigation();
    }

    /**
     * Remove is disabled when nothing is selected, when the placeholder is selected or when the
     * root is selected.
     */
    public void valueChanged(TreeSelectionEvent treeselectionevent)
    {
        InstallPiece installpiece = getSelectedPiece();
        if(installpiece == null || installpiece == fileTree.getModel().getRoot())
            setRemoveEnabled(false);
        else
            setRemoveEnabled(true);
    }

    /**
     * A selected ActionContainer or GhostDirectory receives new files itself. Any other selected
     * piece, such as a file, passes them to its visual parent, so they land beside it.
     */
    public InstallPiece getTargetParent()
    {
        InstallPiece installpiece = getSelectedPiece();
        if(installpiece != null)
        {
            if(!(installpiece instanceof ActionContainer) && !(installpiece instanceof GhostDirectory))
                installpiece = installpiece.getVisualParent();
        } else
        {
            installpiece = getInstaller().getOSHost().getGhostDirectory(MagicFolder.get(155));
        }
        return installpiece;
    }

    public Object showFileChooser()
    {
        Frame frame = GuiUtil.getFrame(this);
        // Cursor 3 is WAIT_CURSOR and 0 is DEFAULT_CURSOR; the wait cursor covers building the
        // dialog and, later, adding the chosen files.
        frame.setCursor(Cursor.getPredefinedCursor(3));
        AddFilesDialog dialog = new AddFilesDialog(frame, getInstaller());
        dialog.build();
        dialog.arrange();
        dialog.display();
        frame.setCursor(Cursor.getPredefinedCursor(0));
        // Stays null when the dialog is not approved, which makes actionPerformed skip the reload.
        Object obj = null;
        if(dialog.isApproved())
        {
            wizard.setCursor(Cursor.getPredefinedCursor(3));
            obj = addFiles(dialog.getSelectedFiles());
            wizard.setCursor(Cursor.getPredefinedCursor(0));
        }
        // cleanUp runs whether or not the dialog was approved.
        dialog.cleanUp();
        return obj;
    }

    /**
     * The parent is computed once, so every file in one call goes under the same parent even as
     * the tree changes. Directories go through addDir and everything else through addFile. The
     * result is the first piece created, or null for an empty enumeration. For example, [dirA,
     * b.txt] returns the piece for dirA.
     */
    public Object addFiles(final Enumeration files)
    {
        InstallPiece installpiece = null;
        InstallPiece installpiece1 = getTargetParent();
        while(files.hasMoreElements()) 
        {
            File file1 = (File)files.nextElement();
            InstallPiece installpiece2;
            if(file1.isDirectory())
                installpiece2 = FileAction.addDir(installpiece1, file1);
            else
                installpiece2 = FileAction.addFile(installpiece1, file1);
            if(installpiece == null)
                installpiece = installpiece2;
        }
        return installpiece;
    }

    /**
     * The noFiles placeholder is mapped to null, so callers treat selecting it like having no
     * selection.
     */
    private InstallPiece getSelectedPiece()
    {
        TreePath treepath = fileTree.getSelectionPath();
        InstallPiece installpiece = treepath == null ? null : (InstallPiece)treepath.getLastPathComponent();
        if(installpiece != null && installpiece.getVisualName().equals(IAResourceBundle.getValue("Designer.customizer.noFiles")))
            installpiece = null;
        return installpiece;
    }

    /**
     * Accepts only drags that carry a Java file list, and feeds the dropped files through the same
     * addFiles path as the Add button.
     */
    private class FileDropHandler implements InstallTree.DropHandler
    {

        /**
         * True as soon as any offered flavor equals javaFileListFlavor; an empty array gives
         * false.
         */
        public boolean canAccept(DataFlavor adataflavor[])
        {
            boolean flag = false;
            for(int i = 0; i < adataflavor.length; i++)
            {
                if(!DataFlavor.javaFileListFlavor.equals(adataflavor[i]))
                    continue;
                flag = true;
                break;
            }

            return flag;
        }

        /**
         * Synchronized on the handler, so overlapping drops run one after another. It returns true
         * after adding, and false after logging when the flavor is unsupported or the data cannot
         * be read.
         */
        public synchronized boolean drop(Point point, Transferable transferable)
        {
            try
            {
                if(transferable.isDataFlavorSupported(DataFlavor.javaFileListFlavor))
                {
                    final Iterator iterator = ((List)transferable.getTransferData(DataFlavor.javaFileListFlavor)).iterator();
                    // Wraps the list's iterator in an Enumeration, so addFiles can be reused
                    // unchanged.
                    Enumeration enumeration = new Enumeration() {
                        private final Iterator remaining = iterator;

                    public boolean hasMoreElements()
                    {
                        return remaining.hasNext();
                    }

                    public Object nextElement()
                    {
                        return remaining.next();
                    }

                    }
;
                    AddFilesPanel.this.addFiles(enumeration);
                    // Runs the same sequence as the Add button: clear the customizer, reload the
                    // model, refresh the designer, then update Next.
                    AddFilesPanel.getWizard(AddFilesPanel.this).setCustomizer((PieceCustomizer)null);
                    ((InstallTreeModel)AddFilesPanel.getTree(AddFilesPanel.this).getModel()).reload();
                    AddFilesPanel.getWizard(AddFilesPanel.this).getDesigner().refresh();
                    AddFilesPanel.this.updateNavigation();
                    return true;
                }
                System.err.println("Rejected: " + transferable);
                return false;
            }
            catch(IOException ioexception)
            {
                ioexception.printStackTrace();
                return false;
            }
            catch(UnsupportedFlavorException unsupportedflavorexception)
            {
                unsupportedflavorexception.printStackTrace();
                return false;
            }
        }

    }


    /**
     * Static accessors that let the inner drop handler reach the wizard and tree fields.
     */
    public static IAWizard getWizard(AddFilesPanel panel)
    {
        return panel.wizard;
    }

    public static InstallTree getTree(AddFilesPanel panel)
    {
        return panel.fileTree;
    }

}
