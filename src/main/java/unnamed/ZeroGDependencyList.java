package unnamed;

/** The dependency editor under another name (see ZeroGDependenciesPanel). */
public class ZeroGDependencyList extends ZeroGDependenciesPanel {

	public void addDependencyListener(final ZeroGDependencyListener listener) {
		addListener(new ZeroGDependenciesListener() {
			public void dependenciesChanged(ZeroGDependenciesPanel source) {
				// Reports this list rather than the panel argument, so the listener gets a
				// ZeroGDependencyList.
				listener.dependenciesChanged(ZeroGDependencyList.this);
			}
		});
	}
}
