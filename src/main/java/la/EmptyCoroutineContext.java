/*
 * One shared instance is reachable only through INSTANCE, because the constructor is private.
 * Every method gives a fixed answer once its not-null check passes. This makes the empty context
 * the neutral element of merging.
 */
package la;

import java.io.Serializable;

import app.functions.Function2;

import collections.Intrinsics;

/**
 * Empty context: lookups find nothing, removals and folds change nothing, and merging returns the
 * other context unchanged.
 */
public final class EmptyCoroutineContext implements CoroutineContext, Serializable {
    public static final EmptyCoroutineContext INSTANCE = new EmptyCoroutineContext();

    @Override
    public CoroutineContext.Element get(CoroutineContext.Key key) {
        Intrinsics.checkNotNullParameter(key, "key");
        return null;
    }

    @Override
    public int hashCode() {
        // A constant hash suits a stateless singleton whose equality is identity.
        return 0;
    }

    private EmptyCoroutineContext() {
    }

    @Override
    public Object fold(Object initial, Function2 operation) {
        Intrinsics.checkNotNullParameter(operation, "operation");
        // operation is never invoked, so no element is visited.
        return initial;
    }

    @Override
    public CoroutineContext minusKey(CoroutineContext.Key key) {
        Intrinsics.checkNotNullParameter(key, "key");
        return this;
    }

    @Override
    public CoroutineContext plus(CoroutineContext context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // Example: EmptyCoroutineContext.INSTANCE plus c gives back c itself, not a copy.
        return context;
    }

    @Override
    public String toString() {
        return "EmptyCoroutineContext";
    }
}
