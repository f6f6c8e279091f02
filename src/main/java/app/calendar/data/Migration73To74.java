/*
 * Implements the Room migration from 73 to 74. It passes the database, the application resources,
 * the table name "timezones" and a raw resource id to TimezoneDatabaseCallback.loadRawTable.
 */
package app.calendar.data;

import androidx.room.migration.Migration;

import nrs.sankarsana.vCal.R;
import nrs.sankarsana.vCal.core.App;

import androidx.sqlite.db.SupportSQLiteDatabase;

public abstract class Migration73To74 {
   private static final Migration migration = new Migration(73, 74) {
      @Override
      public void migrate(SupportSQLiteDatabase db) {
         // Fills the timezones table from the bundled raw resource.
         TimezoneDatabaseCallback.Companion.loadRawTable(db, App.companion.getContext().getResources(), "timezones", R.raw.timezones);
      }
   };

   public static final Migration getMigration() {
      return migration;
   }
}
