package app.festivals

import app.calendar.almanac.Almanac
import app.place.PlaceDataSource
import app.timezone.TimezoneRepository
import java.util.Calendar

/**
 * Resolves the current place and its timezone, configures the almanac with them
 * and parses the almanac's output for a requested month.
 */
class CalendarLoader(
    private val almanac: Almanac,
    private val parser: CalendarXmlParser,
    private val placeDataSource: PlaceDataSource,
    private val timezoneRepository: TimezoneRepository
) {

    private suspend fun fetchPlaceAndTimezone() {
        val placeData = placeDataSource.fetchPlace()
        val tzDetails = timezoneRepository.getTimezoneDetails(placeData.timezoneId)
        almanac.setLocation(
            placeData.latitude,
            placeData.longitude,
            tzDetails.offset,
            tzDetails.dst
        )
    }

    suspend fun getMonthEvents(date: Calendar): FestivalParseResult {
        // Place and timezone are fetched again on every call, so each month uses the current
        // location.
        fetchPlaceAndTimezone()
        // Runs after setLocation, so the almanac is configured before it formats the month.
        val xml = almanac.queryMonth(date)
        return parser.parseXml(xml)
    }
}
