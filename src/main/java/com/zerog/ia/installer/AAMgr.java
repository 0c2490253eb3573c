package com.zerog.ia.installer;

import com.zerog.ia.api.priv.ZGInstallPanelProxy;
import com.zerog.ia.installer.actions.CreateDialog;
import com.zerog.ia.installer.actions.GetUserInput;
import com.zerog.ia.installer.actions.InstallConsoleAction;
import com.zerog.ia.installer.actions.InstallPanelAction;
import com.zerog.ia.installer.installpanels.GetUserInputPanel;
import com.zerog.ia.installer.util.VariableFacade;
import com.zerog.util.IAResourceBundle;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

import javax.swing.SwingUtilities;

import unnamed.InstallerModeController;

/**
 * The action manager: runs the steps AAMgrBase lines up. In graphical mode it shows each panel
 * action's panel in the installer window and goes on when the user presses Next; in console and
 * silent modes it runs the steps one after the other (panels belong to the graphical mode). The
 * steps begin with startActions; while a run is going (e.g. from the maintenance panel),
 * startActions only lines the steps up again for Next to go through.
 */
public class AAMgr extends AAMgrBase {

	/**
	 * One manager per VM. Its constructor wires the navigation buttons once.
	 */
	private static final AAMgr instance = new AAMgr();

	private final AAFrame frame = new AAFrame();
	private Installer installer;
	private ZGInstallPanelProxy current;
	private boolean running;
	private boolean done;

