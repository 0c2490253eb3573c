/*
 * Connects a build-target view to the build targets of a BuildConfiguration. Each edit looks up a
 * target by its index in the configuration's target vector and applies the change through the
 * TBuildView, which then refreshes the target UI. The constructors record the platform the
 * designer runs on, taken from the ZeroGPlatform flags, and that platform selects which outputs
 * from the target source can be launched or tried. The no-argument constructor leaves the view
 * null, so any method that calls the view needs the constructor that takes one. The lock flag and
 * the static current configuration control the output and web-installer queries.
 */
package com.zerog.ia.designer.customizers;

import com.zerog.ia.designer.build.BuildConfiguration;
import com.zerog.ia.designer.build.BuildTarget;

import java.util.Enumeration;
import java.util.Iterator;
import java.util.Vector;

import unnamed.ZeroGFeatures;
import unnamed.ZeroGPlatform;
import unnamed.ZeroGBuildOutputs;
import unnamed.ZeroGBundledVM;
import unnamed.ZeroGBuildOutput;

public class BuildTargetUIController {
    /**
     * Stays null until setTargetSource is called; while it is null the output queries return an
     * empty vector, null or false.
     */
    private ZeroGBuildOutputs targetSource;
    private BuildTarget.BuildPlatform platform;
    /**
     * isWebInstallerAvailable only checks whether this is non-empty; setTargets replaces the whole
     * reference and may set it to null.
     */
    private Vector targets = new Vector();
    /**
     * While true, hasMultipleTargets, isSingleTargetReady and isWebInstallerAvailable all report
     * false.
     */
    private boolean locked = false;
    private TBuildView view;
    /**
     * Read once per instance, at construction; when it is off, isPlatformAllowed accepts only the
     * all-Unix platform.
     */
    private boolean allPlatforms = ZeroGFeatures.isEnabled(ZeroGFeatures.ALL_PLATFORMS);
    /**
     * Static and public, so every instance shares the one value, which is set from outside and
     * read by isWebInstallerAvailable.
     */
    public static BuildConfiguration currentConfiguration;
    /**
     * Display name of a separator entry in a VM list; setBundledVM ignores any VM that shows this
     * name.
     */
    public final String placeholder = "------";

    public BuildTargetUIController() {
        // The flags are tested in a fixed order and the first match wins: a system reporting both
        // the AIX and Unix flags gets the AIX platform, not generic Unix, and if no flag matches,
        // platform stays null.
        if(ZeroGPlatform.IS_WINDOWS) {
            platform = BuildTarget.WINDOWS_BUILD_PLATFORM;
        } else if(ZeroGPlatform.IS_AIX) {
            platform = BuildTarget.AIX_BUILD_PLATFORM;
        } else if(ZeroGPlatform.IS_MAC) {
            platform = BuildTarget.MAC_BUILD_PLATFORM;
        } else if(ZeroGPlatform.IS_LINUX) {
            platform = BuildTarget.LINUX_BUILD_PLATFORM;
        } else if(ZeroGPlatform.IS_HPUX) {
            platform =  BuildTarget.HPUX_BUILD_PLATFORM;
        } else if(ZeroGPlatform.IS_SOLARIS_SPARC || ZeroGPlatform.IS_SOLARIS_X86) {
            platform = BuildTarget.SOLARIS_BUILD_PLATFORM;
        } else if(ZeroGPlatform.IS_UNIX) {
            platform = BuildTarget.GENERIC_UNIX_BUILD_PLATFORM;
        }
    }

