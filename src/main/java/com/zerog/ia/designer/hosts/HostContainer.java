/*
 * Shows the customizer for the host selected in the host tree and passes newly added hosts on to
 * registered item listeners. setSelectedPiece swaps the one centered component, and addPiece
 * broadcasts a SELECTED ItemEvent. The Add button reaches the base class's add dialog through
 * showAddOptions and addNewHost.
 */
package com.zerog.ia.designer.hosts;

import com.zerog.ia.designer.AbstractActionsContainer;
import com.zerog.ia.designer.customizers.ActionDashboard;
import com.zerog.ia.designer.util.DesignerClassProvider;
import com.zerog.ia.installer.InstallPiece;
import com.zerog.ia.installer.util.AvailabilityType;
import com.zerog.util.IAResourceBundle;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.ItemSelectable;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.beans.Customizer;
import java.util.Vector;

import unnamed.ZeroGTreeTaskCustomizer;

public class HostContainer extends AbstractActionsContainer implements ItemSelectable {
  private Vector itemListeners = new Vector();
  private Object selectedPiece;

  public HostContainer(ZeroGTreeTaskCustomizer tc) {
    super(tc);
    setLayout(new BorderLayout());
  }

  public void showAddOptions() {
    addNewHost();
  }

  /** The host made from the Add dialog's choice goes to the item listeners, which put it into the project. */
  public void addPiece(InstallPiece piece) {
    // The new piece travels as the event's item, so listeners read it with getItem.
    ItemEvent event = new ItemEvent(this, ItemEvent.ITEM_STATE_CHANGED, piece, ItemEvent.SELECTED);
    // Listeners are called from a copy, so one can add or remove listeners during dispatch without
    // upsetting the loop.
    Vector listeners = (Vector) itemListeners.clone();
    for (int i = 0; i < listeners.size(); i++) {
      ((ItemListener) listeners.elementAt(i)).itemStateChanged(event);
    }
  }

  public void addItemListener(ItemListener listener) {
    itemListeners.addElement(listener);
  }

  public void removeItemListener(ItemListener listener) {
    itemListeners.removeElement(listener);
  }

  public Object[] getSelectedObjects() {
    // With nothing selected this returns null rather than an empty array.
    return selectedPiece == null ? null : new Object[] { selectedPiece };
  }

  /** Shows the customizer of the selected host (the one its bean info names), or nothing. */
  public void setSelectedPiece(Object piece) {
    selectedPiece = piece;
    // The previous customizer is removed first, so at most one is shown. A null piece leaves the
    // container empty.
    removeAll();
    if (piece != null) {
      Customizer customizer = DesignerClassProvider.getInstance().getCustomizer(this, piece.getClass());
      if (customizer instanceof ActionDashboard) {
        ((ActionDashboard) customizer).setContainer(this);
      }
      customizer.setObject(piece);
      add((Component) customizer, BorderLayout.CENTER);
    }
    // Revalidate and repaint are needed after the child component is swapped for the new layout to
    // appear.
    revalidate();
    repaint();
  }

  @Override
  public Vector getHostClasses() {
    return DesignerClassProvider.getInstance().getHosts();
  }

  @Override
  public AvailabilityType getAvailabilityType() {
    return null;
  }

  @Override
  public void addNewHost() {
    super.showAddDialog(IAResourceBundle.getValue("Designer.Customizer.THost.addAHost"));
  }
}
