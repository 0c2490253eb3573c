package unnamed;

/** The state the build's distribution settings tab keeps between its refreshes (none yet). */
public class DistributionState {
}
