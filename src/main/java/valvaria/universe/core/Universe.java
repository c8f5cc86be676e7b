/*
 * A Clojure reference over one database row. deref reads the local state atom, while swap! and
 * reset! go through update_key and set_key, which write the row in a transaction before changing
 * the atom and notifying watches. Watches come from ARef, so add-watch and remove-watch work on it
 * directly.
 */
package valvaria.universe.core;

import clojure.lang.ARef;
import clojure.lang.Atom;
import clojure.lang.IAtom;
import clojure.lang.IFn;
import clojure.lang.ISeq;
import clojure.lang.IType;
import clojure.lang.RT;

import valvaria.universe.core__init;

// The type of (deftype Universe [data-source key client-id state]): state is an atom of the value last seen.
public final class Universe extends ARef implements IAtom, IType {

public final Object data_source;
public final Object key;
public final Object client_id;
/**
 * The Atom holding the value last committed by this instance or reloaded by notify_universe.
 */
public final Object state;

public Universe(Object data_source, Object key, Object client_id, Object state) {
	this.data_source = data_source;
	this.key = key;
	this.client_id = client_id;
	this.state = state;
}

/**
 * Does not query the database; it returns whatever the atom last received.
 */
public Object deref() {
	return ((Atom) state).deref();
}

public Object swap(IFn f) {
	return core__init.updateKeyVar.invoke(this, state, f);
}

public Object swap(IFn f, Object x) {
	return core__init.updateKeyVar.invoke(this, state, f, x);
}

public Object swap(IFn f, Object x, Object y) {
	return core__init.updateKeyVar.invoke(this, state, f, x, y);
}

public Object swap(IFn f, Object x, Object y, ISeq args) {
	// Rebuilds the argument list this, state, f, x, y and the rest for the variadic update_key.
	return core__init.updateKeyVar.applyTo(RT.listStar(this, state, f, x, RT.cons(y, args)));
}

/**
 * compare-and-set! always throws; values change only through swap! or reset!.
 */
public boolean compareAndSet(Object oldv, Object newv) {
	throw new UnsupportedOperationException("compare-and-set! of a universe");
}

public Object reset(Object newval) {
	return core__init.setKeyVar.invoke(this, state, newval);
}

}
