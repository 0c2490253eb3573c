package unnamed;

/** Marks a customizer panel of a kind of file action (a name the panels declare themselves by). */
public interface FileActionCustomizer {
}
