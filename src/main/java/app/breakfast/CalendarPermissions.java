/*
 * Reports whether the app holds both calendar read and write permissions, checking each against
 * the context given at construction; it only checks and never asks for them.
 */
package app.breakfast;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

import kotlin.jvm.internal.Intrinsics;

public final class CalendarPermissions {
    private final Context context;

    public CalendarPermissions(Context context) {
        // A null context fails here at construction rather than at the first permission check.
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
    }

    public final boolean hasCalendarPermissions() {
        // Read and write must both be granted.
        return ContextCompat.checkSelfPermission(this.context, Manifest.permission.READ_CALENDAR) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(this.context, Manifest.permission.WRITE_CALENDAR) == PackageManager.PERMISSION_GRANTED;
    }
}
