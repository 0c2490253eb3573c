/*
 * Downloads an update and applies it to the installed designer. runUpdate sets the Agent's proxy
 * from preferences and fetches its messages. For the first message with media type 10 it opens a
 * progress UI and synchronizes files into a timestamped temp folder under the user's updates
 * folder. A background thread then copies that tree into the message's local sync folder,
 * registers the newly created files in the uninstaller registry, cleans up and reports a status.
 * The syncFinished, failed, warned and cancelled flags are shared between the UI, the listener and
 * the worker threads under this object's monitor. launchUpdaterProcess runs this class's main in a
 * separate JVM.
 */
package com.zerog.ia.designer.update;

import com.zerog.ia.installer.util.IAStatement;
import com.zerog.ia.installer.util.Preferences;
import com.zerog.registry.UUID;
import com.zerog.util.IAResourceBundle;

import isus.Agent;
import isus.IMessage;
import isus.IMessageProperties;
import isus.IMessages;

import java.beans.Beans;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.Enumeration;
import java.util.LinkedList;
import java.util.List;
import java.util.Vector;

import unnamed.ZeroGDesignerContext;
import unnamed.ZeroGFeatures;
import unnamed.ZeroGVersion;
import unnamed.ZeroGLocale;
import unnamed.ZeroGSystem;
import unnamed.ZeroGRegistryWriter;
import unnamed.ZeroGRegistryReader;
import unnamed.ZeroGStringUtil;
import unnamed.ZeroGFile;
import unnamed.ZeroGInstallRegistry;
import unnamed.ZeroGRegistryComponent;
import unnamed.ZeroGFileDeleter;
import unnamed.ZeroGRegistryEntry;
import unnamed.ZeroGEnvironment;
import unnamed.ZeroGProcessTask;

public class UpdateDriver {
   /**
    * Static, so every UpdateDriver in the JVM shares the agent most recently created by runUpdate.
    */
   private static Agent agent;
   private IMessage message;
   private ZeroGFile tempDir;
   private UpdateProgressUI progressUI;
   /**
    * Polled by FileSyncThread to stop waiting; within this class it is only changed through
    * setSyncFinished.
    */
   private boolean syncFinished = false;
   private boolean failed = false;
   private boolean warned = false;
   private boolean cancelled = false;
   private ZeroGFile syncDir;

   /**
    * These accessors are synchronized so that a flag written on one thread is seen by the polling
    * loops on the others.
    */
   public synchronized boolean getSyncFinished(){
      return this.syncFinished;
   }
   public synchronized void setSyncFinished(boolean value){
      syncFinished = value;
   }

   public synchronized void markFailed(){
      failed = true;
   }

   public synchronized boolean hasFailed(){
      return failed;
   }

   public synchronized void markWarning(){
      warned = true;
   }

   public synchronized boolean hasWarning(){
      return warned;
   }

   /**
    * Starts the synchronization into tempDir, then polls every 20 ms until the sync finishes, is
    * cancelled or fails; interrupts are swallowed, so only those flags end the wait.
    */
   private class FileSyncThread implements Runnable {
      public void run() {
         message.FileSynchronization(tempDir.getAbsolutePath(), true);
         while (!getSyncFinished() && !isCancelled() && !hasFailed()){
             try{
                 Thread.sleep(20);
             } catch (InterruptedException e){
             }
         }
      }
   }


