/*
 * Supplies the identifying header values that the shared .iap writer asks for, filled in for a
 * project built through Project Automation. The product version and build info come from
 * ProjAutoRuntimeFacade, the product code from the ScriptEnvironment given to the constructor, and
 * the build ID from JVM system properties. getEditionID, getScriptID and getBuildID each encode
 * their text as UTF-8. concatBytes then renders those bytes as a comma-separated list of signed
 * decimal values, and the last two methods put a fixed numeric prefix in front.
 */
package com.zerog.ia.auto.project.file;

import com.zerog.ia.auto.project.Project;
import com.zerog.ia.designer.build.ProjAutoRuntimeFacade;
import com.zerog.ia.installer.Installer;
import com.zerog.ia.installer.actions.Version;
import com.zerog.ia.project.file.base.IAPEssentialScriptInfo;
import com.zerog.ia.script.ScriptEnvironment;

/**
 * This class implements IAPEssentialScriptInfo in a way specific to Project
 * Automation. This implementation contains some configuration data of IA app
 * which Project Object model was generated for.
 *
 * @see com.zerog.ia.project.file.base.IAPEssentialScriptInfo
 */
public class ProjAutoEssentialScriptInfo implements IAPEssentialScriptInfo {

   /** Line separator - '\n' */
   private static final String LINE_SEP = "\n";

   /** Project Object */
   private Project project; 

   /** Script environment */
   private ScriptEnvironment scriptEnvironment = null;

   /**
    * Constructor
    * @param project project Object
    * @param scriptEnvironment script environment
    */
   public ProjAutoEssentialScriptInfo(Project project,
                                      ScriptEnvironment scriptEnvironment) {
      this.project = project;
      // scriptEnvironment may be null; getScriptID then falls back to its default product code.
      this.scriptEnvironment = scriptEnvironment;
   }

   /**
    * Returns the version of the running IA engine.
    *
    * @see com.zerog.ia.project.file.base.IAPEssentialScriptInfo#getProductVersion()
    */
   public Version getProductVersion() {
      // A new Version is built on each call, so callers never share one instance.
      Version v = new Version();
      v.setVersionFromString(ProjAutoRuntimeFacade.getIAVersion());
      return v;
   }

   /**
    * @see com.zerog.ia.project.file.base.IAPEssentialScriptInfo#getIAEditionComment()
    */
   public String getIAEditionComment() {
      return "Project Automation Generated";
   }

   /**
    * @see com.zerog.ia.project.file.base.IAPEssentialScriptInfo#getEditionID()
    */
   public String getEditionID() {
      // Joins the installer version, one space and the facade's build info. For example, version
      // "V" with build "B" gives "V B", which is encoded below as "86,32,66".
      String versionStr = Installer.getVersionString() + " " +
                          this.getBuildInfo();

      if ((versionStr == null) || (versionStr.trim().equals("")))
         versionStr = "UNKNOWN";

      byte[] versionIDBytes = null;

      try {
         // If encoding fails, the bytes stay null and concatBytes returns an empty string, so the
         // ID comes back empty and the call does not fail.
         versionIDBytes = versionStr.getBytes("UTF8");
      } catch (Exception e) {
         versionIDBytes = null;
         System.err.println("Please report the following to IA Engineering:");
         e.printStackTrace();
      }

      return concatBytes(versionIDBytes);
   }

   /**
    * @see com.zerog.ia.project.file.base.IAPEssentialScriptInfo#getScriptID()
    */
   public String getScriptID() {
      String productCode = null;


      // Without a script environment the product code stays null, and the fallback below applies.
      if (scriptEnvironment != null) {
         productCode = scriptEnvironment.getProductCode();
      }

      // A code that is null or only whitespace is replaced. A non-blank code is encoded exactly as
      // given, surrounding spaces included.
      if ((productCode == null) || (productCode.trim().equals("")))
         productCode = "UNLICENSED";

      byte[] scriptIDBytes = null;

      try {
         scriptIDBytes = productCode.getBytes("UTF8");
      } catch (Exception e) {
         scriptIDBytes = null;
         System.err.println("Please report the following to IA Engineering:");
         e.printStackTrace();
      }

      // The fixed prefix is joined straight to the byte list. If encoding failed, the result is
      // only the prefix with its trailing comma.
      return "12,42,11," + concatBytes(scriptIDBytes);
   }

   /**
    * @see com.zerog.ia.project.file.base.IAPEssentialScriptInfo#getBuildID()
    */
   public String getBuildID() {
      // Each property falls back to "Unknown" when unset. The layout is "os name, os version,
      // arch; Java version, vendor, vendor URL; language, region; file encoding".
      String buildID = System.getProperty("os.name", "Unknown");
      buildID += ", " + System.getProperty("os.version", "Unknown");
      buildID += ", " + System.getProperty("os.arch", "Unknown");
      buildID += "; Java " + System.getProperty("java.version", "Unknown");
      buildID += ", " + System.getProperty("java.vendor", "Unknown");
      buildID += ", " + System.getProperty("java.vendor.url", "Unknown");
      buildID += "; " + System.getProperty("user.language", "Unknown");
      buildID += ", " + System.getProperty("user.region", "Unknown");
      buildID += "; " + System.getProperty("file.encoding", "Unknown");

      byte[] buildIDBytes = null;

      try {
         buildIDBytes = buildID.getBytes("UTF8");
      } catch (Exception e) {
         buildIDBytes = null;
         System.err.println("Please report the following to IA Engineering:");
         e.printStackTrace();
      }

      // Non-ASCII characters become several negative values because Java bytes are signed; for
      // example, "é" encodes as "-61,-87".
      return "3,13,71," + concatBytes(buildIDBytes);
   }

   /**
    * @see com.zerog.ia.project.file.base.IAPEssentialScriptInfo#getAuthorizationID()
    */
   public String getAuthorizationID() {
      return "0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0";
   }

   /**
    * Joins the byte values with commas.
    * @param bytes bytes to join, may be null
    * @return comma separated byte values, empty if bytes is null
    */
   private String concatBytes(byte[] bytes) {
      // Values are written in array order with a comma only between them. So {65, 66} gives
      // "65,66", a one-byte array gives no comma, and a null or empty array gives "".
      StringBuffer sb = new StringBuffer();

      if (bytes != null)
         for (int i = 0; i < bytes.length; i++) {
            if (i != 0)
               sb.append(",");

            sb.append(bytes[i]);
         }

      return sb.toString();
   }


   /**
    * Delegates to the facade; getEditionID is its only caller here.
    */
   private String getBuildInfo()
   {
      return ProjAutoRuntimeFacade.getIABuildInfo();
   }
}
