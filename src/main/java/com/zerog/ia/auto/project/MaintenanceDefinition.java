/*
 * Holds the switches for maintenance-mode support and its add, remove, repair and uninstall
 * options. Every flag starts false, and each setter changes only its own field.
 */
package com.zerog.ia.auto.project;

final public class MaintenanceDefinition extends ProjectObject {
    /**
     * Nothing here ties the other four flags to this one. Enabling add features, for example,
     * leaves maintenance mode support false.
     */
    private boolean maintModeSupportEnabled = false;
    private boolean addFeaturesEnabled = false;
    private boolean removeFeaturesEnabled = false;
    private boolean repairInstallsEnabled = false;
    private boolean uninstProductEnabled = false;

    public MaintenanceDefinition() {
    }

    public boolean getMaintModeSupportEnabled() {
        return (maintModeSupportEnabled);
    }

    public void setMaintModeSupportEnabled(boolean MaintModeSupportEnabled) {
        this.maintModeSupportEnabled = MaintModeSupportEnabled;
    }

    public boolean getAddFeaturesEnabled() {
        return (addFeaturesEnabled);
    }

    public void setAddFeaturesEnabled(boolean AddFeaturesEnabled) {
        addFeaturesEnabled = AddFeaturesEnabled;
    }

    public boolean getRemoveFeaturesEnabled() {
        return (removeFeaturesEnabled);
    }

    public void setRemoveFeaturesEnabled(boolean RemoveFeaturesEnabled) {
        removeFeaturesEnabled = RemoveFeaturesEnabled;
    }

    public boolean getRepairInstallsEnabled() {
        return (repairInstallsEnabled);
    }

    public void setRepairInstallsEnabled(boolean RepairInstallsEnabled) {
        repairInstallsEnabled = RepairInstallsEnabled;
    }

    public boolean getUninstProductEnabled() {
        return (uninstProductEnabled);
    }

    public void setUninstProductEnabled(boolean UninstProductEnabled) {
        uninstProductEnabled = UninstProductEnabled;
    }

}
