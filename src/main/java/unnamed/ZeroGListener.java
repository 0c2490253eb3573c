package unnamed;

import java.util.EventListener;

/**
 * A listener a designer panel may keep; the panels that declare one (the external resource bundle
 * settings) keep none and call nothing on it.
 */
public interface ZeroGListener extends EventListener {
}
