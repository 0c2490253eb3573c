package unnamed;

/** Another name of GridBagPanel. */
public class DashboardPanel extends GridBagPanel {

	public DashboardPanel() {
		// Adds nothing to GridBagPanel beyond its no-argument constructor.
		super();
	}
}
