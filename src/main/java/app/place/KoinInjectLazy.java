/*
 * Resolves a ScreenNavigator from the Koin scope of an Android component, passing along an
 * optional qualifier and parameter supplier.
 */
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
    /**
     * Component whose Koin scope is looked up on every invoke.
     */
    final ComponentCallbacks component;
    /**
     * Null in the editor fragment, so the unqualified ScreenNavigator definition is requested.
     */
    final Qualifier qualifier;
    /**
     * Also null there, so no injection parameters are supplied.
     */
    final Function0 parameters;

    public KoinInjectLazy(ComponentCallbacks component, Qualifier qualifier, Function0 parameters) {
        super(0);
        this.component = component;
        this.qualifier = qualifier;
        this.parameters = parameters;
    }

    @Override
    public final Object invoke() {
        return AndroidKoinScopeExtKt.getKoinScope(this.component).get(Reflection.getOrCreateKotlinClass(ScreenNavigator.class), this.qualifier, this.parameters);
    }
}
