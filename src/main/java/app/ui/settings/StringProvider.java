package app.ui.settings;

import android.content.Context;

import java.util.Arrays;

public final class StringProvider {
    private final Context context;

    public StringProvider(Context context) {
        this.context = context;
    }

    public final String getString(int resId) {
        String string = this.context.getString(resId);
        return string;
    }

    /**
     * Arguments fill the resource's format specifiers. Too few arguments throw when formatting.
     */
    public final String getFormattedString(int resId, Object... args) {
        String string = this.context.getString(resId, Arrays.copyOf(args, args.length));
        return string;
    }
}
