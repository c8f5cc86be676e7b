/*
 * Calls every watch on the given reference with the old and new values, then returns nil.
 */
package valvaria.universe;

import clojure.lang.AFunction;
import clojure.lang.ARef;

public final class core$notify_watchers extends AFunction {

public Object invoke(Object self, Object old, Object nw) {
	((ARef) self).notifyWatches(old, nw);
	return null;
}

}
