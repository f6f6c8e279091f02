package app.breakfast;

import android.content.Context;

import collections.o_2;

public final class CalendarPermissions {
    private final Context context;

    public CalendarPermissions(Context context2) {
        o_2.f(context2, "context");
        this.context = context2;
    }

    public final boolean hasCalendarPermissions() {
        // Zero is PERMISSION_GRANTED; read and write must both be granted.
        return b3.c_2.a(this.context, "android.permission.READ_CALENDAR") == 0 && b3.c_2.a(this.context, "android.permission.WRITE_CALENDAR") == 0;
    }
}
