/*
 * Represents an optional instant as one of two cases: the singleton Empty.EMPTY for none, or
 * Millis carrying a long millisecond value.
 */
package app.pager;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class Selection {

    public static final class Empty extends Selection {
        public static final Empty EMPTY = new Empty();

        private Empty() {
            super((DefaultConstructorMarker) null);
        }
    }

    public static final class Millis extends Selection {
        private final long millis;

        /**
         * Accepts any long, including zero and negative values, without checking it.
         */
        public Millis(long millis) {
            super((DefaultConstructorMarker) null);
            this.millis = millis;
        }

        public final long getMillis() {
            return this.millis;
        }
    }

    private Selection() {
    }

    public Selection(DefaultConstructorMarker defaultConstructorMarker) {
        this();
    }
}
