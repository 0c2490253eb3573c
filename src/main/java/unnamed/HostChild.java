package unnamed;

/** Another name of RootHostPiece. */
public interface HostChild extends RootHostPiece {
}
