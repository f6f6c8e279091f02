package app.ui.settings;

import android.content.Context;

import kotlin.collections.ArraysKt;

import nrs.sankarsana.vCal.R;

public final class CaturmasyaSystemSelector {
    public static final int $stable = 8;
    private static final Companion companion = new Companion();
    private final AppPreferences prefs;
    private final Context context;

    public CaturmasyaSystemSelector(AppPreferences prefs, Context context) {
        this.prefs = prefs;
        this.context = context;
    }

    /**
     * Looks up the stored "caturmasya_system" value, or the resource default when unset, against
     * caturmasya_system_values. Stored strings must match that array's entries.
     */
    public final int getSystemIndex() {
        AppPreferences appPreferences = this.prefs;
        String defaultSystem = this.context.getString(R.string.caturmasya_system_default_value);
        return ArraysKt.indexOf(this.context.getResources().getStringArray(R.array.caturmasya_system_values), appPreferences.getString("caturmasya_system", defaultSystem));
    }

    private static final class Companion {
        private Companion() {
        }
    }
}
