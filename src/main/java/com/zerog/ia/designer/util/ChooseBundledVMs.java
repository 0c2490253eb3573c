/*
 * Finds VM pack files (zip archives ending in .vm) in the user's installer_vms folder, the
 * installer VMs folder, paths stored in preferences and paths from a system property. It reads
 * each pack's vm.properties into a VMPack and files it into a static per-platform list by OS
 * family and name. It then appends the platform-specific Unix lists to the generic Unix list,
 * separated by dividers, hands the lists to the build platforms and notifies observers.
 * reloadVMPacks rebuilds everything from scratch, and storeVMPackResourcePaths triggers it after
 * saving new paths. getInstance keeps a single lazily created instance, and name lookups search
 * the lists in a fixed order filtered by a platform code.
 */
package com.zerog.ia.designer.util;

import com.zerog.ia.designer.build.BuildTarget;
import com.zerog.ia.installer.util.Preferences;
import com.zerog.ia.installer.util.ZGPathManager;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.Iterator;
import java.util.List;
import java.util.Observable;
import java.util.Observer;
import java.util.Vector;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import unnamed.AppUtil;
import unnamed.EnvironmentCheck;
import unnamed.ObserverRegistry;
import unnamed.VMObservable;
import unnamed.VMPack;

public class ChooseBundledVMs {
   /**
    * loadVMPacksFromSystemProperty reads this variable through the property
    * lax.nl.env.IA_VM_PACK_PATHS, writing the name out in full rather than using this constant.
    */
   public static final String SYSTEM_ENV_VM_PACK_PATHS_STR = "IA_VM_PACK_PATHS";
   /**
    * The lists are static and are replaced by new Vectors on each reload, so a Vector obtained
    * earlier from a getter keeps the old contents.
    */
   private static Vector win32VMs = null;
   private static Vector genericUnixVMs = null;
   private static Vector solarisVMs = null;
   private static Vector linuxVMs = null;
   private static Vector macOS9VMs = null;
   private static Vector hpUxVMs = null;
   private static Vector aixVMs = null;
   private static Vector otherUnixVMs = null;
   /**
    * These are the platform codes for getVMPropertyByName; 7 searches every list, and a code that
    * matches no branch, such as -1, finds nothing.
    */
   public static final int UNSUPPORTED_PLATFORM = -1;
   public static final int WIN32 = 0;
   public static final int UNIX = 1;
   public static final int SOLARIS = 2;
   public static final int LINUX = 3;
   public static final int MACOS9 = 4;
   public static final int HPUX = 5;
   public static final int AIX = 6;
   public static final int ALL_PLATFORMS = 7;
   private static ChooseBundledVMs instance = null;
   /**
    * This is set once by the static initializer and stays fixed for the life of the class.
    */
   private static final File installerVMsDirectory;
   private static File userInstallerVMsDirectory = null;
   private VMObservable observable;

   public static ChooseBundledVMs getInstance() {
      // If construction throws, instance stays null, null is returned and the next call tries
      // again. The check-then-create is not synchronized.
      if (instance == null) {
         try {
            instance = new ChooseBundledVMs();
            // Registration happens after the constructor has already reloaded and notified, so the
            // first notification reaches only observers added inside the constructor.
            ObserverRegistry.register(instance);
         } catch (Exception e) {
            System.err.println("ChooseBundledVMs: Exception while instantiating: unable to bundle VMs");
            e.printStackTrace();
         }
      }

      return instance;
   }

   public static void storeVMPackResourcePaths(String paths, Preferences preferences) {
      preferences.putValue("designer.resource.paths.vmpack", paths);
      // With no instance yet, the new paths are only saved; they are read from preferences when
      // the instance is first constructed.
      if (instance != null) {
         instance.reloadVMPacks();
      }

   }

   public ChooseBundledVMs() {
      // The observable must exist before reloadVMPacks, because the reload ends by notifying it.
      this.observable = new VMObservable();
      this.reloadVMPacks();
   }

