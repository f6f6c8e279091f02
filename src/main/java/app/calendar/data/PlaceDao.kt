package app.calendar.data

import app.places.PlaceName

interface PlaceDao {
   /**
    * findPlace finds the stored place equal on all five values (null when there is none);
    * insertOrReplace inserts or replaces a whole PlaceEntry (id 0 = new row) and returns its row id.
    */
   suspend fun findPlace(name: String, description: String, latitude: Double, longitude: Double, timezoneId: Int): PlaceEntry?

   suspend fun insertOrReplace(place: PlaceEntry): Long

   suspend fun deleteById(id: Int)

   suspend fun getById(id: Int): PlaceEntry?

   suspend fun getAll(): List<PlaceName>
}
