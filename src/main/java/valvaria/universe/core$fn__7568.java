/*
 * Imports Universe into the current namespace so code there can name it without its package.
 */
package valvaria.universe;

import clojure.lang.AFunction;
import clojure.lang.Namespace;
import clojure.lang.RT;

import valvaria.universe.core.Universe;

public final class core$fn__7568 extends AFunction {

public Object invoke() {
	return ((Namespace) RT.CURRENT_NS.deref()).importClass(Universe.class);
}

}