    /**
     * Chooses the platform exactly as the no-argument constructor does, and also keeps the view
     * that all target edits go through.
     */
    public BuildTargetUIController(TBuildView view) {
        if(ZeroGPlatform.IS_WINDOWS) {
            platform = BuildTarget.WINDOWS_BUILD_PLATFORM;
        } else if(ZeroGPlatform.IS_AIX) {
            platform = BuildTarget.AIX_BUILD_PLATFORM;
        } else if(ZeroGPlatform.IS_MAC) {
            platform = BuildTarget.MAC_BUILD_PLATFORM;
        } else if(ZeroGPlatform.IS_LINUX) {
            platform = BuildTarget.LINUX_BUILD_PLATFORM;
        } else if(ZeroGPlatform.IS_HPUX) {
            platform = BuildTarget.HPUX_BUILD_PLATFORM;
        } else if(ZeroGPlatform.IS_SOLARIS_SPARC || ZeroGPlatform.IS_SOLARIS_X86) {
            platform = BuildTarget.SOLARIS_BUILD_PLATFORM;
        } else if(ZeroGPlatform.IS_UNIX) {
            platform = BuildTarget.GENERIC_UNIX_BUILD_PLATFORM;
        }
        this.view = view;
    }

    /** The platform the designer runs on, as the constructors choose it; null when none matches. */
    public BuildTarget.BuildPlatform getRunningPlatform() {
        return platform;
    }

    public void setTargets(Vector targets) {
        this.targets = targets;
    }

    /**
     * Returns the configuration's own vector, so every idx argument in this class is a position in
     * that vector.
     */
    public Vector getBuildTargets(BuildConfiguration bc) {
        return bc.getBuildTargets();
    }

    public void setTargetSource(ZeroGBuildOutputs targetSource) {
        this.targetSource = targetSource;
    }

    public void setLocked(boolean bool) {
        locked = bool;
    }

    public boolean isLocked() {
        return locked;
    }

    /**
     * Only switching the flag on for a pure Java target asks the view to check for the 64-bit
     * folder warning; switching it off never does.
     */
    public void setBuildNoVM(BuildConfiguration currentConfig, int idx, boolean b) {
        BuildTarget bt = getBuildTarget(currentConfig,idx);
        view.setBuildTargetNoVM(bt,b);
        if((bt.getPlatformType() == BuildTarget.PURE_JAVA_BUILD_PLATFORM)&&b == true) {
            view.checkFor64BitFolderWarning();
        }
    }

    public void setBuildWithVM(BuildConfiguration currentConfig, int idx, boolean b) {
        view.setBuildTargetWithVM(getBuildTarget(currentConfig,idx),b);
    }

    /**
     * Every per-index method goes through here, and Vector.elementAt throws
     * ArrayIndexOutOfBoundsException for an index outside the vector.
     */
    public BuildTarget getBuildTarget(BuildConfiguration bc, int idx) {
        return (BuildTarget)getBuildTargets(bc).elementAt(idx);
    }

    /**
     * A null VM clears the target's bundled VM name to an empty string, while a placeholder entry
     * returns early and leaves the stored name unchanged.
     */
    public void setBundledVM(BuildConfiguration currentConfig, int idx, ZeroGBundledVM vm) {
        Vector v = getBuildTargets(currentConfig);

        if(vm != null) {
            if(vm.getDisplayName().equals(placeholder)) {
                return;
            }
            String vmName = vm.getVMName();
            view.setBuildTargetBundledVM(getBuildTarget(currentConfig,idx),vmName);
        } else {
            view.setBuildTargetBundledVM(getBuildTarget(currentConfig,idx), "");
        }
    }

