/*
 * Sets up the valvaria.universe.cache namespace when the class is initialised. The static block
 * first runs __init0, which fills the static fields with interned vars and their metadata maps. It
 * then makes the namespace current and runs load, which invokes setup functions and binds each
 * var's root to a function object. Metadata is attached before each root is bound, and the thread
 * bindings pushed for loading are popped whatever the outcome.
 */
package valvaria.universe;

import clojure.lang.AFn;
import clojure.lang.IFn;
import clojure.lang.IPersistentMap;
import clojure.lang.LockingTransaction;
import clojure.lang.PersistentList;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Tuple;
import clojure.lang.Var;

import java.util.Arrays;

/**
 * Keeps every var and metadata map in a public static field so load can reach them; all of them
 * are null until __init0 has run.
 */
public class cache__init {

/**
 * Root of clojure.core/in-ns, invoked first in load so that later definitions land in the cache
 * namespace.
 */
public static Var inNsVar;
public static AFn cacheNsSymbol;
public static AFn clojureCoreSymbol;
public static Var evictByTtlVar;
/**
 * Marks evict-by-ttl private and records its single arglist, [cache ttl-ms].
 */
public static AFn evictByTtlMeta;
public static Var ttlVar;
public static AFn ttlMeta;
public static Var lookupVar;
/**
 * Records two arities for lookup: [c k] and [c k not-found].
 */
public static AFn lookupMeta;
public static Var hasVar;
public static AFn hasMeta;
public static Var hitVar;
public static AFn hitMeta;
public static Var missVar;
public static AFn missMeta;
public static Var evictVar;
public static AFn evictMeta;

static {
	// Must run before load, which dereferences these fields and would throw a NullPointerException
	// on any still null.
	__init0();
	// Pushes thread bindings for the current namespace and the class loader, so the in-ns call
	// inside load changes only this thread's binding.
	clojure.lang.Compiler.pushNSandLoader(RT.classForName("valvaria.universe.cache__init").getClassLoader());
	try {
		load();
	} catch (Exception e) {
		// sneakyThrow rethrows the checked exception without wrapping, so class initialisation
		// fails with that same exception.
		throw clojure.lang.Util.sneakyThrow(e);
	} finally {
		// Runs whether load succeeds or fails, keeping the push and pop balanced on this thread.
		Var.popThreadBindings();
	}
}

public static void load() throws Exception {
	((IFn) inNsVar.getRawRoot()).invoke(cacheNsSymbol);
	((IFn) new cache$loading__6789__auto____7592()).invoke();
	// Register the namespace unless it is clojure.core itself.
	if (!((Symbol) cacheNsSymbol).equals(clojureCoreSymbol)) {
		// runInTransaction runs the function inside an STM transaction and retries it on conflict;
		// with the symbols set by __init0 the test is true and this call is made.
		LockingTransaction.runInTransaction(new cache$fn__7594());
	}
	((IFn) new cache$fn__7596()).invoke();
	// setMeta replaces the var's whole metadata map, which is why it comes before bindRoot and
	// before any later flag is added to the metadata.
	evictByTtlVar.setMeta((IPersistentMap) evictByTtlMeta);
	// bindRoot swaps the root value; threads without their own binding see the new function on
	// their next deref.
	evictByTtlVar.bindRoot(new cache$evict_by_ttl());
	((IFn) new cache$fn__7608()).invoke();
	ttlVar.setMeta((IPersistentMap) ttlMeta);
	// ttl takes any number of arguments, as its single arglist [& args] records.
	ttlVar.bindRoot(new cache$ttl());
	lookupVar.setMeta((IPersistentMap) lookupMeta);
	lookupVar.bindRoot(new cache$lookup());
	hasVar.setMeta((IPersistentMap) hasMeta);
	// has?, hit and evict each record the arglist [c k]; miss adds a third value, [c k v].
	hasVar.bindRoot(new cache$has_QMARK_());
	hitVar.setMeta((IPersistentMap) hitMeta);
	hitVar.bindRoot(new cache$hit());
	missVar.setMeta((IPersistentMap) missMeta);
	missVar.bindRoot(new cache$miss());
	evictVar.setMeta((IPersistentMap) evictMeta);
	evictVar.bindRoot(new cache$evict());
}

public static void __init0() {
	inNsVar = ((Var) RT.var("clojure.core", "in-ns"));
	cacheNsSymbol = (AFn) Symbol.intern(null, "valvaria.universe.cache");
	clojureCoreSymbol = (AFn) Symbol.intern(null, "clojure.core");
	evictByTtlVar = (Var) RT.var("valvaria.universe.cache", "evict-by-ttl");
	evictByTtlMeta = (AFn) RT.map(RT.keyword(null, "private"), Boolean.TRUE, RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "cache"), Symbol.intern(null, "ttl-ms"))})), RT.keyword(null, "line"), 27, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "valvaria/universe/cache.clj");
	ttlVar = (Var) RT.var("valvaria.universe.cache", "ttl");
	ttlMeta = (AFn) RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "&"), Symbol.intern(null, "args"))})), RT.keyword(null, "line"), 66, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "valvaria/universe/cache.clj");
	lookupVar = (Var) RT.var("valvaria.universe.cache", "lookup");
	lookupMeta = (AFn) RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "c"), Symbol.intern(null, "k")), Tuple.create(Symbol.intern(null, "c"), Symbol.intern(null, "k"), Symbol.intern(null, "not-found"))})), RT.keyword(null, "line"), 73, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "valvaria/universe/cache.clj");
	hasVar = (Var) RT.var("valvaria.universe.cache", "has?");
	hasMeta = (AFn) RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "c"), Symbol.intern(null, "k"))})), RT.keyword(null, "line"), 79, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "valvaria/universe/cache.clj");
	hitVar = (Var) RT.var("valvaria.universe.cache", "hit");
	hitMeta = (AFn) RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "c"), Symbol.intern(null, "k"))})), RT.keyword(null, "line"), 82, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "valvaria/universe/cache.clj");
	missVar = (Var) RT.var("valvaria.universe.cache", "miss");
	missMeta = (AFn) RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "c"), Symbol.intern(null, "k"), Symbol.intern(null, "v"))})), RT.keyword(null, "line"), 85, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "valvaria/universe/cache.clj");
	evictVar = (Var) RT.var("valvaria.universe.cache", "evict");
	evictMeta = (AFn) RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "c"), Symbol.intern(null, "k"))})), RT.keyword(null, "line"), 88, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "valvaria/universe/cache.clj");
}

}
