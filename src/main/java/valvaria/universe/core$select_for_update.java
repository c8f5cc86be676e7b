/*
 * Reads the stored value for k and parses it as EDN, returning nil when no row exists. FOR UPDATE
 * locks the row until the caller's transaction ends.
 */
package valvaria.universe;

import clojure.lang.AFunction;
import clojure.lang.Util;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

public final class core$select_for_update extends AFunction {

public Object invoke(Object k, Object tx) {
	// With autocommit on, the lock lasts only for this statement; update_key turns autocommit off
	// so the lock holds through its write.
	try (PreparedStatement ps = ((Connection) tx).prepareStatement("SELECT value FROM universe WHERE key = ? FOR UPDATE")) {
		ps.setString(1, (String) k);
		ResultSet rs = ps.executeQuery();
		// A missing row and a stored nil both come back as nil.
		return rs.next() ? core__init.thawFromStreamVar.invoke(rs.getCharacterStream(1)) : null;
	} catch (SQLException e) {
		throw Util.sneakyThrow(e);
	}
}

}
