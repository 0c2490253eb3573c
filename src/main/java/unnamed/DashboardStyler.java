package unnamed;

/** The panel styling under another name (see PanelStyler). */
public class DashboardStyler extends PanelStyler {
}
