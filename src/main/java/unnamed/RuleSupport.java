package unnamed;

import com.zerog.ia.installer.InstallPiece;
import com.zerog.ia.installer.hosts.InstallHost;

/**
 * Whether a rule of a class may be put on a piece: rules belong to the pieces of a project (install
 * sets, features, components, actions), not to the hosts of the install tree.
 */
public class RuleSupport {

	public static boolean isCompatible(Class ruleClass, InstallPiece piece) {
		// The rule class is not looked at: any rule fits a non-null piece that is not a host and
		// not read-only.
		return piece != null && !(piece instanceof InstallHost) && !piece.isReadOnly();
	}
}
