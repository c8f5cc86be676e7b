/*
 * Removes key k from a TTLCache by building a new one around the map without k, so the cache
 * passed in keeps its entry.
 */
package valvaria.universe;

import clojure.lang.AFunction;

import valvaria.universe.cache.TTLCache;

public final class cache$evict extends AFunction {

public Object invoke(Object c, Object k) {
	TTLCache t = (TTLCache) c;
	return new TTLCache(t.cache.without(k), t.ttl_ms);
}

}
