package valvaria.universe;

// The ns form's loading fn: the same work as the cache namespace's, bound to this class's loader.
public final class core$loading__6789__auto____171 extends cache$loading__6789__auto____7592 {
}
