/*
 * Stores v under k stamped with the current time and returns a new TTLCache with the same ttl.
 * Expired entries are dropped from the map first.
 */
package valvaria.universe;

import clojure.lang.AFunction;
import clojure.lang.IPersistentMap;
import clojure.lang.Tuple;

import valvaria.universe.cache.TTLCache;

public final class cache$miss extends AFunction {

public Object invoke(Object c, Object k, Object v) {
	TTLCache t = (TTLCache) c;
	// This purge is what shrinks the map; has? and lookup already hide expired entries without
	// removing them.
	IPersistentMap live = (IPersistentMap) cache__init.evictByTtlVar.invoke(t.cache, t.ttl_ms);
	return new TTLCache(live.assoc(k, Tuple.create(v, System.currentTimeMillis())), t.ttl_ms);
}

}
