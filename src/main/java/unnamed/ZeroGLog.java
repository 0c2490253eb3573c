package unnamed;

/** The designer log under its other name. */
public class ZeroGLog extends DesignerLog {
}
