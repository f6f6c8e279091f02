package localization

import java.util.Locale

/**
 * Supplies the language the app shows its texts in.
 */
interface LocaleProvider {

    val isLocaleChanged: Boolean

    var locale: Locale
}
