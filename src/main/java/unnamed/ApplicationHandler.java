package unnamed;

import java.io.File;

/** A window that the platform's application events (open, save, quit) go to. */
public interface ApplicationHandler
{
	void onInitialized();

	void onFileOpened(File file);

	void onFileSaved(File file);

	/** A quit asked for by the platform; the quit approvers may refuse it. */
	void tryQuit();

	void addQuitApprover(QuitApprover quitApprover);

	void removeQuitApprover(QuitApprover quitApprover);
}
