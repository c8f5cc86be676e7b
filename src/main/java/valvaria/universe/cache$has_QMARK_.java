/*
 * Tells whether k has an entry in the TTLCache that is younger than ttl_ms. A stored nil still
 * counts, because the map holds the [value stored-at] pair, not the bare value.
 */
package valvaria.universe;

import clojure.lang.AFunction;
import clojure.lang.RT;

import valvaria.universe.cache.TTLCache;

public final class cache$has_QMARK_ extends AFunction {

public Object invoke(Object c, Object k) {
	TTLCache t = (TTLCache) c;
	Object e = t.cache.valAt(k);
	// An entry exactly ttl_ms old is reported absent, the same boundary that evict_by_ttl uses.
	return e != null && System.currentTimeMillis() - RT.longCast(RT.second(e)) < t.ttl_ms;
}

}
