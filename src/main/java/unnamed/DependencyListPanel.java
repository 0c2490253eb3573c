package unnamed;

/** The dependencies panel under another name (see ZeroGDependenciesPanel). */
public class DependencyListPanel extends ZeroGDependenciesPanel {

	public void addDependencyListener(final DependencyListener listener) {
		// Wraps the listener so that it is told this panel, not the base panel type.
		addListener(new ZeroGDependenciesListener() {
			public void dependenciesChanged(ZeroGDependenciesPanel panel) {
				listener.dependenciesChanged(DependencyListPanel.this);
			}
		});
	}
}
