/*
 * Converts database rows into model types using static methods. Place rows are copied field by
 * field into PlaceEntity. Timezone rows become a PlaceTimezone, with their DST reference reduced
 * to a boolean flag.
 */
package app.calendar.data;

import app.model.PlaceEntity;
import app.model.PlaceTimezone;

import app.timezone.TimezoneResult;

public abstract class EntityMappers {
   public static final PlaceEntity toModel(PlaceEntry place) {
      return new PlaceEntity(place.getId(), place.getName(), place.getDescription(), place.getLatitude(), place.getLongitude(), place.getTimezoneId());
   }

   /**
    * Does the same mapping as toModel, but returns null for a null place instead of dereferencing
    * it.
    */
   public static final PlaceEntity toModelOrNull(PlaceEntry place) {
      if(place == null) {
         return null;
      }

      return new PlaceEntity(place.getId(), place.getName(), place.getDescription(), place.getLatitude(), place.getLongitude(), place.getTimezoneId());
   }

   public static final PlaceTimezone toTimezoneModel(TimezoneResult timezone) {
      boolean hasDst;
      // Any nonzero dst_id, for example 3, sets hasDst to true; 0 leaves it false.
      if(timezone.getDstId() != 0) {
         hasDst = true;
      } else {
         hasDst = false;
      }

      return new PlaceTimezone(timezone.getId(), timezone.getTimezoneName(), timezone.getOffset(), hasDst, timezone.getDstUse());
   }
}
