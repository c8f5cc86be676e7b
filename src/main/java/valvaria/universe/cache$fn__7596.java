/*
 * Takes no arguments, does nothing and returns nil.
 */
package valvaria.universe;

import clojure.lang.AFunction;

public final class cache$fn__7596 extends AFunction {

public Object invoke() {
	return null;
}

}
