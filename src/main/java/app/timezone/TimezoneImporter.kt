/*
 * Turns a remote timezone into a PlaceTimezone model, reusing an existing stored row when one is
 * given. Otherwise it saves a new row through the repository and logs the result.
 */
package app.timezone

import android.text.format.DateUtils
import app.calendar.data.EntityMappers
import app.logging.Logger
import app.model.PlaceTimezone
import nrs.sankarsana.vCal.repository.geonames.dto.TimezoneRemote

class TimezoneImporter(
    private val dataSource: TimezoneRepository
) {

    suspend fun importTimezone(remote: TimezoneRemote, existing: TimezoneResult?): PlaceTimezone {
        return if (existing != null) {
            EntityMappers.toTimezoneModel(existing)
        } else {
            // The offset is converted from hours to milliseconds; for example, 2 hours gives
            // 7,200,000.
            val entity = dataSource.saveTimezone(
                name = remote.name,
                milliseconds = (remote.rawOffset * DateUtils.HOUR_IN_MILLIS).toInt()
            )
            EntityMappers.toTimezoneModel(entity).also {
                Logger.d("New timezone: $it")
            }
        }
    }

}
