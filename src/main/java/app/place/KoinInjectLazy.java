package app.place;

import android.content.ComponentCallbacks;

import app.functions.Function0;

import internal.Lambda;
import collections.Reflection;

import app.navigation.p_2;

/**
 * Looks up a p_2 on each invoke; the fragment wraps it in a lazy so this runs once.
 */
public final class KoinInjectLazy extends Lambda implements Function0 {
    final ComponentCallbacks $this_inject;
    final te.a_2 $qualifier;
    final Function0 $parameters;

    public KoinInjectLazy(ComponentCallbacks $this_inject2, te.a_2 $qualifier2, Function0 $parameters2) {
        super(0);
        this.$this_inject = $this_inject2;
        this.$qualifier = $qualifier2;
        this.$parameters = $parameters2;
    }

    @Override
    public final Object invoke() {
        ComponentCallbacks $this$inject$iv = this.$this_inject;
        // Qualifier and parameters pass through as given; the fragment supplies null for both.
        return fe.a_2.a($this$inject$iv).c(Reflection.getOrCreateKotlinClass(p_2.class), this.$qualifier, this.$parameters);
    }
}
