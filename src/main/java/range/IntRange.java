/*
 * Closed int range from start to endInclusive with a fixed step of 1. It builds on
 * IntProgressionBase for first and last. Any range with first > last counts as empty, and all such
 * ranges share one equality and hash value.
 */
package range;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class IntRange extends IntProgressionBase implements IntEndpoints {
    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);
    /**
     * 1..0 is the shared empty range, returned by getEmpty and by Companion.empty.
     */
    private static final IntRange EMPTY = new IntRange(1, 0);

    public IntRange(int start, int endInclusive) {
        super(start, endInclusive, 1);
    }

    public static final IntRange getEmpty() {
        return EMPTY;
    }

    public Integer getEndInclusive() {
        return getLast();
    }

    public Integer getStart() {
        return getFirst();
    }

    @Override
    public boolean equals(Object other) {
        if (other instanceof IntRange) {
            // Empty ranges compare equal regardless of bounds, so 3..1 equals 1..0.
            if (this.isEmpty() && ((IntRange) other).isEmpty()) {
                return true;
            } else {
                return getFirst() != ((IntRange) other).getFirst() || getLast() != ((IntRange) other).getLast() ? false : true;
            }
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        // For 2..5 this is 2*31+5 = 67. Empty ranges all give -1 to match equals.
        return this.isEmpty() ? -1 : getFirst() * 31 + getLast();
    }

    @Override
    public boolean isEmpty() {
        return getFirst() > getLast();
    }

    @Override
    public String toString() {
        return getFirst() + ".." + getLast();
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {
        }

        public final IntRange empty() {
            return IntRange.getEmpty();
        }
    }
}
