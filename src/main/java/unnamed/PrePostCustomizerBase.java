package unnamed;

import com.zerog.ia.designer.DesignerHost;
import com.zerog.ia.designer.gui.zgbutton.ZGTaskButton;

/** Another name of BaseCustomizer (the pre- and post- action tasks). */
public abstract class PrePostCustomizerBase extends BaseCustomizer {

	/**
	 * Passes the button and host straight to BaseCustomizer and adds nothing.
	 */
	public PrePostCustomizerBase(ZGTaskButton button, DesignerHost host) {
		super(button, host);
	}
}
