;; The README's example: run against the server that UNIVERSE_DB_URL names.
(require '[valvaria.universe.core :as u] '[valvaria.universe.cache :as c])

(def ds (doto (org.postgresql.ds.PGSimpleDataSource.)
          (.setURL (or (System/getenv "UNIVERSE_DB_URL") "jdbc:postgresql://localhost:5432/postgres?user=postgres"))))

(u/start-listener! ds)
(def counter (u/make ds "example-counter" {:hits 0}))
(def other (u/make ds "example-counter" {:hits 0}))  ; a second client of the same key
(add-watch counter :log (fn [_ _ old new] (println "counter watch:" old "->" new)))
(add-watch other :log (fn [_ _ old new] (println "other client saw:" old "->" new)))
(println "swap! ->" (swap! counter update :hits inc))
(Thread/sleep 500)
(println "reset! ->" (reset! counter {:hits 10}))
(Thread/sleep 500)
(println "@other ->" @other)
(with-open [conn (.getConnection ds)]
  (u/make ds "example-scratch" [:a "b" #{1}])
  (println "ls ->" (u/ls conn))
  (u/rm conn "example-scratch")
  (println "after rm ->" (u/ls conn)))

(let [cache (c/miss (c/ttl 200) :user "ada")]
  (println "cache lookup ->" (c/lookup cache :user) (c/lookup cache :other :not-found))
  (Thread/sleep 300)
  (println "after 300 ms ->" (c/has? cache :user)))
