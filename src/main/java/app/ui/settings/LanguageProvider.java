/*
 * Supplies the locale from the stored language preference. A stored value equal to the resource
 * default means following the system's first locale. Any other value is used as a language code
 * for a new Locale.
 */
package app.ui.settings;

import android.content.Context;
import android.content.res.Resources;

import java.util.Locale;
import java.util.Objects;

import localization.LocaleProvider;

import nrs.sankarsana.vCal.R;

public final class LanguageProvider implements LocaleProvider {
    public static final int $stable = 8;
    public static final Companion companion = new Companion();
    private boolean changed;
    private final String defaultLanguage;
    private final AppPreferences prefs;

    public LanguageProvider(AppPreferences prefs, Context context) {
        this.prefs = prefs;
        String defaultLanguage = context.getString(R.string.language_default_value);
        this.defaultLanguage = defaultLanguage;
    }

    @Override
    public boolean isLocaleChanged() {
        return this.changed;
    }

    @Override
    public void setLocale(Locale locale) {
    }

    @Override
    public Locale getLocale() {
        String language = this.prefs.getString("language", this.defaultLanguage);
        // Example: a stored "ru" gives new Locale("ru") with no country, while a missing key reads
        // as defaultLanguage and so picks the system locale.
        return Objects.equals(language, this.defaultLanguage) ? getSystemLocale() : new Locale(language);
    }

    private final Locale getSystemLocale() {
        // Resources.getSystem reflects the device configuration, not any locale override applied
        // to the app's own resources.
        Locale locale = Resources.getSystem().getConfiguration().getLocales().get(0);
        Objects.requireNonNull(locale);
        return locale;
    }

    public static final class Companion {
        private Companion() {
        }
    }
}