   /**
    * Any exception raised while setting up, including during createTempDir or the agent calls,
    * ends up in the catch below and marks the run as failed.
    */
   public void runUpdate(final boolean waitForClose){
      try {
         tempDir = createTempDir();

         agent = new Agent();
         Preferences prefs = Preferences.getInstance();
         boolean proxyEnabled = prefs.getBoolean("designer.update.proxy.enabled",false);
         String proxyServer = prefs.getString("designer.update.proxy.address", "");
         String proxyPort = prefs.getString("designer.update.proxy.port","");
         // All three proxy properties are written in both branches, so turning the proxy off also
         // clears any server and port left over from an earlier run.
         if (proxyEnabled) {
             agent.setProperty("{4292e4e1-1ef7-11b2-ac31-a45f1c32a258}", "UseProxy", "1");
             agent.setProperty("{4292e4e1-1ef7-11b2-ac31-a45f1c32a258}", "ProxyServer", proxyServer);
             agent.setProperty("{4292e4e1-1ef7-11b2-ac31-a45f1c32a258}", "ProxyPort", proxyPort);
         } else {
             agent.setProperty("{4292e4e1-1ef7-11b2-ac31-a45f1c32a258}", "UseProxy", "0");
             agent.setProperty("{4292e4e1-1ef7-11b2-ac31-a45f1c32a258}", "ProxyServer", "");
             agent.setProperty("{4292e4e1-1ef7-11b2-ac31-a45f1c32a258}", "ProxyPort", "");
         }
         agent.setMsgCategoryFilter(new String[]{});
         IMessages messages = agent.GetMessages("{4292e4e1-1ef7-11b2-ac31-a45f1c32a258}");
         boolean foundMessage = false;

         // The loop ends at the first message whose media type is 10 and ignores the rest; if none
         // matches, no progress UI is created and nothing is installed.
         for (int i=0; i<messages.getlength() && !foundMessage; i++)
         {
            message = messages.item(i);

            if (message.getMediaType()==10) {
               foundMessage = true;
               progressUI=new UpdateProgressUI(message.getTitle(), UpdateDriver.this);
               UpdateListener listener=new UpdateListener(UpdateDriver.this, progressUI); //UpdateListener updates Progressbar
               message.addUpdateListener(listener);
               String instLocalSyncDir = ((IMessageProperties)message).getLocalSyncDir();
               // The message's local sync folder may contain the <TARGETDIR> placeholder; it is
               // resolved against the install folder before being used as the copy destination.
               syncDir = new ZeroGFile(resolveTargetPath(instLocalSyncDir));
               // The worker joins the sync thread and disables cancel while installing, so a
               // cancel cannot arrive in the middle of copying; cleanup runs whether or not the
               // install happened.
               new Thread() {
                     public void run() {
                        Thread syncThread = new Thread(new FileSyncThread());
                        syncThread.start();
                        try{
                            syncThread.join();
                        }catch (InterruptedException e){
                        }
                        getProgressUI(UpdateDriver.this).setCancelEnabled(false);

                        if (isCancelled()) {
                           // CancelDownload is asynchronous and non-blocking, so give it
                           // a little time to take effect.

                           try {
                              Thread.sleep(2000);
                           } catch (InterruptedException ex) {
                           }
                        }

                        if (!hasFailed() && !isCancelled()){
                            performInstall(getProgressUI(UpdateDriver.this));
                        }
                        cleanup();
                        getProgressUI(UpdateDriver.this).setCancelEnabled(true);

                        // The status is chosen by priority: cancelled beats warning, and warning
                        // beats failed, so a run that both warned and failed reports the warning.
                        if (isCancelled()){
                            showDriverStatus(UpdateDriver.this, "updateCanceled");
                        }
                        else if (hasWarning()){
                            showDriverStatus(UpdateDriver.this, "updateWithWarning");
                        }
                        else if (hasFailed()){
                            showDriverStatus(UpdateDriver.this, "error");
                        }
                        else{
                            showDriverStatus(UpdateDriver.this, "updateComplete");
                        }
                        getProgressUI(UpdateDriver.this).markFinished();
                        getProgressUI(UpdateDriver.this).setProgressValue(100);

                        if ( !waitForClose ) {
                            //The real update thread has called cleanup. Now close
                            //the vm and delete the update dir.
                            closeAndExit();
                        }
                     }
                  }.start();

                  progressUI.show();
            }
         }
      } catch (Exception ex) {
          // If the failure happens before progressUI exists, the message only goes to standard
          // output.
          String errorMessage = IAResourceBundle.getValue("Designer.Update.UpdateProgressDialog.error") + ZeroGSystem.lineSeparator +
                        ex.getMessage() + ZeroGSystem.lineSeparator;

          if (progressUI != null){
              progressUI.appendLog(errorMessage);
              progressUI.setStatusText(IAResourceBundle.getValue("Designer.Update.UpdateProgressDialog.error"));
          }
          markFailed();
          System.out.println(errorMessage);
      }
   }

