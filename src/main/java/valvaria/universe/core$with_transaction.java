package valvaria.universe;

import clojure.lang.RT;
import clojure.lang.RestFn;
import clojure.lang.Symbol;

public final class core$with_transaction extends RestFn {

public int getRequiredArity() {
	// The three required arguments are &form, &env and the binding vector; the remaining forms are
	// the body.
	return 3;
}

// (let [tx conn] (.setAutoCommit tx false)
//   (try (let [r (do body...)] (.commit tx) r) (catch Throwable e (.rollback tx) (throw e)) (finally (.setAutoCommit tx true))))
protected Object doInvoke(Object form, Object env, Object binding, Object body) {
	// The connection expression is evaluated once and bound to the binding's symbol.
	Object tx = RT.first(binding), r = Symbol.intern("result__auto__"), e = Symbol.intern("e__auto__");
	// Autocommit is restored in finally, even after a failed commit or a rollback.
	return RT.list(Symbol.intern("clojure.core", "let"), RT.vector(tx, RT.second(binding)),
		RT.list(Symbol.intern(".setAutoCommit"), tx, false),
		RT.list(Symbol.intern("try"),
			RT.list(Symbol.intern("clojure.core", "let"), RT.vector(r, RT.cons(Symbol.intern("do"), body)), RT.list(Symbol.intern(".commit"), tx), r),
			RT.list(Symbol.intern("catch"), Symbol.intern("Throwable"), e, RT.list(Symbol.intern(".rollback"), tx), RT.list(Symbol.intern("throw"), e)),
			RT.list(Symbol.intern("finally"), RT.list(Symbol.intern(".setAutoCommit"), tx, true))));
}

}
