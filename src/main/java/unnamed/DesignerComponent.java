package unnamed;

/** Marks a component of the designer's own widget set. */
public interface DesignerComponent {
}