   public void reloadVMPacks() {
      // All lists start empty; loading must come before combining, which copies from the platform
      // lists, and combining before offering, so the build platforms get the combined Unix list.
      win32VMs = new Vector();
      solarisVMs = new Vector();
      linuxVMs = new Vector();
      macOS9VMs = new Vector();
      hpUxVMs = new Vector();
      genericUnixVMs = new Vector();
      aixVMs = new Vector();
      otherUnixVMs = new Vector();
      this.loadVMPacks();
      this.combineIntoGenericUnixVMs();
      this.offerToBuildPlatforms();
      // A fresh Object is passed, so observers cannot tell one reload from another by the
      // argument.
      this.notifyVMPacksChanged(new Object());
   }

   /** Each build platform offers the packs of its list to its targets. */
   private void offerToBuildPlatforms() {
      BuildTarget.WINDOWS_BUILD_PLATFORM.setBundledVMs(win32VMs);
      BuildTarget.SOLARIS_BUILD_PLATFORM.setBundledVMs(solarisVMs);
      BuildTarget.LINUX_BUILD_PLATFORM.setBundledVMs(linuxVMs);
      BuildTarget.HPUX_BUILD_PLATFORM.setBundledVMs(hpUxVMs);
      BuildTarget.AIX_BUILD_PLATFORM.setBundledVMs(aixVMs);
      BuildTarget.GENERIC_UNIX_BUILD_PLATFORM.setBundledVMs(genericUnixVMs);
      // The all-Unix target gets the same Vector object as the generic Unix target; the Mac OS 9
      // and other-Unix lists are not offered to any platform here.
      BuildTarget.UNIX_ALL_BUILD_PLATFORM.setBundledVMs(genericUnixVMs);
   }

   public void addObserver(Observer observer) {
      this.observable.addObserver(observer);
   }

   public void deleteObserver(Observer observer) {
      this.observable.deleteObserver(observer);
   }

   public boolean isMonitoredObservable(Observable candidate) {
      return candidate == this.observable;
   }

   private void notifyVMPacksChanged(Object argument) {
      // The changed flag is set first because java.util.Observable.notifyObservers does nothing
      // unless the object is flagged as changed.
      this.observable.setChangedState(true);
      this.observable.notifyObservers(argument);
   }

   public String getVMExePathFromNamedProperty(String name) {
      return this.getVMExePathFromNamedProperty(name, 7);
   }

   public String getVMExePathFromNamedProperty(String name, int platform) {
      VMPack vmPack = this.getVMPropertyByName(name, platform);
      return vmPack != null ? vmPack.getExePath() : null;
   }

   public VMPack getVMPropertyByName(String name) {
      return this.getVMPropertyByName(name, 7);
   }

   public VMPack getVMPropertyByName(String name, int platform) {
      // Lists are tried in the order Windows, Mac OS 9, generic Unix, AIX, HP-UX, Linux, Solaris,
      // and the first match wins. With code 7, a Linux pack is found through the generic Unix
      // list, which also holds it after combining; with code 3, only linuxVMs is searched.
      VMPack result = null;
      if (name == null) {
         return null;
      } else {
         if (result == null && (platform == 0 || platform == 7)) {
            result = this.findVMInVector(win32VMs, name);
         }

         if (result == null && (platform == 4 || platform == 7)) {
            result = this.findVMInVector(macOS9VMs, name);
         }

         if (result == null && (platform == 1 || platform == 7)) {
            result = this.findVMInVector(genericUnixVMs, name);
         }

         if (result == null && (platform == 6 || platform == 7)) {
            result = this.findVMInVector(aixVMs, name);
         }

         if (result == null && (platform == 5 || platform == 7)) {
            result = this.findVMInVector(hpUxVMs, name);
         }

         if (result == null && (platform == 3 || platform == 7)) {
            result = this.findVMInVector(linuxVMs, name);
         }

         if (result == null && (platform == 2 || platform == 7)) {
            result = this.findVMInVector(solarisVMs, name);
         }

         return result;
      }
   }

