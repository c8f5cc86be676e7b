/*
 * Inserts k with the printed form of v as a new universe row and returns the update count: 1 when
 * the row was new, 0 when it already existed.
 */
package valvaria.universe;

import clojure.lang.AFunction;
import clojure.lang.RT;
import clojure.lang.Util;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;

public final class core$insert extends AFunction {

public Object invoke(Object k, Object v, Object conn) {
	// Because a conflict is ignored, an existing row keeps its stored value; make relies on this.
	try (PreparedStatement ps = ((Connection) conn).prepareStatement("INSERT INTO universe (key, value) VALUES (?, ?) ON CONFLICT DO NOTHING")) {
		ps.setString(1, (String) k);
		ps.setString(2, RT.printString(v));
		return ps.executeUpdate();
	} catch (SQLException e) {
		throw Util.sneakyThrow(e);
	}
}

}
