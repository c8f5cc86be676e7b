/*
 * Upserts the printed value of key through the caller's connection, then sends a pg_notify on the
 * universe channel with the printed vector [clientId key] as its payload.
 */
package valvaria.universe;

import clojure.lang.AFunction;
import clojure.lang.RT;
import clojure.lang.Util;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;

public final class core$insert_or_update extends AFunction {

public Object invoke(Object clientId, Object key, Object value, Object tx) {
	Connection c = (Connection) tx;
	try (PreparedStatement store = c.prepareStatement("INSERT INTO universe (key, value) VALUES (?, ?) ON CONFLICT (key) DO UPDATE SET value = EXCLUDED.value");
			PreparedStatement notify = c.prepareStatement("SELECT pg_notify('universe', ?)")) {
		store.setString(1, (String) key);
		store.setString(2, RT.printString(value));
		store.executeUpdate();
		// The listener reads this payload back as EDN and uses clientId to skip the universe that
		// made the change.
		notify.setString(1, RT.printString(RT.vector(clientId, key)));
		// In PostgreSQL a notification sent inside a transaction is delivered only on commit, so a
		// rolled-back write notifies no one.
		return notify.execute();
	} catch (SQLException e) {
		throw Util.sneakyThrow(e);
	}
}

}
