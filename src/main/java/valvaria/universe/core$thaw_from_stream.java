/*
 * Reads one EDN form from a character Reader with default options, wrapping it in the
 * PushbackReader that EdnReader requires.
 */
package valvaria.universe;

import clojure.lang.AFunction;
import clojure.lang.EdnReader;
import clojure.lang.PersistentArrayMap;

import java.io.PushbackReader;
import java.io.Reader;

public final class core$thaw_from_stream extends AFunction {

public Object invoke(Object x) {
	return EdnReader.read(new PushbackReader((Reader) x), PersistentArrayMap.EMPTY);
}

}
