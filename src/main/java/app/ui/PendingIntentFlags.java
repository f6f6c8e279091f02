package app.ui;

import android.os.Build;

public final class PendingIntentFlags {
    public static final PendingIntentFlags INSTANCE = new PendingIntentFlags();
    private static final int IMMUTABLE_FLAG = 67108864;
    /**
     * Equals 67108864 + 134217728, the immutable bit combined with the pre-31 versioned value.
     */
    private static final int IMMUTABLE_FLAGS_EXTENDED = 201326592;
    /**
     * Chosen once when the class loads, from the running SDK level: 167772160 from SDK 31 on,
     * 134217728 before.
     */
    private static final int VERSIONED_FLAG;

    static {
        final int sdkInt = Build.VERSION.SDK_INT;
        VERSIONED_FLAG =
                sdkInt >= 31
                        ? 167772160
                        : 134217728;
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
