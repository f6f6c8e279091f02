package localization

import java.util.Locale

/**
 * Supplies the language the app shows its texts in.
 */
interface LocaleProvider {

    fun isLocaleChanged(): Boolean

    fun setLocale(locale: Locale)

    fun getLocale(): Locale
}