    /**
     * The type names are compared by reference, so names that are equal but are separate string
     * objects still count as a change. After a change the target is of the new type, its output
     * folder named after it, and it gets the first bundled VM of the new type, or none, and
     * building with a VM is turned off when there is no VM to bundle.
     */
    public void setPlatform(BuildConfiguration currentConfig, int idx, BuildTarget.BuildPlatform p) {
        BuildTarget bt = getBuildTarget(currentConfig, idx);
        if(bt.getPlatformType().getTypeName() != p.getTypeName()) {
            view.setBuildTargetType(bt, p.getType());
            view.setBuildTargetType(bt, p.getTypeName());
            // The branches below read the platform type again after the change, so they see the
            // new platform's VM list, not the old one.
            if(bt.getPlatformType().getBundledVMs() != null) {
                if(bt.getPlatformType().getBundledVMs().size() > 0) {
                    // Choosing element 0 matches getBundledVMIndex, which also falls back to 0
                    // when no stored name matches.
                    setBundledVM(currentConfig,idx,(ZeroGBundledVM)bt.getPlatformType().getBundledVMs().elementAt(0));
                } else {
                    setBundledVM(currentConfig,idx, (ZeroGBundledVM) null);
                    setBuildWithVM(currentConfig,idx,false);
                }
            } else {
                setBuildWithVM(currentConfig,idx,false);
                setBundledVM(currentConfig,idx, (ZeroGBundledVM) null);
            }
        }
    }

    /**
     * Changes only the type name, without the bundled-VM and with-VM adjustments that setPlatform
     * makes.
     */
    public void setTargetTypeName(BuildConfiguration currentConfig, int idx, String platName) {

        BuildTarget bt = getBuildTarget(currentConfig, idx);
        view.setBuildTargetType(bt,platName);

    }

    // Applies the same flags to every target; the with-VM flag only where the platform offers bundled VMs.
    public void setAllBuildTargets(BuildConfiguration currentConfig, boolean b) {
        Vector buildTargets = currentConfig.getBuildTargets();

        for(Iterator i = buildTargets.iterator();i.hasNext();) {
            BuildTarget bt = (BuildTarget)i.next();
            view.setBuildTargetNoVM(bt,b);

            if(bt.getPlatformType().getBundledVMs() != null) {

                if(bt.getPlatformType().getBundledVMs().size() > 0) {
                    view.setBuildTargetWithVM(bt,b);
                }
            }
        }
        // One UI refresh after the loop rather than one for each target.
        view.updateBuildTargetUI();
    }

    public BuildTarget.BuildPlatform getPlatform(BuildConfiguration bc, int idx) {
        return getBuildTarget(bc, idx).getPlatformType();
    }

    public boolean isBuildNoVM(BuildConfiguration currentConfig, int idx) {
        return getBuildTarget(currentConfig, idx).getBuildNoVM();
    }

    public boolean isBuildWithVM(BuildConfiguration currentConfig, int idx) {
        return getBuildTarget(currentConfig, idx).getBuildWithVM();
    }

    public String getOutputDir2(BuildConfiguration currentConfig, int idx) {
        return getBuildTarget(currentConfig, idx).getOutputDir();
    }

    /**
     * Gives the same answer as hasBundledVMOptions: true whenever the platform has a VM vector,
     * even an empty one.
     */
    public boolean supportsBundledVM(BuildConfiguration currentConfig, int idx) {
        return hasBundledVMs(currentConfig, idx);
    }

    private boolean hasBundledVMs(BuildConfiguration currentConfig, int idx) {
        return (getBuildTarget(currentConfig, idx).getPlatformType().getBundledVMs() != null);
    }

    private int countBundledVMs(BuildConfiguration currentConfig, int idx) {
        Vector v = getBuildTarget(currentConfig,idx).getPlatformType().getBundledVMs();
        // A platform with a null VM vector counts as having zero VMs.
        return (v == null) ? 0 : v.size();
    }

    public boolean hasBundledVMOptions(BuildConfiguration currentConfig, int idx) {
        return hasBundledVMs(currentConfig,idx);
    }

    public Vector getBundledVMs(BuildConfiguration currentConfig, int idx) {
        if(hasBundledVMs(currentConfig,idx)) {
            return getBuildTarget(currentConfig, idx).getPlatformType().getBundledVMs();
        } else {
            return null;
        }
    }

