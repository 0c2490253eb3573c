package unnamed;

/** Another name of DesignerFileChooser. */
public class ZeroGFileChooser extends DesignerFileChooser {

	public ZeroGFileChooser(String title, int dialogType) {
		super(title, dialogType);
	}
}
