/*
 * Holds one window-insets type, identified by an int bit value, as Compose snapshot state. update
 * copies that type's insets and visibility out of a WindowInsetsCompat, and the four side getters
 * read the stored Insets, so Compose readers observe each change. Equality and hashing use the bit
 * value alone, and toString shows the name with the four sides.
 */
package app.layout;

import androidx.compose.foundation.layout.WindowInsets;
import androidx.core.graphics.Insets;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;

import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.LayoutDirection;

import androidx.core.view.WindowInsetsCompat;

public final class NamedValues implements WindowInsets {
    private final MutableState visibleState;
    private final String name;
    private final MutableState insetsState;
    private final int value;

    public NamedValues(int value, String name) {
        this.value = value;
        this.name = name;
        // Starts with Insets.NONE and visible true until update writes values; structural equality
        // means that writing an equal value does not count as a change.
        this.insetsState = SnapshotStateKt.mutableStateOf(Insets.NONE, SnapshotStateKt.structuralEqualityPolicy());
        this.visibleState = SnapshotStateKt.mutableStateOf(Boolean.TRUE, SnapshotStateKt.structuralEqualityPolicy());
    }

    private final void setVisible(boolean visible) {
        this.visibleState.setValue(Boolean.valueOf(visible));
    }

    @Override // layout.InsetValues
    public int getRight(Density density, LayoutDirection layoutDirection) {
        // Density and layout direction are ignored and the raw Insets values are returned, so left
        // and right are not swapped for right-to-left layouts.
        return getValues().right;
    }

    @Override // layout.InsetValues
    public int getBottom(Density density) {
        return getValues().bottom;
    }

    @Override // layout.InsetValues
    public int getLeft(Density density, LayoutDirection layoutDirection) {
        return getValues().left;
    }

    @Override // layout.InsetValues
    public int getTop(Density density) {
        return getValues().top;
    }

    public final Insets getValues() {
        return (Insets) this.insetsState.getValue();
    }

    public boolean equals(Object other) {
        return (other instanceof NamedValues) && this.value == ((NamedValues) other).value;
    }

    public final void setValues(Insets insets) {
        this.insetsState.setValue(insets);
    }

    // A zero mask updates unconditionally; otherwise only when it overlaps this value
    public final void update(WindowInsetsCompat windowInsets, int mask) {
        // Example: with value 2, mask 3 overlaps it and triggers the update, while mask 4 leaves
        // the state untouched.
        if (mask == 0 || (mask & this.value) != 0) {
            setValues(windowInsets.getInsets(this.value));
            setVisible(windowInsets.isVisible(this.value));
        }
    }

    public int hashCode() {
        return this.value;
    }

    public String toString() {
        return this.name + "(" + getValues().left + ", " + getValues().top + ", " + getValues().right + ", " + getValues().bottom + ")";
    }
}
