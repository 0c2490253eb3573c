/*
 * Builds the paths of installer resources spread over disk folders, laid out as
 * root/DiskN/InstData/ResourceN.zip, with later parts named ResourceN-partM.zip. joinDiskResources
 * reads the sea_loc file through seaLocFile and readSeaLocFile to find the launcher. It then finds
 * the media root that holds the launcher and concatenates every resource part, disk by disk, into
 * one temporary zip by way of createDiskMedia, resourceFile and diskFile. The remaining helpers
 * load properties files and write messages only in verbose debug mode.
 */
package unnamed;

import com.zerog.ia.installer.LifeCycleManager;
import com.zerog.ia.installer.util.VariableManager;
import com.zerog.resources.Media;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.OutputStream;
import java.io.PrintStream;
import java.util.Properties;

public class MediaSpanUtil {

  public static ResourceMedia createDiskMedia(String extractionRoot, long diskId, long resourceId) {
    File resourceFile = resourceFile(extractionRoot, diskId, resourceId);
    // The ResourceMedia keeps the file name and its parent folder apart, along with both ids.
    return new ResourceMedia(new Media("Disk" + String.valueOf(diskId), 681574400L), resourceFile.getName(), resourceFile.getParent(), diskId, resourceId);
  }

  public static File resourceFile(String extractionRoot, long diskId, long resourceId) {
    String partNumber;
    // Part 1 has no suffix: disk 2 with resource 1 gives Resource2.zip, and resource 3 gives
    // Resource2-part3.zip, both under Disk2/InstData.
    if (resourceId > 1) {
      partNumber = "-part" + new Long(resourceId).toString();
    } else {
      partNumber = "";
    }
    String resourceFileName = "Resource" + diskId + partNumber + ".zip";
    return diskFile(extractionRoot, diskId, resourceFileName);
  }

  public static File diskFile(String rootFileName, long diskId, String pathName) {
    // With an empty pathName, java.io.File drops the trailing separator, which joinDiskResources
    // relies on before it adds its own.
    return new File(rootFileName, diskInstDataPath(diskId) + pathName);
  }

  public static String diskInstDataPath(long diskId) {
    return "Disk" + diskId + File.separator + "InstData" + File.separator;
  }

  /**
   * The files of an installer started from CD-ROM media: the resource parts of its disks, from
   * Disk1 on, joined into a temporary file. Null when the launcher that the sea_loc file beside
   * installerData names does not lie on Disk1/InstData of a media folder, or no disk holds a part.
   */
  public static File joinDiskResources(File installerData) throws IOException {
    if (seaLocFile(installerData.getAbsolutePath()) == null) {
      return null;
    }
    File launcher = readSeaLocFile(installerData);
    // Walks up from the launcher's folder to the first ancestor whose Disk1/InstData holds the
    // launcher. For example, a launcher at /m/Disk1/InstData/setup fails for /m/Disk1/InstData and
    // /m/Disk1, and matches at /m.
    for (File root = launcher == null ? null : launcher.getParentFile(); root != null; root = root.getParentFile()) {
      if (launcher.getPath().startsWith(diskFile(root.getPath(), 1, "").getPath() + File.separator)) {
        File joined = File.createTempFile("Resource", ".zip");
        boolean found = false;
        OutputStream out = new FileOutputStream(joined);
        try {
          // the launchers may fill the first disk, so the parts can begin on the second
          for (long diskId = 1; found || diskId <= 2; diskId++) {
            boolean onDisk = false;
            // Parts are read from number 1 upward and stop at the first missing number, so any
            // part after a gap is never read.
            for (long resourceId = 1; ; resourceId++) {
              File part = createDiskMedia(root.getPath(), diskId, resourceId).getFile();
              if (!part.isFile()) {
                break;
              }
              ZeroGStreams.copy(new FileInputStream(part), out, true, false);
              onDisk = true;
            }
            if (found && !onDisk) {
              break;
            }
            found |= onDisk;
          }
        } finally {
          out.close();
        }
        // The empty temporary file is deleted, so a null result leaves nothing behind.
        if (!found) {
          joined.delete();
          return null;
        }
        return joined;
      }
    }
    return null;
  }

  public static Properties loadProperties(File propertyFile) {
    FileInputStream in = null;
    try {
      in = new FileInputStream(propertyFile);
      Properties ret = new Properties();
      ret.load(in);
      return ret;
    } catch (IOException e) {
      ErrorReporter.report("Unable to load the properties file at: " + propertyFile.getAbsolutePath());
      return null;
    } finally {
      try {
        if (in != null) {
          in.close();
        }
      } catch (IOException e) {
        if (DebugLog.isEnabled()) {
          e.printStackTrace();
          DebugLog.log("ZGMediaSpanUtil: IOException when closing stream: " + propertyFile.getAbsolutePath());
        }
      }
    }
  }

  public static File currentDirectory() {
    return FileUtil.toFile(".");
  }

  public static File seaLocFile(String path) {
    // A sea_loc in the parent folder wins over one in the folder itself. Null means neither
    // exists.
    File seaLocFile = new File(path + "/../sea_loc");
    if (seaLocFile.exists()) {
      return seaLocFile;
    }

    seaLocFile = new File(path + "/sea_loc");
    if (seaLocFile.exists()) {
      return seaLocFile;
    }

    return null;
  }

  public static File readSeaLocFile(File superInstaller) {
    try {
      File f_sea_loc = seaLocFile(superInstaller.getAbsolutePath());

      // IF THE SEA LOC FILE IS NULL, then check to see if we are run as a subinstaller. If NOT, then force it
      // to warn the user that the subinstaller resource locations may not resolve
      if (f_sea_loc == null) {

        // Only a warning is printed; the fallback path below is used either way.
        if (!LifeCycleManager.isSubInstaller()) {
          System.err.println("SEA LOC WAS NOT FOUND, BUT THIS IS NOT A SUBINSTALLER. Resource location will probably fail");
        }
        String superInstallerDir = VariableManager.getInstance().
            substitute("$ZG_SUPER_INSTALLER_RESOURCE_DIR$");
        File sid = new File(superInstallerDir);
        File spfid = new File(sid.getParent());
        // The fallback looks for sea_loc two levels above the super-installer resource folder that
        // the variable names.
        f_sea_loc = new File(spfid.getParent(), "sea_loc");
      }

      BufferedReader reader = new BufferedReader(new FileReader(f_sea_loc));
      // Only the first line is read, and a relative path in it is resolved against the working
      // directory.
      String seaFileStr = reader.readLine();
      reader.close();
      return new File(new File(seaFileStr).getAbsolutePath());
    } catch (IOException ioe) {
      ioe.printStackTrace();
      System.err.println("readSEALocFile: ** WHAT DO WE DO NOW!!");
      ErrorReporter.report("Should never reach here - could not find and read SEA-loc file: " +
			      superInstaller.getAbsolutePath());
      return null;
    }
  }

  public static void logError(PrintStream out, String PREFIX, String message, Exception ex) {
    // The stack trace always goes to System.err, not to out, and both it and the message appear
    // only in verbose mode.
    if (DebugLog.isVerbose()) {
      ex.printStackTrace();
    }
    logMessage(out, PREFIX, message);
  }


  public static void logMessage(PrintStream out, String PREFIX, String message) {
    if (DebugLog.isVerbose()) {
      out.println(PREFIX + "- " + message);
    }
  }

}
