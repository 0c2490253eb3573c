package unnamed;

/** ClassDisplayNames under another name. */
public class ZeroGRuleNames extends ClassDisplayNames {
}