   /**
    * Deletes the entire updates folder, not just this run's temp folder, and then ends the JVM
    * with status 0.
    */
   public void closeAndExit(){
      progressUI.setVisible(false);
      progressUI.dispose();
      deleteUpdateFiles();
      System.exit(0);
   }

   /**
    * The status key is appended to a fixed resource prefix; for example "error" looks up
    * Designer.Update.UpdateProgressDialog.error.
    */
   private void showStatus(String status){
       String statustext = IAResourceBundle.getValue("Designer.Update.UpdateProgressDialog." + status);
       progressUI.setStatusText(statustext);
       progressUI.appendLog(statustext+ZeroGSystem.lineSeparator);
       System.out.println(statustext);
   }

   /**
    * Logs only while the dialog is visible, but always deletes tempDir.
    */
   public void cleanup(){
      if (progressUI != null && progressUI.isVisible()){
          progressUI.appendLog(IAResourceBundle.getValue("Designer.Update.UpdateProgressDialog.cleanup") + ZeroGSystem.lineSeparator);
      }
      ZeroGFile.deleteRecursively(tempDir);
   }

   /**
    * Example: "<TARGETDIR>/lib" becomes the install folder's path followed by "/lib", which is
    * then made canonical, or absolute if canonicalizing fails; null is returned unchanged.
    */
   private String resolveTargetPath(String localSync) {
        if (localSync != null ) {
            localSync = ZeroGStringUtil.replace(localSync,
                                                       "<TARGETDIR>",
                                                       ZeroGFile.pathOf(ZeroGSystem.getInstallDir()));
            try {
                localSync = new File(localSync).getCanonicalPath();
            }
            catch (IOException ex) {
                localSync = new File(localSync).getAbsolutePath();
            }

        }
        return localSync;
   }

   /**
    * Progress is set to 50 before copying and reaches 80 through copyFiles; each hasFailed check
    * stops the install before the next stage. Any Throwable is logged and marks the run as failed.
    */
   public void performInstall(UpdateProgressUI progressUI){
        try{
           Vector updatedFiles = new Vector();
           progressUI.setProgressValue(50);
           showStatus("installStart");

           if (hasFailed())
              return;


           copyFiles(tempDir, syncDir, updatedFiles, progressUI);
           progressUI.setProgressValue(80);
           showStatus("installEnd");

           if (hasFailed())
              return;

          // Registration runs only when copyFiles recorded at least one file that did not exist
          // before.
          if (updatedFiles.size() > 0){
              showStatus("updateRegistry");
              registerUpdatedFiles(updatedFiles, progressUI);
          }

        }catch (Throwable e){
            String errorMessage = IAResourceBundle.getValue("Designer.Update.UpdateProgressDialog.error") + ZeroGSystem.lineSeparator +
                          e.getMessage() + " (" + e.getClass().getName() + ")" + ZeroGSystem.lineSeparator;

            progressUI.appendLog(errorMessage);
            markFailed();
            System.out.println(errorMessage);
        }
    }

  public static void main(String[] args) {
      initDesignTime();
      // With no command-line arguments waitForClose is true, so the process stays open after the
      // update; any argument makes it close and exit when done.
      new UpdateDriver().runUpdate(args.length == 0);
  }

  /**
   * collectFiles puts each folder ahead of its contents, and the whole list is handed to
   * ZeroGFileDeleter in one call.
   */
  private static void deleteUpdateFiles(){
     List l = new LinkedList();
     UpdateDriver.collectFiles(l, getUpdatesDir());
     String[] files = new String[l.size()];
     l.toArray(files);
     ZeroGFileDeleter.delete(files, false);
  }

