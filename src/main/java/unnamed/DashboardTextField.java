package unnamed;

/** Another name of DesignerTextField. */
public class DashboardTextField extends DesignerTextField {

	public DashboardTextField() {
		// Adds nothing to DesignerTextField beyond its no-argument constructor.
		super();
	}
}
