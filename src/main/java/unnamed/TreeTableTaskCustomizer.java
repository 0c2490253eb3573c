package unnamed;

import com.zerog.ia.designer.DesignerHost;
import com.zerog.ia.designer.gui.zgbutton.ZGTaskButton;

/** Another name of ZeroGTreeTaskCustomizer. */
public abstract class TreeTableTaskCustomizer extends ZeroGTreeTaskCustomizer {

	public TreeTableTaskCustomizer(ZGTaskButton button, DesignerHost host) {
		super(button, host);
	}
}
