package unnamed;

/** Another name of ClassicMacFileSystemView. */
public class MacFileSystemView extends ClassicMacFileSystemView {
}
