/*
 * A zero-argument function object that AlarmReceiver hands to a Kotlin lazy. It keeps the
 * component, qualifier and parameter supplier, and performs the lookup only when invoked.
 */
package nrs.sankarsana.vCal.features.notify;

import app.alarm.AlarmController;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.component.KoinComponent;

import org.koin.core.qualifier.Qualifier;

// Resolves the alarm controller from Koin's root scope when the lazy value is first read
public final class AlarmSchedulerLoader extends Lambda<AlarmController> implements Function0<AlarmController> {

    final KoinComponent component;
    final Qualifier qualifier;
    final Function0 parameters;

    public AlarmSchedulerLoader(KoinComponent component, Qualifier qualifier, Function0 parameters) {
        super(0);
        this.component = component;
        this.qualifier = qualifier;
        this.parameters = parameters;
    }

    @Override
    public final AlarmController invoke() {
        // The lookup is keyed by the AlarmController Kotlin class plus the stored qualifier and
        // parameter supplier; with the nulls AlarmReceiver passes, this gives the plain
        // unqualified binding.
        return (AlarmController) this.component.getKoin().getScopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(AlarmController.class), this.qualifier, this.parameters);
    }
}
