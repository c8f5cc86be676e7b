/*
 * Sets the universe to newVal by passing update_key a function that ignores the old value and
 * returns newVal.
 */
package valvaria.universe;

import clojure.lang.AFunction;
import clojure.lang.RT;

public final class core$set_key extends AFunction {

public Object invoke(Object self, Object state, Object newVal) {
	return core__init.updateKeyVar.invoke(self, state, RT.var("clojure.core", "constantly").invoke(newVal));
}

}
