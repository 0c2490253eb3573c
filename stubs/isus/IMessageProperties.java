package isus;

/** Stand-in: the settings of an update message (see Agent). */
public interface IMessageProperties {

	/** The folder the update's files go to; <TARGETDIR> stands for the product's install folder. */
	String getLocalSyncDir();
}
