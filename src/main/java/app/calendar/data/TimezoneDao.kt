package app.calendar.data

import app.timezone.TimezoneResult

/**
 * The timezones table, plus single rows of dsts. Every call suspends.
 */
interface TimezoneDao {

    suspend fun getAll(): List<TimezoneResult>

    /** The dsts row [dstId]: its value is the DST rule string the engine reads. */
    suspend fun getDst(dstId: Int): DstEntity

    suspend fun getById(id: Int): TimezoneResult

    suspend fun findByName(name: String): TimezoneResult?

    suspend fun replace(timezoneResult: TimezoneResult)

    /** Returns the new row id. */
    suspend fun insert(timezoneResult: TimezoneResult): Long
}
