/*
 * Turns the stored theme and dark-mode preferences into style resources and AppCompat night-mode
 * constants, comparing stored strings with resource values fetched through StringProvider.
 */
package app.ui.settings;

import java.util.Objects;

import androidx.appcompat.app.AppCompatDelegate;

import nrs.sankarsana.vCal.R;

public final class ThemeResolver {
    private final AppPreferences prefs;
    private final StringProvider strings;

    public ThemeResolver(AppPreferences prefs, StringProvider strings) {
        this.prefs = prefs;
        this.strings = strings;
    }

    // The stored theme is read, but the orange theme is always returned.
    public final int getTheme() {
        AppPreferences.getString$default(this.prefs, "theme", null, 2, null);
        return R.style.OrangeTheme;
    }

    public final int getNightMode() {
        // Mask 2 makes the fallback "" rather than the null passed.
        String darkMode = AppPreferences.getString$default(this.prefs, "dark_mode", null, 2, null);
        // A value equal to neither night_value_yes nor night_value_no, including a missing key
        // read as "", gives MODE_NIGHT_FOLLOW_SYSTEM.
        return Objects.equals(darkMode, this.strings.getString(R.string.night_value_yes)) ? AppCompatDelegate.MODE_NIGHT_YES : Objects.equals(darkMode, this.strings.getString(R.string.night_value_no)) ? AppCompatDelegate.MODE_NIGHT_NO : AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM;
    }

    public final int getDatePickerTheme() {
        // Follows getTheme(), so with the orange theme this gives datePickerOrange.
        return getTheme() == R.style.OrangeTheme ? R.style.datePickerOrange : R.style.datePickerLight;
    }
}
