/*
 * Sync event rows: bulk insert, listing ids, deleting all and counting.
 */
package app.calendar.data

import app.breakfast.SyncEventEntity

interface SyncEventDao {
   suspend fun insertAll(events: List<SyncEventEntity>)

   suspend fun getAllIds(): List<Long>

   suspend fun deleteAll()

   suspend fun countEvents(): Int
}
