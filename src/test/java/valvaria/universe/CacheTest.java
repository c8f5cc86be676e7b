/*
 * Tests the TTL cache by evaluating Clojure source with load-string and comparing the result with
 * the value read from an expected string. One test covers lookups, defaults, a stored nil, hit,
 * evict and older caches staying unchanged; the other covers expiry timing.
 */
package valvaria.universe;

import static org.junit.jupiter.api.Assertions.assertEquals;

import clojure.java.api.Clojure;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class CacheTest {

/**
 * Compares by Clojure equality, so the expected string must read as a value equal to the result.
 */
static void check(String expected, String code) {
	assertEquals(Clojure.read(expected), Clojure.var("clojure.core", "load-string").invoke(code));
}

@BeforeAll
static void load() {
	check("nil", "(require '[valvaria.universe.cache :as c])");
}

@Test
void storesLooksUpAndEvictsWithoutChangingOlderCaches() {
	// lookup of :c gives nil rather than :nf because a stored nil still counts as present, and c0
	// still lacks :a after later misses.
	check("[1 [2] nil nil :nf true false 1 false false 1]", """
		(let [c0 (c/ttl 60000) c1 (-> c0 (c/miss :a 1) (c/miss "b" [2]) (c/miss :c nil))]
		  [(c/lookup c1 :a) (c/lookup c1 "b") (c/lookup c1 :c :nf) (c/lookup c1 :zz) (c/lookup c1 :zz :nf)
		   (c/has? c1 :a) (c/has? c1 :zz) (c/lookup (c/hit c1 :a) :a)
		   (c/has? (c/evict c1 :a) :a) (c/has? c0 :a) (c/lookup c1 :a)])""");
}

@Test
void entriesExpireTtlMsAfterTheyWereStored() {
	// :old is stored at about 0 ms; :mid is added at about 700 ms, while :old is still live; at
	// about 1200 ms the miss that builds c3 drops :old (1200 >= 1000) but keeps :mid (500 < 1000).
	check("[false :gone true (:mid :new)]", """
		(let [c1 (c/miss (c/ttl 1000) :old 1) _ (Thread/sleep 700)
		      c2 (c/miss c1 :mid 2) _ (Thread/sleep 500) c3 (c/miss c2 :new 3)]
		  [(c/has? c1 :old) (c/lookup c1 :old :gone) (c/has? c3 :mid) (sort (keys (.cache c3)))])""");
}

}
