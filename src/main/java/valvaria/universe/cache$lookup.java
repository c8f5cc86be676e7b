/*
 * Returns the value stored for k while has? reports its entry live, and otherwise notFound, which
 * is nil in the two-argument form.
 */
package valvaria.universe;

import clojure.lang.AFunction;
import clojure.lang.RT;

import valvaria.universe.cache.TTLCache;

public final class cache$lookup extends AFunction {

public Object invoke(Object c, Object k) {
	return invoke(c, k, null);
}

public Object invoke(Object c, Object k, Object notFound) {
	// RT.first takes the value out of the [value stored-at-ms] pair.
	return RT.booleanCast(cache__init.hasVar.invoke(c, k)) ? RT.first(((TTLCache) c).cache.valAt(k)) : notFound;
}

}
