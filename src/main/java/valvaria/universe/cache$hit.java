package valvaria.universe;

import clojure.lang.AFunction;

public final class cache$hit extends AFunction {

// A TTL entry ages from when it was stored, so a use leaves the cache as it is.
public Object invoke(Object c, Object k) {
	return c;
}

}
