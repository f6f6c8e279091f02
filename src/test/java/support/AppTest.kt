package support

import app.model.PlaceEntity
import app.model.SavePlaceUseCase
import app.model.SetCurrentPlaceUseCase
import app.timezone.TimezoneRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.runBlocking
import nrs.sankarsana.vCal.repository.db.AppDatabase
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin

/** Shared set-up of the job tests: the app itself (App starts Koin with its modules) and one saved place. */
object AppTest {

    /** Saves a place through the app's own use cases and makes it the current one; returns its id. */
    @JvmStatic
    @JvmOverloads
    fun saveCurrentPlace(
        name: String = "Mathura",
        latitude: Double = 27.4924,
        longitude: Double = 77.6737,
        timezone: String = "Asia/Calcutta",
    ): Int = runBlocking {
        val koin = GlobalContext.get()
        val timezoneId = koin.get<TimezoneRepository>().findTimezone(timezone)!!.id
        val id = koin.get<SavePlaceUseCase>()(
            PlaceEntity(name = name, latitude = latitude, longitude = longitude, timezoneId = timezoneId)
        )
        koin.get<SetCurrentPlaceUseCase>()(id)
        id
    }

    /** Ends a test: stops the app's background work and Koin, and drops the database singleton, so the next test starts afresh. */
    @JvmStatic
    fun reset() {
        GlobalContext.getOrNull()?.get<CoroutineScope>()?.cancel()
        stopKoin()
        val field = AppDatabase::class.java.getDeclaredField("instance").apply { isAccessible = true }
        (field.get(null) as AppDatabase?)?.close()
        field.set(null, null)
    }
}