  /**
   * A missing root, or a root that is not a folder, adds nothing; otherwise the folder's path is
   * added before its entries, recursing into subfolders.
   */
  private static void collectFiles(List l, ZeroGFile f){
     if (!f.exists() || !f.isFolder()) {
        return;
     }

     l.add(f.getAbsolutePath());

     ZeroGFile[] files = f.listEntries();

     for (int i=0; i<files.length; i++) {
        if (files[i].isDirectory()) {
           collectFiles(l, files[i]);
        } else {
           l.add(files[i].getAbsolutePath());
        }
     }
  }

  /**
   * noRecurse gives the child an empty argument list, so its main runs with waitForClose true.
   * Errors are only printed.
   */
  public static void executeCriticalUpdateNewProcess() {
        try {
            final boolean waitForClose = false;
            final boolean noRecurse = true;
            final boolean noClassPath = false;
            final boolean debuggable = false;
            launchUpdaterProcess(waitForClose, noRecurse, noClassPath, debuggable);
        }
        catch (Exception ex) {
            System.err.println("Error checking for update: " + ex);
            ex.printStackTrace(System.err);
        }
    }

    /**
     * Copies IAClasses.zip from the working folder into a new timestamped folder under updates and
     * launches UpdateDriver with it on the class path. noRecurse leaves out the "AnyArg" argument
     * that would make the child exit after updating, and noClassPath leaves out the copied
     * archive.
     */
    public static ZeroGProcessTask launchUpdaterProcess(boolean waitForClose,
                                                    boolean noRecurse,
                                                    boolean noClassPath,
                                                    boolean debuggable) throws IOException {
        
        final ZeroGFile src = new ZeroGFile("IAClasses.zip");
        final ZeroGFile updateDir = createTempDir();
        final ZeroGFile dest = new ZeroGFile(updateDir, "IAClasses.zip");
        // A failed copy aborts the launch with an IOException.
        if (updateDir.mkdirs() && !ZeroGFile.copyFile(src, dest))
            throw new IOException("Unable to copy jar file to: " + dest);
        // The Class object is looked up once and cached in the static driverClass.
        final String className = (driverClass == null ? (driverClass = classForName("com.zerog.ia.designer.update.UpdateDriver"))
                                                      : driverClass).getName();
        return new JavaExec(className, noRecurse ? new String[]{} : new String[]{"AnyArg"}, noClassPath ? null : dest).execute(waitForClose, debuggable);
    }


   /**
    * The flag is set before the request so that the polling loops stop; message must already have
    * been chosen by runUpdate, since it is dereferenced here.
    */
   public synchronized void cancelDownload(){
      cancelled = true;
      message.CancelDownload();
   }

   public void setButtonsEnabled(boolean enabled){
      progressUI.setCancelEnabled(enabled);
   }

   public synchronized boolean isCancelled(){
      return cancelled;
   }


   public static Class driverClass;

   /**
    * Puts the JVM into design-time mode and initializes the environment, resource bundles, locale
    * and designer context; main does this before runUpdate, which relies on resource lookups.
    */
   private static void initDesignTime() {
        Beans.setDesignTime(true);
        ZeroGEnvironment.initialize();
        IAResourceBundle.initializeDesignTimeBundles();
        ZeroGLocale.setLocale(IAResourceBundle.getDesignerLocale());
        ZeroGDesignerContext.getInstance().initialize();
   }


   /**
    * The folder is named after the current time in milliseconds and is not created here; an
    * existing folder with the same name is deleted first.
    */
   private static ZeroGFile createTempDir() throws IOException {
      final ZeroGFile updateDir = getUpdatesDir();
      final ZeroGFile tmpDir = new ZeroGFile(updateDir, Long.toString(System.currentTimeMillis()));
      if (tmpDir.exists()) {
         ZeroGFile.deleteRecursively(tmpDir);
      }

      return tmpDir;
   }

   public static ZeroGFile getUpdatesDir() {
      final ZeroGFile updateDir = new ZeroGFile(ZeroGSystem.getUserDir(), "updates");
      return updateDir;
   }

