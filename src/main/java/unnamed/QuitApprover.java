package unnamed;

/** Asked before the application quits; false keeps it running. */
public interface QuitApprover
{
	/**
	 * QuitApprovalListener has the same method, so one body can serve both.
	 */
	boolean quitApprovalRequested();
}
