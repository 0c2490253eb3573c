package unnamed;

import com.zerog.ia.designer.update.UpdateFacade;

/**
 * Holds the update facade of this designer, so that the designer's windows reach the same one.
 */
public class FacadeRegistry {

	private static UpdateFacade updateFacade;

	/**
	 * A later call replaces the earlier facade. getUpdateFacade returns null until one is
	 * registered.
	 */
	public static void register(UpdateFacade facade) {
		updateFacade = facade;
	}

	public static UpdateFacade getUpdateFacade() {
		return updateFacade;
	}
}
