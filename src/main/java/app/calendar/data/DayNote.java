package app.calendar.data;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class DayNote {
    /**
     * One shared companion instance. It has no fields or behaviour of its own.
     */
    public static final Companion companion = new Companion(null);
    /**
     * dayKey has no getter here; only value is exposed.
     */
    private final int dayKey;
    private final String value;

    public DayNote(int i, String value) {
        this.dayKey = i;
        this.value = value;
    }

    public final String getValue() {
        return this.value;
    }

    public static final class Companion {
        // Constructor taking the default-constructor marker, delegating to the private one
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        private Companion() {
        }
    }
}
