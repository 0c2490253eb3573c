package unnamed;

import javax.swing.Icon;

/** Another name of DesignerLabel. */
public class ZeroGdw extends DesignerLabel {

	public ZeroGdw(String text) {
		super(text);
	}

	public ZeroGdw(Icon icon) {
		super(icon);
	}
}