   private VMPack findVMInVector(Vector vms, String name) {
      VMPack result = null;

      // A null list yields null. Any exception from an element is swallowed and the search moves
      // on to the next element.
      for(int i = 0; vms != null && i < vms.size(); ++i) {
         try {
            if (((VMPack)vms.elementAt(i)).getName().equals(name)) {
               return (VMPack)vms.elementAt(i);
            }
         } catch (Exception e) {
         }
      }

      return result;
   }

   public static File getUserInstallerVMsDirectory() {
      if (userInstallerVMsDirectory == null) {
         // The folder is an installer_vms directory under the user data directory, created on the
         // first call and cached for later calls.
         userInstallerVMsDirectory = new File(AppUtil.getUserDataDirectory().getPath() + File.separator + "installer_vms");
         if (!userInstallerVMsDirectory.exists() || userInstallerVMsDirectory.isFile()) {
            userInstallerVMsDirectory.mkdirs();
         }
      }

      return userInstallerVMsDirectory;
   }

   public static File getInstallerVMsDirectory() {
      return installerVMsDirectory;
   }

   private void loadVMPacks() {
      File vmDirectory = getInstallerVMsDirectory();
      // If the installer VMs folder is missing, nothing is loaded, including the user folder.
      if (vmDirectory != null && vmDirectory.exists()) {
         // The user folder is read first, then the installer folder, then preference paths, then
         // system-property paths. Because addUniqueVMPack keeps the first pack with a given vmKey,
         // earlier sources win when there are duplicates.
         this.loadVMPacksFromDirectory(getUserInstallerVMsDirectory());
         this.loadVMPacksFromDirectory(vmDirectory);
         // The two path-list sources are read only when EnvironmentCheck.isAvailable(20L) reports
         // true.
         if (EnvironmentCheck.isAvailable(20L)) {
            this.loadVMPacksFromPreferences();
            this.loadVMPacksFromSystemProperty();
         }

      } else {
         System.err.println("ChooseBundledVMs: Unable to locate the VMPack Directory");
      }
   }

   private void loadVMPacksFromPreferences() {
      this.loadVMPackPaths(Preferences.getInstance().getValue("designer.resource.paths.vmpack", ""));
   }

   private void loadVMPacksFromSystemProperty() {
      String paths = System.getProperty("lax.nl.env.IA_VM_PACK_PATHS", "");
      this.loadVMPackPaths(paths);
   }

   private void loadVMPackPaths(String paths) {
      ZGPathManager pathManager = ZGPathManager.getInstance();
      // The paths are separated by semicolons. Blank entries are skipped, each remaining path goes
      // through the path manager's substitution, and only paths that resolve to an existing
      // directory are scanned.
      String[] pathList = AppUtil.splitPath(paths, ";");
      if (pathList != null) {
         for(int i = 0; i < pathList.length; ++i) {
            String path = pathList[i];
            if (path != null && path.trim().length() > 0) {
               String substitutedPath = pathManager.getSubstitutedFilePath(path);
               if (substitutedPath != null && substitutedPath.trim().length() > 0) {
                  File directory = new File(substitutedPath);
                  if (directory.exists() && directory.isDirectory()) {
                     this.loadVMPacksFromDirectory(directory);
                  }
               }
            }
         }
      }

   }

   private void loadVMPacksFromDirectory(File directory) {
      String[] fileNames = directory.list();
      // A null listing (the path is not a directory, or it could not be read) is reported the same
      // way as an empty folder.
      if (fileNames != null && fileNames.length != 0) {
         for(int i = 0; i < fileNames.length; ++i) {
            if (fileNames[i].endsWith(".vm")) {
               File vmFile = new File(directory, fileNames[i]);
               // Files ending in .vm but with zero length are skipped without a message; names
               // without .vm are reported.
               if (vmFile.length() != 0L) {
                  this.loadVMPack(vmFile, fileNames[i]);
               }
            } else {
               System.err.println("ChooseBundledVMs: " + fileNames[i] + " is not a VM pack");
            }
         }

      } else {
         System.err.println("No VM Pack files exist in this directory");
      }
   }

