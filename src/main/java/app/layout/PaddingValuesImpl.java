/*
 * Immutable padding in Dp units that maps start and end onto sides by layout direction, compares
 * and hashes the four values through Dp helpers, and checks at construction that none is negative.
 * Outside callers reach the private constructor only through the overload that takes a
 * DefaultConstructorMarker.
 */
package app.layout;

import kotlin.jvm.internal.DefaultConstructorMarker;

import unit.Dp;
import unit.LayoutDirection;

import util.Preconditions;

public final class PaddingValuesImpl implements PaddingValues {
    private final float start;
    private final float end;
    private final float bottom;
    private final float top;

    public PaddingValuesImpl(float start, float top, float end, float bottom, DefaultConstructorMarker defaultConstructorMarker) {
        this(start, top, end, bottom);
    }

    @Override // app.layout.PaddingValues
    public float calculateBottomPadding() {
        return this.bottom;
    }

    @Override // app.layout.PaddingValues
    public float calculateStartPadding(LayoutDirection layoutDirection) {
        // Under Ltr, start is returned as stored; under any other direction start and end trade
        // places, so start 8 and end 16 give a start of 16 in Rtl.
        return layoutDirection == LayoutDirection.Ltr ? this.start : this.end;
    }

    @Override // app.layout.PaddingValues
    public float calculateTopPadding() {
        return this.top;
    }

    @Override // app.layout.PaddingValues
    public float calculateEndPadding(LayoutDirection layoutDirection) {
        return layoutDirection == LayoutDirection.Ltr ? this.end : this.start;
    }

    public boolean equals(Object other) {
        if (!(other instanceof PaddingValuesImpl)) {
            return false;
        }
        float start = this.start;
        PaddingValuesImpl paddingValuesImpl = (PaddingValuesImpl) other;
        return Dp.isEqual(start, paddingValuesImpl.start) && Dp.isEqual(this.top, paddingValuesImpl.top) && Dp.isEqual(this.end, paddingValuesImpl.end) && Dp.isEqual(this.bottom, paddingValuesImpl.bottom);
    }

    public int hashCode() {
        int startHash = Dp.hashCode(this.start);
        int topHash = Dp.hashCode(this.top);
        // Combines the four Dp hashes in start, top, end, bottom order with multiplier 31, the
        // same fields that equals compares.
        return (((((startHash * 31) + topHash) * 31) + Dp.hashCode(this.end)) * 31) + Dp.hashCode(this.bottom);
    }

    public String toString() {
        return "PaddingValues(start=" + Dp.toString(this.start) + ", top=" + Dp.toString(this.top) + ", end=" + Dp.toString(this.end) + ", bottom=" + Dp.toString(this.bottom) + ")";
    }

    private PaddingValuesImpl(float start, float top, float end, float bottom) {
        this.start = start;
        this.top = top;
        this.end = end;
        this.bottom = bottom;
        // Each side becomes 1 when non-negative and the flags are ANDed, so one negative or NaN
        // side, such as top -1, yields 0 and the message goes to Preconditions.check after the
        // fields are already set.
        if (((start >= 0.0f ? 1 : 0) & (top >= 0.0f ? 1 : 0) & (end >= 0.0f ? 1 : 0) & (bottom >= 0.0f ? 1 : 0)) == 0) {
            Preconditions.check("Padding must be non-negative");
        }
    }
}
