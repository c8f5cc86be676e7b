/*
 * Creates a Universe from a data source, a key and an initial value. It inserts the row only if it
 * is new, reads back whatever the row now holds, and registers the Universe in the multiverse atom
 * under a fresh random client id. Its one connection is closed before returning.
 */
package valvaria.universe;

import clojure.lang.Atom;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.RestFn;
import clojure.lang.Util;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.UUID;
import javax.sql.DataSource;

import valvaria.universe.core.Universe;

public final class core$make extends RestFn {

public int getRequiredArity() {
	return 0;
}

protected Object doInvoke(Object args) {
	Object ds = RT.first(args), key = RT.second(args);
	try (Connection c = ((DataSource) ds).getConnection()) {
		// A second make on the same key finds the row already there, so it sees the first value
		// and not its own.
		core__init.insertVar.invoke(key, RT.third(args), c);
		// The random id tells this instance apart from others on the same key, so notify_universe
		// can skip the writer.
		String clientId = UUID.randomUUID().toString();
		Universe u = new Universe(ds, key, clientId, new Atom(core__init.selectForUpdateVar.invoke(key, c)));
		((Atom) core__init.multiverseVar.deref()).swap((IFn) RT.var("clojure.core", "assoc").getRawRoot(), clientId, u);
		return u;
	} catch (SQLException e) {
		throw Util.sneakyThrow(e);
	}
}

}
