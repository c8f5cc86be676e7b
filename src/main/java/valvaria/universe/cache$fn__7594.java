/*
 * Adds the symbol valvaria.universe.cache to clojure.core's *loaded-libs* ref by commuting conj
 * onto it, which marks that namespace as loaded for require.
 */
package valvaria.universe;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Ref;
import clojure.lang.Symbol;

public final class cache$fn__7594 extends AFunction {

public Object invoke() {
	Ref libs = (Ref) RT.var("clojure.core", "*loaded-libs*").deref();
	return libs.commute((IFn) RT.var("clojure.core", "conj").getRawRoot(), RT.list(Symbol.intern(null, "valvaria.universe.cache")));
}

}
