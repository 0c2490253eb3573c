package unnamed;

import java.awt.Component;
import java.awt.event.ActionEvent;

/**
 * Runs the owning listener's work on a separate thread and then
 * passes the action event on to the outer object.
 */
public class ZeroGActionThread extends Thread{
	
	private final ActionEvent event;
	private final ZeroGThreadedAction$1 owner;

	public ZeroGActionThread(ZeroGThreadedAction$1 owner, ActionEvent event) {
		super();
		this.owner = owner;
		this.event = event;
	}

	public void run() {
		// The false flag is set before execute and true after it, so the event is passed on only
		// once the work has finished on this thread.
		ZeroGThreadedAction$1.a(this.owner, false);
		// Runs the owner's work with the frame that holds the owner's component as parent.
		ZeroGThreadedAction$1.c(this.owner).execute(ZeroGGuiUtil.getFrame((Component) ZeroGThreadedAction$1.a(this.owner)), ZeroGThreadedAction$1.b(this.owner));
		ZeroGThreadedAction$1.a(this.owner, true);
		ZeroGThreadedAction.a(ZeroGThreadedAction$1.c(this.owner), this.event);
	}

}
