/*
 * Helpers that return fixed values whatever they are given: zero, null, false or true.
 */
package app.layout;

import androidx.compose.ui.layout.Placeable;

import measure.IntrinsicScope;

public abstract class LayoutUtilsKt {
    public static final float getZeroFloat(ScopeKey key) {
        return 0.0f;
    }

    /**
     * Reads the parent data and discards it, so the result is null for every scope.
     */
    public static final ScopeKey getIntrinsicScopeKey(IntrinsicScope intrinsicScope) {
        intrinsicScope.getParentData();
        return null;
    }

    public static final ScopeKey getPlaceableKey(Placeable placeable) {
        placeable.getParentData();
        return null;
    }

    public static final Key getEmptyKey(ScopeKey key) {
        return null;
    }

    public static final boolean isNeverMatched(ScopeKey key) {
        getEmptyKey(key);
        return false;
    }

    public static final boolean isAlwaysTrue(ScopeKey key) {
        return true;
    }
}