   private void loadVMPack(File file, String fileName) {
      ZipFile zipFile = null;
      InputStream inputStream = null;

      try {
         zipFile = new ZipFile(file);
      } catch (Exception e) {
         e.printStackTrace();
         System.err.println("ChooseBundledVMs: unable to open VMPack: " + fileName);
         return;
      }

      try {
      ZipEntry entry = null;
      // A pack is used only if it has a vm.properties entry with a positive size. ZipEntry.getSize
      // returns -1 when the size is unknown, so such an entry is treated as missing.
      entry = zipFile.getEntry("vm.properties");
      if (entry != null && entry.getSize() > 0L) {
         try {
            inputStream = zipFile.getInputStream(entry);
         } catch (IOException e) {
            System.err.println("ChooseBundledVMs: unable to open input stream on VMPack: " + fileName);
            e.printStackTrace();
            return;
         }

         VMPack vmPack = new VMPack(fileName, fileName, file.getParent());

         try {
            vmPack.load(inputStream);
         } catch (Exception e) {
            System.err.println("ChooseBundledVMs: unable to load the VMPack: " + fileName);
            e.printStackTrace();
            return;
         }

         // The pack is categorised before the stream is closed; on a load failure the stream is
         // closed with the zip file.
         this.categorizeVMPack(vmPack);

         try {
            inputStream.close();
         } catch (IOException e) {
            System.err.println("ChooseBundledVMs: error closing input stream on VMPack: " + fileName);
            e.printStackTrace();
         }

      } else {
         System.err.println("ChooseBundledVMs: the VMPack (" + fileName + ") did not contain configuration properties");
      }
      } finally {
         // The finally block runs on every path after a successful open, including the early
         // returns, and closing the ZipFile also closes any stream taken from it.
         try {
            zipFile.close();
         } catch (IOException e) {
         }
      }
   }

   private void addUniqueVMPack(List vms, VMPack vmPack) {
      // The loop adds the pack only after checking every existing element; it stops without adding
      // as soon as one has an equal vmKey, so the first pack with a given key is kept.
      Iterator iterator = vms.iterator();

      VMPack existing;
      do {
         if (!iterator.hasNext()) {
            vms.add(vmPack);
            return;
         }

         existing = (VMPack)iterator.next();
      } while(!vmPack.vmKey.equals(existing.vmKey));

   }

   private void categorizeVMPack(VMPack vmPack) {
      // Matching ignores case; for example, family UNIX with name Linux goes to linuxVMs. Windows
      // names other than win32 or win64, and classic Mac OS names other than mac os, are dropped
      // without a message. Unknown Unix names go to the other-Unix list.
      String osFamily = vmPack.getOsFamily();
      String osName = vmPack.getOsName();
      if (osFamily.equalsIgnoreCase("windows")) {
         if (osName.equalsIgnoreCase("win32") || osName.equalsIgnoreCase("win64")) {
            this.addUniqueVMPack(win32VMs, vmPack);
         }
      } else if (osFamily.equalsIgnoreCase("unix")) {
         if (osName.equalsIgnoreCase("solaris")) {
            this.addUniqueVMPack(solarisVMs, vmPack);
         } else if (osName.equalsIgnoreCase("linux")) {
            this.addUniqueVMPack(linuxVMs, vmPack);
         } else if (osName.equalsIgnoreCase("HP-UX")) {
            this.addUniqueVMPack(hpUxVMs, vmPack);
         } else if (osName.equalsIgnoreCase("AIX")) {
            this.addUniqueVMPack(aixVMs, vmPack);
         } else {
            this.addUniqueVMPack(otherUnixVMs, vmPack);
         }
      } else if (osFamily.equalsIgnoreCase("classic mac os")) {
         if (osName.equalsIgnoreCase("mac os")) {
            this.addUniqueVMPack(macOS9VMs, vmPack);
         }
      } else {
         System.err.println("ChooseBundledVMs:  VMPack (" + vmPack.getDisplayName() + ") not recognized");
      }

   }

