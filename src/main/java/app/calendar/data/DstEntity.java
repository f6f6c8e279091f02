package app.calendar.data;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class DstEntity {
    /**
     * One shared companion instance. It has no fields or behaviour of its own.
     */
    public static final Companion companion = new Companion(null);
    /**
     * id has no getter here; only value is exposed.
     */
    private final int id;
    private final String value;

    public DstEntity(int id, String value) {
        this.id = id;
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
