/*
 * Schedules an alarm by building two PendingIntents and passing both, with the time, to
 * ExactAlarmScheduler. One PendingIntent opens MainActivity and the other broadcasts to
 * AlarmReceiver.
 */
package app.alarm;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import app.ui.PendingIntentFlags;

import kotlin.jvm.internal.Intrinsics;

import nrs.sankarsana.vCal.features.main.MainActivity;
import nrs.sankarsana.vCal.features.notify.AlarmReceiver;

public final class PendingIntentAlarmScheduler implements AlarmScheduler {
    private final Context context;

    public PendingIntentAlarmScheduler(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
    }

    @Override
    public void schedule(long timeMillis) {
        Intent activityIntent = new Intent(this.context, MainActivity.class);
        // Request code 0 with the same intent means every schedule call refers to the same pair of
        // PendingIntents.
        PendingIntent activityPendingIntent = PendingIntent.getActivity(this.context, 0, activityIntent, PendingIntentFlags.INSTANCE.getExtendedImmutableFlags());
        Intent alarmIntent = new Intent(this.context, AlarmReceiver.class);
        PendingIntent alarmPendingIntent = PendingIntent.getBroadcast(this.context, 0, alarmIntent, PendingIntentFlags.INSTANCE.getExtendedImmutableFlags());

        // A new ExactAlarmScheduler is built from the stored context on each call.
        ExactAlarmScheduler exactAlarmScheduler = new ExactAlarmScheduler(this.context);
        Intrinsics.checkNotNull(activityPendingIntent);
        Intrinsics.checkNotNull(alarmPendingIntent);
        exactAlarmScheduler.schedule(timeMillis, activityPendingIntent, alarmPendingIntent);
    }
}
