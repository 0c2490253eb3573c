/*
 * Configures the subinstaller variant of the designer panel that its base class builds. It
 * supplies the visual name, the ".iam.zip" extension, a merge-module filter for the file chooser
 * and install-time support, and it tightens file acceptance.
 */
package com.zerog.ia.designer.customizers;

import com.zerog.ia.installer.actions.Subinstaller;
import com.zerog.util.IAResourceBundle;

import java.io.File;

import unnamed.ZeroGAlertDialog;
import unnamed.ZeroGFileChooser;

public class ASubinstaller extends ASubinstallerBase
{
  public ASubinstaller()
  {
    super(IAResourceBundle.getValue("Designer.Action.Subinstaller.visualName"));
  }

  public ASubinstaller(String visualName)
  {
    super(visualName);
  }

  public String getFileExtension()
  {
    return ".iam.zip";
  }

  public void configureChooser(ZeroGFileChooser chooser)
  {
    chooser.addMergeModuleFilter();
  }

  public boolean supportsInstallTime()
  {
    return true;
  }

  public String getPackageName()
  {
    return IAResourceBundle.getValue("Designer.Customizer.ASubinstaller.packageName");
  }

  public boolean isAcceptableFile(String directory, String fileName)
  {
    if (!super.isAcceptableFile(directory, fileName))
      return false;
    File file = new File(directory, fileName);
    // This check runs only after the base extension check has passed. A file reported as an old
    // version is refused after the alert is shown, so the base chooser handler never stores its
    // path.
    if (Subinstaller.isOldVersion(file)) {
      ZeroGAlertDialog dialog = new ZeroGAlertDialog(null, IAResourceBundle.getValue("Designer.Customizer.ASubinstaller.packageName"), IAResourceBundle.getValue("Designer.Customizer.ASubinstaller.cantLoad"), IAResourceBundle.getValue("Designer.Build.BuildInstaller.mergeModuleOldVersion"));
      dialog.setVisible(true);
      return false;
    }
    return true;
  }
}
