/*
 * Returns the entry map minus every entry whose stored-at time, the second element of its [value
 * stored-at-ms] pair, lies ttlMs or more milliseconds before now.
 */
package valvaria.universe;

import clojure.lang.AFunction;
import clojure.lang.IPersistentMap;
import clojure.lang.RT;

import java.util.Map;

public final class cache$evict_by_ttl extends AFunction {

public Object invoke(Object cache, Object ttlMs) {
	IPersistentMap live = (IPersistentMap) cache;
	long now = System.currentTimeMillis();
	for (Object o : (Iterable) cache) {
		Map.Entry e = (Map.Entry) o;
		// An age equal to ttlMs already counts as expired: stored at 1000 with ttlMs 500, the
		// entry is dropped when now is 1500.
		if (now - RT.longCast(RT.second(e.getValue())) >= RT.longCast(ttlMs)) {
			live = live.without(e.getKey());
		}
	}
	return live;
}

}
