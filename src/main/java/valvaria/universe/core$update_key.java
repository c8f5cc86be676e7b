/*
 * Applies f to the stored value plus any extra args inside a database transaction that locks the
 * row, writes the result and commits. Only after the commit does it reset the local state atom and
 * fire the watches. It returns the new value.
 */
package valvaria.universe;

import clojure.lang.Atom;
import clojure.lang.IFn;
import clojure.lang.ISeq;
import clojure.lang.RT;
import clojure.lang.RestFn;
import clojure.lang.Util;

import java.sql.Connection;
import java.sql.SQLException;
import javax.sql.DataSource;

import valvaria.universe.core.Universe;

public final class core$update_key extends RestFn {

public int getRequiredArity() {
	return 3;
}

protected Object doInvoke(Object self, Object state, Object f, Object args) {
	Universe u = (Universe) self;
	Object old, nw;
	try (Connection tx = ((DataSource) u.data_source).getConnection()) {
		// With autocommit off, the FOR UPDATE lock holds until commit, so concurrent updates of
		// one key run one after another; the test that expects 100 from four futures of 25
		// increments each depends on this.
		tx.setAutoCommit(false);
		try {
			old = core__init.selectForUpdateVar.invoke(u.key, tx);
			nw = ((IFn) f).applyTo(RT.cons(old, (ISeq) args));
			core__init.insertOrUpdateVar.invoke(u.client_id, u.key, nw, tx);
			tx.commit();
		} catch (Throwable t) {
			tx.rollback();
			throw t;
		}
	} catch (SQLException e) {
		throw Util.sneakyThrow(e);
	}
	((Atom) state).reset(nw);
	core__init.notifyWatchersVar.invoke(u, old, nw);
	return nw;
}

}
