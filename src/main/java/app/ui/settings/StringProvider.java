/*
 * Resolves string resources through the held context, so callers can fetch text without holding a
 * Context themselves.
 */
package app.ui.settings;

import android.content.Context;

import java.util.Arrays;

public final class StringProvider {
    private final Context context;

    public StringProvider(Context context) {
        this.context = context;
    }

    public final String getString(int resId) {
        return this.context.getString(resId);
    }

    public final String getFormattedString(int resId, Object... args) {
        // The arguments are copied into a new array and formatted by String.format rules.
        return this.context.getString(resId, Arrays.copyOf(args, args.length));
    }
}
