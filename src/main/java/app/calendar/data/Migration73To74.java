package app.calendar.data;

import migration.SchemaMigration;

import nrs.sankarsana.vCal.R;
import nrs.sankarsana.vCal.core.App;

import sqldb.WritableDatabase;

/**
 * Needs the App instance to exist at migration time, because the raw resource is read through its
 * resources.
 */
public abstract class Migration73To74 {
   private static final SchemaMigration migration = new SchemaMigration(73, 74) {
      @Override
      public void migrate(WritableDatabase db) {
         // Fills the timezones table from the bundled raw resource.
         RawTableLoader.Companion.loadRawTable(db, App.Companion.getInstance().getResources(), "timezones", R.raw.timezones);
      }
   };

   public static final SchemaMigration getMigration() {
      return migration;
   }
}
