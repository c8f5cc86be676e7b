/*
 * Makes an empty TTLCache whose entries expire the number of milliseconds given as the first
 * argument; any further arguments are ignored.
 */
package valvaria.universe;

import clojure.lang.PersistentArrayMap;
import clojure.lang.RT;
import clojure.lang.RestFn;

import valvaria.universe.cache.TTLCache;

public final class cache$ttl extends RestFn {

public int getRequiredArity() {
	return 0;
}

protected Object doInvoke(Object args) {
	return new TTLCache(PersistentArrayMap.EMPTY, RT.longCast(RT.first(args)));
}

}
