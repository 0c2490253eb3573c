/*
 * Lists the merge modules imported into the installer and offers two ways to add one. With the
 * flag true, setMoveMode asks for a project path, rejects a project that is already imported,
 * loads it as a dynamic merge module, copies its pre-install, post-install and install actions
 * into the installer, and refreshes the designer. With the flag false it hands merging over to
 * MergeServices. A custom tree renderer gives project nodes their instance icons.
 */
package com.zerog.ia.designer.customizers;

import com.zerog.awt.ZGStandardDialog;
import com.zerog.ia.designer.DesignerHost;
import com.zerog.ia.designer.TaskCustomizer;
import com.zerog.ia.designer.build.BuildSettings;
import com.zerog.ia.designer.gui.zgbutton.ZGTaskButton;
import com.zerog.ia.designer.util.MergeServices;
import com.zerog.ia.installer.DynamicMergeModule;
import com.zerog.ia.installer.InstallPiece;
import com.zerog.ia.installer.Project;
import com.zerog.ia.installer.util.ZGPathManager;
import com.zerog.util.IAResourceBundle;

import java.io.File;
import java.util.Enumeration;
import java.util.Vector;

import javax.swing.Icon;

import unnamed.DebugLog;
import unnamed.DesignerFrame;
import unnamed.DesignerTreeModel;
import unnamed.TreeCellRendererBase;
import unnamed.InstanceIcon;

public class TProduct extends TDesignerList {

    class ProductTreeCellRenderer extends TreeCellRendererBase {

        public ProductTreeCellRenderer(DesignerTreeModel treeModel) {
            super(treeModel);
        }

        /**
         * Only Project nodes get an icon, built from their instance icons; any other value gets
         * null.
         */
        public Icon getIcon(Object value) {
            InstanceIcon returnValue = null;
            if (value instanceof Project) {
                Project project = (Project) value;
                returnValue = new InstanceIcon(project.getInstanceIcons());
            }
            return returnValue;
        }
    }

    public TProduct(ZGTaskButton button, DesignerHost host) {
        super(button, host);
    }

    public void createUI() {
        super.createUI();
        getTree().setCellRenderer(new ProductTreeCellRenderer((DesignerTreeModel) getTree().getModel()));
    }

    /**
     * false runs the MergeServices merge; true imports a dynamic merge module from a chosen
     * project path.
     */
    public void setMoveMode(boolean b) {
        if (!b) {
            createDetailPanel();
        } else {
            createTreePanel();
        }
    }

    private void createTreePanel() {
        final String prefix = "TProduct.mergeDynamic()- ";
        ZGPathManager pathManager = ZGPathManager.getInstance();
        String path;
        // A null path means the chooser was cancelled, so nothing changes.
        if ((path = DesignerFrame.chooseProjectPath(true, getParentFrame())) == null) {
            return;
        }
        File file = new File(pathManager.createPathBasedOnAccessPath(path));
        // A project that is already among the suite objects is refused with a dialog and is not
        // added twice.
        if (!isNotImported(file)) {
            new ZGStandardDialog(IAResourceBundle.getValue("Designer.DynamicMergeModule.invalid.title"),
                    IAResourceBundle.getValue("Designer.DynamicMergeModule.invalid.reason")).show();
            return;
        }

        // The cast throws ClassCastException if the designer host is not a DesignerFrame, and it
        // happens before any change to the installer.
        DesignerFrame moves = (DesignerFrame) ((TaskCustomizer) this).designerHost;
        DebugLog.println(prefix +
                "adding dynamic merge module: " + file);

        DebugLog.println(prefix +
                "adding project...");
        DynamicMergeModule proj = new DynamicMergeModule();
        proj.setProjectLocation(file.getPath());
        // If either the module's project or its installer cannot be obtained, the method returns
        // silently before anything is added to the installer.
        if (proj.getMergeModuleProject() == null) {
            return;
        }
        if (proj.getMergeModuleInstaller() == null) {
            return;
        }
        // The module is linked to this installer and added as a project first; its pre-install,
        // post-install and install actions are then added in that order, and the design is
        // refreshed last.
        proj.setInstaller(getInstaller());
        proj.setName(file.getName());
        // Service support is copied from the module's own build settings.
        proj.setRequiresServiceSupport(((BuildSettings) proj.getMergeModuleInstaller().getBuildSettings()).getRequiresServiceSupport());
        getInstaller().addProject(proj);

        DebugLog.println(prefix +
                "adding pre-install...");
        proj.addPreInstallActions();

        DebugLog.println(prefix +
                "adding post-install...");
        proj.addPostInstallActions();

        DebugLog.println(prefix +
                "adding install...");
        proj.addInstallActions(true);
        moves.refreshDesign();
    }

    private void createDetailPanel() {
        MergeServices ms = new MergeServices(this.getInstaller(), getParentFrame(), ((TaskCustomizer) this).designerHost);
        ms.merge();
    }

    /**
     * Compares each Project's location with f's path resolved through the path manager, using
     * exact string equality, so two spellings of the same location count as different projects.
     */
    private boolean isNotImported(File f) {
        Vector v = getInstaller().getSuiteObjects();
        for (Enumeration e = v.elements(); e.hasMoreElements(); ) {
            Object o = e.nextElement();
            if (o instanceof Project) {
                Project project = (Project) o;
                if (project.getProjectLocation().equals(ZGPathManager.getInstance().createPathBasedOnAccessPath(f.getPath()))) {
                    return (false);
                }
            }
        }
        return (true);
    }

    /**
     * The list shows the imported suite objects, while isNotImported checks the whole suite object
     * list.
     */
    public Vector getChildItems() {
        return getInstaller().getImportedSuiteObjects();
    }

    public CustomizingPanel createProductPanel() {
        return new InstallProductCust();
    }

    public String getListLabel() {
        return IAResourceBundle.getValue("Designer.Customizer.TProduct.importedMergeModulesList");
    }

    /**
     * Nothing is refreshed here when a piece changes.
     */
    public void refresh(InstallPiece ip) {
    }

    public String getAddLabel() {
        return IAResourceBundle.getValue("Designer.Customizer.TProduct.importMergeModule");
    }

    /**
     * The remove slot is labeled with the text for importing a dynamic merge module.
     */
    public String getRemoveLabel() {
        return IAResourceBundle.getValue("Designer.Customizer.TProduct.importDynamicMergeModule");
    }

    public String getMoveLabel() {
        return IAResourceBundle.getValue("Designer.Customizer.TProduct.modules");
    }
}