   /**
    * The component id depends on feature 20; the first component whose version starts with the
    * running version string is returned, or null if none matches.
    */
   private ZeroGRegistryComponent findMatchingComponent(ZeroGInstallRegistry installerReg) {
      final UUID iaCompID = UUID.fromString(ZeroGFeatures.isEnabled(20)? "1f139383-1ed8-11b2-bf3e-f87e86adb9e4" :
                                                  "1f1210ad-1ed8-11b2-bf19-f87e86adb9e4");
      Enumeration e = installerReg.getComponents(iaCompID);
      while (e.hasMoreElements()) {
         ZeroGRegistryComponent comp = (ZeroGRegistryComponent) e.nextElement();
         if (comp.getVersion().startsWith(ZeroGVersion.getVersionString())) {
             return comp;
         }
      }

      return null;
   }

   /**
    * Each path becomes an installed entry of type "file", named after its last path element and
    * added under comp; the result is false only when updatedFiles is empty.
    */
   private boolean registerFiles(ZeroGInstallRegistry installerReg, ZeroGRegistryComponent comp, Vector updatedFiles, UpdateProgressUI progressUI) {
      boolean atLeastOneRegistered = false;
      Enumeration enumeration = updatedFiles.elements();
      while (enumeration.hasMoreElements()) {
          String path = (String)enumeration.nextElement();
          progressUI.appendLog(IAResourceBundle.getValue("Designer.Update.UpdateProgressDialog.registering") + " " + path + ZeroGSystem.lineSeparator);
          atLeastOneRegistered = true;
          ZeroGRegistryEntry registryEntry = installerReg.createEntry();
          registryEntry.setInstalled(true);
          registryEntry.setType("file");
          registryEntry.setInstallationPath(path);
          registryEntry.setName(ZeroGFile.nameOf(new File(path)));
          installerReg.addEntry(registryEntry, comp, false);
      }
      return atLeastOneRegistered;
   }

   /**
    * A write failure is logged and marks the run as failed rather than being thrown.
    */
   private void saveRegistry(ZeroGInstallRegistry installerReg, UpdateProgressUI progressUI) {
      try {
         ZeroGRegistryWriter.getInstance().write(installerReg, false);
      } catch (IOException e) {
          String errorMessage = IAResourceBundle.getValue("Designer.Update.UpdateProgressDialog.error") + ZeroGSystem.lineSeparator +
                        e.getMessage() + ZeroGSystem.lineSeparator;
          progressUI.appendLog(errorMessage);
          markFailed();
          System.out.println(errorMessage);
      }
   }

   /**
    * On Mac OS X the registry lives inside the uninstaller application bundle, so the path goes
    * one level deeper.
    */
   public ZeroGFile getUninstallerDir() {
      ZeroGFile uninstallerDir = new ZeroGFile(syncDir, "UninstallerData");
      if (ZeroGSystem.isMacOSX || ZeroGSystem.isMacOSXServer) {
          uninstallerDir = new ZeroGFile(uninstallerDir, "Uninstall.app/Contents/Resources/Java");
      }
      return uninstallerDir;
   }

