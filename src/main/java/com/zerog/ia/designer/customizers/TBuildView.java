/*
 * Declares what a build view must offer so other code can set a build target's type, output folder
 * and VM options, refresh the target display, toggle the try button and launch a built executable.
 */
package com.zerog.ia.designer.customizers;

import com.zerog.ia.designer.build.BuildTarget;

import java.io.File;

public interface TBuildView {

    void setBuildTargetType(BuildTarget target, String type);

    void setBuildTargetType(BuildTarget target, int type);

    void setBuildTargetOutputDirectory(BuildTarget target, String directory);

    void setBuildTargetBundledVM(BuildTarget target, String bundledVM);

    void updateBuildTargetUI();

    void checkFor64BitFolderWarning();

    void setTryButtonEnabled(boolean enabled);

    void launchExe(File exe);

    void setBuildTargetWithVM(BuildTarget target, boolean withVM);

    void setBuildTargetNoVM(BuildTarget target, boolean noVM);
}