    /**
     * Finds the position of the VM whose name equals the target's stored name, giving -1 for a
     * null or empty VM list and 0 when no name matches; with stored name "x" and VMs named a and b
     * the result is 0.
     */
    public int getBundledVMIndex(BuildConfiguration currentConfig, int idx) {
        if(hasBundledVMs(currentConfig,idx)) {
            BuildTarget bt = getBuildTarget(currentConfig, idx);
            Vector buildDepVector = bt.getPlatformType().getBundledVMs();

            if(buildDepVector.size() > 0) {
                for(int i = 0; i < buildDepVector.size(); i++) {
                    ZeroGBundledVM vm = (ZeroGBundledVM)buildDepVector.elementAt(i);
                    if(vm.getVMName().equals(bt.getBundledVM())) {
                        return i;
                    }
                }
                return 0;
            }  else {
                return -1;
            }
        } else {
            return -1;
        }
    }

    /**
     * True for a count of one or more, so a platform with a single bundled VM also qualifies.
     */
    private boolean hasMultipleBundledVMs(BuildConfiguration currentConfig, int idx) {
        return(countBundledVMs(currentConfig,idx) > 0);
    }

    public boolean canChooseBundledVM(BuildConfiguration currentConfig, int idx) {
        return hasMultipleBundledVMs(currentConfig,idx);
    }

    public boolean hasBundledVMChoices(BuildConfiguration currentConfig, int idx) {
        return hasMultipleBundledVMs(currentConfig,idx);
    }

    /**
     * Adds _1, _2 and so on to the target's current folder until no other target uses that name,
     * ignoring case, for at most 1000 tries; folder Out, with other targets at out and OUT_1,
     * becomes Out_2.
     */
    public void makeOutputDirUnique(final BuildConfiguration currentConfig, final int elementAt) {
        BuildTarget bt = getBuildTarget(currentConfig, elementAt);
        String outputDir = bt.getOutputDir();
        Vector buildTargets = currentConfig.getBuildTargets();
        // If there is no conflict, the method returns early: the name stays as it is and no UI
        // refresh happens.
        if(!hasOutputDirConflict(bt,outputDir,buildTargets)) {
            return;
        }
        int i = 0;
        do {
            i++;
        }
        while((hasOutputDirConflict(bt, new StringBuffer().append(outputDir).append("_").append(i).toString(), buildTargets)) && i < 1000);
        view.setBuildTargetOutputDirectory(bt, new StringBuffer().append(outputDir).append("_").append(i).toString());
        view.updateBuildTargetUI();
    }

    /**
     * The target itself is skipped by identity, so its own folder never counts as a conflict.
     */
    private boolean hasOutputDirConflict(BuildTarget bt, String outputDir, Vector buildTargets) {
        boolean b = false;
        for(Iterator i = buildTargets.iterator(); i.hasNext();) {
            BuildTarget bt2 = (BuildTarget)i.next();
            if(bt2 != bt && outputDir.equalsIgnoreCase(bt2.getOutputDir())) {
                b = true;
                break;
            }
        }
        return b;
    }

    public int addWindowsTarget(BuildConfiguration bc) {
        int idx = -1;
        // The index returned by addBuildTarget is passed to the uniqueness step, so the new
        // target's starting folder gets a suffix when another target already uses it.
        idx = bc.addBuildTarget(new BuildTarget(BuildTarget.WINDOWS_BUILD_PLATFORM));
        makeOutputDirUnique(bc,idx);
        view.updateBuildTargetUI();
        return idx;
    }

    /**
     * Removing a target shifts the later targets down by one, so any index a caller holds past
     * this one then refers to the next target.
     */
    public void removeBuildTarget(BuildConfiguration currentConfig, int elementAt) {
        currentConfig.getBuildTargets().remove(elementAt);
        int i = currentConfig.getBuildTargets().size();
        view.updateBuildTargetUI();
    }

    public Vector getTargetsForPlatform() {
        // Before a build of this session there are no outputs to offer (as in hasMultipleTargets).
        return targetSource == null ? new Vector() : targetSource.getOutputs(platform);
    }

