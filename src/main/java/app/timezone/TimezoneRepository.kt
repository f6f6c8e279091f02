/*
 * Stores and reads timezone rows through the DAO, normalising names with namesFix before saving or
 * searching. Details lookups fall back to a fixed summer-time string when the DST row cannot be
 * read. The bundled offsets come from a resource array, and a version number is kept in
 * preferences.
 */
package app.timezone

import android.content.res.Resources
import analytics.EventTracker
import analytics.Analytics
import app.calendar.data.TimezoneDao
import app.model.PlaceTimezone
import app.ui.settings.AppPreferences
import nrs.sankarsana.vCal.R

class TimezoneRepository(
    private val prefs: AppPreferences,
    private val timezoneDao: TimezoneDao,
    private val resources: Resources,
    private val namesFix: NamesFix,
    private val logger: Analytics
) {

    suspend fun saveTimezone(name: String, milliseconds: Int) =
        with(TimezoneResult(timezoneName = namesFix.fix(name), offset = milliseconds, dstId = 0, dstUse = false)) {
            // Reads back the inserted row by the id that insert returns, narrowed to Int.
            timezoneDao.getById(timezoneDao.insert(this).toInt())
        }

    fun getTimezoneOffsets(): IntArray =
        resources.getIntArray(R.array.timezone_offsets)

    suspend fun getAllTimezones(): List<TimezoneResult> =
        timezoneDao.getAll()

    suspend fun getTimezoneDetails(timezoneId: Int): TimezoneDetails =
        with(timezoneDao.getById(timezoneId)) {
            val summerTimes = try {
                // Only rows with dstUse set consult the DST table.
                if (dstUse) timezoneDao.getDst(dstId).value else "0x0x0x0x0x0x0x0"
            } catch (ignored: Exception) {
                // A failed DST lookup is reported with the timezone id, and the fallback string is
                // then used.
                EventTracker.logEventWithParams("Timezone not found in datasource", mapOf("timezoneId" to timezoneId))
                "0x0x0x0x0x0x0x0"
            }
            TimezoneDetails(timezoneName, offset, summerTimes) }

    suspend fun getTimezoneById(id: Int): TimezoneResult = timezoneDao.getById(id)

    suspend fun findTimezone(name: String): TimezoneResult? {
        val fixedName = namesFix.fix(name)
        // The search uses the fixed name, but a miss is logged with the raw name.
        val timezoneResult = timezoneDao.findByName(fixedName)
        if (timezoneResult == null)
            logger.logEvent("Timezone '$name' not found in database")
        return timezoneResult
    }

    /**
     * Update existing place timezone
     */
    suspend fun storeTimezone(timezone: PlaceTimezone) {
        // Reads the current row first, so its id and DST id are kept and only the name, offset and
        // flag change.
        timezoneDao.getById(timezone.id).let { entry ->
            timezoneDao.replace(
                entry.copy(
                    timezoneName = timezone.name,
                    offset = timezone.offset,
                    dstUse = timezone.dstUse
                ),
            )
        }
    }

    /**
     * Stores the bundled time zones version when it is newer than the saved one
     */
    fun updateVersion() {
        val currentArrayVersion = 9
        val currentStoreVersion = prefs.getInt("time_zones_version", 0)
        // The stored version only ever rises; an equal or higher saved value is left alone.
        if (currentArrayVersion > currentStoreVersion) {
            prefs.putInt("time_zones_version", currentArrayVersion)
        }
    }

}
