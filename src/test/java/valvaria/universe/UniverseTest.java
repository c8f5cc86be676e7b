/*
 * Integration tests for universes against a PostgreSQL database, each using a fresh random key so
 * tests do not share rows. They cover make keeping an existing value, swap! and reset!, concurrent
 * swaps, watches, failed swaps, ls and rm, with-transaction, and the listener passing changes
 * between universes and stopping when its connection is terminated.
 */
package valvaria.universe;

import static valvaria.universe.CacheTest.check;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

// Runs against the server that UNIVERSE_DB_URL names, with schema.sql applied (.ci/run starts one).
class UniverseTest {

@BeforeAll
static void connect() {
	// Defines ds from UNIVERSE_DB_URL or a local default, and fresh for unique keys, with def, so
	// later check calls can use both.
	check(":ok", """
		(require '[valvaria.universe.core :as u])
		(def ds (doto (org.postgresql.ds.PGSimpleDataSource.)
		          (.setURL (or (System/getenv "UNIVERSE_DB_URL") "jdbc:postgresql://localhost:5432/postgres?user=postgres"))))
		(defn fresh [] (str "test-" (random-uuid)))
		:ok""");
}

@Test
void makeHoldsTheStoredValue() {
	// b's make with :ignored finds the row already present, so both see the first value.
	check("[{:n 1 :v [:a \"s\" #{2}]} {:n 1 :v [:a \"s\" #{2}]}]", """
		(let [k (fresh) a (u/make ds k {:n 1 :v [:a "s" #{2}]}) b (u/make ds k :ignored)] [@a @b])""");
}

@Test
void swapAndResetStoreAndReturnTheNewValue() {
	check("[2 10 10 10]", "(let [k (fresh) a (u/make ds k 0)] [(swap! a + 2) (reset! a 10) @a @(u/make ds k nil)])");
}

@Test
void concurrentSwapsLoseNoUpdate() {
	// Two universes with two futures each, each future doing 25 increments: 2 × 2 × 25 = 100,
	// reached only if no update is lost.
	check("100", """
		(let [k (fresh) us [(u/make ds k 0) (u/make ds k 0)]]
		  (run! deref (doall (for [x us _ (range 2)] (future (dotimes [_ 25] (swap! x inc))))))
		  @(u/make ds k nil))""");
}

@Test
void watchesSeeEachSwapAndResetUntilRemoved() {
	// The watch sees the swap from 0 to 1 and the reset to 5; the inc after remove-watch is not
	// recorded.
	check("[[:w true 0 1] [:w true 1 5]]", """
		(let [a (u/make ds (fresh) 0) seen (atom [])]
		  (add-watch a :w (fn [wk r o n] (swap! seen conj [wk (identical? r a) o n])))
		  (swap! a inc) (reset! a 5) (remove-watch a :w) (swap! a inc)
		  @seen)""");
}

@Test
void failedSwapLeavesRowValueAndWatchesAlone() {
	// f throws, so the row and the atom stay 1 and the watch never runs.
	check("[\"no\" 1 1 0]", """
		(let [k (fresh) a (u/make ds k 1) calls (atom 0)]
		  (add-watch a :w (fn [& _] (swap! calls inc)))
		  [(try (swap! a (fn [_] (throw (ex-info "no" {})))) (catch clojure.lang.ExceptionInfo e (ex-message e)))
		   @a @(u/make ds k nil) @calls])""");
}

@Test
void lsListsKeysUntilRm() {
	check("[true false]", """
		(with-open [c (.getConnection ds)]
		  (let [k (fresh)] (u/make ds k 1)
		    [(boolean (some #{k} (u/ls c))) (do (u/rm c k) (boolean (some #{k} (u/ls c))))]))""");
}

@Test
void withTransactionCommitsOrRollsBack() {
	// The first block commits its rm of k; the second rolls back its rm of j, so only j is still
	// listed and autocommit is on again.
	check("[:done \"boom\" true true]", """
		(with-open [c (.getConnection ds)]
		  (let [k (fresh) j (fresh)] (u/make ds k 1) (u/make ds j 2)
		    [(u/with-transaction [tx c] (u/rm tx k) :done)
		     (try (u/with-transaction [tx c] (u/rm tx j) (throw (ex-info "boom" {})))
		       (catch clojure.lang.ExceptionInfo e (ex-message e)))
		     (= [j] (filterv #{k j} (u/ls c))) (.getAutoCommit c)]))""");
}

@Test
void listenerBringsAChangeToTheOtherUniversesOfItsKey() {
	// a's own swap fires [:a 0 1]; b gets [:b 0 1] through the listener; c, on another key,
	// records nothing, and a is not reloaded because its client id wrote the change.
	check("[1 0 [[:a 0 1] [:b 0 1]]]", """
		(let [k (fresh) a (u/make ds k 0) b (u/make ds k 0) c (u/make ds (fresh) 0) seen (atom [])]
		  (doseq [[n x] [[:a a] [:b b] [:c c]]] (add-watch x :w (fn [_ _ o v] (swap! seen conj [n o v]))))
		  (u/start-listener! ds)
		  (swap! a inc)
		  (loop [i 0] (when (and (< i 100) (not= 1 @b)) (Thread/sleep 50) (recur (inc i))))
		  (Thread/sleep 200)
		  [@b @c @seen])""");
}

@Test
void listenerEndsWhenItsConnectionIsLost() {
	// Terminating the backend that runs LISTEN should end the listener thread within the 5-second
	// join.
	check("false", """
		(let [t (u/start-listener! ds)]
		  (with-open [c (.getConnection ds)]
		    (.execute (.createStatement c) "SELECT pg_terminate_backend(pid) FROM pg_stat_activity WHERE query = 'LISTEN universe'"))
		  (.join t 5000)
		  (.isAlive t))""");
}

}
