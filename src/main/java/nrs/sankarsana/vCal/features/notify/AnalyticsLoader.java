package nrs.sankarsana.vCal.features.notify;

import analytics.EventTracker2;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.component.KoinComponent;

import org.koin.core.qualifier.Qualifier;

// Resolves the tracker from Koin's root scope when the lazy value is first read
public final class AnalyticsLoader extends Lambda<EventTracker2> implements Function0<EventTracker2> {

    final KoinComponent component;
    final Qualifier qualifier;
    final Function0 parameters;

    /**
     * Qualifier and parameters are passed to Koin unchanged. A null qualifier selects the
     * unqualified definition.
     */
    public AnalyticsLoader(KoinComponent component, Qualifier qualifier, Function0 parameters) {
        super(0);
        this.component = component;
        this.qualifier = qualifier;
        this.parameters = parameters;
    }

    @Override
    public final EventTracker2 invoke() {
        // Every call does a fresh lookup; the caller's Lazy keeps the first result.
        return (EventTracker2) this.component.getKoin().getScopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(EventTracker2.class), this.qualifier, this.parameters);
    }
}
