package unnamed;

import com.zerog.ia.designer.DesignerHost;
import com.zerog.ia.designer.gui.zgbutton.ZGTaskButton;

/** Another name of BaseCustomizer (the tree-task screen, ZeroGTreeTaskCustomizer). */
public abstract class TreeTableTaskCustomizer extends BaseCustomizer {

	public TreeTableTaskCustomizer(ZGTaskButton button, DesignerHost host) {
		super(button, host);
	}
}
