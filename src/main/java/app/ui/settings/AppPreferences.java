/*
 * Wraps the app's default SharedPreferences in typed getters and setters, so callers read and
 * write settings by key without handling editors. Each put method opens an editor, writes one
 * value and calls apply. The edit method lets one action make several writes that are then applied
 * together. The static $default helpers replace the caller's fallback with a fixed one (false,
 * empty string or zero) when bit 2 of the mask is set. Listener registration passes straight
 * through to the store.
 */
package app.ui.settings;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.preference.PreferenceManager;

import kotlin.jvm.functions.Function1;

public final class AppPreferences {
    /**
     * All reads, writes and listener registrations go through this single store obtained from the
     * context.
     */
    private final SharedPreferences prefs;

    public AppPreferences(Context context) {
        this.prefs = PreferenceManager.getDefaultSharedPreferences(context);
    }

    public final boolean getBoolean(String key, boolean defValue) {
        return this.prefs.getBoolean(key, defValue);
    }

    // Default-argument bridge: bit 2 of mask selects the default value.
    public static boolean getBoolean$default(AppPreferences prefs, String key, boolean defValue, int mask, Object marker) {
        // For example, mask 2 reads getBoolean(key, false) whatever defValue holds, while mask 0
        // passes defValue through unchanged.
        return prefs.getBoolean(key, (mask & 2) != 0 ? false : defValue);
    }

    public final String getString(String key, String defValue) {
        String value = this.prefs.getString(key, defValue);
        // Only a null from the store is turned into an empty string, so a missing key with a null
        // defValue yields "" and callers never receive null.
        return value == null ? "" : value;
    }

    // Default-argument bridge: bit 2 of mask selects the default value.
    public static String getString$default(AppPreferences prefs, String key, String defValue, int mask, Object marker) {
        // With mask 2 the fallback becomes "", which is how ThemeResolver's calls that pass null
        // read a missing key as "".
        return prefs.getString(key, (mask & 2) != 0 ? "" : defValue);
    }

    public final int getInt(String key, int defValue) {
        return this.prefs.getInt(key, defValue);
    }

    // Default-argument bridge: bit 2 of mask selects the default value.
    public static int getInt$default(AppPreferences prefs, String key, int defValue, int mask, Object marker) {
        // Mask 2 gives a fallback of 0.
        return prefs.getInt(key, (mask & 2) != 0 ? 0 : defValue);
    }

    public final float getFloat(String key, float defValue) {
        return this.prefs.getFloat(key, defValue);
    }

    public final long getLong(String key, long defValue) {
        return this.prefs.getLong(key, defValue);
    }

    public final void putBoolean(String key, boolean value) {
        SharedPreferences prefs = this.prefs;
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean(key, value);
        // apply updates the in-memory store at once and writes to disk in the background, so a
        // read straight after this sees the new value.
        editor.apply();
    }

    public final void putString(String key, String value) {
        SharedPreferences prefs = this.prefs;
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(key, value);
        editor.apply();
    }

    public final void putInt(String key, int value) {
        SharedPreferences prefs = this.prefs;
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt(key, value);
        editor.apply();
    }

    public final void putFloat(String key, float value) {
        SharedPreferences prefs = this.prefs;
        SharedPreferences.Editor editor = prefs.edit();
        editor.putFloat(key, value);
        editor.apply();
    }

    public final void putLong(String key, long value) {
        SharedPreferences prefs = this.prefs;
        SharedPreferences.Editor editor = prefs.edit();
        editor.putLong(key, value);
        editor.apply();
    }

    public final void edit(Function1<SharedPreferences.Editor, ?> action) {
        SharedPreferences prefs = this.prefs;
        SharedPreferences.Editor editor = prefs.edit();
        // The action gets the open editor, and everything it puts is saved by the single apply
        // below; if action throws, apply is never reached and nothing is saved.
        action.invoke(editor);
        editor.apply();
    }

    public final void registerListener(SharedPreferences.OnSharedPreferenceChangeListener listener) {
        // SharedPreferences holds listeners only weakly, so the caller must keep its own reference
        // for callbacks to continue, and should pair this with unregisterListener.
        this.prefs.registerOnSharedPreferenceChangeListener(listener);
    }

    public final void unregisterListener(SharedPreferences.OnSharedPreferenceChangeListener listener) {
        this.prefs.unregisterOnSharedPreferenceChangeListener(listener);
    }
}
