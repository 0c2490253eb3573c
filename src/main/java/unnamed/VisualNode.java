package unnamed;

/** A node of the designer's trees: a piece of the project as the trees show it. */
public interface VisualNode {
}
