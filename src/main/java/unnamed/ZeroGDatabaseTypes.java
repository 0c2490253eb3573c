/*
 * Holds a fixed table of database kinds, eight named servers followed by the generic kind, and
 * looks a kind up by the type a host stores or the label the designer shows.
 */
package unnamed;

import com.zerog.util.IAResourceBundle;

/** The kinds of database server a DB host can be. */
public class ZeroGDatabaseTypes {

	/**
	 * The generic kind must stay last, because forServerType falls back to the final entry. Each
	 * instance builds its own array and reads the generic label from the resource bundle.
	 */
	private final ZeroGDatabaseType[] types = {
		new ZeroGDatabaseType("mysql", "MySQL", "3306", "com.mysql.jdbc.Driver"),
		new ZeroGDatabaseType("oracle", "Oracle", "1521", "oracle.jdbc.driver.OracleDriver"),
		new ZeroGDatabaseType("mssql", "MS SQL Server", "1433", "com.microsoft.sqlserver.jdbc.SQLServerDriver"),
		new ZeroGDatabaseType("db2", "DB2", "50000", "com.ibm.db2.jcc.DB2Driver"),
		new ZeroGDatabaseType("interbase", "Interbase", "3050", "interbase.interclient.Driver"),
		new ZeroGDatabaseType("firebird", "Firebird", "3050", "org.firebirdsql.jdbc.FBDriver"),
		new ZeroGDatabaseType("postgresql", "PostgreSQL", "5432", "org.postgresql.Driver"),
		new ZeroGDatabaseType("sybase", "Sybase ASE", "5000", "com.sybase.jdbc3.jdbc.SybDriver"),
		new ZeroGGenericDatabaseType(IAResourceBundle.getValue("Designer.Dashboard.DBHost.generic")),
	};

	public ZeroGDatabaseType[] getTypes() {
		return types;
	}

	/** The kind with this type or this label; an unknown one is the generic kind. */
	public ZeroGDatabaseType forServerType(String serverType) {
		// Matching is exact and case-sensitive against type or label: "Oracle" and "oracle" both
		// find the Oracle kind, while "ORACLE" matches none of the eight named kinds and so gets
		// the generic one.
		for (int i = 0; i < types.length; i++) {
			if (types[i].getType().equals(serverType) || types[i].getLabel().equals(serverType)) {
				return types[i];
			}
		}
		return types[types.length - 1];
	}
}
