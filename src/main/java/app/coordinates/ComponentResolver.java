/*
 * Resolves a PermissionHelper from the Koin scope of the given ComponentCallbacks each time it is
 * invoked, passing the stored qualifier and parameter supplier through unchanged.
 */
package app.coordinates;

import android.content.ComponentCallbacks;

import app.permission.PermissionHelper;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.android.ext.android.AndroidKoinScopeExtKt;
import org.koin.core.qualifier.Qualifier;

public final class ComponentResolver extends Lambda implements Function0 {
    final ComponentCallbacks callbacks;
    final Qualifier qualifier;
    final Function0 parameters;

    public ComponentResolver(ComponentCallbacks callbacks, Qualifier qualifier, Function0 parameters) {
        super(0);
        this.callbacks = callbacks;
        this.qualifier = qualifier;
        this.parameters = parameters;
    }

    @Override
    public final PermissionHelper invoke() {
        // The scope lookup happens at call time, not at construction. PlaceCoordinatesFragment
        // wraps this function in a lazy, so there it runs once.
        return (PermissionHelper) AndroidKoinScopeExtKt.getKoinScope(this.callbacks).get(Reflection.getOrCreateKotlinClass(PermissionHelper.class), this.qualifier, this.parameters);
    }
}
