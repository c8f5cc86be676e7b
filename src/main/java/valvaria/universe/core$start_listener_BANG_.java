/*
 * Opens a dedicated connection, subscribes it to the universe channel and starts a daemon thread
 * that waits for notifications, reads each payload as EDN and passes it to notify_universe. It
 * returns the thread. Errors inside the loop are logged and the wait resumes, except a connection
 * failure, which ends the thread.
 */
package valvaria.universe;

import clojure.lang.AFunction;
import clojure.lang.EdnReader;
import clojure.lang.PersistentArrayMap;
import clojure.lang.Util;

import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.logging.Level;
import java.util.logging.Logger;
import javax.sql.DataSource;

import org.postgresql.PGConnection;
import org.postgresql.PGNotification;
import org.postgresql.util.PSQLState;

public final class core$start_listener_BANG_ extends AFunction {

public Object invoke(Object dataSource) {
	try {
		// On success this connection is not closed here; it stays in use by the listener thread.
		Connection c = ((DataSource) dataSource).getConnection();
		try (Statement s = c.createStatement()) {
			s.execute("LISTEN universe");
		} catch (SQLException e) {
			// If LISTEN fails, the connection is closed before rethrowing, because no thread will
			// take it over.
			c.close();
			throw e;
		}
		Thread listener = new Thread(() -> {
			while (true) {
				try {
					// A timeout of 0 makes getNotifications block until at least one notification
					// arrives.
					for (PGNotification n : c.unwrap(PGConnection.class).getNotifications(0)) {
						core__init.notifyUniverseVar.invoke(EdnReader.readString(n.getParameter(), PersistentArrayMap.EMPTY));
					}
				} catch (Throwable t) {
					((Logger) core__init.loggerVar.deref()).log(Level.WARNING, "universe listener", t);
					// its connection is lost: every later wait would fail at once, so the listener ends
					if (t instanceof SQLException e && PSQLState.CONNECTION_FAILURE.getState().equals(e.getSQLState())) return;
				}
			}
		}, "universe-listener");
		// As a daemon, the listener does not keep the JVM running.
		listener.setDaemon(true);
		listener.start();
		return listener;
	} catch (SQLException e) {
		throw Util.sneakyThrow(e);
	}
}

}
