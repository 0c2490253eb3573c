package unnamed;

import javax.swing.Icon;

/** Another name of DesignerLabel. */
public class UILabel extends DesignerLabel {

	public UILabel() {
		super();
	}

	public UILabel(String text) {
		super(text);
	}

	public UILabel(Icon icon) {
		super(icon);
	}
}
