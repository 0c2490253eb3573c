package unnamed;

/** Marks a designer component that takes its look from its parent unless set. */
public interface ParentStyled {
}
