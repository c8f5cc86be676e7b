/*
 * Handles one decoded notification [writer key]. Every registered Universe on that key except the
 * writer rereads the row, replaces its state atom and fires its watches with the old and new
 * values.
 */
package valvaria.universe;

import clojure.lang.AFunction;
import clojure.lang.Atom;
import clojure.lang.RT;
import clojure.lang.Util;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Map;
import javax.sql.DataSource;

import valvaria.universe.core.Universe;

public final class core$notify_universe extends AFunction {

public Object invoke(Object notification) {
	Object writer = RT.first(notification), key = RT.second(notification);
	// Iterates the map held by the multiverse atom at this moment, so a Universe registered during
	// the loop is not visited.
	for (Object o : ((Map) ((Atom) core__init.multiverseVar.deref()).deref()).values()) {
		Universe u = (Universe) o;
		if (Util.equiv(u.key, key) && !Util.equiv(u.client_id, writer)) {
			try (Connection c = ((DataSource) u.data_source).getConnection()) {
				Object nw = core__init.selectForUpdateVar.invoke(key, c);
				// resetVals returns [old new], so nth 0 is the value held before the reload.
				core__init.notifyWatchersVar.invoke(u, ((Atom) u.state).resetVals(nw).nth(0), nw);
			} catch (SQLException e) {
				// An SQLException ends the loop, so the remaining universes are not reloaded, and
				// it propagates to the listener thread, which logs it.
				throw Util.sneakyThrow(e);
			}
		}
	}
	return null;
}

}
