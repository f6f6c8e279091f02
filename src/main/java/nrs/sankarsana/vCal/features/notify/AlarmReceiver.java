/*
 * A broadcast receiver that, each time an alarm fires, reports the event, stamps the receive time,
 * books the next alarm and refreshes the daily notifications. The analytics tracker and the alarm
 * controller come from Koin lazily, so neither is looked up until onReceive first needs it.
 */
package nrs.sankarsana.vCal.features.notify;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import analytics.Analytics;

import app.alarm.AlarmController;
import app.alarm.DailyNotifier;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Lazy;
import kotlin.LazyKt;

import org.koin.core.Koin;

import org.koin.core.component.KoinComponent;

import org.koin.mp.KoinPlatformTools;

public final class AlarmReceiver extends BroadcastReceiver implements KoinComponent {

    private final Lazy analyticsLazy;
    private final Lazy schedulerLazy;

    public AlarmReceiver() {
        KoinPlatformTools platformTools = KoinPlatformTools.INSTANCE;
        // Null qualifier and parameters ask Koin for the unqualified binding with no constructor
        // arguments, using Koin's default lazy thread mode.
        this.analyticsLazy = LazyKt.lazy(platformTools.defaultLazyMode(), new AnalyticsLoader(this, null, null));
        this.schedulerLazy = LazyKt.lazy(platformTools.defaultLazyMode(), new AlarmSchedulerLoader(this, null, null));
    }

    private final AlarmController getAlarmScheduler() {
        return (AlarmController) this.schedulerLazy.getValue();
    }

    private final Analytics getAnalytics() {
        return (Analytics) this.analyticsLazy.getValue();
    }

    @Override
    public Koin getKoin() {
        return KoinComponent.DefaultImpls.getKoin(this);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Intrinsics.checkNotNullParameter(context, "context");
        getAnalytics().reportEvent("sys_alarm_notification_received");
        getAlarmScheduler().recordReceivedNow();
        getAlarmScheduler().scheduleNextAlarm();
        new DailyNotifier(context).scheduleNotifications();
        // Flushed as the last step, after the event reported at the top of this method.
        getAnalytics().flush();
    }
}
