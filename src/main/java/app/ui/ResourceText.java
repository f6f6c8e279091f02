/*
 * Wraps a string resource id as a Text that becomes its string only when resolve is given a
 * Context, so the text can be held before any Context is at hand. Instances come from of.
 * Equality, hashing and toString depend on the id alone, and each delegates to a static helper
 * that takes the id directly.
 */
package app.ui;

import android.content.Context;

/**
 * A static text to display, given by the id of a string resource.
 */
final class ResourceText implements Text {
    public static final ResourceText of(final int id) {
        return new ResourceText(id);
    }

    private final int resId;

    private ResourceText(final int id) {

        this.resId = id;
    }

    public static int constructorImpl(int id) {
        return id;
    }

    @Override
    public boolean equals(Object other) {
        return equalsImpl(this.resId, other);
    }

    public static boolean equalsImpl(int id, Object other) {
        if (!(other instanceof ResourceText)) {
            return false;
        } else {
            // Only another ResourceText with the same id is equal, so two wrappers of one resource
            // match even as separate objects.
            return id == ((ResourceText) other).getResId();
        }
    }

    public final int getResId() {
        return this.resId;
    }

    @Override
    public int hashCode() {
        return hashCodeImpl(this.resId);
    }

    public static int hashCodeImpl(int id) {
        return Integer.hashCode(id);
    }

    @Override
    public String toString() {
        return toStringImpl(this.resId);
    }

    public static String toStringImpl(int id) {
        return "ResourceText(id=" + id + ")";
    }

    @Override
    public CharSequence resolve(Context context) {
        return getTextImpl(resId, context);
    }

    public static CharSequence getTextImpl(int id, Context context) {
        // Throws Resources.NotFoundException if the id names no string resource in this Context.
        return context.getString(id);
    }
}
