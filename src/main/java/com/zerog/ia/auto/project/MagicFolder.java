/*
 * Enumerates predefined install destination folders. Each constant pairs a fixed numeric id with a
 * runtime class name and a reference id. get looks a folder up by its numeric id, and toString
 * prints that id. Since enum constants are single shared instances, the package-private and public
 * setters change the values seen by every user in the JVM.
 */
package com.zerog.ia.auto.project;

import com.zerog.ia.designer.build.ProjAutoRuntimeFacade;

public enum MagicFolder implements Referenceable, DestinationFolder {
    /**
     * Ids are unique across the declared constants, which lets get return a single match for each
     * of them.
     */
    PROGRAMS_FOLDER(159, "com.zerog.ia.installer.util.magicfolders.ProgramsDirMF"),
    PROGRAMS_FOLDER_64BITS(974, "com.zerog.ia.installer.util.magicfolders.ProgramsDir64MF"),
    PROGRAMS_FOLDER_32BITS(973, "com.zerog.ia.installer.util.magicfolders.ProgramsDir32MF"),
    SYSTEM_FOLDER(254, "com.zerog.ia.installer.util.magicfolders.SystemMF"),
    SYSTEM_FOLDER_64BITS(972, "com.zerog.ia.installer.util.magicfolders.System64MF"),
    SYSTEM_FOLDER_32BITS(971, "com.zerog.ia.installer.util.magicfolders.System32MF"),
    DESKTOP_FOLDER(16, "com.zerog.ia.installer.util.magicfolders.DesktopMF"),
    STARTUP_FOLDER(7, "com.zerog.ia.installer.util.magicfolders.StartupMF"),
    INSTALL_DRIVE_ROOT(156, "com.zerog.ia.installer.util.magicfolders.InstallDriveRootMF"),
    SYSTEM_DRIVE_ROOT(157, "com.zerog.ia.installer.util.magicfolders.SystemDriveRootMF"),
    JAVA_HOME(996, "com.zerog.ia.installer.util.magicfolders.JavaHomeMF"),
    FONTS_DIRECTORY(20, "com.zerog.ia.installer.util.magicfolders.FontsMF"),
    TEMP_DIRECTORY(1113, "com.zerog.ia.installer.util.magicfolders.TempMF"),
    INSTALLER_TEMP_DIRECTORY(1114, "com.zerog.ia.installer.util.magicfolders.IATempMF"),
    WINDOWS_DIRECTORY(255, "com.zerog.ia.installer.util.magicfolders.WindowsMF"),
    WINDOWS_START_MENU(11, "com.zerog.ia.installer.util.magicfolders.StartMenuMF"),
    WINDOWS_PROGRAMS_MENU(2, "com.zerog.ia.installer.util.magicfolders.ProgramsMenuMF"),
    WINDOWS_ALL_USERS_START_MENU(22, "com.zerog.ia.installer.util.magicfolders.CommonStartMenuMF"),
    WINDOWS_ALL_USERS_PROGRAM_MENU(23, "com.zerog.ia.installer.util.magicfolders.CommonProgramsMenuMF"),
    WINDOWS_ALL_USERS_STARTUP(24, "com.zerog.ia.installer.util.magicfolders.CommonStartupMF"),
    WINDOWS_ALL_USERS_DESKTOP(25, "com.zerog.ia.installer.util.magicfolders.CommonDesktopMF"),
    WINDOWS_QUICK_LAUNCH(26, "com.zerog.ia.installer.util.magicfolders.QuickLaunchMF"),
    MACOS_DOCK(1111, "com.zerog.ia.installer.util.magicfolders.MacOSXDockMF"),
    MACOS_USER_APPLICATIONS(1112, "com.zerog.ia.installer.util.magicfolders.MacOSXUserAppsMF"),
    MACOS_CLEANUP_AT_STARTUP(983, "com.zerog.ia.installer.util.magicfolders.ChewableItemsMF"),
    MACOS_PREFERENCES_FOLDER(981, "com.zerog.ia.installer.util.magicfolders.PreferencesMF"),
    UNIX_USR_HOME_DIR(994, "com.zerog.ia.installer.util.magicfolders.UserHomeMF"),
    UNIX_USR_LOCAL_BIN_DIR(995, "com.zerog.ia.installer.util.magicfolders.UsrLocalBinMF"),
    UNIX_OPT_DIR(987, "com.zerog.ia.installer.util.magicfolders.OptMF"),
    UNIX_USER_BIN_DIR(986, "com.zerog.ia.installer.util.magicfolders.UserBinMF"),
    DO_NOT_INSTALL(993, "com.zerog.ia.installer.util.magicfolders.DoNotInstallMF"),
    USER_MAGIC_FOLDER_1(992, "com.zerog.ia.installer.util.magicfolders.UserMagicFolder1MF"),
    USER_MAGIC_FOLDER_2(991, "com.zerog.ia.installer.util.magicfolders.UserMagicFolder2MF"),
    USER_MAGIC_FOLDER_3(990, "com.zerog.ia.installer.util.magicfolders.UserMagicFolder3MF"),
    USER_MAGIC_FOLDER_4(989, "com.zerog.ia.installer.util.magicfolders.UserMagicFolder4MF"),
    USER_MAGIC_FOLDER_5(988, "com.zerog.ia.installer.util.magicfolders.UserMagicFolder5MF"),
    USER_MAGIC_FOLDER_6(979, "com.zerog.ia.installer.util.magicfolders.UserMagicFolder6MF"),
    USER_MAGIC_FOLDER_7(978, "com.zerog.ia.installer.util.magicfolders.UserMagicFolder7MF"),
    USER_MAGIC_FOLDER_8(977, "com.zerog.ia.installer.util.magicfolders.UserMagicFolder8MF"),
    USER_MAGIC_FOLDER_9(976, "com.zerog.ia.installer.util.magicfolders.UserMagicFolder9MF"),
    USER_MAGIC_FOLDER_10(975, "com.zerog.ia.installer.util.magicfolders.UserMagicFolder10MF");
    private int id;
    private String runtimeClass;
    /**
     * Not passed in by the constants; the constructor fills it once per constant when the enum
     * class initializes.
     */
    private String referenceId;

    MagicFolder(int id, String runtimeClass) {
        this.id = id;
        // Each constant gets its own value from generateSUID, produced during enum initialization,
        // so setReferenceID is the only way to give it a chosen id.
        this.referenceId = ProjAutoRuntimeFacade.generateSUID();
        this.runtimeClass = runtimeClass;
    }

    public int getId() {
        return (id);
    }

    /**
     * Changing an id affects both get and toString for every caller. If it matches another
     * constant's id, get returns whichever comes first in declaration order.
     */
    void setId(int id) {
        this.id = id;
    }

    String getRuntimeClass() {
        return (runtimeClass);
    }

    void setRuntimeClass(String runtimeClass) {
        this.runtimeClass = runtimeClass;
    }

    public String getReferenceID() {
        return (referenceId);
    }

    public void setReferenceID(String id) {
        referenceId = id;
    }

    /**
     * Scans values() in declaration order and returns the first constant whose current id matches,
     * or null when none does. For example, get(16) returns DESKTOP_FOLDER.
     */
    public static MagicFolder get(int id) {
        MagicFolder result = null;

        for (MagicFolder mf : MagicFolder.values()) {
            if (mf.getId() == id) {
                result = mf;
                break;
            }
        }

        return result;
    }

    /**
     * Returns the numeric id rather than the constant name. For example, DESKTOP_FOLDER prints as
     * "16".
     */
    public String toString() {
        return (Integer.toString(id));
    }


}