   /**
    * These getters return the live static Vectors, which a later reload replaces rather than
    * clears.
    */
   public Vector getWin32VMs() {
      return win32VMs;
   }

   public Vector getSolarisVMs() {
      return solarisVMs;
   }

   public Vector getLinuxVMs() {
      return linuxVMs;
   }

   public Vector getHpUxVMs() {
      return hpUxVMs;
   }

   public Vector getAIXVMs() {
      return aixVMs;
   }

   public Vector getGenericUnixVMs() {
      return genericUnixVMs;
   }

   public Vector getMacOS9VMs() {
      return macOS9VMs;
   }

   // Appends the platform-specific Unix packs to the generic Unix list, with a divider entry between groups.
   private void combineIntoGenericUnixVMs() {
      // After any group has been added, the next non-empty group is preceded by a divider. The
      // groups are added in the order other Unix, AIX, HP-UX, Linux, Solaris.
      boolean needsSeparator = false;
      int totalAdded = 0;
      int firstIndex = 0;
      int addedCount = 0;
      int lastIndex = -1;
      String separatorName = "------";
      // One divider object, named ------ with an empty exe path, is reused for every gap.
      VMPack separator = new VMPack("", "", "");
      separator.put("vm.exe.path", "");
      separator.put("vm.name", separatorName);
      // When called from reloadVMPacks the generic list starts empty, since categorizeVMPack never
      // adds to it. For example, two AIX packs and one Linux pack give AIX, AIX, divider, Linux.
      if (genericUnixVMs.size() > 0) {
         needsSeparator = true;
      }

      int count = otherUnixVMs.size();
      if (count > 0 && needsSeparator) {
         genericUnixVMs.addElement(separator);
      }

      for(int i = 0; i < count; ++i) {
         needsSeparator = true;
         // Packs are copied, not moved, so each one also stays in its platform list.
         genericUnixVMs.addElement(otherUnixVMs.elementAt(i));
         ++addedCount;
      }

      totalAdded = totalAdded + addedCount;
      addedCount = 0;
      count = aixVMs.size();
      if (count > 0 && needsSeparator) {
         genericUnixVMs.addElement(separator);
      }

      for(int i = 0; i < count; ++i) {
         needsSeparator = true;
         genericUnixVMs.addElement(aixVMs.elementAt(i));
         ++addedCount;
      }

      totalAdded = totalAdded + addedCount;
      addedCount = 0;
      count = hpUxVMs.size();
      if (count > 0 && needsSeparator) {
         genericUnixVMs.addElement(separator);
      }

      for(int i = 0; i < count; ++i) {
         needsSeparator = true;
         genericUnixVMs.addElement(hpUxVMs.elementAt(i));
         ++addedCount;
      }

      totalAdded = totalAdded + addedCount;
      addedCount = 0;
      count = linuxVMs.size();
      if (count > 0 && needsSeparator) {
         genericUnixVMs.addElement(separator);
      }

      for(int i = 0; i < count; ++i) {
         needsSeparator = true;
         genericUnixVMs.addElement(linuxVMs.elementAt(i));
         ++addedCount;
      }

      totalAdded = totalAdded + addedCount;
      addedCount = 0;
      count = solarisVMs.size();
      if (count > 0 && needsSeparator) {
         genericUnixVMs.addElement(separator);
      }

      for(int i = 0; i < count; ++i) {
         boolean added = true;
         genericUnixVMs.addElement(solarisVMs.elementAt(i));
         ++addedCount;
      }

      totalAdded = totalAdded + addedCount;
      addedCount = 0;
   }

   static {
      // The folder comes from Preferences when the class is loaded, before any instance exists.
      installerVMsDirectory = Preferences.getInstance().getInstallerVMsDirectory();
   }
}
