/*
 * Has the same shape as the alarm controller loader but for the Analytics type: a zero-argument
 * function whose fields are kept until a lazy calls invoke.
 */
package nrs.sankarsana.vCal.features.notify;

import analytics.Analytics;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.component.KoinComponent;

import org.koin.core.qualifier.Qualifier;

// Resolves the tracker from Koin's root scope when the lazy value is first read
public final class AnalyticsLoader extends Lambda<Analytics> implements Function0<Analytics> {

    final KoinComponent component;
    final Qualifier qualifier;
    final Function0 parameters;

    public AnalyticsLoader(KoinComponent component, Qualifier qualifier, Function0 parameters) {
        // super(0) declares an arity of zero, matching Function0.
        super(0);
        this.component = component;
        this.qualifier = qualifier;
        this.parameters = parameters;
    }

    @Override
    public final Analytics invoke() {
        // The root scope is asked for Analytics by Kotlin class, qualifier and parameter supplier.
        return (Analytics) this.component.getKoin().getScopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(Analytics.class), this.qualifier, this.parameters);
    }
}
