/*
 * Sets up the valvaria.universe.core namespace when the class is initialised. __init0 interns each
 * var and builds its metadata map into static fields; the static block then makes the namespace
 * current and runs load. load defines a private logger fixed at INFO level and a private atom
 * holding an empty map. It then binds function objects to the remaining vars and marks
 * with-transaction as a macro. The vars are bound in a fixed order, and two setup functions run
 * partway through that sequence.
 */
package valvaria.universe;

import clojure.lang.AFn;
import clojure.lang.IFn;
import clojure.lang.IPersistentMap;
import clojure.lang.LockingTransaction;
import clojure.lang.PersistentArrayMap;
import clojure.lang.PersistentList;
import clojure.lang.RT;
import clojure.lang.Reflector;
import clojure.lang.Symbol;
import clojure.lang.Tuple;
import clojure.lang.Var;

import java.util.Arrays;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Keeps each var and metadata map in a public static field; load reads them, so they must be
 * filled by __init0 first.
 */
public class core__init {

public static Var inNsVar;
public static AFn coreNsSymbol;
public static AFn clojureCoreSymbol;
public static Var loggerVar;
public static AFn loggerMeta;
public static Var multiverseVar;
public static AFn multiverseMeta;
public static Var atomVar;
/**
 * Refers to clojure.core/atom and is used only to create the multiverse atom; it is looked up, not
 * defined, and gets no metadata here.
 */
public static Var thawFromStreamVar;
public static AFn thawFromStreamMeta;
public static Var notifyUniverseVar;
public static AFn notifyUniverseMeta;
public static Var startListenerVar;
public static AFn startListenerMeta;
public static Var selectForUpdateVar;
public static AFn selectForUpdateMeta;
public static Var insertOrUpdateVar;
public static AFn insertOrUpdateMeta;
public static Var insertVar;
public static AFn insertMeta;
public static Var withTransactionVar;
public static AFn withTransactionMeta;
public static Var notifyWatchersVar;
public static AFn notifyWatchersMeta;
public static Var updateKeyVar;
public static AFn updateKeyMeta;
public static Var setKeyVar;
public static AFn setKeyMeta;
public static Var makeVar;
public static AFn makeMeta;
public static Var lsVar;
public static AFn lsMeta;
public static Var rmVar;
public static AFn rmMeta;

static {
	// Fills the static fields before load reads them; reversing the order would leave load
	// dereferencing null fields.
	__init0();
	// The pushed namespace and loader bindings confine the in-ns switch in load to this thread
	// until the finally block pops them.
	clojure.lang.Compiler.pushNSandLoader(RT.classForName("valvaria.universe.core__init").getClassLoader());
	try {
		load();
	} catch (Exception e) {
		// Rethrows checked exceptions unwrapped, so class initialisation fails with the exception
		// load raised.
		throw clojure.lang.Util.sneakyThrow(e);
	} finally {
		Var.popThreadBindings();
	}
}

public static void load() throws Exception {
	((IFn) inNsVar.getRawRoot()).invoke(coreNsSymbol);
	((IFn) new core$loading__6789__auto____171()).invoke();
	// Register the namespace unless it is clojure.core itself.
	if (!((Symbol) coreNsSymbol).equals(clojureCoreSymbol)) {
		// Runs inside an STM transaction that may be retried; with the symbols from __init0 the
		// test holds and the call is made.
		LockingTransaction.runInTransaction(new core$fn__7477());
	}
	// The logger metadata carries the private flag and position entries but no arglists, since the
	// var holds a value, not a function.
	loggerVar.setMeta((IPersistentMap) loggerMeta);
	// Logger.getLogger returns the single shared logger for a given name, so the level set next
	// applies to every user of that name in this JVM.
	loggerVar.bindRoot(Logger.getLogger("com.valvaria"));
	// setLevel is called reflectively on the var's root; at INFO, records at CONFIG, FINE, FINER
	// and FINEST fail this logger's level check and are dropped.
	Reflector.invokeInstanceMethod(core__init.loggerVar.getRawRoot(), "setLevel", new Object[]{Level.INFO});
	multiverseVar.setMeta((IPersistentMap) multiverseMeta);
	// The atom starts as an empty map; each run of load rebinds the var to a fresh empty atom, so
	// anything held by an earlier atom is no longer reachable through the var.
	multiverseVar.bindRoot(((IFn) atomVar.getRawRoot()).invoke(PersistentArrayMap.EMPTY));
	thawFromStreamVar.setMeta((IPersistentMap) thawFromStreamMeta);
	// thaw-from-stream is private and takes one argument, x.
	thawFromStreamVar.bindRoot(new core$thaw_from_stream());
	notifyUniverseVar.setMeta((IPersistentMap) notifyUniverseMeta);
	// notify-universe is private; its single argument is destructured as the two-element vector
	// [client-id key].
	notifyUniverseVar.bindRoot(new core$notify_universe());
	startListenerVar.setMeta((IPersistentMap) startListenerMeta);
	// start-listener! is public and takes one data-source argument.
	startListenerVar.bindRoot(new core$start_listener_BANG_());
	selectForUpdateVar.setMeta((IPersistentMap) selectForUpdateMeta);
	// select-for-update, insert-or-update and insert are private, with arglists [k tx], [client-id
	// key value tx] and [k v conn].
	selectForUpdateVar.bindRoot(new core$select_for_update());
	insertOrUpdateVar.setMeta((IPersistentMap) insertOrUpdateMeta);
	insertOrUpdateVar.bindRoot(new core$insert_or_update());
	insertVar.setMeta((IPersistentMap) insertMeta);
	insertVar.bindRoot(new core$insert());
	withTransactionVar.setMeta((IPersistentMap) withTransactionMeta);
	// with-transaction records the arglist [[tx conn] & body]: a binding vector followed by any
	// number of body forms.
	withTransactionVar.bindRoot(new core$with_transaction());
	((Var) core__init.withTransactionVar).setMacro();
	notifyWatchersVar.setMeta((IPersistentMap) notifyWatchersMeta);
	// notify-watchers, update-key and set-key are private; their arglists are [this old new],
	// [this state f & args] and [this state new-val].
	notifyWatchersVar.bindRoot(new core$notify_watchers());
	updateKeyVar.setMeta((IPersistentMap) updateKeyMeta);
	updateKeyVar.bindRoot(new core$update_key());
	setKeyVar.setMeta((IPersistentMap) setKeyMeta);
	setKeyVar.bindRoot(new core$set_key());
	((IFn) new core$fn__7568()).invoke();
	((IFn) new core$fn__7570()).invoke();
	makeVar.setMeta((IPersistentMap) makeMeta);
	// make is variadic, taking [& args], while ls takes [conn] and rm takes [conn key]; all three
	// are public.
	makeVar.bindRoot(new core$make());
	lsVar.setMeta((IPersistentMap) lsMeta);
	lsVar.bindRoot(new core$ls());
	rmVar.setMeta((IPersistentMap) rmMeta);
	rmVar.bindRoot(new core$rm());
}

public static void __init0() {
	// RT.var finds or creates the named namespace and var, so vars interned here exist but stay
	// unbound until load binds their roots.
	inNsVar = ((Var) RT.var("clojure.core", "in-ns"));
	coreNsSymbol = (AFn) Symbol.intern(null, "valvaria.universe.core");
	clojureCoreSymbol = (AFn) Symbol.intern(null, "clojure.core");
	loggerVar = (Var) RT.var("valvaria.universe.core", "logger");
	// The line and column entries locate each definition within the file path recorded under the
	// file key.
	loggerMeta = (AFn) RT.map(RT.keyword(null, "private"), Boolean.TRUE, RT.keyword(null, "line"), 16, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "valvaria/universe/core.clj");
	multiverseVar = (Var) RT.var("valvaria.universe.core", "multiverse");
	multiverseMeta = (AFn) RT.map(RT.keyword(null, "private"), Boolean.TRUE, RT.keyword(null, "line"), 19, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "valvaria/universe/core.clj");
	// Fetches the existing clojure.core/atom var; its root is read in load, not rebound.
	atomVar = (Var) RT.var("clojure.core", "atom");
	thawFromStreamVar = (Var) RT.var("valvaria.universe.core", "thaw-from-stream");
	thawFromStreamMeta = (AFn) RT.map(RT.keyword(null, "private"), Boolean.TRUE, RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "x"))})), RT.keyword(null, "line"), 21, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "valvaria/universe/core.clj");
	notifyUniverseVar = (Var) RT.var("valvaria.universe.core", "notify-universe");
	notifyUniverseMeta = (AFn) RT.map(RT.keyword(null, "private"), Boolean.TRUE, RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Tuple.create(Symbol.intern(null, "client-id"), Symbol.intern(null, "key")))})), RT.keyword(null, "line"), 28, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "valvaria/universe/core.clj");
	startListenerVar = (Var) RT.var("valvaria.universe.core", "start-listener!");
	startListenerMeta = (AFn) RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "data-source"))})), RT.keyword(null, "line"), 41, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "valvaria/universe/core.clj");
	selectForUpdateVar = (Var) RT.var("valvaria.universe.core", "select-for-update");
	selectForUpdateMeta = (AFn) RT.map(RT.keyword(null, "private"), Boolean.TRUE, RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "k"), Symbol.intern(null, "tx"))})), RT.keyword(null, "line"), 69, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "valvaria/universe/core.clj");
	insertOrUpdateVar = (Var) RT.var("valvaria.universe.core", "insert-or-update");
	insertOrUpdateMeta = (AFn) RT.map(RT.keyword(null, "private"), Boolean.TRUE, RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "client-id"), Symbol.intern(null, "key"), Symbol.intern(null, "value"), Symbol.intern(null, "tx"))})), RT.keyword(null, "line"), 80, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "valvaria/universe/core.clj");
	insertVar = (Var) RT.var("valvaria.universe.core", "insert");
	insertMeta = (AFn) RT.map(RT.keyword(null, "private"), Boolean.TRUE, RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "k"), Symbol.intern(null, "v"), Symbol.intern(null, "conn"))})), RT.keyword(null, "line"), 98, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "valvaria/universe/core.clj");
	withTransactionVar = (Var) RT.var("valvaria.universe.core", "with-transaction");
	// The arglist nests a tuple inside a tuple to record the destructured binding vector [tx conn]
	// ahead of the rest argument.
	withTransactionMeta = (AFn) RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Tuple.create(Symbol.intern(null, "tx"), Symbol.intern(null, "conn")), Symbol.intern(null, "&"), Symbol.intern(null, "body"))})), RT.keyword(null, "line"), 109, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "valvaria/universe/core.clj");
	notifyWatchersVar = (Var) RT.var("valvaria.universe.core", "notify-watchers");
	notifyWatchersMeta = (AFn) RT.map(RT.keyword(null, "private"), Boolean.TRUE, RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "this"), Symbol.intern(null, "old"), Symbol.intern(null, "new"))})), RT.keyword(null, "line"), 124, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "valvaria/universe/core.clj");
	updateKeyVar = (Var) RT.var("valvaria.universe.core", "update-key");
	updateKeyMeta = (AFn) RT.map(RT.keyword(null, "private"), Boolean.TRUE, RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "this"), Symbol.intern(null, "state"), Symbol.intern(null, "f"), Symbol.intern(null, "&"), Symbol.intern(null, "args"))})), RT.keyword(null, "line"), 128, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "valvaria/universe/core.clj");
	setKeyVar = (Var) RT.var("valvaria.universe.core", "set-key");
	setKeyMeta = (AFn) RT.map(RT.keyword(null, "private"), Boolean.TRUE, RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "this"), Symbol.intern(null, "state"), Symbol.intern(null, "new-val"))})), RT.keyword(null, "line"), 144, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "valvaria/universe/core.clj");
	makeVar = (Var) RT.var("valvaria.universe.core", "make");
	makeMeta = (AFn) RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "&"), Symbol.intern(null, "args"))})), RT.keyword(null, "line"), 226, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "valvaria/universe/core.clj");
	lsVar = (Var) RT.var("valvaria.universe.core", "ls");
	lsMeta = (AFn) RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "conn"))})), RT.keyword(null, "line"), 243, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "valvaria/universe/core.clj");
	rmVar = (Var) RT.var("valvaria.universe.core", "rm");
	rmMeta = (AFn) RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "conn"), Symbol.intern(null, "key"))})), RT.keyword(null, "line"), 251, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "valvaria/universe/core.clj");
}

}
