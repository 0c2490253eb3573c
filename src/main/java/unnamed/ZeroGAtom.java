package unnamed;

/** An entry of a get-user-input panel, as its entry editor holds it. */
public interface ZeroGAtom extends ListItem {
}
