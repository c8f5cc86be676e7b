/*
 * Refers all of clojure.core into the current namespace while Compiler.LOADER is bound to the
 * loader of the runtime class, which is a subclass's loader when one is used. The finally block
 * pops the binding even when refer throws.
 */
package valvaria.universe;

import clojure.lang.AFunction;
import clojure.lang.Compiler;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Var;

public class cache$loading__6789__auto____7592 extends AFunction {

public Object invoke() {
	Var.pushThreadBindings(RT.mapUniqueKeys(Compiler.LOADER, getClass().getClassLoader()));
	try {
		return RT.var("clojure.core", "refer").invoke(Symbol.intern(null, "clojure.core"));
	} finally {
		Var.popThreadBindings();
	}
}

}