    public ZeroGBuildOutput findLaunchableTarget() {

        Vector vec = getTargetsForPlatform();
        // Returns null when the running platform has no outputs, which includes the time before a
        // target source is set.
        if((vec != null && vec.size() > 0)) {
            // look for the first target whose output file exists
            for(Enumeration enu = vec.elements(); enu.hasMoreElements();) {
                ZeroGBuildOutput byat = (ZeroGBuildOutput)enu.nextElement();
                if((byat.getOutputFile() != null) && (byat.getOutputFile().exists())) {
                    return byat;
                }
            }

            // otherwise return the first target
            return (ZeroGBuildOutput)vec.elementAt(0);
        }
        return null;
    }

    /**
     * Anything that is not a ZeroGBuildOutput, including null, is ignored.
     */
    public void launchTarget(Object byat) {
        if(byat instanceof ZeroGBuildOutput ) {
            ZeroGBuildOutput bt = (ZeroGBuildOutput)byat;
            view.launchExe(bt.getLaunchFile());
        }
    }

    public boolean hasMultipleTargets() {
        // True only with a target source set, the controller unlocked and at least two outputs for
        // the running platform.
        if((targetSource != null) && (!isLocked()) && (targetSource.getOutputs(platform) != null) && (targetSource.getOutputs(platform).size() > 1)) {
            return true;
        }
        return false;
    }

    public boolean isSingleTargetReady() {
        // Needs at least one output for the running platform and a source status equal to 1, in
        // addition to a set source and an unlocked controller.
        if((targetSource != null) && (!isLocked()) && (targetSource.getOutputs(platform) != null) && (targetSource.getOutputs(platform).size() > 0) && (targetSource.getStatus() == 1)) {
            return true;
        }
        return false;
    }

    /**
     * Enables the try button only when the output's launch file exists; any other object leaves
     * the button as it is.
     */
    public void updateTryButton(Object byat) {
        if(byat instanceof ZeroGBuildOutput) {
            ZeroGBuildOutput bt = (ZeroGBuildOutput)byat;
            if(bt.getLaunchFile() != null && bt.getLaunchFile().exists()) {
                view.setTryButtonEnabled(true);
            } else {
                view.setTryButtonEnabled(false);
            }
        }
    }

    public void clearBundledVMIfNone(BuildConfiguration currentConfig, int idx) {
        BuildTarget bt = getBuildTarget(currentConfig,idx);
        // Switches building with a VM off when the platform's VM list is null or empty; targets
        // that do not build with a VM are left alone.
        if(bt.getBuildWithVM() && !hasMultipleBundledVMs(currentConfig,idx)){
            view.setBuildTargetWithVM(bt,false);
        }
    }

    public boolean isPlatformAllowed(BuildConfiguration currentConfig, int idx) {
        BuildTarget bt = getBuildTarget(currentConfig,idx);
        // With the all-platforms feature on, every target is allowed; otherwise only a target
        // whose platform is the all-Unix platform object, compared by reference.
        if((!allPlatforms) && (bt.getPlatformType() != BuildTarget.UNIX_ALL_BUILD_PLATFORM)) {
            return false;
        } else {
            return true;
        }
    }

    public String getPlatformName(BuildConfiguration currentConfig, int idx) {
        return getBuildTarget(currentConfig,idx).getPlatformType().toString();
    }

    public boolean isWebInstallerAvailable() {
        // Needs a non-empty targets vector, a static current configuration, an unlocked
        // controller, a configuration that wants a web installer and at least one installer.
        if(targets != null && targets.size() > 0 && currentConfiguration != null) {
            BuildConfiguration config = currentConfiguration;
            if(!isLocked() && config.getBuildDistribution().isWantWebInstaller() && config.getNumberOfInstallers() > 0 ) {
                return true;
            }
        }
        return false;
    }

    public static BuildConfiguration getCurrentConfiguration() {
        return currentConfiguration;
    }

}
