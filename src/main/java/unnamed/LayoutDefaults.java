package unnamed;

/** GridBagDefaults under another name. */
public class LayoutDefaults extends GridBagDefaults {
}
