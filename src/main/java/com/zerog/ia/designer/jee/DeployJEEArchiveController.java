/*
 * Keeps a DeployJEEArchiveAction and its editor view in step. refreshView copies every setting
 * from the action into the view. The setter and chooser methods go the other way: they write user
 * input into the action, adjust the view, report the change through the view's firePropertyChange
 * and usually call refreshTree. Type values 0 and 1 choose between a browsed archive and a typed
 * existing path, both for the archive and for its deployment plan.
 */
package com.zerog.ia.designer.jee;

import com.zerog.ia.installer.InstallPiece;
import com.zerog.ia.installer.hosts.JEEHost;
import com.zerog.ia.installer.jee.DeployJEEArchiveAction;
import com.zerog.util.IAResourceBundle;

import java.awt.Component;
import java.io.File;

import unnamed.ArchiveChooser;
import unnamed.DialogUtils;

public class DeployJEEArchiveController {
    private DeployJEEArchiveAction action;

    private DeployJEEArchiveView view;

    private JEEHost host;

    public DeployJEEArchiveController(DeployJEEArchiveAction action, DeployJEEArchiveView view) {
        this.action = action;
        this.view = view;
        // findHost runs during construction, so the action must already sit below a JEEHost in the
        // visual tree.
        this.host = findHost();
    }
    
    private JEEHost findHost() {
        InstallPiece parent = action.getVisualParent();
        
        // Climbs getVisualParent links one level at a time until one of them is a JEEHost.
        while ( !(parent instanceof JEEHost) ) {
            parent = parent.getVisualParent();
        }
        
        return (JEEHost) parent;
    }

    public void refreshView() {
        // Source type / Source path / Existing path
        if (action.getSourceType() == 0) {
            view.showSourcePathMode();
        } else {
            view.showExistingPathMode();
        }
        
        // The path getters are compared to "" directly, so the action must return non-null strings
        // for them; an empty value shows the view's error hint instead of text.
        if ( action.getSourcePath().equals("") ) {
            view.clearSourcePath();
        } else {
            String sourcePath = action.getSourcePath();
            // Joins directory and file name with exactly one separator: on Unix "/opt/apps" and
            // "app.war" give "/opt/apps/app.war", and "/opt/apps/" gets no second slash.
            if ( !sourcePath.endsWith(File.separator) ) {
                sourcePath = sourcePath + File.separator;
            }
            view.setSourcePath(sourcePath + action.getSourceName());
        }
        
        if ( action.getExistingPath().equals("") ) {
            view.clearExistingPath();
        } else {
            view.setExistingPath(action.getExistingPath());
        }
        
        // Display name
        view.setDisplayName(action.getDisplayName());

        // Undeploy on uninstall 
        view.setUndeployOnUninstall(action.getUndeployOnUninstall());
        
        // Plan type / Plan Path / Existing Plan
        if (action.getPlanType() == 0) {
            view.showPlanPathMode();
        } else {
            view.showExistingPlanMode();
        }
        
        if ( action.getPlanPath().equals("") ) {
            view.clearPlanPath();
        } else {
            String planPath = action.getPlanPath();
            if ( !planPath.endsWith(File.separator) ) {
                planPath = planPath + File.separator;
            }
            view.setPlanPath(planPath + action.getPlanName());
        }
        
        if ( action.getExistingPlanPath().equals("") ) {
            view.clearExistingPlanPath();
        } else {
            view.setExistingPlanPath(action.getExistingPlanPath());
        }
    }

    public void setSourceType(int type) {
        action.setSourceType(type);
        
        // Only the newly chosen mode's field is checked. If it is empty, its hint is shown; a
        // stored value is left as the view already shows it.
        if (type == 0) {
            view.showSourcePathMode();
            if ( action.getSourcePath().equals("") ) {
                view.clearSourcePath();
            }
        } else {
            view.showExistingPathMode();
            if ( action.getExistingPath().equals("") ) {
                view.clearExistingPath();
            }
        }
        
        // The old value is passed as null here and in the other setters, so only the new value is
        // reported.
        view.firePropertyChange(action, "SourceType", null, new Integer(type));
    }

