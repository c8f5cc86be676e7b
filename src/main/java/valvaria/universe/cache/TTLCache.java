package valvaria.universe.cache;

import clojure.lang.IPersistentMap;
import clojure.lang.IType;

// The type of (deftype TTLCache [cache ttl-ms]): cache maps each key to [value stored-at-ms].
public final class TTLCache implements IType {

public final IPersistentMap cache;
/**
 * Compared against differences of System.currentTimeMillis().
 */
public final long ttl_ms;

public TTLCache(IPersistentMap cache, long ttl_ms) {
	this.cache = cache;
	this.ttl_ms = ttl_ms;
}

}
