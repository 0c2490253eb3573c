package unnamed;

import java.io.IOException;

/**
 * A web-installer page tag could not be finished.
 */
public class FilterException extends IOException {
}
