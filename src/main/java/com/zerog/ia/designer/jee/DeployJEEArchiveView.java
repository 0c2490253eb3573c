/*
 * Declares what DeployJEEArchiveController needs from its editor: setters that show stored values,
 * and mode switches between a browsed and a typed path for both archive and plan. It also covers
 * hint clear and reset calls, a tree refresh and change reporting.
 */
package com.zerog.ia.designer.jee;

public interface DeployJEEArchiveView {
    public void setDisplayName(String name);
    
    public void setSourcePath(String path);
    
    public void setExistingPath(String path);
    
    public void showSourcePathMode();

    public void showExistingPathMode();
    
    public void resetExistingPathColor();
    
    public void clearSourcePath();
    
    public void clearExistingPath();

    public void refreshTree();
    
    /**
     * The controller passes null as oldVal.
     */
    public void firePropertyChange(Object source, String propertyName, Object oldVal, Object newVal);
    
    public void setUndeployOnUninstall(boolean undeploy);

    public void showPlanPathMode();


    public void showExistingPlanMode();


    public void clearPlanPath();
    
    public void setPlanPath(String planPath);
    
    public void clearExistingPlanPath();


    public void setExistingPlanPath(String existingPlanPath);
    
    public void resetExistingPlanColor();
}
