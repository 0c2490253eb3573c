package com.zerog.ia.designer.hosts;

import com.zerog.ia.designer.AbstractActionsContainer;
import com.zerog.ia.designer.util.DesignerClassProvider;
import com.zerog.ia.installer.util.AvailabilityType;
import com.zerog.util.IAResourceBundle;

import java.util.Vector;

import unnamed.ZeroGTreeTaskCustomizer;

public class HostContainer extends AbstractActionsContainer {
  public HostContainer(ZeroGTreeTaskCustomizer tc) {
    super(tc);
  }

  @Override
  public Vector getHostClasses() {
    // Hosts offered for adding come from the shared class provider.
    return DesignerClassProvider.getInstance().getHosts();
  }

  @Override
  public AvailabilityType getAvailabilityType() {
    // No availability type applies to hosts.
    return null;
  }

  @Override
  public void addNewHost() {
    super.showAddDialog(IAResourceBundle.getValue("Designer.Customizer.THost.addAHost"));
  }
}
