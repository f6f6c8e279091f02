/*
 * Pairs a caught Throwable, public as e, with a wrapped context. All four context operations
 * return the delegate's answers. So minusKey and plus yield contexts built from the delegate
 * alone, which no longer carry e.
 */
package lb;

import kotlin.jvm.functions.Function2;

/**
 * Holds an exception while passing every lookup, fold, removal and merge unchanged to the wrapped
 * context.
 */
public final class DownstreamExceptionContext implements la.CoroutineContext {
    private final la.CoroutineContext delegate;

    /**
     * Readable only on this object itself; any context derived through plus or minusKey loses it.
     */
    public final Throwable e;

    public DownstreamExceptionContext(Throwable exception, la.CoroutineContext delegate) {
        this.delegate = delegate;
        this.e = exception;
    }

    @Override
    public la.CoroutineContext.Element get(la.CoroutineContext.Key key) {
        return this.delegate.get(key);
    }

    @Override
    public Object fold(Object initial, Function2 operation) {
        return this.delegate.fold(initial, operation);
    }

    @Override
    public la.CoroutineContext minusKey(la.CoroutineContext.Key key) {
        return this.delegate.minusKey(key);
    }

    @Override
    public la.CoroutineContext plus(la.CoroutineContext context) {
        return this.delegate.plus(context);
    }
}
