/*
 * A broadcast receiver that reports the boot event and logs the intent's action, then books the
 * next alarm and reschedules the daily notifications. Any intent it is given runs these same
 * steps, whatever its action.
 */
package nrs.sankarsana.vCal.features.notify;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import analytics.EventTracker;

import app.alarm.AlarmController;
import app.alarm.DailyNotifier;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import app.logging.Logger;

import org.koin.core.Koin;

import org.koin.core.component.KoinComponent;

public final class BootReceiver extends BroadcastReceiver implements KoinComponent {

    @Override
    public Koin getKoin() {
        return KoinComponent.DefaultImpls.getKoin(this);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(intent, "intent");
        EventTracker.INSTANCE.reportEvent("sys_boot_received");
        Logger.log("Boot received (action: " + intent.getAction() + ")");
        ((AlarmController) getKoin().getScopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(AlarmController.class), null, null)).scheduleNextAlarm();
        new DailyNotifier(context).scheduleNotifications();
    }
}
