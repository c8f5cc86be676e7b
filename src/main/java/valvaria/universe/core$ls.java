/*
 * Returns a vector of every key in the universe table in the database's sort order. The vector is
 * built in a transient and frozen at the end.
 */
package valvaria.universe;

import clojure.lang.AFunction;
import clojure.lang.ITransientCollection;
import clojure.lang.PersistentVector;
import clojure.lang.Util;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

public final class core$ls extends AFunction {

public Object invoke(Object conn) {
	try (Statement s = ((Connection) conn).createStatement()) {
		// Closing the Statement in try-with-resources also closes this ResultSet.
		ResultSet rs = s.executeQuery("SELECT key FROM universe ORDER BY key");
		ITransientCollection keys = PersistentVector.EMPTY.asTransient();
		while (rs.next()) {
			keys = keys.conj(rs.getString(1));
		}
		// An empty table gives an empty vector, not nil.
		return keys.persistent();
	} catch (SQLException e) {
		throw Util.sneakyThrow(e);
	}
}

}
