package isus;

/** Stand-in: what a message tells its listeners while it downloads and installs its payload. */
public interface IUpdateEvents {

	boolean OnInstallStart();

	boolean OnInstallEnd(int result);

	boolean OnDownloadBegin();

	boolean OnDownloadProgress(int percent, int current, int total);

	boolean OnDownloadComplete();

	boolean OnDownloadError(String error);
}