    public void setExistingPath(String existingPathValue) {
        action.setExistingPath(existingPathValue);
        
        // The error color is reset only for a non-empty path; null or "" keeps whatever color the
        // field has.
        if ( existingPathValue != null  && !existingPathValue.equals("") ) {
            view.resetExistingPathColor();
        }
        
        view.firePropertyChange(action, "ExistingPath", null, existingPathValue);
        
        view.refreshTree();
    }

    public void chooseSourceArchive() {
        // Only .war and .ear files are offered, with the all-files filter turned off.
        ArchiveChooser chooser = new ArchiveChooser(IAResourceBundle.getValue("Designer.Customizer.AExpandArchive.chooseAnArchive"), 0);
        chooser.setFileFilters(new String[] { ".war", ".ear" }, IAResourceBundle.getValue("Designer.Customizer.AExpandArchive.supportedArchiveFormats"));
        chooser.setAcceptAllFileFilterUsed(false);

        chooser.showChooser(DialogUtils.getParentWindow((Component) view));

        // When no name is selected the action is left unchanged; the chooser is disposed either
        // way.
        if (chooser.getSelectedName() != null) {
            action.setSourcePath(chooser.getSelectedDirectory());
            action.setSourceName(chooser.getSelectedName());

            view.firePropertyChange(action, "sourcePath", null, chooser.getSelectedDirectory());
            view.firePropertyChange(action, "sourceName", null, chooser.getSelectedName());

            view.refreshTree();
            // refreshView runs last so the path field shows the new directory joined with the new
            // name.
            refreshView();
        }

        chooser.dispose();
    }

    public void toggleUndeployOnUninstall() {
        // The new value is read back from the action after the flip, so the event carries what was
        // stored.
        action.setUndeployOnUninstall(!action.getUndeployOnUninstall());
        
        view.firePropertyChange(action, "UndeployOnUninstall", null, new Boolean(action.getUndeployOnUninstall()));
        refreshView();
    }
    
    public void setPlanType(int type) {
        action.setPlanType(type);
        
        if (type == 0) {
            view.showPlanPathMode();
            if ( action.getPlanPath().equals("") ) {
                view.clearPlanPath();
            }
        } else {
            view.showExistingPlanMode();
            if ( action.getExistingPlanPath().equals("") ) {
                view.clearExistingPlanPath();
            }
        }
        
        view.firePropertyChange(action, "PlanType", null, new Integer(type));
    }
    
    public void setExistingPlanPath(String existingPathValue) {
        action.setExistingPlanPath(existingPathValue);
        
        if ( existingPathValue != null  && !existingPathValue.equals("") ) {
            view.resetExistingPlanColor();
        }

        view.firePropertyChange(action, "ExistingPlanPath", null, existingPathValue);
        
        view.refreshTree();
    }
   
    public void choosePlanArchive() {
        ArchiveChooser chooser = new ArchiveChooser(IAResourceBundle.getValue("Designer.Customizer.AExpandArchive.chooseAnArchive"), 0);
        // Unlike the source chooser, no filter is set and any file type is accepted.
        chooser.setAcceptAllFileFilterUsed(true);
        
        chooser.showChooser(DialogUtils.getParentWindow((Component) view));

        if (chooser.getSelectedName() != null) {
            action.setPlanPath(chooser.getSelectedDirectory());
            action.setPlanName(chooser.getSelectedName());
            
            view.firePropertyChange(action, "planPath", null, chooser.getSelectedDirectory());
            view.firePropertyChange(action, "planName", null, chooser.getSelectedName());

            view.refreshTree();
            refreshView();
        }

        chooser.dispose();
    }

    public void setDisplayName(String name) {
        action.setDisplayName(name);

        view.firePropertyChange(action, "DisplayName", null, name);
        
        view.refreshTree();
    }
}
