package unnamed;

/** The dependencies panel under another name (see ZeroGDependenciesPanel). */
public class DependenciesEditor extends ZeroGDependenciesPanel {

	public void addListener(final DependenciesListener listener) {
		// Wraps the listener so that it is told this editor rather than the underlying panel.
		addListener(new ZeroGDependenciesListener() {
			public void dependenciesChanged(ZeroGDependenciesPanel panel) {
				listener.dependenciesChanged(DependenciesEditor.this);
			}
		});
	}
}
