package unnamed;

import com.zerog.ia.designer.AbstractActionsContainer;
import com.zerog.ia.designer.customizers.ActionDashboard;
import com.zerog.ia.designer.util.DesignerClassProvider;
import com.zerog.ia.installer.InstallPiece;
import com.zerog.ia.installer.Installer;
import com.zerog.ia.installer.hosts.InstallHost;
import com.zerog.util.IAResourceBundle;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.ItemSelectable;
import java.awt.Window;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.beans.Customizer;
import java.lang.reflect.Method;
import java.util.Vector;

import javax.swing.SwingUtilities;

/**
 * The Properties tab of an action task: the customizer of the selected piece (the one its BeanInfo
 * names), and the Add Action dialog, which offers the actions the task and the selected piece's
 * host can take. A piece chosen there goes to the item listeners, which put it into the tree.
 */
public class PropertiesContainer extends AbstractActionsContainer implements ItemSelectable {

	/**
	 * addPiece fires to a copy of this Vector, so a listener may add or remove listeners while it
	 * is told.
	 */
	private final Vector itemListeners = new Vector();
	private Object selectedPiece;
	private Customizer customizer;
	private InstallHost installHost;

	public PropertiesContainer(Component owner) {
		super(owner);
		setLayout(new BorderLayout());
		setOpaque(false);
	}

	public void setInstaller(Installer installer) {
		this.installer = installer;
	}

	/** The project of the task that shows this tab (when none was given yet). */
	private void ownersProject() {
		// The project is filled in only when none is set, so one given by setInstaller is never
		// replaced.
		if (installer == null && owner instanceof com.zerog.ia.designer.TaskCustomizer) {
			installer = ((com.zerog.ia.designer.TaskCustomizer) owner).getInstaller();
		}
	}

	/** The host whose actions the Add Action dialog offers; an open dialog is made anew for another host. */
	public void setInstallHost(InstallHost host) {
		// Hosts are compared by identity, so a different host object always counts as a change.
		boolean changed = host != installHost;
		installHost = host;
		// Only a showing dialog is rebuilt, so it offers the new host's actions. A closed one is
		// left alone.
		if (changed && getAddDialog() != null && getAddDialog().isShowing()) {
			getAddDialog().dispose();
			addAction();
		}
	}

	public InstallHost getInstallHost() {
		return installHost;
	}

	/** Shows the customizer of the piece, or nothing for null. */
	public void setSelectedPiece(Object piece) {
		selectedPiece = piece;
		// The old customizer is removed first, also when the new piece is null.
		removeAll();
		customizer = null;
		if (piece != null) {
			// getCustomizer must give a Customizer that is also a Component; setObject and add
			// below rely on both.
			customizer = DesignerClassProvider.getInstance().getCustomizer(this, piece.getClass());
			// The dashboard gets this container before setObject, so it can reach the container
			// while showing the piece.
			if (customizer instanceof ActionDashboard) {
				((ActionDashboard) customizer).setContainer(this);
			}
			customizer.setObject(piece);
			add((Component) customizer, BorderLayout.CENTER);
		}
		// Components were removed and added, so the layout is redone and the area repainted.
		revalidate();
		repaint();
	}

	public void setPiece(Object piece) {
		setSelectedPiece(piece);
	}

	public Object getSelectedPiece() {
		return selectedPiece;
	}

	/** Shows the selected piece's settings again (they may have changed elsewhere). */
	public void updateDashboard() {
		if (customizer != null && selectedPiece != null) {
			customizer.setObject(selectedPiece);
		}
	}

	public void refreshActions() {
		updateDashboard();
	}

	public void reloadActions() {
		updateDashboard();
	}

	/** Opens the Add Action dialog over the actions the host (when the piece is one) can take. */
	public void showActionsFor(Object piece) {
		// The host is set before the dialog opens, so the dialog offers that host's actions.
		if (piece instanceof InstallHost) {
			setInstallHost((InstallHost) piece);
		}
		addAction();
	}

	public void addAction() {
		ownersProject();
		showAddDialog(IAResourceBundle.getValue("Designer.Customizer.TAbstractPrePostActionCust.addAction"));
	}

	/** The selected piece was taken out of the tree: its customizer goes. */
	public void removeAction() {
		setSelectedPiece(null);
	}

	public void clear() {
		setSelectedPiece(null);
	}

	public void refresh() {
		updateDashboard();
	}

	public Window getParentWindow() {
		return SwingUtilities.getWindowAncestor(this);
	}

	/** The piece made from the Add dialog's choice goes to the item listeners; the project is changed. */
	public void addPiece(InstallPiece piece) {
		ownersProject();
		// An installer the piece already has is kept.
		if (installer != null && piece.getInstaller() == null) {
			piece.setInstaller(installer);
		}
		ItemEvent event = new ItemEvent(this, ItemEvent.ITEM_STATE_CHANGED, piece, ItemEvent.SELECTED);
		// The listeners put the piece into the tree. The project is flagged changed only after
		// they have done so.
		Vector listeners = (Vector) itemListeners.clone();
		for (int i = 0; i < listeners.size(); i++) {
			((ItemListener) listeners.elementAt(i)).itemStateChanged(event);
		}
		if (installer != null) {
			installer.setDirtyFlags();
		}
	}

	public void addItemListener(ItemListener listener) {
		itemListeners.addElement(listener);
	}

	public void removeItemListener(ItemListener listener) {
		itemListeners.removeElement(listener);
	}

	public Object[] getSelectedObjects() {
		// Following ItemSelectable, this is null rather than an empty array when nothing is
		// selected.
		return selectedPiece == null ? null : new Object[] { selectedPiece };
	}

	/**
	 * The action classes the dialog offers: those the host takes and, on a task with an
	 * availability method (canBePreAction, ...), those whose static method answers true.
	 */
	public Vector getHostClasses() {
		Vector all = DesignerClassProvider.getInstance().getActions();
		Vector offered = new Vector();
		String availability = getAvailabilityMethodName();
		// A null action list from the provider offers nothing.
		for (int i = 0; all != null && i < all.size(); i++) {
			Class c = (Class) all.elementAt(i);
			// With no host set, the host check is skipped.
			if (installHost != null && !installHost.canHostClass(c)) {
				continue;
			}
			if (availability != null && !isAvailable(c, availability)) {
				continue;
			}
			offered.addElement(c);
		}
		return offered;
	}

	/** The availability method the owning task names (getAvailabilityMethodName), if any. */
	private String getAvailabilityMethodName() {
		try {
			// The method is found by reflection on the owner; any failure, a missing method
			// included, means no availability filter.
			Method m = owner.getClass().getMethod("getAvailabilityMethodName", new Class[0]);
			return (String) m.invoke(owner, new Object[0]);
		} catch (Exception e) {
			return null;
		}
	}

	private static boolean isAvailable(Class c, String methodName) {
		try {
			Method m = c.getMethod(methodName, new Class[0]);
			// This must be a static method with no arguments, since it is invoked with a null
			// target. An instance method, a missing one, a non-Boolean result or any exception
			// counts as not available.
			return Boolean.TRUE.equals(m.invoke(null, new Object[0]));
		} catch (Exception e) {
			return false;
		}
	}
}
