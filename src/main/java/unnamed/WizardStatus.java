package unnamed;

/**
 * A result the wizard shows after its build step (IAWizard.displayStatus): a BuildStatus.
 */
public interface WizardStatus {

	/** 1 when the build succeeded. */
	int getStatus();
}