   /**
    * A missing uninstaller folder or no matching component only counts as a warning; an error
    * while reading or registering marks the run as failed.
    */
   public void registerUpdatedFiles(Vector updatedFiles, UpdateProgressUI progressUI){
      ZeroGFile uninstallerDirectory = getUninstallerDir();
      if(uninstallerDirectory != null && uninstallerDirectory.exists()) {
         ZeroGRegistryReader regGen = new ZeroGRegistryReader();
         try {
            ZeroGInstallRegistry installerReg = regGen.read(uninstallerDirectory.getAbsolutePath());
            ZeroGRegistryComponent matchingComp = findMatchingComponent(installerReg);
            if (matchingComp == null || !registerFiles(installerReg, matchingComp, updatedFiles, progressUI)) {
                String err = IAResourceBundle.getValue("Designer.Update.UpdateProgressDialog.noIAComp");
                progressUI.appendLog(err);
                markWarning();
                System.out.println(err);
             } else {
                saveRegistry(installerReg, progressUI);
             }

         } catch (Exception e) {
             progressUI.appendLog(IAResourceBundle.getValue("Designer.Update.UpdateProgressDialog.error") + ZeroGSystem.lineSeparator +
                            e.getMessage() + ZeroGSystem.lineSeparator);
             markFailed();
             System.out.println(IAResourceBundle.getValue("Designer.Update.UpdateProgressDialog.error") + ZeroGSystem.lineSeparator + e.getMessage() + ZeroGSystem.lineSeparator);
         }
      } else {
          IAStatement iastatement = new IAStatement(IAResourceBundle.getValue("Designer.Update.UpdateProgressDialog.registryNoExist"));
          iastatement.replaceToken("#FILEPATH#", uninstallerDirectory != null?uninstallerDirectory.getAbsolutePath():"");
          progressUI.appendLog(iastatement.toString()+ZeroGSystem.lineSeparator);
          markWarning();
          System.out.println(iastatement.toString());
      }
  }

  /**
   * Walks the source recursively and mirrors it under target, creating folders as needed; the
   * absolute path of each newly created file is added to updatedFiles.
   */
  public void copyFiles(ZeroGFile source, ZeroGFile target, Vector updatedFiles, UpdateProgressUI progressUI)
    throws IOException, FileNotFoundException{
        ZeroGFile[] paths = source.listEntries();
        int increasePerRound = 1;
        if ( paths.length > 0 ) {
            // Divide the progress still to be made up to 80 evenly
            // among the items.
            int range = 80 - progressUI.getProgressValue();
            // Example: with progress at 50 and 4 entries, range is 30 and each entry adds 7, the
            // fraction being dropped; a subfolder recalculates its share from the current value.
            increasePerRound = (int)((double)range / (double)paths.length);
        }

        if (!target.exists())
            target.mkdirs();

        for (int i=0; i<paths.length; i++) {
            if (hasFailed()) {
                return;
            }

            if (paths[i].isFolder()) {
                copyFiles(paths[i], new ZeroGFile(target, paths[i].getName()), updatedFiles, progressUI);
            } else {
                ZeroGFile targetF = new ZeroGFile(target, paths[i].getName());
                // Only files that did not exist before the copy are recorded, so overwritten files
                // are not registered a second time.
                boolean shouldRegister = !targetF.exists();

                progressUI.appendLog(IAResourceBundle.getValue("Designer.Update.UpdateProgressDialog.copying") + " " + targetF.getAbsolutePath() + ZeroGSystem.lineSeparator);
                if (!ZeroGFile.copyFile(paths[i], targetF)) {
                    IAStatement iastatement = new IAStatement(IAResourceBundle.getValue("Designer.Update.UpdateProgressDialog.errorCopy"));
                    iastatement.replaceToken("#FILENAME#", targetF.getAbsolutePath());
                    progressUI.appendLog(iastatement.toString()+ZeroGSystem.lineSeparator);
                    markFailed();
                    System.out.println(iastatement.toString());
                } else {
                    if (shouldRegister) {
                        updatedFiles.addElement(targetF.getAbsolutePath());
                    }
                }
            }

            progressUI.setProgressValue(progressUI.getProgressValue() + increasePerRound);
        }
    }

   /**
    * Static accessors that let the anonymous worker thread in runUpdate reach the driver's UI and
    * status reporting.
    */
   public static UpdateProgressUI getProgressUI(UpdateDriver driver) {
      return driver.progressUI;
   }

   public static void showDriverStatus(UpdateDriver driver, String status) {
      driver.showStatus(status);
   }

   /**
    * Rethrows a missing class as a NoClassDefFoundError that keeps the original exception as its
    * cause.
    */
   public static Class classForName(String name) {
      try {
         return Class.forName(name);
      } catch (ClassNotFoundException e) {
         throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(e);
      }
   }
}
