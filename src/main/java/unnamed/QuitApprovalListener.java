package unnamed;

/** Asked before the designer quits; one that answers false keeps it running. */
public interface QuitApprovalListener {

	/**
	 * QuitApprover has the same method, so one body can serve both.
	 */
	boolean quitApprovalRequested();
}
