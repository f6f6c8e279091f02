package nrs.sankarsana.vCal.features.main

import androidx.lifecycle.ViewModel
import app.alarm.AlarmController
import app.places.PlacesInteractor
import app.ui.settings.UpdateMigrator
import app.ui.ScreenModule
import com.github.terrakok.cicerone.Router

class MainViewModel(
    private val router: Router,
    private val placesInteractor: PlacesInteractor,
    private val updateMigrator: UpdateMigrator,
    private val alarmController: AlarmController,
) : ViewModel() {

    /**
     * On a fresh start: version migration, the daily alarm, and the first screen, which is the
     * calendar when a place is saved and the internet place search otherwise. A restored activity
     * keeps its screens.
     */
    fun load(isInitialized: Boolean) {
        if (isInitialized) return
        updateMigrator.checkVersionUpgrade()
        alarmController.start()
        val screen = if (placesInteractor.getCurrentPlaceId() > 0) {
            ScreenModule.provideCalendarScreen()
        } else {
            ScreenModule.providePlaceInternetScreen()
        }
        router.newRootScreen(screen)
    }
}
