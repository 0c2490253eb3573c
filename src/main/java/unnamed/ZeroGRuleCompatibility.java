package unnamed;

/** Another name of RuleSupport. */
public class ZeroGRuleCompatibility extends RuleSupport {
}
