package unnamed;

/** A piece that stands directly in a host of the install task's tree (a magic-folder node). */
public interface RootHostPiece {
}
