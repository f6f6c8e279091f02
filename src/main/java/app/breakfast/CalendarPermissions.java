package app.breakfast;

import android.content.Context;

import androidx.core.content.ContextCompat;

import kotlin.jvm.internal.Intrinsics;

public final class CalendarPermissions {
    private final Context context;

    public CalendarPermissions(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
    }

    public final boolean hasCalendarPermissions() {
        // Zero is PERMISSION_GRANTED; read and write must both be granted.
        return ContextCompat.checkSelfPermission(this.context, "android.permission.READ_CALENDAR") == 0 && ContextCompat.checkSelfPermission(this.context, "android.permission.WRITE_CALENDAR") == 0;
    }
}
