package app.calendar.data;

import coroutine.SuspendContinuation;

public interface PlaceDao {
   /**
    * Inserting takes separate field values, while updating takes a whole PlaceEntry.
    */
   Object insertPlace(String name, String description, double latitude, double longitude, int timezoneId, SuspendContinuation continuation);

   Object updatePlace(PlaceEntry place, SuspendContinuation continuation);

   Object deleteById(int id, SuspendContinuation continuation);

   Object getById(int id, SuspendContinuation continuation);

   Object getAll(SuspendContinuation continuation);
}
