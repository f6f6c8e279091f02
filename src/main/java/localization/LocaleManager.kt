package localization

import android.app.Application
import android.content.res.Resources
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.os.LocaleListCompat
import java.util.Locale

/**
 * Applies the provider's locale at app start: the default locale (used by the formatters) and the
 * app locale AppCompat activities inflate their resources with. The device's own locale leaves the
 * app locale unset, so the app keeps following the device.
 */
object LocaleManager {

    @JvmStatic
    fun init(application: Application, provider: LocaleProvider) {
        val locale = provider.getLocale()
        Locale.setDefault(locale)
        val systemLocale = Resources.getSystem().configuration.locales.get(0)
        val appLocales = if (locale == systemLocale) {
            LocaleListCompat.getEmptyLocaleList()
        } else {
            LocaleListCompat.create(locale)
        }
        AppCompatDelegate.setApplicationLocales(appLocales)
    }
}
