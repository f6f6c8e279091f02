package app.calendar.data

import app.places.PlaceName

interface PlaceDao {
   /**
    * insertPlace finds the stored place equal on all five values (null when there is none);
    * updatePlace inserts or replaces a whole PlaceEntry (id 0 = new row) and returns its row id.
    */
   suspend fun insertPlace(name: String, description: String, latitude: Double, longitude: Double, timezoneId: Int): PlaceEntry?

   suspend fun updatePlace(place: PlaceEntry): Long

   suspend fun deleteById(id: Int)

   suspend fun getById(id: Int): PlaceEntry?

   suspend fun getAll(): List<PlaceName>
}
