package unnamed;

/** A grid bag panel (GridBagPanel) under another name: the class path group of the Java tab. */
public class ClasspathPanel extends GridBagPanel {
}
