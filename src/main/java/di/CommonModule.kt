@file:JvmName("CommonModule")

package di

import app.alarm.AlarmController
import app.notification.NotificationTime
import app.navigation.ScreenNavigator
import app.permission.PermissionHelper
import app.ui.settings.AutoStartChecker
import app.ui.settings.AutoStartHelper
import app.ui.settings.AutoStartIntents
import app.ui.settings.AutoStartRepository
import app.ui.settings.LanguageProvider
import app.ui.UtcOffsetFormatter
import com.github.terrakok.cicerone.Router
import localization.LocaleProvider
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

/**
 * What the app looks up and AppModule does not register. Each role of an existing object is
 * handed out as that same object.
 */
val commonModule = module {

    single { UtcOffsetFormatter() }

    // The Router that AppModule registers is the app's ScreenNavigator.
    single { get<Router>() as ScreenNavigator }

    single<AutoStartRepository> { get<AutoStartHelper>() }
    single<AutoStartChecker> { get<AutoStartHelper>() }
    single<AutoStartIntents> { get<AutoStartHelper>() }

    factory<NotificationTime> { get<AlarmController>() }

    single<LocaleProvider> { get<LanguageProvider>() }

    single { PermissionHelper(androidContext()) }
}
