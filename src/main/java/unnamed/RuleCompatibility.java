package unnamed;

/** Another name of RuleSupport. */
public class RuleCompatibility extends RuleSupport {
}
