/*
 * Keeps the key given at construction and returns it from getKey. fold, get, minusKey and plus
 * hand this element to the static DefaultImpls helpers, so a subclass only has to supply its key.
 */
package la;

import app.functions.Function2;

import collections.Intrinsics;

/**
 * Base for a context element bound to one key; fold, lookup, removal and merge all go through
 * shared helpers.
 */
public abstract class AbstractCoroutineContextElement implements CoroutineContext.Element {
    private final CoroutineContext.Key key;

    @Override
    public CoroutineContext.Key getKey() {
        return this.key;
    }

    public AbstractCoroutineContextElement(CoroutineContext.Key key) {
        // A null key fails here, at construction, rather than during a later lookup or merge.
        Intrinsics.checkNotNullParameter(key, "key");
        this.key = key;
    }

    @Override
    public Object fold(Object initial, Function2 operation) {
        return CoroutineContext.Element.DefaultImpls.fold(this, initial, operation);
    }

    @Override
    public CoroutineContext.Element get(CoroutineContext.Key key) {
        return CoroutineContext.Element.DefaultImpls.get(this, key);
    }

    @Override
    public CoroutineContext minusKey(CoroutineContext.Key key) {
        return CoroutineContext.Element.DefaultImpls.minusKey(this, key);
    }

    @Override
    public CoroutineContext plus(CoroutineContext context) {
        return CoroutineContext.Element.DefaultImpls.plus(this, context);
    }
}
