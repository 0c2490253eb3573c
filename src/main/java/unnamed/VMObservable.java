package unnamed;

/** Tells the screens that list VM packs that the packs were loaded again. */
public class VMObservable extends java.util.Observable {

	public void setChangedState(boolean changed) {
		if (changed) {
			setChanged();
		} else {
			clearChanged();
		}
	}
}
