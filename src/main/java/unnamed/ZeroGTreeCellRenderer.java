package unnamed;

/** Another name of TreeCellRendererBase. */
public class ZeroGTreeCellRenderer extends TreeCellRendererBase {

	/**
	 * The model goes unchanged to TreeCellRendererBase.
	 */
	public ZeroGTreeCellRenderer(TreeModelBase model) {
		super(model);
	}
}
