/*
 * Deletes the row for key through the given connection and returns how many rows were deleted, 0
 * when the key is absent.
 */
package valvaria.universe;

import clojure.lang.AFunction;
import clojure.lang.Util;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;

public final class core$rm extends AFunction {

public Object invoke(Object conn, Object key) {
	try (PreparedStatement ps = ((Connection) conn).prepareStatement("DELETE FROM universe WHERE key = ?")) {
		ps.setString(1, (String) key);
		return ps.executeUpdate();
	} catch (SQLException e) {
		throw Util.sneakyThrow(e);
	}
}

}
