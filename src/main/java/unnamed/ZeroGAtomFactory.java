package unnamed;

/** Makes the new entries of a get-user-input panel's entry editor. */
public interface ZeroGAtomFactory {

	/**
	 * Called for each new entry; each call should give a fresh atom.
	 */
	ZeroGAtom createAtom();
}
