/*
 * Imports TTLCache into whichever namespace is current when this runs, so code there can name the
 * class without its package.
 */
package valvaria.universe;

import clojure.lang.AFunction;
import clojure.lang.Namespace;
import clojure.lang.RT;

import valvaria.universe.cache.TTLCache;

public final class cache$fn__7608 extends AFunction {

public Object invoke() {
	return ((Namespace) RT.CURRENT_NS.deref()).importClass(TTLCache.class);
}

}
