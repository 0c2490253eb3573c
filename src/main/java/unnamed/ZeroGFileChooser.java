/*
 * A DesignerFileChooser under other names: addFileFilter passes straight to addFilterExtensions,
 * and dispose passes straight to close.
 */
package unnamed;

/** Another name of DesignerFileChooser. */
public class ZeroGFileChooser extends DesignerFileChooser {

	public ZeroGFileChooser(String title, int dialogType) {
		super(title, dialogType);
	}

	public ZeroGFileChooser(String dir) {
		super(dir);
	}

	public void addFileFilter(String[] extensions, String description) { addFilterExtensions(extensions, description); }
	public void dispose() { close(); }
}
