package unnamed;

/**
 * Thrown when the evaluation state of this copy cannot be read: the installation is incomplete.
 */
public class EvaluationException extends Exception {

	public EvaluationException(String message) {
		// EvaluationManager's messages name the state file and the text of the cause.
		super(message);
	}
}
