/*
 * Holds the PendingIntent flag sets used when building pending intents, reached through the single
 * INSTANCE. The two immutable sets are fixed. The versioned set is chosen once, when the class
 * loads, from the running API level.
 */
package app.ui;

import android.app.PendingIntent;
import android.os.Build;

public final class PendingIntentFlags {
    public static final PendingIntentFlags INSTANCE = new PendingIntentFlags();
    private static final int IMMUTABLE_FLAG = PendingIntent.FLAG_IMMUTABLE;
    private static final int IMMUTABLE_FLAGS_EXTENDED = PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT;
    private static final int VERSIONED_FLAG;

    static {
        final int sdkInt = Build.VERSION.SDK_INT;
        // From API 31 (S), where the platform expects an explicit mutability flag, FLAG_MUTABLE is
        // added; earlier versions get FLAG_UPDATE_CURRENT alone.
        VERSIONED_FLAG =
                sdkInt >= Build.VERSION_CODES.S
                        ? PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE
                        : PendingIntent.FLAG_UPDATE_CURRENT;
    }

    private PendingIntentFlags() {
    }

    public final int getExtendedImmutableFlags() {
        return IMMUTABLE_FLAGS_EXTENDED;
    }

    public final int getImmutableFlag() {
        return IMMUTABLE_FLAG;
    }

    public final int getVersionedFlag() {
        return VERSIONED_FLAG;
    }
}
