/*
 * Adds hosts to the installer's visual children and removes them from its install-host list.
 */
package com.zerog.ia.designer.hosts;

import com.zerog.ia.installer.InstallPiece;
import com.zerog.ia.installer.Installer;

public class InstallHostController {
  private Installer installer;

  public InstallHostController(Installer installer) {
    this.installer = installer;
  }

  public void addChild(InstallPiece piece) {
    installer.addVisualChild(piece);
  }

  public void removeChild(InstallPiece piece) {
    installer.getInstallHosts().remove(piece);
  }
}