	private AAMgr() {
		frame.getNavigationPanel().getNextButton().addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				next();
			}
		});
		frame.getNavigationPanel().getCancelButton().addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// The cancel flag is set before finish, so the run's end sees it.
				IAStatusLog.getInstance().setInstallWasCancelled(true);
				finish();
			}
		});
	}

	public static AAMgr getInstance() {
		return instance;
	}

	public void setInstaller(Installer installer) {
		this.installer = installer;
	}

	public void setPreActions(Vector actions) {
		// A null list becomes an empty one, so the steps never meet null.
		preActions = actions == null ? new Vector() : actions;
	}

	public void setPostActions(Vector actions) {
		postActions = actions == null ? new Vector() : actions;
	}

	public void setInstallHosts(Vector hosts) {
		installHosts = hosts == null ? new Vector() : hosts;
	}

	public Vector getInstallHosts() {
		return installHosts;
	}

	public AAFrame getAAFrame() {
		return frame;
	}

	public void setExitButtonEnabled(boolean enabled) {
		frame.getNavigationPanel().getCancelButton().setEnabled(enabled);
	}

	/** Lines the steps up; if no run is going yet, starts it. */
	public void startActions() {
		// prepare runs on every call, but only the first starts the loop. Later calls leave Next
		// to go through the steps lined up again.
		prepare();
		if (!running) {
			running = true;
			if (InstallerModeController.isGraphicalMode()) {
				// In graphical mode, the window and the first steps run on the event thread.
				// Console and silent modes run them on the calling thread.
				SwingUtilities.invokeLater(new Runnable() {
					public void run() {
						frame.show(windowTitle());
						advance();
					}
				});
			} else {
				advance();
			}
		}
	}

	/** Starts a run with this panel first (the maintenance panel); its choice lines up the steps. */
	public void startWithPanel(final ZGInstallPanelProxy panel) {
		running = true;
		// Outside graphical mode, this only marks a run as going. Nothing is shown and no step
		// runs.
		if (InstallerModeController.isGraphicalMode()) {
			SwingUtilities.invokeLater(new Runnable() {
				public void run() {
					frame.show(windowTitle());
					show(panel);
				}
			});
		}
	}

	/** Goes on from the current panel, if it lets the user proceed. */
	public void next() {
		if (current != null) {
			// A panel that refuses keeps the user on it. panelExiting runs only when leaving is
			// allowed.
			if (!current.canProceed()) {
				return;
			}
			current.panelExiting();
			current = null;
		}
		advance();
	}

	/** Runs the steps up to the next panel to show, or to the end. */
	public void advance() {
		// nextStep already points past the step taken. done stops the loop once the run has
		// finished, e.g. after Cancel.
		while (nextStep < steps.size() && !done) {
			Object step = steps.elementAt(nextStep++);
			// A piece whose install rules fail is skipped without a log entry.
			if (step instanceof InstallPiece && !((InstallPiece) step).evalInstallRules(null)) {
				continue;
			}
			// INSTALL, UNINSTALL and POST are marker entries in the step list, compared by
			// identity.
			if (step == INSTALL) {
				LifeCycleManager.installFiles(installer);
			} else if (step == UNINSTALL) {
				LifeCycleManager.uninstallFiles(installer, unnamed.ZeroGMaintenanceState.getMode());
			} else if (step == POST) {
				IAStatusLog.getInstance().setPostInstallWasStarted(true);
			} else if (step instanceof InstallPanelAction) {
				if (InstallerModeController.isGraphicalMode()) {
					ZGInstallPanelProxy panel = panelFor((InstallPanelAction) step);
					if (panel != null) {
						show(panel);
						// The loop returns with the remaining steps waiting. Next resumes it from
						// nextStep.
						return;
					}
					// A panel action with no panel here is logged and skipped. Outside graphical
					// mode, panel actions are skipped without a log entry.
					notPerformed((Action) step);
				}
			} else if (step instanceof InstallConsoleAction) {
				// Console actions are skipped silently in graphical mode and logged as not
				// performed otherwise.
				if (!InstallerModeController.isGraphicalMode()) {
					notPerformed((Action) step);
				}
			} else if (step instanceof Action) {
				notPerformed((Action) step);
			}
		}
		finish();
	}

	private void show(ZGInstallPanelProxy panel) {
		current = panel;
		panel.initialize();
		panel.refreshButtons(null);
		frame.showPanel(panel.getTitleProxy(), panel.getContentPanel());
		if (panel instanceof GetUserInputPanel) {
			// One warning is logged for each control the panel could not show.
			Vector notShown = ((GetUserInputPanel) panel).getControlsNotShown();
			for (int i = 0; i < notShown.size(); i++) {
				IAStatus status = new IAStatus(panel.getAction(), "", "");
				status.addError(IAStatus.WARNING, IAResourceBundle.getValue("Installer.AAMgr.controlNotShown") + " " + notShown.elementAt(i), null);
				IAStatusLog.getInstance().addStatus(status);
			}
		}
	}

	/** The title a get-user-input panel shows: its action's title, its variables resolved. */
	public static String getPanelTitle(CreateDialog action) {
		return VariableFacade.getInstance().substitute(action.getTitle());
	}

	/** The title a licence or important-note panel shows. */
	public static String getDisplayName(com.zerog.ia.installer.actions.LicenseAgrAction action) {
		return VariableFacade.getInstance().substitute(action.getTitle());
	}

	/** The title a scrolling-message panel shows. */
	public static String getPreviewText(com.zerog.ia.installer.actions.DisplayScrollingMessage action) {
		return VariableFacade.getInstance().substitute(action.getTitle());
	}

	/** The panel of a panel action, or null for an action this installer has no panel for. */
	public ZGInstallPanelProxy panelFor(InstallPanelAction action) {
		if (action instanceof GetUserInput || action instanceof CreateDialog) {
			// A new panel on each call. panelFor is reached from advance only in graphical mode,
			// where the window exists.
			return new GetUserInputPanel(action, frame.getFrame());
		}
		return null;
	}

	/** Logs an action whose install-time behaviour this installer does not have. */
	private static void notPerformed(Action action) {
		IAStatus status = new IAStatus(action, "", "");
		status.addError(IAStatus.WARNING, IAResourceBundle.getValue("Installer.AAMgr.notPerformed"), null);
		IAStatusLog.getInstance().addStatus(status);
	}

	private synchronized void finish() {
		// finish runs once, though Cancel and the end of the steps can both reach it.
		if (done) {
			return;
		}
		done = true;
		LifeCycleManager.finish(installer);
		frame.dispose();
		// Wakes every thread in waitUntilDone.
		notifyAll();
	}

	public synchronized void waitUntilDone() throws InterruptedException {
		// The loop checks done again after every wake-up, spurious ones included.
		while (!done) {
			wait();
		}
	}

	private String windowTitle() {
		// With no installer set, the window title is empty.
		String title = installer == null ? "" : installer.getInstallerInfoData().getInstallerTitle();
		return VariableFacade.getInstance().substitute(title);
	}
}
