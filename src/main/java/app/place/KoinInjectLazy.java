package app.place;

import android.content.ComponentCallbacks;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import app.navigation.ScreenNavigator;

import org.koin.android.ext.android.AndroidKoinScopeExtKt;
import org.koin.core.qualifier.Qualifier;

/**
 * Looks up the ScreenNavigator on each invoke; the fragment wraps it in a lazy so this runs once.
 */
public final class KoinInjectLazy extends Lambda implements Function0 {
    final ComponentCallbacks $this_inject;
    final Qualifier $qualifier;
    final Function0 $parameters;

    public KoinInjectLazy(ComponentCallbacks $this_inject2, Qualifier $qualifier2, Function0 $parameters2) {
        super(0);
        this.$this_inject = $this_inject2;
        this.$qualifier = $qualifier2;
        this.$parameters = $parameters2;
    }

    @Override
    public final Object invoke() {
        ComponentCallbacks $this$inject$iv = this.$this_inject;
        // Qualifier and parameters pass through as given; the fragment supplies null for both.
        return AndroidKoinScopeExtKt.getKoinScope($this$inject$iv).get(Reflection.getOrCreateKotlinClass(ScreenNavigator.class), this.$qualifier, this.$parameters);
    }
}
