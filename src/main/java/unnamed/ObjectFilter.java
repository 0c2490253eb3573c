package unnamed;

/** The object filter under another name (see ActionFilter). */
public interface ObjectFilter extends ActionFilter {
}
