package unnamed;

/** Another name of WindowUtil. */
public class ComponentUtil extends WindowUtil {
}
