/*
 * Implements the Room migration from 72 to 73 with an empty body, giving Room a path between these
 * versions that leaves all data untouched.
 */
package app.calendar.data;

import androidx.room.migration.Migration;

import androidx.sqlite.db.SupportSQLiteDatabase;

public abstract class Migration72To73 {
   private static final Migration migration = new Migration(72, 73) {
      @Override
      public void migrate(SupportSQLiteDatabase db) {
         // No schema changes between these versions.
      }
   };

   public static final Migration getMigration() {
      return migration;
   }
}
