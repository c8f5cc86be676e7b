/*
 * Takes no arguments, does nothing and returns nil.
 */
package valvaria.universe;

import clojure.lang.AFunction;

public final class core$fn__7570 extends AFunction {

public Object invoke() {
	return null;
}

}
