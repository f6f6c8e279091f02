/*
 * Holds an optional one-argument onClose function as a value object. Its equality, hash code and
 * string form all come from that single field.
 */
package definition;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function1;

public final class Callbacks {
    private final Function1 onClose;

    public Callbacks(Function1 onClose) {
        this.onClose = onClose;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Callbacks)) {
            return false;
        }
        Callbacks callbacks = (Callbacks)other;
        // Intrinsics.areEqual compares without failing on null, so two instances whose onClose
        // values are both null count as equal.
        return Intrinsics.areEqual(this.onClose, callbacks.onClose);
    }

    @Override
    public int hashCode() {
        Function1 onClose = this.onClose;
        // A null onClose hashes to 0, which keeps hashCode consistent with equals when onClose is
        // defaulted to null.
        return onClose == null ? 0 : onClose.hashCode();
    }

    @Override
    public String toString() {
        return "Callbacks(onClose=" + this.onClose + ")";
    }

    // Default-argument constructor: bit 0 of the mask means onClose was omitted and defaults to null.
    public Callbacks(Function1 onClose, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? null : onClose);
    }
}
